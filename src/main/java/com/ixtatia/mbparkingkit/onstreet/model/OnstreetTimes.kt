package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents times.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnstreetTimes(
    /**
     * Represents day.
     */
    @JsonProperty("day") val day: Int?,
    /**
     * From.
     */
    @JsonProperty("from") val from: String?,
    /**
     * To.
     */
    @JsonProperty("to") val to: String?
)
