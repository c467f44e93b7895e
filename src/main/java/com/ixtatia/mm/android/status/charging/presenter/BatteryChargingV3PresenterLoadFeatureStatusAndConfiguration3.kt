package com.ixtatia.mm.android.status.charging.presenter

import org.pmw.tinylog.Logger
import rx.functions.Action1

internal object BatteryChargingV3PresenterLoadFeatureStatusAndConfiguration3 : Action1<Throwable> {

    /**
     * Only logs; the throwable is not rethrown or passed on.
     */
    override fun call(throwable: Throwable) {
        Logger.error("Failed to check the feature status", throwable)
    }
}
