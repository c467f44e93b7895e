/*
 * Holds a one-off departure time and a mode as strings. The JSON names sit on the setters, which
 * Jackson uses when reading.
 */
package com.ixtatia.mm.android.vha.data.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DepartureTimeOncePostBodyRoot(

    @set:JsonProperty("departureTime")
    var departureTime: String,

    @set:JsonProperty("mode")
    var mode: String
)
