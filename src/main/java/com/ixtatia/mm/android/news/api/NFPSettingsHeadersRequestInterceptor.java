/*
 * Adds a fixed application id header and a JSON content type header to every request after the
 * base interceptor runs.
 */
package com.ixtatia.mm.android.news.api;

import com.ixtatia.mm.android.OscarBaseRequestInterceptor;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.settings.AppPreferences;

import retrofit.RequestInterceptor;

public class NFPSettingsHeadersRequestInterceptor extends OscarBaseRequestInterceptor {
    private final AppPreferences appPreferences;
    private final OAuthService oAuthService;

    public NFPSettingsHeadersRequestInterceptor(final OAuthService oAuthService,
            final AppPreferences appPreferences){
        this.oAuthService = oAuthService;
        this.appPreferences = appPreferences;
    }

    @Override
    public void intercept(RequestInterceptor.RequestFacade request) {
        super.intercept(request);

        request.addHeader("X-MME-Application-Id", "YOUR_APPLICATION_ID");
        request.addHeader("Content-Type", "application/json");

        // Unauthenticated requests get no Device-Token header at all, not an empty one.
        if (oAuthService.isAuthenticated()) {
            request.addHeader("Device-Token", appPreferences.getDeviceAliasKey());
        }
    }
}
