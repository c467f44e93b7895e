/*
 * Lets the user edit a vehicle's licence plate and returns the saved value to the screen that
 * launched it. The VIN and the current plate arrive as intent extras. A text watcher decides on
 * every edit whether the confirm button is live and whether the delete button shows. Confirming
 * disables both toolbar buttons, shows a spinner and asks the presenter to save. The presenter
 * answers through showLicensePlate on success, or through showSaveError, which leads to an error
 * dialog after a short delay.
 */
package com.ixtatia.mm.android.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.settings.presenter.EditCarLicensePlatePresenter;
import com.ixtatia.mm.android.settings.presenter.IEditCarLicensePlateListener;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.view.LoadingSpinnerView;
import com.ixtatia.mmchina.android.R;

public class EditCarLicensePlateActivity extends BaseAuthenticatedActivity implements IEditCarLicensePlateListener {

    @BindView(com.ixtatia.mm.android.R.id.toolbar_leafpage)
    Toolbar toolbar;

    @BindView(R.id.toolbar_leafpage_title)
    TextView leafpageTitleView;

    @BindView(R.id.toolbar_leafpage_close_button)
    ImageView cancelButton;

    @BindView(R.id.toolbar_leafpage_confirm_button)
    ImageView confirmButton;

    @BindView(com.ixtatia.mm.android.R.id.vehicle_edit_license)
    EditText editVehicleLicense;

    @BindView(com.ixtatia.mm.android.R.id.vehicle_license_delete)
    ImageView licenseDeleteButton;

    @BindView(R.id.spinner_container)
    LoadingSpinnerView transparentLoadingSpinner;

    private String vin;
    private String currentLicense;

    private EditCarLicensePlatePresenter presenter;

    /**
     * The context must be an Activity, because it is cast to one to start this screen for a result
     * with request code 0; the saved plate comes back under the same "CURRENT_LICENSE" key used
     * here.
     */
    public static void start(Context context, String vin, String currentLicense) {
        Intent starter = new Intent(context, EditCarLicensePlateActivity.class);
        starter.putExtra("VIN", vin);
        starter.putExtra("CURRENT_LICENSE", currentLicense);
        ((Activity) context).startActivityForResult(starter, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.ixtatia.mm.android.R.layout.edit_car_license_plate_activity);

        // Binding has to come after setContentView and before any use of the view fields below.
        ButterKnife.bind(this);

        presenter = new EditCarLicensePlatePresenter(this, this);

        vin = getIntent().getStringExtra("VIN");

        // Loads currentLicense first, because updateConfirmButton compares the field's text
        // against it; the watcher is added afterwards, so the initial setText does not pass
        // through it.
        loadCurrentLicense();
        updateConfirmButton();
        addTextWatcher();

        editVehicleLicense.requestFocus();
        editVehicleLicense.setCursorVisible(true);
    }

    /**
     * Runs whenever the backend-error dialog closes and undoes the button disabling done in
     * onToolbarLeafPageConfirmButtonClicked, so the user can try again or leave.
     */
    private void onErrorDialogDismissed(DialogInterface dialogInterface) {
        cancelButton.setEnabled(true);
        confirmButton.setEnabled(true);
    }

