package com.ixtatia.mm.android.location.util;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Helpers for the Amap map of the China build.
 */
public final class ChinaMapUtils {

    private ChinaMapUtils() {
    }

    /** The point the camera looks at; null without a map or camera position. */
    public static LatLng getCameraTarget(AMap map) {
        if (map == null) {
            return null;
        }
        CameraPosition position = map.getCameraPosition();
        return position == null ? null : position.target;
    }
}
