package com.ixtatia.companion.bluetooth.models;

/**
 * Fixed texts written into each GPXD waypoint sent to the head unit.
 */
public final class GpxDefaults {

    /** The gpx:cmt of a destination sent from the phone. */
    public static final String comment = "Sent from phone";

    private GpxDefaults() {
    }
}
