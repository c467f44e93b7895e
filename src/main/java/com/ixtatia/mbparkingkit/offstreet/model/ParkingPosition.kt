/*
 * Pairs an optional postal address with coordinates, which this type declares non-null.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingPosition(
    @JsonProperty("address") val address: ParkingAddress?,
    @JsonProperty("coordinates") val coordinates: ParkingCoordinates
)
