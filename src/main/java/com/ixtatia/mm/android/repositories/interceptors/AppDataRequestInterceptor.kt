/*
 * Adds locale and device-clock headers, plus a legal-locale header when preferences allow, to each
 * request after the base interceptor's headers.
 */
package com.ixtatia.mm.android.repositories.interceptors

import com.ixtatia.mm.android.OscarBaseRequestInterceptor
import com.ixtatia.mm.android.settings.AppPreferences
import com.ixtatia.mm.android.util.LanguageHelper
import com.ixtatia.mm.android.util.Strings
import org.joda.time.DateTime
import retrofit.RequestInterceptor
import java.util.Locale

class AppDataRequestInterceptor(private val mPreferences: AppPreferences) : OscarBaseRequestInterceptor() {

    override fun intercept(request: RequestInterceptor.RequestFacade) {
        super.intercept(request)

        request.addHeader("Accept-Language", LanguageHelper.getLocaleKey(Locale.getDefault()))
        // Joda's toString gives ISO-8601 text with the device's zone offset.
        request.addHeader("device-time", DateTime().toString())
        // Sent only when no other country is chosen and both values are non-empty; language "de"
        // with country "AT" yields "de_AT".
        if (!mPreferences.isOtherCountrySelected
                && !Strings.isNullOrEmpty(mPreferences.selectedLegalLanguage)
                && !Strings.isNullOrEmpty(mPreferences.selectedTocCountry)) {
            request.addHeader("toc-selected-locale", mPreferences.selectedLegalLanguage + "_" + mPreferences.selectedTocCountry)
        }
    }
}
