/*
 * Declares Retrofit calls for device registration: a PUT sends RegistrationInformation as the body
 * for a device id and returns BffSettings, while the DELETEs remove that registration or the
 * current user and emit Void.
 */
package com.ixtatia.mm.android.settings

import com.ixtatia.mm.android.settings.json.BffSettings
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.PUT
import retrofit.http.Path
import rx.Observable

interface BffRetrofitClient {
    @PUT("/api/v2/registrations/{deviceId}")
    fun updateDevice(@Body registrationInformation: RegistrationInformation, @Path("deviceId") deviceId: String): Observable<BffSettings>

    @DELETE("/api/v2/registrations/{deviceId}")
    fun deleteDevice(@Path("deviceId") deviceId: String): Observable<Void>

    @DELETE("/api/v2/users/me")
    fun deleteMe(): Observable<Void>
}
