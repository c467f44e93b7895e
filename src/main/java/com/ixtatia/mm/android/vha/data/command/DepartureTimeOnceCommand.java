/*
 * Describes the "precond" "configure" command, which sends a `DepartureTimeOncePostBodyRoot`. A
 * flag that defaults to true marks it as an SPA command. On errors, the message and the error
 * screen both come from `SpaDepartureTimeOnceErrorActivity`, chosen by the error code. On timeout,
 * a shared title is used and a generic error screen is built from three strings and the VIN. While
 * it runs, the feature is polled for SET rather than an activating or deactivating state.
 */
package com.ixtatia.mm.android.vha.data.command;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.data.json.DepartureTimeOncePostBodyRoot;
import com.ixtatia.mm.android.vha.error.SpaDepartureTimeOnceErrorActivity;
import com.ixtatia.mm.android.view.activities.MmErrorActivity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DepartureTimeOnceCommand extends BaseVehicleCommand {

    private DepartureTimeOncePostBodyRoot postBody;
    /**
     * A boxed Boolean that `isSpaCommand` unboxes. Passing null to the constructor makes that
     * method throw `NullPointerException`.
     */
    private Boolean isSpaCommand = true;

    public DepartureTimeOnceCommand() {
    }

    public DepartureTimeOnceCommand(DepartureTimeOncePostBodyRoot postBody,
                                    Boolean isSpaCommand) {
        this.postBody = postBody;
        this.isSpaCommand = isSpaCommand;
    }

    @Override
    public String getFeature() {
        return "precond";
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
        // The same title is used for errors and for timeouts.
        return R.string.DepartureTime_Configure_Command_Failure_Title;
    }

    @Override
    public Integer getErrorMessageId(Integer errorCode) {
        // Passes the error code straight through, so a null code reaches the helper unchanged.
        return SpaDepartureTimeOnceErrorActivity.getDepartureTimeFailureStringRes(errorCode);
    }

    @Override
    @Nullable
    public Intent getErrorLeafIntent(Context context, Integer errorCode) {
        // Builds the error screen from the code and this command's VIN; the context argument is
        // not used.
        return SpaDepartureTimeOnceErrorActivity.createIntent(errorCode, getVin());
    }

    @Override
    @Nullable
    public Integer getTimeOutTitleId() {
        return R.string.DepartureTime_Configure_Command_Failure_Title;
    }

    @Override
    public Integer getTimeOutMessageId() {
        return R.string.Notification_FailureCommand;
    }

    @Override
    @Nullable
    public Intent getTimeoutLeafIntent(Context context) {
        // Resolves three strings from the context, in this order: departure-time title,
        // execution-failed status and failure message. It then adds the VIN to build the generic
        // error screen.
        return MmErrorActivity.createIntent(context.getString(R.string.VehicleStatus_Battery_Departure_Time), context.getString(R.string.Command_Execution_Failed_Status), context.getString(R.string.Notification_FailureCommand), getVin());
    }

    @Override
    public CompositeVehicle.FeatureState getFeaturePollingState() {
        // SET, while the aux heat and car alarm commands poll for ACTIVATING or DEACTIVATING.
        return CompositeVehicle.FeatureState.SET;
    }

    @Override
    public boolean isSpaCommand() {
        // Overrides the base default of false with the stored flag.
        return isSpaCommand;
    }

    @Override
    public String getAnalyticsFailureTag() {
        return "VVA Command Departure Time Once failed";
    }

    @Override
    public String getAnalyticsRequestTag() {
        return "VVA Command Departure Time Once requested";
    }

    @Override
    public String getAnalyticsSuccessTag() {
        return "VVA Command Departure Time Once succeeded";
    }
}
