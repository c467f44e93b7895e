/*
 * Drives the remote preconditioning screen for one vehicle. It builds a
 * PreconditionCommandViewModel from each vehicle snapshot, sends start or stop commands through
 * the secure command service, and pushes departure time, temperature, range assist and charging
 * state to the listener. The inherited view and viewModel fields are cast to
 * IRemotePreconditionListener and PreconditionCommandViewModel, so they must hold those types.
 * Command outcomes come from two places: the merged responses and errors of the secure command
 * service go to onCommandResult, and the command manager's polling stream goes to
 * onPollingResponse. The vehicle field holds the last snapshot that createPreconditionViewModel
 * accepted, and every refresh helper reads from it.
 */
package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.common.data.units.TemperatureUnit;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithTemperature;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.status.charging.presenter.EvUtils;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.model.BaseErrorResponse;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.DateFormatUtils;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.TimeUtil;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.vha.command.SecureVehicleCommandService;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;
import com.ixtatia.mm.android.vha.data.PreconditionCommandViewModel;
import com.ixtatia.mm.android.vha.data.RemoteCommandViewModel;
import com.ixtatia.mm.android.vha.data.VehicleCommandResponseStatus;
import com.ixtatia.mm.android.vha.data.command.BaseVehicleCommand;
import com.ixtatia.mm.android.vha.data.command.PreconditionStartCommand;
import com.ixtatia.mm.android.vha.data.command.PreconditionStopCommand;
import com.ixtatia.mm.android.vha.data.json.PrecondPostBody;
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse;
import com.ixtatia.mm.android.vha.polling.DepartureTimeOnceCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.DepartureTimeWeeklyCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.PollingResponse;
import com.ixtatia.mm.android.vha.polling.PreconditionCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.TemperatureCommandStatePoller;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.Subscription;

