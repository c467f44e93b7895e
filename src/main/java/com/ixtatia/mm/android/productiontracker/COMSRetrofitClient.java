/*
 * Retrofit interface with one GET call that fetches a user's orders for a country and language,
 * filling each path segment from the matching argument.
 */
package com.ixtatia.mm.android.productiontracker;

import com.ixtatia.mm.android.productiontracker.model.ComsResponse;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

public interface COMSRetrofitClient {
  @GET("/v1.1/orders/user/{ciamId}/country/{countryCode}/language/{languageCode}")
  Observable<ComsResponse> getOrders(@Path("ciamId") String ciamId,
                                     @Path("countryCode") String countryCode,
                                      @Path("languageCode") String languageCode);
}
