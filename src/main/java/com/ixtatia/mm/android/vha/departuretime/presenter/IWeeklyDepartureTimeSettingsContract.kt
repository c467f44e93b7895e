/*
 * Pairs a presenter that loads, edits, removes and saves weekly departure profiles, each keyed by
 * a Long id, with a listener that receives the loaded view model.
 */
package com.ixtatia.mm.android.vha.departuretime.presenter

import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData
import com.ixtatia.mm.android.vha.departuretime.model.WeeklyDepartureTimeSettingsViewModel

interface IWeeklyDepartureTimeSettingsContract {
    interface IWeeklyDepartureTimeSettingsPresenter {
        fun load()
        fun stop()
        fun removeProfile(id: Long)
        /**
         * Unlike setWeekdays, this also passes a departure time along with the weekdays.
         */
        fun updateProfileDays(id: Long, departureTime: Long, weekdays: List<DynamicVehicleData.Weekday>)
        fun setWeekdays(id: Long, weekdays: List<DynamicVehicleData.Weekday>)

        fun save()
    }
    
    interface IWeeklyDepartureTimeSettingsListener {
        fun onWeeklySettingsLoaded(model: WeeklyDepartureTimeSettingsViewModel)
        
    }
    
}
