/*
 * Describes the "auxheat" "stop" command, which sends no body. It gives no error title, message or
 * screen. On timeout it shows the aux heat failure text and an intent to the aux heat screen for
 * this VIN. While it runs, the feature is polled for DEACTIVATING. Its analytics tags are fixed
 * strings.
 */
package com.ixtatia.mm.android.vha.data.command;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.AuxHeatActivity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AuxHeatStopCommand extends BaseVehicleCommand {

    public AuxHeatStopCommand() {
    }

    @Override
    public String getFeature() {
        return "auxheat";
    }

    @Override
    public String getCommand() {
        return "stop";
    }

    @Override
    @Nullable
    public Integer getErrorTitleId() {
        return null;
    }

    @Override
    @Nullable
    public Integer getErrorMessageId(Integer errorCode) {
        // Ignores the error code and always returns null.
        return null;
    }

    @Override
    @Nullable
    public Intent getErrorLeafIntent(Context context, Integer errorCode) {
        return null;
    }

    @Override
    @Nullable
    public Integer getTimeOutTitleId() {
        return null;
    }

    @Override
    public Integer getTimeOutMessageId() {
        // The same failure text as the start command.
        return R.string.Notification_FailureAuxHeat;
    }

    @Override
    public Intent getTimeoutLeafIntent(Context context) {
        return AuxHeatActivity.createIntent(context, getVin());
    }

    @Override
    public CompositeVehicle.FeatureState getFeaturePollingState() {
        // DEACTIVATING is the one difference in polling from the start command.
        return CompositeVehicle.FeatureState.DEACTIVATING;
    }

    @Override
    public String getAnalyticsFailureTag() {
        return "VVA Command Aux Heat Stop failed";
    }

    @Override
    public String getAnalyticsRequestTag() {
        return "VVA Command Aux Heat Stop requested";
    }

    @Override
    public String getAnalyticsSuccessTag() {
        return "VVA Command Aux Heat Stop succeeded";
    }
}
