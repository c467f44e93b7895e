/*
 * Builds a doughnut chart model on each invocation, always labelled as the current status, from
 * the percent, range text and warning flag fixed at construction.
 */
package com.ixtatia.mm.android.status.charging.presenter

import com.ixtatia.mm.android.status.charging.DoughnutChartModel

internal class ChargeModelBuilder(
    private val labelTextMapper: DoughnutChartLabelTextMapper,
    private val percent: Int,
    private val electricRangeTextProvider: ElectricRangeText,
    private val warning: Boolean
) : () -> DoughnutChartModel {

    override fun invoke(): DoughnutChartModel = buildChargeModel()

    private fun buildChargeModel(): DoughnutChartModel {
        return DoughnutChartModel().apply {
            doughnutChartLabel = labelTextMapper.toLabelText(DoughnutChartModel.DoughnutChartLabel.CURRENT_STATUS)
            // Inside apply a bare percent would mean the model's own property, so the qualified
            // receiver is needed to read the constructor value.
            percent = this@ChargeModelBuilder.percent
            distanceString = electricRangeTextProvider()
            isWarning = warning
        }
    }
}
