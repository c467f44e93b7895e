/*
 * Temperature units, each with a conversion factor; Celsius has 1.0.
 */
package com.ixtatia.mm.android.common.data.units

/**
 * Temperature units
 */
enum class TemperatureUnit(val conversionFactor: Double) {
    CELSIUS(1.0),
    FAHRENHEIT(1.8);
}
