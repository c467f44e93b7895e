/*
 * Describes the temperature configuration request: the "configure" command on the "temperature"
 * feature, polled as SET, with title and message resources and screens for error and timeout. It
 * has no fields and no getPostBody override. isSpaCommand() is fixed to true.
 */
package com.ixtatia.mm.android.vha.data.command;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.error.TemperatureErrorActivity;
import com.ixtatia.mm.android.view.activities.MmErrorActivity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TemperatureCommand extends BaseVehicleCommand {

    @Override
    public String getAnalyticsFailureTag() {
        return "VVA Command Configure Temperature failed";
    }

    @Override
    public String getAnalyticsRequestTag() {
        return "VVA Command Configure Temperature requested";
    }

    @Override
    public String getAnalyticsSuccessTag() {
        return "VVA Command Configure Temperature succeeded";
    }

    @Override
    public String getCommand() {
        // Same command string as DepartureTimeWeeklyCommand; getFeature() is what distinguishes
        // the two.
        return "configure";
    }

    @Nullable
    @Override
    public Intent getErrorLeafIntent(final Context context, final Integer statusCode) {
        // Context is unused; the status code and VIN alone choose the error screen.
        return TemperatureErrorActivity.createIntent(statusCode, this.getVin());
    }

    @Override
    public Integer getErrorMessageId(final Integer statusCode) {
        return TemperatureErrorActivity.getTemperatureFailureStringRes(statusCode);
    }

    @Nullable
    @Override
    public Integer getErrorTitleId() {
        // The error path and the timeout path share this title resource.
        return R.string.Temperature_Configure_Command_Failure_Title;
    }

    @Override
    public String getFeature() {
        return "temperature";
    }

    @Override
    public CompositeVehicle.FeatureState getFeaturePollingState() {
        return CompositeVehicle.FeatureState.SET;
    }

    @Override
    public Integer getTimeOutMessageId() {
        return R.string.Notification_FailureCommand;
    }

    @Nullable
    @Override
    public Integer getTimeOutTitleId() {
        return R.string.Temperature_Configure_Command_Failure_Title;
    }

    @Nullable
    @Override
    public Intent getTimeoutLeafIntent(final Context context) {
        // Context turns the preconditioning heading, the failed-status text and the failure
        // message into strings for the error screen, which also receives the VIN.
        return MmErrorActivity.createIntent(context.getString(R.string.VehicleStatus_PreConditioning),
                context.getString(R.string.Command_Execution_Failed_Status),
                context.getString(R.string.Notification_FailureCommand),
                getVin());
    }

    @Override
    public boolean isSpaCommand() {
        // Constant true, with no flag or constructor argument to change it, unlike
        // DepartureTimeWeeklyCommand.
        return true;
    }
}
