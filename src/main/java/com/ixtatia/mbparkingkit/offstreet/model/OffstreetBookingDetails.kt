/*
 * Pairs a parking address with booking timings in two read-only, non-null properties.
 */
package com.ixtatia.mbparkingkit.offstreet.model

data class OffstreetBookingDetails(
    val parkingAddress: ParkingAddress,
    val bookingTimings: BookingTimings
)
