/*
 * Builds the intent that opens an error screen for a departure-time command, and turns the error
 * code carried in that intent back into a localized message. newIntent stores the code as text,
 * and getErrorReason parses that text and looks up the string through getErrorMessageResId.
 */
package com.ixtatia.mm.android.vha.error;

import android.content.Intent;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mmchina.android.R;

public class DepartureTimeOnceErrorActivity extends SpaCommandErrorActivity {

    public static Intent newIntent(Integer errorCode, String hasLoadedBeforeStr) {
        // A null errorCode is stored as the text "null", which later fails to parse, so the
        // general failure message is shown.
        Intent errorIntent = SpaCommandErrorActivity.addExtras(new Intent(OscarApplication.getInstance().getApplicationContext(), DepartureTimeOnceErrorActivity.class), null, null, String.valueOf(errorCode), hasLoadedBeforeStr);
        // This is FLAG_ACTIVITY_NEW_TASK, needed because the intent is built from the application
        // context rather than from an activity.
        errorIntent.addFlags(0x10000000);
        errorIntent.putExtra("hasNoBackStack", true);
        return errorIntent;
    }

    /**
     * Only code 4054 selects the instant-charging message. Null and every other value, including
     * 0, give the general failure message.
     */
    public static Integer getErrorMessageResId(Integer errorCode) {
        if(errorCode == null) {
            return Integer.valueOf(R.string.DepartureTime_Configure_Command_Failure_General);
        } else if(errorCode.intValue() != 4054) {
            return Integer.valueOf(R.string.DepartureTime_Configure_Command_Failure_General);
        } else {
            return Integer.valueOf(R.string.DepartureTime_Configure_Command_Failure_Instant_Charging_Already_Activated);
        }
    }

    @Override
    protected String getErrorReason() {
        // If reason is null or non-numeric, parsing throws and code 0 is used, giving the
        // general message.
        try {
            return getString(getErrorMessageResId(Integer.valueOf(Integer.parseInt(reason))).intValue());
        } catch(Exception e) {
            return getString(getErrorMessageResId(Integer.valueOf(0)).intValue());
        }
    }
}
