/*
 * Occupancy level carried in live spot data.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson maps the JSON strings LOW, MID, HIGH and UNKNOWN to these constants, in both directions.
 */
enum class OnstreetSpotIndicator {
    @JsonProperty("LOW")
    OnstreetSpotIndicator_LOW,

    @JsonProperty("MID")
    OnstreetSpotIndicator_MID,

    @JsonProperty("HIGH")
    OnstreetSpotIndicator_HIGH,

    @JsonProperty("UNKNOWN")
    OnstreetSpotIndicator_UNKNOWN
}
