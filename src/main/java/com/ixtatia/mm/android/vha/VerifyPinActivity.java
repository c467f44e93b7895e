package com.ixtatia.mm.android.vha;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.onboarding.PinBruteForceActivity;
import com.ixtatia.mm.android.onboarding.PinCoachingActivity;

/**
 * Asks for the PIN of a secure command (door unlock) that SecureVehicleCommandService holds:
 * four digits on the PIN keyboard send the command with that PIN. An accepted PIN closes the
 * screen with a RESULT_OK result (request code 11); a wrong PIN is refused: the entry is cleared
 * and the user is told, without closing.
 */
public class VerifyPinActivity extends PinActivity {

    static final int REQUEST_CODE = 11;

    private PinKeyboard pinKeyboard;
    private TextView pinMessage;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, VerifyPinActivity.class), REQUEST_CODE);
    }

    /** Run by BaseOscarActivity's onCreate. */
    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_pin);
        pinMessage = (TextView) findViewById(R.id.pin_message);
        pinMessage.setText(R.string.Mercedes_Me_PIN_Enter);
        pinKeyboard = (PinKeyboard) findViewById(R.id.pin_keyboard);
        pinKeyboard.setCallback(this::onPinEntered);
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Door Verify PIN";
    }

    void onPinEntered(String pin) {
        presenter.verifyPin(pin);
    }

    /** Clears the digits entered so far and shows why. */
    private void clearPin(int messageRes) {
        ((TextView) pinKeyboard.findViewById(R.id.target)).setText("");
        pinMessage.setText(messageRes);
    }

    @Override
    public void onPinInvalid() {
        clearPin(R.string.Mercedes_Me_PIN_Wrong);
    }

    @Override
    public void onPinTooManyAttempts() {
        clearPin(R.string.Mercedes_Me_PIN_Wrong);
    }

    @Override
    public void showRemainingAttempts(int lockedForSeconds, boolean alreadyBlocked) {
        PinBruteForceActivity.start(this, lockedForSeconds, alreadyBlocked, true);
        finish();
    }

    @Override
    public void onPinLoading() {
    }

    @Override
    public void onPinPrompt() {
        clearPin(R.string.Mercedes_Me_PIN_Enter);
    }

    @Override
    public void onPinNotSet() {
        PinCoachingActivity.start(this, EnterPinActivity.EntryType.SET, true);
        finish();
    }

    @Override
    public void onNetworkError() {
        clearPin(R.string.Notification_FailureCommand);
    }

    @Override
    public void onSessionExpired() {
        finish();
    }

    @Override
    public void onUnknownError() {
        clearPin(R.string.Notification_FailureCommand);
    }
}
