/*
 * Draws a vertical scale of nine horizontal tick lines, one per ten percent, with the tick for the
 * current charge level drawn longer and in a highlight paint. The level comes first from the
 * levels layout attribute and later from setValue, which reduces it to 0..9 and triggers a redraw.
 * Paints are set up in onSizeChanged and used by onDraw.
 */
package com.ixtatia.mm.android.custom.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import com.ixtatia.mm.android.R

class StateOfChargeBar(ctx: Context, attrs: AttributeSet?) : View(ctx, attrs) {

  private val basePaint = Paint()
  private val highLightPaint = Paint()

  private var level = 50
  private var baseMarkerLength = 0
  private var highLightMarkerLength = 0

  init {
    ctx.theme.obtainStyledAttributes(attrs, R.styleable.StateOfChargeBar, 0, 0).apply {
      try {
        // Without the attribute the level is 0, which matches none of the ticks 1..9, so nothing
        // is highlighted.
        level = toLevel(getInteger(R.styleable.StateOfChargeBar_levels, 0))
        baseMarkerLength = getDimensionPixelSize(R.styleable.StateOfChargeBar_base_marker_length, 20)
        highLightMarkerLength = getDimensionPixelSize(R.styleable.StateOfChargeBar_high_light_marker_length, 30)
      } finally {
        recycle()
      }
    }
  }

  // Maps a percentage to a marker index between 0 and 9
  private fun toLevel(percent: Int): Int {
    return when {
      percent >= 100 -> 9
      percent < 0 -> 0
      else -> percent / 10
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    drawMarkers(canvas)
  }

  private fun drawMarkers(canvas: Canvas) {
    for (marker in 1..9) {
      val (lineLength, paint) = markerFor(level, marker)

      canvas.save()
      // Ticks step by height / 10 in integer pixels, counted up from the bottom: height 205 gives
      // a step of 20, putting tick 1 at y 185 and tick 9 at y 25.
      canvas.drawLine(0f, height.toFloat() - ((height / 10) * marker),
              lineLength.toFloat(), height.toFloat() - ((height / 10) * marker), paint)
      canvas.restore()
    }
  }

  // The marker matching the current level is drawn longer and highlighted
  private fun markerFor(level: Int, marker: Int): Pair<Int, Paint> {
    return when {
      // For integers this is the same as level == marker.
      level >= marker && level < marker + 1 -> Pair(highLightMarkerLength, highLightPaint)
      else -> Pair(baseMarkerLength, basePaint)
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    initPaints()
  }

  private fun initPaints() {
    basePaint.apply {
      color = ContextCompat.getColor(context, R.color.soc_basic)
      isAntiAlias = true
      style = Paint.Style.STROKE
      // Stroke widths scale with screen density: 1 dp for plain ticks and 2 dp for the highlighted
      // one.
      strokeWidth = resources.displayMetrics.density * 1
    }
    highLightPaint.apply {
      color = ContextCompat.getColor(context, R.color.soc_high_light)
      isAntiAlias = true
      style = Paint.Style.STROKE
      strokeWidth = resources.displayMetrics.density * 2
    }
  }

  fun setValue(value: Int) {
    // For example, 47 becomes level 4, which highlights the fourth tick from the bottom.
    level = toLevel(value)
    invalidate()
  }
}
