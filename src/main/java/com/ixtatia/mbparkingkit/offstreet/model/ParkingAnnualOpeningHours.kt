/*
 * Pairs a date with a ParkingTime read from JSON and renders both as one line.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingAnnualOpeningHours(
    @JsonProperty("date") val date: String?,
    @JsonProperty("time") val time: ParkingTime?
) {
    /**
     * Returns an empty string when time is null, and otherwise the date, a colon and the time's
     * own formatted text.
     */
    fun getFormattedString(): String {
        return if (time != null) {
            "$date: ${time.getFormattedString()}"
        } else {
            ""
        }
    }
}
