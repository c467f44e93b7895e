/*
 * Collects items under the position given at construction, not under an average of their
 * positions. ClusterOverlay adds the items and attaches the marker through the package-private
 * methods, and other code reads the count, items and marker.
 */
package com.ixtatia.mm.android.location.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Items close to each other on screen, shown as one marker at the first item's position.
 */
public class Cluster {

    private final LatLng centerLatLng;
    private final List<ClusterItem> clusterItems = new ArrayList<>();
    /**
     * Null until the overlay has put this cluster's marker on the map.
     */
    private Marker marker;

    public Cluster(LatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    void addClusterItem(ClusterItem clusterItem) {
        clusterItems.add(clusterItem);
    }

    public int getClusterCount() {
        return clusterItems.size();
    }

    public LatLng getCenterLatLng() {
        return centerLatLng;
    }

    void setMarker(Marker marker) {
        this.marker = marker;
    }

    public Marker getMarker() {
        return marker;
    }

    /**
     * Returns the live list, so a change made by a caller also changes getClusterCount.
     */
    public List<ClusterItem> getClusterItems() {
        return clusterItems;
    }
}
