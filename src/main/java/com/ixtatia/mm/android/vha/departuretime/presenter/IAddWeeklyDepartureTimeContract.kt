package com.ixtatia.mm.android.vha.departuretime.presenter

import com.ixtatia.mm.android.vha.departuretime.model.AddWeeklyDepartureTimeViewModel

/**
 * Presenter and listener sides of one contract; the listener holds the view model and supplies
 * hour, minute and weekday.
 */
interface IAddWeeklyDepartureTimeContract {
    interface IAddWeeklyDepartureTimePresenter {
        fun initViewModel()
    }
    
    interface IAddWeeklyDepartureTimeListener {
        fun setViewModel(model: AddWeeklyDepartureTimeViewModel)
        fun getViewModel(): AddWeeklyDepartureTimeViewModel
        fun getHour(): Int
        fun getWeekday(): Int
        fun getMinute(): Int
    }
}
