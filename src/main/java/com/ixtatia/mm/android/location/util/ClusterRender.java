package com.ixtatia.mm.android.location.util;

import android.graphics.drawable.Drawable;

import com.ixtatia.mm.android.location.marker.BaseMarker;

import java.util.List;

/**
 * Draws the marker of a cluster of the given size, type and items (a one-item cluster shows the
 * item's own pin).
 */
public interface ClusterRender {
    Drawable getClusterIcon(int number, BaseMarker.Type clusterType, List<ClusterItem> clusterItemList);
}
