/*
 * Describes the door lock request through BaseVehicleCommand overrides: the "lock" command on the
 * "doors" feature, polled in the ACTIVATING state, with analytics tags and a door status screen on
 * timeout. Unlike the unlock command, it extends BaseVehicleCommand directly and carries no PIN.
 */
package com.ixtatia.mm.android.vha.data.command;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.DoorStatusActivity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DoorLockCommand extends BaseVehicleCommand {

    /**
     * A primitive boolean, so it is false until setIsVClass is called; only getErrorMessageId
     * reads it.
     */
    private boolean isVClass;

    public void setIsVClass(boolean isVClass) {
        this.isVClass = isVClass;
    }

    @Override
    public String getAnalyticsFailureTag() {
        return "VVA Command Door Lock failed";
    }

    @Override
    public String getAnalyticsRequestTag() {
        return "VVA Command Door Lock requested";
    }

    @Override
    public String getAnalyticsSuccessTag() {
        return "VVA Command Door Lock succeeded";
    }

    @Override
    public String getCommand() {
        return "lock";
    }

    @Nullable
    @Override
    public Intent getErrorLeafIntent(final Context context, final Integer statusCode) {
        // Always null: this command supplies no error intent, and it also returns no error title
        // or timeout title.
        return null;
    }

    @Nullable
    @Override
    public Integer getErrorMessageId(Integer statusCode) {
        // With the flag false, the message is null whatever the status code; with it true, the
        // same V-Class resource is returned for every code.
        if (isVClass) return R.string.DoorLockStrategy_VClass_FailureEventMessage;
        return null;
    }

    @Nullable
    @Override
    public Integer getErrorTitleId() {
        return null;
    }


    @Override
    public String getFeature() {
        return "doors";
    }

    @Override
    public CompositeVehicle.FeatureState getFeaturePollingState() {
        return CompositeVehicle.FeatureState.ACTIVATING;
    }

    @Override
    public Integer getTimeOutMessageId() {
        return R.string.Notification_FailureCommand;
    }

    @Nullable
    @Override
    public Integer getTimeOutTitleId() {
        return null;
    }

    @Override
    public Intent getTimeoutLeafIntent(final Context context) {
        return DoorStatusActivity.createIntent(context, this.getVin());
    }
}
