/*
 * Picks which label the doughnut chart shows from the range-assist status, the departure profile
 * and the withTime flag, checking them in a fixed priority order.
 */
package com.ixtatia.mm.android.status.charging.presenter

import com.ixtatia.mm.android.status.charging.DoughnutChartModel
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData

internal class ChargingLabel(
    private val status: DynamicVehicleData.EvRangeAssistStatus,
    private val departureProfile: DynamicVehicleData.DepartureProfileMMABE,
    private val withTime: Boolean
) {

    operator fun invoke(): DoughnutChartModel.DoughnutChartLabel {
        // The first match wins, so a VALID range-assist status outranks a set departure profile,
        // and either one outranks the end-time labels.
        return when {
            status == DynamicVehicleData.EvRangeAssistStatus.VALID ->
                DoughnutChartModel.DoughnutChartLabel.EQ_CONTINUE_DRIVING
            departureProfile != DynamicVehicleData.DepartureProfileMMABE.NO_DEPARTURE ->
                DoughnutChartModel.DoughnutChartLabel.AT_DEPARTURE_TIME
            withTime -> DoughnutChartModel.DoughnutChartLabel.BATTERY_CHARGING_END_TIME_WITH_TIME
            else -> DoughnutChartModel.DoughnutChartLabel.BATTERY_CHARGING_END_TIME_NO_DATA
        }
    }
}
