package com.ixtatia.mm.android.warninglamp;

import com.ixtatia.mm.android.warninglamp.model.WarninglampResponse;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

/**
 * The warning lamp service (configuration url assistServicesWarningLampUrl), built by
 * RetrofitClientBuilder.createWarninglampClient.
 */
public interface WarninglampRetrofitClient {

    @GET("/v1/warninglamps/{vin}")
    Observable<WarninglampResponse> getWarninglamps(@Path("vin") String vin);
}
