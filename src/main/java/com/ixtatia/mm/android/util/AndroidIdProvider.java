/*
 * Reads the device's Settings.Secure.ANDROID_ID through the given context's content resolver,
 * fresh on every call with nothing cached.
 */
package com.ixtatia.mm.android.util;

import android.content.Context;
import android.provider.Settings;

public class AndroidIdProvider {
    private final Context context;

    public AndroidIdProvider( Context context ) {
        this.context = context;
    }

    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
