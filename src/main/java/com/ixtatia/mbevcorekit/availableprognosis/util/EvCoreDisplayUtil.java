package com.ixtatia.mbevcorekit.availableprognosis.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts density-independent pixels to pixels for the bar graph's drawing.
 */
public final class EvCoreDisplayUtil {

    private EvCoreDisplayUtil() {
    }

    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
