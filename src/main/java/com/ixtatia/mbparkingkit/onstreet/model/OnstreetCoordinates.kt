/*
 * Maps the JSON keys lat and lng onto latitude and longitude, ignoring unknown keys.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OnstreetCoordinates(
    @JsonProperty("lat") val latitude: Double,
    @JsonProperty("lng") val longitude: Double
)
