/*
 * Speed units, each with a conversion factor; kilometers per hour have 1.0.
 */
package com.ixtatia.mm.android.common.data.units

/**
 * Speed units
 */
enum class SpeedUnit(val conversionFactor: Double) {
    KILOMETERS_PER_HOUR(1.0),
    MILES_PER_HOUR(1.609344);
}
