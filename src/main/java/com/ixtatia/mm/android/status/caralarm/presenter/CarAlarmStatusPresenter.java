/*
 * Sends a stop-alarm command for the current vehicle and reports the outcome to its view.
 * stopCarAlarm loads static vehicle data for the stored VIN. sendCarAlarmStop then builds the
 * command from that VIN plus the license plate and model, and executeCommand sends it through the
 * command manager. Command outcomes, missing data and stream errors all reach the view through
 * onSuccess or onError.
 */
package com.ixtatia.mm.android.status.caralarm.presenter;

import android.content.Context;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;
import com.ixtatia.mm.android.vha.data.VehicleCommandResponseStatus;
import com.ixtatia.mm.android.vha.data.command.CarAlarmStopCommand;
import com.ixtatia.mm.android.vha.data.command.VehicleCommand;
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse;

import javax.inject.Inject;

public class CarAlarmStatusPresenter extends BasePresenter<ICarAlarmStatusContract.ICarAlarmStatusListener> implements ICarAlarmStatusContract.ICarAlarmStatusPresenter {

    @Inject
    GatewayRepository gatewayRepository;

    @Inject
    IVehicleCommandContract.ICommandManager commandManager;

    @Inject
    AppPreferences appPreferences;

    public CarAlarmStatusPresenter(Context context, ICarAlarmStatusContract.ICarAlarmStatusListener view) {
        super(context, view);
    }

    @Override
    protected void onInitialize() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    private static Boolean isCommandFailed(VehicleCommandResponse response) {
        // Only a non-null response with status FAILED counts as failure. A null response or any
        // other status maps to false, which leads to onSuccess.
        return response != null && response.getStatus() == VehicleCommandResponseStatus.FAILED;
    }

    private void sendCarAlarmStop(StaticVehicleData data) {
        if(data != null) {
            CarAlarmStopCommand command = new CarAlarmStopCommand();
            command.setVin(appPreferences.getCurrentVehicleVin());
            command.setLicense(data.getLicensePlate());
            command.setModel(data.getModel());
            executeCommand(command);
        } else {
            // Missing vehicle data is reported as an error, and no command is sent.
            view.onError(new Throwable("Could not fetch vehicle data"));
        }
    }

    private void executeCommand(VehicleCommand command) {
        // isCommandFailed returns a boxed primitive boolean and is never null, so unboxing it in
        // onCommandResult cannot throw.
        addSubscription(commandManager.sendCommand(command)
                .map(CarAlarmStatusPresenter::isCommandFailed)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(this::onCommandResult, this::onCommandError)
        );
    }

    private void onCommandResult(Boolean isFailed) {
        if (isFailed) {
            view.onError(new Exception("Vehicle command not accepted"));
        } else {
            view.onSuccess();
        }
    }

    private void onCommandError(Throwable throwable) {
        view.onError(throwable);
    }

    private void onVehicleDataError(Throwable throwable) {
        view.onError(throwable);
    }

    public void stopCarAlarm() {
        // subscribeOn applies to the source wherever it sits in the chain. Loading therefore runs
        // on ioScheduler, and sendCarAlarmStop runs on mainScheduler despite the operator order.
        addSubscription(gatewayRepository.loadStaticVehicleData(appPreferences.getCurrentVehicleVin())
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(this::sendCarAlarmStop, this::onVehicleDataError));
    }
}
