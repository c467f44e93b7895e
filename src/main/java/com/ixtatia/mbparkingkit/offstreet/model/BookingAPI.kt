/*
 * Jackson model holding a nullable list of providers under "providers".
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonProperty

data class BookingAPI(
    @JsonProperty("providers")
    val providers: List<Providers>?
)
