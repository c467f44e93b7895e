/*
 * Mutable state for departure-time settings: the chosen profile type, a single departure time in
 * milliseconds, and spinning flags for the single and weekly sections.
 */
package com.ixtatia.mm.android.vha.departuretime.model

import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData

data class DepartureTimeSettingsViewModel(
    var isDataChanged: Boolean = false,
    var type: DepartureTimeProfileType = DepartureTimeProfileType.NONE,
    var isWeeklyVisible: Boolean = false,
    var singleTimeInMillis: Long = 0,
    var isSingleSpinning: Boolean = false,
    var isWeeklySpinning: Boolean = false,
    var hasWeeklyProfile: Boolean = false
) {

    /**
     * Maps the passed-in type, not the stored type field, onto the vehicle data profile. Because
     * the when is exhaustive, adding an enum constant stops compilation until a branch is added
     * here.
     */
    fun toDepartureProfileMMABE(type: DepartureTimeProfileType): DynamicVehicleData.DepartureProfileMMABE {
        return when(type) {
            DepartureTimeProfileType.NONE -> DynamicVehicleData.DepartureProfileMMABE.NO_DEPARTURE
            DepartureTimeProfileType.SINGLE -> DynamicVehicleData.DepartureProfileMMABE.SINGLE_DEPARTURE
            DepartureTimeProfileType.WEEKLY -> DynamicVehicleData.DepartureProfileMMABE.WEEKLY_DEPARTURE
        }
    }
}
