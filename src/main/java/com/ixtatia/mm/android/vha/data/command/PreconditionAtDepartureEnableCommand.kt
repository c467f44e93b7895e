/*
 * Turns preconditioning at departure on by reusing the disable command. It overrides the command
 * name, the feature state, the analytics request tag, the error screen and the error title. Unlike
 * its parent, it can carry a request body, which is set through the second constructor and
 * returned from getPostBody. The feature name and the timeout values come unchanged from the
 * parent.
 */
package com.ixtatia.mm.android.vha.data.command

import android.content.Context
import android.content.Intent

import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.vehicle.CompositeVehicle
import com.ixtatia.mm.android.vha.data.json.PrecondAtDepaturePostBody
import com.ixtatia.mm.android.vha.error.PreconditionErrorActivity
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class PreconditionAtDepartureEnableCommand : PreconditionAtDepartureDisableCommand {

    /**
     * This stays null unless the second constructor is used, and getPostBody then returns null.
     */
    private var postBody: PrecondAtDepaturePostBody? = null

    /**
     * Gives Jackson and other callers a no-argument way to build the command without a body.
     */
    constructor() : super()

    constructor(postBody: PrecondAtDepaturePostBody) : super() {
        this.postBody = postBody
    }

    override fun getPostBody(): Any? = postBody

    override fun getCommand(): String = "enable"

    override fun getFeaturePollingState(): CompositeVehicle.FeatureState {
        return CompositeVehicle.FeatureState.ACTIVATED
    }

    override fun getAnalyticsRequestTag(): String? {
        return "VVA Command Precondition at departure on time requested"
    }

    override fun getAnalyticsSuccessTag(): String? {
        return "VVA Command Precondition Stop succeeded"
    }

    override fun getAnalyticsFailureTag(): String? {
        return "VVA Command Precondition Stop failed"
    }

    /**
     * Differs from the parent only in its first argument, returnToDrawer() in place of
     * populateViews().
     */
    override fun getErrorLeafIntent(context: Context, errorCode: Int?): Intent? {
        return PreconditionErrorActivity.createIntent(
                PreconditionErrorActivity.returnToDrawer(),
                errorCode?.toString() ?: "",
                vin,
                true)
    }

    /**
     * Behaves like the inherited version, including the NullPointerException on a null errorCode.
     */
    override fun getErrorMessageId(errorCode: Int?): Int? {
        return PreconditionErrorActivity.getReasonStringRes(errorCode!!)
    }

    override fun getErrorTitleId(): Int? {
        return R.string.PreConditioning_Not_Activated_Notification_Title
    }

}
