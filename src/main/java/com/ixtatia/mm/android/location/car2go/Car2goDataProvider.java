/*
 * Loads car2go vehicles for the map's visible bounds and hands them to the listener as CAR2GO
 * markers. fetchData picks a user position: the listener's center position, else the device
 * location from LocationService, else the center of the bounds if that lookup fails. fetchSpots
 * then skips an unchanged viewport, cancels earlier work and, unless MapUtils.isLongRoute holds,
 * asks the repository for spots on the main thread with retries. The running request is kept in
 * subscription and also registered with the base class, so clearSubscriptions can drop it.
 */
package com.ixtatia.mm.android.location.car2go;

import android.location.Location;

import com.ixtatia.mm.android.location.car2go.model.Car2goItem;
import com.ixtatia.mm.android.location.car2go.model.Car2goResponse;
import com.ixtatia.mm.android.location.marker.BaseDataProvider;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.marker.IDataProviderListener;
import com.ixtatia.mm.android.location.util.MapUtils;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.RetryWithDelay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import org.pmw.tinylog.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class Car2goDataProvider  extends BaseDataProvider<Car2goItem> {

    private Car2goRepository repository;
    private LocationService locationService;

    /**
     * Holds only the latest spots request; the location lookups in fetchData are registered with
     * addSubscription but are not kept here.
     */
    private Subscription subscription;

    public Car2goDataProvider(Car2goRepository repository,
                              NetworkFailureToastHandler networkFailureToastHandler,
                              IDataProviderListener listener,
                              LocationService locationService) {
        super(networkFailureToastHandler, listener);

        this.repository = repository;
        this.locationService = locationService;
    }

    /**
     * Wraps each item in a Car2goMarker in list order; a null list gives an empty list, not null.
     */
    private List<BaseMarker> toMarkers(List<Car2goItem> car2goItems) {
        List<BaseMarker> markers = new ArrayList<>();
        if (car2goItems != null) {
            for (Car2goItem item : car2goItems) {
                markers.add(new Car2goMarker(item));
            }
        }
        return markers;
    }

    /**
     * Runs on the main thread for each emitted response. With no listener, or a response without
     * items, nothing is published and the current request is removed.
     */
    private void handleResponse(Car2goResponse response) {
        if (listener != null && response.getCar2goItems() != null) {
            listener.onMarkersLoaded(BaseMarker.Type.CAR2GO, toMarkers(response.getCar2goItems()));
            listener.onDataCleared(BaseMarker.Type.CAR2GO);
        } else {
            removeSubscription(subscription);
        }
    }

    private void fetchSpotsForLocation(LatLng northeast, LatLng southwest, Location location) {
        LatLng userPosition = new LatLng(location.getLatitude(), location.getLongitude());
        fetchSpots(northeast, southwest, userPosition);
    }

    /**
     * Nothing is requested for an unchanged viewport, and a request in flight for it goes on;
     * otherwise an earlier request is dropped first.
     */
    private void fetchSpots(LatLng northeast, LatLng southwest, LatLng userPosition) {
        if (!hasViewportChanged(BaseMarker.Type.CAR2GO, northeast, southwest)) {
            return;
        }
        clearSubscriptions();

        // For a long route the method stops after notifying the listener and removing the tracked
        // subscription, so no spots are requested.
        if (MapUtils.isLongRoute(northeast, southwest)) {
            listener.onDataLoadingStarted(BaseMarker.Type.CAR2GO);
            removeSubscription(subscription);
            return;
        } else {
            listener.onDataLoadingFinished(BaseMarker.Type.CAR2GO);
        }

        RetryWithDelay retryWithDelay = new RetryWithDelay(10, 5000);

        // Top-left is the north-west corner (northeast latitude, southwest longitude) and
        // bottom-right the south-east corner (southwest latitude, northeast longitude). doOnError
        // sits before retryWhen, so handleError runs for every failed attempt, including ones that
        // are retried; an error still left after retrying is only logged.
        subscription = repository.getSpots(northeast.latitude, southwest.longitude,
                                           southwest.latitude, northeast.longitude,
                                           userPosition.latitude, userPosition.longitude)
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .doOnError(this::handleError)
                                 .retryWhen(retryWithDelay::createRetryWhen)
                                 .subscribe(this::handleResponse, Logger::error);

        addSubscription(subscription);
    }

    /**
     * Used when the device location can't be read: the viewport's center stands in for the user
     * position, and the error itself is dropped.
     */
    private void onLocationError(LatLng northeast, LatLng southwest, LatLngBounds bounds, Throwable error) {
        fetchSpots(northeast, southwest, bounds.getCenter());
    }

    /**
     * Reports a generic error to the listener as string keys, then resets lastPosition and
     * lastCenter, which are inherited from the base class.
     */
    private void handleError(Throwable error) {
        if(listener != null) {
            listener.onMarkersLoadFailed("Location_GenericErrorTitle",
                                           "Location_GenericErrorDetail",
                                           BaseMarker.Type.CAR2GO);
        }
        lastPosition = null;
        lastCenter = null;
    }

    /**
     * Does nothing without a listener or visible bounds. A known center position is used directly;
     * otherwise the fetch waits for LocationService's location, which is observed on the main
     * thread.
     */
    @Override
    public void fetchData() {
        if (listener != null && listener.getVisibleBounds() != null) {
            LatLngBounds bounds = listener.getVisibleBounds();
            LatLng northeast = bounds.northeast;
            LatLng southwest = bounds.southwest;
            if (listener.getCenterPosition() != null) {
                fetchSpots(northeast, southwest, listener.getCenterPosition());
            } else {
                addSubscription(locationService.getLocation()
                                               .observeOn(AndroidSchedulers.mainThread())
                                               .subscribe(location -> fetchSpotsForLocation(northeast, southwest, location),
                                                               error -> onLocationError(northeast, southwest, bounds, error)));
            }
        }
    }

    /**
     * Notifies the listener first, then drops the tracked spots request before the base class
     * clears the subscriptions it has registered.
     */
    @Override
    public void clearSubscriptions() {
        listener.onSubscriptionsCleared();
        removeSubscription(subscription);
        super.clearSubscriptions();
    }
}
