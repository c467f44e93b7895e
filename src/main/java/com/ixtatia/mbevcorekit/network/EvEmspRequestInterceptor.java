/*
 * Retrofit interceptor that runs the base tracking and Connection headers first. It then adds a
 * "lang" query parameter from the device's default locale and a bearer Authorization header. Both
 * values are read on every request, so a locale or token change applies to the next call without
 * rebuilding the client.
 */
package com.ixtatia.mbevcorekit.network;

import com.ixtatia.mbevcorekit.util.EvEmspPreferences;

import java.util.Locale;

/**
 * Request Interceptor with OAuth handling
 */

public class EvEmspRequestInterceptor extends BaseRequestInterceptor {
    public static final String QUERY_PARAM_LANG = "lang";
    private static final String AUTH = "Authorization";
    private static final String BEARER_HEADER = "Bearer ";
    private final EvEmspPreferences appPreferences;

    public EvEmspRequestInterceptor(EvEmspPreferences appPreferences) {
        super();
        this.appPreferences = appPreferences;
    }

    @Override
    public void intercept(RequestFacade requestFacade) {
        // Calling super first keeps the tracking and Connection headers; without it only the
        // language parameter and auth header would be sent.
        super.intercept(requestFacade);
        // The locale string, e.g. "en_US" or "zh_CN_#Hans", is URL-encoded when added.
        requestFacade.addQueryParam(QUERY_PARAM_LANG, Locale.getDefault().toString());
        // The token is read from preferences on each request, so a refreshed token is used on the
        // next call.
        requestFacade.addHeader(AUTH, BEARER_HEADER + appPreferences.getOAuthToken());
    }
}
