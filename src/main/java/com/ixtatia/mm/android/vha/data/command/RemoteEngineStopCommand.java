/*
 * Describes the remote engine stop request: the "stop" command on the "remoteengine" feature,
 * polled as DEACTIVATING. Unlike the start command, it extends BaseVehicleCommand directly and so
 * carries no PIN. It shares the start command's error activity, error title resource and timeout
 * screen.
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
public class RemoteEngineStopCommand extends BaseVehicleCommand {

    @Override
    public String getAnalyticsFailureTag() {
        return "VVA Command Remote Engine Stop failed";
    }

    @Override
    public String getAnalyticsRequestTag() {
        return "VVA Command Remote Engine Stop requested";
    }

    @Override
    public String getAnalyticsSuccessTag() {
        return "VVA Command Remote Engine Stop succeeded";
    }

    @Override
    public String getCommand() {
        // Same command string as PreconditionStopCommand; getFeature() tells them apart.
        return "stop";
    }

    @Override
    public Intent getErrorLeafIntent(final Context context, final Integer statusCode) {
        // A null status code is passed on as an empty string; a code of 503 would be passed as
        // "503".
        String statusCodeAsString = statusCode != null ? statusCode.toString() : "";
        return RemoteEngineErrorActivity.createIntent(RemoteEngineErrorActivity.populateViews(), statusCodeAsString, getVin());
    }

    @Override
    public Integer getErrorMessageId(final Integer statusCode) {
        // statusCode must be non-null, since intValue() is called on it directly.
        return RemoteEngineErrorActivity.getReasonStringRes(statusCode.intValue());
    }

    @Override
    public Integer getErrorTitleId() {
        // Same title resource that RemoteEngineStartCommand returns.
        return R.string.Remote_Engine_Start_Error_Timeout_Notification_Title;
    }

    @Override
    public String getFeature() {
        return "remoteengine";
    }

    @Override
    public CompositeVehicle.FeatureState getFeaturePollingState() {
        return CompositeVehicle.FeatureState.DEACTIVATING;
    }

    @Override
    public Integer getTimeOutMessageId() {
        return R.string.Notification_FailureCommand;
    }

    @Nullable
    @Override
    public Integer getTimeOutTitleId() {
        // There is no timeout title; the timeout path supplies only the message resource and the
        // remote engine screen.
        return null;
    }

    @Override
    public Intent getTimeoutLeafIntent(final Context context) {
        return RemoteEngineActivity.newIntent(context, this.getVin());
    }
}
