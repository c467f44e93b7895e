/*
 * Loads offstreet, onstreet and realtime parking data for the map's visible bounds and hands
 * results to an IDataProviderListener. fetchData resets the per-source flags and calls loadSpots,
 * which returns early for an unchanged viewport, cancels running requests and starts each enabled
 * source through ParkingRepository. Responses are parsed on the main thread by the parking-kit
 * repositories. Realtime data is polled: each response resubscribes with its timestamp. The
 * generic failure callback needs all three sources flagged as failed, and every failure clears the
 * remembered viewport.
 */
package com.ixtatia.mm.android.location.parking;

import android.content.Context;

import com.ixtatia.mbparkingkit.listeners.IRealtimeSpotsListener;
import com.ixtatia.mbparkingkit.offstreet.OffstreetRepository;
import com.ixtatia.mbparkingkit.offstreet.model.OffstreetSpot;
import com.ixtatia.mbparkingkit.onstreet.OnstreetRepository;
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetData;
import com.ixtatia.mbparkingkit.realtime.RealtimeRepository;
import com.ixtatia.mbparkingkit.realtime.model.RealtimeData;
import com.ixtatia.mbparkingkit.realtime.model.RealtimeParkingSpots;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.location.marker.BaseDataProvider;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.marker.IDataProviderListener;
import com.ixtatia.mm.android.location.parking.model.ParkingOffstreetItem;
import com.ixtatia.mm.android.location.util.MapUtils;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.RetryWithDelay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;
import org.pmw.tinylog.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the realtime listener so it can pass itself to realtimeRepository.getRealtimeSpots
 * and receive the callbacks below.
 */
public class ParkingDataProvider extends BaseDataProvider<ParkingOffstreetItem> implements IRealtimeSpotsListener {
    /**
     * Application context, used to read a resource and passed to the kit repositories when
     * parsing.
     */
    private Context context;

    @Inject
    ParkingRepository parkingRepository;
    @Inject
    AppPreferences appPreferences;

    /**
     * One subscription per source, so each can be replaced or cancelled on its own; each is also
     * registered with the base class through addSubscription.
     */
    private Subscription offstreetSubscription;
    private Subscription onstreetSubscription;
    private Subscription realtimeSubscription;

    /**
     * Per-fetch flags reset by fetchData: any loaded flag makes notifyLoaded send onDataCleared,
     * and only all three error flags together trigger notifyAllFailed.
     */
    private boolean onstreetLoaded;
    private boolean offstreetLoaded;
    private boolean realtimeLoaded;
    private boolean onstreetError;
    private boolean offstreetError;
    private boolean realtimeError;
    /**
     * Retry policy shared by the offstreet and onstreet requests; realtime polling builds a new
     * one for every request instead.
     */
    private RetryWithDelay retryWithDelay;
    private OnstreetRepository onstreetRepository;
    private RealtimeRepository realtimeRepository;

    public ParkingDataProvider(
        OnstreetRepository onstreetRepository,
        RealtimeRepository realtimeRepository,
        NetworkFailureToastHandler networkFailureToastHandler,
        IDataProviderListener listener
    ) {
        super(networkFailureToastHandler, listener);
        this.retryWithDelay = new RetryWithDelay(10, 5 * 1000);
        this.onstreetRepository = onstreetRepository;
        this.realtimeRepository = realtimeRepository;
        // The application context is taken from the application singleton rather than from a
        // caller.
        this.context = OscarApplication.getInstance().getApplicationContext();
        // Runs in the constructor because parkingRepository and appPreferences are used without
        // null checks in every load method.
        injectDependencies();
    }

    private void injectDependencies() {
        OscarApplication.getInstance().getLocationComponent().inject(this);
    }

    @Override
    public void fetchData() {
        // Without a listener or a current vin, nothing is reset or requested.
        if (listener == null || listener.getCurrentVin() == null) {
            return;
        }

        // Reset first so notifyLoaded and notifyAllFailed reflect only the responses of this
        // fetch.
        this.onstreetLoaded = false;
        this.offstreetLoaded = false;
        this.realtimeLoaded = false;
        this.onstreetError = false;
        this.offstreetError = false;
        this.realtimeError = false;

        loadSpots(listener.getCurrentVin());
    }

