/*
 * Static helpers for screen layout: the navigation bar height, whether a hardware menu key exists,
 * and a process-wide navigation bar flag that starts as true and changes only through
 * setNavBarEnabled.
 */
package com.ixtatia.mm.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewConfiguration;

import com.ixtatia.mm.android.R;

public final class ScreenModeUtil {
    private static boolean navBarEnabled = true;

    private ScreenModeUtil() {
    }


    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();

        // used when the system does not provide a navigation bar height
        int fallback = resources.getDimensionPixelSize(R.dimen.fallback_navBar_height);

        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform defines no such dimension, and in that case
        // the app's fallback dimension is used.
        if (id > 0) {
            return resources.getDimensionPixelSize(id);
        }
        return fallback;
    }

    public static void setNavBarEnabled(boolean enabled) {
        navBarEnabled = enabled;
    }

    public static boolean getNavBarEnabled() {
        return navBarEnabled;
    }

    public static boolean hasMenuKey(Context context) {
        return ViewConfiguration.get(context).hasPermanentMenuKey();
    }
}
