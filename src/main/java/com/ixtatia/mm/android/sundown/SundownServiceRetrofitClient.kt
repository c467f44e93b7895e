/*
 * Sends a GET to the service root, with the market ID as the marketId query parameter.
 */
package com.ixtatia.mm.android.sundown

import retrofit.http.GET
import retrofit.http.Query
import rx.Observable

interface SundownServiceRetrofitClient {

    @GET("/")
    fun checkMarketAvailability(@Query("marketId") marketId: String): Observable<SundownResponse>
}
