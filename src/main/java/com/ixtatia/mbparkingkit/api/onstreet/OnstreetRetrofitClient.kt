/*
 * Retrofit endpoints that read on-street parking spaces as raw JSON, either for a map area given
 * by its top-left and bottom-right corners or for a single space.
 */
package com.ixtatia.mbparkingkit.api.onstreet

import com.google.gson.JsonElement
import retrofit.http.GET
import retrofit.http.Header
import retrofit.http.Path
import retrofit.http.Query
import rx.Observable

interface OnstreetRetrofitClient {
    @GET("/oaa/v1/spaces")
    fun getOnStreetParkingData(
            @Query("lat_tl") latitudeTopLeft: Double,
            @Query("lng_tl") longitudeTopLeft: Double,
            @Query("lat_br") latitudeBottomRight: Double,
            @Query("lng_br") longitudeBottomRight: Double,
            @Query("locale") locale: String
    ): Observable<JsonElement>

    /**
     * Unlike the area query, this call sends an Authorization token, and spotId fills the {spotId}
     * path segment.
     */
    @GET("/oaa/v1/spaces/{spotId}")
    fun getOnStreetParkingDataWithSpotId(@Header("Authorization") token:String, @Path("spotId") spotId:String, @Query("locale") locale: String): Observable<JsonElement>
}
