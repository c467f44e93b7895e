/*
 * Holds a destination's name, coordinates and address parts together.
 */
package com.ixtatia.mbparkingkit.util

data class SendToCar(
    val name: String?,
    val coordinates : Coordinates,
    val street : String,
    val postalCode : String,
    val city : String,
    val streetNumer : String
)
