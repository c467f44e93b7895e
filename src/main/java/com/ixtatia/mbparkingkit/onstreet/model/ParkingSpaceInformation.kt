/*
 * Holds the details of one on-street parking location as Jackson reads them from JSON: pricing,
 * the longest allowed stay, opening hours, the merchant, an image as a Base64 string, and start
 * and stop times kept as UTC strings.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys not declared here are skipped, so they do not fail the read, and missing keys leave their
 * nullable field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingSpaceInformation(
    @JsonProperty("base64Image") val base64Image: String?,
    @JsonProperty("country") val country: String?,
    @JsonProperty("locationId") val locationId: String?,
    @JsonProperty("maximumParkingDuration") val maximumParkingDuration: Int?,
    @JsonProperty("merchant") val merchant: Merchant?,
    @JsonProperty("openingHours") val openingHours: List<OpeningHours>?,
    @JsonProperty("price") val price: String?,
    @JsonProperty("priceCurrency") val priceCurrency: String?,
    @JsonProperty("priceText") val priceText: String?,
    @JsonProperty("startTimeUtc") val startTimeUtc: String?,
    @JsonProperty("stopTimeUtc") val stopTimeUtc: String?
)
