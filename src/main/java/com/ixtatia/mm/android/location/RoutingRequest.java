package com.ixtatia.mm.android.location;

import com.google.android.gms.maps.model.LatLng;

/**
 * A route asked for from the user's current location to a destination; the label names the
 * destination in the route banner (Home and Work are shown with their own banner texts).
 */
public class RoutingRequest {

    private LatLng currentLocation;
    private final SendToCarLocation destination;
    private final String destinationLabel;

    public RoutingRequest(LatLng currentLocation, SendToCarLocation destination, String destinationLabel) {
        this.currentLocation = currentLocation;
        this.destination = destination;
        this.destinationLabel = destinationLabel;
    }

    public LatLng getCurrentLocation() {
        return currentLocation;
    }

    /** Fills in the start of a request made before the user's location was known. */
    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    public SendToCarLocation getDestination() {
        return destination;
    }

    public String getDestinationLabel() {
        return destinationLabel;
    }
}
