/*
 * Describes the precondition start request: the "start" command on the "precond" feature, polled
 * as ACTIVATING, with a PrecondPostBody. PreconditionErrorActivity supplies the error screen and
 * message for a status code. The leaf page version chooses which precondition screen opens on
 * timeout. PreconditionStopCommand extends this class and reuses all of it except the command, the
 * error title and the polling state.
 */
package com.ixtatia.mm.android.vha.data.command;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.status.charging.presenter.EvUtils;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.PreconditionV2Activity;
import com.ixtatia.mm.android.vha.PreconditionV3Activity;
import com.ixtatia.mm.android.vha.data.json.PrecondPostBody;
import com.ixtatia.mm.android.vha.error.PreconditionErrorActivity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PreconditionStartCommand extends BaseVehicleCommand {

    private PrecondPostBody postBody;
    /**
     * Protected so that PreconditionStopCommand's constructor can set it; when it is null, no
     * timeout intent is built.
     */
    protected EvUtils.LeafPageVersion leafPageVersion;

    /**
     * Leaves postBody and leafPageVersion null, so getTimeoutLeafIntent returns null for an
     * instance made this way.
     */
    public PreconditionStartCommand() {

    }

    public PreconditionStartCommand(PrecondPostBody postBody, EvUtils.LeafPageVersion leafPageVersion) {
        this.postBody = postBody;
        this.leafPageVersion = leafPageVersion;
    }

    @Override
    public String getAnalyticsFailureTag() {
        return "VVA Command Precondition Start failed";
    }

    @Override
    public String getAnalyticsRequestTag() {
        return "VVA Command Precondition Start requested";
    }

    @Override
    public String getAnalyticsSuccessTag() {
        return "VVA Command Precondition Start succeeded";
    }

    @Override
    public String getCommand() {
        return "start";
    }

    @Override
    public Intent getErrorLeafIntent(final Context context, final Integer statusCode) {
        // A null status code is passed on as an empty string; a code of 409 would be passed as
        // "409".
        String statusCodeAsString = statusCode != null ? statusCode.toString() : "";
        return PreconditionErrorActivity.createIntent(PreconditionErrorActivity.populateViews(), statusCodeAsString, getVin(), false);
    }

    @Nullable
    @Override
    public Integer getErrorMessageId(final Integer statusCode) {
        // statusCode must not be null here, because intValue() is called on it directly, unlike in
        // getErrorLeafIntent.
        return PreconditionErrorActivity.getReasonStringRes(statusCode.intValue());
    }

    @Override
    public Integer getErrorTitleId() {
        return R.string.PreConditioning_Not_Activated_Notification_Title;
    }

    @Override
    public String getFeature() {
        return "precond";
    }

    @Override
    public CompositeVehicle.FeatureState getFeaturePollingState() {
        return CompositeVehicle.FeatureState.ACTIVATING;
    }

    @Override
    public Object getPostBody() {
        return postBody;
    }

    @Override
    public Integer getTimeOutMessageId() {
        return R.string.Notification_FailurePreCondition;
    }

    @Nullable
    @Override
    public Integer getTimeOutTitleId() {
        return null;
    }

    @Override
    public Intent getTimeoutLeafIntent(final Context context) {
        // The null check comes first because a switch on a null enum reference throws
        // NullPointerException.
        if(leafPageVersion != null){
            switch (leafPageVersion){
                case V2:
                    return PreconditionV2Activity.createIntent(context, getVin());
                case V3:
                    return PreconditionV3Activity.createIntent(context, getVin());
            }
        }
        // Reached when leafPageVersion is null or is any value other than V2 or V3.
        return null;
    }
}
