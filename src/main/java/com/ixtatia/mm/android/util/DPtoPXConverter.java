/*
 * Instance conversions use the display metrics given at construction, while the static one reads
 * them from the context's resources on each call; all three pass through convert, which scales dp
 * by the display density.
 */
package com.ixtatia.mm.android.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts density-independent pixels to pixels of the given display, rounded to the nearest
 * pixel.
 */
public class DPtoPXConverter {

    private final DisplayMetrics displayMetrics;

    public DPtoPXConverter(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public int dpToPx(float dp) {
        return convert(dp, displayMetrics);
    }

    public int toPx(int dp) {
        return convert(dp, displayMetrics);
    }

    public static int dpToPx(int dp, Context context) {
        return convert(dp, context.getResources().getDisplayMetrics());
    }

    private static int convert(float dp, DisplayMetrics metrics) {
        // For example, 3 dp at density 1.5 gives 4.5, which rounds to 5 px.
        return Math.round(dp * metrics.density);
    }
}
