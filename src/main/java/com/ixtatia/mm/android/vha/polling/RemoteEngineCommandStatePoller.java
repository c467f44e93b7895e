/*
 * Polls a command's state like its parent class, but first injects its own dependencies each time
 * a poll runs.
 */
package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

public class RemoteEngineCommandStatePoller extends VehicleCommandStatePoller {

  public RemoteEngineCommandStatePoller(
      IVehicleCommandContract.IVehicleCommandExecutor executor) {
    super(executor);
  }

  @Override
  public void poll() {
    // Injection happens on every timer tick, before super.poll(), so the analytics field is set
    // before a success result can reach trackSuccess.
    OscarApplication.getInstance().getOscarComponent().inject(this);
    super.poll();
  }
}
