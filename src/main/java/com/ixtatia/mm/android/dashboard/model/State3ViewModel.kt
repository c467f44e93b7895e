/*
 * Mutable holder for insertion-ordered, integer-keyed strings plus an optional vehicle image area
 * model.
 */
package com.ixtatia.mm.android.dashboard.model

data class State3ViewModel(
    var dataItems: LinkedHashMap<Int, String>? = null,
    var vehicleImageAreaViewModel: VehicleImageAreaViewModel? = null
)
