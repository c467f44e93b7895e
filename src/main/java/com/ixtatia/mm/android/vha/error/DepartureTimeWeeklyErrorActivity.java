/*
 * Shows the failure screen for a weekly departure-time profile command and turns a numeric status
 * code into a localized reason. createIntent stores the code as reason text together with the
 * message. getErrorReason later parses that text back and looks it up through getFailureStringRes.
 * The title and subtitle are fixed strings.
 */
package com.ixtatia.mm.android.vha.error;

import android.content.Intent;
import android.support.annotation.StringRes;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.view.activities.MmErrorActivity;

public class DepartureTimeWeeklyErrorActivity extends MmErrorActivity {
    public static Intent createIntent(Integer exceptionStatusCode, String message) {
        String reason = String.valueOf(exceptionStatusCode);
        // The code travels as text, so a null code becomes the reason "null". getErrorReason
        // cannot parse that and shows the general failure string.
        Intent intent = MmErrorActivity.addExtras(new Intent(OscarApplication.getInstance().getApplicationContext(), DepartureTimeWeeklyErrorActivity.class), null, null, reason, message);
        intent.addFlags(268435456);
        intent.putExtra("hasNoBackStack", true);
        return intent;
    }

    @StringRes
    public static Integer getFailureStringRes(Integer exceptionStatusCode) {
        if (exceptionStatusCode == null) {
            return R.string.WeekProfile_Configure_Command_Failure_General;
        }
        // Example: 6603 selects the Processing_Overwritten text. Any code other than 6602, 6603 or
        // 6604, including 0, gets the general text.
        switch (exceptionStatusCode.intValue()) {
            case 6602:
                return R.string.WeekProfile_Configure_Command_Failure_Not_Authorized;
            case 6603:
                return R.string.WeekProfile_Configure_Command_Failure_Processing_Overwritten;
            case 6604:
                return R.string.WeekProfile_Configure_Command_Failure_Instant_Charging_Already_Activated;
            default:
                return R.string.WeekProfile_Configure_Command_Failure_General;
        }
    }

    @Override
    protected String getErrorTitle() {
        return AppResources.getString(R.string.VehicleStatus_Battery_Departure_Time);
    }

    @Override
    protected String getErrorSubtitle() {
        return AppResources.getString(R.string.Command_Execution_Failed_Status);
    }

    @Override
    protected String getErrorReason() {
        try {
            // Any failure here, such as a non-numeric or "null" reason, falls back to code 0. That
            // code reaches the default branch and shows the general weekly-profile failure text.
            return getString(getFailureStringRes(Integer.valueOf(Integer.parseInt(this.reason))).intValue());
        } catch (Exception e) {
            return getString(getFailureStringRes((Integer) 0).intValue());
        }
    }
}
