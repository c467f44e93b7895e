/*
 * Describes the maximum state-of-charge request: the "maxsoc" command on the "battery/v1" feature,
 * polled as SET. It carries a MaxSocPostBody and an isSpaCommand flag, which the two-argument
 * constructor supplies together. Error and timeout titles use the same resource, and
 * MaxChargingErrorActivity supplies error messages and screens by status code.
 */
package com.ixtatia.mm.android.vha.data.command;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.data.json.MaxSocPostBody;
import com.ixtatia.mm.android.vha.error.MaxChargingErrorActivity;
import com.ixtatia.mm.android.view.activities.MmErrorActivity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MaxBatteryChargingCommand extends BaseVehicleCommand {

    private MaxSocPostBody postBody;

    /**
     * Defaults to true for instances made by the no-argument constructor.
     */
    private Boolean isSpaCommand = true;

    /**
     * Lets Jackson create the object when deserializing; postBody stays null and isSpaCommand
     * stays true.
     */
    public MaxBatteryChargingCommand() {

    }

    /**
     * isSpaCommand must be non-null, since isSpaCommand() unboxes it into a primitive boolean.
     */
    public MaxBatteryChargingCommand(MaxSocPostBody postBody, Boolean isSpaCommand) {
        this.postBody = postBody;
        this.isSpaCommand = isSpaCommand;
    }

    @Override
    public String getAnalyticsFailureTag() {
        return "VVA Command Max Battery Charging failed";
    }

    @Override
    public String getAnalyticsRequestTag() {
        return "VVA Command Max Battery Charging requested";
    }

    @Override
    public String getAnalyticsSuccessTag() {
        return "VVA Command Max Battery Charging succeeded";
    }

    @Override
    public String getCommand() {
        return "maxsoc";
    }

    @Nullable
    @Override
    public Intent getErrorLeafIntent(final Context context, final Integer statusCode) {
        // Context is unused; the status code and VIN are passed straight to the error activity's
        // factory.
        return MaxChargingErrorActivity.createIntent(statusCode, this.getVin());
    }

    @Override
    public Integer getErrorMessageId(final Integer statusCode) {
        return MaxChargingErrorActivity.getMaxStateOfChargeFailureStringRes(statusCode);
    }

    @Nullable
    @Override
    public Integer getErrorTitleId() {
        return R.string.MaxStateOfCharge_Configure_Command_Failure_Title;
    }

    @Override
    public String getFeature() {
        return "battery/v1";
    }

    @Override
    public CompositeVehicle.FeatureState getFeaturePollingState() {
        return CompositeVehicle.FeatureState.SET;
    }

    @Override
    public Object getPostBody() {
        return postBody;
    }

    @Override
    public Integer getTimeOutMessageId() {
        return R.string.Notification_FailureCommand;
    }

    @Nullable
    @Override
    public Integer getTimeOutTitleId() {
        return R.string.MaxStateOfCharge_Configure_Command_Failure_Title;
    }

    @Nullable
    @Override
    public Intent getTimeoutLeafIntent(final Context context) {
        // Context turns the battery heading, the failed-status text and the failure message
        // resources into strings for the error screen, which also receives the VIN.
        return MmErrorActivity.createIntent(context.getString(R.string.VehicleStatus_Battery),
                context.getString(R.string.Command_Execution_Failed_Status),
                context.getString(R.string.Notification_FailureCommand),
                getVin());
    }

    @Override
    public boolean isSpaCommand() {
        return isSpaCommand;
    }
}
