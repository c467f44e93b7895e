/*
 * Shared base for the add-vehicle screens. Subclasses can leave for the drawer screen and close
 * themselves, and check whether the stored user state counts as only interested. They can also
 * show the QR explanation dialog, and they get their fields filled from the application's
 * component.
 */
package com.ixtatia.mm.android.productiontracker;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.features.json.UserState;
import com.ixtatia.mm.android.qrcode.QrExplanationFragment;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.view.dialog.InfoBanner;

public class BaseAddVehicleActivity extends BaseAuthenticatedActivity{

  /**
   * Opens the drawer screen with the token-expired flag and optional banner passed through, then
   * finishes this activity so Back does not return here.
   */
  protected void showDrawer(boolean openWithTokenExpiredDialog, InfoBanner.ViewModel uploadPendingBanner) {
    DrawerActivity.start(this, new DrawerViewModel(
        null,
        true,
        null,
        null,
        openWithTokenExpiredDialog,
        uploadPendingBanner));

    finish();
  }

  protected boolean isInterestedUser() {
    // A missing or empty stored state also counts as interested, so a user with no state yet is
    // treated the same as USER_INTEREST.
    return Strings.isNullOrEmpty(appPreferences.getUserState()) ||
        appPreferences.getUserState().equals(UserState.USER_INTEREST.name());
  }

  protected void showQrExplanation() {
    final QrExplanationFragment qrExplanationFragment = new QrExplanationFragment();

    qrExplanationFragment.show(getSupportFragmentManager(), QrExplanationFragment.class.getSimpleName());
  }

  @Override
  protected void injectDependencies() {
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  @NonNull
  @Override
  public String getAnalyticsName() {
    return "";
  }
}
