/*
 * Builds the screen for adding a vehicle in one of three ways: the ordered-vehicle screen, an
 * external link for an existing vehicle, or a QR scan. Each onResume asks the presenter for the
 * feature status and the portal link. The presenter answers through the listener callbacks:
 * onFeatureStatusLoaded or onError set button visibility and reveal the container, and
 * onLinkoutUrlLoaded stores the link. QR results come back through onActivityResult as a status
 * code that is shown in a dialog. A successful scan sets qrCodeAdded, which changes what Back
 * does.
 */
package com.ixtatia.mm.android.productiontracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.productiontracker.presenter.AddNewOrOrderedVehiclePresenter;
import com.ixtatia.mm.android.productiontracker.presenter.IAddNewOrOrderedVehicleListener;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.qrcode.AddNewVehicleViaQrActivity;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.AlertDialogUtil;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.DPtoPXConverter;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.UrlUtils;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.view.CircleBadgeView;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_FORBIDDEN;
import static java.net.HttpURLConnection.HTTP_GONE;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_OK;

/**
 * Implements the presenter listener, so the presenter created in onCreate with this activity calls
 * back into the onLinkoutUrlLoaded, onError and onFeatureStatusLoaded methods below.
 */
public class AddNewOrOrderedVehicleActivity extends BaseAddVehicleActivity implements IAddNewOrOrderedVehicleListener {

