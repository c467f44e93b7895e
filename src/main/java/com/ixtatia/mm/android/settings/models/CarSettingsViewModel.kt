/*
 * Holds one car's display and notification settings as an immutable value; every field is nullable
 * with a null default, so a car with only some values known can still be built.
 */
package com.ixtatia.mm.android.settings.models

import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData

data class CarSettingsViewModel(val vin: String? = null,
                                val vehicleTitle: String? = null,
                                val licensePlate: String? = null,
                                val imageUrl: String? = null,
                                val auxHeatTimeSelection: VehicleAttribute<DynamicVehicleData.AuxHeatTimeSelection>? = null,
                                val isNotifyOnUnlocked: Boolean? = null,
                                val isLastMileNotification: Boolean? = null)
