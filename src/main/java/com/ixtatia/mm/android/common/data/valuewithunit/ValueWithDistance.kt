/*
 * Converts a distance reading into a requested DistanceUnit, keeping its status and returning null
 * for a null input.
 */
package com.ixtatia.mm.android.common.data.valuewithunit

import com.ixtatia.mm.android.common.data.units.DistanceUnit
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute.VehicleAttributeStatus

/**
 * Case class to store a number value with an attribute status and its measurement unit
 */
class ValueWithDistance(value: Number?, status: VehicleAttributeStatus?, val unit: DistanceUnit) :
        ValueWithUnit(value, status) {

    companion object {

        fun convert(distance: ValueWithDistance?, newUnit: DistanceUnit): ValueWithDistance? {
            distance ?: return null

            var value = distance.value
            when (newUnit) {
                // Only MILES rescales, dividing by the unit's factor, so 100 with a factor of 2
                // becomes 50; other units keep the number and just relabel it.
                DistanceUnit.MILES -> value /= newUnit.conversionFactor
                else -> {
                }
            }

            return ValueWithDistance(value, distance.status, newUnit)
        }
    }
}
