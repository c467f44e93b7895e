/*
 * Base command poller that first injects its dependencies from the application component, then
 * performs the base poll.
 */
package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

public class DepartureTimeWeeklyCommandStatePoller extends VehicleCommandStatePoller {

    public DepartureTimeWeeklyCommandStatePoller(IVehicleCommandContract.IVehicleCommandExecutor commandExecutor) {
        super(commandExecutor);
    }

    @Override
    public void poll() {
        // Runs on every poll, so the analytics field is always set from its provider before the
        // base poll starts.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        super.poll();
    }
}
