/*
 * Returns the range-assist drive-on state of charge, or null when there is none or the charging
 * status rules it out.
 */
package com.ixtatia.mm.android.status.charging.presenter

import com.ixtatia.mm.android.util.isAttributeAndValueNotNullAndValid

internal class DriveOnSocValue(private val presenter: BatteryChargingPresenter) {

    operator fun invoke(): Int? {
        // A present but invalid charging status suppresses the drive-on value
        val chargingStatus = presenter.vehicle?.electricChargingStatus
        // A missing charging status does not block the value.
        if (chargingStatus != null && !chargingStatus.isAttributeAndValueNotNullAndValid()) {
            return null
        }
        return presenter.vehicle?.evRangeAssistDriveOnSoc?.value
    }
}
