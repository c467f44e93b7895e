/*
 * Passes a market ID to the sundown Retrofit client and returns its availability reply as an
 * Observable.
 */
package com.ixtatia.mm.android.sundown

import com.ixtatia.mm.android.RetrofitClientFactory
import rx.Observable

class SundownRepository(private val retrofitClientFactory: RetrofitClientFactory) {

    fun checkAvailability(marketId: String): Observable<SundownResponse> {
        return retrofitClientFactory.sundownServiceRetrofitClient.checkMarketAvailability(marketId)
    }
}
