/*
 * Base command poller that pulls its dependencies from the application component each time a poll
 * starts.
 */
package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

public class CarAlarmInteriorSensorCommandStatePoller extends VehicleCommandStatePoller {

    public CarAlarmInteriorSensorCommandStatePoller(IVehicleCommandContract.IVehicleCommandExecutor commandExecutor) {
        super(commandExecutor);
    }

    @Override
    public void poll() {
        // Injection must come before the base poll, since it is what sets the analytics field on
        // this instance.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        super.poll();
    }
}
