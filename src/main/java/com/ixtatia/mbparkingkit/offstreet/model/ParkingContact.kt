/*
 * Holds one contact entry for a car park as a type and value pair, both nullable, read from JSON.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingContact(
    @JsonProperty("type")
    val type: String?,
    @JsonProperty("value")
    val value: String?
)
