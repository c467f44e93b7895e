package com.ixtatia.mm.android.common.data.valuewithunit

import com.ixtatia.mm.android.common.data.units.PressureUnit
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute.VehicleAttributeStatus

/**
 * Case class to store a number value with an attribute status and its measurement unit
 */
class ValueWithPressure(value: Number?, status: VehicleAttributeStatus?, val unit: PressureUnit) :
        ValueWithUnit(value, status) {

    companion object {

        /**
         * Utility function to convert the given value to correct expected unit.
         */
        fun convert(
            pressure: ValueWithPressure?,
            newUnit: PressureUnit
        ): ValueWithPressure? {
            // A null input gives null, not a NOT_AVAILABLE value.
            pressure ?: return null

            var value = pressure.value

            // BAR divides by its factor while PSI multiplies by its own, so each factor is
            // relative to the unchanged unit. pressure.unit is never read.
            when (newUnit) {
                PressureUnit.BAR -> {
                    value /= newUnit.conversionFactor
                }
                PressureUnit.PSI -> {
                    value *= newUnit.conversionFactor
                }
                else -> {
                }
            }

            return ValueWithPressure(value, pressure.status, newUnit)
        }
    }
}
