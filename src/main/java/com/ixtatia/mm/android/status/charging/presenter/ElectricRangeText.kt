/*
 * Formats the electric range in the user's distance unit, or returns null when the range is absent
 * or invalid.
 */
package com.ixtatia.mm.android.status.charging.presenter

import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance

internal class ElectricRangeText(private val presenter: BatteryChargingPresenter) {

    /**
     * Comparing with true treats a null vehicle or a null range as invalid.
     */
    operator fun invoke(): String? = if (presenter.vehicle?.electricRange?.isValid() == true) {
        presenter.measurementProvider.formatDistance(ValueWithDistance.convert(presenter.vehicle?.electricRange, presenter.unitProvider.distanceUnit), false)
    } else null
}
