/*
 * Orders Address objects by straight-line distance from an origin fixed at construction, nearest
 * first. Each comparison turns both addresses into LatLng and measures from the origin with
 * Location.distanceBetween, in meters.
 */
package com.ixtatia.mm.android.maps;

import android.location.Address;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.Comparator;

public class DistanceComparator implements Serializable, Comparator {

    private final LatLng origin;

    public DistanceComparator(final Location origin) {
        // The origin is copied once, so later changes to the passed Location do not affect
        // ordering.
        this.origin = new LatLng(origin.getLatitude(), origin.getLongitude());
    }

    public double distanceMeters(LatLng first, LatLng second) {
        // distanceBetween writes the distance into results[0] and bearings only into later slots,
        // so one slot suffices.
        final float[] results = new float[1];
       Location.distanceBetween(first.latitude, first.longitude, second.latitude, second.longitude, results);
       return results[0];
    }

    public int compareByDistance(Address first, Address second) {
        // Android's Address.getLatitude throws IllegalStateException when no latitude was set, so
        // every address needs coordinates.
        final LatLng firstCoord = new LatLng(first.getLatitude(), first.getLongitude());
        final LatLng secondCoord = new LatLng(second.getLatitude(), second.getLongitude());
        final double firstDistance = distanceMeters(origin, firstCoord);
        final double secondDistance = distanceMeters(origin, secondCoord);
        // Double.compare keeps fractions, so 1200.7 m versus 1200.2 m orders the nearer one first.
        return Double.compare(firstDistance, secondDistance);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByDistance((Address) lhs, (Address) rhs);
    }

}
