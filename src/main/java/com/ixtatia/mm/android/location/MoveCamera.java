package com.ixtatia.mm.android.location;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ixtatia.mm.android.location.util.SensorEventHelper;
import com.ixtatia.mm.android.util.DPtoPXConverter;

import java.util.List;

/**
 * Moves the Amap camera: to one point at a zoom, to fit several points (with a margin), or back to
 * the last target after the map changed. The target is forgotten when the user moves the map.
 */
public class MoveCamera {

    /** Margin around points fitted into the view, in dp. */
    static final float FIT_PADDING_DP = 48f;
    static final float SINGLE_POINT_ZOOM = 15f;

    private final DPtoPXConverter dpToPxConverter;
    private AMap map;
    private LatLng target;
    private float targetZoom = SINGLE_POINT_ZOOM;
    private Marker myLocationMarker;

    public MoveCamera(DPtoPXConverter dpToPxConverter) {
        this.dpToPxConverter = dpToPxConverter;
    }

    public void initialize(AMap map) {
        this.map = map;
        updateCamera(map);
    }

    public void setTarget(LatLng target) {
        this.target = target;
    }

    public LatLng getTarget() {
        return target;
    }

    /** Centres the initialized map on the point, keeping it as the target. */
    public void moveTo(LatLng latLng) {
        target = latLng;
        if (map != null && latLng != null) {
            map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    /**
     * Centres the map on the point at the zoom. With showMarker the point is the user's and gets a
     * marker that the sensor helper turns with the phone.
     */
    public void moveToLocation(AMap map, LatLng latLng, int zoom, Context context, boolean showMarker,
                               SensorEventHelper sensorEventHelper) {
        if (map == null || latLng == null) {
            return;
        }
        this.map = map;
        target = latLng;
        targetZoom = zoom;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        if (showMarker) {
            if (myLocationMarker == null) {
                myLocationMarker = map.addMarker(new MarkerOptions()
                        .position(latLng)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
            } else {
                myLocationMarker.setPosition(latLng);
            }
            if (sensorEventHelper != null) {
                sensorEventHelper.setMarker(myLocationMarker);
            }
        }
    }

    public void showPoints(AMap map, List<LatLng> points) {
        showPoints(map, points, null);
    }

    /**
     * Fits all points into the view; one point is centred at the single-point zoom; none leaves
     * the camera where it is.
     */
    public void showPoints(AMap map, List<LatLng> points, AMap.CancelableCallback callback) {
        if (map == null || points == null || points.isEmpty()) {
            return;
        }
        this.map = map;
        if (points.size() == 1) {
            target = points.get(0);
            targetZoom = SINGLE_POINT_ZOOM;
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, SINGLE_POINT_ZOOM), callback);
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        LatLngBounds bounds = builder.build();
        target = null;
        int padding = dpToPxConverter == null ? 0 : dpToPxConverter.dpToPx(FIT_PADDING_DP);
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding), callback);
    }

    /** Brings the camera back to the target, if one is set. */
    public void updateCamera(AMap map) {
        if (map != null) {
            this.map = map;
        }
        if (this.map != null && target != null) {
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, targetZoom));
        }
    }
}
