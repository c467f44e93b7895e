/*
 * Describes the "caralarm" "stop" command, which sends no body. It has no error title, message or
 * screen, and no timeout title or screen. Its timeout message id is 0 rather than null. While it
 * runs, the feature is polled for DEACTIVATING. Its analytics tags are fixed strings.
 */
package com.ixtatia.mm.android.vha.data.command;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarAlarmStopCommand extends BaseVehicleCommand {

    public CarAlarmStopCommand() {
    }

    @Override
    public String getFeature() {
        return "caralarm";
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
        // Returns 0 where the other methods here return null. A caller that tests this value for
        // null will not treat it as missing.
        return 0;
    }

    @Override
    @Nullable
    public Intent getTimeoutLeafIntent(Context context) {
        return null;
    }

    @Override
    public CompositeVehicle.FeatureState getFeaturePollingState() {
        return CompositeVehicle.FeatureState.DEACTIVATING;
    }

    @Override
    @Nullable
    public String getAnalyticsFailureTag() {
        return "VVA Command Car Alarm Stop failed";
    }

    @Override
    @Nullable
    public String getAnalyticsRequestTag() {
        return "VVA Command Car Alarm Stop requested";
    }

    @Override
    @Nullable
    public String getAnalyticsSuccessTag() {
        return "VVA Command Car Alarm Stop succeeded";
    }
}
