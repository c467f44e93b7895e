package com.ixtatia.companion.bluetooth.framework;

import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.models.EventUpdateVehicleData;

/**
 * The last values the head unit sent about the trip, kept so they can be passed on when the
 * socket closes. readerActive tells whether a reader thread is running.
 */
public final class DestinationHolder {

    public static volatile boolean readerActive = false;
    public static EventUpdateVehicleData vehicleData;
    public static LatLng destinationPosition;
    public static String destinationInfo;
    public static LatLng lastDestination;

    private DestinationHolder() {
    }

    /** Forgets the trip values; readerActive is left to the reader. */
    public static void reset() {
        vehicleData = null;
        destinationPosition = null;
        destinationInfo = null;
        lastDestination = null;
    }
}
