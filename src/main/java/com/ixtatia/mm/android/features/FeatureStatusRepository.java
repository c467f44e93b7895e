/*
 * Fetches feature status from the feature service through a Retrofit client, caching one
 * observable per VIN in the parent repository. Calls with no VIN, or with an ordered-vehicle
 * marker, share one unfiltered observable held in a field. Each request is subscribed as soon as
 * its subject is created, and the subject replays the result to later subscribers. invalidate
 * drops both caches so the next call fetches again.
 */
package com.ixtatia.mm.android.features;

import com.ixtatia.mm.android.CacheablePerVinRepository;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.features.json.FeatureStatus;
import com.ixtatia.mm.android.util.Strings;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("WeakerAccess")
public class FeatureStatusRepository extends CacheablePerVinRepository<FeatureStatus> {

    private final RetrofitClientFactory retrofitClientFactory;
    /**
     * Shared VIN-less observable; null means the next getFeatureStatus call builds a fresh one.
     */
    private Observable<FeatureStatus> allFeatureStatus;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public FeatureStatusRepository(final RetrofitClientFactory retrofitClientFactory) {
        this.retrofitClientFactory = retrofitClientFactory;
    }

    @Override
    protected Observable<FeatureStatus> createObservable(final String vin) {
        // A BehaviorSubject keeps the latest status or error, so subscribers arriving after the
        // request finishes still receive it.
        final BehaviorSubject<FeatureStatus> behaviorSubject = BehaviorSubject.create();
        // The VIN-less subject is not put into the per-VIN map; getFeatureStatus stores it in
        // allFeatureStatus instead.
        if (Strings.isNullOrEmpty(vin)) {
            subscriptions.add(retrofitClientFactory.getRetrofitClient(FtsRetrofitClient.class)
                    .flatMap(FtsRetrofitClient::getFeatureStatus)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(behaviorSubject::onNext, behaviorSubject::onError));
        } else {
            subscriptions.add(retrofitClientFactory.getRetrofitClient(FtsRetrofitClient.class)
                    .flatMap(ftsRetrofitClient -> fetchFeatureStatus(vin, ftsRetrofitClient))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(behaviorSubject::onNext, behaviorSubject::onError));
            // Registered in the per-VIN map inherited from CacheablePerVinRepository under this
            // VIN.
            observablesByVin.put(vin, behaviorSubject);
        }
        return behaviorSubject;
    }

    private static rx.Observable<FeatureStatus> fetchFeatureStatus(final String vin, final FtsRetrofitClient client) {
        return client.getFeatureStatus(vin);
    }

    public void invalidate() {
        // The finished and running requests are let go, not cancelled: a running one still
        // answers those already waiting on its status.
        subscriptions = new CompositeSubscription();
        // Clearing the per-VIN cache and the shared field together means neither kind of call can
        // return stale status afterwards.
        super.clearCache();
        clearAllFeatureStatus();
    }

    public Observable<FeatureStatus> getFeatureStatus(final String vin) {
        // A VIN containing "ORDEREDVEHICLE" is treated like a missing VIN and gets the unfiltered
        // feature list.
        if (Strings.isNullOrEmpty(vin) || vin.contains("ORDEREDVEHICLE")) {
            if (allFeatureStatus == null) {
                allFeatureStatus = createObservable(null);
            }
            return allFeatureStatus;
        }
        return getObservable(vin);
    }

    public void clearAllFeatureStatus() {
        allFeatureStatus = null;
    }

}
