/*
 * Distance helpers over Google Maps coordinates: one estimates a radius in kilometres from a
 * bounding box, the other decides whether a route spans too wide an area.
 */
package com.ixtatia.mm.android.location.util;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.List;

public class MapUtils
{
    public static long estimateDistanceKm(LatLngBounds latLngBounds)
    {
        final double earthRadius = 6373; // km

        double dLat = Math.toRadians(latLngBounds.northeast.latitude - latLngBounds.southwest.latitude);
        double dLon = Math.toRadians(latLngBounds.northeast.longitude - latLngBounds.southwest.longitude);


        double lat1 = Math.toRadians(latLngBounds.southwest.latitude);
        double lat2 = Math.toRadians(latLngBounds.northeast.latitude);

        // Haversine formula over the box diagonal, from the southwest to the northeast corner; c
        // is the central angle in radians.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.sin(dLon / 2) * Math.sin(dLon / 2) * Math.cos(lat1) * Math.cos(lat2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // Half the diagonal, rounded, plus one, so the result is a radius of at least 1. Example:
        // a 10 km diagonal gives round(5) + 1 = 6, and a zero-size box gives 1.
        return Math.round(earthRadius * c / 2) + 1;
    }

    public static Boolean isLongRoute(LatLng source, LatLng destination)
    {
        // A threshold of 200 km, expressed in metres because SphericalUtil.computeLength returns
        // metres.
        final double MAX_BOUNDS_DIAMETER = 200000.0;
        // edge along the latitude of the source, up to the longitude of the destination;
        // both edges of the bound should be shorter than MAX_BOUNDS_DIAMETER
        ArrayList<LatLng> northSourceEastDestination = new ArrayList<>();
        northSourceEastDestination.add(new LatLng(source.latitude, destination.longitude));
        northSourceEastDestination.add(new LatLng(source.latitude, source.longitude));
        final Double diameterFromNorthSourceEastDestination =
                SphericalUtil.computeLength(northSourceEastDestination);

        // edge along the longitude of the source, up to the latitude of the destination
        List<LatLng> topSourceEast = new ArrayList<>();
        topSourceEast.add(new LatLng(source.latitude, source.longitude));
        topSourceEast.add(new LatLng(destination.latitude, source.longitude));
        final Double diameterFromTopSourceEastDestination = SphericalUtil.computeLength(topSourceEast);
        // Either leg reaching the limit makes the route long; a short north-south leg does not
        // offset a long east-west one.
        return diameterFromNorthSourceEastDestination >= MAX_BOUNDS_DIAMETER ||
                diameterFromTopSourceEastDestination >= MAX_BOUNDS_DIAMETER;
    }
}
