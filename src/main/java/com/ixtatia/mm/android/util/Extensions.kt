/*
 * Kotlin helpers that take only the first emission of an RxJava Observable, and that run code only
 * when two values are both non-null.
 */
package com.ixtatia.mm.android.util

import android.annotation.SuppressLint
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute
import rx.Observable
import rx.Subscription

/**
 * first() signals an error if the source completes without items, and this overload has no error
 * callback; use subscribeFirstWithError where that can happen.
 */
@SuppressLint("CheckResult")
fun <T> Observable<T>.subscribeFirst(onNext: (T) -> Unit): Subscription =
    this.first().subscribe { it -> onNext(it) }

@SuppressLint("CheckResult")
fun <T> Observable<T>.subscribeFirstWithError(onNext: (T) -> Unit,
                                              throwable: (Throwable) -> Unit): Subscription =
    this.first().subscribe({ it -> onNext(it) }, { it -> throwable(it) })


fun <T> VehicleAttribute<T>.isAttributeAndValueNotNullAndValid(): Boolean = this.isValidAndNotNull()

/**
 * Example: ifBothNotNull(2, null) { a, b -> a + b } returns null without calling code.
 */
fun <A, B, R> ifBothNotNull(a: A?, b: B?, code: (A, B) -> R): R? =
        if (a != null && b != null) code(a, b) else null
