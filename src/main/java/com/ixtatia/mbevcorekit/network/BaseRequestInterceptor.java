/*
 * Retrofit 1 interceptor that adds two headers to each outgoing request: a new random UUID as a
 * tracking id, and "Connection: close" so the connection is not reused after the response.
 */
package com.ixtatia.mbevcorekit.network;

import java.util.UUID;

import retrofit.RequestInterceptor;

public class BaseRequestInterceptor implements RequestInterceptor {

    private static final String X_MME_TRACKING_ID = "X-MME-Tracking-Id";
    private static final String CONNECTION = "Connection";
    private static final String CLOSE = "close";

    @Override
    public void intercept(RequestFacade requestFacade) {

        // A new UUID is generated on every call, so no two requests share a tracking id.
        String trackingId = UUID.randomUUID().toString();
        requestFacade.addHeader(X_MME_TRACKING_ID, trackingId);
        requestFacade.addHeader(CONNECTION, CLOSE);
    }
}
