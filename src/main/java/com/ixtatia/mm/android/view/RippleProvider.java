/*
 * Gives views a touch ripple background, taken either from the theme's selectableItemBackground or
 * from a given drawable resource. On API 21 and later it also adds a touch listener that moves the
 * drawable's hotspot to the touch point. removeRipple clears both the background and the listener.
 */
package com.ixtatia.mm.android.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ixtatia.mm.android.OscarApplication;

public class RippleProvider {

    public static void applyDefaultRipple(View view) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true, the drawable's resource id ends up in
        // typedValue.resourceId.
        OscarApplication.getInstance().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        applyRipple(view, typedValue.resourceId);
    }

    public static void applyRipple(View view, int rippleResId) {
        view.setBackgroundResource(rippleResId);
        
        // post-API 21, the ripple drawable has support for the hotspot position. We apply a touch
        // listener which tells the drawable where to draw
        if (Build.VERSION.SDK_INT >= 21) {
            // This replaces any touch listener the view already had.
            view.setOnTouchListener(new HotspotOnTouchListener());
        }
    }

    public static void removeRipple(View view) {
        // A resource id of 0 removes the background.
        view.setBackgroundResource(0);
        view.setOnTouchListener(null);
    }

    public static class HotspotOnTouchListener implements View.OnTouchListener {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // This needs a non-null background. removeRipple clears the listener and the
            // background together, which keeps that true.
            v.getBackground().setHotspot(event.getX(), event.getY());
            // Returning false leaves the event unconsumed, so the view's own press and click
            // handling still runs.
            return false;
        }
    }
}
