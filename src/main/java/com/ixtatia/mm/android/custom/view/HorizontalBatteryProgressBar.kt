/*
 * A battery ProgressBar whose drawable is swapped only by replaceProgressDrawable; state is stored
 * but nothing in this class reads it. animateProgress clamps the target to 100 and animates from
 * the current progress at 10 ms per point, ignoring calls while an animation runs. setProgress
 * keeps progress at least 1.
 */
package com.ixtatia.mm.android.custom.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.Keep
import android.util.AttributeSet
import android.widget.ProgressBar

class HorizontalBatteryProgressBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

  var state: BatteryStatus = BatteryStatus.NOT_INITIALIZED

  private var animator: ObjectAnimator

  init {
    progressDrawable = resources.getDrawable(R.drawable.ic_battery_leafpage_battery_outline, null)
    animator = ObjectAnimator()
    state = BatteryStatus.NOT_INITIALIZED
  }

  private fun getAnimationDuration(oldPercentage: Int, newPercentage: Int) : Long {
    val percentage = Math.max(oldPercentage, newPercentage).toLong() - Math.min(oldPercentage, newPercentage)

    return percentage * 10L
  }

  private fun clampProgress(newValue: Int): Int {
    return if (newValue in 101..Int.MAX_VALUE) {
      100
    } else {
      newValue
    }
  }

  fun animateProgress(newProgress: Int) {
    val oldProgress = progress
    val clampedProgress = clampProgress(newProgress)

    if (!animator.isRunning) {
      // Reflection on "progress" reaches the @Keep setProgress below, so every animated value is
      // floored at 1.
      animator = ObjectAnimator.ofInt(this, "progress", oldProgress, clampedProgress)
      animator.duration = getAnimationDuration(oldProgress, clampedProgress)
      animator.start()
    }
  }

  fun replaceProgressDrawable(progressDrawable: Drawable, shouldReplace: Boolean){
    // When shouldReplace is false the call does nothing; otherwise progress = 0 lands on 1 through
    // setProgress.
    if(shouldReplace){
      this.progressDrawable = progressDrawable
      progress = 0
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
  }
}
