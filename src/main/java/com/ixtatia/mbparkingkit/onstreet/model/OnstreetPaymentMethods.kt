/*
 * One payment method read from JSON, with "type" and "text" both required as non-null strings.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys other than these two are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnstreetPaymentMethods(@JsonProperty("type") val type: String, @JsonProperty("text") val text: String)
