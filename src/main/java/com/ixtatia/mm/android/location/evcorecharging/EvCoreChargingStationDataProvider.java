/*
 * Loads charging-station markers for the visible map area and answers single-location lookups.
 * fetchData takes the listener's visible bounds and VIN and sends the box as a search to the
 * repository. Viewports that are unchanged or long-route are skipped. A successful search goes to
 * loadMarkers, which converts each location into a marker on the io scheduler and gives the list
 * to the listener on the main thread. requestEvseDetails and requestLocationDetails run apart from
 * that flow and push a converted item, or null on failure, into itemSubject. toChargingItem is the
 * single conversion that both flows use. Search and marker subscriptions are tracked through the
 * base class's addSubscription and removeSubscription.
 */
package com.ixtatia.mm.android.location.evcorecharging;

import com.ixtatia.mbevcorekit.model.AddressGeoLocationsItem;
import com.ixtatia.mbevcorekit.model.EvCoreChargingResponse;
import com.ixtatia.mbevcorekit.model.EvCpoEvseIdDetails;
import com.ixtatia.mbevcorekit.model.LocationsItem;
import com.ixtatia.mbevcorekit.model.StationsItem;
import com.ixtatia.mbevcorekit.util.PoiUtils;
import com.ixtatia.mbevcorekit.util.StringsUtil;
import com.ixtatia.mm.android.location.marker.BaseDataProvider;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.marker.IDataProviderListener;
import com.ixtatia.mm.android.location.util.MapUtils;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.RetryWithDelay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Loads charging-station markers for the visible map area and publishes single-station details
 * through a shared subject that getItemObservable() exposes.
 */
public class EvCoreChargingStationDataProvider extends BaseDataProvider<EvCoreChargingItem> {

    private EvCoreChargingRepository repository;
    /**
     * Created once and shared by requestEvseDetails and requestLocationDetails. getItemObservable
     * hands out this same subject, so one subscriber receives the results of both request kinds in
     * the order they complete.
     */
    private PublishSubject<EvCoreChargingItem> itemSubject;
    /**
     * Holds only the latest search and marker-building subscriptions, which clearSubscriptions and
     * loadMarkers pass to removeSubscription. Each new fetch overwrites them.
     */
    private Subscription searchSubscription;
    private Subscription markersSubscription;

    public EvCoreChargingStationDataProvider(EvCoreChargingRepository repository, NetworkFailureToastHandler toastHandler, IDataProviderListener listener) {
        super(toastHandler, listener);
        this.repository = repository;
        this.itemSubject = PublishSubject.create();
    }

    @Override
    public void fetchData() {
        // Nothing is fetched until a listener exists and reports both visible bounds and a
        // non-empty VIN.
        if (listener != null && listener.getVisibleBounds() != null && !StringsUtil.isNullOrEmpty(listener.getCurrentVin())) {
            LatLngBounds bounds = listener.getVisibleBounds();
            LatLng northeast = bounds.northeast;
            LatLng southwest = bounds.southwest;

            // When hasViewportChanged reports the viewport as unchanged, the call ends with no
            // listener callback and no request.
            if (!hasViewportChanged(BaseMarker.Type.EVCORECHARGING, northeast, southwest)) {
                return;
            }
            // When MapUtils.isLongRoute holds for the two corners, only onDataLoadingStarted is
            // reported and no search is made.
            if (MapUtils.isLongRoute(northeast, southwest)) {
                listener.onDataLoadingStarted(BaseMarker.Type.EVCORECHARGING);
                return;
            }
            // Tracked subscriptions are cleared first, which also calls the listener's
            // onSubscriptionsCleared. onDataLoadingFinished is then reported before the new
            // request starts.
            clearSubscriptions();
            listener.onDataLoadingFinished(BaseMarker.Type.EVCORECHARGING);
            // The box string is northeast latitude, northeast longitude, southwest latitude and
            // southwest longitude, joined by commas. For example, northeast (48.2, 11.6) and
            // southwest (48.1, 11.5) give "48.2,11.6,48.1,11.5". doOnError sits upstream of
            // retryWhen, so every failed attempt reaches showErrorIfAttached. showError gets only
            // the error that RetryWithDelay(10, 5000) finally lets through.
            searchSubscription = repository.loadSpotsByBoundingBox(
                    listener.getCurrentVin(),
                    new StringBuilder().append(northeast.latitude).append(",").append(northeast.longitude).append(",").append(southwest.latitude).append(",").append(southwest.longitude).toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(this::showErrorIfAttached)
                    .retryWhen(new RetryWithDelay(10, 5000)::createRetryWhen)
                    .subscribe(this::loadMarkers,this::showError);

            addSubscription(searchSubscription);
        }
    }

    /**
     * Second stage after a successful search: markers are built off the main thread and delivered
     * back on it. If the listener is gone by then, no markers are built and the search
     * subscription is passed to removeSubscription instead.
     */
    private void loadMarkers(EvCoreChargingResponse response) {
        if (listener != null) {
            markersSubscription = createMarkersAsync(response.getLocations())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showMarkers, Logger::error);
            addSubscription(markersSubscription);
        } else {
            removeSubscription(searchSubscription);
        }
    }

