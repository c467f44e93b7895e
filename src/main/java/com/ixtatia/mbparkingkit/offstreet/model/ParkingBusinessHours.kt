/*
 * Models a car park's opening hours read from JSON and builds them into one display string. The
 * string starts with an all-day marker, or else the regular entries, followed by any annual
 * entries, each separated by a blank line.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.util.AppResources
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingBusinessHours(
    @JsonProperty("annual")
    val annualOpeningHours: List<ParkingAnnualOpeningHours>?,
    @JsonProperty("open24x7")
    val openAllDay: Boolean?,
    @JsonProperty("openNow")
    val openNow: Boolean?,
    @JsonProperty("regular")
    val regularOpeningHours: List<ParkingRegularOpeningHours>?
) {
    /**
     * Any exception while building the text yields an empty string instead of propagating.
     */
    fun getFormattedString(): String = try {
        val sb = StringBuilder()
        if (true == openAllDay) {
            sb.append("24 ")
            sb.append(AppResources.getString(R.string.Parking_Tariff_Hours))
        }
        // Regular hours are only listed when the car park is not open all day
        if (sb.isEmpty()) {
            regularOpeningHours?.forEach {
                if (sb.isNotEmpty()) sb.append("\n\n")
                sb.append(it.formattedString)
            }
        }
        // Annual entries are added in both cases; for example, open24x7 true with one annual entry
        // gives "24 <hours text>", a blank line, then that entry.
        annualOpeningHours?.forEach {
            if ("" != sb.toString()) sb.append("\n\n")
            sb.append(it.getFormattedString())
        }
        sb.toString()
    } catch (e: Exception) {
        ""
    }
}
