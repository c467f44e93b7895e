/*
 * Carries the booking fields: garage, start and end times in UTC and local form, quote reference
 * and price.
 */
package com.ixtatia.mbparkingkit.api.model

data class CreateBookingRequest(
    var garageId: Int,
    var startTimeUTC: String,
    var startTimeLocal: String,
    var endTimeUTC: String,
    var endTimeLocal: String,
    var quoteReference: String,
    var srcOfBkg: String,
    var currency: String,
    var price: Float,
    var priceText: String
)
