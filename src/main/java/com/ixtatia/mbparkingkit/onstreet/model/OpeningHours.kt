package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Opening hours of a parking; unknown JSON fields are skipped when deserializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OpeningHours(
    /**
     * Represents the days of week.
     */
    @JsonProperty("daysOfWeek") val daysOfWeek: List<String>?,

    /**
     * Represents time of a parking.
     */
    @JsonProperty("time") val parkingTime: ParkingTime
)
