package com.ixtatia.mm.android.location.marker;

import com.ixtatia.mbparkingkit.onstreet.model.OnstreetData;
import com.ixtatia.mbparkingkit.realtime.model.RealtimeData;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/**
 * Callbacks carry a BaseMarker.Type so one listener can serve several providers. The last three
 * methods are queried by providers for viewport and VIN rather than notified.
 */
public interface IDataProviderListener {
    void onMarkersLoaded(BaseMarker.Type type, List<BaseMarker> markers);
    void onError(String message, int code);
    void onMarkersLoadFailed(String title, String message, BaseMarker.Type type);
    void onAreaUpdated(List<LatLng> innerArea, List<LatLng> outerArea, BaseMarker.Type type);
    void onOnstreetDataLoaded(List<OnstreetData> data);
    void onDataLoadingStarted(BaseMarker.Type type);
    void onRealtimeDataLoaded(List<RealtimeData> data);
    void onDataLoadingFinished(BaseMarker.Type type);
    void onRealtimeDataUpdated(List<RealtimeData> data);
    void onDataCleared(BaseMarker.Type type);
    void onSubscriptionsCleared();

    LatLngBounds getVisibleBounds();

    LatLng getCenterPosition();

    String getCurrentVin();
}
