/*
 * Receives POI type changes per BaseMarker.Type: a selection, and enabling or disabling, each
 * carrying a boolean flag.
 */
package com.ixtatia.mm.android.location.locationmap.presenter;

import com.ixtatia.mm.android.location.marker.BaseMarker;

public interface IPoiServiceListener {

    void onPoiTypeSelected(BaseMarker.Type type);

    void onPoiTypeEnabled(BaseMarker.Type type, boolean invokeSelected);

    void onPoiTypeDisabled(BaseMarker.Type type, boolean invokeSelected);
}
