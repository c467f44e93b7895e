/*
 * Draws a horizontal scale of eleven vertical ticks for 0 to 100 percent, hanging down from the
 * top edge. setValue supplies both a level to mark and a charge percentage. markerFor picks each
 * tick's height and paint from these, and onDraw draws with paints that onSizeChanged configures.
 */
package com.ixtatia.mm.android.custom.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import com.ixtatia.mm.android.R

class StateOfChargeBarHorizontal(ctx: Context, attrs: AttributeSet?) : View(ctx, attrs) {

  private val basePaint = Paint()
  private val highLightPaint = Paint()
  private val maxPaint = Paint()

  /**
   * Not set in init, so until setValue is called this 50 matches no tick and none is drawn tall.
   */
  private var level = 50
  private var baseMarkerHeight = 0
  private var highLightMarkerHeight = 0
  private var socPercent: Int = 0

  init {
    ctx.theme.obtainStyledAttributes(attrs, R.styleable.StateOfChargeBarHorizontal, 0, 0).apply {
      try {
        baseMarkerHeight =
            toPixels(getDimensionPixelSize(R.styleable.StateOfChargeBarHorizontal_base_marker_height, 5))
        highLightMarkerHeight =
            toPixels(getDimensionPixelSize(R.styleable.StateOfChargeBarHorizontal_high_light_marker_height, 8))
      } finally {
        recycle()
      }
    }
  }

  // Maps a percentage to a marker index between 0 and 10
  private fun toLevel(percent: Int): Int {
    return when {
      percent >= 100 -> 10
      percent <= 0 -> 0
      else -> percent / 10
    }
  }

  private fun initPaints() {
    basePaint.apply {
      color = ContextCompat.getColor(context, R.color.soc_basic)
      isAntiAlias = true
      style = Paint.Style.STROKE
      strokeWidth = toPixels(1f)
    }
    highLightPaint.apply {
      color = ContextCompat.getColor(context, R.color.soc_high_light)
      isAntiAlias = true
      style = Paint.Style.STROKE
      strokeWidth = toPixels(1f)
    }
    maxPaint.apply {
      color = ContextCompat.getColor(context, R.color.soc_max)
      isAntiAlias = true
      style = Paint.Style.STROKE
      strokeWidth = toPixels(2f)
    }
  }

  private fun drawMarkers(canvas: Canvas) {
    for (marker in 0..10) {
      // Ticks share width - 20 px evenly: at width 220 they fall every 20 px from x 0 to x 200,
      // leaving 20 px free on the right.
      val left = ((width - 20f) / 10) * marker
      val (lineLength, paint) = markerFor(level, marker)

      canvas.save()
      canvas.drawLine(left, 0f, left, lineLength.toFloat(), paint)
      canvas.restore()
    }
  }

  // The level marker is drawn taller; markers below the charge level use the base paint
  private fun markerFor(level: Int, marker: Int): Pair<Int, Paint> {
    return when {
      // For setValue(80, 45), tick 8 is tall in the max paint, ticks 0..3 use the base paint since
      // 45 / 10 is 4, and ticks 4..7, 9 and 10 use the highlight paint.
      level >= marker && level < marker + 1 -> Pair(highLightMarkerHeight, maxPaint)
      marker < socPercent / 10 -> Pair(baseMarkerHeight, basePaint)
      else -> Pair(baseMarkerHeight, highLightPaint)
    }
  }

  fun setValue(value: Int, socPercent: Int) {
    level = toLevel(value)
    // Stored without clamping; markerFor uses only socPercent / 10.
    this.socPercent = socPercent
    invalidate()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    drawMarkers(canvas)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    initPaints()
  }
}
