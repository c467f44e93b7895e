/*
 * Declares the HTTP GET call to the service root path. Each argument becomes a query parameter:
 * lat, lon, radius, radiusunit and locale. The response arrives as an Rx Observable.
 */
package com.ixtatia.mm.android.location.evcharging;

import com.ixtatia.mm.android.location.evcharging.model.EvChargingResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface EVChargingRetrofitClient {

    @GET("/")
    Observable<EvChargingResponse> getEvChargingSpots(@Query("lat") double latitude,
                                                      @Query("lon") double longitude,
                                                      @Query("radius") long radius,
                                                      @Query("radiusunit") String radiusUnit,
                                                      @Query("locale") String locale);
}
