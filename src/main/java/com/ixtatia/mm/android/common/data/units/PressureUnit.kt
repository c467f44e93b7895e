/*
 * Pressure units, each with a conversion factor; kilopascals have 1.0.
 */
package com.ixtatia.mm.android.common.data.units

/**
 * Pressure units
 */
enum class PressureUnit(val conversionFactor: Double) {
    KPA(1.0),
    PSI(0.145037738),
    BAR(100.0);
}
