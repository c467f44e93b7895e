/*
 * Builds MarkerOptions for single markers and for clusters. A single marker takes its own icon, a
 * cluster takes a bitmap drawn by the subclass for its item count, and both are placed at z-index
 * 1. Items are grouped only while the zoom last pushed in through setZoomLevel is below 18 and the
 * group holds more than one item.
 */
package com.ixtatia.mm.android.location.marker;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public abstract class BaseClusterRenderer<T extends BaseMarker> extends DefaultClusterRenderer {

    /**
     * Starts at 0 until setZoomLevel is first called, so clusters render before any camera change
     * arrives.
     */
    float zoomLevel;
    protected Context context;

    /**
     * Subclasses draw the cluster bitmap for the given number of items in the cluster.
     */
    public abstract Bitmap createClusterIcon(int markersCount);

    protected BaseClusterRenderer() {
        super(null, null, null);
    }

    public void setZoomLevel(float zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    protected void configureMarkerOptions(BaseMarker marker, MarkerOptions markerOptions) {
        if (marker == null) {
            return;
        }
        BitmapDescriptor icon = marker.getIcon();
        // When the marker has no icon, the options keep whatever icon they already carry.
        if (icon != null) {
            markerOptions.icon(icon);
        }
        markerOptions.zIndex(1);
    }

    @Override
    protected void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
        configureMarkerOptions((BaseMarker) item, markerOptions);
    }

    @Override
    protected void onBeforeClusterRendered(Cluster cluster, MarkerOptions markerOptions) {
        // The superclass runs first, so the icon set on the next lines replaces any icon it
        // assigned.
        super.onBeforeClusterRendered(cluster, markerOptions);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(createClusterIcon(cluster.getSize()));
        markerOptions.icon(icon);
        markerOptions.zIndex(1);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster cluster) {
        // For example, at zoom 17.5 a 3-item cluster is drawn as one cluster marker, while at zoom
        // 18 or at size 1 each item is drawn on its own.
        return zoomLevel < 18 && cluster.getSize() > 1;
    }

}
