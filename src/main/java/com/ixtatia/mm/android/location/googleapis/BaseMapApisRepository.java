package com.ixtatia.mm.android.location.googleapis;

import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.util.Strings;
import com.google.android.gms.maps.model.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.Observable;

public abstract class BaseMapApisRepository<T> {

    /**
     * A reference to the retrofit util class instance
     */
    protected RetrofitClientFactory retrofitClientFactory;

    public BaseMapApisRepository(RetrofitClientFactory retrofitClient) {
        retrofitClientFactory = retrofitClient;
    }

    /**
     * Return the time calculated by the given starting and arrival points and travel modus.
     *
     * @param from   starting point
     * @param to     arrival point
     * @param travel travel modus
     * @return time  the calculated time, or -1 if a point or the travel modus is missing
     */
    public Observable<Integer> requestDuration(LatLng from, LatLng to, @DistanceModus String travel) {
        // All three inputs are required; otherwise a single -1 is emitted without a network call.
        if(from != null && to != null && !Strings.isNullOrEmpty(travel)) {
            // Coordinates go out as decimal strings, and first() lets at most one duration reach
            // subscribers.
            return fetchDuration(String.valueOf(from.latitude), String.valueOf(from.longitude),
                    String.valueOf(to.latitude), String.valueOf(to.longitude), travel).first();
        }
        return Observable.just(-1);
    }

    /**
     * Source-only marker for travel-mode strings; it lists no allowed values, so any string
     * passes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DistanceModus {
    }

    public abstract Observable<Integer> fetchDuration(String fromLat, String fromLng, String toLat, String toLng, @DistanceModus String travel);
}
