/*
 * Holds a postal address read from JSON and turns it into display text of up to three lines:
 * street with number, then postal code with city, then country.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.ParkingStringUtil
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingAddress(
    @JsonProperty("city") val city: String?, //city of an address
    @JsonProperty("countryCode") val countryCode: String?,
    @JsonProperty("postalCode") val postalCode: String?,
    @JsonProperty("region") val region: String?, //district, county etc.
    @JsonProperty("state") val state: String?, //province,state etc
    @JsonProperty("street") val street: String?,
    @JsonProperty("streetNo") val streetNo: String?
) {

    /**
     * Builds the text part by part and adds a newline only when earlier text exists; e.g. street
     * "Main", streetNo "5", postalCode "12345", city "Ulm" gives "Main 5\n12345 Ulm".
     */
    fun getFormattedString(): String {
        var address = ""
        try {
            if (street != null) {
                address += street
                // A number is added only after a street, so a number alone is dropped.
                if (streetNo != null) address += " $streetNo"
            }

            if (postalCode != null || city != null) {
                if (address.isNotEmpty()) address += "\n"
                if (postalCode != null) address += postalCode
                // Without a postal code the city line starts with a space.
                if (city != null) address += " $city"
            }

            if (countryCode != null) {
                if (address.isNotEmpty()) address += "\n"
                // The country code goes through ParkingStringUtil instead of being shown raw.
                address += ParkingStringUtil.getStringForJSONValue(countryCode)
            }

            // When every part is null, the localized not-available text replaces the empty result.
            if (address == "") address =
                AppResources.getString(R.string.Parking_Details_AddressNotAvailable)
        } catch (e: Exception) {
            // Any exception while building the text yields an empty string.
            return ""
        }

        return address
    }
}
