/*
 * Remote-engine status item. The constructor snapshots the vehicle's engine status and
 * remote-start end time, reads a battery-derived engine mode and keeps an optional command-state
 * poller. getStatus checks the unknown-message phenotype first, then returns DISABLED when not
 * activated, and otherwise defers to the base class with the poller and the engine attribute
 * status. getPollerStatus maps an activating or deactivating poller to an in-process status before
 * treating a running engine as a warning. Text follows the same split: in-process statuses show
 * poller text, and otherwise a running message is formatted with the end time. Clicks lead to a
 * critical-battery dialog, a remote-engine screen or a phenotype message.
 */
package com.ixtatia.mm.android.status.statusitems

import android.app.Activity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute
import com.ixtatia.mm.android.features.json.Phenotype
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.util.ServiceDialogFactory
import com.ixtatia.mm.android.util.Strings
import com.ixtatia.mm.android.util.TimeUtil
import com.ixtatia.mm.android.vehicle.CompositeVehicle
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.RemoteEngineStatus
import com.ixtatia.mm.android.vha.RemoteEngineActivity
import com.ixtatia.mm.android.vha.RemoteEngineV2Activity
import com.ixtatia.mm.android.vha.polling.RemoteEngineCommandStatePoller
import com.ixtatia.mm.android.vha.polling.VehicleCommandStatePoller

import org.pmw.tinylog.Logger

