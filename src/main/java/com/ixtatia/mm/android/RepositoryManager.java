/*
 * Clears the in-memory caches of all the repositories it was given, grouped by the three base
 * classes. clearAll walks the observable, single and per-VIN lists in that order.
 */
package com.ixtatia.mm.android;

import com.annimon.stream.Stream;
import com.ixtatia.mm.android.features.FeatureStatusRepository;

import java.util.List;

public class RepositoryManager {
    private List<CacheableSingleRepository> singleRepositories;
    private List<CacheableObservableRepository> observableRepositories;
    private List<CacheablePerVinRepository> perVinRepositories;

    public RepositoryManager(List<CacheableObservableRepository> observableRepositories,
                             List<CacheableSingleRepository> singleRepositories,
                             List<CacheablePerVinRepository> perVinRepositories) {
        this.singleRepositories = singleRepositories;
        this.observableRepositories = observableRepositories;
        this.perVinRepositories = perVinRepositories;
    }

    public void clearAll() {
        Stream.of(observableRepositories).forEach(CacheableObservableRepository::clearCache);
        Stream.of(singleRepositories).forEach(CacheableSingleRepository::clearCache);
        Stream.of(perVinRepositories).forEach(featureRepository -> clearPerVinRepository(featureRepository));
    }

    /**
     * A FeatureStatusRepository gets invalidate instead of clearCache. Any other per-VIN
     * repository falls back to clearCache.
     */
    private static void clearPerVinRepository(final CacheablePerVinRepository featureRepository) {
        if (featureRepository instanceof FeatureStatusRepository) {
            ((FeatureStatusRepository) featureRepository).invalidate();
        } else {
            featureRepository.clearCache();
        }
    }
}
