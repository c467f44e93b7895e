package com.ixtatia.mm.android.dashboard.util;

import android.graphics.Color;

/**
 * Colour fading for the dashboard texts: the same colour with another alpha (0 clear, 255 opaque).
 */
public final class Fader {

    private Fader() {
    }

    public static int withAlpha(int color, int alpha) {
        int clamped = Math.max(0, Math.min(255, alpha));
        return Color.argb(clamped, Color.red(color), Color.green(color), Color.blue(color));
    }
}
