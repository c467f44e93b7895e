package com.ixtatia.mm.android.pushnotifications.registration;

import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.settings.PushSettings;

import org.pmw.tinylog.Logger;

import rx.Subscription;

/**
 * Brings the device's push registration in line with the user's notification choice. Turning
 * notifications off stops the push service and removes the device from the back end. Turning
 * them on for a device that is already registered reports the registration complete at once, so
 * its tags can be refreshed; a device not registered yet sends its tags with its registration.
 */
public class PushRegistrationHandler {

    /** Told when the device's registration stands and its tags may be refreshed. */
    public interface PushRegistrationListener {
        void onRegistrationComplete();
    }

    private final PushRegistration pushRegistration;
    private Subscription unregistration;

    public PushRegistrationHandler(PushRegistration pushRegistration) {
        this.pushRegistration = pushRegistration;
    }

    public void update(boolean isEnabled, PushSettings pushSettings, PushRegistrationListener listener) {
        if (!isEnabled || !pushSettings.isPushNotificationsEnabled()) {
            unregistration = pushRegistration.stopPush()
                    .subscribe(() -> Logger.debug("Push registration removed"), Logger::error);
            return;
        }
        if (pushRegistration.getDeviceId() != null) {
            listener.onRegistrationComplete();
        }
    }

    public void cancel() {
        if (unregistration != null) {
            unregistration.unsubscribe();
        }
    }
}