	@BindView(R.id.add_vehicle_buttons_container)
	LinearLayout addVehicleButtonsContainer;
	@BindView(R.id.add_new_or_ordered_vehicle_container)
	View addNeworOrderedVehicleContainer;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.circle_badge)
	CircleBadgeView txtProfileIconCircleBadge;
	@BindView(R.id.add_ordered_vehicle_container)
	View addOrderedVehicleButtonContainer;
	@BindView(R.id.add_existing_vehicle_button_container)
	View addVehicleButtonContainer;
	@BindView(R.id.rl_qr_code_scan_button_container)
	RelativeLayout rlQrCodeScanButtonContainer;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;

	@Inject
	UiOscarErrorActionBuilder errorActionBuilder;
	@Inject
	AppPreferences appPreferences;
	@Inject
	AlertDialogUtil alertDialogUtil;
	@Inject
	UrlUtils urlUtils;

	/**
	 * Created in onCreate and used from onResume and onPause, so it is non-null whenever those
	 * run.
	 */
	private AddNewOrOrderedVehiclePresenter presenter;
	/**
	 * Holds the link from onLinkoutUrlLoaded, or the stored assignment URL when that is blank, and
	 * openLinkout parses it when the dialog is confirmed.
	 */
	private String linkoutUrl;
	private DPtoPXConverter dpToPxConverter;
	/**
	 * Only showQrResult sets this, on HTTP 200, and nothing in this class clears it, so it stays
	 * true for the rest of this activity instance.
	 */
	private boolean qrCodeAdded;

	public static void launch(Context context) {
		context.startActivity(new Intent(context, AddNewOrOrderedVehicleActivity.class));
	}

	@Override
	protected void injectDependencies() {
		// Injection comes first, and binding comes after setContentView because the bound views
		// must already be inflated.
		OscarApplication.getInstance().getOscarComponent().inject(this);
		setContentView(R.layout.add_new_or_ordered_vehicle_activity);
		ButterKnife.bind(this);
	}

	@NonNull
	@Override
	public String getAnalyticsName() {
		return "Add New or Ordered Vehicle Activity";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 5 is handled. A missing "statusCode" extra reads as 0 and shows
		// nothing, and a status code that arrives with a non-OK result code is ignored.
		if (requestCode == 5 && data != null) {
			int statusCode = data.getIntExtra("statusCode", 0);

			if (statusCode == 0) {
				return;
			}
			if (resultCode == Activity.RESULT_OK) {
				showQrResult(statusCode);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// After a successful QR add, and only for users that isInterestedUser accepts, Back opens
		// the drawer instead of leaving the screen.
		if (qrCodeAdded && isInterestedUser()) {
			showDrawer(false, null);
		} else {
			super.onBackPressed();
		}
	}

	@Optional
	@OnClick(R.id.button_add_ordered_vehicle)
	public void addOrderedVehicleButtonClicked() {
		startActivity(new Intent(this, AddOrderedVehicleActivity.class));
		overridePendingTransition(R.anim.slide_up, R.anim.stay);
	}

	@Optional
	@OnClick(R.id.button_add_vehicle)
	public void addVehicleButtonClicked() {
		// The presenter's onLinkoutUrlLoaded may not have supplied a link yet, so the stored vehicle
		// assignment URL is used as a fallback.
		if (Strings.isBlankOrNullLiteral(linkoutUrl)) {
			linkoutUrl = appPreferences.getVehicleAssignmentUrl();
		}

		// The positive button opens linkoutUrl through openLinkout, and the negative button only
		// dismisses the dialog.
		alertDialogUtil.showDialog(this, getResources().getString(R.string.Add_vehicle_title),
				getResources().getString(R.string.Add_vehicle_message),
				getResources().getString(R.string.VehicleStatus_Service_Alert_Action),
				getResources().getString(R.string.Cancel), (dialog, which) -> openLinkout(dialog, which), (dialog, which) -> dismissCancelDialog(dialog, which));
	}

	@OnClick(R.id.toolbar_info)
	public void onInfoButtonClick(View view) {
		LegalActivity.start(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up is sent through onBackPressed, so the drawer rule after a QR add applies to it
			// too.
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		cleanUp();
		// Pairs with refreshButtons in onResume, which starts the loads again each time the screen
		// comes back.
		presenter.clearSubscriptions();
		super.onPause();
	}

	@OnClick(R.id.toolbar_profile)
	public void onProfileButtonClicked(View view) {
		ProfileActivity.start(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		updateProfileIcon();
		refreshButtons();
	}

	@Optional
	@OnClick(R.id.button_qr_code_scan)
	public void qrCodeScanButtonClicked() {
		omnitureAnalytics.trackPlainAction("Add Vehicle using QR Button clicked");
		// The runtime request is used only on Marshmallow or later and when the camera permission is
		// not held. Otherwise the scanner opens straight away. The grant path goes through a confirmation
		// dialog first.
		if (presenter.isSdkAtLeastMarshmallow() && !permissionsHelper.shouldShowRationale("android.permission.CAMERA")) {
			permissionsHelper.requestPermission("android.permission.CAMERA", this::onPermissionRequired, () -> showCameraPermissionError());
		} else {
			AddNewVehicleViaQrActivity.start(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new AddNewOrOrderedVehiclePresenter(this, this);
		// Kept hidden until the presenter reports through onFeatureStatusLoaded or onError, so
		// buttons don't flash before their visibility is known.
		addNeworOrderedVehicleContainer.setVisibility(View.GONE);
		setSupportActionBar(toolbar);
		toolbarTitle.setText(AppResources.getString(R.string.Add_vehicle_title));
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}
		// Used by resizeVehicleButtons on every resume, so it must be created here before onResume
		// runs.
		dpToPxConverter = new DPtoPXConverter(getResources().getDisplayMetrics());
	}

	/**
	 * Maps a scan status to a title and message. For example, 200 gives the success title and sets
	 * qrCodeAdded, 404 gives the "already in use" title, and 400 keeps the generic error title
	 * with the 400 message. Codes with no case, such as 500, get the generic message.
	 */
	private void showQrResult(Integer statusCode) {
		String dialogMessage = "";
		String dialogTitle = getString(R.string.QR_Code_ErrorMessage_Title);

		switch (statusCode) {
			case HTTP_OK:
				dialogMessage = getString(R.string.QR_Code_200);
				dialogTitle = getString(R.string.QR_Code_SuccessMessage_Title);
				qrCodeAdded = true;
				break;
			case HTTP_BAD_REQUEST:
				dialogMessage = getString(R.string.QR_Code_Error_400);
				break;
			case HTTP_FORBIDDEN:
				dialogMessage = getString(R.string.QR_Code_Error_403);
				break;
			case HTTP_NOT_FOUND:
				dialogTitle = getString(R.string.QR_Code_ErrorMessage_AlreadyInUse_Title);
				dialogMessage = getString(R.string.QR_Code_Error_404);
				break;
			case HTTP_GONE:
				dialogMessage = getString(R.string.QR_Code_Error_410);
				break;
			default:
				dialogMessage = getString(R.string.QR_Code_Generic_ErrorMessage);
		}

		AlertDialog.Builder vehicleActionBuilder = new AlertDialog.Builder(this);
		vehicleActionBuilder.setTitle(dialogTitle).setMessage(dialogMessage);
		// Error codes other than 404 also get a Help button that opens the QR explanation. A 200
		// or a 404 gets only OK.
		if (statusCode != HTTP_NOT_FOUND && statusCode != HTTP_OK) {
			vehicleActionBuilder.setPositiveButton(getResources().getString(R.string.Okay), (dialog, id) -> dismissErrorDialog(dialog,id))
					.setNegativeButton(getResources().getString(R.string.QR_Code_Explanation_Help), (dialog, id) -> onHelpClicked(dialog, id));
		} else {
			vehicleActionBuilder.setPositiveButton(getResources().getString(R.string.Okay), (dialog, id) -> dismissDialog(dialog, id));
		}
		AlertDialog vehicleConfirmationDialog = vehicleActionBuilder.create();
		vehicleConfirmationDialog.show();
	}

	private static void dismissDialog(DialogInterface dialog, int id) {
		dialog.dismiss();
	}

	private void onHelpClicked(DialogInterface dialog, int id) {
		showQrExplanation();
	}

	private void showCameraPermissionError() {
		// A declined camera permission is routed through the shared error action builder with a
		// generic error type and a fixed Throwable, instead of a local dialog.
		errorActionBuilder.withErrorType(UiErrorType.GENERIC_NETWORK_ERROR).withLogMessage(AppResources.getString(R.string.QR_Code_Activate_Cam_Text)).build().handle(new Throwable("User declined camera permissions"));
	}

	private static void dismissErrorDialog(DialogInterface dialog, int id) {
		dialog.dismiss();
	}

	private void refreshButtons() {
		// The existing-vehicle button is always shown. The ordered-vehicle and QR buttons depend
		// on the presenter's answer.
		addVehicleButtonContainer.setVisibility(View.VISIBLE);
		presenter.loadFeatureStatus();
		// The presenter answers through onFeatureStatusLoaded or onError, and onLinkoutUrlLoaded
		// supplies the link.
		presenter.loadPortalFeature();
		// Runs right after the loads are started, before their callbacks change visibility, so
		// every child is sized whether or not it ends up visible.
		resizeVehicleButtons();
	}

	private static void dismissCancelDialog(DialogInterface dialog, int id) {
		dialog.dismiss();
	}

	private void updateProfileIcon() {
		loadBadgeCounts(txtProfileIconCircleBadge);
	}

	private void openLinkout(DialogInterface dialog, int id) {
		urlUtils.openUri(AddNewOrOrderedVehicleActivity.this, Uri.parse(linkoutUrl), omnitureAnalytics, "[MMA Linkout] Linkout clicked", null);
	}

	/**
	 * Each child gets a third of the screen width minus the padding, whatever the child count. For
	 * example, if dpToPx(16) returns 48 on a 1080-px screen, each child is round(1032 / 3) = 344
	 * px wide.
	 */
	private void resizeVehicleButtons() {
		float screenWidth = getResources().getDisplayMetrics().widthPixels;
		float minHorizontalPadding = 16;
		int singleButtonWidth = Math.round((screenWidth - dpToPxConverter.dpToPx(minHorizontalPadding)) / 3);
		for (int i = 0; i < addVehicleButtonsContainer.getChildCount(); i++) {
			View view = addVehicleButtonsContainer.getChildAt(i);
			view.setLayoutParams(new LinearLayout.LayoutParams(singleButtonWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	public void onLinkoutUrlLoaded(String linkoutUrl) {
		this.linkoutUrl = linkoutUrl;
	}

	@Override
	public void onError(Throwable throwable) {
		setViewVisible(addOrderedVehicleButtonContainer, false);
		addNeworOrderedVehicleContainer.setVisibility(View.VISIBLE);
		Logger.error("FeatureStatus could not be fetched ", throwable);
	}

	@Override
	public void onFeatureStatusLoaded(boolean addOrderedVehicleButtonVisible, boolean scanToAddVehicleButtonVisible) {
		setViewVisible(addOrderedVehicleButtonContainer, addOrderedVehicleButtonVisible);
		setViewVisible(rlQrCodeScanButtonContainer, scanToAddVehicleButtonVisible);
		addNeworOrderedVehicleContainer.setVisibility(View.VISIBLE);
	}

	private void showPermissionDialog() {
		alertDialogUtil.showSimpleDialog(this, getString(R.string.Grant_Permission_Title), getString(R.string.Grant_Permission_Description), getString(
				R.string.Okay), (dialog, id) -> openQrScannerAfterPermission(dialog, id));
	}

	private void openQrScannerAfterPermission(DialogInterface dialog, int id) {
		// Guards against a null dialog, because the scanner must still start whatever the dialog
		// state.
		if (dialog != null) {
			dialog.dismiss();
		}
		AddNewVehicleViaQrActivity.start(this);
	}

	private void setViewVisible(View view, boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Passed as a method reference to permissionsHelper.requestPermission, which calls it when the
	 * request goes ahead. It shows an explanation dialog whose OK button opens the scanner.
	 */
	public void onPermissionRequired() {
		showPermissionDialog();
	}
}
