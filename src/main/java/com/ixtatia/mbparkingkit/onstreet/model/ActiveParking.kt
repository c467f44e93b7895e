/*
 * Holds exactly one ParkingSummary, which is required and non-null.
 */
package com.ixtatia.mbparkingkit.onstreet.model

data class ActiveParking(
    val parkingSummary: ParkingSummary
)
