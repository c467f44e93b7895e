/*
 * Drives the dashboard for the selected vehicle: it fetches static vehicle data, feature
 * enablements and configuration from repositories keyed by a VIN, combines them with zip, and
 * turns the result into view models and link-out URLs for the listener view. refreshDashboard
 * starts every load at once, each registered through addSubscription, and stopMonitoring clears
 * them again together with the stale-data monitor. Each user emitted by the composite data store
 * re-runs loadVehicleData with that user's selected vehicle; within this class that is the only
 * call that passes a non-null vehicle, so it is the path that fills the vehicle views.
 * onInitialize must run before any load method, because the injected fields stay null until then.
 */
package com.ixtatia.mm.android.dashboard.presenter;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.configuration.json.Urls;
import com.ixtatia.mm.android.dashboard.model.UserFeatureViewModel;
import com.ixtatia.mm.android.dashboard.model.VehicleImageAreaViewModel;
import com.ixtatia.mm.android.features.FeatureStatusRepository;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.productiontracker.OrderManagementRepository;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.repositories.bff.model.User;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.statusitems.NextServiceStatus;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.CompositeUser;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.EmptyAction1;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.GarageManager;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;
import com.ixtatia.mm.android.vha.polling.PollingResponse;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Triple;

import org.pmw.tinylog.Logger;

import rx.Observable;

public class DashboardFragmentState4Presenter extends BasePresenter<IDashboardFragmentState4Listener>
{
	@Inject
	OrderManagementRepository orderManagementRepository;
	@Inject
	VehicleServiceRepository vehicleServiceRepository;
	@Inject
	CompositeDataStore compositeDataStore;
	@Inject
	RetrofitClientFactory retrofitClientFactory;
	@Inject
	FeatureStatusRepository featureStatusRepository;
	@Inject
	StaleDataMonitor staleDataMonitor;
	@Inject
	LinkoutUrlProvider linkoutUrlProvider;
	@Inject
	AppPreferences appPreferences;
	@Inject
	UnitProvider unitProvider;
	@Inject
	ImageService imageService;
	@Inject
	GatewayRepository gatewayRepository;
	@Inject
	MeasurementProvider measurementProvider;
	@Inject
	GarageManager garageManager;
	@Inject
	IVehicleCommandContract.ICommandManager commandManager;

	@Override
	public void onInitialize() {
		// Fills the @Inject fields from the application component; every load method reads them,
		// so calling a load before this fails on a null field.
		OscarApplication.getInstance().getOscarComponent().inject(this);
	}

	/**
	 * Reads the VIN once for loadVehicleData and the garage preload, while the other loaders read
	 * the current VIN from preferences again on their own.
	 */
	public void refreshDashboard() {
		String vin = appPreferences.getCurrentVehicleVin();
		// The monitor is started before any load begins and is stopped only by stopMonitoring.
		staleDataMonitor.start("Dashboard Fragment");
		loadStaticVehicleData();
		loadVehicleAndUserData();
		loadPollingStatus();
		// With a null vehicle this call fetches all three sources but shows nothing, because
		// showVehicleData returns on a null vehicle.
		loadVehicleData(null, vin);
		garageManager.preloadDataForAllVehiclesExceptOf(vin);
	}

	public void stopMonitoring() {
		// Drops the subscriptions added by the load methods. This includes the polling and
		// user-subject streams, which have no first() and keep emitting until cleared, so
		// refreshDashboard must run again to restart them.
		subscriptions.clear();
		staleDataMonitor.stop();
	}

	public void onPause() {
		// Empties the configuration repository's cache, so later getConfiguration calls in the
		// load methods do not reuse what was cached before the pause.
		retrofitClientFactory.getConfigurationRepository().clearCache();
	}

	public void loadDashboard() {
		orderManagementRepository.clearCache();

		loadCurrentUser();
	}

	/**
	 * Only errors from loadUser pass the doOnError hook, because it sits before flatMap; a failure
	 * inside loadCompositeUser arises after it and reaches only onCurrentUserError. first()
	 * completes after one composite user, which EmptyAction1 discards.
	 */
	private void loadCurrentUser() {
		// On failure the view gets onFeatureError through doOnError and then onDataErrorWithStore
		// through the subscriber.
		addSubscription(gatewayRepository
				.loadUser()
				.doOnError(view::onFeatureError)
				.flatMap(userObj -> loadUserData(userObj))
				.subscribeOn(ioScheduler)
				.first()
				.subscribe(new EmptyAction1<>(), error -> onCurrentUserError(error))
		);
	}

