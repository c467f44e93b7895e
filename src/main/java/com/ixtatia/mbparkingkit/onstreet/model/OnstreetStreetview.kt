package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents streetview.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnstreetStreetview(
    /**
     * Represents location.
     */
    @JsonProperty("location") val location: OnstreetCoordinates?,
    /**
     * Yaw.
     */
    @JsonProperty("yaw") val yaw: Float?,
    /**
     * Pitch.
     */
    @JsonProperty("pitch") val pitch: Float?,
    /**
     * Zoom.
     */
    @JsonProperty("zoom") val zoom: Float?
)
