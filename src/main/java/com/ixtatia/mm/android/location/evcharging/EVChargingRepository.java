/*
 * Fetches charging spots around a coordinate through a Retrofit client that a dynamic executor
 * supplies. The executor receives a function that builds the request from whichever client it
 * passes in.
 */
package com.ixtatia.mm.android.location.evcharging;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.location.evcharging.model.EvChargingResponse;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.DynamicRetrofitClientExecutor;

import rx.Observable;

@Deprecated
public class EVChargingRepository {

    private DynamicRetrofitClientExecutor<EVChargingRetrofitClient> retrofitExecutor;
    private AppPreferences appPreferences;

    public EVChargingRepository(DynamicRetrofitClientExecutor<EVChargingRetrofitClient> retrofitExecutor,
                                AppPreferences appPreferences) {
        this.retrofitExecutor = retrofitExecutor;
        this.appPreferences = appPreferences;
    }

    /**
     * The radius unit is always sent as "km", and the locale comes from app preferences on each
     * call, so a preference change affects the next request.
     */
    private Observable fetchSpots(double latitude,
                                  double longitude,
                                  long radius,
                                  EVChargingRetrofitClient retrofitClient) {
        return retrofitClient.getEvChargingSpots(latitude,
                longitude,
                radius,
                "km",
                appPreferences.getEvLocaleQueryParameter());
    }

    @NonNull
    public Observable<EvChargingResponse> getChargingSpots(double latitude, double longitude, long radius) {
        // The lambda captures the coordinates and radius, and the request is built only when the
        // executor calls it with a client.
        return retrofitExecutor.execute(retrofitClient -> fetchSpots(latitude, longitude, radius, retrofitClient));
    }

}
