package com.ixtatia.mm.android.settings.device;

import com.ixtatia.mm.android.settings.AppPreferences;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This device's settings as the back end knows them (the successor of DeviceSettingLegacy):
 * locale, rooted state and whether push is on, read from the current state each time.
 */
@Singleton
public class DeviceSettings {

    private final AppPreferences preferences;

    @Inject
    public DeviceSettings(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public String getLocale() {
        return Locale.getDefault().toLanguageTag();
    }

    public boolean isRooted() {
        return preferences.isDeviceRooted();
    }

    public boolean isPushEnabled() {
        return preferences.isPushNotificationsEnabled();
    }
}
