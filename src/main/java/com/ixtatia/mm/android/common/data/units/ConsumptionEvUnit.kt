/*
 * Electric vehicle consumption units, each with a conversion factor; kilowatt-hours per 100 km has
 * 1.0.
 */
package com.ixtatia.mm.android.common.data.units

/**
 * Electric vehicle (EV) units
 */
enum class ConsumptionEvUnit(val conversionFactor: Double) {
    KWH_PER_100KM(1.0),
    KWH_PER_100MI(1.609344),
    KM_PER_KWH(100.0),
    MPKWH(62.1371192), // MILES_PER_KWH
    MPGE(0.04775);
}
