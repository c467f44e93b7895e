/*
 * Declares a Retrofit GET for vehicle data enablements, delivered through an RxJava Observable and
 * taking no parameters.
 */
package com.ixtatia.mm.android.repositories.retrofitclients

import com.ixtatia.mm.android.repositories.bff.model.VehicleDataEnablements
import retrofit.http.GET
import rx.Observable

interface VehicleDataRetrofitClient {
    @GET("/api/v2/vehicledata/enablements")
    fun loadVehicleDataEnablements(): Observable<VehicleDataEnablements>
}
