package com.ixtatia.mm.android.location.parking;

import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Amap map's renderer, which does not run under Robolectric (its projection answers an empty
 * area): the screen shows the area around People's Square, where the user and the car are.
 */
@Implements(value = Projection.class, isInAndroidSdk = false)
public class ShadowAmapProjection {

    static final LatLngBounds SCREEN = new LatLngBounds(new LatLng(31.2250, 121.4650), new LatLng(31.2370, 121.4820));

    @Implementation
    public VisibleRegion getVisibleRegion() {
        LatLng sw = SCREEN.southwest;
        LatLng ne = SCREEN.northeast;
        return new VisibleRegion(sw, new LatLng(sw.latitude, ne.longitude), new LatLng(ne.latitude, sw.longitude), ne, SCREEN);
    }
}