	/**
	 * The loaded User is ignored, so flatMap only waits for loadUser to emit before it starts the
	 * composite user stream.
	 */
	private Observable<CompositeUser> loadUserData(User user) {
		return compositeDataStore.loadCompositeUser();
	}

	private void onCurrentUserError(Throwable error) {
		view.onDataErrorWithStore(error, compositeDataStore);
	}

	/**
	 * There is no first(), so every polling response is checked until the subscriptions are
	 * cleared. A FAILED response and a stream error both call onLoadCompleted; any other status
	 * does nothing.
	 */
	private void loadPollingStatus() {
		addSubscription(commandManager
				.getPollingResponses()
				.subscribeOn(ioScheduler)
				.observeOn(mainScheduler)
				.map(DashboardFragmentState4Presenter::isPollingFailed)
				.subscribe(
						this::onPollingFailed,
						error -> onPollingError(error)
				)
		);
	}

	private static Boolean isPollingFailed(PollingResponse response) {
		return response.getStatus() == PollingResponse.PollingResponseStatus.FAILED;
	}

	private void onPollingFailed(Boolean failed) {
		if(failed) {
			view.onLoadCompleted();
		}
	}

	private void onPollingError(Throwable error) {
		view.onLoadCompleted();
	}

	/**
	 * Zip waits for one static data item and one configuration for the current VIN, pairs the
	 * plate with the URLs, and first() takes that single pair. No scheduler is applied here, so
	 * subscription happens on the calling thread and the callbacks run on whichever thread the
	 * sources emit on.
	 */
	private void loadStaticVehicleData() {
		addSubscription(
				Observable.zip(
						gatewayRepository.loadStaticVehicleData(appPreferences.getCurrentVehicleVin()),
						retrofitClientFactory.getConfigurationRepository().getConfiguration(appPreferences.getCurrentVehicleVin()),
						DashboardFragmentState4Presenter::pairLicensePlateWithUrls)
						.first()
						.subscribe(
								DashboardFragmentState4Presenter.this::applyLinkouts,
								error -> onStatusError(error)
						)
		);
	}

	/**
	 * Returns a raw Pair: applyLinkouts casts the first element to String and the second to Urls,
	 * so swapping the order here makes those casts throw ClassCastException.
	 */
	private static Pair pairLicensePlateWithUrls(StaticVehicleData data, Configuration configuration) {
		return new Pair<>(data.getLicensePlate(), configuration.getUrls());
	}

	private void applyLinkouts(Pair urlPair) {
		showLinkouts((String)urlPair.getFirst(), (Urls)urlPair.getSecond());
	}

	private void onStatusError(Throwable error) {
		view.onDataError(error);
	}

	private void loadVehicleAndUserData() {
		// saveVehicleModelInfo runs on each static data item before zip pairs it. The zipped pair
		// is only logged, so writing to preferences is the lasting effect of this first
		// subscription.
		Observable<StaticVehicleData> vehicleObservation = gatewayRepository
				.loadStaticVehicleData(appPreferences.getCurrentVehicleVin())
				.doOnNext(DashboardFragmentState4Presenter.this::saveVehicleModelInfo);
		Observable<List<FeatureEnablement>> enablementObservation = gatewayRepository
				.loadFeatureEnablements(appPreferences.getCurrentVehicleVin());

		addSubscription(Observable.zip(
				vehicleObservation,
				enablementObservation,
				(vehicle, enablements) -> pairObservables(vehicleObservation, enablementObservation, vehicle, enablements))
				.subscribeOn(ioScheduler)
				.observeOn(mainScheduler)
				.first()
				.subscribe(
						response -> logDataFetched(response),
						error -> logFetchError(error)
				)
		);

		// Each non-null user from the store's subject first triggers view.onRetry and then a new
		// loadVehicleData subscription, using the user's selected vehicle and the current VIN. The
		// stream stays open until it is cleared, so each user change adds one more subscription.
		addSubscription(compositeDataStore.getUserSubject()
				.subscribeOn(ioScheduler)
				.observeOn(mainScheduler)
				.filter(DashboardFragmentState4Presenter::isUserPresent)
				.doOnNext(DashboardFragmentState4Presenter.this::onUserChanged)
				.subscribe(
						DashboardFragmentState4Presenter.this::loadVehicleForUser,
						DashboardFragmentState4Presenter.this::onUserLoadError
				)
		);
	}

