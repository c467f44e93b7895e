package com.ixtatia.mm.android.common.data.valuewithunit

import com.ixtatia.mm.android.common.data.vehicle.IValueWithVehicleAttributeStatus
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute.VehicleAttributeStatus

/**
 * Case class to store a number value with an attribute status
 */
abstract class ValueWithUnit(
    value: Number? = 0.0,
    status: VehicleAttributeStatus? = VehicleAttributeStatus.INVALID
) : IValueWithVehicleAttributeStatus {

    /**
     * Null becomes 0.0, so check status to tell a real zero from a missing value.
     */
    val value = value?.toDouble() ?: 0.0
    /**
     * This is always replaced in init. INVALID is only kept when status is omitted and value is
     * not null.
     */
    var status: VehicleAttributeStatus = VehicleAttributeStatus.INVALID
        private set

    init {
        // A missing value or status means the attribute is not available
        this.status = if (value == null || status == null) VehicleAttributeStatus.NOT_AVAILABLE else status
    }

    override val vehicleAttributeStatus: VehicleAttributeStatus?
        get() = status

    fun isValid(): Boolean {
        return status == VehicleAttributeStatus.VALID
    }
}
