/*
 * Carries the address and naming fields Jackson reads from a spot's details JSON; source is
 * non-null, and every other field may be null.
 */
package com.ixtatia.mbparkingkit.realtime.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored rather than rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RealtimeParkingDetails(

    @JsonProperty("source")
    val source: String,

    @JsonProperty("name")
    val name: String?,

    @JsonProperty("country")
    val country: String?,

    @JsonProperty("city")
    val city: String?,

    @JsonProperty("street")
    val street: String?,

    @JsonProperty("postcode")
    val postcode: String?,

    @JsonProperty("houseNumber")
    val houseNumber: String?)
