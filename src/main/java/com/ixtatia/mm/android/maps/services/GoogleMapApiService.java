/*
 * Computes distances for MapApiService with the Maps Android utility library's spherical geometry,
 * returning meters between the two points.
 */
package com.ixtatia.mm.android.maps.services;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

public class GoogleMapApiService extends MapApiService {
    @Override
    public double computeDistance(double lat1, double lon1, double lat2, double lon2) {
        return SphericalUtil.computeDistanceBetween(new LatLng(lat1, lon1), new LatLng(lat2, lon2));
    }
}
