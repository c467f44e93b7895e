/*
 * Gas consumption units, each with a conversion factor; kilograms per 100 km has 1.0.
 */
package com.ixtatia.mm.android.common.data.units

/**
 * Gas consumption units
 */
enum class ConsumptionGasUnit(val conversionFactor: Double) {
    KG_PER_100KM(1.0),
    MPKG(62.1371192), // MILES_PER_KG
    KM_PER_KG(100.0);
}
