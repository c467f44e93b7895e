/*
 * Holds one price band of a tariff and renders it as text: the duration unit first, then the
 * minimum price, then an optional maximum after a dash.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.ixtatia.mbparkingkit.util.ParkingStringUtil
import com.fasterxml.jackson.annotation.JsonProperty

data class ParkingPriceGroup(
    @JsonProperty("amountMin") val amountMin: Double?,
    @JsonProperty("amountMax") val amountMax: Double?,
    @JsonProperty("currency") val currency: String?,
    @JsonProperty("formattedPriceMin") val formattedPriceMin: String?,
    @JsonProperty("formattedPriceMax") val formattedPriceMax: String?,
    @JsonProperty("minutes") val minutes: Int?,
    @JsonProperty("tariffType") val tariffType: String?
) {

    /**
     * Returns an empty string when tariffType is null or when any exception is thrown; tariffType
     * only gates the output and never appears in it.
     */
    fun getFormattedString(): String {
        try {
            if (tariffType != null) {
                var formattedString = ""
                if (minutes != null) {
                    // The unit text from ParkingStringUtil is followed by a space, ready for the
                    // price appended next.
                    formattedString = "${ParkingStringUtil.getFormattedUnit(minutes)} "
                }

                if (formattedPriceMin != null) {
                    formattedString += formattedPriceMin
                }

                if (formattedPriceMax != null) {
                    // Example: with no minutes, minimum "2 €" and maximum "4 €", the result is "2
                    // € - 4 €".
                    formattedString += " - $formattedPriceMax"
                }

                return formattedString
            } else {
                return ""
            }

        } catch (exception: Exception) {
            return ""
        }
    }
}
