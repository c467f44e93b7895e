/*
 * Describes a car-alarm sensor command whose command name is the caller's toggle string, filed
 * under the feature "caralarm", with no post body and no PIN. The activation flag picks the
 * polling state, and together with the toggle name it picks the failure message. Timeouts always
 * use one message and lead to the car alarm sensors screen.
 */
package com.ixtatia.mm.android.vha.data.command;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.settings.CarAlarmSensorsActivity;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mmchina.android.R;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarAlarmConfigureCommand extends BaseVehicleCommand {

    /**
     * Returned as the command name; only "toggleInterior" and "toggleTow" have failure messages.
     */
    private String carAlarmToggle;

    private boolean isActivating;

    /**
     * Leaves the toggle null and isActivating false.
     */
    public CarAlarmConfigureCommand() {}

    public CarAlarmConfigureCommand(String carAlarmToggle, boolean isActivating) {
        this.carAlarmToggle = carAlarmToggle;
        this.isActivating = isActivating;
    }

    @Nullable
    @Override
    public Object getPostBody() {
        return null;
    }

    @Override
    public String getCommand() {
        return carAlarmToggle;
    }

    @Override
    public String getFeature() {
        return "caralarm";
    }

    @Override
    public Integer getErrorMessageId(Integer remainingTime) {
        // For example, ("toggleTow", false) yields the tow-away off-failed message, while any
        // other toggle, including null, yields null. remainingTime is not used.
        if ("toggleInterior".equals(carAlarmToggle) && isActivating)
            return R.string.VehicleStatus_CarAlarm_Settings_InteriorMotionSensor_RequestOnFailed;
        else if ("toggleInterior".equals(carAlarmToggle) && !isActivating)
            return R.string.VehicleStatus_CarAlarm_Settings_InteriorMotionSensor_RequestOffFailed;
        else if ("toggleTow".equals(carAlarmToggle) && isActivating)
            return R.string.VehicleStatus_CarAlarm_Settings_TowawayProtectionSensor_RequestOnFailed;
        else if ("toggleTow".equals(carAlarmToggle) && !isActivating)
            return R.string.VehicleStatus_CarAlarm_Settings_TowawayProtectionSensor_RequestOffFailed;
        else
            return null;
    }

    @Override
    public String getPin() {
        return null;
    }

    /**
     * The PIN is ignored, in line with getPin returning null.
     */
    @Override
    public void setPin(String pin) {
    }

    @Nullable
    @Override
    public Intent getErrorLeafIntent(Context context, Integer remainingTime) {
        return null;
    }

    @Override
    public Integer getTimeOutMessageId() {
        // The same message is used for every toggle and direction.
        return R.string.Notification_TimeOutFailureCarAlarmStopping;
    }

    @Nullable
    @Override
    public Integer getTimeOutTitleId() {
        return null;
    }

    @Override
    public Intent getTimeoutLeafIntent(Context context) {
        // Opens the car alarm sensors screen on timeout, whatever the toggle.
        return CarAlarmSensorsActivity.launchActivity(context, CarAlarmSensorsActivity.class);
    }

    @Nullable
    @Override
    public Integer getErrorTitleId() {
        return null;
    }

    @Override
    public CompositeVehicle.FeatureState getFeaturePollingState() {
        // true maps to ACTIVATING and false to DEACTIVATING.
        return isActivating() ? CompositeVehicle.FeatureState.ACTIVATING : CompositeVehicle.FeatureState.DEACTIVATING;
    }

    @Override
    public String getAnalyticsFailureTag() {
        return "Vha Command Car Alarm Toggle Sensor failed";
    }

    @Override
    public String getAnalyticsRequestTag() {
        // Appends the toggle name, so "toggleTow" gives "...requested toggleTow" and a null toggle
        // gives "...requested null".
        return "Vha Command Car Alarm Toggle Sensor requested " + carAlarmToggle;
    }

    @Override
    public String getAnalyticsSuccessTag() {
        return "Vha Command Car Alarm Toggle Sensor succeeded";
    }

    @Override
    public boolean isSpaCommand() {
        return false;
    }

    public boolean isActivating() {
        return this.isActivating;
    }
}
