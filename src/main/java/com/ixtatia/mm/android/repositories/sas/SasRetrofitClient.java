/*
 * Declares the image lookup call: a GET with the vin put into the path, answered with a
 * VehicleImageModel.
 */
package com.ixtatia.mm.android.repositories.sas;

import com.ixtatia.mm.android.repositories.sas.model.VehicleImageModel;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

public interface SasRetrofitClient {
    @GET("/api/v1/images/{vin}/vehicle")
    Observable<VehicleImageModel> getVehicleImageUrl(@Path("vin") String vin);
}