    private void showError(Throwable throwable) {
        listener.onMarkersLoadFailed("Location_GenericErrorTitle", "Location_GenericErrorDetail", BaseMarker.Type.EVCORECHARGING);
    }

    /**
     * Loaded markers are reported first and onDataCleared second, for every batch including an
     * empty one.
     */
    private void showMarkers(List<BaseMarker> markers) {
        listener.onMarkersLoaded(BaseMarker.Type.EVCORECHARGING, markers);
        listener.onDataCleared(BaseMarker.Type.EVCORECHARGING);
    }

    private void showErrorIfAttached (Throwable throwable) {
        if (listener != null) {
            listener.onMarkersLoadFailed("Location_GenericErrorTitle", "Location_GenericErrorDetail", BaseMarker.Type.EVCORECHARGING);
        }
    }

    /**
     * fromCallable defers createMarkers until subscription, so the loop runs on the scheduler
     * chosen by subscribeOn, which is io in loadMarkers.
     */
    private Observable<List<BaseMarker>> createMarkersAsync(final List<LocationsItem> charging) {
        return Observable.fromCallable(() -> createMarkers(charging));
    }

    private List<BaseMarker> createMarkers(final List<LocationsItem> charging) {
        return createMarkerList(charging);
    }

    /**
     * A null location list yields an empty marker list. Otherwise each location gives exactly one
     * marker, with its status taken from PoiUtils.getMarkerStatusForMultipleStations on the raw
     * item.
     */
    private List<BaseMarker> createMarkerList(final List<LocationsItem> charging) {
        List<BaseMarker> markers = new ArrayList<>();
        if (charging != null) {
            for (LocationsItem item : charging) {
                EvCoreChargingItem spot = toChargingItem(item);
                PoiUtils.Status status = PoiUtils.getMarkerStatusForMultipleStations(item);

                EvCoreChargingMarker marker = new EvCoreChargingMarker(spot, status);

                markers.add(marker);
            }
        }

        return markers;
    }

