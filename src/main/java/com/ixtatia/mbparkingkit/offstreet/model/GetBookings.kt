package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Dataklasse für einen GET request auf Booking-Endpoint
 */

@JsonIgnoreProperties(ignoreUnknown = true)
data class GetBookings(
        @JsonProperty("result") var result: List<GetBooking>)
