package com.ixtatia.mm.android.vha.data;

import com.ixtatia.mm.android.vha.data.command.VehicleCommand;
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse;
import com.ixtatia.mm.android.vha.polling.PollingResponse;
import com.ixtatia.mm.android.vha.polling.VehicleCommandStatePoller;

import rx.Observable;
import rx.Single;

public interface IVehicleCommandContract {
  /**
   * Implemented by CommandManager, which passes itself to each poller it creates.
   */
  interface IVehicleCommandExecutor {
    void onCommandSucceeded(VehicleCommand vehicleCmd, VehicleCommandResponse result);

    void onCommandFailed(VehicleCommand vehicleCmd, Throwable error);

    void onPollingResponse(PollingResponse pollingResponse);

    long getPollingInterval();

    Observable<VehicleCommandResponse> observeCommand(VehicleCommand vehicleCommand);
  }

  /**
   * Entry point for sending commands and observing polling results.
   */
  interface ICommandManager {
    /**
     * Returns a polling instance directly.
     *
     * @param clazz Command or poller class handled by a poller.
     * @return Requested instance or null if not available.
     */
    VehicleCommandStatePoller getPoller(Class clazz);

    Observable<PollingResponse> getPollingResponses();

    Single<VehicleCommandResponse> sendCommand(VehicleCommand vehicleCmd);

    /**
     * CommandManager restores every registered poller here.
     */
    void startPolling();
  }
}
