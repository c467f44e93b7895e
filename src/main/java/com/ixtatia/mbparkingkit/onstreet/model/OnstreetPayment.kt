/*
 * Describes how a spot can be paid, read from JSON as a method list plus two optional flags.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OnstreetPayment(@JsonProperty("methods") val text: List<OnstreetPaymentMethods>?,
                           @JsonProperty("mercedes_pay_active") val mercedes_pay_active: Boolean?,
                           @JsonProperty("payable_online") val payable_online: Boolean?)
