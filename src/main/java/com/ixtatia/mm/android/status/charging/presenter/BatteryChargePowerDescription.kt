/*
 * Joins the localized charge-power heading with the power text on a second line.
 */
package com.ixtatia.mm.android.status.charging.presenter

import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.util.AppResources

internal class BatteryChargePowerDescription(private val text: BatteryChargePowerText) {

    /**
     * Empty power text still leaves the heading and colon.
     */
    operator fun invoke() = StringBuilder(AppResources.getString(R.string.VehicleStatus_Battery_Charge_Power)).append(":\n")
        .append(text()).toString()
}
