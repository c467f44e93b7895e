/*
 * Jackson maps a JSON object's events list, event offset, timestamp and time-to-live onto this
 * holder, and skips any unknown keys.
 */
package com.ixtatia.mbparkingkit.realtime.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class RealtimeSpots(
    @JsonProperty("events") val realtimeSpots : MutableList<RealtimeSpot>,
    @JsonProperty("eventOffset") val eventOffset: Int,
    @JsonProperty("timestamp") val timestamp: String?,
    @JsonProperty("timeToLive") val timeToLive : Int)
