/*
 * Declares a Retrofit GET for one vehicle's dashboard data, putting the vin argument into the
 * path's {vin} segment.
 */
package com.ixtatia.mm.android.repositories.retrofitclients

import com.ixtatia.mm.android.repositories.bff.model.DashboardData
import retrofit.http.GET
import retrofit.http.Path
import rx.Observable

interface DashboardDataRetrofitClient {
    @GET("/api/v2/dashboarddata/{vin}/vehicle")
    fun loadDashboardData(@Path("vin") vin: String): Observable<DashboardData>
}
