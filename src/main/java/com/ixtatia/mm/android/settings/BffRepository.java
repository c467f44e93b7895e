/*
 * Exposes the client's delete-me request as a Completable: the executor runs the call on a client
 * it supplies, and the caller learns only whether the first response arrived or an error occurred.
 */
package com.ixtatia.mm.android.settings;

import com.ixtatia.mm.android.util.DynamicRetrofitClientExecutor;

import rx.Completable;
import rx.Observable;

public class BffRepository {

    private final DynamicRetrofitClientExecutor<BffRetrofitClient> executor;

    public BffRepository(DynamicRetrofitClientExecutor<BffRetrofitClient> executor) {
        this.executor = executor;
    }

    private static Observable deleteMeFirst(BffRetrofitClient client) {
        // first() ends the stream after one item, and in RxJava 1 an empty stream becomes a
        // NoSuchElementException, which the Completable passes on as its error.
        return client.deleteMe().first();
    }

    public Completable deleteMe() {
        return Completable.fromObservable(
                executor.execute(client -> deleteMeFirst(client))
        );
    }
}
