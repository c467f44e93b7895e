package com.ixtatia.mbrangeassistkit.routing

import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingResponse
import com.ixtatia.mbrangeassistkit.routing.model.response.Address
import com.ixtatia.mbrangeassistkit.routing.model.response.RouteResponse

/**
 * Maps a backend RouteResponse to the EVRangeAssistRoutingResponse handed to the client. The
 * caller must supply the VIN and destination address as non-null parameters.
 */
interface IResponseParser {

    /**
     * Generate an EVRangeAssistRoutingResponse based upon the given parameters
     *
     * @param routeResponse network response receive from the routing backend
     * @param vin vehicle identification number
     * @param destinationAddress address of the destination location
     * @return ev range assist response to provide to the client
     */
    fun parseResponseEvRangeAssistRoutingResponse(
        routeResponse: RouteResponse
        , vin: String
        , destinationAddress: Address
    ):EVRangeAssistRoutingResponse
}
