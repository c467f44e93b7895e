/*
 * Declares the EV routing call as a Retrofit service that returns an RxJava Observable.
 */
package com.ixtatia.mm.android.location.evrangeassist;

import com.ixtatia.mbrangeassistkit.routing.model.request.RouteRequest;
import com.ixtatia.mbrangeassistkit.routing.model.response.RouteResponse;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

/**
 * IO operations related to EV Routing calls
 */

public interface EvRangeAssistRetrofitClient {

    /**
     * The request object is sent as the POST body; the electric=true query parameter is fixed in
     * the path.
     */
    @POST("/ors-gateway-composite/v1/get-route?electric=true")
    Observable<RouteResponse> getEvRoutes(@Body RouteRequest routeRequest);

}
