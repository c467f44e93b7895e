/*
 * Holds the details of one off-street parking site as read by Jackson from JSON, with every field
 * nullable, including nested availability, hours, contacts, payment and size objects.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys not declared in this class are skipped during deserialization instead of causing an
 * error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingDetails(
    @JsonProperty("availabilities") val parkingAvailabilities: ParkingAvailabilities?,
    @JsonProperty("businessHours") val businessHours: ParkingBusinessHours?,
    @JsonProperty("contacts") val contacts: List<ParkingContact>?,
    @JsonProperty("imageLink") val imageLink: String?,
    @JsonProperty("infrastructure") val infrastructure: List<String>?,
    @JsonProperty("levels") val levels: Int?,
    @JsonProperty("notes") val notes: String?,
    @JsonProperty("payment") val payment: ParkingPayment?,
    @JsonProperty("size") val size: ParkingSize?,
    @JsonProperty("surface") val surface: String?,
    @JsonProperty("type") val type: String?
)
