/*
 * Jackson model for a point read from lat and lng JSON fields. Unknown fields are ignored.
 */
package com.ixtatia.mbparkingkit.realtime.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class RealtimeCoordinates(@JsonProperty("lat") val latitude: Double,
                              @JsonProperty("lng") val longitude: Double) {

}
