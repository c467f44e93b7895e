/*
 * Turns view clicks into debounced callbacks: onClick pushes each view into a PublishSubject, and
 * the throttleFirst subscription set up at construction calls onDebouncedClick only for the first
 * click in each interval (one second by default), sending stream errors to the log.
 */
package com.ixtatia.mm.android.util

import android.view.View
import org.pmw.tinylog.Logger
import rx.functions.Action1
import rx.subjects.PublishSubject
import java.util.concurrent.TimeUnit

abstract class PreventDoubleClickListener(debounceTime: Long = 1, unit: TimeUnit = TimeUnit.SECONDS) : View.OnClickListener {
    private object ErrorLogger : Action1<Throwable> {
        override fun call(throwable: Throwable) = logError(throwable)
        private fun logError(throwable: Throwable) = Logger.error(throwable)
    }

    private val clickSubject: PublishSubject<View> = PublishSubject.create()

    init {
        // only the first click within each debounce interval is forwarded
        clickSubject
                .throttleFirst(debounceTime, unit)
                .subscribe({ onDebouncedClick(it) }, ErrorLogger)
    }

    abstract fun onDebouncedClick(view: View)

    override fun onClick(v: View) {
        clickSubject.onNext(v)
    }
}
