/*
 * Retrofit interface for the off-street spot search: a GET with corner coordinates as lat_tl,
 * long_tl, lat_br and long_br queries, the vin sent as a VIN header, and raw JSON returned.
 */
package com.ixtatia.mm.android.location.parking;

import com.google.gson.JsonElement;

import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Query;

import rx.Observable;

public interface ParkingOffstreetRetrofitClient {
  @GET("/parking/v1/offstreet")
  Observable<JsonElement> getParkingSpots(@Query("lat_tl") double latitudeTopLeft,
    @Query("long_tl") double longitudeTopLeft, @Query("lat_br") double latitudeBottomRight,
    @Query("long_br") double longitudeBottomRight, @Header("VIN") String vin);
}
