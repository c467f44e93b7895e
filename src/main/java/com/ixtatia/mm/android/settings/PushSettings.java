package com.ixtatia.mm.android.settings;

/**
 * What push registration needs to know: whether notifications are on at all and whether news
 * ("hot news") notifications are wanted.
 */
public class PushSettings {

    private final boolean pushNotificationsEnabled;
    private final boolean newsNotificationsEnabled;

    public PushSettings(boolean pushNotificationsEnabled, boolean newsNotificationsEnabled) {
        this.pushNotificationsEnabled = pushNotificationsEnabled;
        this.newsNotificationsEnabled = newsNotificationsEnabled;
    }

    public boolean isPushNotificationsEnabled() {
        return pushNotificationsEnabled;
    }

    public boolean isNewsNotificationsEnabled() {
        return newsNotificationsEnabled;
    }
}
