/*
 * Draws a base drawable and then centres two other drawables on top of it as bitmaps, all inside
 * an offscreen layer. Below API 28, the transparent mask bitmap is drawn with CLEAR mode, so it
 * erases from the layer instead of painting. Bounds, alpha, color filter, state, visibility and
 * padding go only to the base drawable. Level goes to the base and to transparentMaskDrawable, and
 * a level change on the mask rebuilds both bitmaps.
 */
package com.ixtatia.mm.android.custom.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build

class CutoutDrawable(
  private val drawable: Drawable,
  private val secondaryDrawable: Drawable,
  private val transparentMaskDrawable: Drawable,
  private val horizontal: Boolean = false
) : Drawable() {

  private val maskPaint = Paint()
  private var transparentMask: Bitmap? = null
  private var secondaryMask: Bitmap? = null

  init {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
      maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    maskPaint.isAntiAlias = true
    rebuildMasks()
  }

  /**
   * Rasterizes the drawable at its intrinsic size and moves its bounds to match. Both mask
   * drawables need a positive intrinsic width and height, since createBitmap rejects sizes of zero
   * or less.
   */
  private fun createMaskBitmap(maskDrawable: Drawable): Bitmap {
    val w = maskDrawable.intrinsicWidth
    val h = maskDrawable.intrinsicHeight
    val maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val maskCanvas = Canvas(maskBitmap)
    maskDrawable.setBounds(0, 0, w, h)
    maskDrawable.draw(maskCanvas)
    return maskBitmap
  }

  private fun rebuildMasks() {
    transparentMask?.recycle()
    transparentMask = createMaskBitmap(transparentMaskDrawable)

    secondaryMask = createMaskBitmap(secondaryDrawable)
  }

  override fun draw(canvas: Canvas) {
    val bounds = bounds
    // The layer keeps the CLEAR mask to this drawable's own pixels, and restore then composites
    // the layer onto the canvas.
    canvas.saveLayer(
        bounds.left.toFloat(),
        bounds.top.toFloat(),
        bounds.right.toFloat(),
        bounds.bottom.toFloat(),
        null
    )

    drawable.draw(canvas)


    // Vertical layouts push the bitmaps 16 px down and horizontal ones 14 px left. Centring uses
    // integer division, so bounds 200 wide and a 41 px bitmap give x = 79.
    val yOffset = if(horizontal) 0 else 16
    val xOffset = if(horizontal) -14 else 0
    if (secondaryMask != null) {
      val w = secondaryDrawable.intrinsicWidth
      val h = secondaryDrawable.intrinsicHeight
      canvas.drawBitmap(
          secondaryMask!!,
          ((bounds.width() - w) / 2).toFloat() + xOffset,
          ((bounds.height() - h) / 2).toFloat() + yOffset,
          null
      )
    }

    // Drawn last, so below API 28 it also erases the secondary bitmap wherever the two overlap.
    if (transparentMask != null) {
      val w = transparentMaskDrawable.intrinsicWidth
      val h = transparentMaskDrawable.intrinsicHeight
      canvas.drawBitmap(
          transparentMask!!,
          ((bounds.width() - w) / 2).toFloat() + xOffset,
          ((bounds.height() - h) / 2).toFloat() + yOffset,
          maskPaint
      )
    }

    canvas.restore()
  }

  override fun getAlpha(): Int {
    return drawable.alpha
  }

  override fun getIntrinsicHeight(): Int {
    return drawable.intrinsicHeight
  }

  override fun getIntrinsicWidth(): Int {
    return drawable.intrinsicWidth
  }

  override fun getMinimumHeight(): Int {
    return drawable.minimumHeight
  }

  override fun getMinimumWidth(): Int {
    return drawable.minimumWidth
  }

  override fun getOpacity(): Int {
    return drawable.opacity
  }

  override fun getPadding(padding: Rect): Boolean {
    return drawable.getPadding(padding)
  }

  override fun onBoundsChange(bounds: Rect) {
    // Only the base drawable follows the bounds; the bitmaps keep their intrinsic size.
    drawable.bounds = bounds
  }

  override fun onLevelChange(level: Int): Boolean {
    val changedMask = transparentMaskDrawable.setLevel(level)
    val changedPassthrough = drawable.setLevel(level)

    // Only a level change on the mask drawable reallocates the bitmaps, and secondaryDrawable
    // never receives the level.
    if (changedMask) {
      rebuildMasks()
    }

    if (changedMask || changedPassthrough) {
      invalidateSelf()
      return true
    }

    return false
  }

  override fun setAlpha(alpha: Int) {
    drawable.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    drawable.colorFilter = colorFilter
  }

  override fun setState(stateSet: IntArray): Boolean {
    return drawable.setState(stateSet)
  }

  override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
    return drawable.setVisible(visible, restart)
  }
}
