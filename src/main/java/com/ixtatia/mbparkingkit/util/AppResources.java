/*
 * Holds the application context in a static field so code without a Context can load strings and
 * colors.
 */
package com.ixtatia.mbparkingkit.util;

import android.content.Context;

public class AppResources {

    public static Context context = null;
    static AppResources appResources = null;

    private AppResources() {
    }

    public static void iniAppResources(Context context) {

        // Only the first call stores a context; later calls are ignored, even with a different
        // context.
        if (appResources == null) {
            appResources = new AppResources();
            AppResources.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;

        }
    }

    /**
     * Like the string getters, this throws NullPointerException if called before iniAppResources.
     */
    public static int getColor(int colorId) {
        return context.getResources().getColor(colorId);
    }

    public static String getString(int stringId) {
        return context.getString(stringId);
    }

    public static String getString(int stringId, Object... formatArgs) {
        return context.getString(stringId, formatArgs);
    }
}
