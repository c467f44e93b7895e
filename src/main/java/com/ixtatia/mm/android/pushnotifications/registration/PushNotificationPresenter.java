package com.ixtatia.mm.android.pushnotifications.registration;

import com.ixtatia.mm.android.settings.PushSettings;
import com.ixtatia.mm.android.util.base.BaseActivity;

/**
 * Presenter of the notification prompt: passes the user's answer to the registration handler of
 * the screen's push registration, which reports back to the screen.
 */
public class PushNotificationPresenter {

    private final PushRegistrationHandler registrationHandler;
    private final PushRegistrationHandler.PushRegistrationListener listener;

    public PushNotificationPresenter(BaseActivity activity, PushRegistrationHandler.PushRegistrationListener listener) {
        this.registrationHandler = new PushRegistrationHandler(activity.pushRegistration);
        this.listener = listener;
    }

    public void updateRegistration(boolean isEnabled, PushSettings pushSettings) {
        registrationHandler.update(isEnabled, pushSettings, listener);
    }
}
