package com.ixtatia.mm.android.location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The device's map renderer, as far as the map screen reads it: Amap's renderer (native) does not
 * run here, and its projection answers an empty area. The screen shows the area the user looks
 * at (show), which the projection answers as the visible region, as the renderer does once the
 * map has moved there, and its middle as the camera's target (Camera), which also takes the
 * map's listener for taps on its lines (Camera.lineTaps). Needs com.amap.api.maps among the
 * instrumented packages.
 */
@Implements(Projection.class)
public class ShadowShownMapArea {

    private static LatLngBounds shown;

    /** The map now shows this area (the user has moved it there). */
    public static void show(double south, double west, double north, double east) {
        shown = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }

    @Implementation
    protected VisibleRegion getVisibleRegion() {
        if (shown == null) {
            show(0, 0, 0, 0);
        }
        LatLng southWest = shown.southwest;
        LatLng northEast = shown.northeast;
        return new VisibleRegion(southWest, new LatLng(southWest.latitude, northEast.longitude),
                new LatLng(northEast.latitude, southWest.longitude), northEast, shown);
    }

    @Resetter
    public static void reset() {
        shown = null;
    }

    @Implements(AMap.class)
    public static class Camera {
        /** The map's listener for taps on its lines, to which the renderer hands a tap on a line. */
        static AMap.OnPolylineClickListener lineTaps;

        @Implementation
        protected void setOnPolylineClickListener(AMap.OnPolylineClickListener listener) {
            lineTaps = listener;
        }

        @Implementation
        protected CameraPosition getCameraPosition() {
            LatLngBounds area = new ShadowShownMapArea().getVisibleRegion().latLngBounds;
            return CameraPosition.fromLatLngZoom(new LatLng((area.southwest.latitude + area.northeast.latitude) / 2,
                    (area.southwest.longitude + area.northeast.longitude) / 2), 15);
        }
    }
}
