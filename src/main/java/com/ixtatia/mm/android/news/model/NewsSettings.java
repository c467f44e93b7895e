package com.ixtatia.mm.android.news.model;

/**
 * The user's choice about news notifications, as the notification prompt sets it.
 */
public class NewsSettings {

    private final boolean newsNotificationsEnabled;

    public NewsSettings(boolean newsNotificationsEnabled) {
        this.newsNotificationsEnabled = newsNotificationsEnabled;
    }

    public boolean isNewsNotificationsEnabled() {
        return newsNotificationsEnabled;
    }
}
