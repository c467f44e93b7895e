/*
 * Wraps an OnstreetSpot as a BaseItem; Lombok generates the one-argument constructor and the spot
 * getter.
 */
package com.ixtatia.mm.android.location.parking.model;

import com.ixtatia.mbparkingkit.onstreet.model.OnstreetSpot;
import com.ixtatia.mm.android.location.marker.BaseItem;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public class ParkingOnstreetItem implements BaseItem {

    @Getter
    private OnstreetSpot spot;

}
