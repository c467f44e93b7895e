/*
 * Jackson model of a cancel response with an error code and message, where extra keys are ignored.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CancelBooking(
    @JsonProperty("errorCode")
    val errorCode: String,
    @JsonProperty("message")
    val message: String
)