public class PreconditionPresenter
    extends RemoteCommandPresenter
    implements IPreconditionListenerContract.IRemotePreconditionPresenter {

  /**
   * These fields are filled by the application component in onInitialize.
   */
  @Inject ImageService imageService;
  @Inject IVehicleCommandContract.ICommandManager commandManager;
  @Inject SecureVehicleCommandService secureCommandService;
  @Inject RetrofitClientFactory retrofitClientFactory;
  @Inject UnitProvider unitProvider;
  @Inject GatewayRepository featureGatewayRepository;

  /**
   * NONE until the first beginToggleCommand sets START or STOP.
   */
  private CurrentCommandType currentCommandType = CurrentCommandType.NONE;

  private CompositeVehicle vehicle;
  private String departureTimeSettingsUrl;
  private String temperatureSettingsUrl;
  private Enablement seatClimateEnablement;
  /**
   * The four pollers are fetched from the command manager by class and cast. Later checks treat a
   * non-null getFeatureState(vin) from a poller as a command in flight for that feature.
   */
  private PreconditionCommandStatePoller preconditionStatePoller =
      (PreconditionCommandStatePoller) commandManager
          .getPoller(PreconditionCommandStatePoller.class);

  private DepartureTimeOnceCommandStatePoller onceStatePoller =
      (DepartureTimeOnceCommandStatePoller) commandManager
          .getPoller(DepartureTimeOnceCommandStatePoller.class);

  private DepartureTimeWeeklyCommandStatePoller weeklyStatePoller =
      (DepartureTimeWeeklyCommandStatePoller) commandManager
          .getPoller(DepartureTimeWeeklyCommandStatePoller.class);

  private TemperatureCommandStatePoller temperatureStatePoller =
      (TemperatureCommandStatePoller) commandManager
          .getPoller(TemperatureCommandStatePoller.class);

  /**
   * Kept as its own field so that subscribeToCommandStatus can unsubscribe the previous polling
   * subscription before it opens a new one.
   */
  private Subscription statusSubscription;

  /**
   * A blank VIN or a null-literal VIN leaves the stored current VIN untouched, so later loads use
   * whichever vehicle was already selected.
   */
  public PreconditionPresenter(IRemoteCommandContract.IRemoteCommandListener baseView, String vin) {
    super(baseView);
    if (!Strings.isBlankOrNullLiteral(vin)) {
      preferences.setCurrentVehicleVin(vin);
    }
  }

  /**
   * VALID and DRIVE_ON_SOC_VALID share onClimateChanged. A missing or invalid attribute arrives
   * here as IGNORE from getRangeAssistStatus and so ends in onFailure. Any other value produces no
   * call.
   */
  private void dispatchRangeAssistCommand() {
    switch (getRangeAssistStatus()) {
      case VALID:
      case DRIVE_ON_SOC_VALID:
        getListener().onClimateChanged();
        break;
      case INSTANTCHARGING:
        getListener().onSuccess();
        break;
      case IGNORE:
        getListener().onFailure();
        break;
      default:
        break;
    }
  }

  /**
   * Any charging status other than VEHICLE_CHARGING counts as stopped. With no vehicle, or no
   * status value, neither callback fires.
   */
  private void updateChargingState() {
    if (vehicle != null && vehicle.getElectricChargingStatus() != null
        && vehicle.getElectricChargingStatus().getValue() != null) {
      if (vehicle.getElectricChargingStatus().getValue()
          == DynamicVehicleData.ElectricChargingStatus.VEHICLE_CHARGING) {
        getListener().onPreconditionStart();
      } else {
        getListener().onPreconditionStop();
      }
    }
  }

  /**
   * Returns an empty string when no weekday is known, and formatDepartureDateTime trims that away.
   */
  private String formatDepartureWeekday() {
    if (vehicle != null && vehicle.getDepartureTimeWeekday() != null
        && vehicle.getDepartureTimeWeekday().getValue() != null) {
      return TimeUtil.shortWeekdayName(vehicle.getDepartureTimeWeekday().getValue());
    }
    return "";
  }

  /**
   * Uses the cached enablement when there is one. Otherwise it loads the feature enablements once
   * (first()) on the io scheduler, and applyFeatureStatus caches the result so later refreshes
   * skip the load. A load error falls back to seat climate inactive through onZippedError.
   */
  private void refreshSeatClimateFeature() {
    if (seatClimateEnablement != null) {
      sendTemperaturePointsCommand(seatClimateEnablement.equals(Enablement.ACTIVATED));
    } else {
      addSubscription(featureGatewayRepository.loadFeatureEnablements(
          preferences.getCurrentVehicleVin())
          .first()
          .subscribeOn(ioScheduler)
          .observeOn(mainScheduler)
          .subscribe(this::applyFeatureStatus, this::onZippedError));
    }
  }

  /**
   * Fetches the configuration for the current VIN. Because the load is asynchronous, the settings
   * URLs it sets are only seen by dispatch calls made after it completes. Errors are only logged.
   */
  private void loadConfiguration() {
    addSubscription(
        retrofitClientFactory.getConfigurationRepository().getConfiguration(preferences.getCurrentVehicleVin())
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
            .subscribe(this::applyConfiguration, PreconditionPresenter::onCombinedError));
  }

  /**
   * Converts the vehicle's maximum temperature, which is held in Celsius, into the user's unit.
   * Returns null when there is no vehicle or no value.
   */
  private ValueWithTemperature getMaxTemperatureValue() {
    if (vehicle != null && vehicle.getMaxTemperaturePointsValue() != null) {
      return ValueWithTemperature.Companion.convert(
          toTemperatureValue(vehicle.getMaxTemperaturePointsValue()),
          unitProvider.getTemperatureUnit());
    } else {
      return null;
    }
  }

  /**
   * Same conversion as getMaxTemperatureValue, applied to the minimum temperature; also returns
   * null when there is no vehicle or no value.
   */
  private ValueWithTemperature getMinTemperatureValue() {
    if (vehicle != null && vehicle.getMinTemperaturePointsValue() != null) {
      return ValueWithTemperature.Companion.convert(
          toTemperatureValue(vehicle.getMinTemperaturePointsValue()),
          unitProvider.getTemperatureUnit());
    } else {
      return null;
    }
  }

  /**
   * An absent vehicle, or an attribute that fails isAttributeValid, yields IGNORE instead of the
   * attribute value, so callers always get a value to switch on.
   */
  private DynamicVehicleData.EvRangeAssistStatus getRangeAssistStatus() {
    if (vehicle != null && isAttributeValid(vehicle.getEvRangeAssistStatus())) {
      return vehicle.getEvRangeAssistStatus().getValue();
    }
    return DynamicVehicleData.EvRangeAssistStatus.IGNORE;
  }

  /**
   * Being disabled takes precedence over the active flag. For example, active=true with
   * enabled=false gives INVALID_IGNITION_IS_ON, not TURN_OFF.
   */
  private PreconditionCommandViewModel.CommandInformationType resolveCommandInformationType(
      boolean preconditionActive, boolean enabled) {
    if (!enabled) {
      return PreconditionCommandViewModel.CommandInformationType.INVALID_IGNITION_IS_ON;
    }
    return preconditionActive
        ? PreconditionCommandViewModel.CommandInformationType.TURN_OFF
        : PreconditionCommandViewModel.CommandInformationType.TURN_ON;
  }

  /**
   * A null configuration or a null URL block leaves both URLs at their previous values.
   */
  private void applyConfiguration(Configuration configuration) {
    if (configuration == null || configuration.getUrls() == null) {
      return;
    }
    departureTimeSettingsUrl = configuration.getUrls().getZevDepartureTimeSettingsSpaUrl();
    temperatureSettingsUrl = configuration.getUrls().getZevTemperatureSettingsSpaUrl();
  }

  private static void handleBaseError(BaseErrorResponse baseErrorResponse) {
  }

  /**
   * A success, or a failure that carries no response body, clears the spinner. Only a failure that
   * has a body shows its error code.
   */
  private void handlePollingResponse(PollingResponse pollingResponse) {
    if (pollingResponse.isSuccess() || pollingResponse.getResponse() == null) {
      resetCommandState();
    } else {
      if (getListener() != null) {
        getListener().showPreconditionTime(pollingResponse.getResponse().getErrorCode());
      }
    }
  }

  private static void onCombinedError(Throwable throwable) {
    Logger.error("configurationRepository could not be fetched");
  }

  /**
   * Caches the seat climate enablement found in the list, then redraws the temperature block with
   * it.
   */
  private void applyFeatureStatus(List enablements) {
    seatClimateEnablement = FeatureStatusUtil.getEnablement(enablements,
        Feature.FeatureName.TEMPERATURE_SEAT_CLIMATE_CONTROL.name());
    sendTemperaturePointsCommand(seatClimateEnablement.equals(Enablement.ACTIVATED));
  }

  /**
   * Picks the listener method by temperature points state. SINGLE shows only the minimum value,
   * RANGE shows minimum and maximum, and SET shows a flag. Any other state, or a missing one,
   * shows a plain toggle with no URL.
   */
  private void sendTemperaturePointsCommand(boolean tempSeatClimateControlActive) {
    if (vehicle != null && vehicle.getTemperaturePointsState() != null
        && vehicle.getTemperaturePointsState().getValue() != null) {
      DynamicVehicleData.TemperaturePointsState temperaturePointsState = vehicle.getTemperaturePointsState()
          .getValue();
      switch (temperaturePointsState) {
        case SINGLE:
          getListener().showTemperature(isTemperatureCommandActive(),
              temperatureSettingsUrl, getMinTemperatureValue(), tempSeatClimateControlActive);
          break;
        case RANGE:
          getListener().showTemperatures(isTemperatureCommandActive(),
              temperatureSettingsUrl, getMinTemperatureValue(), getMaxTemperatureValue(),
              tempSeatClimateControlActive);
          break;
        case SET:
          getListener().showPreconditionFlag(isTemperatureCommandActive(),
              temperatureSettingsUrl, tempSeatClimateControlActive);
          break;
        default:
          getListener().showToggle(isTemperatureCommandActive(), null, tempSeatClimateControlActive);
          break;
      }
    } else {
      getListener().showToggle(isTemperatureCommandActive(), null, tempSeatClimateControlActive);
    }
  }

  /**
   * A failed model (warning shown) is kept while the new snapshot reports the same precondition
   * state. This stops the warning from being replaced by a fresh model until the state actually
   * changes.
   */
  private boolean isPendingCommand(PreconditionCommandViewModel targetModel) {
    return getCommandViewModel() != null && getCommandViewModel().getShowWarning()
        && targetModel.getPreconditionState() == getCommandViewModel().getPreconditionState();
  }

  /**
   * Vehicle temperature attributes are taken as Celsius, and the attribute status is carried over
   * unchanged.
   */
  private ValueWithTemperature toTemperatureValue(VehicleAttribute<Float> attribute) {
    return new ValueWithTemperature(attribute.getValue(),
        attribute.getStatus(), TemperatureUnit.CELSIUS);
  }

  /**
   * Polling responses for other command types are ignored. A null response clears the spinner.
   */
  private void onPollingResponse(PollingResponse pollingResponse) {
    if (pollingResponse != null) {
      if (pollingResponse.getCommand() instanceof PreconditionStartCommand
          || pollingResponse.getCommand() instanceof PreconditionStopCommand) {
        handlePollingResponse(pollingResponse);
      }
    } else {
      resetCommandState();
    }
  }

  /**
   * The merged stream emits both responses and errors, so the runtime type decides the path. A
   * Throwable takes the failure path, and a FAILED response shows its error code. Any other
   * response clears paused, so resetCommandState can hide the spinner again.
   */
  private void onCommandResult(Object result) {
    if (result instanceof Throwable) {
      onCommandFailed();
    } else if (result instanceof VehicleCommandResponse) {
      VehicleCommandResponse response = (VehicleCommandResponse) result;
      if (response != null && response.getStatus() == VehicleCommandResponseStatus.FAILED
          && getListener() != null) {
        getListener().showPreconditionTime(response.getErrorCode());
      } else {
        paused = false;
      }
    }
  }

  /**
   * When the enablement lookup fails, seat climate is shown as inactive.
   */
  private void onZippedError(Throwable throwable) {
    Logger.error(" Failed to check the feature status", throwable);
    sendTemperaturePointsCommand(false);
  }

  /**
   * The log names the command from currentCommandType, so NONE is logged as "stop".
   */
  private void onRemoteCommandError(Throwable throwable) {
    Logger.error(
        "error on remote engine command " + (currentCommandType == CurrentCommandType.START
            ? "start" : "stop"));
    onCommandFailed();
  }

  /**
   * Only ON and START count as ignition on. An unknown or missing ignition state leaves the
   * command enabled.
   */
  private boolean isIgnitionOff(VehicleAttribute<DynamicVehicleData.IgnitionState> ignitionState) {
    if (ignitionState != null && ignitionState.getValue() != null) {
      switch (ignitionState.getValue()) {
        case ON:
        case START:
          return false;
        default:
          return true;
      }
    } else {
      return true;
    }
  }

  private void onRemoteStatusError(Throwable throwable) {
    onCommandFailed();
    Logger.error(throwable.toString());
  }

  /**
   * Error callback of the single built in beginToggleCommand. It reports error code 0 because the
   * Throwable carries no code.
   */
  private void onErrorShowCode(Throwable throwable) {
    getListener().showPreconditionTime(0);
  }

  /**
   * True when either departure-time poller reports a state for this VIN. Both pollers and the
   * vehicle must be non-null.
   */
  private boolean hasDepartureTimer() {
    return onceStatePoller != null
        && weeklyStatePoller != null
        && vehicle != null
        && (onceStatePoller.getFeatureState(vehicle.getVin()) != null
        || weeklyStatePoller.getFeatureState(vehicle.getVin()) != null);
  }

  private PreconditionCommandViewModel getCommandViewModel() {
    return (PreconditionCommandViewModel) viewModel;
  }

  /**
   * Only ACTIVATING or DEACTIVATING count as changing. The result drives the spinner and the
   * snapshot lock in createPreconditionViewModel.
   */
  private boolean isFeatureChanging() {
    if (vehicle != null && preconditionStatePoller != null) {
      CompositeVehicle.FeatureState featureState =
          preconditionStatePoller.getFeatureState(vehicle.getVin());
      return (featureState != null && (featureState
          == CompositeVehicle.FeatureState.ACTIVATING
          || featureState == CompositeVehicle.FeatureState.DEACTIVATING));
    }
    return false;
  }

  private IPreconditionListenerContract.IRemotePreconditionListener getListener() {
    return (IPreconditionListenerContract.IRemotePreconditionListener) view;
  }

  /**
   * The old subscription is unsubscribed first, so only one polling subscription from this method
   * is live. The new one is also passed to addSubscription.
   */
  private void subscribeToCommandStatus() {
    if (statusSubscription != null) {
      statusSubscription.unsubscribe();
    }
    statusSubscription = commandManager.getPollingResponses()
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe(this::onPollingResponse, this::onRemoteStatusError);
    addSubscription(statusSubscription);
  }

  /**
   * Does nothing while paused. This keeps a failure's warning state in place through stray success
   * polls until a non-failed command response clears paused.
   */
  private void resetCommandState() {
    if (paused) {
      return;
    }
    if (getCommandViewModel() != null) {
      getCommandViewModel().setShowSpinner(false);
    }
  }

  /**
   * Responses and errors share one subscriber. An error raised by the merged stream itself goes to
   * onRemoteCommandError.
   */
  private Subscription subscribeToCommandResponses() {
    Observable<?> response = secureCommandService.getResponses();
    Observable<?> error = secureCommandService.getErrors();
    return Observable.merge(response, error)
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe(this::onCommandResult, this::onRemoteCommandError);
  }

  /**
   * Pushes the failed model through onCommandSuccess, the same path a sent command uses, so the
   * view redraws with the warning. Setting paused then blocks resetCommandState until a good
   * response arrives. Needs a non-null command view model whenever a listener exists.
   */
  private void onCommandFailed() {
    if (getListener() != null) {
      paused = true;
      getCommandViewModel().setShowSpinner(false);
      getCommandViewModel().setShowWarning(true);
      getListener().onCommandSuccess(getCommandViewModel());
      getListener().onRefreshRequested();
    }
  }

  /**
   * Durations of 1 or less, including 0 and negatives, are shown as one minute. For example, 0
   * gives "1" and 12 gives "12". A null duration shows no data.
   */
  private String formatRemainingMinutes() {
    if (getCommandViewModel().getDuration() == null) {
      return AppResources.getString(R.string.Global_NoData);
    } else if (getCommandViewModel().getDuration() <= 1) {
      return AppResources.getFormattedString(R.string.VehicleStatus_PreConditioning_Minutes_Remaining,
          new Object[]{"1"});
    } else {
      return
          AppResources.getFormattedString(R.string.VehicleStatus_PreConditioning_Minutes_Remaining,
              new Object[]{getCommandViewModel().getDuration().toString()});
    }
  }

  /**
   * VALUE_WITHOUT_DAY shows the time only, VALUE_WITH_DAY shows weekday plus time, and SETTING
   * shows the pending state. Any other value, or a missing state, goes to showPreconditionResult.
   */
  private void dispatchDepartureTimeState() {
    if (vehicle != null && vehicle.getDepartureTimeStateMMABE() != null
        && vehicle.getDepartureTimeStateMMABE().getValue() != null) {
      DynamicVehicleData.DepartureTimeStateMMABE departureTimeStateMMABE =
          vehicle.getDepartureTimeStateMMABE().getValue();
      switch (departureTimeStateMMABE) {
        case VALUE_WITHOUT_DAY:
          getListener().showPreconditionMessage(hasDepartureTimer(), departureTimeSettingsUrl,
              formatDepartureTime());
          break;
        case VALUE_WITH_DAY:
          getListener().showStatus(hasDepartureTimer(), departureTimeSettingsUrl,
              formatDepartureDateTime());
          break;
        case SETTING:
          getListener().showPreconditionState(hasDepartureTimer(), departureTimeSettingsUrl);
          break;
        default:
          getListener().showPreconditionResult(hasDepartureTimer(), departureTimeSettingsUrl);
          break;
      }
    } else {
      getListener().showPreconditionResult(hasDepartureTimer(), departureTimeSettingsUrl);
    }
  }

  /**
   * A non-null temperature poller state for the VIN is taken as a temperature command in flight.
   */
  private boolean isTemperatureCommandActive() {
    return temperatureStatePoller != null && vehicle != null &&
        temperatureStatePoller
            .getFeatureState(vehicle.getVin()) != null;
  }

  /**
   * A running departure-time command goes straight to onScheduleChanged, whatever the profile.
   * Otherwise WEEKLY_DEPARTURE maps to onSeatHeatingChanged, and profiles not listed produce no
   * call.
   */
  private void dispatchDepartureProfile() {
    if (vehicle != null && vehicle.getDepartureProfileMMABE() != null
        && vehicle.getDepartureProfileMMABE().getValue() != null) {
      if (hasDepartureTimer()) {
        getListener().onScheduleChanged();
        return;
      }

      DynamicVehicleData.DepartureProfileMMABE departureProfileMMABE =
          vehicle.getDepartureProfileMMABE().getValue();
      switch (departureProfileMMABE) {
        case SINGLE_DEPARTURE:
        case NO_DEPARTURE:
          getListener().onScheduleChanged();
          break;
        case WEEKLY_DEPARTURE:
          getListener().onSeatHeatingChanged();
          break;
      }
    }
  }

  /**
   * If conditioning is already true, onPreconditionTimeout fires regardless of profile. If it is
   * false, the profile decides the call, and a null profile value gives no call at all. A missing
   * vehicle, flag or profile attribute gives onPreconditionCancel.
   */
  private void dispatchPrecondAtDeparture() {
    if (vehicle != null && vehicle.getPrecondAtdeparture() != null
        && vehicle.getPrecondAtdeparture().getValue() != null
        && vehicle.getDepartureProfileMMABE() != null) {
      Boolean isConditioned = vehicle.getPrecondAtdeparture().getValue();
      DynamicVehicleData.DepartureProfileMMABE departureProfileMMABE =
          vehicle.getDepartureProfileMMABE().getValue();
      if (isConditioned) {
        getListener().onPreconditionTimeout();
      } else {
        if (departureProfileMMABE == DynamicVehicleData.DepartureProfileMMABE.SINGLE_DEPARTURE
            || departureProfileMMABE == DynamicVehicleData.DepartureProfileMMABE.WEEKLY_DEPARTURE) {
          getListener().onPreconditionReady();
        } else if (departureProfileMMABE == DynamicVehicleData.DepartureProfileMMABE.NO_DEPARTURE) {
          getListener().onPreconditionFailed();
        }
      }
    } else {
      getListener().onPreconditionCancel();
    }
  }

  /**
   * While a feature change is in flight, the stored snapshot is reused, but enablement still comes
   * from the new snapshot's ignition. A pending model is returned as is and the stored vehicle is
   * left unchanged. Otherwise the spinner mirrors the lock and the snapshot becomes current.
   */
  protected PreconditionCommandViewModel createPreconditionViewModel(CompositeVehicle vehicle,
      StaticVehicleData staticVehicleData) {
    boolean locked = isFeatureChanging();
    // while a state change is pending, keep showing the previously known vehicle
    CompositeVehicle currentVehicle = (locked && this.vehicle != null) ? this.vehicle : vehicle;
    PreconditionCommandViewModel targetModel =
        PreconditionCommandViewModel.create(currentVehicle, staticVehicleData);
    targetModel.setEnabled(isIgnitionOff(vehicle.getIgnitionState()));
    targetModel.setCommandInformationType(
        resolveCommandInformationType(targetModel.isActive(), targetModel.isEnabled()));
    if (isPendingCommand(targetModel)) {
      targetModel = getCommandViewModel();
    } else {
      targetModel.setShowSpinner(locked);
      this.vehicle = currentVehicle;
    }
    return targetModel;
  }

  /**
   * Shows the spinner before sending, then pushes the model so the view redraws in the busy state.
   * The outcome arrives later through the response and polling streams.
   */
  @Override
  public void startPrecondition() {
    getCommandViewModel().setShowSpinner(true);
    secureCommandService.send();
    getListener().onCommandSuccess(getCommandViewModel());
  }

  /**
   * Every model this presenter builds is a PreconditionCommandViewModel, which the cast in
   * getCommandViewModel relies on.
   */
  @Override
  protected RemoteCommandViewModel createViewModel(CompositeVehicle vehicle,
      StaticVehicleData staticVehicleData) {
    return createPreconditionViewModel(vehicle, staticVehicleData);
  }

  @Override
  public void stopPrecondition() {
    // The spinner is cleared only when no activation or deactivation is in progress. Each call
    // replaces the previous subscription to the polling stream.
    if (!isFeatureChanging()) {
      resetCommandState();
    }
    // Poller notifications stay off until resetPrecondition turns them back on.
    preconditionStatePoller.setNotificationsEnabled(false);
    subscribeToCommandStatus();
  }

  /**
   * The current model decides the toggle: an active model sends stop, otherwise start with a
   * departure time fifteen minutes ahead. The command is registered with begin before the response
   * subscription is attached.
   */
  @Override
  public void beginToggleCommand() {
    PreconditionCommandViewModel viewModel = getCommandViewModel();
    BaseVehicleCommand command;
    if (viewModel.isActive()) {
      command = new PreconditionStopCommand(EvUtils.LeafPageVersion.V2);
    } else {
      Calendar now = Calendar.getInstance();
      // minutes of the day, fifteen minutes from now
      int departureTime = ((now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) + 15) % 1440;
      command = new PreconditionStartCommand(new PrecondPostBody(departureTime),
          EvUtils.LeafPageVersion.V2);
    }
    command.setVin(viewModel.getVin());
    command.setLicense(viewModel.getLicense());
    command.setModel(viewModel.getModel());
    // Recorded so that onRemoteCommandError can name the command in its log.
    currentCommandType = (command instanceof PreconditionStartCommand) ? CurrentCommandType.START
        : CurrentCommandType.STOP;
    secureCommandService.begin(command, -1);
    secureCommandService.addSubscription(subscribeToCommandResponses());
    // A separate single on the error stream. Its error callback shows error code 0 through
    // onErrorShowCode.
    secureCommandService.getErrors().toSingle()
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe(PreconditionPresenter::handleBaseError, this::onErrorShowCode);
  }

  /**
   * Each dispatch reads the vehicle stored by createPreconditionViewModel, so a refresh before any
   * model is built reaches the missing-data branches.
   */
  @Override
  public void refreshPrecondition() {
    dispatchDepartureTimeState();
    dispatchDepartureProfile();
    dispatchRangeAssistCommand();
    refreshSeatClimateFeature();
    dispatchPrecondAtDeparture();
    updateChargingState();
    loadConfiguration();
  }

  @Override
  protected void onInitialize() {
    // Field injection happens here and fills the @Inject fields of this presenter.
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  /**
   * Having no model yet counts as inactive.
   */
  @Override
  public Boolean isPreconditionActive() {
    if (getCommandViewModel() == null) {
      return false;
    }
    return getCommandViewModel().isActive();
  }

  /**
   * A warning overrides the state text. ACTIVE_SHOW_MINUTES returns the formatted duration
   * directly, and unknown states show no data.
   */
  @Override
  public String getStatusText() {
    if (getCommandViewModel() == null) {
      return AppResources.getString(R.string.Global_NoData);
    }
    if (getCommandViewModel().getShowWarning()) {
      return AppResources.getString(R.string.Command_Execution_Failed_Status);
    } else {
      int resourceId;
      switch (getCommandViewModel().getPreconditionV2StateValue()) {
        case ACTIVE:
          resourceId = R.string.VehicleStatus_PreConditioning_Active;
          break;
        case ACTIVE_SHOW_MINUTES:
          return formatRemainingMinutes();
        case INACTIVE:
          resourceId = R.string.VehicleStatus_PreConditioning_Inactive;
          break;
        case SET:
          resourceId = R.string.VehicleStatus_PreConditioning_Set;
          break;
        default:
          return AppResources.getString(R.string.Global_NoData);
      }
      return AppResources.getString(resourceId);
    }
  }

  @Override
  public void resetPrecondition() {
    // Turns back on the poller notifications that stopPrecondition switched off.
    preconditionStatePoller.setNotificationsEnabled(true);
  }

  /**
   * Formats the departure offset in minutes. A parse failure is logged and yields an empty string
   * instead of throwing.
   */
  public String formatDepartureTime() {
    if (vehicle != null && vehicle.getDeparturetime() != null
        && vehicle.getDeparturetime().getValue() != null) {
      try {
        return DateFormatUtils
            .formatOffsetMinutes(vehicle.getDeparturetime().getValue());
      } catch (Exception e) {
        Logger.error("Date could not be parsed!", e);
      }
    }
    return "";
  }

  public String formatDepartureDateTime() {
    // Trimming removes the separating space when a part is empty; for example, with no weekday
    // only the time remains.
    return (formatDepartureWeekday() + " " + formatDepartureTime()).trim();
  }

  enum CurrentCommandType {
    STOP,
    START,
    NONE,
  }
}
