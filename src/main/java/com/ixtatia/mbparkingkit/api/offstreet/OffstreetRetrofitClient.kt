/*
 * Declares a Retrofit endpoint that fetches offstreet parking data for a bounding box and returns
 * untyped JSON as an Observable.
 */
package com.ixtatia.mbparkingkit.api.offstreet

import com.google.gson.JsonElement
import retrofit.http.GET
import retrofit.http.Header
import retrofit.http.Query
import rx.Observable

/**
 * This is the retrofit client API class for off street
 */
interface OffstreetRetrofitClient {

  /**
   * The corners go as query parameters and the VIN as a header.
   */
  @GET("/parking/v1/offstreet")
  fun getParkingSpots(@Query("lat_tl") latitudeTopLeft: Double,
                      @Query("long_tl") longitudeTopLeft: Double,
                      @Query("lat_br") latitudeBottomRight: Double,
                      @Query("long_br") longitudeBottomRight: Double,
                      @Header("VIN") headerVin: String): Observable<JsonElement>
}
