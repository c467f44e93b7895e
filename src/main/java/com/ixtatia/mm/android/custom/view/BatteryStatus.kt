/*
 * Statuses that the battery bars keep in their state property.
 */
package com.ixtatia.mm.android.custom.view

enum class BatteryStatus {
    VEHICLE_CHARGING, END_OF_CHARGE, CHARGE_BREAK,
    CHARGE_CABLE_UNPLUGGED, CHARGE_FAILURE, NOT_INITIALIZED
}
