/*
 * Converts an electric consumption reading into a requested ConsumptionEvUnit by building a new
 * object that keeps the original status; convert picks a formula by target unit.
 */
package com.ixtatia.mm.android.common.data.valuewithunit

import com.ixtatia.mm.android.common.data.units.ConsumptionEvUnit
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute.VehicleAttributeStatus

/**
 * Case class to store a number value with an attribute status and its measurement unit
 */
class ValueWithConsumptionEv(value: Number?, status: VehicleAttributeStatus?, val unit: ConsumptionEvUnit) :
        ValueWithUnit(value, status) {

    companion object {

        /**
         * Utility function to convert the given value to correct expected unit.
         */
        fun convert(
                ev: ValueWithConsumptionEv?,
                newUnit: ConsumptionEvUnit
        ): ValueWithConsumptionEv? {
            ev ?: return null

            var value = ev.value

            // The input's unit is never read, so the result depends only on the stored number and
            // newUnit; converting an already converted object applies the formula again.
            when (newUnit) {
                ConsumptionEvUnit.KWH_PER_100MI -> {
                    // Multiplying needs no zero guard, since a zero reading stays zero.
                    value *= newUnit.conversionFactor
                }
                ConsumptionEvUnit.KM_PER_KWH -> {
                    // This reciprocal unit divides the factor by the value; a zero reading takes a
                    // fixed fallback instead of dividing by zero.
                    value =
                            if (value == 0.0) {
                                8.0
                            } else {
                                newUnit.conversionFactor / value
                            }
                }
                ConsumptionEvUnit.MPKWH -> {
                    value =
                            if (value == 0.0) {
                                5.0
                            } else {
                                newUnit.conversionFactor / value
                            }
                }
                ConsumptionEvUnit.MPGE -> {
                    value =
                            if (value == 0.0) {
                                80.0
                            } else {
                                // For example a value of 25 gives 100 / (25 * factor), that is 4 /
                                // factor.
                                100.0 / (value * newUnit.conversionFactor)
                            }
                }
                else -> {
                }
            }

            return ValueWithConsumptionEv(value, ev.status, newUnit)
        }
    }
}
