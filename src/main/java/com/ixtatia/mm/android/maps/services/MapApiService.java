/*
 * Base for map services: a shared range check on coordinates, with the distance calculation left
 * to each subclass.
 */
package com.ixtatia.mm.android.maps.services;

public abstract class MapApiService {
    /**
     * Bounds are inclusive, so 90 and -180 pass while 90.0001 fails.
     */
    public boolean isValidCoordinate(double lat, double lon) {
        return lat >= -90 &&
                lat <= 90 &&
                lon >= -180 &&
                lon <= 180;
    }

    public abstract double computeDistance(double lat1, double lon1, double lat2, double lon2);
}
