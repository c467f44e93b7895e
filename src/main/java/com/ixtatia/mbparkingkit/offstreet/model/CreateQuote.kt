/*
 * Holds one parking quote that Jackson builds from JSON, with each snake_case key bound to a
 * nullable constructor property; price and start and stop times in both local and UTC are kept as
 * given, with times as unparsed strings.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With ignoreUnknown set, JSON keys that match no property are skipped instead of failing the
 * read, and since every property is nullable, a key absent from the JSON can be left null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CreateQuote(
    @JsonProperty("currency") val currency: String?,
    @JsonProperty("location_id") val location_id: Int?,
    @JsonProperty("price") val price: Float?,
    @JsonProperty("price_text") val price_text: String?,
    @JsonProperty("quote_reference") val quote_reference: String?,
    @JsonProperty("start_time_local") val start_time_local: String?,
    @JsonProperty("start_time_utc") val start_time_utc: String?,
    @JsonProperty("stop_time_local") val stop_time_local: String?,
    @JsonProperty("stop_time_utc") val stop_time_utc: String?,
    @JsonProperty("cancellation_notice") val cancellation_notice: Int?,
    @JsonProperty("requires_print_pass") val requires_print_pass: Boolean?,
    @JsonProperty("requires_display_pass") val requires_display_pass: Boolean?
)
