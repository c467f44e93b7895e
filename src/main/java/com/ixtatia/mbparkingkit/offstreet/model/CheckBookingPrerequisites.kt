package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/*
 * Model class for check prerequisites
 * */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CheckBookingPrerequisites(
    @JsonProperty("result")
    val result: String?,
    @JsonProperty("provider")
    val provider: String?,
    @JsonProperty("linkToC")
    val linkToC: String?,
    @JsonProperty("restrictionDays")
    val restrictionDays: Int?,
    @JsonProperty("restrictionText")
    val restrictionText: String?) {
}
