/*
 * Keeps its own list of BaseMarker objects next to the items held by the library's ClusterManager,
 * and routes addItem and removeItem through addMarker and removeMarker so the list and the
 * superclass change together. It also keeps the renderer as a BaseClusterRenderer so camera
 * changes can pass the zoom level on to it.
 */
package com.ixtatia.mm.android.location.marker;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.ClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BaseClusterManager extends ClusterManager {

    /**
     * Package-visible mirror of the markers handed to the superclass.
     */
    List<BaseMarker> markers = new ArrayList<>();
    private BaseClusterRenderer<BaseMarker> renderer;

    protected BaseClusterManager() {
        super(null, null);
    }

    @Override
    public void setRenderer(ClusterRenderer renderer) {
        super.setRenderer(renderer);
        // The cast expects every renderer set here to be a BaseClusterRenderer, and any other type
        // throws ClassCastException.
        this.renderer = (BaseClusterRenderer<BaseMarker>) renderer;
    }

    public void addMarker(BaseMarker marker) {
        markers.add(marker);
        super.addItem(marker);
    }

    @Override
    public void addItem(ClusterItem item) {
        addMarker((BaseMarker) item);
    }

    @Override
    public void addItems(Collection items) {
        // Fills the list directly from the whole collection instead of calling addMarker for each
        // item.
        markers.addAll(items);
        super.addItems(items);
    }

    public void removeMarker(BaseMarker marker) {
        super.removeItem(marker);
        markers.remove(marker);
    }

    // The served android-maps-utils (0.5) re-clusters in onCameraIdle, which reads the camera
    // itself; the map's camera-change callback calls this with the position.
    public void onCameraChange(CameraPosition cameraPosition) {
        super.onCameraIdle();
        // The renderer stays null until setRenderer runs, so camera changes before then only
        // trigger the re-cluster.
        if (renderer != null) {
            renderer.setZoomLevel(cameraPosition.zoom);
        }
    }

    @Override
    public void removeItem(ClusterItem item) {
        removeMarker((BaseMarker) item);
    }
}
