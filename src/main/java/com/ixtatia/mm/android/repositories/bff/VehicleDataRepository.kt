/*
 * Fetches vehicle data enablements by handing the retrofit executor a function that calls
 * loadVehicleDataEnablements on the VehicleDataRetrofitClient it supplies.
 */
package com.ixtatia.mm.android.repositories.bff

import com.ixtatia.mm.android.repositories.bff.model.VehicleDataEnablements
import com.ixtatia.mm.android.repositories.retrofitclients.VehicleDataRetrofitClient
import com.ixtatia.mm.android.util.DynamicRetrofitClientExecutor
import rx.Observable
import rx.functions.Func1

class VehicleDataRepository(private val retrofitExecutor: DynamicRetrofitClientExecutor<VehicleDataRetrofitClient>) {

    /**
     * GatewayRepository zips this with the compact vehicle list to build send-to-car states.
     */
    fun loadVehicleDataEnablements(): Observable<VehicleDataEnablements> {
        return retrofitExecutor.execute(Func1 { retrofitVehicleDataClient -> retrofitVehicleDataClient.loadVehicleDataEnablements()})
    }

}
