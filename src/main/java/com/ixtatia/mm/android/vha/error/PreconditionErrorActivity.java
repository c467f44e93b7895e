/*
 * Shows the failure screen for a preconditioning command. Callers either build an intent with
 * createIntent or launch directly from an activity with start; both put the subtitle, reason,
 * message and an isPreconditionActive flag into the intent. onCreate copies that flag into
 * preconditionActive, which getErrorSubtitle uses to pick the "not deactivated" or the "not
 * activated" text. getErrorReason maps a numeric reason through getReasonStringRes.
 */
package com.ixtatia.mm.android.vha.error;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.view.activities.MmErrorActivity;

import org.pmw.tinylog.Logger;

public class PreconditionErrorActivity extends MmErrorActivity {
    /**
     * Set from the isPreconditionActive extra in onCreate, and false when the extra is absent.
     */
    protected boolean preconditionActive;

    /**
     * Unlike start, this is built on the application context instead of a calling activity, and it
     * adds a launch flag and sets hasNoBackStack.
     */
    public static Intent createIntent(String subtitle, String reason, String message, boolean isPreconditionActive) {
        Intent intent = MmErrorActivity.addExtras(new Intent(OscarApplication.getInstance().getApplicationContext(), PreconditionErrorActivity.class), null, subtitle, reason, message);
        intent.addFlags(268435456);
        intent.putExtra("hasNoBackStack", true);
        intent.putExtra("isPreconditionActive", isPreconditionActive);
        return intent;
    }

    @StringRes
    public static Integer getReasonStringRes(int exceptionStatusCode) {
        switch (exceptionStatusCode) {
            case 4052:
                return R.string.PreConditioning_Command_Error_HV_battery_Charging;
            case 4053:
                return R.string.PreConditioning_Command_Error_Vehicle_Charging;
            default:
                return R.string.PreConditioning_Command_Error_Technical_Reason;
        }
    }

    /**
     * Launches from the given activity and uses R.anim.stay for both enter and exit transitions.
     * It sets neither the launch flag nor hasNoBackStack.
     */
    public static void start(Activity from, String subtitle, String reason, String message, boolean isPreconditionActive) {
        Intent intent = MmErrorActivity.addExtras(new Intent(from, PreconditionErrorActivity.class), null, subtitle, reason, message);
        intent.putExtra("isPreconditionActive", isPreconditionActive);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.stay, R.anim.stay);
    }

    /**
     * Returns, through AppResources, the same text getErrorSubtitle shows when preconditionActive
     * is true.
     */
    public static String returnToDrawer() {
        return AppResources.getString(R.string.VehicleStatus_PreConditioning_Not_deactivated);
    }

    /**
     * Returns, through AppResources, the same text getErrorSubtitle shows when preconditionActive
     * is false.
     */
    public static String populateViews() {
        return AppResources.getString(R.string.VehicleStatus_PreConditioning_Not_Activated);
    }

    private String getTechnicalReasonText() {
        return getString(R.string.PreConditioning_Command_Error_Technical_Reason);
    }

    @Override
    protected String getErrorTitle() {
        return AppResources.getString(R.string.VehicleStatus_PreConditioning);
    }

    @Override
    protected String getErrorSubtitle() {
        int i;
        if (this.preconditionActive) {
            i = R.string.VehicleStatus_PreConditioning_Not_deactivated;
        } else {
            i = R.string.VehicleStatus_PreConditioning_Not_Activated;
        }
        return getString(i);
    }

    @Override
    protected String getErrorReason() {
        // A null or empty reason skips parsing and shows the technical-reason text directly.
        if (Strings.isNullOrEmpty(this.reason)) {
            return getString(R.string.PreConditioning_Command_Error_Technical_Reason);
        }
        try {
            return AppResources.getString(getReasonStringRes(Integer.parseInt(this.reason)).intValue());
        } catch (NumberFormatException e) {
            Logger.error("reason is not an integer from precondition command");
            return getTechnicalReasonText();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.preconditionActive = getIntent().getBooleanExtra("isPreconditionActive", false);
    }
}
