/*
 * Shows the failure screen for a one-time departure-time command. It keeps the command-failed
 * subtitle of SpaCommandErrorActivity but uses the departure-time title. createIntent carries the
 * status code as reason text, and getErrorReason maps it through getDepartureTimeFailureStringRes.
 */
package com.ixtatia.mm.android.vha.error;

import android.content.Intent;
import android.support.annotation.StringRes;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.AppResources;

public class SpaDepartureTimeOnceErrorActivity extends SpaCommandErrorActivity {
    public static Intent createIntent(Integer exceptionStatusCode, String message) {
        String reason = String.valueOf(exceptionStatusCode);
        // A null code is stored as the reason "null". getErrorReason cannot parse that and shows
        // the general text.
        Intent intent = addExtras(new Intent(OscarApplication.getInstance().getApplicationContext(), SpaDepartureTimeOnceErrorActivity.class), null, null, reason, message);
        intent.addFlags(268435456);
        intent.putExtra("hasNoBackStack", true);
        return intent;
    }

    @StringRes
    public static Integer getDepartureTimeFailureStringRes(Integer exceptionStatusCode) {
        if (exceptionStatusCode == null) {
            return R.string.DepartureTime_Configure_Command_Failure_General;
        }
        // Only 4054 has its own text, Instant_Charging_Already_Activated; every other code,
        // including 0, gets the general failure text.
        switch (exceptionStatusCode.intValue()) {
            case 4054:
                return R.string.DepartureTime_Configure_Command_Failure_Instant_Charging_Already_Activated;
            default:
                return R.string.DepartureTime_Configure_Command_Failure_General;
        }
    }

    @Override
    protected String getErrorTitle() {
        return AppResources.getString(R.string.VehicleStatus_Battery_Departure_Time);
    }

    @Override
    protected String getErrorReason() {
        try {
            // A reason that does not parse falls back to code 0, which gives the general
            // departure-time failure text.
            return getString(getDepartureTimeFailureStringRes(Integer.valueOf(Integer.parseInt(this.reason))).intValue());
        } catch (Exception e) {
            return getString(getDepartureTimeFailureStringRes((Integer) 0).intValue());
        }
    }
}
