/*
 * Adds locale headers to each outgoing request after the base interceptor has added its own. Two
 * separate pairs of stored preferences are read, and each pair adds a header only when both of its
 * values are non-empty, joined with an underscore.
 */
package com.ixtatia.mm.android.news.api;

import com.ixtatia.mm.android.OscarBaseRequestInterceptor;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.Strings;

import retrofit.RequestInterceptor;

public class NFPHeadersRequestInterceptor extends OscarBaseRequestInterceptor {
    private final AppPreferences appPreferences;

    public NFPHeadersRequestInterceptor(final AppPreferences appPreferences) {
        this.appPreferences = appPreferences;
    }

    @Override
    public void intercept(RequestInterceptor.RequestFacade request) {
        super.intercept(request);

        final String cpdLanguageCode = appPreferences.getCpdLegalLanguageCode();
        final String cpdCountryCode = appPreferences.getCpdLegalCountryCode();
        // For example, language "de" and country "AT" give "de_AT". If either value is null or
        // empty, no cpd-locale header is sent at all.
        if (!Strings.isNullOrEmpty(cpdLanguageCode) && !Strings.isNullOrEmpty(cpdCountryCode)) {
            final String locale = cpdLanguageCode + "_" + cpdCountryCode;
            request.addHeader("cpd-locale", locale);
        }


        final String selectedLegalLanguage = appPreferences.getSelectedLegalLanguage();
        final String selectedTocCountry = appPreferences.getSelectedTocCountry();

        // The same rule applies to the toc-locale pair, independently of the first header.
        if (!Strings.isNullOrEmpty(selectedLegalLanguage) && !Strings.isNullOrEmpty(selectedTocCountry)) {
            final String tocLocale = selectedLegalLanguage + "_" + selectedTocCountry;
            request.addHeader("toc-locale", tocLocale);
        }

    }
}
