/*
 * Describes the vehicle command that turns preconditioning at departure off. Its overrides answer
 * the hooks of BaseVehicleCommand: the feature and command names, the feature state tied to this
 * command, the analytics tags, and the error texts and screen used on failure. The class is open
 * so the enable command can inherit all of this and override only what differs.
 */
package com.ixtatia.mm.android.vha.data.command

import android.content.Context
import android.content.Intent

import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.vehicle.CompositeVehicle
import com.ixtatia.mm.android.vha.error.PreconditionErrorActivity
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Lets Jackson read JSON that has properties this class lacks, without failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class PreconditionAtDepartureDisableCommand : BaseVehicleCommand() {

    override fun getFeature(): String = "precondAtDeparture"

    override fun getCommand(): String = "disable"

    /**
     * Reports DEACTIVATED as the feature state for this command, where the enable command reports
     * ACTIVATED.
     */
    override fun getFeaturePollingState(): CompositeVehicle.FeatureState {
        return CompositeVehicle.FeatureState.DEACTIVATED
    }

    override fun getAnalyticsRequestTag(): String? {
        return "VVA Command Precondition at departure off time requested"
    }

    override fun getAnalyticsSuccessTag(): String? {
        return "VVA Command Precondition Stop succeeded"
    }

    override fun getAnalyticsFailureTag(): String? {
        return "VVA Command Precondition Stop failed"
    }

    /**
     * Routes to the error screen through PreconditionErrorActivity.populateViews(). A code of 42
     * is passed as "42", and a null code as an empty string.
     */
    override fun getErrorLeafIntent(context: Context, errorCode: Int?): Intent? {
        return PreconditionErrorActivity.createIntent(
                PreconditionErrorActivity.populateViews(),
                errorCode?.toString() ?: "",
                vin,
                true)
    }

    /**
     * There is no timeout screen, so a timeout is described only by the title and message ids
     * below.
     */
    override fun getTimeoutLeafIntent(context: Context): Intent? {
        return null
    }

    /**
     * The errorCode!! throws NullPointerException when no code is given, so callers must pass one.
     */
    override fun getErrorMessageId(errorCode: Int?): Int? {
        return PreconditionErrorActivity.getReasonStringRes(errorCode!!)
    }

    override fun getErrorTitleId(): Int? {
        return R.string.PreConditioning_Not_Deactivated_Notification_Title
    }

    override fun getTimeOutTitleId(): Int? {
        return null
    }

    override fun getTimeOutMessageId(): Int? {
        return R.string.Notification_FailurePreCondition
    }
}
