/*
 * Pairs a vehicle's vin with its send-to-car state; unlike the other models here, both properties
 * are non-null.
 */
package com.ixtatia.mm.android.repositories.bff.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SendToCarStatus(
        @JsonProperty("status")
        var status: SendToCarState,
        @JsonProperty("vin")
        var vin: String
)
