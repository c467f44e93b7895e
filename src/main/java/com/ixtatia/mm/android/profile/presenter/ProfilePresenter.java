/*
 * Presenter for the profile screen that loads the user, settings, URLs, inbox count and feature
 * flags and reports each result or failure to an IProfileListener. Each load subscribes to a
 * repository Observable and hands the result to a private handler that calls one view method; most
 * subscriptions are registered through addSubscription. The injected collaborators are only set by
 * onInitialize, so the public methods depend on injection having run. deleteDevice and
 * unregisterPushNotifications both stop push, then clear local state to different degrees before
 * notifying the view.
 */
package com.ixtatia.mm.android.profile.presenter;

import android.content.Context;

import com.ixtatia.mbrangeassistkit.util.EvRangeAssistLocalDao;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.authentication.SessionManager;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.configuration.json.Urls;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.ixtatia.mm.android.news.model.PjPushHotnewsToggle;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.repositories.bff.model.User;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.BffRepository;
import com.ixtatia.mm.android.settings.SettingsRepository;
import com.ixtatia.mm.android.settings.json.UserSettings;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;

import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Completable;

public class ProfilePresenter extends BasePresenter<IProfileListener> {

    /**
     * The injected fields are assigned only when onInitialize finds an application instance; until
     * then they are null.
     */
    @Inject
    AppPreferences preferences;

    @Inject
    RetrofitClientFactory retrofitClientFactory;

    @Inject
    BffRepository bffRepository;

    @Inject
    SessionManager sessionManager;

    @Inject
    SettingsRepository settingsRepository;

    @Inject
    PushRegistration pushRegistration;

    @Inject
    NetworkFailureToastHandler networkFailureToastHandler;

    @Inject
    LocationMapViewModel locationMapViewModel;

    @Inject
    GatewayRepository gatewayRepository;

    public ProfilePresenter(Context context, IProfileListener view) {
        super(context, view);
    }

    public void updateSettings(boolean trackAppUsage, boolean notifyOnNewsfeed) {
        // The result is ignored and failures are only logged, so the view gets no callback either
        // way.
        addSubscription(settingsRepository.updateSettings(null, trackAppUsage, notifyOnNewsfeed)
                .subscribe(settings -> { }, throwable -> Logger.error("UserSettings could not be updated", throwable)));
    }

    public void updateNewsPush(boolean push, boolean trackAppUsage) {
        // On success the new toggle is stored and news tags refreshed; on failure the view is told
        // through handleSettingsFailure.
        addSubscription(settingsRepository.updateSettings(null, trackAppUsage, push)
                .subscribe(settings -> handleSettingsUpdated(push, settings),
                        throwable -> handleSettingsFailure(push, throwable)));
    }

    private void handleSettingsUpdated(boolean push, UserSettings settings) {
        handleHotnewsToggle(push);
    }

    private void handleHotnewsToggle(boolean push) {
        preferences.savePushHotnewsToggle(new PjPushHotnewsToggle(push));
        pushRegistration.refreshNewsTags();
    }

    private void handleSettingsFailure(boolean push, Throwable throwable) {
        // The view receives the opposite of the requested value, e.g. a failed attempt to enable
        // (true) reports false.
        view.onSettingsFailure(!push, throwable);
    }

    public void loadFeatures() {
        // Work runs on ioScheduler and results are delivered on mainScheduler, so the view
        // callbacks run there.
        addSubscription(gatewayRepository.loadFeatureEnablements(preferences.getCurrentVehicleVin())
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(this::handleFeatures, this::handleFeaturesError));
    }

