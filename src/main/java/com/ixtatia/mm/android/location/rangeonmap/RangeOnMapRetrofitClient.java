/*
 * Declares the Retrofit GET endpoint for a vehicle's range-on-map data, placing the VIN in the
 * {vin} path segment.
 */
package com.ixtatia.mm.android.location.rangeonmap;

import com.ixtatia.mm.android.location.rangeonmap.model.RangeOnMapResponse;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

public interface RangeOnMapRetrofitClient {

    @GET("/api/v1/vehicles/{vin}/rangeonmap")
    Observable<RangeOnMapResponse> getRangeOnMap(@Path("vin") final String vin);
}
