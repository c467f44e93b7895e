/*
 * Holds the two user ids found in a registration reply, read from JSON by Jackson.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With ignoreUnknown, Jackson skips any JSON key not listed here instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RegistrationResponse(
    @JsonProperty("ciamUserId")
    val ciamUserId: String?,
    @JsonProperty("parkopediaUserId")
    val parkopediaUserId: Int?
)
