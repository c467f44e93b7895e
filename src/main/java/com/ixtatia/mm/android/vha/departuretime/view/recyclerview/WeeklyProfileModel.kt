package com.ixtatia.mm.android.vha.departuretime.view.recyclerview

import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData

/**
 * Data model for [WeeklyProfileAdapter] RV items
 *
 * @param timeInMillis time of this profile
 * @param weekdays weekdays for this profile
 */
data class WeeklyProfileModel(
    val timeInMillis: Long,
    val weekdays: List<DynamicVehicleData.Weekday>
)
