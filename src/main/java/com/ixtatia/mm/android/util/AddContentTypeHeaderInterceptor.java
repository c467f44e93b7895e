/*
 * Adds a form-encoded content-type header to each request passing through the Retrofit adapter it
 * is registered with.
 */
package com.ixtatia.mm.android.util;

import retrofit.RequestInterceptor;

public class AddContentTypeHeaderInterceptor implements RequestInterceptor
{
    @Override
    public void intercept( RequestFacade requestFacade )
    {
        requestFacade.addHeader( "content-type", "application/x-www-form-urlencoded" );
    }
}
