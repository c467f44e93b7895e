/*
 * Connected-service status item that is always expanded, with an empty header and its warning text
 * as the footer. It uses one fixed service drawable for both the normal and the warning icon. The
 * title and OK-button texts come from fixed string resources. Tapping the item, when an activity
 * is supplied, opens a link-out dialog with the service-notification title and a manage-account
 * message.
 */
package com.ixtatia.mm.android.status.statusitems

import android.app.Activity
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.features.json.Phenotype
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.util.ServiceDialogFactory
import com.ixtatia.mm.android.vehicle.CompositeVehicle

class ConnectedServiceStatus(vehicle: CompositeVehicle, connectedServicePhenotype: Phenotype) :
    UncollapsibleStatusItem(vehicle, connectedServicePhenotype) {

    init {
        // Sets the base-class boolean attribute with the fixed arguments false and true rather
        // than values read from the vehicle.
        super.setBooleanAttribute(false, true)
    }

    val serviceIconResId: Int
        get() = R.drawable.ic_see_all_service_2nd

    /**
     * Points at the same drawable as the main icon, so the warning icon returned below never
     * differs from the normal one.
     */
    val serviceAltIconResId: Int
        @DrawableRes
        get() = serviceIconResId

    val notificationTitleResId: Int
        @StringRes
        get() = R.string.Settings_ServiceStatusNotification_Title

    val activationTitleResId: Int
        @StringRes
        get() = R.string.Dashboard_Service_Activation_Title

    override fun getHeaderText(): String {
        return ""
    }

    override fun getFooterText(): String {
        return warningText
    }

    override fun isExpanded(): Boolean {
        return true
    }

    override fun getIconResId(): Int {
        return serviceIconResId
    }

    override fun getWarningIconResId(): Int {
        return serviceAltIconResId
    }

    @StringRes
    override fun getTitleResId(): Int {
        return notificationTitleResId
    }

    @StringRes
    override fun getOkTextResId(): Int {
        return activationTitleResId
    }

    /**
     * With a null activity no listener is returned. Otherwise each click builds a new dialog
     * factory and resolves both strings at click time.
     */
    override fun createClickListener(activity: Activity?): View.OnClickListener? {
        if (activity == null) {
            return null
        }
        return object : View.OnClickListener {
            override fun onClick(v: View) {
                ServiceDialogFactory()
                    .showLinkoutDialog(
                        activity,
                        AppResources.getString(notificationTitleResId),
                        AppResources.getString(R.string.Manage_Account_Message)
                    )
            }
        }
    }
}
