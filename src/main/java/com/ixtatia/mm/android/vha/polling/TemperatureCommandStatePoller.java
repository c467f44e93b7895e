/*
 * Applies the shared command-state polling to a temperature command, and injects dependencies
 * before each poll step.
 */
package com.ixtatia.mm.android.vha.polling;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;

public class TemperatureCommandStatePoller extends VehicleCommandStatePoller {

  public TemperatureCommandStatePoller(
      IVehicleCommandContract.IVehicleCommandExecutor executor) {
    super(executor);
  }

  @Override
  public void poll() {
    // Runs each tick, so the analytics field that trackSuccess later uses is filled before
    // super.poll() requests state.
    OscarApplication.getInstance().getOscarComponent().inject(this);
    super.poll();
  }
}
