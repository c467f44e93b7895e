/*
 * Wraps the parking Retrofit clients so callers get each on-street request as an Observable in one
 * place. Spot lookups, by map area or by spot id, go through the on-street parking client and
 * yield raw JSON. Permission checks and starting or stopping a session go through the on-street
 * payment client and yield typed models. Every method asks the factory for the client on each call
 * and adds no logic of its own, so tokens, locale and identifiers pass through unchanged.
 */
package com.ixtatia.mbparkingkit.api.onstreet

import com.ixtatia.mbparkingkit.api.RetrofitClientFactory
import com.ixtatia.mbparkingkit.api.model.ModelStartParking
import com.ixtatia.mbparkingkit.onstreet.model.OnStreetPermission
import com.ixtatia.mbparkingkit.onstreet.model.ParkingInformation
import com.google.gson.JsonElement
import rx.Observable

/**
 * The factory is the only state and supplies both clients.
 */
class OnstreetApiRepository(private var retrofitClientFactory: RetrofitClientFactory) {
    
    /**
     * The two corners mark the map area to search, top-left then bottom-right, and are forwarded
     * in that order.
     */
    fun getOnStreetParkingData(latitudeTopLeft: Double,
                               longitudeTopLeft: Double,
                               latitudeBottomRight: Double,
                               longitudeBottomRight: Double,
                               locale: String):Observable<JsonElement> {

        return retrofitClientFactory.getParkingOnStreetRetrofitClient(). getOnStreetParkingData(latitudeTopLeft, longitudeTopLeft,
                latitudeBottomRight, longitudeBottomRight , locale)
    }

    fun getOnStreetParkingDataWithSpotId( token: String,
                               spotId: String,
                               locale: String):Observable<JsonElement> {

        return retrofitClientFactory.getParkingOnStreetRetrofitClient(). getOnStreetParkingDataWithSpotId(token,spotId,locale)
    }

    fun getOnstreetPermissionForCiamId(authorization: String,
                                       locale: String,
                                       market:String,
                                       countryCode:String,
                                       finOrVin:String):Observable<OnStreetPermission> {
         return retrofitClientFactory.getParkingOnStreetPaymentRetrofitClient().getOnstreetPermissionForCiamId(authorization, locale, market, countryCode, finOrVin)
    }

    /**
     * The parameter order differs from the client's, because the ModelStartParking body is passed
     * last to the client call.
     */
    fun startOnstreetParking(authorization:String,
                             vin:String,
                             startParking: ModelStartParking,
                             locale:String,
                             market:String,
                             countryCode:String):Observable<ParkingInformation>{
        return retrofitClientFactory.getParkingOnStreetPaymentRetrofitClient().startOnstreetParking(authorization, vin, locale, market, countryCode, startParking)
    }


    fun stopOnstreetParking(authorization: String,
                                  vin_or_fin:String):Observable<ParkingInformation>{
        return retrofitClientFactory.getParkingOnStreetPaymentRetrofitClient().stopOnstreetParking(authorization, vin_or_fin)
    }

}
