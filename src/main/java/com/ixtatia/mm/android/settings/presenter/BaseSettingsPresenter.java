/*
 * Loads a vehicle's settings screen data and saves changes to it, while subclasses decide how each
 * state is shown. loadSettings zips five sources into one AggregatedSettingsModel: user settings,
 * the composite user, static vehicle data, feature enablements and the remote-configuration URL.
 * It then hands the model to showSettings on the main scheduler. The injected fields are filled
 * only by onInitialize, so every other method assumes it has run. onVehicleChanged starts the
 * stale-data monitor and stopMonitoring stops it, and load failures reach the abstract handleError
 * with the flag loadSettings was called with.
 */
package com.ixtatia.mm.android.settings.presenter;

import android.content.Context;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.SettingsRepository;
import com.ixtatia.mm.android.settings.json.UserSettings;
import com.ixtatia.mm.android.settings.json.VehicleSettings;
import com.ixtatia.mm.android.settings.models.AggregatedSettingsModel;
import com.ixtatia.mm.android.settings.models.CarSettingsViewModel;
import com.ixtatia.mm.android.user.CompositeUser;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.vha.controller.IVHABaseListener;
import com.ixtatia.mm.android.vha.controller.VHABasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import retrofit.client.Response;

import rx.Observable;

public abstract class BaseSettingsPresenter extends VHABasePresenter {

  /**
   * Started for each newly selected VIN in onVehicleChanged and stopped in stopMonitoring.
   */
  @Inject
  StaleDataMonitor staleDataMonitor;

  @Inject
  AppPreferences appPreferences;

  /**
   * Reads and writes of user settings are both keyed by the device alias key from appPreferences.
   */
  @Inject
  SettingsRepository settingsRepository;

  @Inject
  LinkoutUrlProvider linkoutUrlProvider;

  @Inject
  PushRegistration pushRegistration;

  @Inject
  GatewayRepository gatewayRepository;

  @Inject
  Send2CarHelper send2CarHelper;

  public BaseSettingsPresenter(Context context, IVHABaseListener view) {
    super(context, view);
  }

