/*
 * Base command poller that injects its own dependencies from the application component before each
 * poll.
 */
package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

public class AuxHeatConfigureCommandStatePoller extends VehicleCommandStatePoller {

    public AuxHeatConfigureCommandStatePoller(IVehicleCommandContract.IVehicleCommandExecutor commandExecutor) {
        super(commandExecutor);
    }

    @Override
    public void poll() {
        // Injection runs on every call, so the analytics field is set again from its provider
        // before the base logic runs.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        super.poll();
    }
}
