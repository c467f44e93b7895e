package com.ixtatia.mbparkingkit.util

/**
 * Contains tuple of latitude and longitude.
 */
data class Coordinates(val latitude: Double, val longitude: Double)
