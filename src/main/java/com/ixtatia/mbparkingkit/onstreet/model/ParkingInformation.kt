package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents a parking information
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingInformation(
    /**
     * Represents the price.
     */
    @JsonProperty("price") val price: String?,
    @JsonProperty("priceCurrency") val priceCurrency: String?,
    @JsonProperty("priceText") val priceText: String?,
    @JsonProperty("startTimeUtc") val startTimeUtc: String?,
    @JsonProperty("status") val status: String?,
    @JsonProperty("stopTimeUtc") val stopTimeUtc: String?
)
