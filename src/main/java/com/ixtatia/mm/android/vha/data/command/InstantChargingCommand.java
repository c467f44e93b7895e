/*
 * Describes the instant charging request as fixed values from BaseVehicleCommand overrides: the
 * "chargeprogram" command on the "battery/v1" feature, polled as SET, carrying an
 * InstantChargePostBody. Its error lookups go through MaxChargingErrorActivity, the same helper
 * MaxBatteryChargingCommand uses. isSpaCommand() is fixed to false.
 */
package com.ixtatia.mm.android.vha.data.command;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.data.json.InstantChargePostBody;
import com.ixtatia.mm.android.vha.error.MaxChargingErrorActivity;
import com.ixtatia.mm.android.view.activities.MmErrorActivity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InstantChargingCommand extends BaseVehicleCommand {

    /**
     * Null when the object is built by the no-argument constructor, in which case getPostBody()
     * returns null.
     */
    private InstantChargePostBody postBody;

    /**
     * A no-argument constructor lets Jackson create the object when deserializing.
     */
    public InstantChargingCommand() {

    }

    public InstantChargingCommand(InstantChargePostBody postBody) {
        this.postBody = postBody;
    }

    @Override
    public String getAnalyticsFailureTag() {
        return "VVA Command Instant Charging failed";
    }

    @Override
    public String getAnalyticsRequestTag() {
        return "VVA Command Instant Charging requested";
    }

    @Override
    public String getAnalyticsSuccessTag() {
        return "VVA Command Instant Charging succeeded";
    }

    @Override
    public String getCommand() {
        return "chargeprogram";
    }

    @Nullable
    @Override
    public Intent getErrorLeafIntent(final Context context, final Integer statusCode) {
        // The context argument is unused; the status code and VIN are passed straight to the error
        // activity's factory.
        return MaxChargingErrorActivity.createIntent(statusCode, this.getVin());
    }

    @Override
    public Integer getErrorMessageId(final Integer statusCode) {
        return MaxChargingErrorActivity.getMaxStateOfChargeFailureStringRes(statusCode);
    }

    @Nullable
    @Override
    public Integer getErrorTitleId() {
        // The error title is specific to instant charging, while getTimeOutTitleId below returns
        // the max state-of-charge title resource.
        return R.string.instant_charging_command_failure_title;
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
        // Constant false: unlike MaxBatteryChargingCommand, there is no flag or constructor
        // argument to change it.
        return false;
    }
}
