/*
 * Holds one parking transaction as mapped to and from JSON by Jackson, with each constructor
 * property bound to a fixed JSON key and the nested parking space carried as its own object.
 */
package com.ixtatia.mbparkingkit.transactions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys in incoming JSON are skipped instead of failing deserialization, so a payload may
 * carry more fields than these. The property stopTimeLocal is bound to the key spelled
 * stopTimeLoacl, so payloads must use that exact key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingTransaction(

        @JsonProperty("ciamId")
        var ciamId: String,

        @JsonProperty("applicationName")
        var applicationName: String,

        @JsonProperty("startTime")
        var startTime: String,

        @JsonProperty("endTime")
        var endTime: String,

        @JsonProperty("duration")
        var duration: Int,

        @JsonProperty("price")
        var price: String,

        @JsonProperty("externalBookingId")
        var externalBookingId: String,

        @JsonProperty("confirmationPDFURL")
        var confirmationPDFURL: String,

        @JsonProperty("cancelByUTCTime")
        var cancelByUTCTime: String,

        @JsonProperty("transactionStatus")
        var transactionStatus: String,

        @JsonProperty("carIdentificationId")
        var carIdentificationId: String,

        @JsonProperty("startTimeLocal")
        var startTimeLocal: String,

        @JsonProperty("stopTimeLoacl")
        var stopTimeLocal: String,

        @JsonProperty("priceText")
        var priceText: String,

        @JsonProperty("parkingSpace")
        var parkingSpace: ParkingSpace,

        var transactionType: String?
)
