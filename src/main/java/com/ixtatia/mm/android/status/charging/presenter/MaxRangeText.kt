/*
 * Formats the vehicle's maximum range in the user's distance unit, falling back to the localized
 * no-data text.
 */
package com.ixtatia.mm.android.status.charging.presenter

import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance
import com.ixtatia.mm.android.util.AppResources

internal class MaxRangeText(private val presenter: BatteryChargingPresenter) {

    operator fun invoke(): String? {
        // Unlike ElectricRangeText, an absent or invalid range gives text here rather than null.
        return if (presenter.vehicle?.maxRange?.isValid() == true) {
            presenter.measurementProvider.formatDistance(ValueWithDistance.convert(presenter.vehicle?.maxRange, presenter.unitProvider.distanceUnit), false)
        } else AppResources.getString(R.string.Global_NoData)
    }
}
