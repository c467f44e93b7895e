package com.ixtatia.mm.android.vha.data;

import com.ixtatia.mm.android.vha.data.command.BaseVehicleCommand;
import com.ixtatia.mm.android.vha.data.command.VehicleCommand;
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends one command for a vehicle through the command manager (which polls it to its end) and
 * gives its answer on the main thread.
 */
public class VehicleCommandService {

    private final IVehicleCommandContract.ICommandManager commandManager;

    @Inject
    public VehicleCommandService(IVehicleCommandContract.ICommandManager commandManager) {
        this.commandManager = commandManager;
    }

    /**
     * The command is addressed to finOrVin (set on it when it has no VIN yet); vehicleId is the
     * screen's vehicle id, the same vehicle.
     */
    public Observable<VehicleCommandResponse> sendCommand(String vehicleId, String finOrVin, VehicleCommand command) {
        if (command instanceof BaseVehicleCommand && command.getVin() == null) {
            ((BaseVehicleCommand) command).setVin(finOrVin != null ? finOrVin : vehicleId);
        }
        return commandManager.sendCommand(command)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
