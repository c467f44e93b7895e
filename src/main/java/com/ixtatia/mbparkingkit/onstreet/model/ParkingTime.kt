/*
 * Maps a from/to time pair from JSON, with both ends kept as strings.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Here to is declared non-null, while from is nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingTime(
    @JsonProperty("from") val from: String?,
    @JsonProperty("to") val to: String
)
