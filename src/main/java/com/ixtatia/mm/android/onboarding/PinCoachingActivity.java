/*
 * Shows a PIN coaching screen whose texts depend on the EntryType passed to start, and sends the
 * user to re-login when they tap continue. Results arrive in onActivityResult. Request 12 with
 * RESULT_OK finishes this screen and forwards the returned data. Request 51 opens EnterPinActivity
 * on success, or shows a reset dialog for error code 511, whose retry button starts re-login
 * again. The result is set to RESULT_CANCELED in onCreate and becomes RESULT_OK only through
 * finishWithResult.
 */
package com.ixtatia.mm.android.onboarding;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.authentication.view.ReLoginActivity;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.vha.EnterPinActivity;
import com.ixtatia.mm.android.vha.EnterPinActivity.EntryType;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class PinCoachingActivity extends BaseAuthenticatedActivity {

    /**
     * The entry type travels as its ordinal and is read back through EntryType.values(), so both
     * ends rely on the same enum order. The caller receives this screen's result under request
     * code 52.
     */
    public static void start(Activity activity, @NonNull EntryType entryType, boolean shouldStartCommand) {
        final Intent intent = new Intent(activity, PinCoachingActivity.class);
        intent.putExtra("ENTRY_TYPE", entryType.ordinal());
        intent.putExtra("SHOULD_START_COMMAND", shouldStartCommand);
        activity.startActivityForResult(intent, 52);

    }

    /**
     * Static, so it can serve as the negative button's DialogInterface.OnClickListener through a
     * method reference.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private EntryType entryType;
    private boolean shouldStartCommand;

    @BindView(R.id.pin_coaching_continue)
    Button btnContinue;
    @BindView(R.id.pin_coaching_tutorial)
    TextView txtTutorial;
    @BindView(R.id.pin_coaching_headline)
    TextView txtHeadline;

    @Inject
    protected UiOscarErrorActionBuilder errorActionBuilder;

    private void onContinueClicked(View view) {
        ReLoginActivity.startReLogin(this);
    }

    /**
     * If the extra is absent, entryType stays null. A null type then behaves like any non-SET type
     * everywhere: layout texts, the "Forgot PIN" analytics name and RESET for EnterPinActivity.
     */
    private void readEntryType() {
        if (getIntent().getExtras() != null && getIntent().hasExtra("ENTRY_TYPE")) {
            entryType = EntryType.values()[getIntent().getExtras().getInt("ENTRY_TYPE")];
        }
    }

    private void onRetryClicked(DialogInterface dialog, int which) {
        ReLoginActivity.startReLogin(this);
    }


    /**
     * Only SET replaces the texts; every other type keeps the texts defined in the
     * forgot_pin_activity layout.
     */
    private void updateTexts() {
        if (entryType == EntryType.SET) {
            txtHeadline.setText(getString(R.string.Mercedes_Me_Create_PIN));
            txtTutorial.setText(getString(R.string.Mercedes_Me_Set_PIN_Tutorial));
            btnContinue.setText(getString(R.string.SecurityCode_Create_Tutorial_Button));
        }
    }

    protected void showResetDialog() {
        final String title = getString(R.string.Mercedes_Me_PIN_General_Title);
        final String message = getString(R.string.SecurityCode_Alert_ResetUserDifferentCredentials_Message);
        final String buttonTryACotherCar = getString(R.string.SecurityCode_Alert_ResetUserDifferentCredentials_Retry);
        final String buttonCancel = getString(R.string.Cancel);

        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title)
                                                          .setMessage(message).setPositiveButton(buttonTryACotherCar, this::onRetryClicked)
                                                          .setNegativeButton(buttonCancel, PinCoachingActivity::dismissDialog)
                                                          .create();
        dialog.show();
    }

    protected void finishWithResult(final Intent lastCallResult) {
        // A null result is replaced with an empty Intent, so the caller always gets a non-null
        // data Intent along with RESULT_OK.
        setResult(RESULT_OK, (lastCallResult == null) ? new Intent() : lastCallResult);
        finish();
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    @NonNull
    public String getAnalyticsName() {
        return (entryType == EntryType.SET) ? "Pin Coaching" : "Forgot PIN";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12: {
                if (resultCode == RESULT_OK) {
                    finishWithResult(data);
                }
                break;
            }
            case 51: {
                int errorCode;
                // With no data or no ERROR_KEY extra, the error code falls back to 0, so a failed
                // result does nothing.
                if ((data != null) && data.hasExtra("ERROR_KEY")) {
                    errorCode = data.getIntExtra("ERROR_KEY", 0);
                } else {
                    errorCode = 0;
                }
                if (resultCode == RESULT_OK) {
                    // SET stays SET, and any other entry type, null included, asks
                    // EnterPinActivity for RESET, passing on the command flag read in onCreate.
                    EnterPinActivity.start(this, (entryType == EntryType.SET) ? EntryType.SET : EntryType.RESET,
                                             shouldStartCommand);
                } else {
                    if (errorCode == 511) {
                        showResetDialog();
                    }
                }
                break;
            }
            // Request codes other than 12 and 51 are only logged.
            default: {
                Logger.debug("Not implemented value!");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_pin_activity);
        ButterKnife.bind(this);
        // The default result is set first, so leaving by back or any path other than
        // finishWithResult reports RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        shouldStartCommand = getIntent().getBooleanExtra("SHOULD_START_COMMAND", false);
        // The entry type must be read before updateTexts, which branches on it, and
        // ButterKnife.bind must already have run so the views exist.
        readEntryType();
        updateTexts();
        btnContinue.setOnClickListener(this::onContinueClicked);
    }
}
