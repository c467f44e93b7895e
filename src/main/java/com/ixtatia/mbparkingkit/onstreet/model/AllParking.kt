/*
 * Maps one page of a paged JSON list of ParkingSummary records, plus its paging and sort metadata.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored and every field is nullable, so a key missing from the JSON leaves that
 * field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AllParking(
    @JsonProperty("content") val content: List<ParkingSummary>?,
    @JsonProperty("first") val first: Boolean?,
    @JsonProperty("last") val last: Boolean?,
    @JsonProperty("number") val number: Int?,
    @JsonProperty("numberOfElements") val numberOfElements: Int?,
    @JsonProperty("size") val size: Int?,
    @JsonProperty("sort") val sort: List<Sort>?,
    @JsonProperty("totalElements") val totalElements: Int?,
    @JsonProperty("totalPages") val totalPages: Int?
)
