/*
 * Root record for one on-street parking spot as Jackson reads it from JSON, tying together
 * location, capacity, live occupancy, prices, payment and street view data in nested types.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored, and every field but the id is nullable, so a missing key leaves
 * that field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnstreetSpot(
    @JsonProperty("id") val spotId: String,
    @JsonProperty("country") val country: String?,
    @JsonProperty("city") val city: String?,
    @JsonProperty("postcode") val postcode: String?,
    @JsonProperty("street") val street: String?,
    @JsonProperty("geometry") val geometry: OnstreetGeometry?,
    @JsonProperty("totalcapacity") val totalcapacity: Int?,
    @JsonProperty("realtime") val realtime: OnstreetRealtime?,
    @JsonProperty("openinghours") val openinghours: List<String>?,
    @JsonProperty("priceschema") val priceschema: OnstreetPriceSchema?,
    @JsonProperty("payment") val payment: OnstreetPayment?,
    @JsonProperty("restrictions") val restrictions: List<String>?,
    @JsonProperty("streetview") val streetview: OnstreetStreetview?,
    @JsonProperty("paymentapi") val paymentapi: PaymentAPI?
)
