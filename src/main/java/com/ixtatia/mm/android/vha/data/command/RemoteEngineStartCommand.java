/*
 * Describes the remote engine start request: the "start" command on the "remoteengine" feature,
 * polled as ACTIVATING. It extends SecureVehicleCommand, so it holds a PIN.
 * RemoteEngineErrorActivity turns a status code into an error screen or message, and on timeout
 * the remote engine screen opens for this VIN.
 */
package com.ixtatia.mm.android.vha.data.command;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.RemoteEngineActivity;
import com.ixtatia.mm.android.vha.error.RemoteEngineErrorActivity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RemoteEngineStartCommand extends SecureVehicleCommand {

    @Override
    public String getAnalyticsFailureTag() {
        return "VVA Command Remote Engine Start failed";
    }

    @Override
    public String getAnalyticsRequestTag() {
        return "VVA Command Remote Engine Start requested";
    }

    @Override
    public String getAnalyticsSuccessTag() {
        return "VVA Command Remote Engine Start succeeded";
    }

    @Override
    public String getCommand() {
        // Same command string as PreconditionStartCommand; getFeature() is what tells the two
        // apart.
        return "start";
    }

    @Override
    public Intent getErrorLeafIntent(final Context context, final Integer statusCode) {
        // A null status code reaches the error screen as an empty string; a code of 500 would be
        // passed as "500".
        String statusCodeAsString = statusCode != null ? statusCode.toString() : "";
        return RemoteEngineErrorActivity.createIntent(RemoteEngineErrorActivity.populateViews(), statusCodeAsString, getVin());
    }

    @Override
    public Integer getErrorMessageId(final Integer statusCode) {
        // Needs a non-null statusCode, since intValue() is called on it without a check.
        return RemoteEngineErrorActivity.getReasonStringRes(statusCode.intValue());
    }

    @Override
    public Integer getErrorTitleId() {
        return R.string.Remote_Engine_Start_Error_Timeout_Notification_Title;
    }

    @Override
    public String getFeature() {
        return "remoteengine";
    }

    @Override
    public CompositeVehicle.FeatureState getFeaturePollingState() {
        return CompositeVehicle.FeatureState.ACTIVATING;
    }

    @Override
    public Integer getTimeOutMessageId() {
        return R.string.Notification_FailureCommand;
    }

    @Nullable
    @Override
    public Integer getTimeOutTitleId() {
        // There is no title on timeout; only the message resource above is supplied.
        return null;
    }

    @Override
    public Intent getTimeoutLeafIntent(final Context context) {
        return RemoteEngineActivity.newIntent(context, this.getVin());
    }

}
