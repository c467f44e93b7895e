/*
 * Jackson model of a booking address with coordinates and postal fields. Each field is nullable,
 * so absent keys stay null.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BookingAddress(
    @JsonProperty("longitude")
    val longitude: Double?,
    @JsonProperty("latitude")
    val latitude: Double?,
    @JsonProperty("building_number")
    val building_number: String?,
    @JsonProperty("street")
    val street: String?,
    @JsonProperty("city")
    val city: String?,
    @JsonProperty("country")
    val country: String?,
    @JsonProperty("zipcode")
    val zipcode: String?
)
