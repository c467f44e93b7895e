/*
 * Gathers a spot's address, tariff text and timing for a payment, with every field nullable and
 * reassignable.
 */
package com.ixtatia.mbparkingkit.onstreet.model

/**
 * Unlike its sibling models it has no JSON annotations; currentDuration is the only number, while
 * arrival and departure times stay plain strings.
 */
data class OnstreetPaymentData(var street: String?,
                               var city: String?,
                               var postcode: String?,
                               var country: String?,
                               var hours: String?,
                               var prices: String?,
                               var restrictions: String?,
                               var currentDuration: Int?,
                               var spotId: String?,
                               var transaction_type: String?,
                               var arrivingTime: String?,
                               var departingTime: String?)
