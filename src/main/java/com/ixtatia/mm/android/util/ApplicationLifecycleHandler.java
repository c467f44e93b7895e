/*
 * Drives the app's start-up data flow each time onStart is called and winds it down in onStop.
 * onStart blocks until certificate pins load, then registers push, counts the start, and loads
 * configuration and unit settings. The configuration chain clears repositories, stores URLs and
 * polling intervals, and loads the inbox, user and vehicles. Those in turn trigger the market
 * availability check, per-vehicle feature and image loads, order loading and command polling. The
 * started and agreementShown flags are the only state kept here, and saveState and restoreState
 * carry the OAuth token through a Bundle.
 */
package com.ixtatia.mm.android.util;

import android.app.ActivityManager;
import android.os.Bundle;

import com.annimon.stream.Stream;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.RepositoryManager;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.common.data.units.UserUnits;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.fobberauthentication.model.OAuthTokenData;
import com.ixtatia.mm.android.onboarding.UserAgreementActivity;
import com.ixtatia.mm.android.onboarding.appstart.AppStartActivity;
import com.ixtatia.mm.android.productiontracker.OrderManagementRepository;
import com.ixtatia.mm.android.profile.inbox.InboxRepository;
import com.ixtatia.mm.android.profile.inbox.model.InboxItems;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.CompactVehicle;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.repositories.bff.model.User;
import com.ixtatia.mm.android.repositories.sas.SasRepository;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.SettingsRepository;
import com.ixtatia.mm.android.settings.UrlStorageHelper;
import com.ixtatia.mm.android.settings.device.DeviceRepository;
import com.ixtatia.mm.android.status.units.UnitListProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.sundown.SundownPhaseTwoActivity;
import com.ixtatia.mm.android.sundown.SundownRepository;
import com.ixtatia.mm.android.sundown.SundownResponse;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Pair;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplicationLifecycleHandler extends SubscriptionHelper {

    @Inject
    protected BuildConfiguration buildConfiguration;
    @Inject
    VehicleServiceRepository vehicleServiceRepository;
    @Inject
    AppPreferences appPreferences;
    @Inject
    RetrofitClientFactory retrofitClientFactory;
    @Inject
    UrlStorageHelper urlStorageHelper;
    @Inject
    OmnitureAnalytics omnitureAnalytics;
    @Inject
    OrderManagementRepository orderManagementRepository;
    @Inject
    RepositoryManager repositoryManager;
    @Inject
    InboxRepository inboxRepository;
    @Inject
    OAuthService authService;
    @Inject
    CertificatePinningService certificatePinningService;
    @Inject
    DeviceRepository deviceRepository;
    @Inject
    PushRegistration pushRegistration;
    @Inject
    SasRepository sasRepository;
    @Inject
    GatewayRepository gatewayRepository;
    @Inject
    SettingsRepository settingsRepository;
    @Inject
    UnitListProvider unitListProvider;
    @Inject
    UnitProvider unitProvider;
    @Inject
    IVehicleCommandContract.ICommandManager commandManager;
    @Inject
    SundownRepository sundownRepository;

    /**
     * True from onStart until onStop; read through isStarted.
     */
    private boolean started = false;
    /**
     * Set when the user agreement screen is opened, so the configuration reload that follows
     * cannot open it again in the same start; cleared in onStart.
     */
    private boolean agreementShown = false;

    public ApplicationLifecycleHandler() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    private static void logLifecycleError(Throwable throwable) {
        org.pmw.tinylog.Logger.debug("Throwable ApplicationLifeCycleHandler", throwable);
    }

    private static void logConfigError(Throwable throwable) {
        org.pmw.tinylog.Logger.debug(throwable.toString());
    }

    /**
     * Runs only after the pins have loaded, so a failed pin load neither counts a start nor loads
     * configuration.
     */
    private void onAppStarted() {
        omnitureAnalytics.trackSimpleAction("App started");
        appPreferences.incrementAppStartCount();
        fetchConfiguration();
    }

    private void registerPushNotifications() {
        // Push starts only when both preference checks pass; otherwise nothing is registered here.
        if (appPreferences.isIgnoreNotificationsDisabled() && appPreferences.isPushNotificationsEnabled()) {
            pushRegistration.startPush();
        }
    }

    /**
     * The one entry into the configuration chain, reached from onAppStarted and again after the
     * agreement screen opens; repositories are cleared first, so data fetched under the earlier
     * configuration is dropped.
     */
    private void fetchConfiguration() {
        clearRepositories();
        // Configuration is requested for the stored current vehicle VIN and first() takes one
        // emission; an error is only logged, which leaves URLs, user data and polling unrun.
        retrofitClientFactory.getConfigurationRepository()
                .loadConfiguration(appPreferences.getCurrentVehicleVin())
                .subscribeOn(Schedulers.io())
                .first()
                .subscribe(
                        (configuration) -> applyConfiguration(configuration),
                        ApplicationLifecycleHandler::logConfigError);
    }

    /**
     * Error path of the blocking pin load in onStart: whatever the failure, the app start screen
     * is opened from the application context.
     */
    private static void redirectToAppStart(Throwable throwable) {
        AppStartActivity.start(OscarApplication.getInstance().getBaseContext());
    }

    private void applyConfiguration(Configuration configuration) {
        urlStorageHelper.storeAll(configuration);

        // Without polling intervals in the configuration, the stored intervals keep their earlier
        // values.
        if (configuration.getPollingIntervals() != null) {
            appPreferences.setPollingIntervalGeneral(configuration.getPollingIntervals().getGeneral());
            appPreferences.setPollingIntervalCommand(configuration.getPollingIntervals().getCommand());
        }

        retrofitClientFactory.initPicasso(OscarApplication.getInstance().getBaseContext());
        // User data is fetched only after the URLs and intervals above are stored.
        fetchUserData();
    }

    private void fetchUserData() {
        fetchInbox();
        // zip emits only once both the user and the vehicle list have arrived; if either call
        // fails, the error is logged and the sundown check, vehicle refresh and command polling
        // are all skipped, while the inbox load above runs on its own.
        Observable.zip(gatewayRepository.loadUser(), gatewayRepository.loadCompactVehicles(), Pair::new)
                .subscribeOn(Schedulers.io())
                .first()
                .subscribe(
                        (userAndVehicles) -> handleUserAndVehicles(userAndVehicles),
                        ApplicationLifecycleHandler::logLifecycleError);
    }

    private void handleUserAndVehicles(Pair<User, List<CompactVehicle>> userAndVehicles) {
        fetchSundown(userAndVehicles.getFirst());
        handleVehicles(userAndVehicles.getSecond(), userAndVehicles.getFirst());
        // Command polling starts after the vehicles are handed on, even when the list is empty.
        commandManager.startPolling();
    }

    private void fetchSundown(User user) {
        String locale;

        // Country of the account, else the stored one, else the device's
        if (!Strings.isBlankOrNullLiteral(user.getAccountCountryCode())) {
            locale = user.getAccountCountryCode();
        } else if (!Strings.isBlankOrNullLiteral(appPreferences.getSelectedTocCountry())) {
            locale = appPreferences.getSelectedTocCountry();
        } else {
            locale = Locale.getDefault().getCountry();
        }

        // Results are observed on the main thread, where handleSundown starts activities and reads
        // agreementShown.
        sundownRepository.checkAvailability(locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .first()
                .subscribe(
                        response -> handleSundown(response),
                        ApplicationLifecycleHandler::logMarketError
                );
    }

    private void handleSundown(SundownResponse response) {
        // getActive() is a Boolean and only an explicit false switches the market off; null and
        // true fall through to the agreement check. With active=false, the store URL is saved, the
        // sundown screen opens and the agreement is not checked.
        if (response.getActive() != null && !response.getActive()) {
            appPreferences.setMarketDisabledSundown(true);
            appPreferences.setAppFamilyStoreUrl(response.getStoreUrl());

            SundownPhaseTwoActivity.start(OscarApplication.getInstance().getBaseContext());
        } else if (appPreferences.isUserAddressCountryHasChanged() ||
                appPreferences.isEulaReconfirmNeeded()) {
            // The reload below leads back here through fetchUserData and fetchSundown, and this
            // flag limits the agreement screen to one opening per start.
            if (!agreementShown) {
                agreementShown = true;
                UserAgreementActivity.start(
                        OscarApplication.getInstance().getBaseContext(), appPreferences);
                fetchConfiguration();
            }
        }
    }

    private static void logMarketError(Throwable throwable) {
        org.pmw.tinylog.Logger.error("Throwable fetching market enablement " + throwable);
    }

    private void handleVehicles(List<CompactVehicle> vehicles, User user) {
        // A null or empty vehicle list skips both the per-vehicle refresh and order loading.
        if (vehicles != null && !vehicles.isEmpty()) {
            Stream.of(vehicles).forEach(this::refreshVehicle);

            // Orders are loaded once for the user, not per vehicle, when at least one vehicle in
            // the list is ordered.
            if (VehicleUtil.containsOrdered(vehicles)) {
                orderManagementRepository.loadOrders(user.getCiamId(), user.getAccountCountryCode());
            }
        }
    }

    private void refreshVehicle(CompactVehicle vehicle) {
        // Added to the inherited subscription set, so onStop's clearSubscriptions covers it; no
        // scheduler is set, so it runs wherever loadFeatureEnablements emits.
        subscriptions.add(
                gatewayRepository.loadFeatureEnablements(vehicle.getFin())
                        .subscribe(
                                (featureEnablements) -> handleFeatures(featureEnablements),
                                Logger::error
                        )
        );
        sasRepository.loadImage(vehicle.getFin());
    }

    private void handleFeatures(List<FeatureEnablement> featureEnablements) {
        // Unit selection counts as active only when its enablement equals ACTIVATED; any other
        // value switches stored units off.
        boolean isUnitSelectionActive =
                FeatureStatusUtil.getEnablement(featureEnablements,
                        Feature.FeatureName.UNIT_SELECTION.name()).equals(Enablement.ACTIVATED);

        unitProvider.setUseStoredUnits(isUnitSelectionActive);
        // Each enablement list with unit selection ACTIVATED adds a units fetch to the one made at
        // start, so two such lists give three fetches in all.
        if (isUnitSelectionActive) {
            fetchUnitSettings();
        }
    }

    /**
     * Clears the repository manager, sasRepository's cache and the gateway repository before each
     * configuration load.
     */
    private void clearRepositories() {
        repositoryManager.clearAll();
        sasRepository.clearCache();
        gatewayRepository.clear();
    }

    private void fetchInbox() {
        inboxRepository.fetchInboxItems()
                .subscribeOn(Schedulers.io())
                .first()
                .subscribe(
                        inboxItems -> handleInboxItems(inboxItems),
                        ApplicationLifecycleHandler::logInboxError);
    }

    /**
     * Only the unread count is kept, saved in preferences.
     */
    private void handleInboxItems(InboxItems inboxItems) {
        appPreferences.saveInboxCount(inboxItems.getUnread());
    }

    private static void logInboxError(Throwable throwable) {
        Logger.error("InboxItems could not be fetched from the MMP", throwable);
    }

    /**
     * Added to the inherited subscription set, so onStop's clearSubscriptions covers it; only the
     * first units emitted are saved.
     */
    private void fetchUnitSettings() {
        addSubscription(settingsRepository.fetchUnits()
                .subscribeOn(Schedulers.io())
                .first()
                .subscribe(
                        (UserUnits units) -> saveUnits(units),
                        ApplicationLifecycleHandler::logUnitSettingsError)
        );
    }

    private static void logUnitSettingsError(Throwable throwable) {
        Logger.error("Throwable fetching unitSettings " + throwable);
    }

    private void saveUnits(UserUnits units) {
        unitListProvider.saveUserUnits(units);
        Logger.error("fetchUnitSettings and save to preferences" + units);
    }

    /**
     * toBlocking() holds the calling thread until the first pin list arrives or the load fails. An
     * empty source makes first() fail with NoSuchElementException, which also opens the app start
     * screen.
     */
    public void onStart() {
        started = true;
        agreementShown = false;
        retrofitClientFactory.getConfigurationRepository().loadPinningDomains()
                .subscribeOn(Schedulers.io())
                .first()
                .toBlocking()
                .subscribe(
                        (pinningDomains) -> handlePinningDomains(pinningDomains),
                        ApplicationLifecycleHandler::redirectToAppStart);
    }

    /**
     * Pins are stored before push registration, configuration and unit fetches begin.
     */
    private void handlePinningDomains(List pinningDomainList) {
        certificatePinningService.storePins(pinningDomainList);
        registerPushNotifications();
        onAppStarted();
        fetchUnitSettings();
    }

    /**
     * A null Bundle is ignored; the token goes under the key STATE_OAUTH_TOKEN, which restoreState
     * reads back.
     */
    public void saveState(Bundle outState) {
        if (outState != null) {
            outState.putParcelable("STATE_OAUTH_TOKEN", authService.getTokenData());
        }
    }

    /**
     * A null Bundle leaves the token unchanged; a Bundle without the key passes null to
     * updateTokenData.
     */
    public void restoreState(Bundle inState) {
        if (inState != null) {
            authService.updateTokenData(inState.<OAuthTokenData>getParcelable("STATE_OAUTH_TOKEN"));
        }
    }

    /**
     * Only subscriptions added to the inherited set are cleared; the configuration, user, inbox
     * and sundown chains are not registered there.
     */
    public void onStop() {
        started = false;
        omnitureAnalytics.trackSimpleAction("App stopped");
        clearSubscriptions();
    }


    boolean isStarted() {
        return started;
    }

    /**
     * getMyMemoryState fills in this process's importance, and both FOREGROUND and VISIBLE count
     * as foreground.
     */
    public boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();

        ActivityManager.getMyMemoryState(myProcess);

        return myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
