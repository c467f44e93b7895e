/*
 * Holds the services that handling a push draws on, plus the Context it was built with. The
 * constructor stores only the context. Every @Inject field stays null until
 * OscarPushHandler_MembersInjector.injectMembers fills each one from its provider, so none of them
 * can be used before injection has run.
 */
package com.ixtatia.mm.android.pushnotifications;

import android.content.Context;

import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.location.mapapis.GeocoderServiceMap;
import com.ixtatia.mm.android.location.mapapis.MapsInstallationChecker;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.news.api.NewsFeedRepository;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.OscarToast;

import javax.inject.Inject;

/**
 * The app's handler of incoming push messages: one instance for the application (provided by
 * OscarModule), holding the services a push needs. Its members are injected through
 * OscarComponent.inject(OscarPushHandler).
 */
public class OscarPushHandler {

    /**
     * These fields are package-private so the members injector in this package can assign them
     * directly, one provider call per field.
     */
    @Inject
    NotificationSender notificationSender;
    @Inject
    OscarToast oscarToast;
    @Inject
    OAuthService oAuthService;
    @Inject
    NewsFeedRepository newsFeedRepository;
    @Inject
    AppPreferences appPreferences;
    @Inject
    ApplicationLifecycleHandler applicationLifecycleHandler;
    @Inject
    LinkoutUrlProvider linkoutUrlProvider;
    @Inject
    GeocoderServiceMap geocoderServiceMap;
    @Inject
    LocationService locationService;
    @Inject
    MapsInstallationChecker mapsInstallationChecker;
    @Inject
    GatewayRepository gatewayRepository;

    /**
     * Unlike the injected fields, this is final and set only by the constructor.
     */
    private final Context context;

    public OscarPushHandler(final Context context) {
        this.context = context;
    }
}
