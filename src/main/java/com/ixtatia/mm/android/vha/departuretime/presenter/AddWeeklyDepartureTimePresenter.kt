/*
 * Prepares the view model for adding a weekly departure time, filling unset fields from the view's
 * current hour, minute and weekday and writing the model back to the view.
 */
package com.ixtatia.mm.android.vha.departuretime.presenter

import com.ixtatia.mm.android.util.BasePresenter
import com.ixtatia.mm.android.util.TimeUtil

class AddWeeklyDepartureTimePresenter(
    listener: IAddWeeklyDepartureTimeContract.IAddWeeklyDepartureTimeListener
) : BasePresenter<IAddWeeklyDepartureTimeContract.IAddWeeklyDepartureTimeListener>(),
    IAddWeeklyDepartureTimeContract.IAddWeeklyDepartureTimePresenter {

  init {

    setView(listener)
  }

  override fun onInitialize() {

  }

  private fun computeDepartureTime(hour: Int, minute: Int): Long {

    // Rounds up to the next half hour: 14:10 gives 14:30, 14:30 stays 14:30, 14:45 gives 15:00,
    // and 23:45 wraps to 00:00.
    return if (minute <= 30) {
      TimeUtil.durationMillis(hour, 30)
    } else {
      TimeUtil.durationMillis(if (hour == 23) 0 else hour + 1, 0)
    }
  }

  /**
   * Load the Added Time for the list & Save it.
   */
  override fun initViewModel() {
    val model = view.getViewModel()

    if (model.departureTime == -1L) {
      model.isNew = true
      model.departureTime = computeDepartureTime(view.getHour(), view.getMinute())
    }

    if (model.weekdaysList.isEmpty()) {
      model.weekdaysList = intArrayOf(view.getWeekday())
      model.profileCount++

    }
    view.setViewModel(model)
  }
}
