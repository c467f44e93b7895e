package com.ixtatia.mm.android.location.locationmap.presenter;

import com.ixtatia.mbparkingkit.onstreet.model.OnstreetData;
import com.ixtatia.mbparkingkit.realtime.model.RealtimeData;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/**
 * Events about markers and parking data flow in, while the last three methods let the implementer
 * supply camera bounds, VIN and location.
 */
public interface IPoiMarkerListener {

    void onMapIdle();

    void onOnstreetDataLoaded(List<OnstreetData> onstreetMarker);

    void onRealtimeDataLoaded(List<RealtimeData> markerData);

    void onRealtimeDataUpdated(List<RealtimeData> markerData);

    void onMarkersCleared();

    void onLocationRequested();

    void onMarkerTypeSelected(BaseMarker.Type markerType);

    void onMarkersLoaded(BaseMarker.Type type, List<BaseMarker> markers);

    /**
     * Receives the range on the map: the reachable area and the visible one.
     */
    void onRangeAreasChanged(List<LatLng> reachableArea, List<LatLng> visibleArea);

    void onMarkersHidden();

    void onMarkerSelected(String text, int distance);

    void onPoiRefreshed();

    /** A provider's message for the user, with its code (e.g. the degradation of realtime parking). */
    void showMessage(String message, int code);

    LatLngBounds getCameraBound();

    String getCurrentVin();

    LatLng getMyLocation();
}
