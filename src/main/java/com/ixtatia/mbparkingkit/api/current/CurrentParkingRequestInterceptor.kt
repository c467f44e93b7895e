/*
 * Request interceptor that keeps the base headers and adds a fresh trace id under the configured
 * key.
 */
package com.ixtatia.mbparkingkit.api.current

import com.ixtatia.mbparkingkit.api.BaseRequestInterceptor
import java.util.UUID
import retrofit.RequestInterceptor

open class CurrentParkingRequestInterceptor(private var traceIdKey: String) : BaseRequestInterceptor() {
    /**
     * Adds a random trace id header to each request.
     */
    override fun intercept(request: RequestInterceptor.RequestFacade) {
        super.intercept(request)
        // Hex of the UUID's low 64 bits: up to 16 digits, with leading zeros dropped.
        val traceId = java.lang.Long.toHexString(UUID.randomUUID().leastSignificantBits)
        request.addHeader(traceIdKey, traceId)
    }
}
