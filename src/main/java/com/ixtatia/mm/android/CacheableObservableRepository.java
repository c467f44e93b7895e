package com.ixtatia.mm.android;

import rx.Observable;

/**
 * Base class to implement a repository returning Observable that maintains its own in-memory
 * cache.
 */

public abstract class CacheableObservableRepository<T> {
    /**
     * Created lazily and then handed to every caller as the same Observable instance until it is
     * cleared.
     */
    private Observable<T> cachedObservable;

    protected abstract Observable<T> createObservable();

    protected Observable<T> getObservable() {
        if (cachedObservable == null) {
            cachedObservable = createObservable();
        }
        return cachedObservable;
    }

    protected Observable<T> getObservable(boolean forceRefresh) {
        if (forceRefresh) {
            // Dropping the cache makes getObservable build a fresh Observable from
            // createObservable.
            cachedObservable = null;
        }

        return getObservable();
    }

    public void clearCache() {
        cachedObservable = null;
    }
}
