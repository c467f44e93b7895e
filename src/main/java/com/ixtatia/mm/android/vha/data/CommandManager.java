/*
 * Sends remote vehicle commands through VehicleServiceRepository and hands each accepted command
 * to the state poller for its feature. sendCommand returns a lazy Single: on subscription
 * executeCommand sends the command, and handleResponse looks up the poller by command class,
 * starts it and succeeds, or fails the Single. Each of the fourteen pollers is built with this
 * manager as its IVehicleCommandExecutor, so it can read the polling interval, fetch command
 * responses and report results through onPollingResponse, which republishes them on the stream
 * returned by getPollingResponses. startPolling calls restore on every poller.
 */
package com.ixtatia.mm.android.vha.data;

import com.annimon.stream.Stream;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.model.BaseErrorResponse;
import com.ixtatia.mm.android.user.model.ErrorResponseValidator;
import com.ixtatia.mm.android.user.model.MmABaseError;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;
import com.ixtatia.mm.android.vha.data.command.AuxHeatConfigureCommand;
import com.ixtatia.mm.android.vha.data.command.AuxHeatStartCommand;
import com.ixtatia.mm.android.vha.data.command.AuxHeatStopCommand;
import com.ixtatia.mm.android.vha.data.command.CarAlarmInteriorCommand;
import com.ixtatia.mm.android.vha.data.command.CarAlarmStopCommand;
import com.ixtatia.mm.android.vha.data.command.CarAlarmTowCommand;
import com.ixtatia.mm.android.vha.data.command.DepartureTimeOnceCommand;
import com.ixtatia.mm.android.vha.data.command.DepartureTimeWeeklyCommand;
import com.ixtatia.mm.android.vha.data.command.DoorLockCommand;
import com.ixtatia.mm.android.vha.data.command.DoorUnlockCommand;
import com.ixtatia.mm.android.vha.data.command.InstantChargingCommand;
import com.ixtatia.mm.android.vha.data.command.MaxBatteryChargingCommand;
import com.ixtatia.mm.android.vha.data.command.PreconditionAtDepartureDisableCommand;
import com.ixtatia.mm.android.vha.data.command.PreconditionAtDepartureEnableCommand;
import com.ixtatia.mm.android.vha.data.command.PreconditionStartCommand;
import com.ixtatia.mm.android.vha.data.command.PreconditionStopCommand;
import com.ixtatia.mm.android.vha.data.command.RemoteEngineStartCommand;
import com.ixtatia.mm.android.vha.data.command.RemoteEngineStopCommand;
import com.ixtatia.mm.android.vha.data.command.TemperatureCommand;
import com.ixtatia.mm.android.vha.data.command.VehicleCommand;
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse;
import com.ixtatia.mm.android.vha.polling.AuxHeatCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.AuxHeatConfigureCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.CarAlarmCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.CarAlarmInteriorSensorCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.CarAlarmTowAwaySensorCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.DepartureTimeOnceCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.DepartureTimeWeeklyCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.DoorStatusCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.InstantChargeCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.MaxBatteryCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.PollingResponse;
import com.ixtatia.mm.android.vha.polling.PrecondAtDepartureCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.PreconditionCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.RemoteEngineCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.TemperatureCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.VehicleCommandStatePoller;

import java.util.ArrayList;
import java.util.List;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.subjects.PublishSubject;

