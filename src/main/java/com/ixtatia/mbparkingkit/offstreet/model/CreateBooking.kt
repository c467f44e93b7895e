package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/*
 * Data of create booking
 * 'successMessage' returned by API
 * */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CreateBooking(
    @JsonProperty("successMessage")
    val successMessage: String?
)