class EngineStatus(
    vehicle: CompositeVehicle,
    vehicleRulesPhenotype: Phenotype,
    lockPhenotype: Phenotype,
    commandStatePoller: RemoteEngineCommandStatePoller?
) : PollableStatusItem(vehicle, lockPhenotype) {

    /**
     * True only when the vehicle-rules phenotype is ACTIVATED. On click it selects the V2
     * remote-engine screen over the older one.
     */
    val isRemoteEnabled: Boolean
    /**
     * Defaults to INVALID with UNKNOWN so the getters work when the vehicle has no remote engine
     * status; init replaces it when one exists.
     */
    private var engineStatus: VehicleAttribute<RemoteEngineStatus> = VehicleAttribute(
        VehicleAttribute.VehicleAttributeStatus.INVALID,
        RemoteEngineStatus.UNKNOWN
    )
    /**
     * Stays INVALID with 0 unless the vehicle supplies a time with a non-null value, which makes
     * getRemoteStartEndText return the no-data text.
     */
    private var remoteStartEndTime: VehicleAttribute<Long> =
            VehicleAttribute(VehicleAttribute.VehicleAttributeStatus.INVALID, 0L)

    private var commandStatePoller: RemoteEngineCommandStatePoller? = null
    /**
     * Battery-derived mode; 2 is the critical-battery case handled in createClickListener, and it
     * also makes isActivated false.
     */
    private val engineMode: Int

    val defaultTitleResId: Int
        @StringRes
        get() = Companion.defaultTitleResId

    val statusTitleResId: Int
        @StringRes
        get() = Companion.getTitleResIdForStatus(engineStatus.value)

    /**
     * During an in-process enable or disable, the text comes from the poller. Otherwise
     * RUNNING_FROM_REMOTESTART picks the running-until string, and every other value, OFF and
     * UNKNOWN included, picks the plain running string; either is formatted with the end-time
     * text.
     */
    val subHeaderText: String
        get() = if (status == StatusItem.Status.IN_PROCESS_ENABLING || status == StatusItem.Status.IN_PROCESS_DISABLING) {
            getTextFor(commandStatePoller, engineStatus.status)
        } else {
            val resId = if (engineStatus.value == RemoteEngineStatus.RUNNING_FROM_REMOTESTART)
                R.string.VehicleStatus_RemoteEngine_RunningUntil
            else
                R.string.VehicleStatus_RemoteEngine_Running
            String.format(
                getStatusText(resId),
                getRemoteStartEndText(remoteStartEndTime)
            )
        }

    override fun getStatus(): StatusItem.Status {
        // Checked before activation, so the unknown-message phenotype yields UNKNOWN rather than
        // DISABLED.
        if (phenotype == Phenotype.DEACTIVATED_MESSAGE_UNKNOWN) {
            return StatusItem.Status.UNKNOWN
        }
        return if (isActivated) {
            getStatusFor(commandStatePoller, engineStatus.status)
        } else {
            StatusItem.Status.DISABLED
        }
    }

    override fun isActivated(): Boolean {
        // Phenotype is compared by identity; mode 2 makes this false even with an ACTIVATED
        // phenotype.
        return engineMode != 2 && phenotype === Phenotype.ACTIVATED
    }

    val offIconResId: Int
        @DrawableRes
        get() = R.drawable.ic_res_off

    val onIconResId: Int
        @DrawableRes
        get() = R.drawable.ic_res_on

    override fun isDataValidAndActivated(): Boolean {
        // Unlike isActivated, this ignores engine mode, so it can be true while the battery is
        // critical.
        return phenotype === Phenotype.ACTIVATED && engineStatus.isValid()
    }

    init {
        isRemoteEnabled = vehicleRulesPhenotype === Phenotype.ACTIVATED
        // A null vehicle value keeps the INVALID default.
        engineStatus = vehicle.remoteEngineStatus ?: engineStatus
        // Both the attribute and its value must be non-null; otherwise the INVALID 0 default
        // remains.
        if (vehicle.remoteStartEndTime != null && vehicle.remoteStartEndTime.value != null) {
            remoteStartEndTime = vehicle.remoteStartEndTime
        }
        this.commandStatePoller = commandStatePoller

        engineMode = getBatteryValue(vehicle)
        // The second argument reflects whether the snapshotted engine status is valid and
        // non-null.
        setBooleanAttribute(false, engineStatus.isValidAndNotNull())
    }

    /**
     * A null poller or null feature state skips to the engine check. For example, with no poller,
     * RUNNING_FROM_KEY gives WARNING and OFF gives NORMAL.
     */
    override fun getPollerStatus(poller: VehicleCommandStatePoller?): StatusItem.Status {
        val state = poller?.getFeatureState(vehicle.vin)

        if (state != null) {
            if (state === CompositeVehicle.FeatureState.ACTIVATING) {
                return StatusItem.Status.IN_PROCESS_ENABLING
            } else if (state === CompositeVehicle.FeatureState.DEACTIVATING) {
                return StatusItem.Status.IN_PROCESS_DISABLING
            }
        }

        when (engineStatus.value) {
            RemoteEngineStatus.RUNNING_FROM_REMOTESTART, RemoteEngineStatus.RUNNING_FROM_KEY -> {
                return StatusItem.Status.WARNING
            }
            else -> {
            }
        }

        return StatusItem.Status.NORMAL
    }

    override fun getPollerText(poller: VehicleCommandStatePoller): String {
        // Any other feature state, null included, shows the no-data text.
        return when (poller.getFeatureState(vehicle.vin)) {
            CompositeVehicle.FeatureState.ACTIVATING -> AppResources.getString(R.string.RemoteEngineStrategy_Starting)
            CompositeVehicle.FeatureState.DEACTIVATING -> AppResources.getString(R.string.RemoteEngineStrategy_Stopping)
            else -> AppResources.getString(R.string.Global_NoData)
        }

    }

    /**
     * The critical-battery branch must come first, because the next branch also matches an
     * ACTIVATED phenotype.
     */
    override fun createClickListener(activity: Activity): View.OnClickListener? {
        val clickListener: View.OnClickListener?
        if (phenotype === Phenotype.ACTIVATED && engineMode == 2) {
            // battery is too low (critical)
            clickListener = View.OnClickListener {
                ServiceDialogFactory().showOkDialog(
                    activity,
                    AppResources.getString(R.string.VehicleStatus_Battery_Critical_Header),
                    AppResources.getString(R.string.VehicleStatus_Battery_Critical_Description)
                )
            }
        } else if (phenotype === Phenotype.ACTIVATED) {
            // Without a VIN neither remote-engine screen can be started, so no listener is
            // returned.
            if (Strings.isNullOrEmpty(vehicle?.vin)) {
                Logger.error("vin is empty!")
                return null
            }
            // The base factory receives the current status and whether the attribute status is
            // anything but INVALID. The Runnable opens the V2 screen when remote rules are
            // activated.
            clickListener = ClickHandlerFactory(activity, true, Runnable {
                if (isRemoteEnabled) {
                    RemoteEngineV2Activity.start(activity, vehicle.vin)
                } else {
                    RemoteEngineActivity.start(activity, vehicle.vin)
                }
            })
                .createListener(
                    phenotype,
                    status,
                    attributeStatus != VehicleAttribute.VehicleAttributeStatus.INVALID
                )
        } else {
            // Any phenotype other than ACTIVATED shows its phenotype message instead of opening a
            // screen.
            clickListener = View.OnClickListener {
                ServiceDialogFactory().showPhenotypeMessage(phenotype, activity)
            }
        }
        return clickListener
    }

    @DrawableRes
    override fun getIconResId(): Int {
        // The normal and inactive icons use the off drawable; the active and warning icons use the
        // on drawable.
        return offIconResId
    }

    @DrawableRes
    override fun getInactiveIconResId(): Int {
        return offIconResId
    }

    @DrawableRes
    override fun getActiveIconResId(): Int {
        return onIconResId
    }

    @DrawableRes
    override fun getWarningIconResId(): Int {
        return onIconResId
    }

    @StringRes
    override fun getTitleResId(): Int {
        return defaultTitleResId
    }

    @StringRes
    override fun getOkTextResId(): Int {
        // The OK text tracks the engine status; for example, OFF maps to the engine-off string.
        return statusTitleResId
    }

    override fun getWarningText(): String {
        // Shares the sub-header text, so it switches to poller text while a command is in
        // progress.
        return subHeaderText
    }

    /**
     * @return feature status
     */
    override fun isAvailable(): Boolean {
        // Reported available regardless of phenotype or engine data.
        return true
    }

    companion object {
        val defaultTitleResId: Int
            @StringRes
            get() = R.string.VehicleStatus_RemoteEngine

        @StringRes
        fun getTitleResIdForStatus(status: RemoteEngineStatus?): Int {
            if (status != null) {
                when (status) {
                    RemoteEngineStatus.OFF -> return R.string.VehicleStatus_RemoteEngine_Off
                    RemoteEngineStatus.RUNNING_FROM_REMOTESTART -> return R.string.VehicleStatus_RemoteEngine_RunningUntil
                    RemoteEngineStatus.RUNNING_FROM_KEY -> return R.string.VehicleStatus_RemoteEngine_Running
                    else -> {
                    }
                }
            }
            return R.string.Global_NoData
        }

        @JvmStatic
        fun getRemoteStartEndText(remoteStartEndTime: VehicleAttribute<Long>): String {

            val result: String

            val noData = AppResources.getString(R.string.Global_NoData)
            // Only a VALID attribute with a positive timestamp is formatted; VALID with 0, or any
            // INVALID attribute, yields the no-data text.
            if (remoteStartEndTime.status === VehicleAttribute.VehicleAttributeStatus.VALID && remoteStartEndTime.value!! > 0L) {
                result = TimeUtil.formatTimestampTime(remoteStartEndTime.value!!)
                // An empty formatted time also falls back to the no-data text.
                if ("" == result) {
                    return noData
                }
            } else {
                return noData
            }

            return result
        }
    }
}
