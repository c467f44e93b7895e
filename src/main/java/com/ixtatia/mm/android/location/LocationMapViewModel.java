package com.ixtatia.mm.android.location;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.location.mapapis.AmapDirection;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.List;

/**
 * The location map's state for the Amap build: the base state, published on each change through
 * the location subject, and the names under which the map screens read it.
 */
public class LocationMapViewModel extends BaseLocationMapViewModel<AmapDirection> {

    /** A route was asked for while the car's position was unknown; it is asked again once known. */
    private boolean routePendingForCarLocation;

    @Override
    public void onStateChanged() {
        // Called from the base constructor too, before this class's fields are set.
        if (locationSubject != null) {
            locationSubject.onNext(this);
        }
    }

    @Override
    public void showRoute() {
        routeSubject.onNext(this);
    }

    @Override
    public void showMessage(String msg) {
        headerSubject.onNext(msg);
    }

    @Override
    public void onRouteRequested(@NonNull RoutingRequest r) {
        super.onRouteRequested(r);
        routePendingForCarLocation = getCarLocation() == null;
    }

    /**
     * True once, when a route asked for while the car's position was unknown can now be asked
     * for again.
     */
    public boolean shouldRequestRoute() {
        if (routePendingForCarLocation && getCarLocation() != null && getRoutingRequest() != null
                && getLoadingState() != LoadingState.IN_PROGRESS) {
            routePendingForCarLocation = false;
            return true;
        }
        return false;
    }

    public boolean isAmapEnabled() {
        return BuildConfiguration.isChina();
    }

    /** The points of the route found, none while there is none. */
    public List<LatLng> getRoutePoints() {
        return getRoute() == null ? new java.util.ArrayList<>() : getRoute().getRoutePoints();
    }

    public com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingResponse getRoutingResponse() {
        return getEvRangeRoutingResponse();
    }

    public AmapDirection getDirection() {
        return getRoute();
    }

    public LatLng getVehicleLocation() {
        return getCarLocation();
    }

    public LatLng getUserLocation() {
        return getMyLocation();
    }

    public LatLng getDeviceLocation() {
        return getMyLocation();
    }

    @Nullable
    public LatLng getDestination() {
        return getDestinationLocation();
    }

    @Nullable
    public LatLng getTarget() {
        return getDestinationLocation();
    }

    public String getDestinationLabel() {
        return getDestinationHeaderText();
    }

    public String getSearchText() {
        return getDestinationHeaderText();
    }

    public List<FeatureEnablement> getFeatures() {
        return getFeatureEnablements();
    }

    public int getChargeLevel() {
        return getElectricChargePercent();
    }

    public VehicleAttribute<DynamicVehicleData.ElectricChargingStatus> getChargingStatus() {
        return getElectricChargingStatus();
    }

    /** Walking time in seconds, null or negative when unknown. */
    public Integer getWalkingTime() {
        return getWalkingTimeInSeconds();
    }

    /** The walking time found for the way to the car (0 when close by, -1 on failure). */
    public void setWalkingTime(Integer walkingTimeInSeconds) {
        setWalkingTimeInSeconds(walkingTimeInSeconds);
    }

    /** The user standing at the car (within 20 m): there is no walk to time. */
    public boolean isCloseBy(LatLng from, LatLng to) {
        return from != null && to != null && SphericalUtil.computeDistanceBetween(from, to) <= 20;
    }

    /** Too far to walk: the driving time is shown instead. */
    public boolean isDrivingDistance(LatLng from, LatLng to) {
        return from != null && to != null && isFarApart(from, to);
    }

    public boolean isRouteDetailsShown() {
        return isRouteDetailsVisible();
    }

    /** The camera still follows the car and the user, so the layout is fitted to them. */
    public boolean needsLayoutUpdate() {
        return isAutoZoom();
    }

    /** The user moved on the map (a marker, the route, a button): the camera stops following. */
    public void onMapInteraction() {
        resetAutoZoom();
    }

    public void onItemSelected() {
        resetAutoZoom();
    }

    public void selectMarker() {
        resetAutoZoom();
    }

    /** The map view is gone; the next one starts following the car and the user again. */
    public void dispose() {
        enableAutoZoom();
    }

    // --- the vehicle location controller's names

    public Enablement getVehicleLocationEnablement() {
        return getVehicleTrackerEnablement();
    }

    public Enablement getVehicleFinderEnablement() {
        return getVehicleLocatorEnablement();
    }

    /** A vehicle is shown: location results concern it. */
    public boolean isActive() {
        return getVin() != null;
    }

    public void setLoading(boolean loading) {
        if (loading) {
            setLoadingInProgress();
        } else {
            setLoadingSuccess();
        }
    }

    public void startLoading() {
        setLoadingInProgress();
    }

    public void finishLoading() {
        onLoadingSucceeded();
    }

    public void showRetry(Runnable retry) {
        onError(retry);
    }

    /** The user's and the car's positions are known. */
    public void showRoute(LatLng userLocation, LatLng vehicleLocation) {
        setLocations(userLocation, vehicleLocation);
    }

    public void showVehicleTooFarAway() {
        onVehicleOutOfRange();
    }

    public void showIgnitionOn() {
        onLocationNotAvailableWhileDriving();
    }

    public void showLocationUnknown() {
        onLocationUnknown();
    }

    /** The vehicle finder is not signed up for: its position is not known. */
    public void showFinderNotSigned() {
        onLocationUnknown();
    }

    // --- the moovel details' names

    /** The send-to-car button: the feature is on and a destination was asked a route for. */
    public boolean shouldShowCarButton() {
        return isSendToCarEnabled() && getRoutingRequest() != null;
    }

    /** The range assist route found, with its overview; null while there is none. */
    public com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingResponse getRouteOverview() {
        return getEvRangeRoutingResponse();
    }

    public boolean isRouteOverviewActive() {
        return getEvRangeRoutingResponse() != null;
    }

    /** moovel trips lead from the user to the car. */
    public LatLng getTripOrigin() {
        return getMyLocation();
    }

    public LatLng getTripDestination() {
        return getCarLocation();
    }
}
