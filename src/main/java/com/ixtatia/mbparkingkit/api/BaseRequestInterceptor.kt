/*
 * Adds two headers to every outgoing Retrofit request: a fresh random UUID under the tracking
 * header name, and Connection: close; subclasses call this through super.
 */
package com.ixtatia.mbparkingkit.api

import java.util.UUID

import retrofit.RequestInterceptor

abstract class BaseRequestInterceptor : RequestInterceptor {

    override fun intercept(request: RequestInterceptor.RequestFacade) {
        request.addHeader(TRACKING_ID, UUID.randomUUID().toString())
        request.addHeader(CONNECTION, CLOSE)
    }

    companion object {
        private val CONNECTION = "Connection"
        private val CLOSE = "close"
        protected val TRACKING_ID = "X-MME-Tracking-Id"
    }
}
