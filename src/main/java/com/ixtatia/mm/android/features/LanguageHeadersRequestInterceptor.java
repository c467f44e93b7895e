/*
 * Request interceptor that applies the base interception and then adds an Accept-Language header
 * to each request.
 */
package com.ixtatia.mm.android.features;

import com.ixtatia.mm.android.OscarBaseRequestInterceptor;
import com.ixtatia.mm.android.util.LanguageHelper;

import java.util.Locale;

import retrofit.RequestInterceptor;

/* adds an Accept-Language header based on the platform language */
public class LanguageHeadersRequestInterceptor extends OscarBaseRequestInterceptor {

    @Override
    public void intercept(final RequestInterceptor.RequestFacade request) {
        // The base interceptor runs first, so its work is done before the language header is
        // added.
        super.intercept(request);

        // The locale is read on every request, so a change of the default locale applies to the
        // next call.
        final String acceptedLanguage = LanguageHelper.getLocaleKey(Locale.getDefault());

        request.addHeader("Accept-Language", acceptedLanguage);
    }

}