	// Pairs the source observables themselves; the emitted values are not used.
	private static Pair pairObservables(Observable vehicleObservation, Observable enablementObservation, StaticVehicleData vehicle, List enablements) {
		return new Pair<>(vehicleObservation, enablementObservation);
	}

	private static void logFetchError(Throwable error) {
		Logger.error("An Error occurred while fetching dashboard data", error);
	}

	private static void logDataFetched(Pair response) {
		Logger.debug("Successfully fetched dashboard data");
	}

	private static Boolean isUserPresent(CompositeUser user) {
		return user != null;
	}

	private void onUserChanged(CompositeUser ignored) {
		view.onRetry();
	}

	private void loadVehicleForUser(CompositeUser compositeUser) {
		loadVehicleData(compositeUser.getSelectedVehicle(), appPreferences.getCurrentVehicleVin());
	}

	private void onUserLoadError(Throwable error) {
		view.onLoadErrorWithStore(error, compositeDataStore);
	}

	/**
	 * Zip waits for configuration, enablements and static data for the given VIN, and Triple::new
	 * keeps that argument order. Any source error goes straight to view.onLoadError, and first()
	 * ends after the single triple.
	 */
	void loadVehicleData(CompositeVehicle vehicle, String vin) {
		addSubscription(
				Observable.zip(
						retrofitClientFactory.getConfigurationRepository().getConfiguration(vin),
						gatewayRepository.loadFeatureEnablements(vin),
						gatewayRepository.loadStaticVehicleData(vin),
						Triple::new)
						.subscribeOn(ioScheduler)
						.observeOn(mainScheduler)
						.first()
						.subscribe(
								dashboardDataTriple -> onVehicleTriple(vehicle, dashboardDataTriple),
								DashboardFragmentState4Presenter.this.view::onLoadError
						)
		);
	}

	private void onVehicleTriple(CompositeVehicle vehicle, Triple<Configuration, List<FeatureEnablement>, StaticVehicleData> dashboardDataTriple) {
		// Reorders the triple into showVehicleData's parameter order: enablements from second,
		// configuration from first, static data from third.
		showVehicleData(vehicle, dashboardDataTriple.getSecond(), dashboardDataTriple.getFirst(), dashboardDataTriple.getThird());
	}

	private void saveVehicleModelInfo(StaticVehicleData newVehicleData) {
		appPreferences.setCarModel(newVehicleData.getModel());
		appPreferences.setCarModelYear(newVehicleData.getModelYear());
		appPreferences.setCurrentBaumuster(newVehicleData.getBaumuster());
	}

	private void showVehicleData(CompositeVehicle vehicle , List<FeatureEnablement> enablements, Configuration configuration, StaticVehicleData vehicleData) {
		// A null vehicle stops here and nothing reaches the view. For a non-null vehicle the view
		// receives the image area, then the feature list, then the configuration callback, in that
		// order.
		if (vehicle == null) {
			return;
		}

		view.onVehicleImageLoaded(buildVehicleImageAreaViewModel(vehicleData, vehicle.getOdometerKm(),
				vehicle.getElectricRange(), enablements));
		view.onUserFeaturesLoaded(buildFeatureViewModel(vehicle, enablements, configuration));

		((IDashboardFragmentState4Listener)view).onVehicleConfigLoaded(vehicle,
				vehicleData.getBaumuster(), enablements, configuration);
	}

	private void showLinkouts(String licensePlate, Urls urls) {
		// The in-car delivery link is built from the configured URL and the license plate through
		// the URL provider; the financial services URL is passed on unchanged.
		String inCarDeliverLink = linkoutUrlProvider.buildInCarDeliveryUrl(urls.getInCarDeliveryUrl(),
				licensePlate);
		view.showLinkoutUrls(urls.getFinancialServicesPHYDUrl(), inCarDeliverLink);
	}

	private VehicleImageAreaViewModel buildVehicleImageAreaViewModel(StaticVehicleData vehicle,
			ValueWithDistance odometer, ValueWithDistance electricRange, List<FeatureEnablement> enablements) {
		// With no static data this returns null, and the odometer and range arguments are not
		// used.
		if (vehicle == null) {
			return null;
		}
		// The range is marked visible only when the range-highlight toggle is ACTIVATED; any other
		// enablement hides it, although the range value is still set on the model.
		boolean enableRangeHighLight = FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.REMOTE_STATUS_RANGE_HIGHLIGHT_TOGGLE.name()) == Enablement.ACTIVATED;

