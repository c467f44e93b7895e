/*
 * Pairs one on-street spot with the polyline options used to draw it, a main line plus a separate
 * stroke line, for both Google Maps and AMap.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.google.android.gms.maps.model.PolylineOptions

/**
 * Any of the four option sets may be null, and the data class equality compares all five fields,
 * the option objects included.
 */
data class OnstreetData(val onstreetSpot:OnstreetSpot,
                        val gmapPolylineOptions: PolylineOptions?,
                        val gmapPolylineOptionsStroke:PolylineOptions?,
                        val amapPolylineOptions: com.amap.api.maps.model.PolylineOptions?,
                        val amapPolylineOptionsStroke:com.amap.api.maps.model.PolylineOptions?) {

    //constructor for google maps polylines only, amap polylines are left null
    constructor(onstreetSpot:OnstreetSpot, gmapPolylineOptions: PolylineOptions?, gmapPolylineOptionsStroke:PolylineOptions?) : this(onstreetSpot, gmapPolylineOptions, gmapPolylineOptionsStroke, null, null)
}
