/*
 * Retrofit interface for the on-street spaces lookup; unlike the off-street client, longitudes are
 * named lng_tl and lng_br, and a locale query takes the place of the VIN header.
 */
package com.ixtatia.mm.android.location.parking;

import com.google.gson.JsonElement;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface ParkingOnstreetRetrofitClient {
  @GET("/oaa/v1/spaces")
  Observable<JsonElement> getOnStreetParkingData(@Query("lat_tl") double latitudeTopLeft,
    @Query("lng_tl") double longitudeTopLeft, @Query("lat_br") double latitudeBottomRight,
    @Query("lng_br") double longitudeBottomRight, @Query("locale") String locale);
}
