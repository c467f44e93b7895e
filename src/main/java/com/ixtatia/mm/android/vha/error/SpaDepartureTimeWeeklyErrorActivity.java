/*
 * Shows the weekly departure-time failure screen on the SpaCommandErrorActivity base and replaces
 * both the title and the reason lookup. Its code-to-text table matches getFailureStringRes in
 * DepartureTimeWeeklyErrorActivity, but it declares no createIntent of its own.
 */
package com.ixtatia.mm.android.vha.error;

import android.support.annotation.StringRes;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.AppResources;

public class SpaDepartureTimeWeeklyErrorActivity extends SpaCommandErrorActivity {
    @StringRes
    public static Integer getWeekProfileFailureStringRes(Integer exceptionStatusCode) {
        if (exceptionStatusCode == null) {
            return R.string.WeekProfile_Configure_Command_Failure_General;
        }
        // Example: 6604 gives Instant_Charging_Already_Activated, while 6601 or 0 give the general
        // weekly-profile text.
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
    protected String getErrorReason() {
        try {
            // A non-numeric or missing reason falls back to code 0, which shows the general
            // weekly-profile failure text.
            return getString(getWeekProfileFailureStringRes(Integer.valueOf(Integer.parseInt(this.reason))).intValue());
        } catch (Exception e) {
            return getString(getWeekProfileFailureStringRes((Integer) 0).intValue());
        }
    }
}
