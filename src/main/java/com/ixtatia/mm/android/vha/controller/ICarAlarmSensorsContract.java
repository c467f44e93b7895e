/*
 * Pairs a sensor screen listener, which adds a failure callback carrying the
 * CarAlarmInteriorCommand and its error, with presenter operations to toggle a sensor by type
 * string, save, refresh and build a view model.
 */
package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.vha.data.command.CarAlarmInteriorCommand;
import com.ixtatia.mm.android.vha.model.CarAlarmSensorsViewModel;

public interface ICarAlarmSensorsContract {

    interface ICarAlarmSensorListener extends IVHABaseListener {

        void onCommandFailed(CarAlarmInteriorCommand command, Throwable e);
    }

    interface ICarAlarmSensorPresenter {
        void setSensorEnabled(String type, boolean isEnabled);

        void saveSensors();

        CarAlarmSensorsViewModel createViewModel();

	    void refreshSensors();
    }
}
