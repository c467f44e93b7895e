/*
 * Loads the selected vehicle's trip figures and hands them to the view as one view model. start
 * subscribes to the first composite user and to the user subject. Each user triggers a zipped
 * fetch of feature enablements and static vehicle data, and that result decides whether the last
 * journey is shown and which unlimited-consumption setting is passed on. Trip values since start
 * and since reset are converted into the unit provider's units, with the consumption fields chosen
 * by the vehicle's fuel type. stop halts the stale data monitor and clears the subscriptions.
 */
package com.ixtatia.mm.android.status.presenter;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionCo;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionEv;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionGas;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithSpeed;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.LastJourney;
import com.ixtatia.mm.android.status.model.LastTrip;
import com.ixtatia.mm.android.status.model.LastTripsViewModel;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.CompositeUser;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import org.pmw.tinylog.Logger;

import rx.Observable;

public class LastTripPresenter extends BasePresenter<ILastTripContract.ILastTripListener> implements
    ILastTripContract.ILastTripPresenter {

  /**
   * Supplies the distance, speed and consumption units that every converted value in this
   * presenter uses.
   */
  @Inject
  UnitProvider unitProvider;

  /**
   * Started under the tag given in start and stopped in stop.
   */
  @Inject
  StaleDataMonitor staleDataMonitor;
  @Inject
  CompositeDataStore compositeDataStore;
  @Inject
  GatewayRepository gatewayRepository;
  @Inject
  AppPreferences appPreferences;

  public LastTripPresenter(ILastTripContract.ILastTripListener view) {
    super(null, view);
  }

  /**
   * Runs for each emission of the user subject and passes that user's selected vehicle on, so the
   * figures shown follow the latest user.
   */
  private void loadLastTripsForUser(CompositeUser user) {
    loadLastTrips(user.getSelectedVehicle());
  }

  private void loadLastTrips(CompositeVehicle vehicle) {

    // Both requests use the VIN from preferences, not the passed vehicle, whose figures are then
    // shown. zip emits only once both requests arrive; an error from either is logged, and the
    // view is told the trip is unavailable.
    addSubscription(
        Observable
            .zip(gatewayRepository.loadFeatureEnablements(appPreferences.getCurrentVehicleVin()),
                gatewayRepository.loadStaticVehicleData(appPreferences.getCurrentVehicleVin()),
                Pair::new)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(pair -> onFeatureStatusLoaded(vehicle, pair),
                throwable -> {
                  logFetchError(throwable);
                  view.onLastTripUnavailable();
                })
    );
  }

  /**
   * Pair is raw, so first is cast to the enablement list and second to StaticVehicleData, matching
   * the order of the sources given to zip in loadLastTrips.
   */
  private void onFeatureStatusLoaded(CompositeVehicle vehicle, Pair pair) {

    // Tracking counts as active only when the enablement equals ACTIVATED; any other result hides
    // the last journey.
    boolean vehicleTrackingActive =
        FeatureStatusUtil.getEnablement((List) pair.getFirst(),
            Feature.FeatureName.VEHICLE_TRACKING.name())
            == Enablement.ACTIVATED;

    // The setting is passed on only when the toggle feature is ACTIVATED and the static data
    // carries a value; otherwise null reaches both trips. Example: toggle ACTIVATED but value null
    // gives null, not false.
    boolean unlimitedConsumption =
        (FeatureStatusUtil.getEnablement((List) pair.getFirst(),
            Feature.FeatureName.UNLIMITED_CONSUMPTION_TOGGLE.name())
            == Enablement.ACTIVATED)
            && (((StaticVehicleData) pair.getSecond()).getUnlimitedConsumption() != null);

    Boolean unlimitedConsumptionSetting =
        unlimitedConsumption ? ((StaticVehicleData) pair.getSecond()).getUnlimitedConsumption()
            : null;

    publishLastTrips(vehicle, vehicleTrackingActive, unlimitedConsumptionSetting);
  }

  /**
   * Both trips get the same fuel type and unlimited setting, so they differ only in their start or
   * reset figures.
   */
  private void publishLastTrips(CompositeVehicle vehicle, boolean vehicleTrackingActive,
      Boolean unlimitedConsumption) {

    FuelType fuelType = resolveFuelType(vehicle);

    // trip values since start
    LastTrip tripFromStart = buildLastTrip(
        fuelType,
        vehicle.getElectricConsumptionStart(),
        vehicle.getLiquidConsumptionStart(),
        vehicle.getGasConsumptionStart(),
        vehicle.getDistanceStart(),
        vehicle.getDrivenTimeStart(),
        vehicle.getAverageSpeedStart(),
        unlimitedConsumption);

    // trip values since reset
    LastTrip tripFromReset = buildLastTrip(
        fuelType,
        vehicle.getElectricConsumptionReset(),
        vehicle.getLiquidConsumptionReset(),
        vehicle.getGasConsumptionReset(),
        vehicle.getDistanceReset(),
        vehicle.getDrivenTimeReset(),
        vehicle.getAverageSpeedReset(),
        unlimitedConsumption);

    // the last journey is only added when vehicle tracking is active
    LastTripsViewModel model = new LastTripsViewModel();
    model.setTripFromStart(tripFromStart);
    model.setTripFromReset(tripFromReset);

    if (vehicleTrackingActive) {
      model.setTripLastIgnition(toLastTrip(vehicle.getLastJourney()));
    }

    view.onLastTripsLoaded(model);
  }

  private static void logFetchError(Throwable throwable) {
    Logger.error("Feature Status and Static Vehicle Data could not be fetched", throwable);
  }

  /**
   * The checks run in a fixed order, so a vehicle flagged both plug-in hybrid and electric becomes
   * HYBRID; a vehicle with none of the three flags falls back to LIQUID.
   */
  private LastTripPresenter.FuelType resolveFuelType(final CompositeVehicle vehicle) {
    LastTripPresenter.FuelType fuelType;
    if (vehicle.isPluginHybridVehicle()) {
      fuelType = LastTripPresenter.FuelType.HYBRID;
    } else if (vehicle.isHydrogenElectricHybridVehicle()) {
      fuelType = LastTripPresenter.FuelType.HYDROGEN;
    } else if (vehicle.isElectricVehicle()) {
      fuelType = LastTripPresenter.FuelType.ELECTRIC;
    } else {
      fuelType = LastTripPresenter.FuelType.LIQUID;
    }
    return fuelType;
  }

  /**
   * Returns null both for a missing attribute and for one marked invalid, so callers cannot tell
   * the two apart.
   */
  private <T> T valueOrNull(VehicleAttribute<T> vehicleAttribute) {
    return vehicleAttribute == null || !vehicleAttribute.isValid() ? null
        : vehicleAttribute.getValue();
  }

  /**
   * Handles the single first user taken in start, with the same effect as loadLastTripsForUser.
   */
  private void onFirstUser(CompositeUser user) {
    loadLastTrips(user.getSelectedVehicle());
  }

  /**
   * The throwable is not logged here; the view only learns that the trip is unavailable.
   */
  private void onLastTripError(Throwable throwable) {
    view.onLastTripUnavailable();
  }

  /**
   * Converts the last journey with the same units as the other trips but sets no consumption or
   * fuel type. A null journey yields null, so the model has no last-ignition trip.
   */
  protected LastTrip toLastTrip(final LastJourney journey) {

    if (journey == null) {
      return null;
    }

    LastTrip lastTrip = new LastTrip();

    lastTrip.setDistance(
        ValueWithDistance.Companion
            .convert(journey.getDistanceTraveled(), unitProvider.getDistanceUnit()));

    lastTrip.setSpeed(
        ValueWithSpeed.Companion
            .convert(journey.getAverageSpeed(), unitProvider.getSpeedUnit()));

    if (journey.getDurationSeconds() != null) {
      // Seconds become whole minutes by truncation, so 359 seconds gives 5 minutes.
      lastTrip.setTime((int) (journey.getDurationSeconds() / 60));
    }

    return lastTrip;
  }

  /**
   * Distance, speed, time and the unlimited setting are set for every fuel type; only the
   * consumption fields depend on fuelType.
   */
  protected LastTrip buildLastTrip(
      FuelType fuelType,
      ValueWithConsumptionEv valueWithConsumptionEv,
      ValueWithConsumptionCo valueWithConsumptionCo,
      ValueWithConsumptionGas valueWithConsumptionGas,
      ValueWithDistance valueWithDistance,
      VehicleAttribute<Integer> drivenTime,
      ValueWithSpeed valueWithSpeed,
      Boolean unlimitedConsumption) {

    LastTrip lastTrip = new LastTrip();
    lastTrip.setDistance(
        ValueWithDistance.Companion.convert(valueWithDistance, unitProvider.getDistanceUnit()));
    lastTrip.setSpeed(ValueWithSpeed.Companion.convert(valueWithSpeed, unitProvider.getSpeedUnit()));
    lastTrip.setTime(valueOrNull(drivenTime));
    lastTrip.setUnlimitedConsumption(unlimitedConsumption);
    lastTrip.setFuelType(fuelType);

    // Returning early keeps a null fuel type out of the switch, since switching on a null enum
    // throws a NullPointerException; the consumption fields then stay unset.
    if (fuelType == null) {
      return lastTrip;
    }

    switch (fuelType) {
      // Plug-in hybrids show both electric and liquid consumption.
      case HYBRID:
        lastTrip.setConsumptionEv(ValueWithConsumptionEv.Companion
            .convert(valueWithConsumptionEv, unitProvider.getConsumptionEvUnit()));
        lastTrip.setConsumptionCo(ValueWithConsumptionCo.Companion
            .convert(valueWithConsumptionCo, unitProvider.getConsumptionCoUnit()));
        break;
      // Hydrogen hybrids show electric and gas consumption.
      case HYDROGEN:
        lastTrip.setConsumptionEv(ValueWithConsumptionEv.Companion
            .convert(valueWithConsumptionEv, unitProvider.getConsumptionEvUnit()));
        lastTrip.setConsumptionGas(ValueWithConsumptionGas.Companion
            .convert(valueWithConsumptionGas, unitProvider.getConsumptionGasUnit()));
        break;
      case ELECTRIC:
        lastTrip.setConsumptionEv(ValueWithConsumptionEv.Companion
            .convert(valueWithConsumptionEv, unitProvider.getConsumptionEvUnit()));
        break;
      // Only LIQUID reaches here, so it shows only liquid consumption.
      default:
        lastTrip.setConsumptionCo(ValueWithConsumptionCo.Companion
            .convert(valueWithConsumptionCo, unitProvider.getConsumptionCoUnit()));
    }

    return lastTrip;
  }

  @Override
  public void start() {

    // first() takes one user so the screen fills once at start; if the stream completes empty,
    // first() signals an error, which is only logged.
    addSubscription(
        compositeDataStore.observeCompositeUser()
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
            .first()
            .subscribe(
                this::onFirstUser,
                Logger::error
            )
    );

    // Keeps listening and reloads for every user the subject emits; an error ends this stream and
    // marks the trip unavailable.
    addSubscription(
        compositeDataStore.getUserSubject()
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
            .subscribe(
                this::loadLastTripsForUser,
                this::onLastTripError
            )
    );

    staleDataMonitor.start("LastTripActivity");
  }

  @Override
  public void stop() {
    // After this, start must be called again before any further loading happens.
    staleDataMonitor.stop();
    super.clearSubscriptions();
  }

  @Override
  protected void onInitialize() {
    // Fills the @Inject fields from the application's component; every load depends on them.
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  /**
   * Selects which consumption values buildLastTrip converts.
   */
  public enum FuelType {
    HYBRID,
    HYDROGEN,
    ELECTRIC,
    LIQUID
  }
}
