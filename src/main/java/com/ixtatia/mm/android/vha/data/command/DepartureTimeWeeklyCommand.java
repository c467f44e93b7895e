/*
 * Describes the weekly departure-time configuration request as fixed values returned through
 * BaseVehicleCommand overrides. These are the "configure" command on the "weekprofile" feature, a
 * polling state of SET, analytics tags, and string resources and screens for error and timeout.
 * The only per-instance data are the post body and the isSpaCommand flag, which the two-argument
 * constructor sets together.
 */
package com.ixtatia.mm.android.vha.data.command;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.data.json.DepartureTimeWeeklyProfilePostBodyRoot;
import com.ixtatia.mm.android.vha.error.DepartureTimeWeeklyErrorActivity;
import com.ixtatia.mm.android.view.activities.MmErrorActivity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Lets Jackson skip JSON properties this class has no field for when it deserializes a command,
 * instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DepartureTimeWeeklyCommand extends BaseVehicleCommand {

    private DepartureTimeWeeklyProfilePostBodyRoot postBody;

    /**
     * Defaults to true, so an instance made by the no-argument constructor reports itself as a SPA
     * command.
     */
    private Boolean isSpaCommand = true;

    /**
     * Leaves postBody null and isSpaCommand true; a no-argument constructor lets Jackson create
     * the object before it fills in fields.
     */
    public DepartureTimeWeeklyCommand() {

    }

    /**
     * isSpaCommand must not be null, because isSpaCommand() unboxes it into a primitive boolean.
     */
    public DepartureTimeWeeklyCommand(DepartureTimeWeeklyProfilePostBodyRoot departureTimeWeeklyProfilePostBodyRoot, Boolean isSpaCommand) {
        postBody = departureTimeWeeklyProfilePostBodyRoot;
        this.isSpaCommand = isSpaCommand;
    }

    @Override
    public String getAnalyticsFailureTag() {
        return "VVA Command Departure Time Weekly failed";
    }

    @Override
    public String getAnalyticsRequestTag() {
        return "VVA Command Departure Time Weekly requested";
    }

    @Override
    public String getAnalyticsSuccessTag() {
        return "VVA Command Departure Time Weekly succeeded";
    }

    @Override
    public String getCommand() {
        return "configure";
    }

    @Nullable
    @Override
    public Intent getErrorLeafIntent(final Context context, final Integer statusCode) {
        // The context argument is not used; the error screen is chosen from the status code and
        // this command's VIN alone.
        return DepartureTimeWeeklyErrorActivity.createIntent(statusCode, this.getVin());
    }

    @Override
    public Integer getErrorMessageId(final Integer statusCode) {
        return DepartureTimeWeeklyErrorActivity.getFailureStringRes(statusCode);
    }

    @Nullable
    @Override
    public Integer getErrorTitleId() {
        return R.string.WeekProfile_Configure_Command_Failure_Title;
    }

    @Override
    public String getFeature() {
        return "weekprofile";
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
        return R.string.WeekProfile_Configure_Command_Failure_Title;
    }

    @Nullable
    @Override
    public Intent getTimeoutLeafIntent(final Context context) {
        // Context is needed here only to turn the three string resources into text for the error
        // screen, which also receives the VIN.
        return MmErrorActivity.createIntent(context.getString(R.string.VehicleStatus_Battery_Departure_Time),
                context.getString(R.string.Command_Execution_Failed_Status),
                context.getString(R.string.Notification_FailureCommand),
                getVin());
    }

    @Override
    public boolean isSpaCommand() {
        return isSpaCommand;
    }
}
