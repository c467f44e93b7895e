/*
 * One tariff rule mapped from JSON: an amount with currency and a preformatted price, limited by
 * arrival and departure windows, days of week and a stay range in minutes.
 */
package com.ixtatia.mbparkingkit.offstreet.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable, so an entry may lack any of these fields, and unknown JSON keys are
 * skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ParkingTariff(
    @param:JsonProperty("amount")
    val amount: Double?,
    @param:JsonProperty("arriveAfter")
    val arriveAfter: String?,
    @param:JsonProperty("arriveBefore")
    val arriveBefore: String?,
    @param:JsonProperty("currency")
    val currency: String?,
    @param:JsonProperty("daysOfWeek")
    val daysOfWeek: List<String>?,
    @param:JsonProperty("departureAfter")
    val departureAfter: String?,
    @param:JsonProperty("departureBefore")
    val departureBefore: String?,
    @param:JsonProperty("formattedPrice")
    val formattedPrice: String?,
    @param:JsonProperty("maxMinutes")
    val maxMinutes: Int?,
    @param:JsonProperty("minMinutes")
    val minMinutes: Int?,
    @param:JsonProperty("unit")
    val unit: Int?
)
