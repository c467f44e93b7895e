/*
 * Registers and removes this device with the settings backend through a client executor that hands
 * each request a BffRetrofitClient. updateDevice builds a RegistrationInformation from the default
 * locale, the OS release, the build flavour and stored preferences, then sends it with the stored
 * device alias key. deleteDevice sends only that key. The token check in updateDevice runs when
 * the method is called, so a missing token gives a failing Single and no request.
 */
package com.ixtatia.mm.android.settings.device;

import android.os.Build;

import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.BffRetrofitClient;
import com.ixtatia.mm.android.settings.RegistrationInformation;
import com.ixtatia.mm.android.settings.json.BffSettings;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.DynamicRetrofitClientExecutor;
import com.ixtatia.mm.android.util.LanguageHelper;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class DeviceRepository {

    private final DynamicRetrofitClientExecutor<BffRetrofitClient> clientExecutor;
    private final OAuthService oAuthService;
    private final AppPreferences preferences;

    public DeviceRepository(DynamicRetrofitClientExecutor<BffRetrofitClient> clientExecutor, OAuthService oAuthService, AppPreferences preferences) {
        this.clientExecutor = clientExecutor;
        this.oAuthService = oAuthService;
        this.preferences = preferences;
    }

    public Completable deleteDevice() {
        // fromObservable ignores the emitted value and only passes on completion or error, so
        // callers learn just whether the delete finished.
        return Completable.fromObservable(clientExecutor.execute(client -> requestDeleteDevice(client)));
    }

    public Single<BffSettings> updateDevice(String pnsDeviceUuid, String pnsDeviceAlias, Set<String> tags) {
        // Checked eagerly at call time, not on subscription; a token that expires later is not
        // rechecked here.
        if (oAuthService.hasValidToken()) {
            String locale = LanguageHelper.getLanguageTag(Locale.getDefault());
            String osVersion = Build.VERSION.RELEASE;
            // Only China builds send their own application id
            String applicationId = null;
            if (BuildConfiguration.isChinaBuild() || BuildConfiguration.isChinaTestBuild()) {
                applicationId = "com.ixtatia.mmchina.android";
            }
            boolean isRooted = preferences.isDeviceRooted();
            boolean isPushEnabled = preferences.isPushNotificationsEnabled();

            // Push registration data is only sent while push is enabled
            final RegistrationInformation registrationInformation = new RegistrationInformation(
                    locale,
                    isRooted,
                    pnsDeviceAlias,
                    osVersion,
                    isPushEnabled ? pnsDeviceUuid : null,
                    isPushEnabled ? tags : new HashSet<>(),
                    applicationId);

            // toSingle errors unless the request emits exactly one item, which becomes the
            // returned BffSettings.
            return clientExecutor.execute(client -> requestUpdateDevice(registrationInformation, client)).toSingle();
        } else {
            return Single.error(new Throwable("updateDevice: No Valid oAuth Token"));
        }
    }

    private Observable requestUpdateDevice(RegistrationInformation registrationInformation, BffRetrofitClient client) {
        return client.updateDevice(registrationInformation, preferences.getDeviceAliasKey());
    }

    private Observable requestDeleteDevice(BffRetrofitClient client) {
        // first() keeps only the first response and makes the stream fail if the call emits
        // nothing.
        return client.deleteDevice(preferences.getDeviceAliasKey()).first();
    }
}
