/*
 * Loads the static data of the currently selected vehicle, saves its model details to preferences
 * and shows its image area, then starts preloading data for the garage's other vehicles. A
 * separate check reads the feature enablements. When DISPLAY_ACTIVATE_SERVICE is ACTIVATED, the
 * view is put into a loading state; otherwise the configured dealer search URL is shown and
 * loading is turned off, with a fallback URL used when the configuration lacks URLs or fails to
 * load. onInitialize must run first, because it fills the injected fields that every method reads.
 */
package com.ixtatia.mm.android.dashboard.presenter;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.configuration.json.Urls;
import com.ixtatia.mm.android.dashboard.model.VehicleImageAreaViewModel;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.GarageManager;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.Strings;

import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DashboardPresenter extends BasePresenter<IDashboardListener>
{
	@Inject
	AppPreferences appPreferences;

	@Inject
	CompositeDataStore compositeDataStore;

	@Inject
	NetworkFailureToastHandler networkFailureToastHandler;

	@Inject
	RetrofitClientFactory retrofitClientFactory;

	@Inject
	GatewayRepository gatewayRepository;

	@Inject
	GarageManager garageManager;

	@Override
	protected void onInitialize() {
		OscarApplication.getInstance().getOscarComponent().inject(this);
	}

	public void refreshVehicle() {

		String vin = appPreferences.getCurrentVehicleVin();
		// A missing VIN, or one starting with ORDEREDVEHICLE such as ORDEREDVEHICLE1, skips the
		// fetch and also the garage preload below, since the return comes first.
		if (Strings.isNullOrEmpty(vin) || vin.startsWith("ORDEREDVEHICLE"))
		{
			return;
		}

		// The model is saved before it is shown. On error, doOnError shows the error state first
		// and the subscriber then only logs it. first() ends the stream after one item.
		addSubscription(gatewayRepository.loadStaticVehicleData(vin)
			.subscribeOn(ioScheduler)
			.observeOn(mainScheduler)
			.doOnNext(this::saveVehicleModel)
			.doOnNext(this::showVehicleData)
			.doOnError(error -> this.onLoadFailed(error))
			.first()
			.subscribe(
					fetchedData -> logVehicleFetched(fetchedData),
					error -> logVehicleDataError(error)));

		// Preload data for all vehicles other than the currently selected one
		garageManager.preloadDataForAllVehiclesExceptOf(appPreferences.getCurrentVehicleVin());
	}

	private static String extractDealerSearchUrl(Configuration configuration) {
		// A configuration without URLs falls back to Urls.urlsFromFallbackValues, the same source
		// onUrlLoadFailed uses when loading fails.
		Urls urls = configuration.getUrls() != null ?
				configuration.getUrls() : Urls.urlsFromFallbackValues();
		return urls.getDealerSearchUrl();
	}

	protected void saveVehicleModel(StaticVehicleData vehicle)
	{
		if(vehicle == null) { return; }

		appPreferences.setCarModel(vehicle.getModel());
		appPreferences.setCarModelYear(vehicle.getModelYear());
		appPreferences.setCurrentBaumuster(vehicle.getBaumuster());
	}

	protected void showVehicleData(StaticVehicleData vehicle)
	{
		if(vehicle == null) { return; }
		view.showVehicleImage(buildVehicleImageModel(vehicle));
		view.hideContent();
	}

	protected VehicleImageAreaViewModel buildVehicleImageModel(StaticVehicleData vehicleData)
	{
		VehicleImageAreaViewModel vehicleImageViewModel = new VehicleImageAreaViewModel();
		// A null input yields an empty model rather than null, just as showErrorState passes an
		// empty model.
		if(vehicleData == null)
		{
			return vehicleImageViewModel;
		}
		vehicleImageViewModel.setVin(vehicleData.getVin());
		vehicleImageViewModel.setCarImage(vehicleData.getImageUrl());
		vehicleImageViewModel.setVehicleTitle(vehicleData.getModel());
		vehicleImageViewModel.setLicensePlate(vehicleData.getLicensePlate());
		return vehicleImageViewModel;
	}

	private static void logVehicleFetched(StaticVehicleData fetchedData)
	{
		Logger.debug("Successfully fetched static vehicle data");
	}

	private static void logVehicleDataError(Throwable error)
	{
		Logger.error("An Error occurred while fetching static vehicle data", error);
	}

	private void onLoadFailed(Throwable error)
	{
		showErrorState();
	}

	private void showErrorState()
	{
		// Show connection error
		networkFailureToastHandler.showConnectionError();

		view.showVehicleImage(new VehicleImageAreaViewModel());
		view.hideContent();
	}

	private void showDealerSearchUrl(String dealerSearchUrl)
	{
		// The view may already be detached when this callback runs.
		if (view == null)
		{
			return;
		}

		// Loading is turned off before the link is shown; this is the only call in this class that
		// sets it to false.
		view.setLoading(false);
		view.showDealerSearchLink(dealerSearchUrl);
	}

	private void onUrlLoadFailed(Throwable error) {
		String fallbackDealerUrl = Urls.urlsFromFallbackValues().getDealerSearchUrl();
		showDealerSearchUrl(fallbackDealerUrl);
	}

	public void checkServiceActivation() {
		// There is no first(), so each enablement list emitted for the current VIN re-runs the
		// check and can start another configuration load.
		addSubscription(gatewayRepository.loadFeatureEnablements(appPreferences.getCurrentVehicleVin())
				.map(enablements -> hasActivatedService(enablements))
				.subscribeOn(ioScheduler)
				.observeOn(mainScheduler)
				.subscribe(this::loadDealerSearchUrl, Logger::error));
	}

	private boolean hasActivatedService(List<FeatureEnablement> enablements) {
		// Only the first entry named DISPLAY_ACTIVATE_SERVICE counts. For example, no such entry
		// gives an empty Optional and false, and an entry with any value other than ACTIVATED also
		// gives false.
		Optional<Enablement> serviceState = Stream.of(enablements)
				.filter(DashboardPresenter::isDisplayActivateService)
				.findFirst()
				.map(FeatureEnablement::getEnablement);

		return serviceState.isPresent() && serviceState.get() == Enablement.ACTIVATED;
	}

	private static boolean isDisplayActivateService(FeatureEnablement enablement) {
		return "DISPLAY_ACTIVATE_SERVICE".equals(enablement.getName());
	}

	private void loadDealerSearchUrl(boolean hasActivatedService) {
		if (hasActivatedService) {
			// An activated service only sets the loading state and returns without fetching the
			// dealer search URL.
			view.setLoading(true);
			return;
		}
		// These schedulers come from the library directly rather than from the ioScheduler and
		// mainScheduler fields used elsewhere in this class.
		addSubscription(
				retrofitClientFactory.getConfigurationRepository().getConfiguration(appPreferences.getCurrentVehicleVin())
						.map(configuration -> extractDealerSearchUrl(configuration))
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(dealerSearchUrl -> showDealerSearchUrl(dealerSearchUrl), error -> onUrlLoadFailed(error)));
	}
}
