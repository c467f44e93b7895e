/*
 * Adds locale, country and device headers to each outgoing Retrofit request, after the base
 * interceptor has added its own. Every value is read from the app preferences at intercept time,
 * so a change to the preferences applies from the next request on.
 */
package com.ixtatia.mm.android.configuration;

import com.ixtatia.mm.android.OscarBaseRequestInterceptor;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.util.Strings;

import java.util.Locale;

import retrofit.RequestInterceptor;

public class CFSHeadersRequestInterceptor extends OscarBaseRequestInterceptor {

    private final OAuthService authService;
    private final AppPreferences preferences;
    private final LanguageHelper languageHelper;

    public CFSHeadersRequestInterceptor(OAuthService authService, AppPreferences preferences, LanguageHelper languageHelper) {
        this.authService = authService;
        this.preferences = preferences;
        this.languageHelper = languageHelper;
    }

    @Override
    public void intercept(RequestInterceptor.RequestFacade request) {
        super.intercept(request);

        Locale currentLocale = Locale.getDefault();
        String currentLanguageTag = languageHelper.getLanguageTag(currentLocale);

        request.addHeader("Accept-Language", currentLanguageTag);

        // The CPD legal country code wins, and the selected ToC country is used when that code is
        // null or empty. For example, CPD "" and ToC "DE" give "DE". This header is added whatever
        // value is chosen.
        String accountCountryCode = !Strings.isNullOrEmpty(preferences.getCpdLegalCountryCode()) ? preferences.getCpdLegalCountryCode() : preferences.getSelectedTocCountry();
        request.addHeader("account-country-code", accountCountryCode);

        // Only null skips this header, so an empty selected country is still sent.
        if (preferences.getSelectedTocCountry() != null) {
            request.addHeader("toc-selected-country", preferences.getSelectedTocCountry());
        }

        // The device alias is sent only while the user is authenticated.
        if (authService.isAuthenticated()) {
            request.addHeader("Device-Token", preferences.getDeviceAliasKey());
        }

        // Both parts must be non-empty. For example, language "de" and country "DE" give "de_DE".
        if (!Strings.isNullOrEmpty(preferences.getCpdLegalLanguageCode()) && !Strings.isNullOrEmpty(preferences.getCpdLegalCountryCode())) {
            request.addHeader("cpd-locale", preferences.getCpdLegalLanguageCode() + "_" + preferences.getCpdLegalCountryCode());
        }

        if (!Strings.isNullOrEmpty(preferences.getSelectedLegalLanguage()) && !Strings.isNullOrEmpty(preferences.getSelectedTocCountry())) {
            request.addHeader("toc-locale", preferences.getSelectedLegalLanguage() + "_" + preferences.getSelectedTocCountry());
        }

    }
}