    /**
     * Shared conversion for the marker list and for both single-item requests.
     */
    private EvCoreChargingItem toChargingItem(LocationsItem item) {
        EvCoreChargingItem chargingItem = new EvCoreChargingItem();
        List<AddressGeoLocationsItem> geoLocationsItemList = item.getAddressGeoLocations();
        // Coordinates come only from the first address geo location. When that entry or its
        // geoLocation is missing, latitude, longitude, the source item and the address list stay
        // unset, but the fields below are still copied.
        if (geoLocationsItemList != null && !geoLocationsItemList.isEmpty()
                && geoLocationsItemList.get(0) != null && geoLocationsItemList.get(0).getGeoLocation() != null) {
            chargingItem.setLocationsItem(item);
            chargingItem.setAddressGeoLocationList(item.getAddressGeoLocations());
            chargingItem.setLatitude(geoLocationsItemList.get(0).getGeoLocation().getLatitude());
            chargingItem.setLongitude(geoLocationsItemList.get(0).getGeoLocation().getLongitude());
        }
        chargingItem.setCpoName(item.getCpoName());
        chargingItem.setLocationId(item.getLocationId());
        chargingItem.setAccessType(item.getAccessType());
        chargingItem.setContentProvider(item.getContentProvider());
        chargingItem.setPaymentMethods(item.getPaymentMethods());
        chargingItem.setContactList(item.getContactList());
        chargingItem.setEqRecommended(item.isMbRecommended());
        chargingItem.setCustomerFeedback(item.getCustomerFeedBack());
        chargingItem.setSurroundings(item.getSurroundingInfoList());
        chargingItem.setImages(item.getChargeStationPhotoDetailList());
        chargingItem.setAvailabilityStatistics(item.getAvailableStatisticsList());
        chargingItem.setDescriptions(item.getDescriptionList());

        // The first station supplies the 24/7 flag and the single stationsItem. The full station
        // list and the time zone are set only when at least one station exists.
        if (item.getStations() != null && !item.getStations().isEmpty()) {
            StationsItem station = item.getStations().get(0);
            chargingItem.setTwentyFourSeven(station.isTwentyfourseven());
            chargingItem.setStationsItem(station);
            chargingItem.setStationsItems(item.getStations());
            chargingItem.setTimeZone(item.getTimeZone());
        }

        return chargingItem;
    }

    /**
     * The result is not returned but arrives on getItemObservable(). subscribeOn acts on the
     * source wherever it sits in the chain, so the request still runs on io and delivers on the
     * main thread. This subscription is not passed to addSubscription.
     */
    public void requestEvseDetails(String evseId, EvCpoEvseIdDetails cpoIdDetails) {
          repository.loadChargeStationDetail(evseId,cpoIdDetails)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::publishFirstLocation, this::publishError);
    }

    private void publishFirstLocation(EvCoreChargingResponse response) {
        // A null or empty response emits nothing, and subscribers of getItemObservable() receive no item.
        if (response != null && response.getLocations() != null && !response.getLocations().isEmpty()) {
            // Only the first location is converted; any further locations in the response are
            // ignored.
            EvCoreChargingItem chargingItem = toChargingItem(response.getLocations().get(0));
            itemSubject.onNext(chargingItem);
        }
    }

    /**
     * A failed request publishes a null item, so the shared subject stays open for the next request
     * of either method.
     */
    private void publishError(Throwable throwable) {
        itemSubject.onNext(null);

    }

    /**
     * Same delivery as requestEvseDetails, but the repository emits a single LocationsItem, which
     * publishItem converts directly. locationId and radius are passed through as strings.
     */
    public void requestLocationDetails(String locationId, String radius) {
         repository.loadSpotByLocationId(locationId,radius)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::publishItem, this::emitError);
    }

    private void publishItem(LocationsItem item) {
        EvCoreChargingItem chargingItem = toChargingItem(item);

        itemSubject.onNext(chargingItem);
    }

    /**
     * Like publishError, this signals failure to subscribers as a null item instead of terminating
     * itemSubject.
     */
    private void emitError(Throwable throwable) {
        itemSubject.onNext(null);
    }

    /**
     * Returns the subject itself typed as Observable. Subscribers see only items published after
     * they subscribe, because a PublishSubject does not replay.
     */
    public Observable<EvCoreChargingItem> getItemObservable() {
        return itemSubject;
    }

    /**
     * The listener is notified before the search and marker subscriptions go to removeSubscription
     * and the base class clears its own set.
     */
    @Override
    public void clearSubscriptions() {
        listener.onSubscriptionsCleared();
        removeSubscription(searchSubscription);
        removeSubscription(markersSubscription);
        super.clearSubscriptions();
    }
}
