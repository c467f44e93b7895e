/*
 * Describes the "caralarm" "toggleInterior" command; one flag chooses between switching the sensor
 * on and off. The flag picks the error message and the polled state, ACTIVATING or DEACTIVATING.
 * The timeout message and timeout screen are the same for both directions. A tow subclass reuses
 * all of this and changes only the command name and error messages.
 */
package com.ixtatia.mm.android.vha.data.command;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.settings.CarAlarmSensorsActivity;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarAlarmInteriorCommand extends BaseVehicleCommand {
    /**
     * Protected so that the tow subclass can read it. With the no-argument constructor it stays
     * false, which means the off message and DEACTIVATING are used.
     */
    protected boolean isActivating;

    public CarAlarmInteriorCommand() {
    }

    public CarAlarmInteriorCommand(boolean isActivating) {
        this.isActivating = isActivating;
    }

    @Override
    public String getFeature() {
        return "caralarm";
    }

    @Override
    public String getCommand() {
        return "toggleInterior";
    }

    @Override
    @Nullable
    public Integer getErrorTitleId() {
        return null;
    }

    @Override
    public Integer getErrorMessageId(Integer errorCode) {
        // Ignores the error code; only the direction matters. For example, true gives the "request
        // on failed" message and false gives the "request off failed" one.
        return isActivating ? R.string.VehicleStatus_CarAlarm_Settings_InteriorMotionSensor_RequestOnFailed :
                R.string.VehicleStatus_CarAlarm_Settings_InteriorMotionSensor_RequestOffFailed;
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
        // Returned for both directions, and by the tow subclass too.
        return R.string.Notification_TimeOutFailureCarAlarmStopping;
    }

    @Override
    public Intent getTimeoutLeafIntent(Context context) {
        // The intent is built from the context and the sensors screen class; it does not use the
        // VIN.
        return CarAlarmSensorsActivity.launchActivity(context, CarAlarmSensorsActivity.class);
    }

    @Override
    public CompositeVehicle.FeatureState getFeaturePollingState() {
        if (isActivating) {
            return CompositeVehicle.FeatureState.ACTIVATING;
        } else {
            return CompositeVehicle.FeatureState.DEACTIVATING;
        }
    }

    @Override
    public String getAnalyticsFailureTag() {
        return "VVA Command Car Alarm Toggle Sensor failed";
    }

    @Override
    public String getAnalyticsRequestTag() {
        // Appends `getCommand`, so the tag is "…requested toggleInterior" here and "…requested
        // toggleTow" in the subclass. The failure and success tags do not include the command
        // name, so those two tags are shared with the subclass.
        return "VVA Command Car Alarm Toggle Sensor requested " + getCommand();
    }

    @Override
    public String getAnalyticsSuccessTag() {
        return "VVA Command Car Alarm Toggle Sensor succeeded";
    }

    public boolean isActivating() {
        return isActivating;
    }
}
