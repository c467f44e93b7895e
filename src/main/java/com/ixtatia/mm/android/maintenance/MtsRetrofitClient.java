/*
 * Retrofit interface for the status request, emitting the parsed MaintenanceResponse through an
 * Observable.
 */
package com.ixtatia.mm.android.maintenance;

import com.ixtatia.mm.android.maintenance.json.MaintenanceResponse;

import retrofit.http.GET;

import rx.Observable;

public interface MtsRetrofitClient {
    @GET("/endpoint/api/v1/status")
    Observable<MaintenanceResponse> getMaintenanceMode();
}
