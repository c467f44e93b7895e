package com.ixtatia.mm.android.common.data.valuewithunit

import com.ixtatia.mm.android.common.data.units.SpeedUnit
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute.VehicleAttributeStatus

/**
 * Case class to store a number value with an attribute status and its measurement unit
 */
class ValueWithSpeed(value: Number?, status: VehicleAttributeStatus?, val unit: SpeedUnit) :
        ValueWithUnit(value, status) {

    companion object {

        /**
         * Utility function to convert the given value to correct expected unit.
         */
        fun convert(speed: ValueWithSpeed?, newUnit: SpeedUnit): ValueWithSpeed? {
            speed ?: return null

            var value = speed.value

            // Only MILES_PER_HOUR divides by its factor. Other targets keep the number, and
            // speed.unit is never read.
            when (newUnit) {
                SpeedUnit.MILES_PER_HOUR -> {
                    value /= newUnit.conversionFactor
                }
                else -> {
                }
            }

            // Status is copied, so a NOT_AVAILABLE value stays not available after conversion.
            return ValueWithSpeed(value, speed.status, newUnit)
        }
    }
}
