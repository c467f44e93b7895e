/*
 * Wraps one private SharedPreferences file in a lazily created singleton. getInstance first
 * initializes the app context provider and then opens the file with its context. Reads return the
 * given default when a key is absent. Writes are queued through apply.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's own settings (simulator head unit, escaping of special characters), kept in the
 * app's private shared preferences.
 */
public class PreferenceStore {

    static final String PREFERENCES_NAME = "companion_bluetooth_preferences";

    private static PreferenceStore instance;

    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            // This must run before getContext, so that the provider has a context to return.
            AppContextProvider.initialize();
            instance = new PreferenceStore(AppContextProvider.getContext());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but the value is visible to getBoolean at once.
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Forgets the instance (a new context, e.g. in tests). */
    static synchronized void reset() {
        // The next getInstance opens the file again with whatever context the provider holds then.
        instance = null;
    }
}
