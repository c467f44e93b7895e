/*
 * Shows a dialog asking whether the current location may be used. Either button stores the answer
 * in settings, sends an analytics event with "yes" or "no", and closes the activity. Dismissing
 * the dialog any other way also closes the activity without changing the setting.
 */
package com.ixtatia.mm.android.location;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.analytics.AnalyticsTracker;
import com.ixtatia.mm.android.settings.SettingsManager;
import com.ixtatia.mm.android.util.ResourceStrings;
import com.ixtatia.mm.android.util.base.BaseActivity;
import com.ixtatia.mmchina.android.R;

import javax.inject.Inject;

public class AllowLocationActivity extends BaseActivity {
    @Inject
    SettingsManager settings;

    @Inject
    AnalyticsTracker tracker;

    @NonNull
    @Override
    public String getScreenName() {
        return "Allow Location Dialog";
    }

    @Override
    protected void inject() {
        OscarApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout only sits behind the dialog; all interaction happens in the AlertDialog built
        // below.
        setContentView(R.layout.allow_permission_activity);

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(ResourceStrings.getString(R.string.Location_AllowAlertTitle_Android))
                .setMessage(ResourceStrings.getString(R.string.Location_AllowAlertMessage_Android))
                .setPositiveButton(ResourceStrings.getString(R.string.Location_AllowButton_Android), (dialog, which) -> {
                    // Writes true, and the negative button writes false; only these two handlers
                    // change the setting.
                    settings.setCurrentLocationAllowed(true);
                    tracker.trackEvent("Allow current location dialog clicked", "yes");
                    finish();
                })
                .setNegativeButton(ResourceStrings.getString(R.string.Location_DontAllowButton_Android), (dialog, which) -> {
                    settings.setCurrentLocationAllowed(false);
                    tracker.trackEvent("Allow current location dialog clicked", "no");
                    finish();
                })
                .setOnDismissListener(dialog -> finish())
                .create();

        alertDialog.show();
    }
}
