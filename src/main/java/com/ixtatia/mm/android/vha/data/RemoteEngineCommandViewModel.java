/*
 * Holds the state of a remote engine start screen, built from a vehicle snapshot and refreshed
 * from live data. `create` runs the shared `populate` step, then stores the engine status and end
 * time, replacing a missing attribute with an INVALID placeholder, and stores the start
 * temperature as given. `updateFrom` refreshes the status and end time but not the temperature.
 * The remaining flags are screen state that a presenter writes and reads through setters and
 * getters.
 */
package com.ixtatia.mm.android.vha.data;

import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.RemoteEngineStatus;

public class RemoteEngineCommandViewModel extends RemoteCommandViewModel {
    /**
     * The pending flags and `temperatureSet` are null until their setters run. Their getters
     * return boxed Boolean values, so using one in a plain boolean test before it is set throws
     * `NullPointerException`.
     */
    private Boolean startPending;
    private Boolean stopPending;
    private Boolean endPending;
    private Boolean temperatureSet;
    private Boolean hasTimer = false;
    private VehicleAttribute<RemoteEngineStatus> remoteEngineStatus;
    private VehicleAttribute<Long> remoteStartEndTime;
    private VehicleAttribute<Float> remoteStartTemperature;

    public static RemoteEngineCommandViewModel create(CompositeVehicle vehicle,
                                                      StaticVehicleData staticVehicleData) {
        RemoteEngineCommandViewModel viewModel =
                (RemoteEngineCommandViewModel) RemoteCommandViewModel.populate
                        (new RemoteEngineCommandViewModel(), vehicle, staticVehicleData);
        // Status and end time go through the null-replacing helpers. The temperature goes straight
        // to its setter, so it can stay null.
        viewModel.updateRemoteEngineStatus(vehicle.getRemoteEngineStatus());
        viewModel.updateRemoteStartEndTime(vehicle.getRemoteStartEndTime());
        viewModel.setRemoteStartTemperature(vehicle.getRemoteStartTemperature());
        return viewModel;
    }

    /**
     * A missing attribute becomes INVALID with UNKNOWN, so `getRemoteEngineStatus` is never null
     * after `create`. A non-null attribute is kept as it is, whatever its status, so readers must
     * still check the status themselves.
     */
    private void updateRemoteEngineStatus(VehicleAttribute<RemoteEngineStatus> remoteEngineStatus) {
        if (remoteEngineStatus == null) {
            this.remoteEngineStatus = new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, RemoteEngineStatus.UNKNOWN);
        } else {
            this.remoteEngineStatus = remoteEngineStatus;
        }
    }

    /**
     * Same rule as the status: null becomes INVALID with 0L. Readers should check the status
     * before treating the time as real.
     */
    private void updateRemoteStartEndTime(VehicleAttribute<Long> remoteStartEndTime) {
        if (remoteStartEndTime == null) {
            this.remoteStartEndTime = new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, 0L);
        } else {
            this.remoteStartEndTime = remoteStartEndTime;
        }
    }

    public VehicleAttribute<RemoteEngineStatus> getRemoteEngineStatus() {
        return remoteEngineStatus;
    }

    /**
     * Updates the base fields first, then status and end time. The start temperature is not
     * refreshed here; only its public setter changes it.
     */
    @Override
    public void updateFrom(DynamicVehicleData vehicleData) {
        super.updateFrom(vehicleData);
        updateRemoteEngineStatus(vehicleData.getRemoteEngineStatus());
        updateRemoteStartEndTime(vehicleData.getRemoteStartEndTime());
    }

    public void setStartPending(Boolean startPending) {
        this.startPending = startPending;
    }

    public VehicleAttribute<Long> getRemoteStartEndTime() {
        return remoteStartEndTime;
    }

    public void setStopPending(Boolean stopPending) {
        this.stopPending = stopPending;
    }

    public VehicleAttribute<Float> getRemoteStartTemperature() {
        return remoteStartTemperature;
    }

    public void setTemperatureSet(Boolean temperatureSet) {
        this.temperatureSet = temperatureSet;
    }

    public Boolean isStartPending() {
        return startPending;
    }

    public void setEndPending(Boolean endPending) {
        this.endPending = endPending;
    }

    public Boolean isStopPending() {
        return stopPending;
    }

    public void setHasTimer(Boolean hasTimer) {
        this.hasTimer = hasTimer;
    }

    public Boolean isEndPending() {
        return endPending;
    }

    public Boolean hasTimer() {
        return hasTimer;
    }

    public void setRemoteStartTemperature(VehicleAttribute<Float> remoteStartTemperature) {
        this.remoteStartTemperature = remoteStartTemperature;
    }

    // The screen state the remote engine presenter keeps on the view model: a sent command still
    // being polled, the engine on / running (and whether the app may stop it); the screens also
    // read whether a command failed and whether the data fits one page.
    private boolean polling;
    private boolean engineOn;
    private boolean stoppable;
    /**
     * A boxed Boolean, false by default. `setEngineRunning` and `setRunning` both write this
     * field, so whichever runs last wins.
     */
    private Boolean running = false;
    private boolean commandFailed;
    private boolean dataReady;

    public boolean isPolling() {
        return polling;
    }

    public void setPolling(boolean polling) {
        this.polling = polling;
    }

    public boolean isEngineOn() {
        return engineOn;
    }

    public void setEngineOn(boolean engineOn) {
        this.engineOn = engineOn;
    }

    public void setEngineRunning(boolean engineRunning) {
        this.running = engineRunning;
    }

    public void setStoppable(boolean stoppable) {
        this.stoppable = stoppable;
    }

    public Boolean getRunning() {
        return running;
    }

    public void setRunning(Boolean running) {
        this.running = running;
    }

    public boolean isCommandFailed() {
        return commandFailed;
    }

    public boolean isDataReady() {
        return dataReady;
    }
}
