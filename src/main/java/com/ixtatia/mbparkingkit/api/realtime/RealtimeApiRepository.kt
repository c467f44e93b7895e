/*
 * Fetches realtime free-spot data for a map area by passing every argument straight to the
 * RealtimeRetrofitClient that the factory returns on each call.
 */
package com.ixtatia.mbparkingkit.api.realtime

import com.ixtatia.mbparkingkit.api.RetrofitClientFactory
import com.google.gson.JsonElement
import rx.Observable

class RealtimeApiRepository(private val retrofitClientFactory: RetrofitClientFactory) {
    fun getRealtimeParkingData(vin: String?, latitudeTopLeft: Double, longitudeTopLeft: Double, latitudeBottomRight: Double, longitudeBottomRight: Double, lastTimeStamp: String, longPollTimeout: Int, locale: String): Observable<JsonElement> {
        // A null vin becomes an empty string, so the vin query parameter is still sent, just with
        // an empty value.
        val checkedVin = if(vin!=null) vin else ""
        return retrofitClientFactory.getParkingRealtimeRetrofitClient()
                .getRealTimeParkingData(latitudeTopLeft, longitudeTopLeft, latitudeBottomRight, longitudeBottomRight, lastTimeStamp, longPollTimeout, locale, checkedVin)
    }
}
