/*
 * Base command poller that injects its dependencies from the application component at the start of
 * each poll.
 */
package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

public class PrecondAtDepartureCommandStatePoller extends VehicleCommandStatePoller {

    public PrecondAtDepartureCommandStatePoller(IVehicleCommandContract.IVehicleCommandExecutor commandExecutor) {
        super(commandExecutor);
    }

    @Override
    public void poll() {
        // Injection goes first so the analytics field on this instance is set before the base poll
        // logic runs.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        super.poll();
    }
}
