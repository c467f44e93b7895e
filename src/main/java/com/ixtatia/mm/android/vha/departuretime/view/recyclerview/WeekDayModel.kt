package com.ixtatia.mm.android.vha.departuretime.view.recyclerview

import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData

/**
 * Data model for [WeekDaysAdapter] RV items
 *
 * @param dayName name of the week day. See [DynamicVehicleData.Weekday]
 */
data class WeekDayModel(var isChecked: Boolean, val dayName: DynamicVehicleData.Weekday)
