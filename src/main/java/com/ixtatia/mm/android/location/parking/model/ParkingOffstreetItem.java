/*
 * Wraps an OffstreetSpot as a BaseItem for the marker code; getSpotId delegates to the wrapped
 * spot, so the constructor needs a non-null spot.
 */
package com.ixtatia.mm.android.location.parking.model;

import com.ixtatia.mbparkingkit.offstreet.model.OffstreetSpot;
import com.ixtatia.mm.android.location.marker.BaseItem;

public class ParkingOffstreetItem implements BaseItem {
    private OffstreetSpot spot;

    public ParkingOffstreetItem(OffstreetSpot spot) {
        this.spot = spot;
    }

    public String getSpotId(){
        return this.spot.getSpotId();
    }

    public OffstreetSpot getSpot() {
        return spot;
    }
}
