/*
 * Shows the failure screen for a remote engine start, accepting the reason either as a numeric
 * status code or as a status name. getErrorReason first parses the reason as an integer and looks
 * it up with getReasonStringRes; if parsing fails, getReasonErrorMessage matches the name instead.
 * When no subtitle is supplied, the subtitle falls back to the aborted-status text. Intents come
 * from createIntent, built on the application context, or from start, which launches from a
 * calling activity.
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

public class RemoteEngineErrorActivity extends MmErrorActivity {
    /**
     * Several codes share a text: 6813 and 6843 both give Denied_DoorsNotLocked, and 6811 and 6849
     * both give Denied_NotAllowedByEIS. Unlisted codes such as 6810 return Denied_UnknownReason,
     * whereas the name path falls back to Aborted_UnknownReason.
     */
    @StringRes
    public static int getReasonStringRes(int exceptionStatusCode) {
        switch (exceptionStatusCode) {
            case 6803:
                return R.string.Remote_Engine_Start_Error_Aborted_DoorsNotLocked;
            case 6804:
                return R.string.Remote_Engine_Start_Error_Aborted_DoorsOpen;
            case 6805:
                return R.string.Remote_Engine_Start_Error_Aborted_HoodOpen;
            case 6806:
                return R.string.Remote_Engine_Start_Error_Aborted_AlarmActive;
            case 6809:
                return R.string.Remote_Engine_Start_Error_Aborted_NotAllowedByEIS;
            case 6811:
                return R.string.Remote_Engine_Start_Error_Denied_NotAllowedByEIS;
            case 6812:
                return R.string.Remote_Engine_Start_Error_Denied_VehicleNotInPark;
            case 6813:
                return R.string.Remote_Engine_Start_Error_Denied_DoorsNotLocked;
            case 6814:
                return R.string.Remote_Engine_Start_Error_Denied_DoorsOpen;
            case 6815:
                return R.string.Remote_Engine_Start_Error_Denied_WindowsOpen;
            case 6816:
                return R.string.Remote_Engine_Start_Error_Denied_HoodOpen;
            case 6817:
                return R.string.Remote_Engine_Start_Error_Denied_AlarmActive;
            case 6818:
                return R.string.Remote_Engine_Start_Error_Denied_FuelLow;
            case 6820:
                return R.string.Remote_Engine_Start_Error_Denied_DelayNotExpired;
            case 6822:
                return R.string.Remote_Engine_Start_Error_Denied_NumberofRequestsExpired;
            case 6826:
                return R.string.Remote_Engine_Start_Error_Aborted_ChargeCablePlugged;
            case 6843:
                return R.string.Remote_Engine_Start_Error_Denied_DoorsNotLocked;
            case 6844:
                return R.string.Remote_Engine_Start_Error_Denied_DoorsOpen;
            case 6845:
                return R.string.Remote_Engine_Start_Error_Denied_HoodOpen;
            case 6846:
                return R.string.Remote_Engine_Start_Error_Denied_AlarmActive;
            case 6849:
                return R.string.Remote_Engine_Start_Error_Denied_NotAllowedByEIS;
            default:
                return R.string.Remote_Engine_Start_Error_Denied_UnknownReason;
        }
    }

    /**
     * Unlike start, this needs no calling activity, and it adds a launch flag and the
     * hasNoBackStack extra.
     */
    public static Intent createIntent(String subtitle, String reason, String message) {
        Intent intent = MmErrorActivity.addExtras(new Intent(OscarApplication.getInstance().getApplicationContext(), RemoteEngineErrorActivity.class), null, subtitle, reason, message);
        intent.addFlags(268435456);
        intent.putExtra("hasNoBackStack", true);
        return intent;
    }

    /**
     * Starts from the caller with no extra flags and holds the screen still with R.anim.stay for
     * both transition directions.
     */
    public static void start(Activity from, String subtitle, String reason, String message) {
        from.startActivity(MmErrorActivity.addExtras(new Intent(from, RemoteEngineErrorActivity.class), null, subtitle, reason, message));
        from.overridePendingTransition(R.anim.stay, R.anim.stay);
    }

    /**
     * Returns the same aborted-status text that getErrorSubtitle uses when no subtitle was given.
     */
    public static String returnToDrawer() {
        return AppResources.getString(R.string.Remote_Engine_Start_Error_Aborted_Status);
    }

    /**
     * Returns the denied-status text through AppResources.
     */
    public static String populateViews() {
        return AppResources.getString(R.string.Remote_Engine_Start_Error_Denied_Status);
    }

    /**
     * Reached only from getErrorReason, after the reason has proved non-empty and non-numeric, so
     * the switch never sees null. Names must match exactly and with the same case:
     * "rsAbortedFuelLow" gives Aborted_FuelLow, but "rsabortedfuellow" gives
     * Aborted_UnknownReason.
     */
    private String getReasonErrorMessage() {
        int strId;
        // Some causes, such as FuelLow aborted, GasPedalPressed and EngineUnexpectedShutOff, can
        // be reached only by name, because getReasonStringRes maps no code to them.
        switch (this.reason) {
            case "rsAbortedDoorsNotLocked":
                strId = R.string.Remote_Engine_Start_Error_Aborted_DoorsNotLocked;
                break;
            case "rsAbortedDoorsOpen":
                strId = R.string.Remote_Engine_Start_Error_Aborted_DoorsOpen;
                break;
            case "rsAbortedHoodOpen":
                strId = R.string.Remote_Engine_Start_Error_Aborted_HoodOpen;
                break;
            case "rsAbortedAlarmActive":
                strId = R.string.Remote_Engine_Start_Error_Aborted_AlarmActive;
                break;
            case "rsAbortedFuelLow":
                strId = R.string.Remote_Engine_Start_Error_Aborted_FuelLow;
                break;
            case "rsAbortedGasPedalPressed":
                strId = R.string.Remote_Engine_Start_Error_Aborted_GasPedalPressed;
                break;
            case "rsAbortedChargeCablePlugged":
                strId = R.string.Remote_Engine_Start_Error_Aborted_ChargeCablePlugged;
                break;
            case "rsAbortedNotAllowedByEIS":
                strId = R.string.Remote_Engine_Start_Error_Aborted_NotAllowedByEIS;
                break;
            case "rsAbortedEngineUnexpectedShutOff":
                strId = R.string.Remote_Engine_Start_Error_Aborted_EngineUnexpectedShutOff;
                break;
            case "rsAbortedRequestRefusedbyEngine":
                strId = R.string.Remote_Engine_Start_Error_Aborted_RequestRefusedbyEngine;
                break;
            default:
                strId = R.string.Remote_Engine_Start_Error_Aborted_UnknownReason;
                break;
        }
        return getString(strId);
    }

    @Override
    protected String getErrorTitle() {
        return AppResources.getString(R.string.VehicleStatus_RemoteEngine);
    }

    @Override
    protected String getErrorSubtitle() {
        // A null or empty subtitle gets the aborted-status text; any other subtitle comes from the
        // inherited behaviour.
        if (Strings.isNullOrEmpty(this.subtitle)) {
            return getString(R.string.Remote_Engine_Start_Error_Aborted_Status);
        }
        return super.getErrorSubtitle();
    }

    @Override
    protected String getErrorReason() {
        // This check runs before parsing, so an empty reason shows the aborted unknown-reason text
        // and never reaches the name switch.
        if (Strings.isNullOrEmpty(this.reason)) {
            return getString(R.string.Remote_Engine_Start_Error_Aborted_UnknownReason);
        }
        try {
            // Example: "6817" parses and gives Denied_AlarmActive. "rsAbortedAlarmActive" throws
            // in parseInt and gives Aborted_AlarmActive through the catch.
            return AppResources.getString(getReasonStringRes(Integer.parseInt(this.reason)));
        } catch (Exception e) {
            // The reason is a status name rather than a numeric code
            return getReasonErrorMessage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
