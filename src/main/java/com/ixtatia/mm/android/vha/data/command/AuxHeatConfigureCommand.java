/*
 * Describes the "auxheat" "configure" command, which sends an `AuxHeatConfigurePostBody`. It
 * supplies no error title, message or screen for a failed command. It does supply a timeout
 * message and an intent back to the departure times screen for this vehicle. While the command
 * runs, the feature is polled for ACTIVATING. The analytics tags are fixed text for request,
 * success and failure.
 */
package com.ixtatia.mm.android.vha.data.command;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.DepartureTimesActivity;
import com.ixtatia.mm.android.vha.data.json.AuxHeatConfigurePostBody;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Makes Jackson skip unknown properties when reading this class. The no-argument constructor below
 * lets such a reader create it with no body.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuxHeatConfigureCommand extends BaseVehicleCommand {

    /**
     * Null when the no-argument constructor is used; `getPostBody` then returns null, the same as
     * the base default.
     */
    private AuxHeatConfigurePostBody postBody;

    public AuxHeatConfigureCommand() {
    }

    public AuxHeatConfigureCommand(AuxHeatConfigurePostBody postBody) {
        this.postBody = postBody;
    }


    @Override
    public String getFeature() {
        return "auxheat";
    }

    @Override
    public String getCommand() {
        return "configure";
    }

    @Override
    public Object getPostBody() {
        return postBody;
    }

    @Override
    @Nullable
    public Integer getErrorTitleId() {
        // Returns null for every error code, so a failure shows no command-specific title, message
        // or screen.
        return null;
    }

    @Override
    @Nullable
    public Integer getErrorMessageId(Integer errorCode) {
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
        return R.string.DepartureTimes_SendFailed_Title;
    }

    @Override
    public Intent getTimeoutLeafIntent(Context context) {
        // Passes this command's VIN, which is null unless `setVin` was called before the timeout.
        return DepartureTimesActivity.createIntent(context, getVin());
    }

    @Override
    public CompositeVehicle.FeatureState getFeaturePollingState() {
        return CompositeVehicle.FeatureState.ACTIVATING;
    }

    @Override
    public String getAnalyticsFailureTag() {
        return "VVA Command Aux Heat Config Save failed";
    }

    @Override
    public String getAnalyticsRequestTag() {
        return "VVA Command Aux Heat Config Save requested";
    }

    @Override
    public String getAnalyticsSuccessTag() {
        return "VVA Command Aux Heat Config Save succeeded";
    }
}
