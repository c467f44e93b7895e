/*
 * Requests range-on-map data for the listener's current VIN through the repository and observes
 * the reply on the Android main thread. The two polygons with the lowest factors go to the
 * listener as inner and outer areas, and failures go to onMarkersLoadFailed with key strings built
 * in showError. A listener must be present, because clearSubscriptions uses it without checking.
 */
package com.ixtatia.mm.android.location.rangeonmap;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.location.marker.BaseDataProvider;
import com.ixtatia.mm.android.location.marker.BaseItem;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.marker.IDataProviderListener;
import com.ixtatia.mm.android.location.rangeonmap.model.RangeOnMapPolygon;
import com.ixtatia.mm.android.location.rangeonmap.model.RangeOnMapResponse;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;

import org.pmw.tinylog.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads range-on-map polygons for the listener's VIN and reports the area, or an error, as
 * RANGE_ON_MAP.
 */
public class RangeOnMapDataProvider extends BaseDataProvider<BaseItem> {

    private RangeOnMapRepository repository;
    /**
     * The most recent request, kept so that the next fetch or clear can remove it before another
     * starts.
     */
    private Subscription subscription;

    public RangeOnMapDataProvider(@NonNull final RangeOnMapRepository repository,
                                  @NonNull final NetworkFailureToastHandler networkFailureToastHandler,
                                  @Nullable final IDataProviderListener listener) {
        super(networkFailureToastHandler, listener);
        this.repository = repository;
    }

    @Override
    public void fetchData() {
        // With no listener or VIN there is nothing to request and nobody to report to.
        if (listener == null || listener.getCurrentVin() == null) {
            return;
        }
        // Drops the previous request before a new one starts, and also tells the listener through
        // onSubscriptionsCleared.
        clearSubscriptions();
        // Loading is reported as finished before the request is made, not when the reply arrives.
        listener.onDataLoadingFinished(BaseMarker.Type.RANGE_ON_MAP);
        // A stream error first runs handleError, which shows the connection error, and is then
        // logged by the subscribe error callback.
        subscription = repository.fetchRangeOnMap(listener.getCurrentVin())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::handleError)
                .subscribe(this::handleResponse, Logger::error);
        addSubscription(subscription);
    }

    /**
     * Has no periodic refresh, so the area changes only when fetchData is called again.
     */
    @Override
    public void scheduleRefresh() {
    }

    @Override
    public void clearSubscriptions() {
        // Dereferences the listener directly; on the fetchData path its earlier null check
        // guarantees one exists.
        listener.onSubscriptionsCleared();
        // On the first fetch the subscription field is still null here.
        removeSubscription(subscription);
        super.clearSubscriptions();
    }


    private void handleResponse(final RangeOnMapResponse response) {
        // A null reply and any non-null errorCode both count as server errors; for a null reply
        // errorCode is null, so showError falls back to the general keys.
        final Integer errorCode = null == response ? null : response.getErrorCode();
        if (response == null || errorCode != null) {
            showError(errorCode, false);
            return;
        }
        final List<RangeOnMapPolygon> polygonList = response.getPolygons();
        // An empty list returns silently, with neither an area nor an error sent; when errorCode
        // is absent, the reply must carry a polygons list.
        if (polygonList.isEmpty())
            return;
        // Sorts the reply's own list in place, ascending by factor: factors 3, 1, 2 become 1, 2,
        // 3, so the factor-1 polygon is inner, factor 2 is outer, and factor 3 is not drawn.
        Collections.sort(polygonList);
        final List<LatLng> innerPolygons = polygonList.get(0).getShapePointsLntLngArrayList();
        // With only one polygon, the same point list serves as both inner and outer area.
        final List<LatLng> outerPolygons = polygonList.size() >= 2 ? polygonList.get(1).getShapePointsLntLngArrayList() : innerPolygons;
        this.listener.onAreaUpdated(innerPolygons, outerPolygons, BaseMarker.Type.RANGE_ON_MAP);
    }

    /**
     * Every stream failure is shown as a connection error; the throwable itself is not examined.
     */
    private void handleError(Throwable t) {
        showError(null, true);
    }

    private void showError(final Integer errorCode, final boolean isConnectionError) {
        String errorTitle = "ROM_Error_General_Title";
        String errorMessage = "ROM_Error_General_Message";
        // A connection error uses one key for both title and message; otherwise errorCode 42
        // yields ROM_Error_Title_42 and ROM_Error_Message_42, and a null code keeps the general
        // keys.
        if (isConnectionError) {
            errorTitle = "ROM_Error_Connection_Message";
            errorMessage = "ROM_Error_Connection_Message";
        } else if (null != errorCode) {
            errorTitle = "ROM_Error_Title_" + errorCode;
            errorMessage = "ROM_Error_Message_" + errorCode;
        }
        this.listener.onMarkersLoadFailed(errorTitle, errorMessage, BaseMarker.Type.RANGE_ON_MAP);
    }
}
