/*
 * Shows the lock screen after repeated wrong PIN entries. start() puts the lock duration and two
 * flags in an intent and opens this screen for a result; onCreate reads them back, defaulting to 0
 * and false, and passes the duration, the already-blocked flag and this activity as listener to
 * the presenter. Countdown ticks rewrite the error message with a relative time span, and the
 * finish callback returns BRUTE_FORCE_EXIT_RESULT. The forgot-PIN link opens PIN reset, and any
 * result that comes back finishes this screen.
 */
package com.ixtatia.mm.android.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.onboarding.presenter.IPinBruteForceContract;
import com.ixtatia.mm.android.onboarding.presenter.PinBruteForcePresenter;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.vha.EnterPinActivity;

/**
 * Notifies the user that the account is locked after multiple failed attempts of entering the PIN.
 *
 * <p>The countdown is driven by a separate presenter.
 *
 * @see PinBruteForcePresenter
 */
public class PinBruteForceActivity extends BaseAuthenticatedActivity implements IPinBruteForceContract.IPinBruteForceListener {

  public static final int REQUEST_CODE = 53;
  public static final int BRUTE_FORCE_EXIT_RESULT = 14;

  public static final String BLOCK_SECONDS = "lockedForSeconds";
  public static final String ALREADY_BLOCKED = "alreadyBlocked";
  public static final String WITH_COMMAND_EXECUTION = "withCommandExecution";


  @BindView(R.id.pin_bruteforce_error_message) TextView errorMessage;
  @BindView(R.id.pin_brute_force_title) TextView viewTitle;
  @BindView(R.id.forgot_pin) TextView forgotPin;


  protected IPinBruteForceContract.IPinBruteForcePresenter presenter = new PinBruteForcePresenter();
  private final int additionalSeconds = 30;

  public static void start(final Activity activity, int blockSeconds, boolean alreadyBlocked, boolean withCommandExecution) {
    Intent intent = new Intent(activity, PinBruteForceActivity.class);
    intent.putExtra(BLOCK_SECONDS, blockSeconds);
    intent.putExtra(ALREADY_BLOCKED, alreadyBlocked);
    intent.putExtra(WITH_COMMAND_EXECUTION, withCommandExecution);
    activity.startActivityForResult(intent, REQUEST_CODE);

    // Uses the same animation for entering and leaving.
    activity.overridePendingTransition(R.anim.stay, R.anim.stay);
  }

  private void startPinReset(boolean isBlockedExecuteCommand, View view) {
    omnitureAnalytics.trackAction("Rest PIN");
    PinCoachingActivity
        .start(this, EnterPinActivity.EntryType.RESET, isBlockedExecuteCommand);
  }

  @Override
  public void onCountdownTick(long timeLeftSeconds) {
    long onMinuteAddedTime = timeLeftSeconds;
    // Above 61 s, half a minute is added before formatting; for example, 90 s left is formatted as
    // a span of 120 s, while 61 s or less is shown unchanged.
    if (timeLeftSeconds > 61) {
      onMinuteAddedTime += 30;
    }
    long currentTime = System.currentTimeMillis();
    String timeNoteStr = DateUtils.getRelativeTimeSpanString(currentTime + onMinuteAddedTime * DateUtils.SECOND_IN_MILLIS, currentTime, DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_NUMERIC_DATE)
        .toString();
    // Lowercases the first character so the span phrase reads correctly inside the message
    // sentence.
    timeNoteStr = timeNoteStr.substring(0, 1).toLowerCase() + timeNoteStr.substring(1);

    errorMessage.setText(getString(R.string.SecurityCode_Bruteforce_Message_android, timeNoteStr));
  }

  @Override
  public void onCountdownFinished() {
    // Returned to the caller that started this screen with REQUEST_CODE.
    setResult(BRUTE_FORCE_EXIT_RESULT);
    finish();
  }

  @Override
  public void setPinEnabled(boolean pinEnabled) {
    viewTitle.setText(pinEnabled ?
        getString(R.string.SecurityCode_Bruteforce_Again_Title)
        : getString(R.string.Mercedes_Me_PIN_BruteForce_FirstTime_Title));
  }

  @Override
  protected void injectDependencies() {
    OscarApplication.getInstance().getAppComponent().inject(this);
  }

  @Override
  @NonNull
  public String getAnalyticsName() {
    return "PIN Brute Force";
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result for request code 52 returns RESULT_OK with the RESET entry type ordinal
    // under "EXECUTION_TYPE"; any other result keeps the result already set. In every case the
    // screen finishes.
    if (requestCode == 52 && resultCode == Activity.RESULT_OK) {
      Intent i = new Intent();
      i.putExtra("EXECUTION_TYPE", EnterPinActivity.EntryType.RESET.ordinal());
      setResult(Activity.RESULT_OK, i);
    }
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pin_brute_force);
    ButterKnife.bind(this);

    // The default result, so leaving by back before the countdown ends reports cancellation.
    setResult(RESULT_CANCELED);

    int blockSeconds = getIntent().getIntExtra(BLOCK_SECONDS, 0);
    boolean alreadyBlocked = getIntent().getBooleanExtra(ALREADY_BLOCKED, false);
    boolean isBlockedExecuteCommand = getIntent().getBooleanExtra(WITH_COMMAND_EXECUTION, false);

    forgotPin.setOnClickListener(view -> startPinReset(isBlockedExecuteCommand, view));

    // Called last, after the views are bound, so the presenter's callbacks can write to them.
    presenter.start(this, blockSeconds, alreadyBlocked);
  }

  @Override
  protected void onDestroy() {
    // Cancels the presenter before the activity is torn down; this pairs with start in onCreate.
    presenter.cancel();
    super.onDestroy();
  }
}
