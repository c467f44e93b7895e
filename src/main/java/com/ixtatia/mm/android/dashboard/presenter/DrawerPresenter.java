/*
 * Drives a navigation drawer: it loads the user's vehicles, feature enablements, app sections and
 * feature status through reactive streams, stores the results in AppPreferences, and tells the
 * view which sections, dialogs and vehicles to show. The selected VIN in AppPreferences is the
 * shared state: selectVehicle and handleVehicleList write it, and most loads read it when they
 * start. attachView leads through loadVehicleDetails into handleVehicleList, which starts
 * loadVehicleStatus and loadFeatures for the chosen VIN. Each stream is registered with
 * addSubscription, and the injected fields are only set once onInitialize has run.
 */
package com.ixtatia.mm.android.dashboard.presenter;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.dashboard.presenter.IDrawerContract.IDrawerListener;
import com.ixtatia.mm.android.features.FeatureStatusCategory;
import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.features.json.FeatureStatus;
import com.ixtatia.mm.android.features.json.State;
import com.ixtatia.mm.android.features.json.UserGroup;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.AppSections;
import com.ixtatia.mm.android.repositories.bff.model.CompactVehicle;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.repositories.bff.model.User;
import com.ixtatia.mm.android.repositories.bff.model.VehicleType;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.settings.SettingsRepository;
import com.ixtatia.mm.android.settings.json.UserSettings;
import com.ixtatia.mm.android.settings.json.VehicleSettings;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.VehicleUtil;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;
import com.ixtatia.mm.android.vha.data.VehicleCommandResponseStatus;
import com.ixtatia.mm.android.vha.polling.PollingResponse;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Pair;

import org.pmw.tinylog.Logger;

