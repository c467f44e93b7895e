/*
 * Jackson model for a cost whose amount may be missing or null.
 */
package com.ixtatia.mbparkingkit.realtime.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class RealtimeCosts(@JsonProperty("amount") val amount: Float?)