    private void handleFeatures(List<FeatureEnablement> featureEnablements) {
        // Each flag is true only when the enablement equals ACTIVATED; any other enablement value
        // yields false.
        view.onUnitSelectionLoaded(FeatureStatusUtil.getEnablement(featureEnablements, "UNIT_SELECTION") == Enablement.ACTIVATED);
        view.onEmobilityLoaded(FeatureStatusUtil.getEnablement(featureEnablements, "EMOBILITY_SERVICE_PROVIDER") == Enablement.ACTIVATED,
                FeatureStatusUtil.getEnablement(featureEnablements, "EV_CORE_CHARGING_STATION_PROVIDER") == Enablement.ACTIVATED);
        view.onOnewebLinkoutLoaded(FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.ONEWEB_LINKOUT_TOGGLE.name()) == Enablement.ACTIVATED);
    }

    private void handleFeaturesError(Throwable throwable) {
        view.onFeaturesLoadFailed(throwable);
    }

    private void handleUser(User user) {
        // A null user is still forwarded, with havingPin forced to false.
        view.onUserLoaded(user, user != null ? user.getHavingPin() : false);
    }

    private void handleUserError(Throwable throwable) {
        view.onUserLoadFailed();
    }

    private void handleConfiguration(Configuration configuration) {
        view.onUrlsLoaded(configuration.getUrls());
    }

    private void handleUrlsFallback(Throwable throwable) {
        // Any configuration error falls back to built-in URL values, so the view receives URLs on
        // both the success and the error path.
        Urls urls = Urls.urlsFromFallbackValues();
        view.onUrlsLoaded(urls);
    }

    private void handleUserSettings(UserSettings userSettings) {
        view.onSettingsLoaded(userSettings);
    }

    /**
     * inboxCount is unboxed here, so a null count would throw.
     */
    private void handleInboxCount(Integer inboxCount) {
        view.onInboxCountLoaded(inboxCount);
    }

    private void handleSettingsError(Throwable throwable) {
        Logger.error("UserSettings could not be fetched in ProfileActivity", throwable);
        view.onSettingsError(throwable);
    }

    private void handleDeleteDeviceError(Throwable throwable) {
        Logger.error("delete device unsuccessful");
        view.onDeleteDeviceFailed();
    }

    private void handleLogoutSuccess() {
        // Local data is cleared only after both the account deletion and the push stop have
        // completed.
        clearLocalData();

        Logger.info("delete device successful");
    }

    private void clearLocalData() {
        // Preferences are cleared, the session ended and the map reset before the view is
        // notified.
        preferences.clearAll();
        sessionManager.logout();
        locationMapViewModel.reset();

        view.onDataCleared();

        // Range-assist data is cleared only when a context is present; the rest of the cleanup
        // runs either way.
        if (context != null) {
            EvRangeAssistLocalDao.getInstance(context).clearRangeAssistPreferenceData();
        }

    }

    private static void logUnregisterPushError(Throwable failure) {
        Logger.error("Unregistering Push Notifications unsuccessful");
    }

    public void loadInboxCount() {
        // first() takes the first emitted count and then unsubscribes; in RxJava 1 it signals an
        // error if the source completes without emitting, and errors go to
        // networkFailureToastHandler.
        addSubscription(preferences.getInboxCountObservable()
                .first()
                .subscribe(this::handleInboxCount, networkFailureToastHandler));
    }

    public void loadUrls() {
        // subscribeOn takes effect wherever it appears in the chain, so the request still runs on
        // ioScheduler even though observeOn comes first.
        addSubscription(retrofitClientFactory.getConfigurationRepository()
                .getConfiguration(preferences.getCurrentVehicleVin())
                .observeOn(this.mainScheduler)
                .subscribeOn(this.ioScheduler)
                .subscribe(this::handleConfiguration, this::handleUrlsFallback));
    }

    @Override
    protected void onInitialize() {
        if (OscarApplication.getInstance() != null) {
            OscarApplication.getInstance().getOscarComponent().inject(this);
        }
    }

    public void deleteDevice() {
        // Completable.merge runs both operations together and completes only when both do; the
        // first error goes to handleDeleteDeviceError and skips the local cleanup.
        addSubscription(Completable.merge(bffRepository.deleteMe(), pushRegistration.stopPush())
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(this::handleLogoutSuccess, this::handleDeleteDeviceError));
    }

    public void unregisterPushNotifications() {
        // This subscription is not passed to addSubscription and no schedulers are applied, so
        // resetUserState runs on whatever thread stopPush completes on.
        pushRegistration.stopPush().subscribe(this::resetUserState, ProfilePresenter::logUnregisterPushError);
    }

    private void resetUserState() {
        // Unlike clearLocalData, this keeps other preferences: it logs out, zeroes the inbox
        // count, stores a toggle built from -1 and clears POI data.
        sessionManager.logout();
        preferences.saveInboxCount(0);
        preferences.savePushHotnewsToggle(new PjPushHotnewsToggle(-1));
        preferences.clearPoiData();

        view.onLocalDataReset();
    }

    public void loadUser() {
        // first() delivers only the first user emitted and then ends the subscription.
        addSubscription(gatewayRepository.loadUser()
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .first()
                .subscribe(this::handleUser, this::handleUserError));
    }

    public void loadUserSettings() {
        // setVin is given the device alias key, and the UserSettings it emits go to
        // onSettingsLoaded.
        addSubscription(settingsRepository.setVin(preferences.getDeviceAliasKey())
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(this::handleUserSettings, this::handleSettingsError));
    }
}
