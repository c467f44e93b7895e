/*
 * Pricing block of an on-street spot, read by Jackson from JSON with nested price entries and
 * free-text notes.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, and absent keys become null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnstreetPriceSchema(
    @JsonProperty("currency") val currency: String?,
    @JsonProperty("currency_code") val currencyCode: String?,
    @JsonProperty("prices") val prices: List<OnstreetPrices>?,
    @JsonProperty("text") val text: List<String>?,
    @JsonProperty("price_per_hour") val price_per_hour: String?
)
