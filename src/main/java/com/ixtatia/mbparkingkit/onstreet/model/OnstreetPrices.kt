/*
 * One price entry of a spot's price schema, holding a maximum stay in minutes with lists of costs
 * and times.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OnstreetPrices(
    @JsonProperty("maxstay_mins") val maxStayMinutes: Int?,
    @JsonProperty("costs") val costs: List<OnstreetCosts>?,
    @JsonProperty("times") val times: List<OnstreetTimes>?
)
