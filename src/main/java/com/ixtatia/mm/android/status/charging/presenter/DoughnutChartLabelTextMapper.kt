/*
 * Maps each doughnut chart label kind to its localized text from the app's string resources, and
 * invoking the object does the same as toLabelText. Only the end-time label reads live data: the
 * presenter's vehicle end-of-charge time, formatted by the presenter.
 */
package com.ixtatia.mm.android.status.charging.presenter

import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.status.charging.DoughnutChartModel
import com.ixtatia.mm.android.util.AppResources

internal class DoughnutChartLabelTextMapper(
        private val presenter: BatteryChargingPresenter) : (DoughnutChartModel.DoughnutChartLabel) -> String {

    fun toLabelText(doughnutChartLabel: DoughnutChartModel.DoughnutChartLabel): String {
        return when (doughnutChartLabel) {
            DoughnutChartModel.DoughnutChartLabel.EQ_CONTINUE_DRIVING -> AppResources.getString(R.string.EQ_Continue_Driving)
            DoughnutChartModel.DoughnutChartLabel.BATTERY_CHARGING_END_TIME_WITH_TIME -> {
                // The time is read from the presenter at call time, so a missing vehicle or end
                // time reaches formatTimeFromMidnight as null.
                AppResources.getFormattedString(R.string.VehicleStatus_Battery_Charge_End_Time, presenter.formatTimeFromMidnight(presenter.vehicle?.aggregatedEndOfChargeTime?.value))
            }
            // Same end-time template as above, but filled with the no-time placeholder.
            DoughnutChartModel.DoughnutChartLabel.BATTERY_CHARGING_END_TIME_NO_DATA -> {
                AppResources.getFormattedString(R.string.VehicleStatus_Battery_Charge_End_Time, AppResources.getString(R.string.Global_NoTime))
            }
            DoughnutChartModel.DoughnutChartLabel.AT_DEPARTURE_TIME -> AppResources.getString(R.string.VehicleStatus_At_Departuretime)

            // Current status and journey continues share one label, and any other label kind falls
            // back to the no-data text.
            DoughnutChartModel.DoughnutChartLabel.CURRENT_STATUS, DoughnutChartModel.DoughnutChartLabel.JOURNEY_CONTINUES -> AppResources.getString(R.string.VehicleStatus_Battery_Current_Status)
            else -> AppResources.getString(R.string.Global_NoData)
        }
    }

    override fun invoke(doughnutChartLabel: DoughnutChartModel.DoughnutChartLabel): String = toLabelText(doughnutChartLabel)
}
