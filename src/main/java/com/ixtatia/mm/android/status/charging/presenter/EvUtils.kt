/*
 * Groups charging helpers that each show an OK dialog through a new ServiceDialogFactory, with
 * title and message strings read through AppResources by resource id.
 */
package com.ixtatia.mm.android.status.charging.presenter

import android.content.Context
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.util.ServiceDialogFactory

object EvUtils {

    enum class LeafPageVersion {
        V1, V2, V3
    }

    /**
     * Takes no vehicle state, so it shows the same title and message on every call.
     */
    fun showEqOptimizedNavigationActiveDialog(context: Context) {
        ServiceDialogFactory().showOkDialog(context,
            AppResources.getString(R.string.DepartureTime_EQOptimizedNavigation_Active_Title),
            AppResources.getString(R.string.DepartureTime_EQOptimizedNavigation_Active_Message))
    }

    /**
     * Only the title depends on isCharging: true picks the actual-process string, false the
     * next-process one.
     */
    fun showInstantChargingDialog(isCharging: Boolean, context: Context) {
        val title = if (isCharging) {
            AppResources.getString(R.string.InstantCharging_ForActualChargingProcess)
        } else {
            AppResources.getString(R.string.InstantCharging_ForNextChargingProcess)
        }
        ServiceDialogFactory().showOkDialog(context,
            title,
            AppResources.getString(R.string.DepartureTime_EQOptimizedNavigation_Active_Message))
    }

    /**
     * Shows the critical-battery header and description and returns nothing to the caller.
     */
    fun showBatteryCriticalDialog(context: Context) {
        ServiceDialogFactory().showOkDialog(context,
            AppResources.getString(R.string.VehicleStatus_Battery_Critical_Header),
            AppResources.getString(R.string.VehicleStatus_Battery_Critical_Description))
    }
}
