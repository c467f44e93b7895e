/*
 * Shows the failure screen for a max state-of-charge command. It keeps the battery title and
 * command-failed subtitle of SpaCommandErrorActivity and replaces only the reason. The status code
 * goes into the intent as text, and getErrorReason parses it and maps it through
 * getMaxStateOfChargeFailureStringRes.
 */
package com.ixtatia.mm.android.vha.error;

import android.content.Intent;
import android.support.annotation.StringRes;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;

public class MaxChargingErrorActivity extends SpaCommandErrorActivity {
    public static Intent createIntent(Integer exceptionStatusCode, String message) {
        String reason = String.valueOf(exceptionStatusCode);
        Intent intent = addExtras(new Intent(OscarApplication.getInstance().getApplicationContext(), MaxChargingErrorActivity.class), null, null, reason, message);
        intent.addFlags(268435456);
        intent.putExtra("hasNoBackStack", true);
        return intent;
    }

    @StringRes
    public static Integer getMaxStateOfChargeFailureStringRes(Integer exceptionStatusCode) {
        if (exceptionStatusCode == null) {
            return R.string.MaxStateOfCharge_Configure_Command_Failure_General;
        }
        // Codes 7402 to 7404 each have their own text, for example 7402 gives
        // Below_Vehicle_Threshold. Codes such as 7401 or 0 fall to the general failure string.
        switch (exceptionStatusCode.intValue()) {
            case 7402:
                return R.string.MaxStateOfCharge_Configure_Command_Failure_Below_Vehicle_Threshold;
            case 7403:
                return R.string.MaxStateOfCharge_Configure_Command_Failure_Not_Authorized;
            case 7404:
                return R.string.MaxStateOfCharge_Configure_Command_Failure_Instant_Charging_Already_Activated;
            default:
                return R.string.MaxStateOfCharge_Configure_Command_Failure_General;
        }
    }

    @Override
    protected String getErrorReason() {
        try {
            // If the reason cannot be parsed, as with "null" from a null code, code 0 is used
            // instead, which yields the general message.
            return getString(getMaxStateOfChargeFailureStringRes(Integer.valueOf(Integer.parseInt(this.reason))).intValue());
        } catch (Exception e) {
            return getString(getMaxStateOfChargeFailureStringRes((Integer) 0).intValue());
        }
    }
}
