package com.ixtatia.mm.android.util;

import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.settings.AppPreferences;

import javax.inject.Inject;

/**
 * Switches push notifications on for the user and keeps the device's push tags current.
 */
public class PushNotificationHelper {

    private final AppPreferences appPreferences;
    private final PushRegistration pushRegistration;

    @Inject
    public PushNotificationHelper(AppPreferences appPreferences, PushRegistration pushRegistration) {
        this.appPreferences = appPreferences;
        this.pushRegistration = pushRegistration;
    }

    /**
     * Stores the choice and starts the push service, whose registration
     * then sends the device and its tags to the back end.
     */
    public void enablePushNotifications() {
        appPreferences.setPushNotificationsEnabled(true);
        pushRegistration.startPush();
    }

    /**
     * Sends the news tags again for the current settings, once a registration completed.
     */
    public void refresh() {
        pushRegistration.refreshNewsTags();
    }
}
