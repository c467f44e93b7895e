/*
 * Callback contract for range-assist routing results: each callback gets the original request,
 * plus either the routing response on success or, on failure, a Boolean flag.
 */
package com.ixtatia.mbrangeassistkit

import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingRequest
import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingResponse

interface IEVRangeAssistResponseListener {
    fun onRangeAssistRouteResponse(
        routingRequest: EVRangeAssistRoutingRequest,
        evRangeAssistRoutingResponse: EVRangeAssistRoutingResponse
    )

    fun onRangeAssistRouteResponseFailed(
        routingRequest: EVRangeAssistRoutingRequest,
        isSuccessWithNoRoute: Boolean
    )
}
