/*
 * Adds a device-time header to each request, holding the current time as an ISO 8601 string, after
 * the base interceptor's headers.
 */
package com.ixtatia.mm.android.repositories.sas;

import com.ixtatia.mm.android.OscarBaseRequestInterceptor;

import org.joda.time.DateTime;

import retrofit.RequestInterceptor;

public class SasRequestInterceptor extends OscarBaseRequestInterceptor {

    @Override
    public void intercept(RequestInterceptor.RequestFacade facade) {
        super.intercept(facade);
        facade.addHeader("device-time", new DateTime().toString());
    }
}
