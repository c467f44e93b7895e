/*
 * Retrofit interface for one GET request to /api/v1/pois. Each double argument becomes a query
 * parameter of the same name: the bounding box is given by its top-left and bottom-right corners,
 * followed by the user's coordinates.
 */
package com.ixtatia.mm.android.location.car2go;

import com.ixtatia.mm.android.location.car2go.model.Car2goResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface Car2goRetrofitClient {

    @GET("/api/v1/pois")
    Observable<Car2goResponse> getCar2goSpots(@Query("topLeftLat") double topLeftLat,
                                                   @Query("topLeftLon") double topLeftLon,
                                                   @Query("bottomRightLat") double bottomRightLat,
                                                   @Query("bottomRightLon") double bottomRightLon,
                                                   @Query("userLat") double userLat,
                                                   @Query("userLon") double userLon);
}
