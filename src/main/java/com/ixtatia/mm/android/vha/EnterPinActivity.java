/*
 * Runs a PIN entry flow whose state lives in three fields: entryType, oldPinAccepted and
 * firstEntry. onPinEntered advances that state for each full PIN from the keyboard, and prompt
 * picks the message from it. Presenter callbacks move the state forward or reset it. start passes
 * the entry type and command flag as extras, setupContent reads them before building the views,
 * and finishWithEntryType returns them to the caller.
 */
package com.ixtatia.mm.android.vha;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.onboarding.PinBruteForceActivity;

import javax.inject.Inject;

/**
 * Sets, changes or resets the user's PIN (request code 12; the result carries the EntryType
 * ordinal as "EXECUTION_TYPE"). A new PIN is typed twice and must match. CHANGE first asks for
 * the current PIN, which the back end checks; a wrong one is refused and asked again.
 */
public class EnterPinActivity extends PinActivity {

    /** What the PIN screens did; callers compare the ordinal they get back. */
    public enum EntryType {
        /**
         * Only ordinals cross the intents (SET 0, CHANGE 1, RESET 2), so reordering the constants
         * changes what the stored extras mean.
         */
        SET,
        CHANGE,
        RESET
    }

    static final int REQUEST_CODE = 12;

    @Inject
    protected UiOscarErrorActionBuilder uiOscarErrorActionBuilder;

    private EntryType entryType = EntryType.SET;
    /**
     * Not used for any decision here; it is only passed on to the result and to
     * PinBruteForceActivity.
     */
    private boolean shouldStartCommand;
    /** CHANGE: true once the current PIN was accepted. */
    private boolean oldPinAccepted;
    /** The new PIN typed the first time, waiting for its repetition. */
    private String firstEntry;

    private PinKeyboard pinKeyboard;
    private TextView pinMessage;

    public static void start(Activity activity, @NonNull EntryType entryType, boolean shouldStartCommand) {
        Intent intent = new Intent(activity, EnterPinActivity.class);
        intent.putExtra("ENTRY_TYPE", entryType.ordinal());
        intent.putExtra("SHOULD_START_COMMAND", shouldStartCommand);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Run by BaseOscarActivity's onCreate. */
    @Override
    protected void setupContent() {
        if (getIntent().hasExtra("ENTRY_TYPE")) {
            // Read only when the extra exists, so a missing extra leaves SET. An ordinal outside 0
            // to 2 makes the array index throw.
            entryType = EntryType.values()[getIntent().getIntExtra("ENTRY_TYPE", 0)];
        }
        shouldStartCommand = getIntent().getBooleanExtra("SHOULD_START_COMMAND", false);
        setContentView(R.layout.activity_pin);
        pinMessage = (TextView) findViewById(R.id.pin_message);
        pinKeyboard = (PinKeyboard) findViewById(R.id.pin_keyboard);
        pinKeyboard.setCallback(this::onPinEntered);
        prompt();
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return entryType == EntryType.CHANGE ? "Change PIN" : "Set PIN";
    }

    private void prompt() {
        if (entryType == EntryType.CHANGE && !oldPinAccepted) {
            pinMessage.setText(R.string.Mercedes_Me_PIN_Enter_Current);
        } else if (firstEntry == null) {
            pinMessage.setText(R.string.Mercedes_Me_PIN_Enter_New);
        } else {
            pinMessage.setText(R.string.Mercedes_Me_PIN_Repeat);
        }
    }

    private void clearEntry() {
        ((TextView) pinKeyboard.findViewById(R.id.target)).setText("");
    }

    /**
     * Example for SET: 1234 is stored and the repeat prompt shows, then 1234 again calls
     * enablePin. A second entry of 1235 instead clears firstEntry and shows the mismatch text, so
     * the next entry starts over.
     */
    void onPinEntered(String pin) {
        clearEntry();
        if (entryType == EntryType.CHANGE && !oldPinAccepted) {
            // In CHANGE the first PIN is the current one, and the flow waits for onPinLoading to
            // accept it or onPinInvalid to refuse it.
            presenter.requestPinReset(pin);
            return;
        }
        if (firstEntry == null) {
            firstEntry = pin;
            prompt();
            return;
        }
        if (!firstEntry.equals(pin)) {
            firstEntry = null;
            prompt();
            pinMessage.setText(R.string.Mercedes_Me_PIN_Mismatch);
            return;
        }
        switch (entryType) {
            case CHANGE:
                presenter.changePin(pin);
                break;
            case RESET:
                presenter.disablePin(pin);
                break;
            case SET:
            default:
                presenter.enablePin(pin);
                break;
        }
    }

    @Override
    protected void finishWithEntryType(EntryType type) {
        Intent result = new Intent();
        // IS_PIN_SET is true for every type, including RESET.
        result.putExtra("EXECUTION_TYPE", type.ordinal());
        result.putExtra("IS_PIN_SET", true);
        result.putExtra("SHOULD_START_COMMAND", shouldStartCommand);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /** The current PIN was accepted: the new one comes next. */
    @Override
    public void onPinLoading() {
        oldPinAccepted = true;
        prompt();
    }

    @Override
    public void onPinInvalid() {
        pinMessage.setText(R.string.Mercedes_Me_PIN_Wrong);
    }

    @Override
    public void onPinTooManyAttempts() {
        // Clearing both makes the next prompt, whenever it comes, start again from the current PIN
        // in CHANGE.
        oldPinAccepted = false;
        firstEntry = null;
        pinMessage.setText(R.string.Mercedes_Me_PIN_Wrong);
    }

    @Override
    public void showRemainingAttempts(int lockedForSeconds, boolean alreadyBlocked) {
        PinBruteForceActivity.start(this, lockedForSeconds, alreadyBlocked, shouldStartCommand);
        // Finishes without setResult, so the caller gets RESULT_CANCELED from this screen, while
        // the brute-force screen carries shouldStartCommand on.
        finish();
    }

    @Override
    public void onPinPrompt() {
        firstEntry = null;
        prompt();
    }

    @Override
    public void onPinNotSet() {
        // Switching to SET drops the current-PIN step, since both prompt and onPinEntered test for
        // CHANGE first.
        entryType = EntryType.SET;
        firstEntry = null;
        prompt();
    }

    @Override
    public void onNetworkError() {
        pinMessage.setText(R.string.Notification_FailureCommand);
    }

    @Override
    public void onSessionExpired() {
        finish();
    }

    @Override
    public void onUnknownError() {
        // oldPinAccepted is kept, so a CHANGE resumes at the new PIN rather than the current one.
        firstEntry = null;
        pinMessage.setText(R.string.Notification_FailureCommand);
    }
}
