/*
 * Maps a JSON permission object: a status string, a url, and a list of causes, all nullable.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OnStreetPermission(
    @JsonProperty("causes") val causes: List<String>?,
    @JsonProperty("status") val status: String?,
    @JsonProperty("url") val url: String?
)
