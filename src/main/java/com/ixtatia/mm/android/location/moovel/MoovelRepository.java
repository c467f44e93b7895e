/*
 * Fetches trip results: getTrips obtains a MoovelRetrofitClient from the factory as an Observable
 * and flatMaps it into the trips request. The request is therefore made only once a client is
 * emitted, and an error from either step ends the returned Observable.
 */
package com.ixtatia.mm.android.location.moovel;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.location.moovel.model.Mode;
import com.ixtatia.mm.android.location.moovel.model.MoovelResponse;

import rx.Observable;

public class MoovelRepository {
    private RetrofitClientFactory retrofitClientFactory;

    public MoovelRepository(RetrofitClientFactory retrofitClientFactory) {
        this.retrofitClientFactory = retrofitClientFactory;
    }

    private static Observable<MoovelResponse> fetchTrips(String apiKey, String origin, String destination, String departureTime, String arrivalTime, Mode mode, MoovelRetrofitClient moovelClient) {
        return moovelClient.getMoovelTrips(apiKey, origin, destination, departureTime, arrivalTime, mode);
    }

    @NonNull
    public Observable<MoovelResponse> getTrips(String apiKey, String origin, String destination) {
        // Passes null departure time, arrival time and mode, which Retrofit leaves out of the
        // query string.
        return getTrips(apiKey, origin, destination, null, null, null);
    }

    @NonNull
    public Observable<MoovelResponse> getTrips(String apiKey, String origin, String destination, String departureTime, String arrivalTime, Mode mode) {
        return retrofitClientFactory.getRetrofitClient(MoovelRetrofitClient.class)
                .flatMap(moovelClient -> fetchTrips(apiKey, origin, destination, departureTime, arrivalTime, mode, moovelClient));
    }


}
