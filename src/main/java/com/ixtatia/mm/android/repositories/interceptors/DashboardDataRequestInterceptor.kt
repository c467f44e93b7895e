/*
 * After the base interceptor's headers, adds the default locale's key as Accept-Language and the
 * device time as ISO-8601 text; unlike the app-data interceptor, it sends no legal-locale header.
 */
package com.ixtatia.mm.android.repositories.interceptors

import com.ixtatia.mm.android.OscarBaseRequestInterceptor
import com.ixtatia.mm.android.util.LanguageHelper
import org.joda.time.DateTime
import retrofit.RequestInterceptor
import java.util.Locale

class DashboardDataRequestInterceptor : OscarBaseRequestInterceptor() {

    override fun intercept(request: RequestInterceptor.RequestFacade) {
        super.intercept(request)

        request.addHeader("Accept-Language", LanguageHelper.getLocaleKey(Locale.getDefault()))
        request.addHeader("device-time", DateTime().toString())
    }
}
