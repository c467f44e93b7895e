/*
 * Holds one off-street parking booking as flat fields: location, arrival and departure times,
 * duration, price, spot, cancellation terms, transaction details, terms-of-service links and
 * restriction info.
 */
package com.ixtatia.mbparkingkit.offstreet.model

/**
 * Every property is a nullable var, so an instance may hold nulls and change after creation;
 * equals, hashCode and copy cover all twenty-one properties.
 */
data class OffstreetBookingData(
    var infrastructureType: String?,
    var parkingName: String?,
    var street: String?,
    var city: String?,
    var postcode: String?,
    var country: String?,
    var arrivingTime: String?,
    var departingTime: String?,
    var duration: Int?,
    var price: String?,
    var spotId: String?,
    var cancellation_notice: String?,
    var cancel_by_utc: String?,
    var bookingId: String?,
    var transaction_status: String?,
    var transaction_type: String?,
    var confirmation_url: String?,
    var toc_provider: String?,
    var toc_link: String?,
    var restrictionDays: Int?,
    var restrictionText: String?
)
