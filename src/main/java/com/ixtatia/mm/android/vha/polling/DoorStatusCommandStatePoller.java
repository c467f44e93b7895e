/*
 * Base command poller that fills its dependencies from the application component each time before
 * it polls.
 */
package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

public class DoorStatusCommandStatePoller extends VehicleCommandStatePoller {

    public DoorStatusCommandStatePoller(IVehicleCommandContract.IVehicleCommandExecutor commandExecutor) {
        super(commandExecutor);
    }

    @Override
    public void poll() {
        // Injection sets the analytics field on this instance; doing it first leaves the field set
        // when the base poll runs.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        super.poll();
    }
}
