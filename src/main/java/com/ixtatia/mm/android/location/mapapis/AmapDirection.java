package com.ixtatia.mm.android.location.mapapis;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;

/**
 * A driving route found by the Amap directions service: its points from start to end, its
 * length in metres and its duration in seconds.
 */
public class AmapDirection {

    private final List<LatLng> routePoints;
    private final int distanceMeters;
    private final int durationSeconds;

    public AmapDirection(List<LatLng> routePoints, int distanceMeters, int durationSeconds) {
        this.routePoints = routePoints == null ? Collections.emptyList() : routePoints;
        this.distanceMeters = distanceMeters;
        this.durationSeconds = durationSeconds;
    }

    public List<LatLng> getRoutePoints() {
        return routePoints;
    }

    public int getDistanceMeters() {
        return distanceMeters;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    @Override
    public String toString() {
        return "AmapDirection{points=" + routePoints.size() + ", distance=" + distanceMeters
                + ", duration=" + durationSeconds + '}';
    }
}
