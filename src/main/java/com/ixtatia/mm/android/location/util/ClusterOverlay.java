/*
 * Owns a copy of the items and a list of clusters. Each build clears the old markers and groups
 * the items that are on screen. Each item joins the first existing cluster whose anchor lies
 * within the metre distance of clusterSize pixels at the current zoom, or else starts a new
 * cluster. The overlay then adds one marker per cluster. The overlay registers itself with the map
 * as its camera listener and runs the build at construction and whenever the camera stops. Icons
 * come from the ClusterRender, or the default marker when none is set, so set the renderer after
 * construction to have refreshIcons redraw the first markers.
 */
package com.ixtatia.mm.android.location.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ixtatia.mm.android.location.marker.BaseMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the items of one type on an Amap map into clusters: items closer on screen than the
 * cluster size (in pixels) share one marker. Clusters are built again when the camera stops
 * moving, since the distance in metres that a pixel covers changes with the zoom.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener {

    private final AMap map;
    private final List<ClusterItem> clusterItems;
    private final int clusterSize;
    private final Context context;
    private final BaseMarker.Type type;
    private final List<Cluster> clusters = new ArrayList<>();
    private ClusterRender clusterRender;
    private ClusterClickListener clusterClickListener;

    public ClusterOverlay(AMap map, List<ClusterItem> clusterItems, int clusterSize, Context context,
                          BaseMarker.Type type) {
        this.map = map;
        // Copied, so later changes to the caller's list never reach the overlay. A null list
        // yields an overlay with no clusters.
        this.clusterItems = clusterItems == null ? new ArrayList<>() : new ArrayList<>(clusterItems);
        this.clusterSize = clusterSize;
        this.context = context;
        this.type = type;
        if (map != null) {
            // Makes onCameraChangeFinish run after each camera move, which is what keeps cluster
            // sizes matched to the zoom.
            map.setOnCameraChangeListener(this);
        }
        // Runs before any renderer can be set, so these first markers use the default icon.
        assignClusters();
    }

    public void setClusterRenderer(ClusterRender render) {
        clusterRender = render;
        refreshIcons();
    }

    public void setClusterClickListener(ClusterClickListener listener) {
        clusterClickListener = listener;
    }

    public ClusterClickListener getClusterClickListener() {
        return clusterClickListener;
    }

    public List<Cluster> getClusters() {
        return clusters;
    }

    public void setItemSelected(boolean selected, RegionItem item) {
        // Only flags the item. The marker keeps its old look until updateClusterIcon is called for
        // the cluster holding the item.
        item.setSelected(selected);
    }

    /** Redraws the cluster's marker (after its items' selection changed). */
    public void updateClusterIcon(Cluster cluster, boolean selected) {
        if (cluster != null && cluster.getMarker() != null) {
            // The renderer reads the cluster's items, so their selection must be set before this
            // call. The boolean argument does not affect the icon.
            cluster.getMarker().setIcon(icon(cluster));
        }
    }

    /** Takes all cluster markers off the map. */
    public void clearClusters() {
        for (Cluster cluster : clusters) {
            if (cluster.getMarker() != null) {
                cluster.getMarker().remove();
            }
        }
        // Emptying the list is required so that clusterNear in the next build cannot match
        // clusters from the previous one.
        clusters.clear();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        assignClusters();
    }

    /** Metres that clusterSize pixels cover at the map's zoom; 0 without a map. */
    private double clusterDistance() {
        // Example: at 2.5 m per pixel and a clusterSize of 100, items closer than 250 m share a
        // cluster. With 0, no distance is below it, so each item forms its own cluster.
        return map == null ? 0 : map.getScalePerPixel() * clusterSize;
    }

    private void assignClusters() {
        clearClusters();
        double distance = clusterDistance();
        // Without a map or projection, visible stays null and every item with a position is
        // grouped.
        LatLngBounds visible = map == null || map.getProjection() == null ? null
                : map.getProjection().getVisibleRegion().latLngBounds;
        for (ClusterItem item : clusterItems) {
            LatLng position = item.getPosition();
            if (position == null || (visible != null && !visible.contains(position))) {
                continue;
            }
            // Greedy grouping in item order, measured to each cluster's first item. Example with a
            // 250 m distance and items A, B, C on a line at 0, 200 and 400 m: B joins A's cluster,
            // and C starts its own cluster although it is only 200 m from B. Reordering the items
            // can change the clusters.
            Cluster cluster = clusterNear(position, distance);
            if (cluster == null) {
                cluster = new Cluster(position);
                clusters.add(cluster);
            }
            cluster.addClusterItem(item);
        }
        for (Cluster cluster : clusters) {
            addMarker(cluster);
        }
    }

    private Cluster clusterNear(LatLng position, double distance) {
        for (Cluster cluster : clusters) {
            if (AMapUtils.calculateLineDistance(position, cluster.getCenterLatLng()) < distance) {
                return cluster;
            }
        }
        return null;
    }

    private void addMarker(Cluster cluster) {
        // Without a map, clusters are still built but get no markers, and getMarker stays null.
        if (map == null) {
            return;
        }
        MarkerOptions options = new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(cluster.getCenterLatLng())
                .icon(icon(cluster));
        Marker marker = map.addMarker(options);
        if (marker != null) {
            // Stores the cluster on the marker, so a marker click handler can get the cluster back
            // from the marker.
            marker.setObject(cluster);
            cluster.setMarker(marker);
        }
    }

    private void refreshIcons() {
        for (Cluster cluster : clusters) {
            updateClusterIcon(cluster, false);
        }
    }

    private BitmapDescriptor icon(Cluster cluster) {
        Drawable drawable = clusterRender == null ? null
                : clusterRender.getClusterIcon(cluster.getClusterCount(), type, cluster.getClusterItems());
        // No renderer, or a renderer returning null, gives the map's default marker.
        if (drawable == null) {
            return BitmapDescriptorFactory.defaultMarker();
        }
        // Drawables without an intrinsic size report -1, and createBitmap fails for sizes below 1,
        // so the size is raised to at least one pixel.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
