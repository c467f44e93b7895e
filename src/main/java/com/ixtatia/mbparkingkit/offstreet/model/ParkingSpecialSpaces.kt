/*
 * Jackson-mapped free and total counts for one type of special space; either count may be absent,
 * and unknown JSON keys are ignored.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingSpecialSpaces(
    @param:JsonProperty("freeSpaces")
    val freeSpaces: Int?,
    @param:JsonProperty("totalSpaces")
    val totalSpaces: Int?,
    @param:JsonProperty("type")
    val type: String
)
