/*
 * Declares the nullable status that a vehicle attribute value reports.
 */
package com.ixtatia.mm.android.common.data.vehicle

interface IValueWithVehicleAttributeStatus {
    val vehicleAttributeStatus: VehicleAttribute.VehicleAttributeStatus?
}
