package com.ixtatia.mm.android.location.util;

import com.amap.api.maps.model.LatLng;

/**
 * A point that the cluster overlay groups with its neighbours.
 */
public interface ClusterItem {
    LatLng getPosition();
}
