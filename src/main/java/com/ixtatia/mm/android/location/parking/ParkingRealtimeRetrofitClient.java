/*
 * Retrofit interface for the free-spot search with long polling; last_timestamp is put into the
 * URL unencoded, so callers must pass it URL-safe, and vin travels as a query, not a header.
 */
package com.ixtatia.mm.android.location.parking;

import com.google.gson.JsonElement;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface ParkingRealtimeRetrofitClient {
  @GET("/search/mb/v1/free-spots")
  Observable<JsonElement> getRealTimeParkingData(@Query("lat_tl") double latitudeTopLeft,
    @Query("lon_tl") double longitudeTopLeft, @Query("lat_br") double latitudeBottomRight,
    @Query("lon_br") double longitudeBottomRight,
    @Query(value = "last_timestamp", encodeValue = false) String lastTimestamp,
    @Query("long_poll_timeout") int currentTimeout, @Query("locale") String locale,
    @Query("vin") String vin);
}
