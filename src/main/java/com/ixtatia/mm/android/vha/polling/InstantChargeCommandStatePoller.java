/*
 * Base command poller that injects its own dependencies from the application component before
 * running each poll.
 */
package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

public class InstantChargeCommandStatePoller extends VehicleCommandStatePoller {

    public InstantChargeCommandStatePoller(IVehicleCommandContract.IVehicleCommandExecutor commandExecutor) {
        super(commandExecutor);
    }

    @Override
    public void poll() {
        // Runs on every call, so the analytics field is taken from its provider again before the
        // base poll logic.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        super.poll();
    }
}
