/*
 * Carries a success flag from a caller to the result screen: start or createIntent puts it in the
 * intent, and onCreate reads it back to pick the title and message texts. The OK button runs
 * close, which finishes with a slide-down exit matching the slide-up entry from start.
 */
package com.ixtatia.mm.android.vha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.settings.SettingsRepository;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;

import javax.inject.Inject;

/**
 * Shown once a remote command has been handed to the vehicle: "sent, you will be notified when
 * it is done" when it was taken, or the failure text when it was not. OK closes it.
 */
public class RemoteCommandSentActivity extends BaseAuthenticatedActivity {

    /**
     * Shared intent key between createIntent and onCreate, so both must use this constant.
     */
    static final String EXTRA_SUCCESS = "COMMAND_SENT_SUCCESS";

    @Inject
    SettingsRepository settingsRepository;

    public static Intent createIntent(Activity activity, boolean success) {
        Intent intent = new Intent(activity, RemoteCommandSentActivity.class);
        intent.putExtra(EXTRA_SUCCESS, success);
        return intent;
    }

    public static void start(Activity activity, boolean success) {
        activity.startActivity(createIntent(activity, success));
        activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_command_sent);
        // A missing extra defaults to true, so an intent built without createIntent shows the
        // success texts.
        boolean success = getIntent().getBooleanExtra(EXTRA_SUCCESS, true);
        TextView title = (TextView) findViewById(R.id.command_sent_title);
        TextView message = (TextView) findViewById(R.id.command_sent_message);
        // For example, success false gives title ConnectionError_RequestFailed and message
        // Notification_FailureCommand.
        title.setText(success ? R.string.RemoteCommand_Sent_Title : R.string.ConnectionError_RequestFailed);
        message.setText(success ? R.string.RemoteCommand_Sent_Message : R.string.Notification_FailureCommand);
        findViewById(R.id.command_sent_ok).setOnClickListener(v -> close());
    }

    private void close() {
        finish();
        // Called right after finish so the exit uses stay and slide_down instead of the default
        // transition.
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Remote Command Sent";
    }
}
