package com.ixtatia.mm.android.location;

import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingRequest;
import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingResponse;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import static com.ixtatia.mm.android.location.BaseLocationMapViewModel.VehicleLocationKnowledgeState.LOCATION_CLEARED;
import static com.ixtatia.mm.android.location.BaseLocationMapViewModel.VehicleLocationKnowledgeState.LOCATION_NOT_AVAILABLE_WHILE_DRIVING;
import static com.ixtatia.mm.android.location.BaseLocationMapViewModel.VehicleLocationKnowledgeState.LOCATION_UNKNOWN;
import static com.ixtatia.mm.android.location.BaseLocationMapViewModel.VehicleLocationKnowledgeState.VEHICLE_FOUND;
import static com.ixtatia.mm.android.location.BaseLocationMapViewModel.VehicleLocationKnowledgeState.VEHICLE_OUT_OF_RANGE;

/**
 * Base state for the location map screen. Mutators that change what is shown end with
 * onStateChanged(), which subclasses implement to publish the new state.
 */
public abstract class BaseLocationMapViewModel<T> {

    public enum RouteVisibility {
        NONE, FOUND, NOT_FOUND;
    }

    public enum LoadingState {
        IN_PROGRESS, ERROR, SUCCESS;
    }

    public enum VehicleLocationKnowledgeState {
        LOCATION_CLEARED, LOCATION_NOT_AVAILABLE_WHILE_DRIVING, LOCATION_UNKNOWN, VEHICLE_FOUND, VEHICLE_OUT_OF_RANGE;
    }

    private LoadingState loadingState = LoadingState.SUCCESS;

    private boolean autoZoom = false;

    /**
     * Starts at 0 and reset() sets it back to 0, but the setter accepts null, so readers must
     * handle both.
     */
    private Integer walkingTimeInSeconds = 0;

    private LatLng myLocation;

    private LatLng carLocation;

    private LatLng destinationLocation;

    protected T route;

    protected String destinationHeaderText;

    private Runnable retryCallback;

    private boolean routeDetailsVisible = true;
    private boolean autoRefresh = true;

    protected BehaviorSubject<LocationMapViewModel> locationSubject = BehaviorSubject.create();

    protected PublishSubject<LocationMapViewModel> routeSubject = PublishSubject.create();

    protected PublishSubject<String> headerSubject = PublishSubject.create();

    protected RouteVisibility routeVisibility = RouteVisibility.NONE;

    /**
     * LOCATION_CLEARED is the start state and the state reset() returns to.
     * isVehicleLocationAvailable() treats it as not available.
     */
    private VehicleLocationKnowledgeState vehicleLocationKnowledgeState = LOCATION_CLEARED;

    private CompositeVehicle vehicle;
    private String vehicleTitle;

    private List<FeatureEnablement> featureEnablements;
    private Enablement vehicleTrackerEnablement;
    private Enablement vehicleLocatorEnablement;

    private boolean sendToCarEnabled = false;
    private boolean moovelEnabled = false;
    private boolean evRangeAssistEnabled = false;
    private boolean emobilityServiceEnabled = false;
    private boolean connectedCarEnabled = false;
    protected EVRangeAssistRoutingResponse evRangeRoutingResponse;
    protected EVRangeAssistRoutingRequest evRangeRoutingRequest;
    protected RoutingRequest routingRequest;
    private int s2cInfoTextVisibility;
    private int voiceAddressSearchVisibility;

    /**
     * Java runs this override before the subclass field initializers and constructor body, so
     * onStateChanged() must cope with uninitialized subclass fields.
     */
    public BaseLocationMapViewModel() {
        onStateChanged();
    }

    public LatLng getMyLocation() {
        return myLocation;
    }

    /**
     * Returns the car location only if the vehicle location is available.
     */
    public LatLng getCarLocation() {
        // carLocation is kept while hidden. It reappears once the state is VEHICLE_FOUND again,
        // without a new setLocations() call.
        return isVehicleLocationAvailable() ? carLocation : null;
    }

