/*
 * Fetches car2go spots by first obtaining a Car2goRetrofitClient from RetrofitClientFactory, then
 * flatMapping that client into the spots request, so callers get a single Observable of
 * Car2goResponse. The coordinates pass through unchanged and in the same order to the client's
 * query parameters.
 */
package com.ixtatia.mm.android.location.car2go;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.location.car2go.model.Car2goResponse;

import rx.Observable;

public class Car2goRepository {

    private RetrofitClientFactory retrofitClientFactory;

    public Car2goRepository(final RetrofitClientFactory retrofitClientFactory) {
        this.retrofitClientFactory = retrofitClientFactory;
    }

    private static Observable<Car2goResponse> requestSpots(double topLeftLat, double topLeftLon,
                                                            double bottomRightLat, double bottomRightLon,
                                                            double userLat, double userLon,
                                                            Car2goRetrofitClient client) {

        return client.getCar2goSpots(topLeftLat, topLeftLon, bottomRightLat, bottomRightLon, userLat, userLon);
    }

    @NonNull
    public Observable<Car2goResponse> getSpots(final double topLeftLat, final double topLeftLon,
                                               final double bottomRightLat, final double bottomRightLon,
                                               final double userLat, final double userLon) {

        return retrofitClientFactory.getRetrofitClient(Car2goRetrofitClient.class)
                                    .flatMap(client -> requestSpots(topLeftLat, topLeftLon, bottomRightLat,
                                                                    bottomRightLon, userLat, userLon, client));
    }
}
