/*
 * Turns an opening-hours or tariff period, read by Jackson from the JSON keys "from" and "to",
 * into display text. getFormattedString checks both strings and returns one of three results:
 * "closed", "24 hours", or a "start - end" range. For the range it parses each time as HH:mm:ss
 * and formats it through TimeUtil. Any failure returns an empty string.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.TimeUtil
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Unknown JSON keys are skipped, so extra fields sent by the server don't break deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingTime(
        @JsonProperty("from")
        val from: String?,
        @JsonProperty("to")
        val to: String?
) {
    // Get tariffs and opening hours data
    // if from begins with 00:00 or to begins with 24:00 it is shown as "24 hours"
    // if a time begins with 24 it is replaced with 00
    fun getFormattedString(): String {
        try {
            val fromTime = from
            val toTime = to

            // Missing or equal from and to values mean closed
            if (fromTime != null && toTime != null && fromTime != toTime) {
                if (fromTime.startsWith("00:00") || toTime.startsWith("24:00")) {
                    return "24 " + AppResources.getString(R.string.Parking_Tariff_Hours)
                } else {
                    // Joda's HH field rejects 24, so a value like "24:30:00" becomes "00:30:00"
                    // before it is parsed.
                    val parsableFromTime = fromTime.takeIf { fromTime.startsWith("24") }?.let {
                        fromTime.replaceRange(0, 2, "00")
                    } ?: fromTime

                    val parsableToTime = toTime.takeIf { toTime.startsWith("24") }?.let {
                        toTime.replaceRange(0, 2, "00")
                    } ?: toTime
                    // Both values need seconds: "08:00" doesn't match HH:mm:ss, so the parse
                    // throws and the result is an empty string.
                    return "${TimeUtil.getTime(DateTime.parse(parsableFromTime, DateTimeFormat.forPattern("HH:mm:ss")).toLocalTime(), false)} - " +
                            "${TimeUtil.getTime(DateTime.parse(parsableToTime, DateTimeFormat.forPattern("HH:mm:ss")).toLocalTime(), false)}"
                }
            } else {
                return AppResources.getString(R.string.Parking_Availabilities_Closed).toLowerCase()
            }
        } catch (e: Exception) {
            // Any parse or resource-lookup failure produces blank text instead of a crash.
            return ""
        }
    }
}
