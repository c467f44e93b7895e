package com.ixtatia.mm.android.status.charging.presenter

import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.EvRangeAssistStatus

internal class BatteryChargingV3PresenterCreateViewModel18(private val presenter: BatteryChargingV3Presenter) : () -> Boolean {

    override fun invoke(): Boolean {
        // False when the vehicle, its range-assist status or the validity flag is null or false;
        // true only for DRIVE_ON_SOC_VALID or VALID.
        return presenter.vehicle?.evRangeAssistStatus?.isValidAndNotNull()?.let { isValidAndNotNull ->
            if (isValidAndNotNull) {
                presenter.vehicle?.evRangeAssistStatus?.value == EvRangeAssistStatus.DRIVE_ON_SOC_VALID
                    ||
                    presenter.vehicle?.evRangeAssistStatus?.value == EvRangeAssistStatus.VALID
            } else {
                false
            }
        } ?: false
    }
}