    public RouteVisibility getRouteVisibility() {
        // locator-only vehicles show no route while the ignition is on
        if (vehicleLocatorEnablement == Enablement.ACTIVATED && vehicleTrackerEnablement != Enablement.ACTIVATED && isIgnitionOn()) {
            return RouteVisibility.NONE;
        }

        return routeVisibility;
    }

    public String getDestinationHeaderText() {
        return destinationHeaderText;
    }

    public boolean isAutoZoom() {
        return autoZoom;
    }

    public Runnable getRetryCallback() {
        return retryCallback;
    }

    public CompositeVehicle getCompositeVehicle() {
        return vehicle;
    }

    public String getVin() {
        return vehicle == null ? null : vehicle.getVin();
    }

    public String getVehicleTitle() {
        return vehicleTitle;
    }

    /**
     * Integer.MIN_VALUE stands for no vehicle or no charge value. Callers must test for it, since
     * 0 is a real charge level.
     */
    public int getElectricChargePercent() {
        return vehicle == null ? Integer.MIN_VALUE :
                vehicle.getElectricChargePercent()
                        .getOrDefault(Integer.MIN_VALUE);
    }

    public VehicleAttribute<DynamicVehicleData.ElectricChargingStatus> getElectricChargingStatus() {
        return vehicle == null ? null : vehicle.getElectricChargingStatus();
    }

    public Observable<LocationMapViewModel> getLocationObservable() {
        return locationSubject;
    }

    public Observable<LocationMapViewModel> getRouteObservable() {
        return routeSubject;
    }

    public Observable<String> getHeaderObservable() {
        return headerSubject;
    }


    /**
     * A missing vehicle or missing head-unit tracking state counts as valid, so only a tracking
     * state that is present decides otherwise.
     */
    public boolean isVehicleTrackingValid() {
        return vehicle == null || vehicle.getVehicleTrackingStateHU() == null ||
                vehicle.getVehicleTrackingStateHU().getValidOrDefault(true);
    }

    public abstract void onStateChanged();

    /**
     * Home and Work labels are compared against the current locale's strings, so only labels in
     * that language map to the banner texts. Any other label becomes the header as is. The label
     * must not be null.
     */
    private void resolveDestinationLabel(String destinationLabel) {
        if (destinationLabel.equals(AppResources.getString(R.string.Location_Home))) {
            destinationHeaderText = AppResources.getString(R.string.NavigationBanner_ReturnHome);
        } else if (destinationLabel.equals(AppResources.getString(R.string.Location_Work))) {
            destinationHeaderText = AppResources.getString(R.string.NavigationBanner_CommuteToWork);
        } else {
            destinationHeaderText = destinationLabel;
        }
    }

    public RoutingRequest getRoutingRequest() {
        return routingRequest;
    }

    /**
     * distanceBetween writes the distance in meters into distance[0], so the array needs at least
     * one element.
     */
    private float distanceMeters(@NonNull LatLng latLng1, @NonNull LatLng latLng2) {
        float[] distance = new float[1];
        Location.distanceBetween(latLng1.latitude, latLng1.longitude, latLng2.latitude, latLng2.longitude, distance);
        return distance[0];
    }

    /**
     * The distance must be strictly greater than 1500 m. Points 1500 m apart are not far apart,
     * while points 2 km apart are.
     */
    public boolean isFarApart(@NonNull LatLng latLng1, @NonNull LatLng latLng2) {
        float distance = distanceMeters(latLng1, latLng2);
        return distance > 1500;
    }

    public T getRoute() {
        return route;
    }

