package com.ixtatia.mm.android.status.charging.presenter

import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.EvRangeAssistStatus

internal class BatteryChargingV3PresenterCreateViewModel19(private val presenter: BatteryChargingV3Presenter) : () -> Boolean {

    override fun invoke(): Boolean {
        // False when the vehicle, status or validity flag is null or false; otherwise true only
        // for INSTANTCHARGING.
        return presenter.vehicle?.evRangeAssistStatus?.isValidAndNotNull()?.let { isValidAndNotNull ->
            if (isValidAndNotNull) {
                presenter.vehicle?.evRangeAssistStatus?.value == EvRangeAssistStatus.INSTANTCHARGING
            } else {
                false
            }
        } ?: false
    }
}
