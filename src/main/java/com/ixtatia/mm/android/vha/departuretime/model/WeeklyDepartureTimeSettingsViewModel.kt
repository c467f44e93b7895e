/*
 * Mutable weekly departure settings, where listValues maps a Long departure key to its weekdays. A
 * data-class copy shares that same map and its lists.
 */
package com.ixtatia.mm.android.vha.departuretime.model

import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData

data class WeeklyDepartureTimeSettingsViewModel(
    var isDataChanged: Boolean = false,
    var isMaxCountReached: Boolean = false,
    var profilesCount: Int = 0,
    var listValues : MutableMap<Long, MutableList<DynamicVehicleData.Weekday>> = mutableMapOf<Long, MutableList<DynamicVehicleData.Weekday>>(),
    var isSpinning: Boolean = false

)
