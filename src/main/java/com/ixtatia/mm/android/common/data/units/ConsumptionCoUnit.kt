/*
 * Fuel consumption units, each with a conversion factor; liters per 100 km has 1.0.
 */
package com.ixtatia.mm.android.common.data.units

/**
 * Fuel consumption units
 */
enum class ConsumptionCoUnit(val conversionFactor: Double) {
    LITERS_PER_100KM(1.0),
    MPG_UK(282.4809363),
    MPG_US(235.2145833),
    KM_PER_L(100.0);
}
