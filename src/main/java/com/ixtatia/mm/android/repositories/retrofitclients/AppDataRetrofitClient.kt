/*
 * Declares a Retrofit GET for app data, emitted as an RxJava Observable.
 */
package com.ixtatia.mm.android.repositories.retrofitclients

import com.ixtatia.mm.android.repositories.bff.model.AppData
import retrofit.http.GET
import rx.Observable

interface AppDataRetrofitClient {
    @GET("/api/v2/appdata")
    fun loadAppData(): Observable<AppData>
}
