/*
 * Describes the door unlock request: the "unlock" command on the "doors" feature, polled in the
 * DEACTIVATING state, with analytics tags and a door status screen on timeout. Extending
 * SecureVehicleCommand gives it a PIN field that starts as an empty string.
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
public class DoorUnlockCommand extends SecureVehicleCommand {

    /**
     * False until setIsVClass is called; it only decides whether getErrorMessageId returns a
     * resource.
     */
    private boolean isVClass;

    public void setIsVClass(boolean isVClass) {
        this.isVClass = isVClass;
    }

    @Override
    public String getAnalyticsFailureTag() {
        return "VVA Command Door Unlock failed";
    }

    @Override
    public String getAnalyticsRequestTag() {
        return "VVA Command Door Unlock requested";
    }

    @Override
    public String getAnalyticsSuccessTag() {
        return "VVA Command Door Unlock succeeded";
    }

    @Override
    public String getCommand() {
        return "unlock";
    }

    @Nullable
    @Override
    public Intent getErrorLeafIntent(final Context context, final Integer statusCode) {
        // Always null, as are the error title and timeout title, so only the message resources and
        // the timeout intent carry content.
        return null;
    }

    @Nullable
    @Override
    public Integer getErrorMessageId(Integer statusCode) {
        // For V-Class, the general command-failure string is returned for every status code;
        // otherwise the result is null.
        if (isVClass) return R.string.Notification_FailureCommand;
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
        return CompositeVehicle.FeatureState.DEACTIVATING;
    }

    @Override
    public Integer getTimeOutMessageId() {
        return R.string.Notification_FailureLock;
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
