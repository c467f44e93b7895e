/*
 * Adds an Accept-Language header, built from the device's default locale, after the base
 * interceptor has run on each request.
 */
package com.ixtatia.mm.android.guidevideos;

import com.ixtatia.mm.android.OscarBaseRequestInterceptor;
import com.ixtatia.mm.android.util.LanguageHelper;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class GuideVideoHeadersRequestInterceptor extends OscarBaseRequestInterceptor {

    @Override
    public void intercept(RequestInterceptor.RequestFacade request) {
        super.intercept(request);
        request.addHeader("Accept-Language", LanguageHelper.getDisplayTag(Locale.getDefault()));
    }
}
