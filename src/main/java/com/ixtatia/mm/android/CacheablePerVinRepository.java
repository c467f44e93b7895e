/*
 * Hands out one Observable per VIN string. getObservable returns the Observable stored under that
 * VIN in observablesByVin, or else builds a new one with createObservable. clearCache empties the
 * whole map.
 */
package com.ixtatia.mm.android;

import java.util.HashMap;

import rx.Observable;

public abstract class CacheablePerVinRepository<T> {

    protected HashMap<String, Observable<T>> observablesByVin = new HashMap<>();

    protected abstract Observable<T> createObservable(String vin);

    public Observable<T> getObservable(String vin) {
        if (!observablesByVin.containsKey(vin) || observablesByVin.get(vin) == null) {
            return createObservable(vin);
        } else {
            return observablesByVin.get(vin);
        }
    }

    public void clearCache() {
        observablesByVin.clear();
    }
}
