/*
 * Adds two headers after the base interceptor's own: Accept-Language from the default locale, and
 * country_code from the CPD legal country code, or from the selected TOC country when
 * Strings.isNullOrEmpty holds for that code.
 */
package com.ixtatia.mm.android;

import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.util.Strings;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class VHSHeadersRequestInterceptor extends OscarBaseRequestInterceptor {
    private final AppPreferences preferences;
    private final LanguageHelper languageHelper;

    public VHSHeadersRequestInterceptor(AppPreferences preferences, LanguageHelper languageHelper) {
        this.preferences = preferences;
        this.languageHelper = languageHelper;
    }

    @Override
    public void intercept(RequestInterceptor.RequestFacade request) {
        super.intercept(request);

        // The locale is read on each request, so a language change applies to the next call.
        Locale currentLocale = Locale.getDefault();
        request.addHeader("Accept-Language", languageHelper.getLocaleIdentifier(currentLocale));
        request.addHeader("country_code", !Strings.isNullOrEmpty(preferences.getCpdLegalCountryCode()) ? preferences.getCpdLegalCountryCode() : preferences.getSelectedTocCountry());
    }
}
