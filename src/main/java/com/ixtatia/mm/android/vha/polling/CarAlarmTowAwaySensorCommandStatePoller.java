/*
 * Base command poller that runs dependency injection on itself at the start of each poll, then
 * delegates the rest.
 */
package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

public class CarAlarmTowAwaySensorCommandStatePoller extends VehicleCommandStatePoller {

    public CarAlarmTowAwaySensorCommandStatePoller(IVehicleCommandContract.IVehicleCommandExecutor commandExecutor) {
        super(commandExecutor);
    }

    @Override
    public void poll() {
        // Each call injects again, so the analytics field is taken fresh from its provider before
        // the base poll runs.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        super.poll();
    }
}
