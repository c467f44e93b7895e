/*
 * Builds a range assist doughnut chart model on each invocation, with the label taken from the
 * charging label provider and mapped to text. Percent and distance depend on whether the range
 * assist status is VALID.
 */
package com.ixtatia.mm.android.status.charging.presenter

import com.ixtatia.mm.android.status.charging.DoughnutChartModel
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData

internal class RangeAssistModelBuilder(
    private val labelTextMapper: DoughnutChartLabelTextMapper,
    private val chargingLabelProvider: ChargingLabel,
    private val evRangeAssistStatus: DynamicVehicleData.EvRangeAssistStatus?,
    private val driveOnSocProvider: DriveOnSocValue,
    private val percent: Int?,
    private val maxRangeTextProvider: MaxRangeText,
    private val warning: Boolean
) : () -> DoughnutChartModel {
    override fun invoke(): DoughnutChartModel = buildRangeAssistModel()

    private fun buildRangeAssistModel(): DoughnutChartModel {
        return DoughnutChartModel().apply {
            doughnutChartLabel = labelTextMapper.toLabelText(chargingLabelProvider())
            // When the status is VALID, the drive-on value is shown and the distance is blank. Any
            // other status, null included, uses the stored percent, which may be null, and the max
            // range text.
            percent = if (evRangeAssistStatus == DynamicVehicleData.EvRangeAssistStatus.VALID) {
                driveOnSocProvider()
            } else {
                this@RangeAssistModelBuilder.percent
            }
            distanceString = if (evRangeAssistStatus == DynamicVehicleData.EvRangeAssistStatus.VALID) {
                ""
            } else {
                maxRangeTextProvider()
            }
            isWarning = warning
        }
    }
}
