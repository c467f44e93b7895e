/*
 * Loads trips between two points from the repository and moves the view through loading, a trip
 * list or an empty state. loadTrips shows loading, formats both coordinates and subscribes to the
 * repository. handleResponse then filters the result on the main thread, and handleError falls
 * back to the empty state. The pending flag is set from outside and cleared when a response
 * arrives.
 */
package com.ixtatia.mm.android.location.moovel.presenter;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.location.moovel.MoovelRepository;
import com.ixtatia.mm.android.location.moovel.model.MoovelResponse;
import com.ixtatia.mm.android.location.moovel.model.Trip;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.BasePresenter;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoovelContentPresenter extends BasePresenter<IMoovelContentListener> {

    @Inject
    MoovelRepository repository;

    @Inject
    AppPreferences preferences;

    /**
     * Cleared by handleResponse; handleError leaves it unchanged.
     */
    private boolean pending;

    private void handleResponse(MoovelResponse response) {
        Logger.info("response received :" + response);
        pending = false;

        // A null emission is routed to handleError, so the view still leaves the loading state.
        if (response == null) {
            handleError(new Throwable("Retrieved moovel response cannot be null"));
            return;
        }

        // The link is set before filtering, so it reaches the view even when no trip survives.
        view.setTripsLink(response.getDeepLink());

        if (response.hasTrips()) {
            List<Trip> filteredTrips = new ArrayList<>();
            for (Trip trip : response.getTrips()) {
                // Trips missing either time or either endpoint are dropped, as are trips that have
                // already departed. If every trip is dropped, showTrips gets an empty list and
                // showEmptyState is not called.
                if (trip != null && trip.getArrivalTime() != null && trip.getDepartureTime() != null
                        && trip.getOrigin() != null && trip.getDestination() != null) {

                    if (!trip.isDepartureTimeInThePast()) {
                        filteredTrips.add(trip);
                    }
                }
            }
            view.showTrips(filteredTrips);

        } else {
            view.showEmptyState();
        }
    }

    private void handleError(Throwable throwable) {
        Logger.info("error " + throwable);
        view.showEmptyState();
    }

    public void loadTrips(LatLng presetOrigin, LatLng presetDestination) {
        view.showLoading();

        if (presetOrigin != null && presetDestination != null) {
            // Positions are sent as "longitude,latitude"
            String origin = String.format(Locale.ROOT, "%.6f,%.6f", presetOrigin.longitude, presetOrigin.latitude);
            // Both strings use Locale.ROOT, so the decimal separator is a dot on every device
            // locale: longitude 9.18 and latitude 48.78 give 9.180000,48.780000.
            String destination = String.format(Locale.ROOT, "%.6f,%.6f", presetDestination.longitude, presetDestination.latitude);

            // The request runs on an io thread and the result is delivered on the main thread.
            // first() takes the single emission, and a stream that completes empty errors into
            // handleError.
            addSubscription(repository.getTrips(preferences.getMoovelApiKey(), origin, destination)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .first()
                    .subscribe(response -> handleResponse(response),
                            error -> handleError(error)));
        } else {
            // When either point is missing, no request is made and the view goes from loading
            // straight to the empty state.
            handleError(new Throwable("Origin or Destination invalid"));
        }
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean getPending() {
        return pending;
    }

    @Override
    protected void onInitialize() {
        // Fills repository and preferences; loadTrips depends on both.
        OscarApplication.getInstance().getLocationComponent().inject(this);
    }
}