import retrofit.client.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DrawerPresenter extends BasePresenter<IDrawerListener> implements IDrawerContract.IDrawerPresenter {

	@Inject
	FeatureStatusRepository featureStatusRepository;

	@Inject
	AppPreferences appPreferences;

	@Inject
	NetworkFailureToastHandler networkFailureToastHandler;

	@Inject
	RetrofitClientFactory retrofitClientFactory;

	@Inject
	SettingsRepository settingsRepository;

    @Inject
    GatewayRepository gatewayRepository;

	@Inject
	PushRegistration pushRegistration;

	@Inject
	IVehicleCommandContract.ICommandManager commandManager;

	@Inject
	ActivitiesTracker activitiesTracker;

	/**
	 * Cached newsfeed flag; null means not fetched yet. Only storeNewsfeedEnabled sets it, so
	 * after a failed fetch it stays null and the next loadPersonalizedNewsfeed call asks again.
	 */
	protected Boolean personalizedNewsfeed;

	/**
	 * True until the first checkMyCarPhases pass; after that the phase dialogs are only evaluated
	 * while activitiesTracker reports active.
	 */
	private Boolean initialLoad = true;

	public DrawerPresenter(Context context, IDrawerListener ui) {
		super(context, ui);
	}

	@Override
	public void attachView(IDrawerListener view) {
		// The view is set before the loads start because their callbacks call into it.
		setView(view);
		// Vehicle details and the feature enablement list are loaded in every case; with no VIN
		// stored yet (right after sign-in), handleVehicleList selects and stores the main vehicle.
		loadVehicleDetails();
		loadVehicleList();
	}

	@Override
	public void detachView() {
		cancel();
	}

	@Override
	public void checkUserRating(final UserGroup currentUserGroup) {

		// first() takes only the first status, so later emissions of the status stream do not
		// prompt again; failures are only logged.
		addSubscription(featureStatusRepository.getFeatureStatus(appPreferences.getCurrentVehicleVin())
				.subscribeOn(ioScheduler)
				.observeOn(mainScheduler)
				.first()
				.subscribe(status -> handleUserRating(currentUserGroup, status) ,
						error -> logRatingError(error)));
	}
	private static void logRatingError(final Throwable error) {
		Logger.error("No User Rating Dialog prepared because of error fetching Feature Status: " + error);
	}

	@Override
	public void selectVehicle(final CompactVehicle vehicle) {
		// The VIN is stored before anything else because loadVehicleDetails, at the end, reads it
		// back through handleVehicleList.
		appPreferences.setCurrentVehicleVin(vehicle.getFin());
		appPreferences.setLastVehiclePicture(null);
		retrofitClientFactory.getConfigurationRepository().getConfiguration(vehicle.getFin());

        // No observeOn here: the user state is written on whatever thread the repository emits on.
        addSubscription(featureStatusRepository.getFeatureStatus(vehicle.getFin())
                .first()
                .subscribe(this::storeUserState, Logger::error));

        // For an ordered vehicle all cached statuses are cleared and the vin-less status is
        // fetched again; its value is ignored, and only a failure reaches the view.
        if (vehicle.getType() == VehicleType.ORDERED) {
            featureStatusRepository.clearAllFeatureStatus();

            addSubscription(featureStatusRepository.getFeatureStatus(null)
                        .observeOn(mainScheduler)
                        .first()
                        .subscribe(status -> { }, this::showFetchError));
        }
        loadVehicleDetails();

	}

	private void storeUserState(FeatureStatus featureStatus) {
		appPreferences.saveUserState(featureStatus.getUserState());
	}

	private void storeCiamId(Pair<List<CompactVehicle>, String> compactVehicleListAndCiamId) {
		appPreferences.setCiamId(compactVehicleListAndCiamId.getSecond());
	}

	private void storeCarImageCache(List<FeatureEnablement> featureEnablements) {
        // Caching is on only for ACTIVATED; any other enablement value turns it off.
        appPreferences.setImageCachingEnabled(FeatureStatusUtil.getEnablement(featureEnablements,
                Feature.FeatureName.ENABLED_CAR_IMAGE_CACHE.name()) == Enablement.ACTIVATED);
    }

	public void storeVehicleData(StaticVehicleData staticVehicleData) {
		appPreferences.setCarModel(staticVehicleData.getModel());
		appPreferences.setCarModelYear(staticVehicleData.getModelYear());
		appPreferences.setCurrentBaumuster(staticVehicleData.getBaumuster());
	}

	@Override
	public void saveNotificationSettings(Boolean notifyOnTraffic, Boolean trackAppUsage, Boolean notifyOnNewsfeed) {
		settingsRepository.updateSettings(notifyOnTraffic,
                trackAppUsage,
                notifyOnNewsfeed);
	}

	@Override
	public void loadUserState(String defaultVin) {
		// On failure handleStatusError resets the selected VIN to defaultVin and reloads the
		// dashboard.
		addSubscription(featureStatusRepository.getFeatureStatus(appPreferences.getCurrentVehicleVin())
				.observeOn(mainScheduler)
				.first()
				.subscribe(this::applyFeatureStatus,
						error -> handleStatusError(defaultVin, error)));
	}

	@Override
	public void loadSettings(boolean enabled, String defaultVin) {
		// setVin emits the user settings for defaultVin, which then drive the per-vehicle pass in
		// fetchEnablements.
		addSubscription(settingsRepository.setVin(defaultVin)
				.subscribe(settings -> applySettings(enabled, defaultVin, settings),
						DrawerPresenter::logFetchError));
	}

	@Override
	public void loadPersonalizedNewsfeed() {
		// A cached value answers at once, without a new request.
		if (personalizedNewsfeed != null){
			view.setPersonalizedNewsfeedEnabled(personalizedNewsfeed);
			return;
		}
		// Requests the enablement list with an empty VIN, not the selected vehicle's.
		addSubscription(gatewayRepository.loadFeatureEnablements("")
				.first()
				.subscribe(this::storeNewsfeedEnabled,
						this::onFeatureServiceError));
	}

	void loadFeatures(String currentVin) {
        // No first(): each emitted list updates both the Bluetooth flag and the image cache flag.
        // A failure in either step, or in the request, is logged as the image cache error.
        addSubscription(gatewayRepository.loadFeatureEnablements(currentVin)
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .doOnNext(this::storeBluetoothFeatures)
                .subscribe(this::storeCarImageCache,
                        DrawerPresenter::logImageCacheError));
    }

	/**
	 * The head-unit features' toggle of the feature service, read by CompanionBluetoothReceiver
	 * before it connects a head unit.
	 */
	private void storeBluetoothFeatures(List<FeatureEnablement> featureEnablements) {
		// ACTIVATED gives true; any other value gives false.
		appPreferences.setBluetoothFeaturesEnabledByFts(FeatureStatusUtil.getEnablement(featureEnablements,
				Feature.FeatureName.ANDROID_BLUETOOTH_FEATURES.name()) == Enablement.ACTIVATED);
	}

	@Override
	public void loadDashboard() {
		// The vehicle list here is only logged; nothing is stored or shown from it.
		addSubscription(gatewayRepository.loadCompactVehicles()
				.doOnNext(DrawerPresenter::logVehicleListRequested)
				.subscribeOn(ioScheduler)
				.observeOn(mainScheduler)
				.subscribe(DrawerPresenter::logVehicleListFetched, DrawerPresenter::logVehicleListError));

		// doOnError sits before first(), so a failed user load shows the retry error and is then
		// logged; a loaded user leads to loadFeatureStatus.
		addSubscription(gatewayRepository.loadUser()
				.subscribeOn(ioScheduler)
				.observeOn(mainScheduler)
				.doOnError(this::showRetryError)
				.first()
				.subscribe(this::onUserLoaded, Logger::error));
	}

	@Override
	public void loadVehicleDetails() {
		// zip pairs the marked vehicle list with the CIAM ID; if either request fails, the pair
		// never forms and the error goes to reportVehicleListError.
		addSubscription(Observable.zip(
				gatewayRepository.loadCompactVehicles()
						.map(VehicleUtil::markOrderedVehicles),
				gatewayRepository.loadUser()
						.map(User::getCiamId),
				Pair::new)
				.subscribeOn(ioScheduler)
				.observeOn(mainScheduler)
				.doOnNext(this::handleAppSections)
				.doOnNext(this::storeCiamId)
				.first()
				.subscribe(DrawerPresenter::logCompactVehicleLoaded, this::reportVehicleListError));

	}

	@Override
	protected void onInitialize() {
		// Fills every @Inject field; calls that reach them before this has run find them null.
		OscarApplication.getInstance().getOscarComponent().inject(this);
	}

	@Override
	public void clearCache() {
		featureStatusRepository.invalidate();
	}

	@Override
	public void loadStaticVehicleData() {
        String vin = appPreferences.getCurrentVehicleVin();

        // Skips an empty VIN or one starting with ORDEREDVEHICLE. There is no observeOn, so
        // storeVehicleData writes preferences on the io thread.
        if (!Strings.isNullOrEmpty(vin) && !vin.startsWith("ORDEREDVEHICLE")) {
            addSubscription(gatewayRepository.loadStaticVehicleData(vin)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(this::storeVehicleData)
                    .subscribe(DrawerPresenter::logVehicleDataFetched, DrawerPresenter::logStaticDataError));
        }
	}

	@Override
	public void checkVehicleCommandStatus() {
		// Without a command manager nothing is polled and the view hears nothing.
		if (commandManager == null) return;

		addSubscription(commandManager.getPollingResponses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .first()
                .subscribe(this::onCommandPolled,
                        this::onCommandPollFailed));
	}

	private void onCommandPolled(PollingResponse pollingResponse) {
		// Only a non-null response with SUCCESS schedules the prompt; a null response, or any
		// other status, cancels it with a generic error.
		if (pollingResponse != null
				&& pollingResponse.getResponse() != null
				&& pollingResponse.getResponse().getStatus() == VehicleCommandResponseStatus.SUCCESS) {
			view.scheduleRatingPrompt();

		} else {
			view.onRatingPromptCancelled(new Throwable("Unknown vehicle command polling error"));
		}
	}

	private static void logVehicleDataFetched(StaticVehicleData data) {
		Logger.debug("Successfully fetched StaticVehicleData");
	}

    private static void logImageCacheError(Throwable throwable) {
		Logger.error("Error while fetching Image Caching Feature Status", throwable);
	}

	private static void logStaticDataError(Throwable throwable) {
		Logger.error("Error while fetching StaticVehicleData", throwable);
	}

	private void onUserLoaded(final User user) {
		// The user object is not read; its arrival only triggers the feature status load.
		loadFeatureStatus();
	}

	private void applySettings(boolean enabled, String defaultVin, UserSettings settings) {
		fetchEnablements(enabled, settings, defaultVin);
	}

	private void fetchEnablements(boolean enabled, UserSettings settings, String defaultVin) {
		// The three global notification flags are set to enabled before the per-vehicle pass
		// starts.
		settingsRepository.updateSettings(enabled, enabled, enabled);
		// The vehicle list becomes a list of FINs, and each FIN then gets its own enablement
		// request.
		addSubscription(gatewayRepository.loadCompactVehicles()
				.map(DrawerPresenter::extractFins)
				.subscribe(fins -> processVehicles(enabled, settings, defaultVin, fins),
						DrawerPresenter::logErrorMessage));
	}

	private void processVehicles(boolean enabled, UserSettings settings, String defaultVin, List<String> fins) {
		subscribeVehicleSettings(fins, enabled, settings, defaultVin);
	}

	private void subscribeVehicleSettings(List<String> fins, boolean enabled, UserSettings settings, String defaultVin) {
		// One subscription per FIN, so a failure for one vehicle shows the empty state while the
		// others still run; an empty list does nothing.
		for (String fin : fins) {
			addSubscription(gatewayRepository.loadFeatureEnablements(fin)
					.subscribe(enablementList -> updateVehicleSettings(enabled, settings, defaultVin, fin, enablementList),
							this::onVehicleError));
		}
	}

	private void updateVehicleSettings(boolean enabled, UserSettings settings, String defaultVin, String fin, List<FeatureEnablement> enablementList) {
		pushVehicleSettings(enabled, enablementList, settings, defaultVin, fin);
	}

	private void pushVehicleSettings(boolean enabled, List<FeatureEnablement> featureEnablements, UserSettings settings, String defaultVin, String fin) {
		final Enablement chargingClimaEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.CHARGING_CLIMA_CONTROL.name());
		// The Bluetooth setting follows the ANDROID_BLUETOOTH_FEATURES enablement.
		final Enablement mobileKeyEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.ANDROID_BLUETOOTH_FEATURES.name());
		// These two flags need both enabled and an ACTIVATED feature. For example, enabled true with
		// CHARGING_CLIMA_CONTROL not activated gives false, and enabled false always gives false.
		final boolean isChargingClimaActivated = enabled && (chargingClimaEnablement == Enablement.ACTIVATED);
		final boolean isMobileKeyActivated = enabled && (mobileKeyEnablement == Enablement.ACTIVATED);
		// With no stored settings for this FIN, nothing is pushed.
		final VehicleSettings vehicleSettings = settings.getVehicleSettingsForVin(fin);

		// only push the settings when at least one of them differs from the desired state
		if (vehicleSettings != null
				&& (vehicleSettings.isNotifyOnCarAlarm() != enabled
				|| vehicleSettings.isNotifyOnSpeedFencing() != enabled
				|| vehicleSettings.isNotifyOnTrafficViolation() != enabled
				|| vehicleSettings.isLastMileNotification() != enabled
				|| vehicleSettings.isNotifyOnUnlocked() != enabled
				|| vehicleSettings.isNotifyOnBatteryCharging() != isChargingClimaActivated
				|| vehicleSettings.isNotifyOnLeaAssist() != enabled
				|| vehicleSettings.isNotifyOnTrafficRestriction() != enabled
				|| vehicleSettings.isBluetooth() != isMobileKeyActivated
				|| vehicleSettings.isNotifyOnIntelligentPreCondition() != enabled
				|| vehicleSettings.isNotifyOnIntelligentCharging() != enabled)) {

			// The arguments are positional and must match the VehicleSettings constructor: the
			// charging flag is the seventh, the FIN the tenth and the Bluetooth flag the eleventh.
			final VehicleSettings newVehicleSettings = new VehicleSettings(
					enabled,
					enabled,
					enabled,
					enabled,
					enabled,
					enabled,
					isChargingClimaActivated,
					enabled,
					enabled,
					fin,
					isMobileKeyActivated,
					enabled,
					enabled,
					0,
					enabled,
					enabled
			);
			// The response body is ignored; a failure shows the empty state.
			addSubscription(settingsRepository.updateVehicleSettings(defaultVin, fin, newVehicleSettings)
					.first()
					.subscribe(DrawerPresenter::acknowledgeResponse,
							this::onSettingsError));
		}


	}

	private static void acknowledgeResponse(Response response) {
		//no-op
	}

	private void onSettingsError(Throwable throwable) {
		view.showEmptyState();
	}

	private void onVehicleError(Throwable throwable) {
		view.showEmptyState();
	}

	private static List<String> extractFins(List<CompactVehicle> vehicles) {
		// Keeps the vehicle order; a vehicle with a null FIN yields a null entry.
		return Stream.of(vehicles).map(CompactVehicle::getFin).collect(Collectors.toList());
	}

	private static void logErrorMessage(Throwable throwable) {
		Logger.error(throwable.getMessage());
	}

	private static void logFetchError(Throwable throwable) {
		Logger.error(throwable.getMessage());
	}

	private void storeNewsfeedEnabled(List<FeatureEnablement> featureEnablements) {
		// True only for ACTIVATED; the value is cached, shown and stored in preferences.
		this.personalizedNewsfeed = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.PERSONALIZED_NEWSFEED.name()).equals(Enablement.ACTIVATED);
		view.setPersonalizedNewsfeedEnabled(personalizedNewsfeed);
		appPreferences.setNewsfeedPreferenceActive(personalizedNewsfeed);
	}

	private static void logCompactVehicleLoaded(Pair<List<CompactVehicle>, String> compactVehicleListAndCiamId) {
		Logger.debug("Successfully loaded CompactVehicleList and CiamID!");
	}

	private void handleAppSections(Pair<List<CompactVehicle>, String> compactVehicleListAndCiamId) {
		// The CIAM ID half of the pair is not used here; storeCiamId stores it.
		List<CompactVehicle> compactVehicles = compactVehicleListAndCiamId.getFirst();
		handleVehicleList(compactVehicles);
	}

	private void handleVehicleList(List<CompactVehicle> compactVehicles) {
		// A null or empty list stops here, so neither sections nor features are loaded.
		if (compactVehicles == null || compactVehicles.isEmpty())
			return;

		String currentVIN = appPreferences.getCurrentVehicleVin();

		// With no VIN stored, the primary vehicle's FIN is chosen and stored.
		if (Strings.isNullOrEmpty(currentVIN)) {
			currentVIN = VehicleUtil.getPrimaryFin(compactVehicles);
			appPreferences.setCurrentVehicleVin(currentVIN);
		}
		// The view gets the real VIN, even for an ordered vehicle.
		view.showVehicleList(compactVehicles, currentVIN);
		// A VIN containing ORDERED is replaced by an empty string for the sections and features
		// loads; for example, ORDEREDVEHICLE1 is loaded as "".
		if(currentVIN.contains("ORDERED")){
			currentVIN = "";
		}
		loadVehicleStatus(currentVIN);
		loadFeatures(currentVIN);
	}

	@Override
	public void loadFeatureStatus() {
		// A status that answers for a vehicle no longer selected (the vin-less one asked before the
		// app data selected the first vehicle after sign-in) is dropped; the selected one's is shown.
		String vin = appPreferences.getCurrentVehicleVin();
		// The VIN is captured when the request starts; the filter compares it with the stored VIN
		// at emission time, and a mismatch completes silently, without an error.
		addSubscription(featureStatusRepository.getFeatureStatus(vin)
				.observeOn(mainScheduler)
				.first()
				.filter(status -> Objects.equals(vin, appPreferences.getCurrentVehicleVin()))
				.subscribe(this::applyFeatureStatus,
						networkFailureToastHandler));
	}


	private void applyFeatureStatus(FeatureStatus featureStatus) {
		appPreferences.saveUserState(featureStatus.getUserState());
		// True only when the stored VIN contains ORDEREDVEHICLE and PRODUCTION_TRACKER in
		// INSPIRE_ME is ENABLED.
		final boolean orderProcessExists = !Strings.isNullOrEmpty(appPreferences.getCurrentVehicleVin()) && appPreferences.getCurrentVehicleVin().contains("ORDEREDVEHICLE")
				&& FeatureStatusUtil.getFeatureState(featureStatus,
				FeatureStatusCategory.CategoryName.INSPIRE_ME,
				Feature.FeatureName.PRODUCTION_TRACKER) == State.ENABLED;
		final boolean serviceDialogDisplayNeeded = FeatureStatusUtil.getFeatureState(featureStatus, FeatureStatusCategory.CategoryName.GENERAL,
				Feature.FeatureName.DISPLAY_SERVICEAGREEMENTS_PROMPT) == State.ENABLED;
		view.showInitialDialogs(featureStatus.getUserGroupForUserState(), orderProcessExists, serviceDialogDisplayNeeded);
	}

	private void handleStatusError(String defaultVin, Throwable throwable) {
		// Shows the error first, then falls back to defaultVin and reloads the dashboard.
		view.showSettingsError(throwable);
		appPreferences.setCurrentVehicleVin(defaultVin);
		loadDashboard();
	}

	private void loadVehicleStatus(String currentVin) {
		// zip pairs the app sections with the add-vehicle enablement by emission index; with no
		// first(), each pair updates all four drawer sections.
		addSubscription(Observable.zip(
				gatewayRepository.loadAppSections(currentVin),
				gatewayRepository.loadFeatureEnablements(currentVin)
						.map(FeatureStatusUtil::getAddVehicleEnablement),
				Pair::new)
				.subscribeOn(ioScheduler)
				.observeOn(mainScheduler)
				.doOnNext(this::notifyMobilityEnabled)
				.doOnNext(this::notifyProductsEnabled)
				.doOnNext(this::notifyNewsEnabled)
				.doOnNext(this::notifyAddVehicleEnabled)
				.subscribe(DrawerPresenter::logAppSectionsLoaded, this::reportFeatureError)
		);
	}


	@Override
	public void loadVehicleList() {
		// Uses the stored VIN as it stands; only the first list is checked.
		addSubscription(gatewayRepository
                .loadFeatureEnablements(appPreferences.getCurrentVehicleVin())
                .first()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(this::handleFeatureList,
						Logger::error));
	}


	private static void logAppSectionsLoaded(Pair<AppSections, Enablement> enablementPair) {
		Logger.debug("Successfully loaded AppSections and AddNewVehicle-FeatureEnablement!");
	}

	private void handleFeatureList(List<FeatureEnablement> featureEnablements) {
		checkMyCarPhases(featureEnablements);
	}

	private void checkMyCarPhases(List<FeatureEnablement> featureEnablements) {
		// The first pass always evaluates the dialogs; later passes do so only while
		// activitiesTracker is active.
		if (initialLoad || activitiesTracker.isActive()) {
			final Boolean phaseNull = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.MYCAR_PHASE_0.name()) == Enablement.ACTIVATED;
			final Boolean phaseOne = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.MYCAR_PHASE_1.name()) == Enablement.ACTIVATED;

			showDialogs(phaseNull, phaseOne);
			initialLoad = false;
		}
	}

	/**
	 * Phase one takes precedence: when it is active, the phase-null dialog is never shown. A dialog
	 * is due when its stored flag allows it and its next date is unset or already passed. For
	 * example, a next date of yesterday shows it; a date equal to now does not, because after() is
	 * strict.
	 */
	private void showDialogs(Boolean phaseNull, Boolean phaseOne) {
		// One timestamp serves both date checks.
		Date now = new Date();
		Boolean phaseNullValid;
		Boolean phaseOneValid;

		if (phaseOne) {
			Date phaseOneNextDateEnabledAfter = appPreferences.getSundownPhaseOneNextDate();
			phaseOneValid = !appPreferences.getSundownPhaseOneShowNotAgain()
					&& (phaseOneNextDateEnabledAfter == null || now.after(phaseOneNextDateEnabledAfter));
			// Phase one active means the phase-null dialog is off, whatever its own flags say.
			phaseNullValid = false;

		} else {
			phaseOneValid = false;

			if (phaseNull) {
				Date phaseNullNextDateEnabledAfter = appPreferences.getSundownPhaseNullNextDate();
				phaseNullValid = !appPreferences.getSundownPhaseNullShowAgain()
						&& (phaseNullNextDateEnabledAfter == null || now.after(phaseNullNextDateEnabledAfter));
			} else {
				phaseNullValid = false;
			}
		}

		view.showDialogs(phaseNullValid, phaseOneValid);
	}

	private void notifyAddVehicleEnabled(Pair<AppSections, Enablement> sectionsPair) {
		// Only ACTIVATED shows the add-vehicle entry.
		view.setAddNewVehicleEnabled(sectionsPair.getSecond() == Enablement.ACTIVATED);
	}


	private void notifyProductsEnabled(Pair<AppSections, Enablement> sectionsPair) {
		view.setProductsEnabled(sectionsPair.getFirst().getProductsEnabled());
	}

	private void notifyNewsEnabled(Pair<AppSections, Enablement> sectionsNewsfeedPair) {
		view.setNewsEnabled(sectionsNewsfeedPair.getFirst().getNewsEnabled());
	}

	private void notifyMobilityEnabled(Pair<AppSections, Enablement> sectionsPair) {
		view.setMobilityEnabled(sectionsPair.getFirst().getMobilityEnabled());
	}

	private void onFeatureServiceError(Throwable throwable) {
		// The view treats a failed fetch as disabled; the cache stays null.
		view.setPersonalizedNewsfeedEnabled(false);
		Logger.error("Feature service could not be fetched", throwable);
	}

	private void reportFeatureError(Throwable throwable) {
		networkFailureToastHandler.handleIfAssignable(throwable);
	}

	private void reportVehicleListError(Throwable throwable) {
		networkFailureToastHandler.handleIfAssignable(throwable);
	}

	private static void logVehicleListRequested(List<CompactVehicle> list) {
	}

	private static void logVehicleListFetched(List<CompactVehicle> list) {
		Logger.debug("Successfully fetched vehicle-list");
	}

	private static void logVehicleListError(Throwable throwable) {
		Logger.error("An Error occurred while fetching vehicle-list", throwable);
	}

	private void onCommandPollFailed(Throwable throwable) {
		view.onRatingPromptCancelled(throwable);
	}

	private void showFetchError(Throwable throwable) {
		view.showError(throwable);
	}

	private void showRetryError(Throwable throwable) {
		// The retry reruns the whole loadDashboard, both the vehicle list and the user request.
		view.showErrorWithRetry(throwable, this::loadDashboard);
	}

	private void handleUserRating(UserGroup currentState, FeatureStatus status) {
		final boolean isPopUpEnabled =
				FeatureStatusUtil.isFeatureEnabled(status, FeatureStatusCategory.CategoryName.GENERAL,
						Feature.FeatureName.ASK_USER_RATING);

		// With ASK_USER_RATING not enabled in GENERAL, nothing happens.
		if (isPopUpEnabled) {
			view.showUserRating(currentState);
		}
	}
}
