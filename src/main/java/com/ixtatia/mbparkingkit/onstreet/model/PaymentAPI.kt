/*
 * Wraps the nullable list of payment providers read from a JSON providers key.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PaymentAPI(
    @JsonProperty("providers") val providers: List<Providers>?
)
