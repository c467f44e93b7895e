/*
 * Runs dependency injection on itself before handing each poll and each failure notice to the base
 * command poller.
 */
package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

public class AuxHeatCommandStatePoller extends VehicleCommandStatePoller {

    public AuxHeatCommandStatePoller(IVehicleCommandContract.IVehicleCommandExecutor commandExecutor) {
        super(commandExecutor);
    }

    @Override
    public void poll() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
        super.poll();
    }

    @Override
    public void notifyFailure() {
        // Injecting here too means the analytics field is set before the base failure handling,
        // even when poll was never called first.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        super.notifyFailure();
    }
}
