/*
 * Opening-hours entry deserialized by Jackson, which ignores unknown JSON keys, and rendered as
 * one display string of days and time.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.ixtatia.mbparkingkit.util.ParkingStringUtil
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingRegularOpeningHours (
    @param:JsonProperty("daysOfWeek")
    val daysOfWeek: List<String>?,
    @param:JsonProperty("time")
    val time: ParkingTime?)
{
    /**
     * Empty when time is null or either formatting call throws; a null daysOfWeek is passed to the
     * formatter as is.
     */
    val formattedString: String
        get() = try {
            time?.let {
                ParkingStringUtil.formatDaysOfWeek(daysOfWeek) + ":\n" + it.getFormattedString()
            } ?: ""
        } catch (e: Exception) {
            ""
        }

}
