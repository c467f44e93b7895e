/*
 * Jackson-mapped holder for parking transactions, split into past, current and upcoming lists.
 */
package com.ixtatia.mbparkingkit.transactions

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList

/**
 * Unknown JSON fields are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingTransactions(
        @JsonProperty("pastTransactions") var pastTransactions: ArrayList<ParkingTransaction>,

        @JsonProperty("currentTransactions") var currentTransactions: ArrayList<ParkingTransaction>,

        @JsonProperty("upcomingTransactions") var upcomingTransactions: ArrayList<ParkingTransaction>)
