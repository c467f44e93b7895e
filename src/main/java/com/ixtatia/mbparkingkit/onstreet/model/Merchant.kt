/*
 * Maps a JSON object with name and parkopediaId, both nullable; unknown keys are ignored.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Merchant(
    @JsonProperty("name") val name: String?,
    @JsonProperty("parkopediaId") val parkopediaId: String?
)
