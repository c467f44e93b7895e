/*
 * Shows a battery level as a ProgressBar whose progress drawable is chosen by the BatteryStatus in
 * state, and assigning a different status swaps the drawable and resets progress. animateProgress
 * clamps the target and runs an ObjectAnimator that drives the overridden setProgress. That
 * override keeps progress at least 1 and, when the show_critical_level attribute is set, swaps in
 * a low-charge drawable while the status is END_OF_CHARGE. Each swap reloads the drawable from
 * resources.
 */
package com.ixtatia.mm.android.custom.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.Keep
import android.util.AttributeSet
import android.widget.ProgressBar

class BatteryProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

  /**
   * Null until the first state assignment, so the assignment in init always loads a drawable.
   */
  private var lastDrawnState: BatteryStatus? = null

  var state: BatteryStatus = BatteryStatus.CHARGE_CABLE_UNPLUGGED
    set(value) {
      // Assigning the current status again keeps both the drawable and the progress; progress = 0
      // goes through setProgress and lands on 1.
      if(lastDrawnState!=value) {
        progressDrawable = getDrawableForStatus(value)
        progress = 0

      }
      field = value
      lastDrawnState = value
    }


  private var criticalLevelEnabled = false

  private fun getDrawableForStatus(state: BatteryStatus): Drawable {
    return when (state) {
      BatteryStatus.VEHICLE_CHARGING -> {
        val backgroundProgressBar =
            resources.getDrawable(R.drawable.state_vehicle_charging, null)
        val mask = resources.getDrawable(R.drawable.ic_lightning, null)
        val outline = resources.getDrawable(R.drawable.ic_lightning_animation_outline, null)

        CutoutDrawable(backgroundProgressBar, mask, outline)
      }

      BatteryStatus.CHARGE_BREAK -> {
        resources.getDrawable(R.drawable.state_charge_break, null)
      }

      BatteryStatus.CHARGE_CABLE_UNPLUGGED -> {
        resources.getDrawable(R.drawable.state_charge_cable_unplugged, null)
      }

      BatteryStatus.CHARGE_FAILURE -> {
        resources.getDrawable(R.drawable.state_charge_failure, null)
      }

      else -> {
        resources.getDrawable(R.drawable.state_end_of_charge, null)
      }
    }
  }

  /**
   * Acts only in END_OF_CHARGE: a value from 0 to 9 loads state_charge_low and anything higher
   * loads state_end_of_charge, so 9 gives low and 10 gives end of charge.
   */
  private fun applyCriticalLevelDrawable(value: Int) {
    when (state) {
      BatteryStatus.END_OF_CHARGE -> {
        var rdrawable = R.drawable.state_end_of_charge
        if (value >= 0 && value <= 9) {
          rdrawable = R.drawable.state_charge_low
        }
        progressDrawable = resources.getDrawable(rdrawable, null)
      }
      else -> {}
    }
  }

  private fun setShowCriticalLevel(value: Boolean) {
    this.criticalLevelEnabled = value
    if (value) {
      applyCriticalLevelDrawable(progress)
    }
  }

  private var animator: ObjectAnimator

  init {
    progressDrawable = resources.getDrawable(R.drawable.state_end_of_charge, null)
    animator = ObjectAnimator()
    // Replaces the drawable loaded just above, because lastDrawnState is still null at this point.
    state = BatteryStatus.CHARGE_CABLE_UNPLUGGED
    val a = context.theme.obtainStyledAttributes(
        attrs,
        R.styleable.BatteryProgressBar,
        0,
        0
    )

    try {
      setShowCriticalLevel(a.getBoolean(R.styleable.BatteryProgressBar_show_critical_level, false))
    } finally {
      a.recycle()
    }
  }

  fun getAnimationDuration(oldPercentage: Int, newPercentage: Int) : Long {
    // The subtraction is done in Long so it cannot overflow Int, and the duration is 10 ms per
    // point, so 20 to 75 gives 550 ms.
    val percentage = Math.max(oldPercentage, newPercentage).toLong() - Math.min(oldPercentage, newPercentage)

    return percentage * 10L
  }

  fun animateProgress(newProgress: Int) {
    val oldProgress = progress
    val clampedProgress = clampProgress(newProgress)

    // A request made while an animation is running is dropped, not queued.
    if (!animator.isRunning) {
      // ObjectAnimator sets "progress" by reflection through setProgress, which is why that
      // override carries @Keep.
      animator = ObjectAnimator.ofInt(this, "progress", oldProgress, clampedProgress)
      animator.duration = getAnimationDuration(oldProgress, clampedProgress)
      animator.start()
    }
  }

  /**
   * Clamp values above 100 to 100.
   */
  fun clampProgress(newValue: Int): Int {
    // Only the upper bound is clamped: 150 gives 100, while -5 passes through and setProgress
    // turns it into 1.
    return if (newValue in 101..Int.MAX_VALUE) {
      100
    } else {
      newValue
    }
  }

  @Keep
  override fun setProgress(progress: Int) {
    // A progress of 0 or less is raised to 1.
    val newValue = if (progress > 0) {
      progress
    } else {
      1
    }

    super.setProgress(newValue)
    if (criticalLevelEnabled) {
      applyCriticalLevelDrawable(newValue)
    }
  }
}
