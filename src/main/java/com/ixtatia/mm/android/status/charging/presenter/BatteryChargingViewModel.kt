/*
 * Holds the display state for a battery charging screen as one mutable data class in which every
 * field has a default, so callers can build an empty instance and fill in fields later. Raw values
 * such as departure time sit beside formatted labels, and boolean flags sit beside the values they
 * describe.
 */
package com.ixtatia.mm.android.status.charging.presenter

import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.custom.view.BatteryStatus
import com.ixtatia.mm.android.status.charging.DoughnutChartModel
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData

/**
 * Every property is a var, and equals, hashCode and copy use all of them, so changing a field
 * after storing the instance in a hash-based collection changes its hash. Copy shares both
 * DoughnutChartModel instances rather than duplicating them. The default label color is read from
 * AppResources whenever an instance is built without that argument.
 */
data class BatteryChargingViewModel(
        var isDepartureTimeUpdating: Boolean = false,
        var isMaxSocUpdating: Boolean = false,
        var chargingSettingsLeafpageUrl: String = "",
        var batteryChargingLabel: String = "",
        var batteryChargingLabelColor: Int = AppResources.getColor(R.color.white),
        var batteryResource: Int = 0,
        var batteryStatus: BatteryStatus = BatteryStatus.CHARGE_CABLE_UNPLUGGED,
        var maxSocPercentage: Int = 0,
        var isMaxSocValid: Boolean = false,
        var vin: String = "",
        var departureTimeLabelByDepartureProfile: String = "",
        var departureTimeLabel: String = "",
        var leftDoughnutChart: DoughnutChartModel = DoughnutChartModel(),
        var criticalStateOfSoc: Boolean = false,
        var rightDoughnutChart: DoughnutChartModel = DoughnutChartModel(),
        var evRangeAssistDriveOnTime: String = "",
        var evRangeAssistStatusValue: DynamicVehicleData.EvRangeAssistStatus? = DynamicVehicleData.EvRangeAssistStatus.IGNORE,
        var departureTimeByDepartureProfile: String = "",
        var departureTime: String = "",
        var currentStatusPercent: Int = 0,
        var currentStatusDistance: String? = "",
        var departureProfileMMABE: DynamicVehicleData.DepartureProfileMMABE? = DynamicVehicleData.DepartureProfileMMABE.NO_DEPARTURE,
        var isDepartureStatusVisible: Boolean = false,
        var isDepartureTimeVisible: Boolean = false,
        var departureStatusLabel: String = "",
        var isBatterChargingPowerValid: Boolean = false,
        var batteryChargingPower: String = "",
        var departureStatusPercent: Int? = 0,
        var departureStatusDistance: String? = "",
        var departureTimeSPASettingsURL: String? = ""
)
