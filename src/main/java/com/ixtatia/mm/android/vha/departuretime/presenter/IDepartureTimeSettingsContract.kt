package com.ixtatia.mm.android.vha.departuretime.presenter

import com.ixtatia.mm.android.vha.departuretime.model.DepartureTimeProfileType
import com.ixtatia.mm.android.vha.departuretime.model.DepartureTimeSettingsViewModel

/**
 * Presenter and listener sides of one contract; results reach the view only through
 * onSettingsLoaded.
 */
interface IDepartureTimeSettingsContract {
    interface IDepartureTimeSettingsPresenter {
        fun loadDashboard()
        
        fun setProfileType(profileType: DepartureTimeProfileType)
        fun selectProfile(id: Long)

        /**
         * delete and refresh take no arguments, so they work on state the presenter holds or reads
         * back through the listener.
         */
        fun delete()
        
        fun refresh()
    }
    
    interface IDepartureTimeSettingsListener {
        fun getMinute(): Int
        fun getHour(): Int
        fun onSettingsLoaded(model: DepartureTimeSettingsViewModel)
    }
    
}
