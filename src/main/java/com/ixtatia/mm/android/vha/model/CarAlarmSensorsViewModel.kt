/*
 * Holds mutable flags for the interior and tow alarm sensors (pending, valid, enabled) and a
 * critical-battery flag, all defaulting to false.
 */
package com.ixtatia.mm.android.vha.model

data class CarAlarmSensorsViewModel(
    var isInteriorSensorPending: Boolean = false,
    var isTowSensorPending: Boolean = false,
    var isInteriorSensorValid: Boolean = false,
    var isTowSensorValid: Boolean = false,
    var isInteriorSensorEnabled: Boolean = false,
    var isTowSensorEnabled: Boolean = false,
    var isBatteryStateCritical: Boolean = false
)
