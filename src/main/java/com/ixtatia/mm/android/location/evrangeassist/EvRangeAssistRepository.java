/*
 * Wraps the Retrofit EV routing client behind an executor and turns a RouteRequest into an
 * Observable of RouteResponse.
 */
package com.ixtatia.mm.android.location.evrangeassist;

import android.support.annotation.NonNull;

import com.ixtatia.mbrangeassistkit.routing.model.request.RouteRequest;
import com.ixtatia.mbrangeassistkit.routing.model.response.RouteResponse;
import com.ixtatia.mm.android.util.DynamicRetrofitClientExecutor;

import rx.Observable;

/**
 * Repository to handle EV Routing calculation
 */

public class EvRangeAssistRepository {

    /**
     * Supplies the client for each call, so the repository holds no client of its own.
     */
    private DynamicRetrofitClientExecutor<EvRangeAssistRetrofitClient> clientExecutor;

    public EvRangeAssistRepository(DynamicRetrofitClientExecutor<EvRangeAssistRetrofitClient> clientExecutor) {
        this.clientExecutor = clientExecutor;
    }

    /**
     * Issues the POST for one request on whichever client the executor passes in.
     */
    private static Observable fetchEvRoutes(RouteRequest routeRequest, EvRangeAssistRetrofitClient client) {
        return client.getEvRoutes(routeRequest);
    }

    //call @EvRangeAssistRetrofitClient to perform routing on concrete @RouteRequest
    @NonNull
    public Observable<RouteResponse> requestRoutes(final RouteRequest routeRequest) {
        // The request is captured in the lambda, so the executor decides which client instance
        // performs it.
        return clientExecutor.execute((client) -> fetchEvRoutes(routeRequest, client));
    }

}
