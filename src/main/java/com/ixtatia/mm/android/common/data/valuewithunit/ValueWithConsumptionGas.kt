/*
 * Converts a gas consumption reading into a requested ConsumptionGasUnit by building a new object
 * with the original status, leaving the input unchanged.
 */
package com.ixtatia.mm.android.common.data.valuewithunit

import com.ixtatia.mm.android.common.data.units.ConsumptionGasUnit
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute.VehicleAttributeStatus

/**
 * Case class to store a number value with an attribute status and its measurement unit
 */
class ValueWithConsumptionGas(value: Number?, status: VehicleAttributeStatus?, val unit: ConsumptionGasUnit) :
        ValueWithUnit(value, status) {

    companion object {

        /**
         * Utility function to convert the given value to correct expected unit.
         */
        fun convert(
                gas: ValueWithConsumptionGas?,
                newUnit: ConsumptionGasUnit
        ): ValueWithConsumptionGas? {
            gas ?: return null

            var value = gas.value

            // Only the two reciprocal units change the number; any other target keeps it as is,
            // and the input's own unit is never consulted.
            when (newUnit) {
                ConsumptionGasUnit.MPKG -> {
                    // A zero reading maps to a fixed fallback, avoiding a division by zero that
                    // would otherwise give infinity.
                    value =
                            if (value == 0.0) {
                                10.0
                            } else {
                                // For example a value of 4 gives factor / 4.
                                newUnit.conversionFactor / value
                            }
                }
                ConsumptionGasUnit.KM_PER_KG -> {
                    value =
                            if (value == 0.0) {
                                100.0
                            } else {
                                newUnit.conversionFactor / value
                            }
                }
                else -> {
                }
            }

            return ValueWithConsumptionGas(value, gas.status, newUnit)
        }
    }
}
