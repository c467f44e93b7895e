/*
 * Maps a JSON cost with a nullable Float amount and nullable Int duration, ignoring unknown keys.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OnstreetCosts(
    @JsonProperty("amount") val amount: Float?,
    @JsonProperty("duration") val duration: Int?
)
