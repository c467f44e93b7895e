/*
 * Enumerates the vehicle types a step can carry, each bound to an Android drawable id for its
 * icon; several types share one drawable, and getIconResId simply returns the stored id.
 */
package com.ixtatia.mm.android.location.moovel.model;

import com.ixtatia.mm.android.R;

/**
 * map of valid moovel vehicle types
 */
public enum VehicleType {

    /**
     * Android never assigns 0 to a resource, so this is the one constant that callers can detect
     * as having no icon.
     */
    UNKNOWN(0),

    FUSSWEG(R.drawable.icon_footpath),

    BAHN(R.drawable.icon_rail), // Zug

    SCHIFF(R.drawable.icon_ferry),

    RBAHN(R.drawable.icon_rail), // Regionalbahn

    SBAHN(R.drawable.icon_tram),

    UBAHN(R.drawable.icon_tram),

    USTADTBAHN(R.drawable.icon_tram),

    TRAM(R.drawable.icon_tram),

    METROTRAM(R.drawable.icon_tram),

    STRASSENBAHN(R.drawable.icon_tram),

    STADTBAHN(R.drawable.icon_tram),

    FAEHRE(R.drawable.icon_ferry),

    SEILBAHN(R.drawable.icon_gondola),

    ZAHNRADBAHN(R.drawable.icon_tram),

    SCHWEBEBAHN(R.drawable.icon_tram),

    BUS(R.drawable.icon_bus),

    TAXI(R.drawable.icon_taxi),

    ANRUFSAMMELTAXI(R.drawable.icon_bus),

    AUTO(R.drawable.icon_car),

    FAHRRAD(R.drawable.icon_bike),

    OTHER(R.drawable.icon_other),

    ;

    // drawable resource of the icon, 0 if there is none
    private final int iconResId;

    VehicleType(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }
}
