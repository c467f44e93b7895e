package com.ixtatia.mbparkingkit.api.offstreet

import com.ixtatia.mbparkingkit.api.BaseRequestInterceptor
import retrofit.RequestInterceptor
import java.util.UUID

/**
 * This class deals with offstreet interception for API calls
 */
open class OffstreetRequestInterceptor(vin: String, private var traceIdKey: String) : BaseRequestInterceptor() {

  /**
   * Intercept API calls and add a random trace id header
   */
  override fun intercept(request: RequestInterceptor.RequestFacade) {
    // Base headers are added first, then the per-request trace header.
    super.intercept(request)
    // Hex of the UUID's low 64 bits, without leading zeros, so its length varies up to 16
    // characters.
    val traceId = java.lang.Long.toHexString(UUID.randomUUID().leastSignificantBits)
    request.addHeader(traceIdKey, traceId)
  }

}
