/*
 * Declares the Retrofit endpoints of the settings service. Reads return RxJava Observables, while
 * updates send a PUT body and report through a ResponseCallback instead of returning a value. Each
 * {deviceId} or {vin} segment is filled from the matching @Path argument.
 */
package com.ixtatia.mm.android.settings;

import com.ixtatia.mm.android.common.data.units.UserUnits;
import com.ixtatia.mm.android.settings.json.UserSettings;
import com.ixtatia.mm.android.settings.json.VehicleSettings;

import retrofit.ResponseCallback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

public interface SESRetrofitClient {
    @GET("/api/v1/settings/users/units")
    Observable<UserUnits> getUnits();

    @GET("/api/v1/settings/users/devices/{deviceId}")
    Observable<UserSettings> getUserSettings(@Path("deviceId") String deviceId);

    @PUT("/api/v1/settings/users/units")
    void updateUnits(@Body UserUnits unitSettings, ResponseCallback retrofitCallback);

    @PUT("/api/v1/settings/users/devices/{deviceId}")
    void updateUserSettings(@Path("deviceId") String deviceId, @Body UserSettings userSettings, ResponseCallback retrofitCallback);

    /**
     * Vehicle settings are addressed per device and per VIN.
     */
    @PUT("/api/v1/settings/users/devices/{deviceId}/vehicles/{vin}")
    void updateVehicleSettings(@Path("deviceId") String deviceId, @Path("vin") String vin, @Body VehicleSettings vehicleSettings, ResponseCallback callback);
}
