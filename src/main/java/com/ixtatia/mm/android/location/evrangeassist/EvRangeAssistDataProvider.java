/*
 * Sends an EV route request over the network on an IO thread and reports the outcome to a listener
 * on the Android main thread. requestRoute builds the composite request, gets an Observable from
 * the repository, and keeps the resulting Subscription both in a field and in the inherited
 * helper. Each emitted response goes through handleRouteResponse, which either parses it into a
 * routing response or signals failure. Stream errors go to handleRouteError and are then logged.
 */
package com.ixtatia.mm.android.location.evrangeassist;

import com.ixtatia.mbrangeassistkit.IEVRangeAssistResponseListener;
import com.ixtatia.mbrangeassistkit.routing.RequestCreator;
import com.ixtatia.mbrangeassistkit.routing.ResponseParser;
import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingRequest;
import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingResponse;
import com.ixtatia.mbrangeassistkit.routing.model.response.RouteResponse;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.util.SubscriptionHelper;

import org.pmw.tinylog.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RxJava network operations to get EV Range Assist data
 */

public class EvRangeAssistDataProvider extends SubscriptionHelper {

    /**
     * The latest route request's subscription, replaced by each requestRoute call that passes its
     * null check.
     */
    private Subscription subscription;
    private EvRangeAssistRepository repository;

    public EvRangeAssistDataProvider(EvRangeAssistRepository repository) {
        this.repository = repository;
    }

    private static void handleRouteResponse(
        IEVRangeAssistResponseListener responseHandler,
        EVRangeAssistRoutingRequest request,
        RouteResponse routeResponse) {
        // Each response leads to exactly one listener callback: success only when the route list
        // is non-empty and the parser returns non-null.
        if (routeResponse != null
            && routeResponse.getRoutingResponse() != null
            && routeResponse.getRoutingResponse().getRoutes() != null) {
            // An empty route list is the only case reported with the flag true; a null response,
            // routing response or route list passes false.
            if (routeResponse.getRoutingResponse().getRoutes().isEmpty()) {
                //handle no response
                responseHandler.onRangeAssistRouteResponseFailed(request, true);
            } else {
                //good response from API
                ResponseParser parser = new ResponseParser();

                // Parsing draws on the request's vehicle VIN and destination as well as the raw
                // route response.
                EVRangeAssistRoutingResponse response =
                    parser.parseResponseEvRangeAssistRoutingResponse(
                        routeResponse,
                        request.getCurrentVehicleVIN(),
                        request.getDestination());
                if (response != null) {
                    responseHandler.onRangeAssistRouteResponse(request, response);
                } else {
                    responseHandler.onRangeAssistRouteResponseFailed(request, false);
                }
            }
        } else {
            responseHandler.onRangeAssistRouteResponseFailed(request, false);
        }
    }

    /**
     * The throwable is not inspected, so any stream error becomes a failure callback with the flag
     * false.
     */
    private static void handleRouteError(
            IEVRangeAssistResponseListener responseHandler,
            EVRangeAssistRoutingRequest request,
            Throwable responseThrowable) {
        responseHandler.onRangeAssistRouteResponseFailed(request, false);
    }

    /**
     * Request route calculation and perform routing
     *
     * @param responseHandler Callback {@link com.ixtatia.mbrangeassistkit.IEVRangeAssistResponseListener} type to handle calculated route response
     * @param request         Request that should be performed for calculation of route. See {@link com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingRequest}
     */

    public void requestRoute(IEVRangeAssistResponseListener responseHandler, final EVRangeAssistRoutingRequest request) {
        // This runs before the null check, so even a call with a null request or listener releases
        // the previous subscription.
        removeSubscription(subscription);
        if (request != null && responseHandler != null) {
            // Work is subscribed on the IO scheduler and results are observed on the main thread.
            // After doOnError notifies the listener, the same error reaches Logger::error.
            subscription = repository.requestRoutes(
                    new RequestCreator().provideCompositeRequest(request, OscarApplication.getInstance()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnError(throwable -> handleRouteError(responseHandler, request, throwable))
                    .subscribe(routeResponse -> handleRouteResponse(responseHandler, request, routeResponse),
                            Logger::error);
            addSubscription(subscription);
        }
    }

    @Override
    public void clearSubscriptions() {
        // The tracked field is released explicitly before the helper's own cleanup runs.
        removeSubscription(subscription);
        super.clearSubscriptions();
    }
}
