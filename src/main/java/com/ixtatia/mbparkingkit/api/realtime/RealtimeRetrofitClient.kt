/*
 * Retrofit endpoint for the long-polling free-spot search over a map area, returning raw JSON.
 */
package com.ixtatia.mbparkingkit.api.realtime

import com.google.gson.JsonElement
import retrofit.http.GET
import retrofit.http.Query
import rx.Observable

interface RealtimeRetrofitClient {
    /**
     * Longitude keys here are lon_tl and lon_br, not lng_ as in the on-street spaces call;
     * last_timestamp is sent without URL encoding, so the caller must pass a value already safe in
     * a query string.
     */
    @GET("/search/mb/v1/free-spots")
    fun getRealTimeParkingData(
            @Query("lat_tl") latitudeTopLeft: Double,
            @Query("lon_tl") longitudeTopLeft: Double,
            @Query("lat_br") latitudeBottomRight: Double,
            @Query("lon_br") longitudeBottomRight: Double,
            @Query(value = "last_timestamp", encodeValue = false) lastTimeStamp: String,
            @Query("long_poll_timeout") longPollTimeout: Int,
            @Query("locale") locale: String,
            @Query("vin") queryVin: String): Observable<JsonElement>
}
