/*
 * Wraps one price entry's list of costs, which may be null; unknown keys are ignored.
 */
package com.ixtatia.mbparkingkit.realtime.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class RealtimePrices(

    @JsonProperty("costs")
    val costs: List<RealtimeCosts>?)
