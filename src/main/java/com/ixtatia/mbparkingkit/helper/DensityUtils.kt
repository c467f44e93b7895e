/*
 * Converts between density-independent pixels and screen pixels using the system display metrics.
 */
package com.ixtatia.mbparkingkit.helper

import android.content.res.Resources
import android.util.TypedValue

class DensityUtils {

    companion object {

        fun dpToPx(dp: Int): Int {
            // The result is truncated, not rounded: 10 dp at density 2.75 gives 27.5, so 27 px.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
        }

        fun pxToDp(px: Float): Int {
            return (px / Resources.getSystem().displayMetrics.density).toInt()
        }

    }
}
