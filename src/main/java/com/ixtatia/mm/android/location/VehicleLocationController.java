/*
 * Asks a vehicle service for a car's location relative to a stored position and turns the reply
 * into states on the map view model. A request is sent only after setVehicle and
 * setVehicleLocation have both supplied values and one of the view model's two enablements is
 * ACTIVATED. The reply arrives on the main thread and its code leads to a route, a warning or
 * nothing. A failure offers a retry that fetches again and restarts loading.
 */
package com.ixtatia.mm.android.location;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.location.mapapis.MapApisRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.util.SubscriptionHelper;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vehicle.VehicleServiceRepository;
import com.ixtatia.mm.android.vehicle.json.LocationResponse;
import com.google.android.gms.maps.model.LatLng;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class VehicleLocationController extends SubscriptionHelper {

    private final MapApisRepository mapApisRepository;
    /**
     * A BehaviorSubject hands its latest value to new subscribers, so one that subscribes after
     * setVehicle still receives it.
     */
    private BehaviorSubject<Boolean> locationSubject = BehaviorSubject.create();
    private CompositeVehicle vehicle;
    private LatLng vehicleLocation;
    private LocationMapViewModel viewModel;
    private VehicleServiceRepository vehicleServiceRepository;

    public VehicleLocationController(VehicleServiceRepository vehicleServiceRepository,
                                     MapApisRepository mapApisRepository,
                                     @NonNull LocationMapViewModel viewModel) {
        this.vehicleServiceRepository = vehicleServiceRepository;
        this.mapApisRepository = mapApisRepository;
        this.viewModel = viewModel;
    }

    /**
     * Codes other than the five listed fall to default and change nothing, so any loading
     * indicator stays as it is.
     */
    private void handleLocationResponse(LocationResponse vehicleLocationResponse) {
        switch (vehicleLocationResponse.getCode()) {
            case SUCCESS:
                LatLng vehicleLatLng = new LatLng(vehicleLocationResponse.getLatitude(), vehicleLocationResponse.getLongitude());
                // Passes the stored position first and the reported car coordinates second.
                showRoute(vehicleLocation, vehicleLatLng);
                break;
            case VEHICLE_TOO_FAR_AWAY:
                showVehicleTooFarAway();
                break;
            case IGNITION_ON:
                showIgnitionOn();
                break;
            case LOCATION_UNKNOWN:
                showLocationUnknown();
                break;
            case FINDER_NOT_SIGNED:
                showFinderNotSigned();
                break;
            default:
                break;
        }
    }

    private void handleError(Throwable throwable) {
        scheduleRetry();
    }

    private boolean hasLocationAndVehicle() {
        return vehicleLocation != null && vehicle != null;
    }

    private boolean isLocationEnabled() {
        return viewModel.getVehicleLocationEnablement() == Enablement.ACTIVATED
                || viewModel.getVehicleFinderEnablement() == Enablement.ACTIVATED;
    }

    private void resetLoadingState() {
        // Only an active view model still in progress is taken out of loading.
        if (viewModel.isActive()
                && viewModel.getLoadingState() == BaseLocationMapViewModel.LoadingState.IN_PROGRESS) {
            viewModel.setLoading(false);
            viewModel.finishLoading();
        }
    }

    private void scheduleRetry() {
        if (viewModel.isActive()) {
            // The callback is handed to the view model, which decides when to run it; an inactive
            // view model is offered no retry.
            viewModel.showRetry(() -> retryLocationRequest());
        }
    }

    private void showFinderNotSigned() {
        resetLoadingState();
        viewModel.showFinderNotSigned();
    }

    private void retryLocationRequest() {
        fetchVehicleLocation();
        // This runs after the request has started, but the reply is delivered through the
        // main-thread scheduler, so it is handled only after this line.
        viewModel.startLoading();
    }

    public Observable<Boolean> getLocationObservable() {
        return locationSubject;
    }

    public void setVehicle(CompositeVehicle vehicle) {
        this.vehicle = vehicle;
        // Emits true even when vehicle is null, as clearVehicle does, so subscribers learn that
        // the vehicle changed, not that one is present.
        locationSubject.onNext(true);
    }

    public void setVehicleLocation(LatLng vehicleLocation) {
        this.vehicleLocation = vehicleLocation;
    }

    public void showRoute(LatLng vehicleLatLng, LatLng vehicleLocation) {
        resetLoadingState();

        // Loading is reset even when the route is already FOUND, but the route is only drawn while
        // it is not.
        if (viewModel.getRouteVisibility() != BaseLocationMapViewModel.RouteVisibility.FOUND) {
            viewModel.showRoute(vehicleLatLng, vehicleLocation);
        }
    }

    public void fetchVehicleLocation() {
        // Returns quietly without both values or an activated enablement; no loading reset or
        // retry follows.
        if (!hasLocationAndVehicle() || !isLocationEnabled()) {
            return;
        }

        // first() takes a single reply; if the call completes without one, RxJava signals
        // NoSuchElementException, which reaches handleError like any other failure.
        vehicleServiceRepository
                .getVehicleLocation(vehicle.getVin(), vehicleLocation.latitude, vehicleLocation.longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .first()
                .subscribe(vehicleLaction -> handleLocationResponse(vehicleLaction),
                        throwable -> handleError(throwable));
    }

    /** The user's position changed: the car's location is asked for from there. */
    public void notifyLocationChanged() {
        fetchVehicleLocation();
    }

    public void showVehicleTooFarAway() {
        resetLoadingState();
        viewModel.showVehicleTooFarAway();
    }

    public void showIgnitionOn() {
        resetLoadingState();
        viewModel.showIgnitionOn();
    }

    public void showLocationUnknown() {
        resetLoadingState();
        viewModel.showLocationUnknown();
    }

    public void reload() {
        // Drops subscriptions through the inherited clearSubscriptions; the vehicle and position
        // fields stay set.
        clearSubscriptions();
    }

    public void clearVehicle() {
        // Goes through setVehicle, so clearing also emits true on the location observable.
        setVehicle(null);
    }
}
