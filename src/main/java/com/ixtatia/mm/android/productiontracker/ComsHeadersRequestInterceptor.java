package com.ixtatia.mm.android.productiontracker;

import com.ixtatia.mm.android.OscarBaseRequestInterceptor;

import retrofit.RequestInterceptor;

/**
 * Headers of the order management (COMS) requests: the base headers and JSON as the accepted
 * answer.
 */
public class ComsHeadersRequestInterceptor extends OscarBaseRequestInterceptor {

    @Override
    public void intercept(RequestInterceptor.RequestFacade request) {
        super.intercept(request);
        request.addHeader("Accept", "application/json");
    }
}