    public void loadSpots(String vin) {
        if (listener == null || listener.getVisibleBounds() == null) {
            return;
        }

        LatLngBounds visibleBounds = listener.getVisibleBounds();
        LatLng northeast = visibleBounds.northeast;
        LatLng southwest = visibleBounds.southwest;

        // If the base class reports the viewport unchanged, running subscriptions are left alone
        // and no requests are made.
        if (!hasViewportChanged(BaseMarker.Type.PARKING, northeast, southwest)) {
            return;
        }

        // Cancels earlier requests so responses for an old viewport can't arrive after the new
        // ones.
        clearSubscriptions();

        loadOffstreetSpots(vin, northeast, southwest);
        loadOnstreetSpots(northeast, southwest);
        loadRealtimeSpots(vin, northeast, southwest);
    }

    private void loadOffstreetSpots(String vin, LatLng northeast, LatLng southwest) {
        // For a long-route viewport, offstreet spots are not requested: the listener gets
        // onDataLoadingStarted and the previous offstreet subscription is removed.
        if (MapUtils.isLongRoute(northeast, southwest)) {
            listener.onDataLoadingStarted(BaseMarker.Type.PARKING);
            removeSubscription(this.offstreetSubscription);
            return;
        }

        // Unsubscribed users get no request, and offstreetError stays false, so the generic
        // failure can't fire during this fetch.
        if (!appPreferences.isParkingOffstreetSubscribed()) {
            return;
        }

        listener.onDataLoadingFinished(BaseMarker.Type.PARKING);

        // Bounds go in the order northeast latitude, southwest longitude, southwest latitude,
        // northeast longitude. Because doOnError sits before retryWhen, every failed attempt marks
        // the failure, not only the last; once retries run out, the error goes to Logger.error.
        this.offstreetSubscription = parkingRepository.getOffstreetParkingSpots(vin, northeast.latitude, southwest.longitude,
            southwest.latitude, northeast.longitude)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(error -> handleOffstreetError(northeast, southwest, error))
            .retryWhen(retryWithDelay::createRetryWhen)
            .subscribe(
                response -> handleOffstreetResponse(response),
                Logger::error);
        addSubscription(this.offstreetSubscription);
    }

    private void handleOffstreetError(LatLng northeast, LatLng southwest, Throwable error) {
        markOffstreetFailed(northeast, southwest);
    }

    private void markOffstreetFailed(LatLng northeast, LatLng southwest) {
        if (MapUtils.isLongRoute(northeast, southwest)) {
            listener.onDataLoadingStarted(BaseMarker.Type.PARKING);
        } else {
            if (listener != null) {
                offstreetError = true;
                notifyAllFailed();
            }
        }
        // Clears the position and center remembered by the base class, so the next loadSpots for
        // the same area is not skipped as unchanged.
        this.lastPosition = null;
        this.lastCenter = null;
    }

    /**
     * A new OffstreetRepository parses the JSON text as bytes. The loaded flag and notifyLoaded
     * run before the empty check, so even an empty result sends onDataCleared.
     */
    private void handleOffstreetResponse(JsonElement response) {
        if (response == null) {
            return;
        }

        List<OffstreetSpot> resultData = new OffstreetRepository().fetchOffstreetSpots(context, response.toString().getBytes());
        offstreetLoaded = true;
        notifyLoaded();

        if (resultData == null || resultData.isEmpty()) {
            return;
        }

        // Each spot is wrapped in a ParkingOffstreetItem inside a ParkingMarker, and the whole
        // list goes to the listener in one call per response.
        List<BaseMarker> parkingList = new ArrayList<>();
        for (OffstreetSpot offstreetSpot : resultData) {
            ParkingMarker marker = new ParkingMarker(new ParkingOffstreetItem(offstreetSpot));
            parkingList.add(marker);
        }
        listener.onMarkersLoaded(BaseMarker.Type.PARKING, parkingList);
    }

    /**
     * Runs after each parsed response, and any single flag is enough, so with all three sources
     * answering, onDataCleared is sent three times.
     */
    private void notifyLoaded() {
        if (onstreetLoaded || offstreetLoaded || realtimeLoaded) {
            listener.onDataCleared(BaseMarker.Type.PARKING);
        }
    }

