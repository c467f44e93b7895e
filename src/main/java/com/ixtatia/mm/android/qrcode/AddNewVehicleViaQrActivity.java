/*
 * Scans a QR code with the back camera, wraps the decoded text in a QrCodeContent and hands it to
 * a presenter that adds the vehicle. The outcome goes back to the caller as an activity result
 * with "result" and "statusCode" extras. The presenter exists only between onResume and onPause,
 * so scans and the success-side preference update act only while the screen is resumed. Only the
 * first decoded code in an instance reaches the presenter.
 */
package com.ixtatia.mm.android.qrcode;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.productiontracker.BaseAddVehicleActivity;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.qrcode.model.QrCodeContent;
import com.ixtatia.mm.android.qrcode.presenter.AddNewVehicleViaQrPresenter;
import com.ixtatia.mm.android.qrcode.presenter.IAddNewVehicleViaQrListener;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.view.CircleBadgeView;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import javax.inject.Inject;

public class AddNewVehicleViaQrActivity extends BaseAddVehicleActivity
        implements IAddNewVehicleViaQrListener, QRCodeReaderView.OnQRCodeReadListener {
  @Inject
  OscarToast toast;

  @Inject
  UiOscarErrorActionBuilder errorActionBuilder;

  @BindView(R.id.circle_badge)
  public CircleBadgeView txtProfileIconCircleBadge;

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.back_button)
  ImageView toolbarBackButton;
  @BindView(R.id.qr_frame)
  QRCodeReaderView qrCodeReaderView;

  protected AddNewVehicleViaQrPresenter presenter;

  // Guards against handling more than one scanned code
  private boolean codeHandled;

  /**
   * Uses request code 5, so the caller matches that code in onActivityResult. The context must be
   * a BaseAuthenticatedActivity or the cast throws ClassCastException.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, AddNewVehicleViaQrActivity.class);
    ((BaseAuthenticatedActivity) context).startActivityForResult(intent,
            5);
  }

  /**
   * Success, error and back all report RESULT_OK, so the caller tells them apart only by the
   * extras. For example, back gives an empty message with status 0.
   */
  private void returnResult(String message, Integer statusCode) {
    Intent intent = new Intent();
    intent.putExtra("result", message);
    intent.putExtra("statusCode", statusCode);
    setResult(RESULT_OK, intent);

    finish();
  }

  @Override
  public void showSuccess(String vin, Integer statusCode) {
    // The presenter is null after onPause, so the new VIN is made the selected vehicle only while
    // the screen is resumed.
    if(isInterestedUser() && presenter != null && !Strings.isNullOrEmpty(vin))
      appPreferences.setCurrentVehicleVin(vin);
    // The VIN is returned as the "result" extra even when it was not stored as the current
    // vehicle.
    returnResult(vin, statusCode);
  }

  @Override
  public void showError(String error, Integer statusCode) {
    // The error text takes the place of the VIN in the "result" extra.
    returnResult(error, statusCode);
  }

  @Override
  protected void injectDependencies() {
    // The order matters: the layout must be set before ButterKnife.bind, or the binder's
    // required-view lookups find nothing and throw.
    OscarApplication.getInstance().getOscarComponent().inject(this);
    setContentView(R.layout.add_vehicle_via_qr_code_activity);
    ButterKnife.bind(this);
  }

  @Override
  @NonNull
  public String getAnalyticsName() {
    return "Add vehicle via QR code scan";
  }

  @OnClick(R.id.back_button)
  public void onBackButtonClicked() {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // Back finishes with RESULT_OK rather than the RESULT_CANCELED default set in onCreate.
    returnResult("", 0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Default result for finishes that skip returnResult, such as the camera-permission branch
    // below.
    setResult(RESULT_CANCELED);
    permissionsHelper.setExecutor(this);
    toolbarBackButton.setVisibility(View.VISIBLE);
    toolbarTitle.setText(getString(R.string.QR_Code_Add_vehicle));
    // Without the camera permission, the screen logs an error and closes without scanning.
    if (!permissionsHelper.shouldShowRationale(Manifest.permission.CAMERA)) {
      errorActionBuilder.withErrorType(UiErrorType.GENERIC_NETWORK_ERROR)
              .withLogMessage(AppResources.getString(R.string.QR_Code_Activate_Cam_Text))
              .build().handleError(new Throwable("User has no camera permissions"));
      finish();
    } else {
      showQrExplanation();
      qrCodeReaderView.setQRDecodingEnabled(true);
      // Autofocus is retried every 2000 ms, with the torch off.
      qrCodeReaderView.setAutofocusInterval(2000L);
      qrCodeReaderView.setTorchEnabled(false);
      qrCodeReaderView.setBackCamera();
    }
  }

  @OnClick(R.id.btn_help)
  public void onHelpClicked() {
    showQrExplanation();
  }

  @Override
  public void onPause() {
    // Cleared before super.onPause, so a frame decoded while paused is ignored by onQRCodeRead.
    presenter = null;
    super.onPause();
  }

  @Override
  public void onQRCodeRead(String text, PointF[] points) {
    if (presenter != null && !this.codeHandled) {
      // Set before addVehicle and never reset in this class. A failed add does not re-enable
      // scanning; the screen closes through returnResult instead.
      this.codeHandled = true;
      QrCodeContent customerCarData = new QrCodeContent(text);
      presenter.addVehicle(customerCarData);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // A fresh presenter is made on each resume, paired with re-registering the read listener so
    // that decoded frames reach onQRCodeRead again.
    presenter = new AddNewVehicleViaQrPresenter(this, this);
    qrCodeReaderView.setOnQRCodeReadListener(this);
    // Badge counts are refreshed on every resume, not just on creation.
    loadBadgeCounts(txtProfileIconCircleBadge);
  }

  @OnClick(R.id.toolbar_info)
  public void onToolbarInfoClicked() {
    LegalActivity.start(this);
  }

  @OnClick(R.id.toolbar_profile)
  public void onToolbarProfileIconClicked() {
    ProfileActivity.start(this);
  }
}
