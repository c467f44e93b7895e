/*
 * Distance units, each with a conversion factor; kilometers have 1.0.
 */
package com.ixtatia.mm.android.common.data.units

/**
 * Distance units
 */
enum class DistanceUnit(val conversionFactor: Double) {
    KILOMETERS(1.0),
    MILES(1.609344);
}
