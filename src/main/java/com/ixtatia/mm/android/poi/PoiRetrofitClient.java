/*
 * Declares the HTTP endpoints for points of interest under /api/v1/pois, from which Retrofit
 * builds a client. Listing, updating and deleting return Observables, creating uses a
 * ResponseCallback so the caller can read the raw response body, and the two third-party calls
 * query a map rectangle given by the latitude and longitude of its top-left and bottom-right
 * corners.
 */
package com.ixtatia.mm.android.poi;

import com.ixtatia.mm.android.location.thirdparty.model.ThirdPartyResponse;
import com.ixtatia.mm.android.location.thirdparty.model.details.ThirdPartyDetailsItem;

import java.util.ArrayList;
import java.util.List;

import retrofit.ResponseCallback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface PoiRetrofitClient {
    @GET("/api/v1/pois") Observable<List<PointOfInterest>> getPois();

    /**
     * PoiRepository takes the text of this response body as the new POI's id.
     */
    @POST("/api/v1/pois") void createPoi(@Body PointOfInterest poi, ResponseCallback callback);

    @PUT("/api/v1/pois/{frontendId}") Observable<Void> updatePoi(@Path("frontendId") String id, @Body PointOfInterest poi);

    @DELETE("/api/v1/pois/{frontendId}") Observable<Void> deletePoi(@Path("frontendId") String id);

    @GET("/api/v1/pois/thirdparty") Observable<ThirdPartyResponse> getThirdPartySpots(
            @Query("type") ArrayList<String> type, @Query("topLeftLat") double topLeftLat,
            @Query("topLeftLon") double topLeftLon, @Query("bottomRightLat") double bottomRightLat,
            @Query("bottomRightLon") double bottomRightLon);

    @POST("/api/v1/pois/query") Observable<ThirdPartyDetailsItem> getThirdPartySpotsDetails(
            @Query("topLeftLat") double topLeftLat, @Query("topLeftLon") double topLeftLon,
            @Query("bottomRightLat") double bottomRightLat,
            @Query("bottomRightLon") double bottomRightLon, @Body Object payload);
}
