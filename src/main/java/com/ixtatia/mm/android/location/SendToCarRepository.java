package com.ixtatia.mm.android.location;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.vehicle.VHSRetrofitClient;

import rx.Observable;

/**
 * Sends a destination to a vehicle through the vehicle service ("pois/send") and tracks the
 * outcome.
 */
public class SendToCarRepository {

    private final RetrofitClientFactory retrofitClientFactory;
    private final OmnitureAnalytics analytics;

    public SendToCarRepository(RetrofitClientFactory retrofitClientFactory, OmnitureAnalytics analytics) {
        this.retrofitClientFactory = retrofitClientFactory;
        this.analytics = analytics;
    }

    /**
     * Emits the service's response once, or the error of the call.
     */
    public Observable<Object> sendToCar(String vin, SendToCarLocation location) {
        return retrofitClientFactory.getRetrofitClient(VHSRetrofitClient.class)
                .flatMap(client -> client.addPointOfInterest(vin, location))
                .first()
                .map(response -> (Object) response)
                .doOnNext(response -> analytics.trackSimpleAction("Send to car success"))
                .doOnError(error -> analytics.trackError("Send to car failed", error));
    }
}
