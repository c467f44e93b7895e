/*
 * Retrofit interface for the ongoing-transactions GET that sends ciamID as a header and the time
 * as the currentDateTime query parameter, emitting ParkingTransactions.
 */
package com.ixtatia.mbparkingkit.api.current

import com.ixtatia.mbparkingkit.transactions.ParkingTransactions
import retrofit.http.GET
import retrofit.http.Header
import retrofit.http.Query
import rx.Observable

interface CurrentParkingRetrofitClient {

    @GET("/api/v1/reservation/mma/ongoingTransactions")
    fun getCurrentParking(@Header("ciamID") ciamId: String, @Query("currentDateTime") currentDateTime: String): Observable<ParkingTransactions>
}
