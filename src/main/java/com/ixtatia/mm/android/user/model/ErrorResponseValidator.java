/*
 * Replaces a RetrofitError that has a response with a body by a BaseErrorResponse built from that
 * body and the error's message; any other throwable, or null, is returned unchanged.
 */
package com.ixtatia.mm.android.user.model;

import retrofit.RetrofitError;

public class ErrorResponseValidator {

    public static Throwable wrapRetrofitError(Throwable throwable) {
        if ( throwable instanceof RetrofitError )
        {
            final RetrofitError e = (RetrofitError)throwable;
            if ( e.getResponse() != null ) {
                if (e.getResponse().getBody() != null) {
                    throwable = new BaseErrorResponse (e.getResponse().getBody(), e.getMessage());
                }
            }
        }
        return throwable;
    }
}
