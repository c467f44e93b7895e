/*
 * Holds the mutable display values for a charging doughnut chart (label text, optional percent and
 * distance text, warning flag) plus the enum of label kinds.
 */
package com.ixtatia.mm.android.status.charging

data class DoughnutChartModel(
    var doughnutChartLabel: String = "",
    var percent: Int? = null,
    var distanceString: String? = "",
    var isWarning: Boolean = false
) {

    enum class DoughnutChartLabel {
        NONE,
        JOURNEY_CONTINUES,
        AT_DEPARTURE_TIME,
        BATTERY_CHARGING_END_TIME_NO_DATA,
        BATTERY_CHARGING_END_TIME_WITH_TIME,
        EQ_CONTINUE_DRIVING,
        CURRENT_STATUS
    }
}
