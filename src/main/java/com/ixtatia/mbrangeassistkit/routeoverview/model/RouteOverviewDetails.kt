/*
 * Mutable summary of a whole route with totals, stop count, vehicle fields and its RouteOverview
 * entries; the entry list defaults to null, not empty.
 */
package com.ixtatia.mbrangeassistkit.routeoverview.model

data class RouteOverviewDetails constructor(
    var locationSummary: String? = null,
    var totalTravelDistance: Double = 0.0,
    var totalTravelTimeFormatted: String? = null,
    var totalChargingTime: String? = null,
    var numberOfStops: Int = 0,
    var gpxdSendToCar: String? = null,
    var vin: String? = null,
    var routeOverviews: MutableList<RouteOverview>? = null,
    var providerName: String? = null
)
