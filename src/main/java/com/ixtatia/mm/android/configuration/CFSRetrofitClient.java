/*
 * Retrofit declarations for the configuration service: certificate hashes for pinning, the
 * configuration for one VIN, and the prelogin configuration. Each call returns an Observable that
 * performs its request when subscribed.
 */
package com.ixtatia.mm.android.configuration;

import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.configuration.json.PreloginConfiguration;
import com.ixtatia.mm.android.configuration.json.pinning.PinningDomain;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface CFSRetrofitClient {

    @GET("/endpoint/api/v1/certhashes")
    Observable<List<PinningDomain>> getCertHashes();

    @GET("/api/v1/configurations/")
    Observable<Configuration> getConfiguration(@Query("vin") String vin);

    @GET("/endpoint/api/v1/preloginconfigs")
    Observable<PreloginConfiguration> getPreloginConfiguration();
}
