package com.ixtatia.mbrangeassistkit.routing

import android.content.Context

import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingRequest
import com.ixtatia.mbrangeassistkit.routing.model.request.RouteRequest

/**
 * Turns a client EVRangeAssistRoutingRequest into the RouteRequest sent to the routing backend,
 * reading extra needed data from the Context.
 */
interface IRequestCreator {

    /**
     * Get composite route request
     *
     * @param evRangeAssistRoutingRequest route request with all necessary informations
     * @param context context to get needed data from
     * @return route request based upon request and context
     */
    fun provideCompositeRequest(evRangeAssistRoutingRequest: EVRangeAssistRoutingRequest, context: Context): RouteRequest
}
