/*
 * Reads and writes a user's settings, units and vehicle settings through an SESRetrofitClient
 * obtained from the RetrofitClientFactory. Each update method starts its work at once and hands
 * back a subject. The partial-update methods first fetch the current settings through setVin with
 * the device alias key, overlay the non-null arguments and send the merged object back. The units
 * and vehicle-settings writes skip that fetch. The vin field is shared state: setVin writes it,
 * and each settings fetch and settings write reads it when its request is built. Every successful
 * write ends by calling the inherited clearCache, and settings writes also copy trackAppUsage into
 * AppPreferences.
 */
package com.ixtatia.mm.android.settings;

import com.ixtatia.mm.android.CacheableObservableRepository;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.common.data.units.UserUnits;
import com.ixtatia.mm.android.settings.json.CommuteAlertSettings;
import com.ixtatia.mm.android.settings.json.HolidayModeSettings;
import com.ixtatia.mm.android.settings.json.UserSettings;
import com.ixtatia.mm.android.settings.json.VehicleSettings;
import com.ixtatia.mm.android.util.LanguageHelper;

import java.util.Locale;
import java.util.Set;

import org.pmw.tinylog.Logger;

import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * The UserSettings fetch for the base class comes from the createObservable override below.
 */
public class SettingsRepository extends CacheableObservableRepository<UserSettings> {

    private final RetrofitClientFactory clientFactory;

    /**
     * Key for every user-settings fetch and write, set only by setVin; the update methods set it
     * to the device alias key from AppPreferences.
     */
    private String vin;

    /**
     * Supplies the device alias key and the current vehicle VIN, and receives the trackAppUsage
     * flag after a successful settings write.
     */
    private AppPreferences preferences;

    public SettingsRepository(RetrofitClientFactory clientFactory, AppPreferences preferences) {
        this.clientFactory = clientFactory;
        this.preferences = preferences;
    }

    /**
     * Writes units without reading the current settings first. The request starts before the
     * caller can subscribe, and a PublishSubject emits only to subscribers already attached, so a
     * caller that subscribes after the response gets nothing. On success the emitted value is the
     * units argument itself.
     */
    public Observable<UserUnits> setUnits(UserUnits units) {
        PublishSubject<UserUnits> publishSubject = PublishSubject.create();

        // subscribeOn(Schedulers.io()) moves getting the client off the calling thread; an error
        // from the factory goes straight to the subject.
        clientFactory.getRetrofitClient(SESRetrofitClient.class)
                .subscribeOn(Schedulers.io())
                .subscribe(client -> sendUnits(units, publishSubject, client), publishSubject::onError);

        return publishSubject;
    }

    /**
     * Partial update: a null argument leaves that flag as fetched. Only this method returns a
     * BehaviorSubject, which replays the last settings to a subscriber that arrives after the
     * response. For example, updateSettings(true, null, null) fetches the settings, changes only
     * notifyOnTraffic, refreshes the device locale and writes the result back.
     */
    public Observable<UserSettings> updateSettings(Boolean notifyOnTraffic, Boolean trackAppUsage, Boolean notifyOnNewsfeed) {
        BehaviorSubject<UserSettings> behaviorSubject = BehaviorSubject.create();

        // Resets vin to the device alias key before fetching; a failed fetch is only logged by
        // Logger::error and never reaches the returned subject, which then emits nothing.
        setVin(preferences.getDeviceAliasKey())
                .subscribe(value -> applyToggles(notifyOnTraffic, trackAppUsage, notifyOnNewsfeed,
                        behaviorSubject, value), Logger::error);

        return behaviorSubject;
    }

    /**
     * Same fetch, merge and send flow for holiday mode; null arguments keep the fetched active
     * flag and dates, and the Long dates are stored as given.
     */
    public Observable<UserSettings> updateHolidayMode(Boolean isOn, Long startDate, Long endDate) {
        PublishSubject<UserSettings> publishSubject = PublishSubject.create();

        setVin(preferences.getDeviceAliasKey())
                .subscribe(value -> applyHolidayMode(isOn, startDate, endDate,
                        publishSubject, value), Logger::error);

        return publishSubject;
    }

