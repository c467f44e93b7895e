/*
 * Carries a summary of one parking session as Jackson maps it from JSON: the address, the plate,
 * ids, status and payment status, the price and its currency code, and start and stop times as UTC
 * strings.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored, and every property is nullable, so a payload with only some keys
 * still reads.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingSummary(
    @JsonProperty("city") val city: String?,
    @JsonProperty("durationInMinutes") val durationInMinutes: Int?,
    @JsonProperty("licensePlate") val licensePlate: String?,
    @JsonProperty("locationId") val locationId: String?,
    @JsonProperty("parkingId") val parkingId: String?,
    @JsonProperty("paymentStatus") val paymentStatus: String?,
    @JsonProperty("postcode") val postcode: String?,
    @JsonProperty("price") val price: String?,
    @JsonProperty("priceCurrency") val priceCurrency: String?,
    @JsonProperty("startTimeUtc") val startTimeUtc: String?,
    @JsonProperty("status") val status: String?,
    @JsonProperty("stopTimeUtc") val stopTimeUtc: String?,
    @JsonProperty("street") val street: String?
)
