package com.ixtatia.mm.android.common.data.valuewithunit

import com.ixtatia.mm.android.common.data.units.TemperatureUnit
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute.VehicleAttributeStatus

/**
 * Case class to store a number value with an attribute status and its measurement unit
 */
class ValueWithTemperature(value: Number?, status: VehicleAttributeStatus?, val unit: TemperatureUnit) :
        ValueWithUnit(value, status) {

    companion object {

        /**
         * Utility function to convert the given value to correct expected unit.
         */
        fun convert(
            temperature: ValueWithTemperature?,
            newUnit: TemperatureUnit
        ): ValueWithTemperature? {
            // A null input gives null, not a NOT_AVAILABLE value.
            temperature ?: return null

            val value = when (newUnit) {
                TemperatureUnit.FAHRENHEIT -> {
                    // Scaling comes before adding 32, so a zero reading always gives exactly 32
                    // whatever the factor.
                    temperature.value * newUnit.conversionFactor + 32
                }
                else -> temperature.value
            }

            return ValueWithTemperature(value, temperature.status, newUnit)
        }
    }
}
