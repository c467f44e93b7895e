/*
 * Jackson model for an optional center point read from position and a polyline of lat/lng points.
 * Unknown fields are ignored.
 */
package com.ixtatia.mbparkingkit.realtime.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class RealtimeGeometry(@JsonProperty("position")val centerCoordinate: RealtimeCoordinates?,
                            @JsonProperty("polyline")val polyline: List<RealtimeCoordinates>) {

}
