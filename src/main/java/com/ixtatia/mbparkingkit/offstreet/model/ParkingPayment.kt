/*
 * Describes how a parking site can be paid for, and joins its tariff summaries into one display
 * string with a blank line between entries.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingPayment(
    @JsonProperty("methods") val paymentMethods: ArrayList<String>?,
    @JsonProperty("tariff") val parkingTariffs: List<ParkingTariff>?,
    @JsonProperty("tariffSummaries") val parkingTariffSummaries: List<ParkingTariffSummary>?
) {

    /**
     * Returns an empty string when the summaries are null or empty, or when any exception is
     * thrown while building the text.
     */
    fun getFormattedTariffs(): String {
        try {
            if (parkingTariffSummaries != null && parkingTariffSummaries.isNotEmpty()) {

                val formattedTariffs = StringBuilder()
                parkingTariffSummaries.forEach {
                    formattedTariffs.append(it.formattedString)
                    formattedTariffs.append("\n\n")
                }

                // drop the trailing "\n\n" separator
                return if (formattedTariffs.length > 1) {
                    // Each summary adds a "\n\n" separator, so the builder holds at least two
                    // characters here. Example: summaries "A" and "B" build "A\n\nB\n\n", and
                    // cutting the last two characters gives "A\n\nB".
                    formattedTariffs.toString().substring(0, formattedTariffs.length - 2)
                } else {
                    ""
                }
            }
            return ""
        } catch (exception: Exception) {
            return ""
        }
    }
}
