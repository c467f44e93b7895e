/*
 * Describes the precondition stop request by overriding PreconditionStartCommand: the command
 * becomes "stop", the error title becomes the not-deactivated one, and the polling state becomes
 * DEACTIVATING. The feature, the error messages and the timeout screens are inherited unchanged.
 */
package com.ixtatia.mm.android.vha.data.command;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.status.charging.presenter.EvUtils;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PreconditionStopCommand extends PreconditionStartCommand{

    public PreconditionStopCommand() {

    }

    /**
     * Only the leaf page version is set; postBody is private to the parent and stays null, so
     * getPostBody() returns null.
     */
    public PreconditionStopCommand(EvUtils.LeafPageVersion leafPageVersion) {
        this.leafPageVersion = leafPageVersion;
    }

    @Override
    public String getAnalyticsFailureTag() {
        return "VVA Command Precondition Stop failed";
    }

    @Override
    public String getAnalyticsRequestTag() {
        return "VVA Command Precondition Stop requested";
    }

    @Override
    public String getAnalyticsSuccessTag() {
        return "VVA Command Precondition Stop succeeded";
    }

    @Override
    public String getCommand() {
        return "stop";
    }

    @Override
    public Integer getErrorTitleId() {
        return R.string.PreConditioning_Not_Deactivated_Notification_Title;
    }

    @Override
    public CompositeVehicle.FeatureState getFeaturePollingState() {
        return CompositeVehicle.FeatureState.DEACTIVATING;
    }
}
