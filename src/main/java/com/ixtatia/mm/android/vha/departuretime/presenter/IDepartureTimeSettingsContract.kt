package com.ixtatia.mm.android.vha.departuretime.presenter

import com.ixtatia.mm.android.vha.departuretime.model.DepartureTimeProfileType
import com.ixtatia.mm.android.vha.departuretime.model.DepartureTimeSettingsViewModel

/**
 * Presenter and listener sides of one contract; results reach the view only through
 * onSettingsLoaded.
 */
interface IDepartureTimeSettingsContract {
    interface IDepartureTimeSettingsPresenter {
        fun load()
        
        fun setProfileType(profileType: DepartureTimeProfileType)
        fun setSingleTime(timeInMillis: Long)

        /**
         * save and stop take no arguments, so they work on state the presenter holds or reads
         * back through the listener.
         */
        fun save()
        
        fun stop()
    }
    
    interface IDepartureTimeSettingsListener {
        fun getMinute(): Int
        fun getHour(): Int
        fun onSettingsLoaded(model: DepartureTimeSettingsViewModel)
    }
    
}
