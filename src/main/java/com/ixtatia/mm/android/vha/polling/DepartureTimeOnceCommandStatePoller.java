/*
 * Base command poller that injects its own dependencies from the application component before each
 * poll it runs.
 */
package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

public class DepartureTimeOnceCommandStatePoller extends VehicleCommandStatePoller {

    public DepartureTimeOnceCommandStatePoller(IVehicleCommandContract.IVehicleCommandExecutor commandExecutor) {
        super(commandExecutor);
    }

    @Override
    public void poll() {
        // Injection happens before delegating, so the analytics field is set by the time the base
        // poll logic runs.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        super.poll();
    }
}
