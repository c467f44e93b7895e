/*
 * Models a JSON request body carrying only departureTime, an integer that is zero unless set.
 */
package com.ixtatia.mm.android.vha.data.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PrecondPostBody (
    @get:JsonProperty("departureTime")
    var departureTime: Int = 0
)
