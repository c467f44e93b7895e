package com.ixtatia.mm.android.custom.view

import android.view.View

/**
 * Density-independent pixels of this view's display as pixels (rounded for whole pixels).
 */
internal fun View.toPixels(dp: Int): Int = Math.round(dp * resources.displayMetrics.density)

internal fun View.toPixels(dp: Float): Float = dp * resources.displayMetrics.density
