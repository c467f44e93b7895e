/*
 * Base command poller that performs dependency injection on itself each time a poll begins, then
 * delegates.
 */
package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

public class MaxBatteryCommandStatePoller extends VehicleCommandStatePoller {

    public MaxBatteryCommandStatePoller(IVehicleCommandContract.IVehicleCommandExecutor commandExecutor) {
        super(commandExecutor);
    }

    @Override
    public void poll() {
        // Coming first, this injection sets the analytics field before the base poll can read it
        // on this instance.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        super.poll();
    }
}
