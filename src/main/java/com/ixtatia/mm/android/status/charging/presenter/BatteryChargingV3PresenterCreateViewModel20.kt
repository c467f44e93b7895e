package com.ixtatia.mm.android.status.charging.presenter

internal class BatteryChargingV3PresenterCreateViewModel20(private val instantCharging: () -> Boolean,
                                                           private val rangeAssistSocValid: () -> Boolean) : () -> Boolean {

    override fun invoke(): Boolean {
        // Short-circuits: rangeAssistSocValid is not evaluated once instantCharging returns true.
        return instantCharging() || rangeAssistSocValid()
    }
}
