/*
 * Holds a routing result: the route as a list of points, the charging stations along it and the
 * overview details, set and read through plain accessors.
 */
package com.ixtatia.mbrangeassistkit.routing.model;

import com.ixtatia.mbrangeassistkit.routeoverview.model.RouteOverviewDetails;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class EVRangeAssistRoutingResponse {

    private List<ChargeStationData> chargingStations;
    private RouteOverviewDetails routeOverviewDetails;
    private List<LatLng> route;

    /**
     * Empties the two lists in place, so every other holder of those same list objects sees them
     * empty. It throws NullPointerException if route or chargingStations was never set.
     */
    public void clear(){
        route.clear();
        chargingStations.clear();
        routeOverviewDetails = null;
    }

    public List<ChargeStationData> getChargingStations() {
        return chargingStations;
    }

    public List<LatLng> getRoute() {
        return route;
    }

    public RouteOverviewDetails getRouteOverviewDetails() {
        return routeOverviewDetails;
    }

    public void setChargingStations(List<ChargeStationData> chargingStations) {
        this.chargingStations = chargingStations;
    }

    public void setRoute(List<LatLng> route) {
        this.route = route;
    }

    public void setRouteOverviewDetails(RouteOverviewDetails routeOverviewDetails) {
        this.routeOverviewDetails = routeOverviewDetails;
    }
}
