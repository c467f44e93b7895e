/*
 * Base command poller that fills its own dependencies from the application component at the start
 * of each poll.
 */
package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

public class CarAlarmCommandStatePoller extends VehicleCommandStatePoller {

    public CarAlarmCommandStatePoller(IVehicleCommandContract.IVehicleCommandExecutor commandExecutor) {
        super(commandExecutor);
    }

    @Override
    public void poll() {
        // The generated injector sets the analytics field here, so it is in place before the base
        // poll uses the instance.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        super.poll();
    }
}
