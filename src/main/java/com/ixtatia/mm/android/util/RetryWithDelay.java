/*
 * Drives an RxJava retryWhen: each error from the upstream attempts stream becomes either a
 * fixed-delay timer, which triggers a resubscription, or the same error once retries are used up.
 */
package com.ixtatia.mm.android.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay implements Func1 {
    private final int maxRetries;
    private final int delayMillis;
    private int retryCount;

    public RetryWithDelay(final int maxRetries, final int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    /**
     * retryCount lives on the instance and is never reset, so it counts failures across every use;
     * with maxRetries 3, the fourth error is passed on.
     */
    private Observable nextRetryObservable(Throwable t) {
        // maxRetries of 0 results in infinite retry count
        if (maxRetries != 0 && ++retryCount > maxRetries) {
            return Observable.error(t);
        } else {
            return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    public Observable<?> createRetryWhen(Observable<? extends Throwable> attempts) {
        return attempts.flatMap( t -> nextRetryObservable(t));
    }

    @Override
    public Object call(Object o) {
        return this.createRetryWhen((Observable<? extends Throwable>) o);
    }
}
