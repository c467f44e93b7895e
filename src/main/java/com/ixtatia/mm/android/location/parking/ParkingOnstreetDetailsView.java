/*
 * Android view that extends the parking kit's on-street details screen and answers its callbacks
 * with app actions: the legal and profile screens open from the view's context, and send-to-car
 * requests go to an injected ParkingSend2Car. The field is filled only after the superclass
 * constructor returns, so it is null during it.
 */
package com.ixtatia.mm.android.location.parking;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtatia.mbparkingkit.listeners.ILegalProfileActivityListener;
import com.ixtatia.mbparkingkit.listeners.ISendToCarListener;
import com.ixtatia.mbparkingkit.onstreet.ui.OnstreetDetailsView;
import com.ixtatia.mbparkingkit.util.SendToCar;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ParkingOnstreetDetailsView extends OnstreetDetailsView implements ILegalProfileActivityListener,
                                                                               ISendToCarListener {

  @Inject ParkingSend2Car send2Car;

  public ParkingOnstreetDetailsView(@NotNull Context context, @NotNull AttributeSet attrs) {
    super(context, attrs);

    inject();
  }

  private void inject() {
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  @Override
  public void launchLegalActivity() {
    // The cast throws ClassCastException unless the view is inflated inside a BaseOscarActivity.
    LegalActivity.start((BaseOscarActivity) getContext());
  }

  @Override
  public void launchProfileActivity() {
    ProfileActivity.start(getContext());
  }

  @Override
  public void onSendToCar(SendToCar sendToCar) {
    // false marks the destination as not off-street.
    send2Car.sendToCar(sendToCar, false);
  }

}
