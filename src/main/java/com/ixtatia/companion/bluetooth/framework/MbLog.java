package com.ixtatia.companion.bluetooth.framework;

import android.util.Log;

/**
 * The library's log: writes to the platform log while logging is on, and appends every line to
 * the shared {@link Logger} so a debug screen can show it.
 */
public final class MbLog {

    private static boolean loggable = false;

    private MbLog() {
    }

    public static void setLoggable(boolean isLoggable) {
        loggable = isLoggable;
    }

    public static boolean isLoggable() {
        return loggable;
    }

    public static void d(String tag, String message) {
        if (loggable) {
            Log.d(tag, String.valueOf(message));
        }
        Logger.getInstance().addLog(tag, "D", message);
    }

    public static void e(String tag, String message) {
        if (loggable) {
            Log.e(tag, String.valueOf(message));
        }
        Logger.getInstance().addLog(tag, "E", message);
    }

    public static void e(String tag, String message, Throwable error) {
        if (loggable) {
            Log.e(tag, String.valueOf(message), error);
        }
        Logger.getInstance().addLog(tag, "E", message + (error == null ? "" : " " + error));
    }
}
