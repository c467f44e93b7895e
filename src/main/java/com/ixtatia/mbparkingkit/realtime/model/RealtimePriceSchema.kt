/*
 * Maps a price block: a currency code, a list of price entries and free text lines, each possibly
 * null.
 */
package com.ixtatia.mbparkingkit.realtime.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class RealtimePriceSchema(

    @JsonProperty("currency_code")
    val currencyCode: String?,

    @JsonProperty("prices")
    val prices: List<RealtimePrices>?,

    @JsonProperty("text")
    val text: List<String>?)
