/*
 * Shows the failure screen for a temperature command, using the temperature page title with the
 * command-failed subtitle inherited from SpaCommandErrorActivity. createIntent stores the status
 * code as reason text, and getErrorReason parses it and maps it through
 * getTemperatureFailureStringRes.
 */
package com.ixtatia.mm.android.vha.error;

import android.content.Intent;
import android.support.annotation.StringRes;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.AppResources;

public class TemperatureErrorActivity extends SpaCommandErrorActivity {
    @Override
    protected String getErrorTitle() {
        return AppResources.getString(R.string.Leaf_Page_Temperatur_Title);
    }

    public static Intent createIntent(Integer exceptionStatusCode, String message) {
        String reason = String.valueOf(exceptionStatusCode);
        // A null code becomes the reason "null", which later fails to parse and yields the general
        // temperature failure text.
        Intent intent = addExtras(new Intent(OscarApplication.getInstance().getApplicationContext(), TemperatureErrorActivity.class), null, null, reason, message);
        intent.addFlags(268435456);
        intent.putExtra("hasNoBackStack", true);
        return intent;
    }

    @StringRes
    public static Integer getTemperatureFailureStringRes(Integer exceptionStatusCode) {
        if (exceptionStatusCode == null) {
            return R.string.Temperature_Configure_Command_Failure_General;
        }
        // 6503 maps to Ignition_On and 6504 to Not_Authorized. Any other code, for example 6505 or
        // 0, maps to the general text.
        switch (exceptionStatusCode.intValue()) {
            case 6503:
                return R.string.Temperature_Configure_Command_Failure_Ignition_On;
            case 6504:
                return R.string.Temperature_Configure_Command_Failure_Not_Authorized;
            default:
                return R.string.Temperature_Configure_Command_Failure_General;
        }
    }

    @Override
    protected String getErrorReason() {
        try {
            // If parsing the reason throws, code 0 is used instead, which reaches the default
            // branch and shows the general text.
            return getString(getTemperatureFailureStringRes(Integer.valueOf(Integer.parseInt(this.reason))).intValue());
        } catch (Exception e) {
            return getString(getTemperatureFailureStringRes((Integer) 0).intValue());
        }
    }
}
