package com.ixtatia.mm.android.settings;

import com.ixtatia.mm.android.news.model.NewsSettings;
import com.ixtatia.mm.android.news.model.PjPushHotnewsToggle;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's app-wide choices (notifications, news notifications, location access, the
 * Bluetooth/head-unit features), kept in AppPreferences.
 */
@Singleton
public class SettingsManager {

    private final AppPreferences appPreferences;

    @Inject
    public SettingsManager(AppPreferences appPreferences) {
        this.appPreferences = appPreferences;
    }

    public void setPushNotificationsEnabled(boolean enabled) {
        appPreferences.setPushNotificationsEnabled(enabled);
    }

    public boolean isPushNotificationsEnabled() {
        return appPreferences.isPushNotificationsEnabled();
    }

    /** News notifications are kept as the hot-news toggle. */
    public void setNewsSettings(NewsSettings newsSettings) {
        appPreferences.savePushHotnewsToggle(new PjPushHotnewsToggle(newsSettings.isNewsNotificationsEnabled()));
    }

    /** News notifications count as wanted only when the toggle was set on. */
    public PushSettings getPushSettings() {
        PjPushHotnewsToggle toggle = appPreferences.getPushHotnewsToggle();
        return new PushSettings(appPreferences.isPushNotificationsEnabled(), toggle.isValid() && toggle.isEnabled());
    }

    public void setNotificationPromptShown(boolean shown) {
        appPreferences.setNotificationPromptShown(shown);
    }

    public boolean isNotificationPromptShown() {
        return appPreferences.isNotificationPromptShown();
    }

    public void setCurrentLocationAllowed(boolean allowed) {
        appPreferences.setAccessCurrentLocation(allowed);
    }

    public boolean isCurrentLocationAllowed() {
        return appPreferences.isAccessCurrentLocation();
    }

    /** The user's own switch for the head-unit features; on unless the user turned it off. */
    public boolean areBluetoothFeaturesEnabledByUser() {
        return appPreferences.isBluetoothFeaturesEnabledByUser();
    }

    public void setBluetoothFeaturesEnabledByUser(boolean enabled) {
        appPreferences.setBluetoothFeaturesEnabledByUser(enabled);
    }

    /** The back end's feature toggle for the head-unit features; off until it was reported on. */
    public boolean areBluetoothFeaturesEnabledByFts() {
        return appPreferences.isBluetoothFeaturesEnabledByFts();
    }

    public void setBluetoothFeaturesEnabledByFts(boolean enabled) {
        appPreferences.setBluetoothFeaturesEnabledByFts(enabled);
    }
}
