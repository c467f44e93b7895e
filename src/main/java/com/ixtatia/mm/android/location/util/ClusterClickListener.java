package com.ixtatia.mm.android.location.util;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * Told when a cluster marker was clicked, with the items the cluster holds.
 */
public interface ClusterClickListener {
    void onClusterClicked(Marker marker, List<ClusterItem> clusterItems);
}
