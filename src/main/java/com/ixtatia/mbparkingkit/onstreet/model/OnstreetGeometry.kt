/*
 * Holds a spot's map geometry as read from JSON.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped; the "position" key fills centerCoordinate, and either value may
 * be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnstreetGeometry (
    @JsonProperty("position") val centerCoordinate: OnstreetCoordinates?,
    @JsonProperty("polyline") val polyline: List<OnstreetCoordinates>?
)
