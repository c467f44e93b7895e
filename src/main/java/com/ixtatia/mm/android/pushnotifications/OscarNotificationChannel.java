/*
 * Lists the notification channels. Each constant's name is used as the Android channel id, and
 * each carries a string resource for the display name plus an optional one for the description.
 * CommandNotifications.createChannels registers every constant.
 */
package com.ixtatia.mm.android.pushnotifications;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.ixtatia.mm.android.R;

public enum OscarNotificationChannel {
    CONNECT_SERVICES(R.string.notification_channel_connect_services_name, R.string.notification_channel_connect_services_description),
    MERCEDES_ME_NEWS(R.string.notification_channel_mercedes_me_news_name, R.string.notification_channel_mercedes_me_news_description),
    /**
     * This is the channel NotificationSender.sendNotification always uses. It has no description
     * resource.
     */
    OTHERS(R.string.notification_channel_others_name, null);

    @StringRes
    private final int nameResId;

    @Nullable
    @StringRes
    private final Integer descriptionResId;

    OscarNotificationChannel(@StringRes int nameResId, @Nullable @StringRes Integer descriptionResId) {
        this.nameResId = nameResId;
        this.descriptionResId = descriptionResId;
    }

    @StringRes
    public int getNameResId() {
        return nameResId;
    }

    @Nullable
    @StringRes
    public Integer getDescriptionResId() {
        return descriptionResId;
    }
}
