/*
 * An AMap-backed location-map presenter. It pushes directions and routing responses to the view,
 * takes device fixes from an AMapLocationClient and feeds them to the vehicle-location controller
 * and the view model, and allows routing only once a map app is installed. onInitialize injects
 * the fields before they are used, initialize starts observing, startLocationUpdates creates or
 * reuses the client, and stopObserving halts it. subscribeToDataStreams either resets or loads the
 * map, depending on the current VIN, and then requests the current route again.
 */
package com.ixtatia.mm.android.location.locationmap.presenter;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.location.BaseLocationMapViewModel;
import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.ixtatia.mm.android.location.fragment.presenter.BaseLocationMapPresenter;
import com.ixtatia.mm.android.location.locationmap.LocationMapView;
import com.ixtatia.mm.android.location.mapapis.AmapDirection;
import com.ixtatia.mm.android.location.mapapis.MapsInstallationChecker;
import com.ixtatia.mm.android.util.Strings;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.subjects.BehaviorSubject;

public class LocationMapPresenter extends BaseLocationMapPresenter<AmapDirection> implements AMapLocationListener {
    /**
     * Filled in by the inject call in onInitialize, so updateRouteAvailability depends on that
     * call having run first.
     */
    @Inject
    MapsInstallationChecker mapsInstallationChecker;

    /**
     * Created lazily on the first startLocationUpdates and kept after a stop, so a restart reuses
     * it.
     */
    private AMapLocationClient locationClient;

    public LocationMapPresenter(Context context, ILocationMapListener view) {
        super(context, view);
    }

    @Override
    protected void bindViewModel(LocationMapViewModel locationMapViewModel) {
        ((LocationMapView) view).showRoute(locationMapViewModel.getDirection());
        view.showRoutePoints(locationMapViewModel.getRoutePoints());
    }

    @Override
    protected void bindRoutingViewModel(LocationMapViewModel locationMapViewModel) {
        view.onRoutingResponse(locationMapViewModel.getRoutingResponse());
    }

    @Override
    protected void startLocationUpdates() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
        }
        // A fresh option is built on each start: an interval of 15000 (milliseconds, in AMap's
        // option) with the high-accuracy mode. Registering the listener after that means fixes
        // arrive in onLocationChanged.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(15000);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();

    }

    @Override
    protected void refreshRouteView() {
        view.showNoRoute();
    }

    @Override
    protected void onInitialize() {
        OscarApplication.getInstance().getLocationComponent().inject(this);
    }

    @Override
    protected void updateRouteAvailability() {
        // With no map app installed, the user gets a non-cancelable install prompt and the base
        // route-availability logic is skipped entirely.
        if (!mapsInstallationChecker.detectInstalledMapApp()) {
            mapsInstallationChecker.showInstallAutoNaviNonCancelable(context);
        } else {
            super.updateRouteAvailability();
        }
    }

    @Override
    public void stopObserving() {
        super.stopObserving();
        // Null when startLocationUpdates never ran.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(this);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix, or one whose longitude is exactly 0, is dropped, so neither the controller
        // nor the view model sees it.
        if (aMapLocation != null && aMapLocation.getLongitude() != 0) {
            final LatLng userLocation = toLatLng(aMapLocation);
            vehicleLocationController.setVehicleLocation(userLocation);
            // Only the first emission after setting the vehicle location is taken; it triggers
            // notifyLocationChanged, and any error is only logged.
            vehicleLocationController.getLocationObservable().first()
                    .subscribe(this::onUserAndVehicleLoaded, LocationMapPresenter::logLocationError);
            if (getViewModel() != null) {
                getViewModel().setMyLocation(userLocation);
            }
        }

    }

    private void onUserAndVehicleLoaded(Boolean loaded) {
        vehicleLocationController.notifyLocationChanged();
    }

    private static void logLocationError(Throwable throwable) {
        Logger.error(throwable.getMessage());
    }

    public void subscribeToDataStreams() {
        getViewModel().enableAutoZoom();
        // Loading is shown when auto-refresh is on or when the location tracker has not yet
        // completed.
        if (getViewModel().isAutoRefresh() || !locationTracker.isCompleted()) {
            getViewModel().setLoadingInProgress();
        }
        fetchFeatureCompletable().subscribe(() -> { }, Logger::error);
        // With no VIN, or a VIN containing "ORDEREDVEHICLE", the map is not loaded: the view model
        // is reset and auto-refresh is switched on.
        if (Strings.isNullOrEmpty(appPreferences.getCurrentVehicleVin()) ||
                appPreferences.getCurrentVehicleVin().contains("ORDEREDVEHICLE")) {
            getViewModel().reset();
            getViewModel().setAutoRefresh(true);
        } else {
            loadLocationMap();
        }
        // A new subject replaces the previous vehicleSubject on each subscription.
        vehicleSubject = BehaviorSubject.create();

        // The destination is kept when a routing request exists or a route was already FOUND;
        // otherwise the route is cleared. The route request is sent either way, even with a null
        // request.
        if (currentRoutingRequest.getRoutingRequest() != null || viewModel.getRouteVisibility() == BaseLocationMapViewModel.RouteVisibility.FOUND) {
            getViewModel().setDestinationCoordinates(currentRoutingRequest.getRoutingRequest());
        } else {
            getViewModel().clearRoute();
        }
        requestRoute(currentRoutingRequest.getRoutingRequest());
    }

    /** Starts observing the location data once the map is ready. */
    public void initialize() {
        startObserving();
    }

    public boolean isLoadingVisible() {
        // True only while the view model's loading state is IN_PROGRESS; with no view model it is
        // false.
        return getViewModel() != null
                && getViewModel().getLoadingState() == BaseLocationMapViewModel.LoadingState.IN_PROGRESS;
    }

    /** Fits the map to the user's and the car's positions. */
    public void updateLayout() {
        // Does nothing until the user's own location is known; the car location is passed as it
        // stands.
        if (getViewModel() != null && getViewModel().getMyLocation() != null) {
            view.showRoute(getViewModel().getMyLocation(), getViewModel().getCarLocation());
        }
    }

    /** The destination search box: shown where a destination can be sent to the car. */
    public boolean isSearchBoxVisible() {
        return getViewModel() != null && getViewModel().isSendToCarEnabled();
    }

    public boolean isMoovelIconVisible() {
        return getViewModel() != null && getViewModel().isMoovelEnabled();
    }

    /** The user searches: the camera stops following the car and the user. */
    public void onSearchStarted() {
        if (getViewModel() != null) {
            getViewModel().resetAutoZoom();
        }
    }
}
