/*
 * Keeps this device's push registration and its news-feed tag in line with local preferences and
 * the backend. registerDevice stores the device id, then either pushes tags built from the local
 * hot-news toggle or adopts the user settings that the device update returns. Tag syncing loads
 * feature enablements for the current vehicle VIN and turns them into at most one
 * "push-hotnews-<language>" tag. updateTags then stores that set and sends it with the device id
 * and app id. All async work goes through addSubscription. Every device update sends whatever
 * deviceId holds, which is null until registerDevice has run.
 */
package com.ixtatia.mm.android.pushnotifications;

import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.news.model.PjPushHotnewsToggle;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.device.DeviceRepository;
import com.ixtatia.mm.android.settings.json.BffSettings;
import com.ixtatia.mm.android.settings.json.UserSettings;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.SubscriptionHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.pmw.tinylog.Logger;

import rx.Completable;

public abstract class BasePushRegistration extends SubscriptionHelper {
    /**
     * Null until registerDevice assigns it.
     */
    private String deviceId = null;
    /**
     * Starts empty and is replaced, never mutated, by updateTags. getTags hands out the live
     * reference.
     */
    private Set<String> tags = new HashSet<>();
    protected DeviceRepository deviceRepository;
    protected AppPreferences appPreferences;

    private final GatewayRepository gatewayRepository;

    public BasePushRegistration(AppPreferences appPreferences, DeviceRepository deviceRepository, GatewayRepository gatewayRepository) {
        this.appPreferences = appPreferences;
        this.deviceRepository = deviceRepository;
        this.gatewayRepository = gatewayRepository;
    }

    /**
     * Sent along with every device update.
     */
    abstract protected String getAppId();

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Deferred: nothing is deleted until the Completable is subscribed. The deviceId and tags
     * fields are left as they are.
     */
    Completable unregister() {
    return deviceRepository.deleteDevice();
}

public Set<String> getTags() {
    return tags;
}

    /**
     * With the toggle on, push is switched on as well and the news tag is added. With the toggle
     * off but push still on, syncing with false sends an empty set, which drops the tag. With both
     * off, nothing happens.
     */
    public void refreshNewsTags() {

        if(appPreferences.getPushHotnewsToggle().isEnabled()) {
            appPreferences.setPushNotificationsEnabled(true);
            syncNewsTags(true);

        } else if(appPreferences.isPushNotificationsEnabled()) {
            // syncing to remove news-feed tag
            syncNewsTags(false);
        }
    }

    void registerDevice(String deviceId) {
        this.deviceId = deviceId;

        // A valid local toggle wins. Otherwise the current tags are sent and the server's user
        // settings are copied into preferences.
        if(appPreferences.getPushHotnewsToggle().isValid()) {
            syncNewsTags(appPreferences.getPushHotnewsToggle().isEnabled());
        } else {
            // No valid local toggle yet: take over the user settings returned by the device update
            addSubscription(deviceRepository.updateDevice(this.deviceId, getAppId(), tags)
                    .map(BffSettings::getUserSettings)
                    .subscribe(this::applyUserSettings, Logger::error));
        }
    }

    /**
     * Only stores the toggle and the tracking flag. It does not trigger a tag sync.
     */
    private void applyUserSettings(UserSettings userSettings) {
        appPreferences.savePushHotnewsToggle(new PjPushHotnewsToggle(userSettings.isNotifyOnNewsfeed()));
        appPreferences.setTrackAppUsage(userSettings.isTrackAppUsage());
    }

    private void syncNewsTags(boolean newsChecked) {
        // first() keeps later emissions of the enablement stream from sending the tags again. Any
        // error falls back to English tags.
        addSubscription(gatewayRepository.loadFeatureEnablements(appPreferences.getCurrentVehicleVin())
                .first()
                .map(features -> tagsFromFeatures(newsChecked, features))
                .subscribe(this::updateTags,
                        throwable -> useEnglishTags(newsChecked, throwable)));
    }

    private Set tagsFromFeatures(boolean newsChecked, List<FeatureEnablement> features) {
        return resolveTags(features, newsChecked);
    }

    private void updateTags(Set<String> newTags) {
        // Assigned before the server answers, so getTags shows the requested set even if the
        // update fails. Failures are only logged.
        this.tags = newTags;
        addSubscription(deviceRepository.updateDevice(this.deviceId, getAppId(), newTags)
                .subscribe(settings -> logTagUpdate(newTags, settings), Logger::error));
    }

    private static void logTagUpdate(Set newTags, BffSettings settings) {
        Logger.debug("Successfully updated news-feed tags", newTags);
    }

    private void useEnglishTags(boolean newsChecked, Throwable throwable) {
        // The throwable is dropped. Only newsChecked decides whether "push-hotnews-en" is sent.
        updateTags(createNewsTags(newsChecked, "en"));
    }

    private Set<String> resolveTags(List<FeatureEnablement> features, boolean newsChecked) {

        String featureName = Feature.FeatureName.NEWSFEED.name();
        Enablement currentEnablement = FeatureStatusUtil.getEnablement(features, featureName);

        // Example: NEWSFEED ACTIVATED on a German-locale device gives "de" and so
        // "push-hotnews-de". Any other enablement gives "en".
        String device_language = currentEnablement == Enablement.ACTIVATED ? Locale.getDefault().getLanguage(): "en";

        return createNewsTags(newsChecked, device_language);
    }

    private Set<String> createNewsTags(boolean newsChecked, String language) {
        Set<String> tags = new HashSet<>();

        // With newsChecked false the set stays empty.
        if(newsChecked) {
            tags.add("push-hotnews-" + language);
        }

        return tags;
    }


}