public class CommandManager implements
    IVehicleCommandContract.ICommandManager, IVehicleCommandContract.IVehicleCommandExecutor {

  private final VehicleServiceRepository vehicleServiceRepository;
  private final OmnitureAnalytics analytics;
  private final AppPreferences appPreferences;
  /**
   * A PublishSubject does not replay, so a subscriber to getPollingResponses only sees results
   * reported after it subscribed.
   */
  private PublishSubject<PollingResponse> pollingSubject;
  /**
   * Only startPolling iterates this list, while findPollerFor uses the individual fields, so a new
   * poller needs a field, an entry here and a branch in findPollerFor.
   */
  private List<VehicleCommandStatePoller> pollers = new ArrayList<>();
  private AuxHeatCommandStatePoller auxHeatPoller;
  private AuxHeatConfigureCommandStatePoller auxHeatConfigurePoller;
  private DoorStatusCommandStatePoller doorStatusPoller;
  private PreconditionCommandStatePoller preconditionPoller;
  private CarAlarmCommandStatePoller carAlarmPoller;
  private CarAlarmInteriorSensorCommandStatePoller carAlarmInteriorPoller;
  private CarAlarmTowAwaySensorCommandStatePoller carAlarmTowPoller;
  private RemoteEngineCommandStatePoller remoteEnginePoller;
  private TemperatureCommandStatePoller temperaturePoller;
  private MaxBatteryCommandStatePoller maxBatteryPoller;
  private InstantChargeCommandStatePoller instantChargePoller;
  private DepartureTimeOnceCommandStatePoller departureTimeOncePoller;
  private DepartureTimeWeeklyCommandStatePoller departureTimeWeeklyPoller;
  private PrecondAtDepartureCommandStatePoller precondAtDeparturePoller;

  public CommandManager(
      final VehicleServiceRepository vehicleServiceRepository,
      final OmnitureAnalytics analytics,
      final AppPreferences appPreferences) {
    this.vehicleServiceRepository = vehicleServiceRepository;
    this.analytics = analytics;
    this.appPreferences = appPreferences;

    // Created before the pollers, which all receive this manager as their executor.
    pollingSubject = PublishSubject.create();

    auxHeatPoller = new AuxHeatCommandStatePoller(this);
    auxHeatConfigurePoller = new AuxHeatConfigureCommandStatePoller(this);
    doorStatusPoller = new DoorStatusCommandStatePoller(this);
    preconditionPoller = new PreconditionCommandStatePoller(this);
    carAlarmPoller = new CarAlarmCommandStatePoller(this);
    carAlarmInteriorPoller = new CarAlarmInteriorSensorCommandStatePoller(this);
    carAlarmTowPoller = new CarAlarmTowAwaySensorCommandStatePoller(this);
    remoteEnginePoller = new RemoteEngineCommandStatePoller(this);
    temperaturePoller = new TemperatureCommandStatePoller(this);
    maxBatteryPoller = new MaxBatteryCommandStatePoller(this);
    instantChargePoller = new InstantChargeCommandStatePoller(this);
    departureTimeOncePoller = new DepartureTimeOnceCommandStatePoller(this);
    departureTimeWeeklyPoller = new DepartureTimeWeeklyCommandStatePoller(this);
    precondAtDeparturePoller = new PrecondAtDepartureCommandStatePoller(this);

    pollers.add(auxHeatPoller);
    pollers.add(auxHeatConfigurePoller);
    pollers.add(doorStatusPoller);
    pollers.add(preconditionPoller);
    pollers.add(carAlarmPoller);
    pollers.add(carAlarmInteriorPoller);
    pollers.add(carAlarmTowPoller);
    pollers.add(remoteEnginePoller);
    pollers.add(temperaturePoller);
    pollers.add(maxBatteryPoller);
    pollers.add(instantChargePoller);
    pollers.add(departureTimeOncePoller);
    pollers.add(departureTimeWeeklyPoller);
    pollers.add(precondAtDeparturePoller);
  }

  /**
   * The repository call's success and error paths both finish the given subscriber, through
   * handleResponse or handleError.
   */
  private void executeCommand(final VehicleCommand vehicleCmd, SingleSubscriber subscriber) {
    vehicleServiceRepository.sendCommand(vehicleCmd)
        .subscribe(response -> handleResponse(vehicleCmd, subscriber, response), error -> handleError(vehicleCmd, subscriber, error));
  }

  /**
   * The request tag is tracked again here without the VVA replacement applied in dispatchCommand.
   */
  private void handleResponse(VehicleCommand vehicleCmd, SingleSubscriber subscriber, VehicleCommandResponse response) {
    this.trackAnalyticsEvent(vehicleCmd.getAnalyticsRequestTag());

    final VehicleCommandStatePoller poller = findPollerFor(vehicleCmd.getClass());
    // A command class with no matching branch makes findPollerFor log and return null, and the
    // Single then fails with a bare Throwable, as it does for a null response.
    if (poller == null || response == null) {
      subscriber.onError(new Throwable());
      return;
    }

    // On FAILED the poller only receives the result and is not started, the failure tag is
    // recorded through onCommandSucceeded's trackCommandError, and the Single still fails.
    if (response.getStatus() == VehicleCommandResponseStatus.FAILED) {
      poller.notifyResult(vehicleCmd, response);

      onCommandSucceeded(vehicleCmd, response);
      subscriber.onError(new Throwable());

      return;
    }

    // When start returns false the Single fails; when it returns true the caller gets the initial
    // response, and later state changes arrive through getPollingResponses.
    boolean pollingStarted = poller.start(vehicleCmd);
    if (!pollingStarted) {
      subscriber.onError(new Throwable());
      return;
    }

    subscriber.onSuccess(response);
  }

  /**
   * Transport or server errors record failure analytics, report trackError through
   * onCommandFailed, and reach the caller wrapped by ErrorResponseValidator.wrapRetrofitError.
   */
  private void handleError(VehicleCommand vehicleCmd, SingleSubscriber subscriber, Throwable error) {
    this.trackFailureAnalytics(vehicleCmd.getAnalyticsRequestTag(), error);
    this.onCommandFailed(vehicleCmd, error);
    subscriber.onError(ErrorResponseValidator.wrapRetrofitError(error));
  }

  /**
   * Every occurrence of VVA is replaced, so a tag such as VVA_Lock is tracked as Vehicle_Lock; a
   * null tag is passed on unchanged.
   */
  private void trackAnalyticsTag(String analyticsRequestTag) {
    if (analyticsRequestTag != null){
      analyticsRequestTag = analyticsRequestTag.replace("VVA","Vehicle");
    }

    this.trackAnalyticsEvent(analyticsRequestTag);
  }

  /**
   * Only BaseErrorResponse errors can add an event: the request tag is tracked again when the
   * lowercased message contains trackingid or the code is VEHICLE_NOT_FOUND or
   * USER_NOT_ALLOWED_TO_TRIGGER_CAR_COMMAND; any other error adds nothing.
   */
  private void trackFailureAnalytics(String analyticsRequestTag, Throwable error) {
    if (error instanceof BaseErrorResponse) {
      BaseErrorResponse errorResponse = (BaseErrorResponse) error;
      boolean isTrackingError = errorResponse.getParsedMessage() != null && errorResponse
          .getParsedMessage().toLowerCase().contains("trackingid");
      boolean isVehicleNotFoundError = errorResponse.getCode() != null && errorResponse.getCode().equals(MmABaseError.ErrorCode.VEHICLE_NOT_FOUND);
      boolean isUserNotAllowedToTriggerError = errorResponse.getCode() != null && errorResponse
          .getCode().equals(MmABaseError.ErrorCode.USER_NOT_ALLOWED_TO_TRIGGER_CAR_COMMAND);

      if (isTrackingError || isVehicleNotFoundError || isUserNotAllowedToTriggerError) {
        this.trackAnalyticsEvent(analyticsRequestTag);
      }
    }
  }

  /**
   * Uses identity comparison, so a subclass of a listed class does not match and must be listed
   * itself.
   */
  private boolean containsClass(Class clazz, Class[] candidates) {
    for (Class candidate : candidates) {
      if (clazz == candidate) {
        return true;
      }
    }

    return false;
  }

  /**
   * Each branch accepts either the poller class or a command class it handles, so getPoller and
   * handleResponse share one table; for example DoorUnlockCommand.class skips the first two
   * branches and returns doorStatusPoller.
   */
  private VehicleCommandStatePoller findPollerFor(Class clazz) {
    if (this.containsClass(clazz, new Class[]{AuxHeatCommandStatePoller.class, AuxHeatStartCommand.class, AuxHeatStopCommand.class})) {
      return auxHeatPoller;
    } else if (this.containsClass(clazz, new Class[]{AuxHeatConfigureCommandStatePoller.class, AuxHeatConfigureCommand.class})) {
      return auxHeatConfigurePoller;
    } else if (this.containsClass(clazz, new Class[]{DoorStatusCommandStatePoller.class, DoorLockCommand.class, DoorUnlockCommand.class})) {
      return doorStatusPoller;
    } else if (this.containsClass(clazz, new Class[]{PreconditionCommandStatePoller.class, PreconditionStartCommand.class, PreconditionStopCommand.class})) {
      return preconditionPoller;
    } else if (this.containsClass(clazz, new Class[]{CarAlarmCommandStatePoller.class, CarAlarmStopCommand.class})) {
      return carAlarmPoller;
    } else if (this.containsClass(clazz, new Class[]{CarAlarmInteriorSensorCommandStatePoller.class, CarAlarmInteriorCommand.class})) {
      return carAlarmInteriorPoller;
    } else if (this.containsClass(clazz, new Class[]{CarAlarmTowAwaySensorCommandStatePoller.class, CarAlarmTowCommand.class})) {
      return carAlarmTowPoller;
    } else if (this.containsClass(clazz, new Class[]{RemoteEngineCommandStatePoller.class, RemoteEngineStartCommand.class, RemoteEngineStopCommand.class})) {
      return remoteEnginePoller;
    } else if (this.containsClass(clazz, new Class[]{TemperatureCommandStatePoller.class, TemperatureCommand.class})) {
      return temperaturePoller;
    } else if (this.containsClass(clazz, new Class[]{MaxBatteryCommandStatePoller.class, MaxBatteryChargingCommand.class})) {
      return maxBatteryPoller;
    } else if (this.containsClass(clazz, new Class[]{InstantChargeCommandStatePoller.class, InstantChargingCommand.class})) {
      return instantChargePoller;
    } else if (this.containsClass(clazz, new Class[]{DepartureTimeOnceCommandStatePoller.class, DepartureTimeOnceCommand.class})) {
      return departureTimeOncePoller;
    } else if (this.containsClass(clazz, new Class[]{DepartureTimeWeeklyCommandStatePoller.class, DepartureTimeWeeklyCommand.class})) {
      return departureTimeWeeklyPoller;
    } else if (this.containsClass(clazz, new Class[]{PrecondAtDepartureCommandStatePoller.class, PreconditionAtDepartureDisableCommand.class, PreconditionAtDepartureEnableCommand.class})) {
      return precondAtDeparturePoller;
    } else {
      // The unknown class is logged rather than thrown, so every caller has to handle a null
      // result.
      Logger.error(new UnsupportedOperationException("Unhandled vehicle command or polling class: " + clazz.getSimpleName()));
      return null;
    }
  }

  private void trackAnalyticsEvent(String analyticsRequestTag) {
    analytics.trackPlainAction(analyticsRequestTag);
  }

  @Override
  public VehicleCommandStatePoller getPoller(Class clazz) {
    return findPollerFor(clazz);
  }

  @Override
  public Observable<PollingResponse> getPollingResponses() {
    return pollingSubject;
  }

  @Override
  public Single<VehicleCommandResponse> sendCommand(VehicleCommand vehicleCmd) {
    // dispatchCommand tracks the request tag as soon as sendCommand is called, even if the Single
    // is never subscribed, while the network send waits for subscription.
    return dispatchCommand(vehicleCmd);
  }

  private Single<VehicleCommandResponse> dispatchCommand(final VehicleCommand vehicleCmd) {
    trackAnalyticsTag(vehicleCmd.getAnalyticsRequestTag());

    // Single.create defers executeCommand until subscription, and each new subscription sends the
    // command again.
    return Single.create( subscriber ->
     executeCommand(vehicleCmd, subscriber)
    );
  }

  @Override
  public void onCommandSucceeded(VehicleCommand vehicleCmd, VehicleCommandResponse result) {
    // Reached from handleResponse when the first response has status FAILED; nothing is recorded
    // if the command, its failure tag or analytics is null.
    if (vehicleCmd != null && vehicleCmd.getAnalyticsFailureTag() != null && analytics != null) {
      analytics.trackCommandError(vehicleCmd.getAnalyticsFailureTag(), result);
    }
  }

  @Override
  public void onCommandFailed(VehicleCommand vehicleCmd, Throwable error) {
    // Reached from handleError; nothing is recorded if the command, its failure tag or analytics
    // is null.
    if (vehicleCmd != null && vehicleCmd.getAnalyticsFailureTag() != null && analytics != null) {
      analytics.trackError(vehicleCmd.getAnalyticsFailureTag(), error);
    }
  }

  @Override
  public void onPollingResponse(PollingResponse pollingResponse) {
    // Forwards a poller's result to the current subscribers of getPollingResponses.
    pollingSubject.onNext(pollingResponse);
  }

  @Override
  public long getPollingInterval() {
    // Read from preferences on every call, so a changed setting applies at the next read.
    return appPreferences.getPollingIntervalCommand();
  }

  @Override
  public Observable<VehicleCommandResponse> observeCommand(VehicleCommand vehicleCommand) {
    return vehicleServiceRepository.fetchCommandResponse(vehicleCommand);
  }

  @Override
  public void startPolling() {
    // Calls restore on each of the fourteen pollers in the order they were added.
    Stream.of(pollers).forEach(VehicleCommandStatePoller::restore);
  }
}
