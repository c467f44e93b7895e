/*
 * Declares the Retrofit endpoints for on-street payment: reading the parking permission for a
 * vehicle, starting a paid parking session and stopping it, each returned as an RxJava Observable.
 * All three calls send the authorization header and a vehicle identifier header.
 */
package com.ixtatia.mbparkingkit.api.onstreet

import com.ixtatia.mbparkingkit.api.model.ModelStartParking
import com.ixtatia.mbparkingkit.onstreet.model.OnStreetPermission
import com.ixtatia.mbparkingkit.onstreet.model.ParkingInformation
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.GET
import retrofit.http.Header
import retrofit.http.POST
import rx.Observable

interface OnstreetPaymentRetrofitClient {
    /**
     * The vehicle header here is spelled finOrVin, while both parking calls use FinOrVin.
     */
    @GET("/api/onstreetpayment/mma/v1/permission")
    fun getOnstreetPermissionForCiamId(
        @Header("authorization") authorization:String,
        @Header("locale") locale: String,
        @Header("market") market: String,
        @Header("currentCountryCode") countryCode: String,
        @Header("finOrVin") finOrVin: String
    ): Observable<OnStreetPermission>


    @POST("/api/onstreetpayment/mma/v1/parking")
    fun startOnstreetParking(
        @Header("authorization") authorization: String,
        @Header("FinOrVin") vin_or_fin: String,
        @Header("locale") locale: String,
        @Header("market") market: String,
        @Header("currentCountryCode") countryCode: String,
        @Body startParking: ModelStartParking
    ): Observable<ParkingInformation>

    /**
     * Stop uses DELETE on the same path as start, sends no body and no locale, market or country
     * headers, and still replies with ParkingInformation.
     */
    @DELETE("/api/onstreetpayment/mma/v1/parking")
    fun stopOnstreetParking(
        @Header("authorization") authorization: String,
        @Header("FinOrVin") vin_or_fin: String
    ): Observable<ParkingInformation>
}
