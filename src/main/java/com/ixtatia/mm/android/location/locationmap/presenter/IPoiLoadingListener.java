package com.ixtatia.mm.android.location.locationmap.presenter;

import com.ixtatia.mm.android.location.marker.BaseMarker;

/**
 * Reports POI loading state per marker type, plus one type-independent cancellation callback.
 */
public interface IPoiLoadingListener {

    void onPoiLoadFailed(String title, String message, BaseMarker.Type type);

    void onPoiLoadingChanged(boolean loading, BaseMarker.Type type);

    void onLoadingCancelled();
}
