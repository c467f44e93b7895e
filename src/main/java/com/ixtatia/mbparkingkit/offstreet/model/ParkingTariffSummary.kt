/*
 * Days-of-week tariff summary that renders as a day line followed by its price groups, each
 * formatted and joined by the shared string utility.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.ixtatia.mbparkingkit.util.ParkingStringUtil
import com.fasterxml.jackson.annotation.JsonProperty

data class ParkingTariffSummary(
    @param:JsonProperty("daysOfWeek")
    val daysOfWeek: List<String>?,
    @param:JsonProperty("priceGroupList")
    val priceGroupList: List<ParkingPriceGroup>?
)
{
    val formattedDays: String
        get() = if (daysOfWeek == null) "" else ParkingStringUtil.formatDaysOfWeek(daysOfWeek)

    /**
     * Empty if any step throws; with a null priceGroupList, the days line and newline are followed
     * by the utility's text for an empty list.
     */
    val formattedString: String
        get() = try {
            val sb = StringBuilder(formattedDays)
                .append("\n")
            val formattedJSONList = ArrayList<String>()
            priceGroupList?.forEach {
                formattedJSONList.add(it.getFormattedString())
            }
            sb.append(ParkingStringUtil.getStringForJSONList(formattedJSONList, false))
            sb.toString()
        } catch (e: Exception) {
            ""
        }
}