    private void loadOnstreetSpots(LatLng northeast, LatLng southwest) {
        if (MapUtils.isLongRoute(northeast, southwest)) {
            listener.onDataLoadingStarted(BaseMarker.Type.PARKING);
            removeSubscription(this.onstreetSubscription);
            return;
        }

        if (!appPreferences.isParkingOnstreetSubscribed()) {
            return;
        }

        listener.onDataLoadingFinished(BaseMarker.Type.PARKING);

        // Region key built from the device's default locale and sent with the request.
        final String mappedRegion = LanguageHelper.getLocaleKey(Locale.getDefault());
        this.onstreetSubscription = parkingRepository.getOnstreetParkingSpots(northeast.latitude,
            southwest.longitude, southwest.latitude, northeast.longitude, mappedRegion)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(error -> handleOnstreetError(northeast, southwest, error))
            .retryWhen(retryWithDelay::createRetryWhen)
            .subscribe(
                response -> handleOnstreetResponse(response),
                error -> resetOnstreetState(error));
        addSubscription(this.onstreetSubscription);
    }

    private void handleOnstreetResponse(JsonElement response) {
        if (response == null) {
            return;
        }

        // Parsed by the onstreetRepository given to the constructor, with a fixed string argument;
        // the results go to the listener as raw OnstreetData, not as markers.
        List<OnstreetData> resultData = onstreetRepository.fetchOnstreetSpots(context, response.toString().getBytes(), "prod_China_");
        onstreetLoaded = true;
        notifyLoaded();

        if (resultData == null || resultData.isEmpty()) {
            return;
        }

        listener.onOnstreetDataLoaded(resultData);
    }

    private void handleOnstreetError(LatLng northeast, LatLng southwest, Throwable error) {
        markOnstreetFailed(northeast, southwest);
    }

    /**
     * Final error after all retries: only the remembered viewport is cleared, and no error flag is
     * set here.
     */
    private void resetOnstreetState(Throwable error) {
        this.lastPosition = null;
        this.lastCenter = null;
    }

    private void markOnstreetFailed(LatLng northeast, LatLng southwest) {
        if (MapUtils.isLongRoute(northeast, southwest)) {
            listener.onDataLoadingStarted(BaseMarker.Type.PARKING);
            removeSubscription(this.onstreetSubscription);
        } else {
            if (listener != null) {
                onstreetError = true;
                notifyAllFailed();
            }
        }
        this.lastPosition = null;
        this.lastCenter = null;
    }

    /**
     * Realtime counterpart of markOnstreetFailed: it sets realtimeError and clears the remembered
     * viewport.
     */
    private void markRealtimeFailed(LatLng northeast, LatLng southwest) {
        if (MapUtils.isLongRoute(northeast, southwest)) {
            listener.onDataLoadingStarted(BaseMarker.Type.PARKING);
            removeSubscription(this.onstreetSubscription);
        } else {
            if (listener != null) {
                realtimeError = true;
                notifyAllFailed();
            }
        }
        this.lastPosition = null;
        this.lastCenter = null;
    }

    /**
     * Unlike the other two loaders, a long route skips realtime quietly, with no listener call.
     * The polling time comes from an integer resource, and the first request sends an empty
     * timestamp.
     */
    private void loadRealtimeSpots(String vin, LatLng northeast, LatLng southwest) {
        if (!appPreferences.isParkingRealtimeSubscribed()) {
            return;
        }

        int pollingTime = context.getResources().getInteger(R.integer.polling_time_real_time_parking);
        final String mappedRegion = LanguageHelper.getLocaleKey(Locale.getDefault());

        if (!MapUtils.isLongRoute(northeast, southwest)) {
            subscribeRealtimeSpots(northeast, southwest, vin, "", pollingTime, mappedRegion);
        }
    }

    /**
     * Replaces any running realtime chain: the request subscribes on the io scheduler and is
     * observed on the main thread, and each poll gets its own RetryWithDelay.
     */
    private void subscribeRealtimeSpots(LatLng northeast, LatLng southwest, String vin, String timestamp, int pollingTime, String mappedRegion) {
        removeSubscription(this.realtimeSubscription);

        this.realtimeSubscription = parkingRepository.getRealtimeParkingSpots(vin,
            northeast.latitude, southwest.longitude, southwest.latitude, northeast.longitude, timestamp, pollingTime, mappedRegion)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnError(error -> handleRealtimeError(northeast, southwest, error))
            .retryWhen(new RetryWithDelay(10, 5 * 1000)::createRetryWhen)
            .subscribe(
                response -> handleRealtimeResponse(northeast, southwest, vin, pollingTime, mappedRegion, response),
                error -> resetRealtimeState(error));
        addSubscription(this.realtimeSubscription);
    }

