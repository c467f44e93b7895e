/*
 * Adds a lang query parameter, taken from LanguageHelper's key for the device's default locale,
 * after the base interceptor has run on the same request.
 */
package com.ixtatia.mm.android.location.evemsp;

import com.ixtatia.mm.android.OscarBaseRequestInterceptor;
import com.ixtatia.mm.android.util.LanguageHelper;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class EvEmspRequestInterceptor extends OscarBaseRequestInterceptor {

    @Override
    public void intercept(RequestInterceptor.RequestFacade request) {
        super.intercept(request);
        request.addEncodedQueryParam("lang", LanguageHelper.getLocaleKey(Locale.getDefault()));
    }
}
