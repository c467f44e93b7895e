/*
 * Gets a client for the given interface class from the factory and runs work on it on the IO
 * scheduler, delivering results on the Android main thread.
 */
package com.ixtatia.mm.android.util

import com.ixtatia.mm.android.RetrofitClientFactory
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers

class DynamicRetrofitClientExecutor<T>(private val retrofitClientFactory: RetrofitClientFactory,
                                       private val clazz: Class<T>) {
    private fun loadRetrofitClient(): Observable<T> = retrofitClientFactory.getRetrofitClient(clazz)

    /**
     * Returns a cold Observable: nothing is fetched until the caller subscribes, and each
     * subscription loads the client again before applying the action.
     */
    fun <R> execute(action: Func1<T, Observable<R>>): Observable<R> =
            loadRetrofitClient()
                    .flatMap(action)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Subscribes immediately and hands the client itself to action on the main thread; errors from
     * loading it go to throwableAction.
     */
    fun subscribe(action: Action1<T>, throwableAction: Action1<Throwable>) {
        loadRetrofitClient()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, throwableAction)
    }
}
