/*
 * Base failure screen for vehicle commands, with a battery title and a command-failed subtitle.
 * Subclasses in this package replace the title, the reason lookup, or both.
 */
package com.ixtatia.mm.android.vha.error;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.view.activities.MmErrorActivity;

public class SpaCommandErrorActivity extends MmErrorActivity {
    /**
     * Ignores the code and always returns the generic failure-command text. getErrorReason
     * therefore shows the same message whether or not the reason parses.
     */
    public static Integer getFailureStringRes(Integer exceptionStatusCode) {
        return R.string.Notification_FailureCommand;
    }

    @Override
    protected String getErrorTitle() {
        return AppResources.getString(R.string.VehicleStatus_Battery);
    }

    @Override
    protected String getErrorSubtitle() {
        return getString(R.string.Command_Execution_Failed_Status);
    }

    @Override
    protected String getErrorReason() {
        try {
            return getString(getFailureStringRes(Integer.valueOf(Integer.parseInt(this.reason))).intValue());
        } catch (Exception e) {
            return getString(getFailureStringRes((Integer) 0).intValue());
        }
    }
}