    private void onNoBackendOkClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        onBackPressed();
    }

    private void loadCurrentLicense() {
        currentLicense = getIntent().getStringExtra("CURRENT_LICENSE");
        editVehicleLicense.setText(currentLicense);
        // Makes the field's own background fully transparent while its text stays visible.
        editVehicleLicense.getBackground().setAlpha(0);
        leafpageTitleView.setText(getString(com.ixtatia.mm.android.R.string.ChangeLicensePlate));
    }

    private void onNoInternetCancelClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        onBackPressed();
    }

    /**
     * Shows the yellow, clickable confirm icon only when the text differs from the plate the
     * screen opened with, and otherwise the grey, unclickable one. For example, opening with
     * ABC123 and typing ABC1234 turns it yellow, and deleting the 4 turns it grey again.
     */
    private void updateConfirmButton() {

        boolean clickable = false;

        Drawable confirmButtonGrey = getResources().getDrawable(com.ixtatia.mm.android.R.drawable.icon_confirm_grey);

        Drawable newDrawable;

        if (hasLicenseChanged()) {
            newDrawable = getResources().getDrawable(com.ixtatia.mm.android.R.drawable.icon_confirm_yellow);
            clickable = true;
        } else {
            newDrawable = confirmButtonGrey;
        }

        Drawable currentDrawable = confirmButton.getDrawable();

        if (currentDrawable != newDrawable) {
            confirmButton.setImageDrawable(newDrawable);
            confirmButton.setClickable(clickable);
        }
    }

    /**
     * Retries the save with whatever text is now in the field, going through the same keyboard,
     * spinner and button steps as a fresh confirm.
     */
    private void onNoInternetRetryClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        onToolbarLeafPageConfirmButtonClicked();
    }

    private void showErrorDialogDelayed(boolean show) {
        showErrorDialog(show);
    }

    /**
     * Text counts as changed when the field's text fails String.matches against currentLicense. As
     * a side effect this also refreshes the delete button, so every confirm-button update keeps
     * both buttons in step.
     */
    private boolean hasLicenseChanged() {
        String licencePlate = editVehicleLicense.getText().toString();
        boolean hasTextChanged = !licencePlate.matches(currentLicense);
        updateDeleteButtonVisibility();
        return hasTextChanged;
    }

    /**
     * The delete button is hidden for an empty field and shown for any other text.
     */
    private void updateDeleteButtonVisibility() {
        String licencePlate = editVehicleLicense.getText().toString();

        int visibility = View.GONE;

        if (!licencePlate.isEmpty()) {
            visibility = View.VISIBLE;
        }

        licenseDeleteButton.setVisibility(visibility);
    }

    public void addTextWatcher(){
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each keystroke re-evaluates the confirm button, and through hasLicenseChanged
                // the delete button as well.
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };

        editVehicleLicense.addTextChangedListener(textWatcher);
    }

    @OnClick(com.ixtatia.mm.android.R.id.vehicle_license_delete)
    public void onVehicleLicensePlateDeleteButtonClicked() {

        // Clearing the text fires the watcher, which re-evaluates confirm; the keyboard is then
        // requested so the user can type a new plate at once.
        editVehicleLicense.setText("");
        licenseDeleteButton.setVisibility(View.GONE);
        editVehicleLicense.setCursorVisible(true);

        InputMethodManager imgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (imgr != null) {
            imgr.showSoftInput(editVehicleLicense, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @OnClick(R.id.toolbar_leafpage_close_button)
    public void onToolbarLeafPageCloseButtonClicked() {
        onBackPressed();
    }

    @OnClick(com.ixtatia.mm.android.R.id.vehicle_edit_license)
    public void onVehicleLicenseEditClick() {
        editVehicleLicense.setCursorVisible(true);
    }

    /**
     * Both toolbar buttons stay disabled while the save runs. Only the backend-error dialog's
     * dismissal re-enables them; the network-error dialog is left either by retrying or by going
     * back.
     */
    @OnClick(R.id.toolbar_leafpage_confirm_button)
    public void onToolbarLeafPageConfirmButtonClicked() {

        String newLicense = editVehicleLicense.getText().toString();

        InputMethodManager imgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // The keyboard is hidden only when some view holds focus, because its window token is
        // needed.
        if (imgr != null && getCurrentFocus() != null) {
            imgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        transparentLoadingSpinner.showSpinner();

        cancelButton.setEnabled(false);
        confirmButton.setEnabled(false);
        presenter.savePlate(vin, newLicense);
    }

    @Override
    public void onBackPressed() {
        // Success and the error dialogs also leave through here, so each exit requests the
        // slide_down transition.
        overridePendingTransition(com.ixtatia.mm.android.R.anim.slide_down, 0);
        super.onBackPressed();
    }

    /**
     * Success path from the presenter: returns RESULT_OK with the saved plate under
     * CURRENT_LICENSE, then closes the screen.
     */
    @Override
    public void showLicensePlate(String plate) {
        Intent data = new Intent();
        data.putExtra("CURRENT_LICENSE", plate);
        setResult(RESULT_OK, data);
        onBackPressed();
    }


    @Override
    public void showSaveError(boolean isNetworkError) {
        // Waits 750 ms before showing the dialog. The no-argument Handler posts to the calling
        // thread's Looper, so this must be called on a thread that has one, such as the main
        // thread.
        new Handler().postDelayed(() -> showErrorDialogDelayed(isNetworkError), 750);
    }

    /**
     * A network error offers Retry and Cancel, and both dismiss the dialog. Any other error offers
     * only OK, which leaves the screen, and that dialog's dismissal also re-enables the toolbar
     * buttons.
     */
    protected void showErrorDialog(boolean isNetworkError) {
        transparentLoadingSpinner.hideSpinner();

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(com.ixtatia.mm.android.R.string.License_plate));
        if (isNetworkError) {
            alertDialog.setMessage(com.ixtatia.mm.android.R.string.No_internet_connection_message);
            alertDialog.setPositiveButton(com.ixtatia.mm.android.R.string.ConnectionError_Retry,
                    (dialog, which) -> onNoInternetRetryClicked(dialog, which));
            alertDialog.setNegativeButton(com.ixtatia.mm.android.R.string.Cancel,
                    (dialog, which) -> onNoInternetCancelClicked(dialog, which));
        } else {
            alertDialog.setMessage(com.ixtatia.mm.android.R.string.No_backend_response_message);
            alertDialog.setPositiveButton(getString(com.ixtatia.mm.android.R.string.Okay), (dialog, which) -> onNoBackendOkClicked(dialog, which));
            alertDialog.setOnDismissListener(dialog -> onErrorDialogDismissed(dialog));
        }

        alertDialog.create().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the delete button when the screen returns, since the field can hold text
        // without the watcher having fired.
        updateDeleteButtonVisibility();
    }

    @Override
    protected void injectDependencies() {
        // Fills this activity's injected fields from the application's component.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    @NonNull
    public String getAnalyticsName() {
        return "ChangeLicensePlate";
    }
}
