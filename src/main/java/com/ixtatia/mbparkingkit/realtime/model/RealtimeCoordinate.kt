/*
 * Jackson model for a point read from latitude and longitude fields. Unknown JSON fields are
 * ignored.
 */
package com.ixtatia.mbparkingkit.realtime.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class RealtimeCoordinate(@JsonProperty("latitude")val latitude: Double,
                              @JsonProperty("longitude") val longitude: Double) {

}