    private void handleRealtimeError(LatLng northeast, LatLng southwest, Throwable error) {
        markRealtimeFailed(northeast, southwest);
    }

    /**
     * Drives the polling loop: each handled response starts the next request, so the chain keeps
     * going until the toggle preference is off or the bounds count as a long route.
     */
    private void handleRealtimeResponse(LatLng northeast, LatLng southwest, String vin,
                                        int pollingTime, String mappedRegion, JsonElement response) {
        if (MapUtils.isLongRoute(northeast, southwest)) {
            listener.onDataLoadingStarted(BaseMarker.Type.PARKING);
            removeSubscription(this.realtimeSubscription);
            return;
        }

        if (response == null) {
            return;
        }

        // Passing this as the listener routes the repository's realtime callbacks to the overrides
        // below.
        RealtimeParkingSpots resultData = realtimeRepository.getRealtimeSpots(context, response.toString().getBytes(), this);
        List<RealtimeData> listRealTimedData = resultData == null ? null : resultData.getListOfRealTimeParkingSpots();

        realtimeLoaded = true;
        notifyLoaded();

        // resultData can't be null here when the list is non-empty, because a null resultData
        // gives a null list. For example, a non-empty list with timestamp T makes the next request
        // send T; an empty or missing list sends "".
        String timeStamp = listRealTimedData == null || listRealTimedData.isEmpty() ? "" : resultData.getTimestamp();
        if (!isRealtimeEnabled() || MapUtils.isLongRoute(northeast, southwest)) {
            removeSubscription(this.realtimeSubscription);
            return;
        }

        subscribeRealtimeSpots(northeast, southwest, vin, timeStamp, pollingTime, mappedRegion);
    }

    private void resetRealtimeState(Throwable error) {
        this.lastPosition = null;
        this.lastCenter = null;
    }

    /**
     * Forwards the spots to the map listener unchanged; the list may be null.
     */
    @Override
    public void onRealtimeSpotsReceived(@Nullable List<RealtimeData> spots) {
        listener.onRealtimeDataLoaded(spots);
    }

    @Override
    public void onRealtimeSpotsRemoved(@Nullable List<RealtimeData> spots) {
        listener.onRealtimeDataUpdated(spots);
    }

    @Override
    public void onRealtimeDegradedMarkerReceived(String message, int degradation) {
        listener.onError(message, degradation);
    }

    /**
     * Realtime polling keeps going only while the parking toggle preference is on.
     */
    private boolean isRealtimeEnabled() {
        return appPreferences.isParkingToggleButtonState();
    }

    /**
     * Notifies the listener first, then removes each subscription from the base class and
     * unsubscribes it if it is still active, and only after that lets the base class clear its own
     * state.
     */
    @Override
    public void clearSubscriptions() {
        listener.onSubscriptionsCleared();

        removeSubscription(this.offstreetSubscription);
        removeSubscription(this.onstreetSubscription);
        removeSubscription(this.realtimeSubscription);

        if (this.offstreetSubscription != null && !this.offstreetSubscription.isUnsubscribed()) {
            this.offstreetSubscription.unsubscribe();
        }

        if (this.onstreetSubscription != null && !this.onstreetSubscription.isUnsubscribed()) {
            this.onstreetSubscription.unsubscribe();
        }

        if (this.realtimeSubscription != null && !this.realtimeSubscription.isUnsubscribed()) {
            this.realtimeSubscription.unsubscribe();
        }

        super.clearSubscriptions();
    }

    /**
     * Fires only when all three sources failed in this fetch, so a source that succeeded or was
     * skipped keeps the message from showing; the two strings are passed to the listener as they
     * are.
     */
    private void notifyAllFailed() {
        if (onstreetError && offstreetError && realtimeError) {
            listener.onMarkersLoadFailed("Location_GenericErrorTitle", "Location_GenericErrorDetail", BaseMarker.Type.PARKING);
        }
    }
}
