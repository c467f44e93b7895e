/*
 * Live occupancy of a spot, made of a coarse indicator level, a free-space count and the probe
 * time kept as an unparsed string.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OnstreetRealtime(
    @JsonProperty("indicator") val indicator: OnstreetSpotIndicator?,
    @JsonProperty("freecapacity") val freecapacity: Int?,
    @JsonProperty("probetime") val probetime: String?
)