    public boolean isRouteDetailsVisible() {
        return routeDetailsVisible;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    /**
     * A null request or a null destination keeps the previous destinationLocation.
     */
    public void setEvRangeRoutingRequest(@Nullable EVRangeAssistRoutingRequest request) {
        if (request != null && request.getDestinationLatLng() != null) {
            destinationLocation = request.getDestinationLatLng();
        }
    }

    /**
     * The response may be null and visibility still becomes FOUND. The label and destination are
     * set before showRoute() and onStateChanged(), so both see the new request.
     */
    public void onEvRangeRouteFound(@NonNull EVRangeAssistRoutingRequest routingRequest,
                                    @Nullable EVRangeAssistRoutingResponse routingResponse) {
        evRangeRoutingResponse = routingResponse;
        evRangeRoutingRequest = routingRequest;
        resolveDestinationLabel(routingRequest.getDestinationLabel());
        setEvRangeRoutingRequest(routingRequest);
        routeVisibility = RouteVisibility.FOUND;
        showRoute();
        onStateChanged();
    }

    /**
     * The message appears only when no error is pending. Loading is then forced to SUCCESS, so a
     * later call shows its message again.
     */
    public void onEvRangeRouteError(@NonNull EVRangeAssistRoutingRequest routingRequest, boolean isNoChargeStation) {
        evRangeRoutingResponse = null;
        evRangeRoutingRequest = routingRequest;
        if (loadingState != LoadingState.ERROR) {
            showMessage(
                    AppResources.getString(isNoChargeStation ? R.string.Ev_Range_Assist_no_charge_station_message
                            : R.string.Ev_Range_Assist_route_request_messsage));
        }
        setLoadingSuccess();
        clearRoute();
        // This must follow clearRoute(), which nulls destinationHeaderText. Otherwise the header
        // would be lost.
        resolveDestinationLabel(routingRequest.getDestinationLabel());
    }

    public EVRangeAssistRoutingResponse getEvRangeRoutingResponse() {
        return evRangeRoutingResponse;
    }

    public EVRangeAssistRoutingRequest getEvRangeRoutingRequest() {
        return evRangeRoutingRequest;
    }

    /**
     * Resets loading to SUCCESS but leaves routeVisibility and route untouched.
     */
    public void onRouteRequested(@NonNull RoutingRequest r) {
        loadingState = LoadingState.SUCCESS;
        resolveDestinationLabel(r.getDestinationLabel());
        setDestinationCoordinates(r);

        this.routingRequest = r;
        onStateChanged();
    }

    /**
     * routingRequest is kept, so a cleared route still reports its last request.
     */
    public void clearRoute() {
        routeVisibility = RouteVisibility.NONE;
        route = null;
        destinationLocation = null;
        destinationHeaderText = null;
        onStateChanged();
    }

    /**
     * t may be null while visibility is still FOUND, so getRoute() can return null alongside
     * FOUND.
     */
    public void onRouteFound(@NonNull RoutingRequest r, @Nullable T t) {
        this.route = t;
        this.routingRequest = r;
        this.resolveDestinationLabel(r.getDestinationLabel());
        setDestinationCoordinates(r);

        routeVisibility = RouteVisibility.FOUND;
        onStateChanged();
    }

    public abstract void showRoute();

    /**
     * r may be null. destinationLocation and the header text stay from the earlier request.
     */
    public void onRouteNotFound(@Nullable RoutingRequest r) {
        loadingState = LoadingState.SUCCESS;
        routeVisibility = RouteVisibility.NOT_FOUND;
        this.routingRequest = r;
        this.route = null;
        onStateChanged();
    }

    public void onError(Runnable onRetry) {
        loadingState = LoadingState.ERROR;
        this.retryCallback = onRetry;
        onStateChanged();
    }

    /**
     * resetRouteState() may already call onStateChanged(), so observers can be notified twice.
     */
    public void setVehicle(@Nullable CompositeVehicle vehicle, String title) {
        this.vehicle = vehicle;
        this.vehicleTitle = title;
        resetRouteState();
        onStateChanged();
    }

    /**
     * The enablement fields stay null until setFeatureEnablements() runs, so before that this
     * reset always happens.
     */
    public void resetRouteState() {
        // only reset when neither vehicle locator nor vehicle tracking is activated
        if (vehicleLocatorEnablement != Enablement.ACTIVATED && vehicleTrackerEnablement != Enablement.ACTIVATED) {
            loadingState = LoadingState.SUCCESS;
            routeVisibility = RouteVisibility.NONE;
            onStateChanged();
        }
    }

    public void setMyLocation(LatLng myLocation) {
        this.myLocation = myLocation;
    }

    public void enableAutoZoom() {
        this.autoZoom = true;
    }

    public void resetAutoZoom() {
        this.autoZoom = false;
    }

    /**
     * Auto zoom switches on only for the first car location after construction or reset(). The
     * call also marks the vehicle as found.
     */
    public void setLocations(@NonNull LatLng myLocation, @NonNull LatLng carLocation) {
        this.myLocation = myLocation;
        if (this.carLocation == null) {
            enableAutoZoom();
        }
        this.carLocation = carLocation;
        onVehicleFound();
    }

    public void setWalkingTimeInSeconds(@Nullable Integer walkingTimeInSeconds) {
        this.walkingTimeInSeconds = walkingTimeInSeconds;
    }

    public LoadingState getLoadingState() {
        return loadingState;
    }

    @Nullable
    public Integer getWalkingTimeInSeconds() {
        return walkingTimeInSeconds;
    }

    public abstract void showMessage(String msg);

    /**
     * setLoadingInProgress() notifies before the remaining fields are cleared, so observers
     * briefly see IN_PROGRESS with the old data. Feature enablements, myLocation, retryCallback
     * and evRangeRoutingRequest survive. The range response is cleared in place, not dropped.
     */
    public void reset() {
        vehicleLocationKnowledgeState = LOCATION_CLEARED;
        routeVisibility = RouteVisibility.NONE;
        routingRequest = null;
        setLoadingInProgress();
        walkingTimeInSeconds = 0;
        carLocation = null;
        destinationLocation = null;
        route = null;
        destinationHeaderText = null;
        autoZoom = true;
        vehicle = null;
        vehicleTitle = null;
        if (evRangeRoutingResponse != null) {
            evRangeRoutingResponse.clear();
        }
        onStateChanged();
    }

    /**
     * A null list is ignored and the previous flags stay. Each flag is true only for ACTIVATED,
     * and visibilities are View.VISIBLE or View.GONE.
     */
    public void setFeatureEnablements(List<FeatureEnablement> featureEnablements) {
        if (featureEnablements == null) {
            return;
        }
        this.featureEnablements = featureEnablements;
        vehicleTrackerEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.VEHICLE_TRACKING.name());
        vehicleLocatorEnablement = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.VEHICLE_LOCATOR.name());
        moovelEnabled = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.MOOVEL.name()) == Enablement.ACTIVATED;
        evRangeAssistEnabled =
                FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.EV_RANGE_ASSIST.name()) == Enablement.ACTIVATED;
        emobilityServiceEnabled =
                FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.EMOBILITY_SERVICE_PROVIDER.name()) == Enablement.ACTIVATED;
        sendToCarEnabled = new Send2CarHelper().resolveState(featureEnablements) == Send2CarHelper.SendToCarState.ACTIVE;
        connectedCarEnabled = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.CONNECTED_CAR.name()) == Enablement.ACTIVATED;
        s2cInfoTextVisibility = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.S2C_INFO_TEXT.name()) == Enablement.ACTIVATED ? View.VISIBLE : View.GONE;
        voiceAddressSearchVisibility = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.VOICE_ADDRESS_SEARCH.name()) == Enablement.ACTIVATED ? View.VISIBLE : View.GONE;
        onStateChanged();
    }

    /**
     * Tracking takes precedence when both tracking and locator are activated. With neither
     * activated, the location is never available.
     */
    public boolean isVehicleLocationAvailable() {
        boolean vehicleLocationAvailable = false;
        if (vehicle == null) {
            return false;
        }

        // vehicle tracking: location known or vehicle out of range
        if (vehicleTrackerEnablement == Enablement.ACTIVATED) {
            vehicleLocationAvailable = vehicleLocationKnowledgeState == VEHICLE_FOUND ||
                    vehicleLocationKnowledgeState == VEHICLE_OUT_OF_RANGE;
        } else if (vehicleLocatorEnablement == Enablement.ACTIVATED) {
            // vehicle locator only: location is hidden while the ignition is on
            vehicleLocationAvailable = !isIgnitionOn() && vehicleLocationKnowledgeState == VEHICLE_FOUND;
        }

        return vehicleLocationAvailable;
    }

    /**
     * Any missing vehicle, attribute or value counts as ignition off.
     */
    public boolean isIgnitionOn() {
        return vehicle != null &&
                vehicle.getIgnitionState() != null &&
                vehicle.getIgnitionState().getValue() != null &&
                (vehicle.getIgnitionState().getValue() == DynamicVehicleData.IgnitionState.ON);
    }

    public void setLoadingInProgress() {
        loadingState = LoadingState.IN_PROGRESS;
        onStateChanged();
    }

    /**
     * Unlike setLoadingInProgress(), this does not notify, so the caller must trigger
     * onStateChanged().
     */
    public void setLoadingSuccess() {
        loadingState = LoadingState.SUCCESS;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void onVehicleOutOfRange() {
        vehicleLocationKnowledgeState = VEHICLE_OUT_OF_RANGE;
        onStateChanged();
    }

    /**
     * Only visibility is reset. Route and destination stay for when the location returns.
     */
    public void onLocationNotAvailableWhileDriving() {
        vehicleLocationKnowledgeState = LOCATION_NOT_AVAILABLE_WHILE_DRIVING;
        routeVisibility = RouteVisibility.NONE;
        onStateChanged();
    }

    public void onLocationUnknown() {
        vehicleLocationKnowledgeState = LOCATION_UNKNOWN;
        routeVisibility = RouteVisibility.NONE;
        onStateChanged();
    }

    public void onVehicleFound() {
        vehicleLocationKnowledgeState = VEHICLE_FOUND;
        onStateChanged();
    }

    @Override
    public String toString() {
        return "LocationMapViewModel{" +
                "loadingState=" + loadingState +
                ", autoZoom=" + autoZoom +
                ", walkingTimeInSeconds=" + walkingTimeInSeconds +
                ", myLocation=" + myLocation +
                ", carLocation=" + carLocation +
                ", route=" + route +
                ", destinationHeaderText='" + destinationHeaderText + '\'' +
                ", retryCallback=" + retryCallback +
                ", locationSubject=" + locationSubject +
                ", routeVisibility=" + routeVisibility +
                ", vehicleLocationKnowledgeState=" + vehicleLocationKnowledgeState +
                ", vehicle=" + vehicle +
                ", vehicleTrackerEnablement=" + vehicleTrackerEnablement +
                ", vehicleLocatorEnablement=" + vehicleLocatorEnablement +
                '}';
    }

    @Nullable
    public LatLng getDestinationLocation() {
        return destinationLocation;
    }

    /**
     * Coordinates arrive as strings. An unparseable value clears destinationLocation, while a null
     * request, destination or coordinate keeps the previous one. For example, "48.5" and "9.1"
     * give LatLng(48.5, 9.1).
     */
    public void setDestinationCoordinates(RoutingRequest r) {
        if (r != null && r.getDestination() != null) {
            String lat = r.getDestination().getLatitude();
            String lng = r.getDestination().getLongitude();
            if (lat != null && lng != null) {
                try {
                    destinationLocation = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                } catch (NumberFormatException e) {
                    destinationLocation = null;
                }
            }
        }
    }

    public void onLoadingSucceeded() {
        loadingState = LoadingState.SUCCESS;
        onStateChanged();
    }

    public Enablement getVehicleLocatorEnablement() {
        return vehicleLocatorEnablement;
    }

    public Enablement getVehicleTrackerEnablement() {
        return vehicleTrackerEnablement;
    }

    public boolean isSendToCarEnabled() {
        return sendToCarEnabled;
    }

    public boolean isMoovelEnabled() {
        return moovelEnabled;
    }

    public boolean isEvRangeAssistEnabled() {
        return evRangeAssistEnabled;
    }

    public boolean isEmobilityServiceEnabled() {
        return emobilityServiceEnabled;
    }

    public boolean isConnectedCarEnabled() {
        return connectedCarEnabled;
    }

    public int getVoiceAddressSearchVisibility() {
        return voiceAddressSearchVisibility;
    }

    public int getS2cInfoTextVisibility() {
        return s2cInfoTextVisibility;
    }

    public List<FeatureEnablement> getFeatureEnablements() {
        return featureEnablements;
    }

}