		VehicleImageAreaViewModel vehicleImageViewModel = new VehicleImageAreaViewModel();
		vehicleImageViewModel.setVin(vehicle.getVin());
		vehicleImageViewModel.setOdometerValue(odometer);
		vehicleImageViewModel.setElectricRangeVisible(enableRangeHighLight);
		vehicleImageViewModel.setElectricRangeValue(electricRange);
		vehicleImageViewModel.setCarImage(vehicle.getImageUrl());
		vehicleImageViewModel.setLicensePlate(vehicle.getLicensePlate());
		vehicleImageViewModel.setVehicleTitle(vehicle.getModel());
		return vehicleImageViewModel;
	}

	private UserFeatureViewModel buildFeatureViewModel(CompositeVehicle vehicle, List<FeatureEnablement> enablements,
			Configuration configuration) {
		// If any input is missing, the method returns null, and showVehicleData passes that null
		// straight to view.onUserFeaturesLoaded.
		if (vehicle == null || enablements == null || configuration == null) {
			return null;
		}

		String vehicleServiceDashboardUrl = linkoutUrlProvider.vehicleServiceDashboardUrl(vehicle.getVin(),
				configuration);
		// The same VEHICLE_SERVICE_DASHBOARD lookup feeds both the next-service status item and
		// setVehicleServiceState below, so both see the same value.
		Enablement vehicleServiceDashboardEnablement =
				FeatureStatusUtil.getEnablement(enablements, Feature.FeatureName.VEHICLE_SERVICE_DASHBOARD.name());

		NextServiceStatus statusItem = new NextServiceStatus(vehicle, unitProvider, null,
				vehicleServiceDashboardUrl, vehicleServiceDashboardEnablement, measurementProvider);

		UserFeatureViewModel featureViewModel = new UserFeatureViewModel();
		featureViewModel.setNextServiceStatus(statusItem);
		featureViewModel.setVehicleServiceState(FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.VEHICLE_SERVICE_DASHBOARD.name()));
		featureViewModel.setInCarDeliveryPhenotype(FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.IN_CAR_DELIVERY.name()));
		featureViewModel.setConciergePhenotype(FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.CONCIERGE.name()));
		featureViewModel.setRemoteStatusPhenotype(FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.REMOTE_STATUS.name()));

		featureViewModel.setPhydInsurancePhenotype(FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.PHYD_INSURANCE.name()));

		featureViewModel.setDesignatedDriverPhenotype(FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.DESIGNATED_DRIVER.name()));

		featureViewModel.setWallboxPhenotype(FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.WALLBOX_SERVICE.name()));
		featureViewModel.setTrafficViolationPhenotype(FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.TRAFFIC_VIOLATION.name()));
		featureViewModel.setTrafficRestrictionPhenotype(FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.LOCAL_PLATE_RESTRICTION.name()));
		// The Visible setters take a boolean that is true only for ACTIVATED, while the Phenotype
		// and State setters receive the raw Enablement and keep every value. For example, a
		// ME_CLUB value other than ACTIVATED hides the club feature.
		featureViewModel.setMeClubFeatureVisible(FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.ME_CLUB.name()) == Enablement.ACTIVATED);
		featureViewModel.setPhoneNumbers(configuration.getPhoneNumbers());
		featureViewModel.setCarSharingPhenotype(FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.PRIVATE_CAR_SHARING.name()));
		featureViewModel.setChargingStationProviderPhenotype(FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.EV_CORE_CHARGING_STATION_PROVIDER.name()));
		featureViewModel.setChargingPointsPhenotype(FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.EV_CHARGING_POINTS.name()));
		featureViewModel.setDashboardShortcutFeatureState(FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.EV_CHARGING_POINTS_DASHBOARD_SHORTCUT.name()));
		featureViewModel.setMeConnectStoreFeatureVisible(FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.ME_CONNECT_STORE.name()) == Enablement.ACTIVATED);
		featureViewModel.setConnectedServicesFeatureVisible(FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.CONNECT_SERVICE_MANAGEMENT_TOGGLE.name()) == Enablement.ACTIVATED);
		// Visibility of the my-car link-out follows the DASHBOARD_PHASE_1 enablement, not a
		// feature named after the link-out.
		featureViewModel.setMyCarAppLinkoutVisible(FeatureStatusUtil.getEnablement(enablements,
				Feature.FeatureName.DASHBOARD_PHASE_1.name()) == Enablement.ACTIVATED);
		return featureViewModel;
	}

}