    /**
     * notifyOnTraffic is written on the top-level settings, while arrivalTime and notificationDays
     * go into the nested commute alert object.
     */
    public Observable<UserSettings> updateCommuteAlert(Boolean notifyOnTraffic, String arrivalTime, Set<CommuteAlertSettings.LegacyDayOfWeek> notificationDays) {
        PublishSubject<UserSettings> publishSubject = PublishSubject.create();

        setVin(preferences.getDeviceAliasKey())
                .subscribe(value -> applyCommuteAlert(notifyOnTraffic, arrivalTime, notificationDays,
                        publishSubject, value), Logger::error);

        return publishSubject;
    }

    /**
     * fetchSettings reads the field only when a client arrives, so a later setVin before that
     * point changes the key a pending fetch uses.
     */
    public Observable<UserSettings> setVin(String vin) {
        this.vin = vin;
        return createObservable();
    }

    /**
     * The vin parameter is used for this request and the vin field is neither read nor changed;
     * success emits the raw Retrofit Response.
     */
    public Observable<Response> updateVehicleSettings(String vin, String id, VehicleSettings vehicleSettings) {
        PublishSubject<Response> publishSubject = PublishSubject.create();

        clientFactory.getRetrofitClient(SESRetrofitClient.class)
                .subscribeOn(Schedulers.io())
                .subscribe(client -> sendVehicleSettings(vin, id, vehicleSettings, publishSubject, client), publishSubject::onError);

        return publishSubject;
    }

    private void applyToggles(Boolean notifyOnTraffic, Boolean trackAppUsage, Boolean notifyOnNewsfeed,
                              BehaviorSubject<UserSettings> behaviorSubject, UserSettings currentSettings) {
        // The toggles are applied to a new UserSettings built from the fetched one, not to the
        // fetched object.
        final UserSettings userSettings = new UserSettings(currentSettings);

        // Each toggle is applied only when non-null, so callers pass null for flags they do not
        // want to touch.
        if (notifyOnTraffic != null) {
            userSettings.setNotifyOnTraffic(notifyOnTraffic);
        }
        if (trackAppUsage != null) {
            userSettings.setTrackAppUsage(trackAppUsage);
        }

        if (notifyOnNewsfeed != null) {
            userSettings.setNotifyOnNewsfeed(notifyOnNewsfeed);
        }

        // The device locale is overwritten on every toggle update, whatever the arguments, with
        // the key LanguageHelper derives from the JVM default locale at this moment.
        userSettings.setDeviceLocale(LanguageHelper.getLocaleKey(Locale.getDefault()));

        clientFactory.getRetrofitClient(SESRetrofitClient.class)
                .subscribeOn(Schedulers.io())
                .subscribe(client -> sendSettings(userSettings, behaviorSubject, client), behaviorSubject::onError);
    }

    private void applyHolidayMode(Boolean isOn, Long startDate, Long endDate,
                                  PublishSubject<UserSettings> publishSubject, UserSettings settings) {

        HolidayModeSettings holidayMode;
        // Reusing the attached holiday mode keeps unchanged fields, such as the end date when only
        // isOn is passed; a new object is made only when none is attached.
        if (settings.getHolidayModeSettings() != null) {
            holidayMode = settings.getHolidayModeSettings();
        } else {
            holidayMode = new HolidayModeSettings();
        }

        if (isOn != null) {
            holidayMode.setActive(isOn);
        }

        if (startDate != null) {
            holidayMode.setStartDate(startDate);
        }

        if (endDate != null) {
            holidayMode.setEndDate(endDate);
        }

        // The holiday mode VIN always comes from getCurrentVehicleVin, while the request itself is
        // keyed by the vin field holding the device alias key.
        holidayMode.setVin(preferences.getCurrentVehicleVin());

        // Unlike applyToggles, the fetched settings object itself is changed and sent.
        settings.setHolidayModeSettings(holidayMode);

        clientFactory.getRetrofitClient(SESRetrofitClient.class)
                .subscribeOn(Schedulers.io())
                .subscribe(client -> sendSettingsPublish(settings, publishSubject, client), publishSubject::onError);
    }

