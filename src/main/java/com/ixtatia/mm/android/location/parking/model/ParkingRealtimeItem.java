/*
 * Wraps a RealtimeSpot as a BaseItem, with the constructor and spot getter generated by Lombok.
 */
package com.ixtatia.mm.android.location.parking.model;

import com.ixtatia.mbparkingkit.realtime.model.RealtimeSpot;
import com.ixtatia.mm.android.location.marker.BaseItem;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public class ParkingRealtimeItem implements BaseItem {

    @Getter
    private RealtimeSpot spot;

    /**
     * Delegates to the wrapped spot, which therefore must not be null.
     */
    public String getSpotId(){
        return this.spot.getSpotId();
    }
}
