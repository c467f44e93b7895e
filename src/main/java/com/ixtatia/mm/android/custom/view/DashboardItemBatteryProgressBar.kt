/*
 * Shows a battery level in a dashboard item. It picks the progress drawable from the BatteryStatus
 * assigned to state and resets progress whenever the status changes. Progress is floored at 0, and
 * an Int setAlpha fades only the progress drawable.
 */
package com.ixtatia.mm.android.custom.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.Keep
import android.util.AttributeSet
import android.widget.ProgressBar

class DashboardItemBatteryProgressBar @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

  var state: BatteryStatus = BatteryStatus.END_OF_CHARGE
    set(value) {
      if (currentState != value) {
        progressDrawable = getDrawableForStatus(value)
        // Goes through setProgress and stays 0.
        progress = 0
      }
      field = value
      currentState = value
    }

  private var currentState = BatteryStatus.END_OF_CHARGE

  init {
    progressDrawable = resources.getDrawable(R.drawable.state_vehicle_end_of_charge_dashboard_horizontal, null)
    // currentState already starts as END_OF_CHARGE, so this assignment swaps nothing and keeps the
    // drawable loaded on the previous line.
    state = BatteryStatus.END_OF_CHARGE
    val a = context.theme.obtainStyledAttributes(
      attrs,
      R.styleable.BatteryProgressBar,
      0,
      0
    )

    a.recycle()
  }

  private fun getDrawableForStatus(state: BatteryStatus): Drawable {
    // NOT_INITIALIZED and END_OF_CHARGE both fall to the else branch.
    return when (state) {
      BatteryStatus.VEHICLE_CHARGING -> {
        resources.getDrawable(R.drawable.ic_dashboard_battery_charging, null)
      }
      BatteryStatus.CHARGE_BREAK -> {
        resources.getDrawable(R.drawable.ic_dashboard_battery_charging_break, null)
      }

      BatteryStatus.CHARGE_CABLE_UNPLUGGED -> {
        resources.getDrawable(R.drawable.state_charge_cable_unplugged_dashboard_horizontal, null)
      }

      BatteryStatus.CHARGE_FAILURE -> {
        resources.getDrawable(R.drawable.ic_dashboard_battery_error, null)
      }

      else -> {
        resources.getDrawable(R.drawable.state_vehicle_end_of_charge_dashboard_horizontal, null)
      }
    }
  }

  @Keep
  fun setAlpha(value: Int) {
    // An Int overload beside View.setAlpha(Float) that sets the drawable's alpha, from 0 to 255,
    // rather than the whole view's alpha.
    progressDrawable.alpha = value
  }

  @Keep
  override fun setProgress(progress: Int) {
    // A negative progress is raised to 0.
    val newValue = if (progress > 0) {
      progress
    } else {
      0
    }

    super.setProgress(newValue)
  }


}
