/*
 * One element of Providers.paymentapiptype, bound by Jackson from the JSON keys type and text.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PaymentAPIType(
    @param:JsonProperty("type")
    val type: String?,
    @param:JsonProperty("text")
    val text: String?
)