    private void applyCommuteAlert(Boolean notifyOnTraffic, String arrivalTime, Set<CommuteAlertSettings.LegacyDayOfWeek> notificationDays,
                                   PublishSubject<UserSettings> publishSubject, UserSettings settings) {
        CommuteAlertSettings commuteAlertSettings;

        // As with holiday mode, the existing nested object is reused so omitted fields survive.
        if (settings.getCommuteAlertSettings() != null) {
            commuteAlertSettings = settings.getCommuteAlertSettings();
        } else {
            commuteAlertSettings = new CommuteAlertSettings();
        }

        if (notifyOnTraffic != null) {
            settings.setNotifyOnTraffic(notifyOnTraffic);
        }

        if (arrivalTime != null) {
            commuteAlertSettings.setArrivalTime(arrivalTime);
        }

        if (notificationDays != null) {
            commuteAlertSettings.setNotificationDays(notificationDays);
        }

        // Attaching it again also covers the case where a new CommuteAlertSettings was created
        // above.
        settings.setCommuteAlertSettings(commuteAlertSettings);

        clientFactory.getRetrofitClient(SESRetrofitClient.class)
                .subscribeOn(Schedulers.io())
                .subscribe(client -> sendSettingsCopy(settings, publishSubject, client), publishSubject::onError);
    }

    private void sendVehicleSettings(String vin, String id, VehicleSettings vehicleSettings,
                                     PublishSubject<Response> publishSubject, SESRetrofitClient client) {
        // Success emits and then calls clearCache, failure forwards the RetrofitError; the subject
        // gets onNext only and is not completed.
        client.updateVehicleSettings(vin, id, vehicleSettings, new ResponseCallback() {
            @Override
            public void success(Response response) {
                publishSubject.onNext(response);
                clearCache();
            }

            @Override
            public void failure(RetrofitError error) {
                publishSubject.onError(error);
            }
        });
    }

    private void sendSettings(UserSettings userSettings, BehaviorSubject<UserSettings> behaviorSubject, SESRetrofitClient client) {
        // Reads the vin field as it stands when this runs. AppPreferences gets the sent
        // trackAppUsage value before subscribers are notified, so a subscriber reading preferences
        // sees the new flag.
        client.updateUserSettings(vin, userSettings, new ResponseCallback() {
            @Override
            public void success(Response response) {
                preferences.setTrackAppUsage(userSettings.isTrackAppUsage());

                // Emits the object that was sent, not one read from the response.
                behaviorSubject.onNext(userSettings);
                clearCache();
            }

            @Override
            public void failure(RetrofitError error) {
                behaviorSubject.onError(error);
            }
        });
    }

    private void sendUnits(UserUnits units, PublishSubject<UserUnits> publishSubject, SESRetrofitClient client) {
        client.updateUnits(units, new ResponseCallback() {
            @Override
            public void success(Response response) {
                publishSubject.onNext(units);
                clearCache();
            }

            @Override
            public void failure(RetrofitError error) {
                publishSubject.onError(error);
            }
        });
    }


    private void sendSettingsPublish(UserSettings userSettings, PublishSubject<UserSettings> publishSubject, SESRetrofitClient client) {
        // Same request and success handling as sendSettings, on a PublishSubject; used by the
        // holiday mode flow.
        client.updateUserSettings(vin, userSettings, new ResponseCallback() {
            @Override
            public void success(Response response) {
                preferences.setTrackAppUsage(userSettings.isTrackAppUsage());

                publishSubject.onNext(userSettings);
                clearCache();
            }

            @Override
            public void failure(RetrofitError error) {
                publishSubject.onError(error);
            }
        });
    }

    private void sendSettingsCopy(UserSettings userSettings, PublishSubject<UserSettings> publishSubject, SESRetrofitClient client) {
        // Used by the commute alert flow; success and failure handling match sendSettingsPublish.
        client.updateUserSettings(vin, userSettings, new ResponseCallback() {
            @Override
            public void success(Response response) {
                preferences.setTrackAppUsage(userSettings.isTrackAppUsage());

                publishSubject.onNext(userSettings);
                clearCache();
            }

            @Override
            public void failure(RetrofitError error) {
                publishSubject.onError(error);
            }
        });
    }

    /**
     * Returns a raw Observable so it can serve as the flatMap function in createObservable; vin is
     * read at call time and passed on as is, null included.
     */
    private Observable fetchSettings(SESRetrofitClient client) {
        return client.getUserSettings(vin);
    }

    @Override
    protected Observable<UserSettings> createObservable() {
        // Each run asks the factory for a client, then fetches settings for whatever vin holds at
        // that moment.
        return clientFactory
                .getRetrofitClient(SESRetrofitClient.class)
                .flatMap(this::fetchSettings);
    }

    /**
     * Reads units directly from the client, apart from the repository's UserSettings observable.
     */
    public Observable<UserUnits> fetchUnits() {
        return clientFactory
                .getRetrofitClient(SESRetrofitClient.class)
                .flatMap(SESRetrofitClient::getUnits);
    }
}
