/*
 * Models a JSON request body carrying two integers, departureTime and departureTimeMode, each zero
 * unless set; unknown keys are ignored when read.
 */
package com.ixtatia.mm.android.vha.data.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PrecondAtDepaturePostBody (
    @get:JsonProperty("departureTime")
    var departureTime: Int = 0,
    @get:JsonProperty("departureTimeMode")
    var departureTimeMode: Int = 0
)
