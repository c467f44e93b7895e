package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Dataklasse für eine einzelne Buchung bei GET request auf Booking-Endpoint
 */

@JsonIgnoreProperties(ignoreUnknown = true)
data class GetBooking(
        @JsonProperty("id") val id: Int?,
        @JsonProperty("garage_id") val garage_id: Int?,
        @JsonProperty("garage_name") val garage_name: String?,
        @JsonProperty("address") val adress: BookingAddress?,
        @JsonProperty("booking_time_utc") val booking_time_utc: String?,
        @JsonProperty("start_time_utc") val start_time_utc: String?,
        @JsonProperty("stop_time_utc") val stop_time_utc: String?,
        @JsonProperty("cancel_by_utc") val cancel_by_utc: String?,
        @JsonProperty("start_time_local") val start_time_local: String?,
        @JsonProperty("stop_time_local") val stop_time_local: String?,
        @JsonProperty("status") val status: Boolean?,
        @JsonProperty("transaction_id") val transaction_id: Int?,
        @JsonProperty("confirmation_url") val confirmation_url: String?,
        @JsonProperty("confirmation_pdf_url") val confirmation_pdf_url: String?,
        @JsonProperty("requires_print_pass") val requires_print_pass: Boolean?,
        @JsonProperty("requires_display_pass") val requires_display_pass: Boolean?,
        @JsonProperty("price") val price: String?,
        @JsonProperty("currency") val currency: String?,
        @JsonProperty("price_text") val price_text: String?
)