  @Override
  protected void onInitialize() {
    // Fills the @Inject fields of this class; until this runs they are null and loadSettings would
    // fail on appPreferences.
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  /**
   * Called when loading the composite user from the store fails, which happens only when
   * loadSettings was called with false.
   */
  protected abstract void showLoadError();

  protected abstract void showSettings(AggregatedSettingsModel model);

  /**
   * Receives the clima-control enablement when it is neither ACTIVATED nor INVISIBLE and the
   * toggle feature is not ACTIVATED.
   */
  protected abstract void showEnablement(Enablement enablement);

  protected abstract void showClimaControl();

  protected abstract void showClimaToggle();

  protected abstract void showClimaUnavailable();

  /**
   * Reloads with false, so the user is loaded from the store and a failure reaches handleError as
   * an initial load; then the monitor is restarted for the new VIN and vehicle data is refreshed.
   */
  public void onVehicleChanged(String vin) {
    loadSettings(false);
    staleDataMonitor.start(vin);
    refreshVehicleData();
  }

  protected void updateFeatureStates(List<FeatureEnablement> enablements) {
    // The toggle feature takes precedence, and when it is ACTIVATED the plain clima-control state
    // is never read. Example: toggle INVISIBLE and clima ACTIVATED ends in showClimaControl, while
    // toggle ACTIVATED ends in showClimaToggle whatever clima reports.
    final Enablement climaToggleEnableStatus = FeatureStatusUtil.getEnablement(enablements, Feature.FeatureName.CHARGING_CLIMA_CONTROL_19B_TOGGLE.name());
    if (climaToggleEnableStatus == Enablement.ACTIVATED) {
      showClimaToggle();
      return;
    }
    final Enablement climaStatus = FeatureStatusUtil.getEnablement(enablements, Feature.FeatureName.CHARGING_CLIMA_CONTROL.name());
    if (climaStatus == Enablement.ACTIVATED) {
      showClimaControl();
    } else if (climaStatus == Enablement.INVISIBLE) {
      showClimaUnavailable();
    } else {
      showEnablement(climaStatus);
    }
  }

  private Observable<CompositeUser> observeUser(boolean fetchData) {
    // With true, this returns the store's composite-user stream as it is. With false, the user is
    // loaded on the io scheduler, a failure is reported through showLoadError, and the error still
    // travels on into the zip.
    if (fetchData) {
      return dataStore.observeCompositeUser();
    }
    return dataStore.loadCompositeUser()
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
            .doOnError(this::handleSettingsError);
  }

  private Observable<UserSettings> fetchUserSettings() {
    // The repository method named setVin is given the device alias key, not a VIN; errors are
    // logged and then passed on into the zip.
    return settingsRepository.setVin(appPreferences.getDeviceAliasKey())
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
            .doOnError(BaseSettingsPresenter::logSesFailure);
  }

  public void loadSettings(boolean cachedUserData) {
    // Without a user subject or a device alias key nothing is requested and no callback fires, so
    // the view keeps what it showed before.
    if (dataStore.getUserSubject() == null || appPreferences.getDeviceAliasKey() == null) {
      return;
    }

    final Observable<UserSettings> userSettingsObservable = fetchUserSettings();
    // fetch or load from store
    final Observable<CompositeUser> user = observeUser(cachedUserData);
    // Vehicle data and feature enablements are keyed by the current VIN from preferences, while
    // user settings use the alias key; buildSettingsModel picks the vehicle entry by the VIN that
    // static data reports.
    final Observable<StaticVehicleData> observeStaticVehicleData = gatewayRepository.loadStaticVehicleData(appPreferences.getCurrentVehicleVin());
    final Observable<List<FeatureEnablement>> observeFeatures = gatewayRepository.loadFeatureEnablements(appPreferences.getCurrentVehicleVin());
    final Observable<String> observeRemoteConfig = linkoutUrlProvider.getRemoteConfigurationUrl();

    // zip pairs the nth item of each of the five sources, so a model is built only once all of
    // them have emitted. An error from any source goes first to onErrorWithRetry with the caller's
    // flag, then to logFetchFailure. The subscription is tracked, so clearSubscriptions in
    // stopMonitoring cancels it.
    addSubscription(
            Observable.zip(
                    userSettingsObservable,
                    user,
                    observeStaticVehicleData,
                    observeFeatures,
                    observeRemoteConfig,
                    this::buildSettingsModel)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .doOnError( e -> onErrorWithRetry(cachedUserData, e))
                    .subscribe(this::onSettingsLoaded, BaseSettingsPresenter::logFetchFailure)
    );
  }

  private AggregatedSettingsModel buildSettingsModel(UserSettings userSettings, CompositeUser user, StaticVehicleData staticVehicleData, List<FeatureEnablement> features, String remoteConfigUrl) {
    // With no user settings the zip emits null instead of a model.
    if (userSettings == null) {
      return null;
    }
    VehicleSettings vehicleSettings = userSettings.getVehicleSettingsForVin(staticVehicleData.getVin());
    // A car without stored settings gets settings of its own with every flag off.
    if (vehicleSettings == null) {
      vehicleSettings = new VehicleSettings();
      vehicleSettings.setVin(staticVehicleData.getVin());
    }

    // Aux heat time comes from the user's selected vehicle, while the two notification flags come
    // from the stored or newly created vehicle settings.
    CarSettingsViewModel carSettings = new CarSettingsViewModel(
            staticVehicleData.getVin(),
            staticVehicleData.getModel(),
            staticVehicleData.getLicensePlate(),
            staticVehicleData.getImageUrl(),
            user.getSelectedVehicle().getAuxHeatTimeSelection(),
            vehicleSettings.isNotifyOnUnlocked(),
            vehicleSettings.isLastMileNotification());

    return new AggregatedSettingsModel(vehicleSettings, carSettings, features, remoteConfigUrl, userSettings);
  }

  private void onErrorWithRetry(boolean uponInitialLoad, Throwable e) {
    // The loadSettings flag arrives here as the initial-load flag. CarSettingsPresenter reloads
    // with true when it is false and shows the error when it is true, so a load started with false
    // is retried once.
    handleError(e, uponInitialLoad);
  }

  private void onSettingsLoaded(AggregatedSettingsModel model) {
    Logger.debug("CarSettingsData successfully loaded");
    showSettings(model);
  }

  protected abstract void handleError(Throwable e, boolean initialLoad);

  private void handleSettingsError(Throwable e) {
    showLoadError();
  }

  private void handleLoadError(Throwable e) {
    // A failed save triggers a reload with true, so the view redisplays the settings as loaded
    // again.
    loadSettings(true);
  }

  private static void logFetchFailure(Throwable e) {
    Logger.error("Fetching CarSettingsData failed: ", e);
  }

  private static void logSesFailure(Throwable e) {
    Logger.error("Failure while fetching SES " + e);
  }

  public void saveVehicleSettings(boolean pushState, VehicleSettings vehicleSettings) {
    // Only a true push state changes anything: it enables push in preferences and starts
    // registration before the update is sent, while false leaves both as they were.
    final boolean enableNotifications =  pushState;
    if (enableNotifications) {
      appPreferences.setPushNotificationsEnabled(true);
      pushRegistration.startPush();
    }
    // The update is keyed by the alias key and the current VIN, and a successful response is
    // ignored.
    addSubscription(
            settingsRepository.updateVehicleSettings(appPreferences.getDeviceAliasKey(), appPreferences.getCurrentVehicleVin(), vehicleSettings)
                    .subscribe(BaseSettingsPresenter::onSaveResponse, this::handleLoadError)
    );
  }

  private static void onSaveResponse(Response response) {
  }

  /**
   * Every tracked load and save is cancelled first, so no callback reaches the view after the
   * monitor stops and release runs.
   */
  public void stopMonitoring() {
    clearSubscriptions();
    staleDataMonitor.stop();
    release();
  }
}
