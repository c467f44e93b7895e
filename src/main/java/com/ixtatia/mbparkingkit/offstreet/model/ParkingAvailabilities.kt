/*
 * Holds a car park's occupancy figures as Jackson reads them from JSON. Every field is nullable,
 * so a key missing from the payload becomes null.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingAvailabilities(
    @JsonProperty("freeSpaces")
    val freeSpaces: Int?,

    @JsonProperty("freeSpacesAvailable")
    val free: Boolean?,

    @JsonProperty("lastUpdateTs")
    val lastUpdateTs: String?,

    @JsonProperty("special")
    val specialSpaces: List<ParkingSpecialSpaces>?,

    @JsonProperty("totalSpaces")
    val totalSpaces: Int?,

    @JsonProperty("trend")
    val trend: String?,

    @JsonProperty("vacancyLevel")
    val vacancyLevel: String?
)
