/*
 * Base class that collects a subclass's RxJava subscriptions in one CompositeSubscription.
 * clearSubscriptions unsubscribes them but keeps the composite usable, while finalize unsubscribes
 * it for good when the object is collected.
 */
package com.ixtatia.mm.android.util;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class SubscriptionHelper {
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
    protected void removeSubscription(Subscription subscription) { subscriptions.remove(subscription); }

    public void clearSubscriptions() {
        subscriptions.clear();
    }

    @Override
    protected void finalize() throws Throwable {
        subscriptions.unsubscribe();
        super.finalize();
    }
}
