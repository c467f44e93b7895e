/*
 * Adds per-request headers for realtime calls after the base interceptor's: a fresh trace id under
 * the configured header name, and a VIN header only when the VIN is non-empty.
 */
package com.ixtatia.mbparkingkit.api.realtime

import com.ixtatia.mbparkingkit.api.BaseRequestInterceptor
import com.ixtatia.mbparkingkit.util.Strings
import java.util.UUID
import retrofit.RequestInterceptor

open class RealtimeRequestInterceptor(private val vin: String, private val traceIdKey: String): BaseRequestInterceptor() {

    override fun intercept(request: RequestInterceptor.RequestFacade) {
        super.intercept(request)
        // The trace id is the low 64 bits of a random UUID in hex, without leading zeros.
        val traceId = java.lang.Long.toHexString(UUID.randomUUID().leastSignificantBits)
        request.addHeader(traceIdKey, traceId)

        if (!Strings.isNullOrEmpty(vin)) {
            request.addHeader("VIN", vin)
        }
    }
}
