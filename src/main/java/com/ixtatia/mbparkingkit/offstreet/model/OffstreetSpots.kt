/*
 * Wraps the list of spots that a response carries under the JSON key "items".
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys other than items are ignored when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OffstreetSpots(@JsonProperty("items") val offstreetSpots: List<OffstreetSpot>)
