/*
 * Declares the Retrofit endpoint for venue details, which Retrofit turns into a GET whose JSON
 * body is mapped to FoursquareResponse.
 */
package com.ixtatia.mm.android.foursquare;

import com.ixtatia.mm.android.foursquare.json.FoursquareResponse;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface FoursquareRetrofitClient {

    /**
     * locationId fills the path segment, so "abc" gives /v2/venues/abc; the other three become
     * query parameters.
     */
    @GET("/v2/venues/{locationId}")
    Observable<FoursquareResponse> getVenue(@Path("locationId") String locationId,
                                              @Query("client_id") String clientId,
                                              @Query("client_secret") String clientSecret,
                                              @Query("v") String version);
}
