package com.ixtatia.mm.android;

import rx.Single;

/**
 * Base class to implement a repository returning Single that maintains its own in-memory
 * cache.
 */

public abstract class CacheableSingleRepository<T> {

    private Single<T> cachedSingle;

    public void clearCache() {
        // RepositoryManager.clearAll calls this to drop the cached Single.
        cachedSingle = null;
    }
}
