/*
 * Loads charging stations for the map's visible area and passes them to the listener as EVCHARGING
 * markers. fetchData cancels the previous request and reads the visible bounds. Unless the
 * viewport is unchanged or too large, it queries the repository around the bounds' centre, using a
 * radius derived from the bounds. The first result arrives on the main thread in handleResponse,
 * which builds the markers; failures reach handleError and are retried. The live request is kept
 * in subscription so clearSubscriptions can cancel it.
 */
package com.ixtatia.mm.android.location.evcharging;

import com.ixtatia.mm.android.location.evcharging.model.EvChargingItem;
import com.ixtatia.mm.android.location.evcharging.model.EvChargingResponse;
import com.ixtatia.mm.android.location.marker.BaseDataProvider;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.util.MapUtils;
import com.ixtatia.mm.android.util.RetryWithDelay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import org.pmw.tinylog.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class EVChargingDataProvider extends BaseDataProvider<EvChargingItem> {

    private Subscription subscription;
    private EVChargingRepository repository;

    /**
     * Wraps each item in an EVChargingMarker and keeps their order; a null list yields an empty
     * list, not null.
     */
    private List<BaseMarker> toMarkers(List<EvChargingItem> items) {
        List<BaseMarker> markers = new ArrayList<>();
        if (items != null) {
            for (EvChargingItem item : items) {
                markers.add(new EVChargingMarker(item));
            }
        }
        return markers;
    }

    private void handleResponse(EvChargingResponse evChargingResponse){
        // Markers are added only when a listener exists and the response carries items; otherwise
        // the request is unsubscribed and nothing is shown.
        if(listener != null && evChargingResponse.getEvChargingItems() != null) {
            listener.addMarkers(BaseMarker.Type.EVCHARGING, toMarkers(evChargingResponse.getEvChargingItems()));
            listener.onMarkersLoaded(BaseMarker.Type.EVCHARGING);
        }else{
            unsubscribe(subscription);
        }
    }

    private void handleError(Throwable throwable){
        if(listener != null){
            listener.showError("Location_GenericErrorTitle", "Location_GenericErrorDetail", BaseMarker.Type.EVCHARGING);
        }
    }

    @Override
    public void fetchData(){
        // Clearing first calls listener.onClear() and cancels any earlier request, so a previous
        // viewport's request stops delivering results.
        clearSubscriptions();
        if(listener != null && listener.getVisibleBounds() != null) {
            listener.onLoadingStarted(BaseMarker.Type.EVCHARGING);
            LatLngBounds bounds = listener.getVisibleBounds();
            LatLng northeast = bounds.northeast;
            LatLng southwest = bounds.southwest;
            LatLng midpoint = bounds.getCenter();
            long radius = MapUtils.getRadius(bounds);
            if(!hasViewportChanged(BaseMarker.Type.EVCHARGING, northeast, southwest)){
                return;
            }
            if(MapUtils.isAreaTooLarge(northeast, southwest)){
                listener.onAreaTooLarge(BaseMarker.Type.EVCHARGING);
                unsubscribe(subscription);
                return;
            }

            RetryWithDelay retryWithDelay = new RetryWithDelay(10, 5000);
            // doOnError comes before retryWhen, so handleError reports each failed attempt before
            // the retry resubscribes; first() takes only the first emission.
            subscription = repository.getChargingSpots(midpoint.latitude, midpoint.longitude, radius)
                    .first()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(this::handleError)
                    .retryWhen(retryWithDelay::createRetryWhen)
                    .subscribe(this::handleResponse, Logger::error);
        }
    }

    @Override
    public void clearSubscriptions(){
        if(listener != null){
            listener.onClear();
        }
        unsubscribe(subscription);
        super.clearSubscriptions();
    }

    protected EVChargingDataProvider(EVChargingRepository repository) {
        super(null, null);
        this.repository = repository;
    }
}
