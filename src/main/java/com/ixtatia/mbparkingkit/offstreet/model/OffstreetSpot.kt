/*
 * Holds one off-street parking spot as Jackson reads it from JSON, with the key "id" bound to
 * spotId and "details" to parkingDetails.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the read, and autoEnabled has a Kotlin default
 * of false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OffstreetSpot(
    @JsonProperty("name") val name: String?,
    @JsonProperty("id") val spotId: String,
    @JsonProperty("autoEnabled") val autoEnabled: Boolean = false,
    @JsonProperty("brand") val brand: String?,
    @JsonProperty("position") val position: ParkingPosition,
    @JsonProperty("details") val parkingDetails: ParkingDetails?,
    @JsonProperty("lastUpdateTs") val lastUpdateTs: String?,
    @JsonProperty("providerData") val providerData: ProviderData?,
    @JsonProperty("bookingapi") val bookingapi: BookingAPI?
)
