package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents spots.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnstreetSpots(
    /**
     * List of spots.
     */
    @JsonProperty("spaces") val onstreetSpots: List<OnstreetSpot>
)
