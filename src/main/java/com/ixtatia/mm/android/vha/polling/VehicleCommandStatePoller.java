/*
 * Follows one vehicle command at a time, asking the executor for its state until it succeeds,
 * fails, times out or errors too often. start or restore saves the command with an expiry time and
 * schedules a Timer task that calls poll at the executor's interval. Each poll either ends on
 * expiry or subscribes to executor.observeCommand, whose replies go to onPollResponse or
 * handleError. Every end path runs stopPolling, which cancels the timer, clears subscriptions,
 * drops the stored command and its feature state, and can pass a PollingResponse to the executor.
 * The fields command and failureCount are read and written by the caller, the Timer thread and the
 * subscription callbacks.
 */
package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.pushnotifications.CommandNotifications;
import com.ixtatia.mm.android.util.SubscriptionHelper;
import com.ixtatia.mm.android.util.VehicleCommandStorageHelper;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;
import com.ixtatia.mm.android.vha.data.VehicleCommandResponseStatus;
import com.ixtatia.mm.android.vha.data.command.VehicleCommand;
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class VehicleCommandStatePoller extends SubscriptionHelper {

  @Inject
  OmnitureAnalytics analytics;

  /**
   * A command started with start may be polled for at most 8 minutes (480000 ms); restore takes
   * its deadline from storage instead.
   */
  private static final long timeoutMillis = TimeUnit.MINUTES.toMillis(8);
  private IVehicleCommandContract.IVehicleCommandExecutor executor;
  private Timer pollTimer;
  private TimerTask pollTask;
  private long expiryTime;
  /**
   * Counts consecutive request errors; it is reset by any poll response and whenever polling
   * starts.
   */
  private int failureCount;
  /**
   * Keyed by VIN; an entry exists only while that vehicle's command is being polled.
   */
  protected HashMap<String, CompositeVehicle.FeatureState> featureStates;
  private VehicleCommand command;
  private VehicleCommandStorageHelper storageHelper;
  private CommandNotifications notifications;
  private boolean notificationsEnabled;

  public VehicleCommandStatePoller(
      IVehicleCommandContract.IVehicleCommandExecutor executor) {
    this.notificationsEnabled = true;
    this.failureCount = 0;

    this.executor = executor;
    this.featureStates = new HashMap<String, CompositeVehicle.FeatureState>();
    this.notifications = new CommandNotifications();
    this.storageHelper = new VehicleCommandStorageHelper(getClass().getSimpleName());
  }

  /**
   * Returns null when no command is being polled for the VIN.
   */
  public CompositeVehicle.FeatureState getFeatureState(String vin) {
    return featureStates.get(vin);
  }

  protected void poll() {
    if (command == null) {
      return;
    }
    // Expiry is checked before each request: past the deadline the executor gets a FAILED
    // response, a timeout notification follows, and no request is sent.
    if (isExpired()) {
      stopPolling(command.getVin(), true, new PollingResponse(PollingResponse.PollingResponseStatus.FAILED, command));
      notifications.notifyCommandTimeout(command);

      return;
    }

    requestState(command);
  }

  public void notifyResult(VehicleCommand command, VehicleCommandResponse commandState) {
    if (notifications == null || !isNotificationsEnabled()) {
      return;
    }

    // Stays 0 when no response exists, as on the network-error path in handleError.
    Integer errorCode = 0;
    if (commandState != null) {
      errorCode = commandState.getErrorCode();
    }

    notifications.notifyCommandError(command, errorCode);
  }

  public void setNotificationsEnabled(boolean enabled) {
    this.notificationsEnabled = enabled;
  }

  /**
   * Any current command is replaced without telling the executor; a start at time t ms expires at
   * t + 480000.
   */
  public boolean start(VehicleCommand command) {
    if (this.command != null) {
      stopPolling(this.command.getVin(), false, null);
    }
    this.command = command;
    this.expiryTime = System.currentTimeMillis() + timeoutMillis;

    return startPolling(command);
  }

  protected void notifyFailure() {
    if (this.command != null) {
      stopPolling(this.command.getVin(), true, new PollingResponse(PollingResponse.PollingResponseStatus.FAILED, this.command));
    }
  }

  protected boolean isNotificationsEnabled() {
    return this.notificationsEnabled;
  }

  /**
   * Resumes a command saved by saveCommand. The stored value is the expiry time, so a command
   * whose deadline has passed fails at the first poll. With a timestamp of 0 or less the command
   * field is set but no timer is scheduled.
   */
  public void restore() {
    this.command = storageHelper.loadVehicleCommand();
    if (this.command == null) {
      return;
    }

    long timestamp = storageHelper.getTimestamp();
    if (timestamp > 0) {
      this.expiryTime = timestamp;
      startPolling(this.command);
    }
  }

  // Private methods

  private void handleError(VehicleCommand command, Throwable t) {
    if (command == null){
      return;
    }

    Logger.error(
        "Failed to get Vehicle Command State for command {0} and vin {1}, exception occured: {2}",
        command, command.getVin(), t);

    // failureCount is checked before it is raised, so the fourth error in a row gives up: counts
    // 0→1, 1→2, 2→3, then 3 ends polling with NETWORK_ERROR.
    if (failureCount >= 3) {
      executor.onCommandFailed(command, t);
      notifyResult(command, null);
      stopPolling(command.getVin(), true,
          new PollingResponse(PollingResponse.PollingResponseStatus.NETWORK_ERROR, command));
      failureCount = 0;
    } else {
      failureCount++;
    }
  }

  private void stopPolling(String vin, boolean shouldNotify, PollingResponse pollingResponse) {
    // This removes the stored command held in the field, not one looked up by the VIN.
    removeFeatureState(vin);

    if (pollTimer != null) {
      // A cancelled Timer cannot be scheduled again, so startPolling creates a new one each time.
      pollTimer.cancel();
      pollTimer.purge();
    }

    if (pollTask != null) {
      pollTask.cancel();
    }

    subscriptions.clear();

    // pollingResponse may be null only when shouldNotify is false.
    if (executor != null && shouldNotify) {
      executor.onPollingResponse(pollingResponse);
    }
  }

  private void requestState(VehicleCommand command) {
    if (command == null) {
      return;
    }
    Logger.debug("Fetching Vehicle Command Endpoint for vehicle command {0} and feature {1} and vin {2}...", command.getCommand(), command.getFeature(), command.getVin());

    // Each tick adds another subscription; replies carry the command captured at request time.
    addSubscription(executor.observeCommand(command).subscribe(
        state -> onPollResponse(command, state),
        t -> onRequestError(command, t)));
  }

  private void onCommandFailed(VehicleCommand command, VehicleCommandResponse commandState) {
    if (command == null){
      return;
    }
    // Polling stops before the notification and executor callbacks, so no later tick sends another
    // request.
    stopPolling(command.getVin(), true,
        new PollingResponse(PollingResponse.PollingResponseStatus.FAILED, commandState, command));
    notifyResult(command, commandState);
    executor.onCommandSucceeded(command, commandState);
  }

  private void onRequestError(VehicleCommand command, Throwable t) {
    handleError(command, t);
  }

  private void removeFeatureState(String vin) {
    this.featureStates.remove(vin);
    storageHelper.removeVehicleCommand(command);
  }

  private void trackSuccess(VehicleCommand command) {
    if (command == null || command.getAnalyticsSuccessTag() == null) {
      return;
    }
    analytics.trackPlainAction(command.getAnalyticsSuccessTag());
  }

  private void onCommandSucceeded(VehicleCommand command, VehicleCommandResponse commandState) {
    if (command == null) {
      return;
    }

    stopPolling(command.getVin(), true,
        new PollingResponse(PollingResponse.PollingResponseStatus.SUCCESS, commandState, command));
    trackSuccess(command);
  }

  private void onPollResponse(VehicleCommand command,
      VehicleCommandResponse commandState) {
    Logger.debug("Vehicle Command Polling status result: {0}",
        commandState.getStatus().toString());
    // Any reply resets the error count, so only consecutive errors lead to giving up. Statuses
    // other than FAILED and SUCCESS leave the timer running for the next tick.
    failureCount = 0;
    if (commandState.getStatus() == VehicleCommandResponseStatus.FAILED) {
      Logger.info("AcpState: " + commandState.getAcpStateType() + ", AcpCondition: " + commandState.getAcpConditionType());
      onCommandFailed(command, commandState);
    } else if (commandState.getStatus() == VehicleCommandResponseStatus.SUCCESS) {
      onCommandSucceeded(command, commandState);
    }
  }

  private boolean startPolling(VehicleCommand command) {
    if (command == null) {
      return false;
    }

    // Cancels any earlier timer without notifying, so only one task polls at a time.
    stopPolling(command.getVin(), false, null);

    // saveCommand stores expiryTime, so callers must set it first, as start and restore do.
    saveCommand(command);

    this.failureCount = 0;
    this.pollTimer = new Timer();
    this.pollTask = createPollTask();
    this.pollTimer
        .scheduleAtFixedRate(this.pollTask, 1, executor.getPollingInterval());

    return true;
  }

  private void saveCommand(VehicleCommand command){
    this.featureStates.put(command.getVin(), command.getFeaturePollingState());
    storageHelper.storeVehicleCommand(command, expiryTime);
  }

  private boolean isExpired() {
    long now = System.currentTimeMillis();
    return now >= expiryTime;
  }

  private TimerTask createPollTask() {
    // A TimerTask can be scheduled only once, so each start builds a fresh one; poll() is
    // dispatched virtually, so subclass overrides run.
    return new TimerTask() {
      @Override
      public void run() {
        poll();
      }
    };
  }
}
