/*
 * Holds the general and command polling intervals read by Jackson; either is null when absent, and
 * unknown fields are ignored.
 */
package com.ixtatia.mm.android.configuration.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PollingIntervals(
        @JsonProperty("general")
        var general: Long?,
        @JsonProperty("command")
        var command: Long?
)
