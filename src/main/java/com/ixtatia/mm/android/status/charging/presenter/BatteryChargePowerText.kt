/*
 * Formats the vehicle's charging power as a one-decimal number followed by the localized kilowatt
 * abbreviation.
 */
package com.ixtatia.mm.android.status.charging.presenter

import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.util.AppResources
import java.util.Locale

internal class BatteryChargePowerText(private val presenter: BatteryChargingPresenter) {

    /**
     * A missing vehicle, attribute or value yields an empty string; 11.04 becomes 11.0, with the
     * locale's decimal separator.
     */
    operator fun invoke(): String = presenter.vehicle?.batteryChargingPower?.value?.let { power ->
        StringBuilder()
            .append(String.format(Locale.getDefault(), "%.1f", power))
            .append(" ")
            .append(AppResources.getString(R.string.Units_Abbreviation_kW)).toString()
    } ?: ""
}
