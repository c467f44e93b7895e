/*
 * Forwards current-parking requests to the Retrofit client held by the factory and returns its
 * Observable of ParkingTransactions unchanged, for callers to subscribe to.
 */
package com.ixtatia.mbparkingkit.api.current

import com.ixtatia.mbparkingkit.api.RetrofitClientFactory
import com.ixtatia.mbparkingkit.transactions.ParkingTransactions
import rx.Observable

class CurrentParkingApiRepository(private var retrofitClientFactory: RetrofitClientFactory) {

    fun getCurrentParking(ciamId: String, currentDateTime: String): Observable<ParkingTransactions> {
        return retrofitClientFactory.currentParkingRetrofitClient.getCurrentParking(ciamId, currentDateTime)
    }
}
