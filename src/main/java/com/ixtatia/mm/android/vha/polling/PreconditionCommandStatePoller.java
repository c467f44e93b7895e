/*
 * Base command poller that runs dependency injection on itself before each poll, then hands off to
 * the base.
 */
package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

public class PreconditionCommandStatePoller extends VehicleCommandStatePoller {

    public PreconditionCommandStatePoller(IVehicleCommandContract.IVehicleCommandExecutor commandExecutor) {
        super(commandExecutor);
    }

    @Override
    public void poll() {
        // Each poll injects again, so the analytics field comes fresh from its provider before the
        // base poll starts.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        super.poll();
    }
}
