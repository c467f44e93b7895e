/*
 * Runs the car alarm sensor screen. setSensorEnabled() sends an interior or tow toggle command and
 * marks that sensor pending. Command failures and polling responses clear the matching flag and
 * tell the view to redraw, and createViewModel() builds the sensor state from the cached vehicle
 * data. refreshSensors() starts the stale-data monitor, reloads vehicle data and subscribes to
 * polling, while saveSensors() stops the monitor and clears the subscriptions. Commands run on the
 * I/O scheduler and report on the main scheduler.
 */
package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.StaleDataMonitor;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;
import com.ixtatia.mm.android.vha.data.VehicleCommandResponseStatus;
import com.ixtatia.mm.android.vha.data.command.BaseVehicleCommand;
import com.ixtatia.mm.android.vha.data.command.CarAlarmInteriorCommand;
import com.ixtatia.mm.android.vha.data.command.CarAlarmTowCommand;
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse;
import com.ixtatia.mm.android.vha.model.CarAlarmSensorsViewModel;
import com.ixtatia.mm.android.vha.polling.PollingResponse;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class CarAlarmSensorsPresenter extends VHABasePresenter implements ICarAlarmSensorsContract.ICarAlarmSensorPresenter {

    @Inject
    public IVehicleCommandContract.ICommandManager commandManager;
    @Inject
    StaleDataMonitor staleDataMonitor;

    /**
     * Both flags are set when a toggle is sent. They are cleared by a command error or by any
     * polling response for that command name, and createViewModel() copies them into the view model.
     */
    private boolean interiorPending = false;

    private boolean towPending = false;

    public CarAlarmSensorsPresenter(ICarAlarmSensorsContract.ICarAlarmSensorListener view) {
        // No context is passed to the base presenter; the dependencies come from the injection in
        // onInitialize().
        super(null, view);
    }

    // true when the command response reports a failure
    private static Boolean isSuccessful(VehicleCommandResponse response) {
        return response != null && response.getStatus() == VehicleCommandResponseStatus.FAILED;
    }

    /**
     * The response is reduced to one Boolean that is true when the command FAILED. Only that true
     * case and stream errors reach onCommandError(), so a response that did not fail leaves the
     * pending flag for polling to clear.
     */
    private void sendCommand(CarAlarmInteriorCommand command) {
        addSubscription(commandManager
                .sendCommand(command)
                .map(r -> isSuccessful(r))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(success -> onCommandResult(command, success),
                    error -> onCommandFailed(command, error))
        );
    }

    private void onCommandResult(CarAlarmInteriorCommand command, Boolean response) {
        if (response) {
            onCommandError(command, null);
        }
    }

    /**
     * Reports the failure to the listener, clears the pending flag that matches the command name,
     * then asks the view to rebuild. The throwable is null when the failure came from a response
     * status rather than an exception.
     */
    private void onCommandError(CarAlarmInteriorCommand command, Throwable response) {
        ((ICarAlarmSensorsContract.ICarAlarmSensorListener) view).onCommandFailed(command, response);

        String commandName = command.getCommand();
        if ("toggleInterior".equals(commandName)) {
            interiorPending = false;
        }
        if ("toggleTow".equals(commandName)) {
            towPending = false;
        }

        view.onDataChanged();
    }

    private void onPollingResponse(PollingResponse pollingResponse) {
        // Every polling command is cast to BaseVehicleCommand. A failed response for an alarm
        // command goes through onCommandError() first, then the vehicle data is still applied, so
        // the view is told twice that data changed.
        BaseVehicleCommand command = (BaseVehicleCommand)pollingResponse.getCommand();
        if (!pollingResponse.isSuccess() && command instanceof CarAlarmInteriorCommand) {
            onCommandError((CarAlarmInteriorCommand)command, null);
        }
        String commandName = command.getCommand();
        // The data is applied before the pending flags clear, so the next createViewModel() reads
        // the new sensor state.
        vehicle.updateDynamicVehicleData(pollingResponse.getResponse().getData());

        if ("toggleInterior".equals(commandName)) {
            interiorPending = false;
        }
        if ("toggleTow".equals(commandName)) {
            towPending = false;
        }
        view.onDataChanged();
    }

    private void onError(Throwable throwable) {
        ((ICarAlarmSensorsContract.ICarAlarmSensorListener) view).onCommandFailed(null, throwable);
    }

    private void onCommandFailed(CarAlarmInteriorCommand command, Throwable throwable) {
        onCommandError(command, throwable);
    }

    private void pollStatus() {
        addSubscription(
                commandManager.getPollingResponses()
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(response -> onPollingResponse(response),
                        error -> onError(error))
        );
    }

    @Override
    public void setSensorEnabled(String sensorType, boolean enabled) {
        // A CarAlarmTowCommand is stored in the interior-command variable, so it has to be a
        // subtype. A sensor type matching neither name leaves command null, sets no flag and sends
        // nothing.
        CarAlarmInteriorCommand command = null;
        if ("toggleInterior".equals(sensorType)) {
            command = new CarAlarmInteriorCommand(enabled);
            interiorPending = true;
        }
        if ("toggleTow".equals(sensorType)) {
            command = new CarAlarmTowCommand(enabled);
            towPending = true;
        }

        if (command == null) {
            Logger.error("Undefined sensor type for car alarm command!");
            return;
        }

        // The VIN comes from the current-vehicle preference, and the license plate and model come
        // from the cached vehicle data.
        command.setVin(appPreferences.getCurrentVehicleVin());
        command.setLicense(vehicleData.getLicensePlate());
        command.setModel(vehicleData.getModel());
        sendCommand(command);
    }

    @Override
    public CarAlarmSensorsViewModel createViewModel() {
        if (vehicle == null) {
            return null;
        }
        CarAlarmSensorsViewModel vm = new CarAlarmSensorsViewModel();

        vm.setInteriorSensorPending(interiorPending);
        // A sensor counts as enabled when its status is ENABLED or ACTIVE. A missing or invalid
        // status marks the sensor invalid and leaves enabled at its default.
        VehicleAttribute<DynamicVehicleData.CarAlarmSensorStatus> status = vehicle.getInteriorProtectionSensorStatus();
        vm.setInteriorSensorValid(status != null && status.isValidAndNotNull());
        if (vm.isInteriorSensorValid() && status != null) {
            vm.setInteriorSensorEnabled(
                    status.getValue() == DynamicVehicleData.CarAlarmSensorStatus.ENABLED || status.getValue() == DynamicVehicleData.CarAlarmSensorStatus.ACTIVE
            );
        }

        vm.setTowSensorPending(towPending);
        status = vehicle.getTowProtectionSensorStatus();
        vm.setTowSensorValid(status != null && status.isValidAndNotNull());
        if (vm.isTowSensorValid() && status != null) {
            vm.setTowSensorEnabled(
                    status.getValue() == DynamicVehicleData.CarAlarmSensorStatus.ENABLED || status.getValue() == DynamicVehicleData.CarAlarmSensorStatus.ACTIVE
            );
        }

        // A missing or invalid battery status defaults to 0, which keeps the sensor validity
        // worked out above.
        Integer batteryStatus = vehicle.getBatteryStatus().getValidOrDefault(0);
        // battery status 2: report a critical battery and mark both sensors as unavailable
        if (batteryStatus == 2) {
            vm.setBatteryStateCritical(true);

            vm.setInteriorSensorValid(false);
            vm.setTowSensorValid(false);
        }

        return vm;
    }

    @Override
    public void refreshSensors() {
        staleDataMonitor.start("CarAlarmSensorsActivity");
        refreshVehicleData();
        pollStatus();
    }

    @Override
    protected void onInitialize() {
        OscarApplication.getInstance()
                .getOscarComponent()
                .inject(this);
    }

    @Override
    public void saveSensors() {
        staleDataMonitor.stop();
        clearSubscriptions();
    }
}
