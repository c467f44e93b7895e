/*
 * Declares the trips endpoint as a Retrofit interface returning an Observable; each argument is
 * sent as a query parameter under the key in its annotation.
 */
package com.ixtatia.mm.android.location.moovel;

import com.ixtatia.mm.android.location.moovel.model.Mode;
import com.ixtatia.mm.android.location.moovel.model.MoovelResponse;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface MoovelRetrofitClient {

    /**
     * Relative path, resolved against the base URL of the Retrofit client the factory builds.
     */
    @GET("/v1/trips")
    Observable<MoovelResponse> getMoovelTrips(@Query("apikey") String apiKey,
                                              @Query("origin") String origin,
                                              @Query("destination") String destination,
                                              @Query("departureTime") String departureTime,
                                              @Query("arrivalTime") String arrivalTime,
                                              @Query("mode") Mode mode);

}
