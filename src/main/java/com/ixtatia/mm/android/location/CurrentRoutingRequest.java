package com.ixtatia.mm.android.location;

/**
 * The routing request picked last (in the address selection or from a push message), shared by
 * the screens that show the route; cleared on sign-out and when the route is closed.
 */
public class CurrentRoutingRequest {

    private RoutingRequest routingRequest;

    public RoutingRequest getRoutingRequest() {
        return routingRequest;
    }

    public void setRoutingRequest(RoutingRequest routingRequest) {
        this.routingRequest = routingRequest;
    }

    public void clear() {
        routingRequest = null;
    }
}
