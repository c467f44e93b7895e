package com.ixtatia.mm.android.common.data.valuewithunit

import com.ixtatia.mm.android.common.data.units.ConsumptionCoUnit
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute.VehicleAttributeStatus

/**
 * Case class to store a number value with an attribute status and its measurement unit
 */
class ValueWithConsumptionCo(value: Number?, status: VehicleAttributeStatus?, val unit: ConsumptionCoUnit) :
        ValueWithUnit(value, status) {

    companion object {

        /**
         * Utility function to convert the given value to correct expected unit.
         */
        fun convert(
                co: ValueWithConsumptionCo?,
                newUnit: ConsumptionCoUnit
        ): ValueWithConsumptionCo? {
            co ?: return null

            var value = co.value

            // Only these units are recomputed, as inverses. Any other target keeps the number
            // unchanged, and co.unit is never read.
            when (newUnit) {
                ConsumptionCoUnit.MPG_UK,
                ConsumptionCoUnit.MPG_US,
                ConsumptionCoUnit.KM_PER_L -> {
                    value =
                            if (value == 0.0) {
                                // A zero reading gets a fixed fallback instead of dividing, which
                                // would give Infinity.
                                100.0
                            } else {
                                newUnit.conversionFactor / value
                            }
                }
                else -> {
                }
            }

            return ValueWithConsumptionCo(value, co.status, newUnit)
        }
    }
}
