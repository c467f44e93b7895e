/*
 * RxJava error callback that logs a failed feature status check, with the throwable, at error
 * level.
 */
package com.ixtatia.mm.android.status.charging.presenter

import org.pmw.tinylog.Logger

import rx.functions.Action1

internal object FeatureStatusErrorLogger : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        Logger.error("Failed to check the feature status", throwable)
    }
}
