package com.ixtatia.mm.android.onboarding;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.DeviceHelper;

import javax.inject.Inject;

/**
 * The dialog that asks the user to update the app. A mandatory update offers only the update
 * (the screen closes after it); a suggested one can be put off, which is stored, so that a later
 * failure asks again only after the waiting time AppPreferences.isLastUpdateIgnored counts.
 */
public class UpdateDialog {

    @Inject
    DeviceHelper deviceHelper;

    private final AppPreferences appPreferences;
    private final Context context;

    public UpdateDialog(AppPreferences appPreferences, Context context) {
        this.appPreferences = appPreferences;
        this.context = context;
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    /**
     * Shows the dialog on the screen; the screen is finished when the dialog closes.
     */
    public AlertDialog show(final Activity activity, final UpdateApplicationActivity.DialogFlavor flavor) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.ApplicationUpdate_Title)
                .setMessage(messageFor(flavor))
                .setCancelable(false)
                .setPositiveButton(R.string.ApplicationUpdate_Update, (dialog, which) -> {
                    deviceHelper.trackLinkoutClick(context.getPackageName(), activity);
                    activity.finish();
                });
        if (flavor != UpdateApplicationActivity.DialogFlavor.MANDATORY) {
            builder.setNegativeButton(R.string.ApplicationUpdate_Cancel, (dialog, which) -> {
                appPreferences.saveLastUpdateIgnoreTimestamp();
                activity.finish();
            });
        }
        return builder.show();
    }

    private static int messageFor(final UpdateApplicationActivity.DialogFlavor flavor) {
        switch (flavor) {
            case MANDATORY:
                return R.string.ApplicationUpdate_Mandatory_Message;
            case SUGGESTED_COMMAND:
                return R.string.ApplicationUpdate_SuggestedCommand_Message;
            default:
                return R.string.ApplicationUpdate_Suggested_Message;
        }
    }
}
