/*
 * Fetches taxi positions for the map's visible area and hands them to the listener as markers.
 * fetchData reads the viewport from the listener and skips unchanged or overly long viewports.
 * Otherwise it cancels the previous request and subscribes to the repository with retry.
 * handleResponse turns active taxis inside the viewport into markers. The latest request is kept
 * in subscription and also registered with the base class, so either removal path reaches it.
 */
package com.ixtatia.mm.android.location.mytaxi;

import com.ixtatia.mm.android.location.marker.BaseDataProvider;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.marker.IDataProviderListener;
import com.ixtatia.mm.android.location.mytaxi.model.MyTaxiItem;
import com.ixtatia.mm.android.location.mytaxi.model.MyTaxiResponse;
import com.ixtatia.mm.android.location.util.MapUtils;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.RetryWithDelay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import org.pmw.tinylog.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MyTaxiDataProvider extends BaseDataProvider<MyTaxiItem> {

    private MyTaxiRepository repository;

    /**
     * The latest taxi request, replaced on each fetch that reaches the repository.
     */
    private Subscription subscription;

    public MyTaxiDataProvider(MyTaxiRepository repository, NetworkFailureToastHandler handler, IDataProviderListener listener) {
        super(handler, listener);
        this.repository = repository;
    }

    private List<BaseMarker> buildMarkers(List<MyTaxiItem> myTaxis, LatLng mapNorthEast, LatLng mapSouthWest) {

        List<BaseMarker> markers = new ArrayList<>();

        if (myTaxis != null) {
            for (MyTaxiItem myTaxi : myTaxis) {
                // Only active taxis inside the bounds captured when the request started become
                // markers, so each response is matched against its own viewport.
                if (myTaxi.isActiveTaxi() && isInBounds(myTaxi, mapNorthEast, mapSouthWest)) {
                    MyTaxiMarker marker = new MyTaxiMarker(myTaxi);
                    markers.add(marker);
                }
            }
        }

        return markers;

    }

    private void handleResponse(LatLng mapNorthEast, LatLng mapSouthWest, MyTaxiResponse response) {

        if (listener != null && response.getMyTaxiItems() != null) {
            listener.onMarkersLoaded(BaseMarker.Type.MYTAXI, buildMarkers(response.getMyTaxiItems(), mapNorthEast, mapSouthWest));
            listener.onDataCleared(BaseMarker.Type.MYTAXI);
        } else {
            // A missing listener or item list ends this request's subscription without notifying
            // anyone.
            removeSubscription(subscription);
        }
    }


    private void handleError(Throwable throwable) {
        if (listener != null) {
            listener.onMarkersLoadFailed("Location_GenericErrorTitle", "Location_GenericErrorDetail", BaseMarker.Type.MYTAXI);
        }
    }

    private boolean isInBounds(MyTaxiItem item, LatLng northEast, LatLng southWest) {
        // Inclusive box test: with northeast (48.8, 9.2) and southwest (48.7, 9.1), a taxi at
        // (48.75, 9.1) is in and one at (48.85, 9.15) is out.
        return (item.getCoordinate().getLatitude() <= northEast.latitude && item.getCoordinate().getLatitude() >= southWest.latitude
                && item.getCoordinate().getLongitude() <= northEast.longitude && item.getCoordinate().getLongitude() >= southWest.longitude);
    }


    @Override
    public void fetchData() {
        if(listener != null && listener.getVisibleBounds() != null) {
            LatLngBounds visibleBounds = listener.getVisibleBounds();
            LatLng northEast = visibleBounds.northeast;
            LatLng southWest = visibleBounds.southwest;

            // Nothing is requested when hasViewportChanged reports the same viewport; a request in
            // flight for it goes on.
            if(!hasViewportChanged(BaseMarker.Type.MYTAXI, northEast, southWest)) {
                return;
            }

            // Drops any in-flight request, so only the latest viewport's response reaches the
            // listener.
            clearSubscriptions();

            // Viewports that MapUtils judges too long fetch nothing and only signal the listener.
            if(MapUtils.isLongRoute(northEast, southWest)) {
                if(listener != null) {
                    listener.onDataLoadingStarted(BaseMarker.Type.MYTAXI);
                }

                removeSubscription(subscription);
                return;
            }

            listener.onDataLoadingFinished(BaseMarker.Type.MYTAXI);

            RetryWithDelay retryWithDelay = new RetryWithDelay(10, 5000);

            // Corners are sent northwest then southeast: north latitude with west longitude, then
            // south latitude with east longitude.
            subscription = repository.loadTaxiSpots(northEast.latitude, southWest.longitude, southWest.latitude, northEast.longitude)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(this::handleError)
                    .retryWhen(retryWithDelay::createRetryWhen)
                    .subscribe(response -> handleResponse(northEast, southWest, response),
                            error -> {
                                // handleError has already run through doOnError. Because doOnError
                                // sits before retryWhen, it fires on every failed attempt, retried
                                // or not, and this terminal handler only logs.
                                Logger.error(error);
                            });

            addSubscription(subscription);
        }
    }


    @Override
    public void clearSubscriptions() {
        // The listener is told first; then this request and the base class's subscriptions are
        // dropped.
        listener.onSubscriptionsCleared();

        removeSubscription(subscription);

        super.clearSubscriptions();
    }
}
