/*
 * Declares a single GET to /v1 whose two corner points travel as the query parameters p1Lat,
 * p1Lon, p2Lat and p2Lon.
 */
package com.ixtatia.mm.android.location.mytaxi;

import com.ixtatia.mm.android.location.mytaxi.model.MyTaxiResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface MyTaxiRetrofitClient {


    @GET(value = "/v1")
    Observable<MyTaxiResponse> getTaxiSpots(@Query("p1Lat") double p1Lat, @Query("p1Lon") double p1Lon, @Query("p2Lat") double p2Lat, @Query("p2Lon") double p2Lon);


}
