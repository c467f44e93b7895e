/*
 * Android view that extends the parking kit's real-time details screen and forwards send-to-car
 * requests to a ParkingSend2Car injected from the application component.
 */
package com.ixtatia.mm.android.location.parking;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtatia.mbparkingkit.listeners.ISendToCarListener;
import com.ixtatia.mbparkingkit.realtime.ui.RealtimeDetailsView;
import com.ixtatia.mbparkingkit.util.SendToCar;
import com.ixtatia.mm.android.OscarApplication;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ParkingRealtimeDetailsView extends RealtimeDetailsView implements ISendToCarListener {

  @Inject ParkingSend2Car send2Car;

  public ParkingRealtimeDetailsView(@NotNull Context context, @NotNull AttributeSet attrs) {
    super(context, attrs);

    inject();
  }

  private void inject() {
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  @Override
  public void onSendToCar(SendToCar sendToCar) {
    // Real-time spots are sent with the off-street flag false, as on-street ones are.
    send2Car.sendToCar(sendToCar, false);
  }
}
