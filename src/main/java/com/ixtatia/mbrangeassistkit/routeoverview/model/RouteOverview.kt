/*
 * Mutable holder for one entry of a route overview, such as a stop; every field has a default, so
 * it can be built empty and filled later.
 */
package com.ixtatia.mbrangeassistkit.routeoverview.model

import com.ixtatia.mbrangeassistkit.routing.model.response.Address

data class RouteOverview constructor(
    var locationName: Address? = null,
    var carAddress: String? = null,
    var distanceToTravel: Double = 0.0,
    var timeToTravelFormatted: String? = null,
    var chargingTime: Int = 0,
    var departureSOC: Int = 0,
    var arrivalSOC: Int = 0,
    var typeOfLocation: Int = 0
)
