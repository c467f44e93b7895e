/*
 * Retrofit endpoints for feature status: the same GET path, either filtered by a vin query
 * parameter or called without one.
 */
package com.ixtatia.mm.android.features;

import com.ixtatia.mm.android.features.json.FeatureStatus;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface FtsRetrofitClient {

    @GET("/api/v1/feature")
    Observable<FeatureStatus> getFeatureStatus(@Query("vin") String vin);

    @GET("/api/v1/feature")
    Observable<FeatureStatus> getFeatureStatus();
}
