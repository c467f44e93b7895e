/*
 * Android view that extends the parking kit's off-street details screen and answers its callbacks
 * with app actions: the legal and profile screens open from the view's context, and send-to-car
 * requests go to a ParkingSend2Car supplied by the application's Dagger component. Injection runs
 * only after the superclass constructor returns, so send2Car is null during it.
 */
package com.ixtatia.mm.android.location.parking;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtatia.mbparkingkit.listeners.ILegalProfileActivityListener;
import com.ixtatia.mbparkingkit.listeners.ISendToCarListener;
import com.ixtatia.mbparkingkit.offstreet.listeners.IOffstreetCheckBookingPermissionListener;
import com.ixtatia.mbparkingkit.offstreet.ui.OffstreetDetailsView;
import com.ixtatia.mbparkingkit.util.SendToCar;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ParkingOffstreetDetailsView extends OffstreetDetailsView implements ILegalProfileActivityListener,
  ISendToCarListener, IOffstreetCheckBookingPermissionListener {

  @Inject ParkingSend2Car send2Car;

  public ParkingOffstreetDetailsView(@NotNull Context context, @NotNull AttributeSet attrs) {
    super(context, attrs);

    inject();
  }

  private void inject() {
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  @Override
  public void launchLegalActivity() {
    // The cast requires the view to sit inside a BaseOscarActivity; any other context throws
    // ClassCastException.
    LegalActivity.start((BaseOscarActivity) getContext());
  }

  @Override
  public void launchProfileActivity() {
    ProfileActivity.start(getContext());
  }

  @Override
  public void onSendToCar(SendToCar sendToCar) {
    // true marks the destination as off-street.
    send2Car.sendToCar(sendToCar, true);
  }
}
