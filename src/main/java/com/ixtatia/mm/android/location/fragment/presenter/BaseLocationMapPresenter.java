/*
 * Drives a location map screen. It loads the signed-in user and the selected vehicle, follows the
 * device location, asks for routes and sends destinations to the car, then passes view-model state
 * to the ILocationMapListener view. Loading starts in loadLocationMap, whose streams reach
 * onUserLoaded; that method publishes the vehicle through vehicleSubject, and requestRoute waits
 * for that vehicle before it picks EV range assist, plain routing or a view-model-only request.
 * startObserving connects three view-model observables to updateView, route refresh and banners,
 * and stopObserving ends them. Subclasses supply map binding, route-view refresh and the start of
 * location updates.
 */
package com.ixtatia.mm.android.location.fragment.presenter;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixtatia.mbrangeassistkit.routeoverview.model.RouteOverviewDetails;
import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingRequest;
import com.ixtatia.mbrangeassistkit.routing.model.response.Address;
import com.ixtatia.mbrangeassistkit.sendtocar.SendToCarRouteCreator;
import com.ixtatia.mbrangeassistkit.util.EvRangeAssistLocalDao;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.AnalyticsTrackableView;
import com.ixtatia.mm.android.common.data.units.DistanceUnit;
import com.ixtatia.mm.android.companion.Send2CarRouter;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.features.json.UserState;
import com.ixtatia.mm.android.location.BaseLocationMapViewModel;
import com.ixtatia.mm.android.location.CurrentRoutingRequest;
import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.ixtatia.mm.android.location.RecentlySentAddresses;
import com.ixtatia.mm.android.location.RouteToController;
import com.ixtatia.mm.android.location.RoutingRequest;
import com.ixtatia.mm.android.location.SendToCarLocation;
import com.ixtatia.mm.android.location.StreetAddress;
import com.ixtatia.mm.android.location.VehicleLocationController;
import com.ixtatia.mm.android.location.locationmap.presenter.ILocationMapListener;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.CompositeUser;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.CompletionTracker;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.view.dialog.OscarBanner;
import com.ixtatia.mm.android.view.dialog.OscarBannerMessageModel;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;

import org.pmw.tinylog.Logger;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * T is only passed through to the ILocationMapListener view type and is not used otherwise in this
 * class.
 */
public abstract class BaseLocationMapPresenter<T> extends BasePresenter<ILocationMapListener<T>> implements AnalyticsTrackableView {

    /**
     * Injected fields are set after construction, so none of them can be used inside the
     * constructor.
     */
    @Inject protected VehicleLocationController vehicleLocationController;
    @Inject protected AppPreferences appPreferences;
    @Inject
    protected CurrentRoutingRequest currentRoutingRequest;
    @Inject
    protected LocationMapViewModel viewModel;
    /**
     * These package-private fields can be assigned by injection code in the same package.
     */
    @Inject GatewayRepository gatewayRepository;
    @Inject RouteToController routeToController;
    @Inject CompositeDataStore dataStore;
    @Inject NetworkFailureToastHandler networkFailureToastHandler;
    @Inject Send2CarRouter send2CarRouter;
    @Inject RecentlySentAddresses recentlySentAddresses;
    @Inject LocationService locationService;
    @Inject UnitProvider unitProvider;

    /**
     * Holds the VIN seen by the last updateView call; a different VIN on the next call hides the
     * search box.
     */
    private String previousRouteId;
    /**
     * A BehaviorSubject replays the latest vehicle. requestRoute's first() therefore gets it at
     * once when a vehicle is already loaded, or waits for onUserLoaded to emit one.
     */
    public BehaviorSubject<CompositeVehicle> vehicleSubject = BehaviorSubject.create();
    /**
     * A new tracker is created on each loadLocationData call and subscribed to the location
     * stream.
     */
    protected CompletionTracker locationTracker;
    /**
     * Only the most recent banner is kept; showBanner dismisses it before it creates a new one.
     */
    private OscarBanner banner;
    /**
     * These three subscriptions are replaced in startObserving and ended in stopObserving.
     */
    @Nullable protected Subscription viewModelSubscription;
    @Nullable protected Subscription stateSubscription;
    @Nullable protected Subscription subjectSubscription;
    public boolean routeAvailable;
    /**
     * The long-lived user and vehicle stream; loadLocationMap checks its state so the data streams
     * are not subscribed twice.
     */
    private Subscription vehicleSubscription;
    /**
     * The last selected vehicle; isVehicleChanged compares its VIN with the VIN stored in
     * preferences.
     */
    private CompositeVehicle currentVehicle;

    public BaseLocationMapPresenter(final Context context, final ILocationMapListener<T> view) {
        super(context, view);
    }

    public LocationMapViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Keeps latitude and longitude only; the location must be non-null.
     */
    protected LatLng toLatLng(Location location) {

        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    protected abstract void bindViewModel(final LocationMapViewModel viewModel);

    /**
     * A null request is ignored. The loading state is set before branching so progress shows while
     * the vehicle or enablements load. Main and sub users wait for a vehicle; everyone else passes
     * the request straight to the view model.
     */
    public void requestRoute(final RoutingRequest request) {
        if (request == null) return;
        viewModel.setLoadingInProgress();
        final UserState userState = UserState.valueOf(appPreferences.getUserState());
        if (FeatureStatusUtil.isMainOrSubUser(userState)) {
            // first() takes a single vehicle, so each call starts at most one route request; on
            // error the view model gets a retry that calls requestRoute again.
            addSubscription(vehicleSubject.first().subscribe(vehicle -> startRouteRequest(request, vehicle), error -> onRouteRequestError(request, error)));
        } else {
            viewModel.onRouteRequested(request);
        }
    }

    private void startRouteRequest(final RoutingRequest request, final CompositeVehicle vehicle) {
        // With no current location, loading ends and no route is requested.
        if (request.getCurrentLocation() == null) {
            viewModel.onLoadingSucceeded();
            return;
        }
        if (viewModel.isVehicleLocationAvailable()) {
            // Enablements are loaded for the VIN stored in preferences, not for the emitted
            // vehicle's VIN.
            addSubscription(gatewayRepository.loadFeatureEnablements(appPreferences.getCurrentVehicleVin())
                    .subscribe(enablements -> applyRouteFeatures(vehicle, request, enablements), error -> onRouteRetryError(request, error)));
        } else {
            // Without a known car location, the request goes to the view model alone, and EV range
            // assist users see a car-location-unknown banner.
            viewModel.onRouteRequested(request);
            if (viewModel.isEvRangeAssistEnabled()) {
                showBanner(AppResources.getString(R.string.Ev_Range_Assist_car_location_unknown_title),
                        AppResources.getString(R.string.Ev_Range_Assist_car_location_unknown_message));
            }
        }
    }

    private void applyRouteFeatures(final CompositeVehicle vehicle, final RoutingRequest request, final List enablements) {
        // Checks run in priority order: EV range assist, then vehicle tracking or locator, then
        // the view model alone. For example, a list with both EV_RANGE_ASSIST and VEHICLE_LOCATOR
        // activated produces a range assist route.
        if (FeatureStatusUtil.getEnablement(enablements, Feature.FeatureName.EV_RANGE_ASSIST.name()) == Enablement.ACTIVATED) {
            // Stores the unit choice so the kit uses miles only when the unit provider reports
            // MILES.
            EvRangeAssistLocalDao.getInstance(OscarApplication.getInstance()).setUserDistanceUnitMiles(DistanceUnit.MILES == unitProvider.getDistanceUnit());
            // The charge percent is passed as text, so a value of 80 becomes "80".
            routeToController.requestEvRangeAssistRoute(vehicle.getVin(), request, viewModel.getCarLocation(), String.valueOf(vehicle.getElectricChargePercent().getValue()));
        } else if (FeatureStatusUtil.getEnablement(enablements, Feature.FeatureName.VEHICLE_TRACKING.name()) == Enablement.ACTIVATED
                || FeatureStatusUtil.getEnablement(enablements, Feature.FeatureName.VEHICLE_LOCATOR.name()) == Enablement.ACTIVATED) {
            routeToController.requestRoute(vehicle.getVin(), request, viewModel.getCarLocation());
        } else {
            viewModel.onRouteRequested(request);
        }
    }

    private void onRouteRequestError(final RoutingRequest request, Throwable error) {
        viewModel.onError(() -> reloadRoute(request));
    }

    public void sendToCar(final SendToCarLocation sendToCarLocation) {
        // throttleFirst keeps only the first result in each two-second window, and results are
        // handled on the main thread.
        if (viewModel != null) {
            addSubscription(send2CarRouter.sendToCar(viewModel.getVin(), sendToCarLocation)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            dto -> onSendToCarSuccess(sendToCarLocation, dto),
                            error -> onLocationUnavailable(error)
                    ));
        } else {
            // With no view model, nothing is sent and the view's red failure banner is hidden.
            this.view.hideRedFailureBanner();
        }
    }

    private void onSendToCarSuccess(SendToCarLocation sendToCarLocation, Object dto) {
        view.showRedFailureBanner();

        // The location is recorded among recently sent addresses only after a successful send.
        recentlySentAddresses.addRecentLocation(sendToCarLocation);
    }

    public void showBanner(String title, String description) {
        if (banner != null) {
            banner.dismiss();
        }
        // The banner is built from a one-item message list holding the title and description.
        final OscarBannerMessageModel model = new OscarBannerMessageModel(title, description);
        final List<OscarBannerMessageModel> list = new ArrayList<>();
        list.add(model);
        banner = new OscarBanner(context, list);
        banner.show();
        // A Handler created without a Looper binds to the calling thread's looper, so this must
        // run on a looper thread. The delayed call dismisses whichever banner is current 3000 ms
        // later: a banner shown at 0 s and another shown at 2 s means the call at 3 s dismisses
        // the second one.
        new Handler().postDelayed(this::dismissBanner, 3000L);
    }

    public void updateRouteDisplay(final boolean showLoading) {
        if (viewModel != null) {
            // Display priority: the Amap direction, then a non-empty EV range route, then the
            // destination, then a route from my location to the car, and otherwise only the
            // loading flag. For example, with no direction, no EV response and no destination, but
            // both locations known, showRoute is called.
            if (viewModel.getDirection() != null && viewModel.isAmapEnabled()) {
                view.showRoutePoints(viewModel.getDirection().getRoutePoints());
            }
            else if (viewModel.isEvRangeAssistEnabled() && viewModel.getEvRangeRoutingResponse() != null && !viewModel.getEvRangeRoutingResponse().getRoute().isEmpty()) {
                view.showRoutePoints(viewModel.getEvRangeRoutingResponse().getRoute());
            }
            else if (viewModel.getDestinationLocation() != null) {
                view.showCurrentLocation(viewModel.getDestinationLocation());
            } else if (viewModel.getMyLocation() != null && viewModel.getCarLocation() != null) {
                view.showRoute(viewModel.getMyLocation(), viewModel.getCarLocation());
            } else {
                view.setLoadingVisible(showLoading);
            }
        }
    }

    protected abstract void bindRoutingViewModel(final LocationMapViewModel viewModel);
    
    protected abstract void refreshRouteView();

    public void updateMapState(LocationMapViewModel locationMapViewModel) {
        // With a car location and Amap enabled, the red banner flag is cleared, the car is shown
        // as the destination when connected car is enabled, and the method returns early. Every
        // other case falls through to showNoRoute and hideRouteLoading.
        if (locationMapViewModel.getCarLocation() != null) {
            if (locationMapViewModel.isAmapEnabled()) {
                view.setRedFailureBannerActive(false);
                if (locationMapViewModel.isConnectedCarEnabled()) {
                    view.showDestination(locationMapViewModel.getCarLocation());
                }
                return;
            } else {
                view.setRedFailureBannerActive(true);
            }
        }
        view.showNoRoute();
        view.hideRouteLoading();
    }

    /**
     * Both retry helpers simply run requestRoute again with the same request.
     */
    private void reloadRoute(final RoutingRequest request) {
        requestRoute(request);
    }

    private void onRouteRetryError(final RoutingRequest request, final Throwable error) {
        viewModel.onError(() -> restartRoute(request));
    }

    private void restartRoute(final RoutingRequest request) {
        requestRoute(request);
    }

    protected abstract void startLocationUpdates();

    /**
     * Completes once the first enablement list has been stored in the view model; an error is
     * logged and still reaches the subscriber.
     */
    protected Completable fetchFeatureCompletable() {
        return Completable.fromObservable(gatewayRepository.loadFeatureEnablements(appPreferences.getCurrentVehicleVin())
                .doOnNext(this::setFeatureEnablements)
                .doOnError(BaseLocationMapPresenter::logFeatureError)
                .first());
    }

    private void setFeatureEnablements(final List enablements) {
        this.viewModel.setFeatureEnablements(enablements);
    }

    protected void loadLocationMap() {
        // Nothing happens while the vehicle stream is active, which prevents duplicate
        // subscriptions.
        if (vehicleSubscription == null || vehicleSubscription.isUnsubscribed()) {
            // When isLocationReady is false, the streams subscribe at once. Otherwise the view
            // model is reset if the vehicle changed, auto refresh is turned on, and enablements
            // load first; a failed enablement fetch is logged and the streams are not subscribed.
            if (!isLocationReady()) {
                subscribeToDataStreams();
            } else {
                if (isVehicleChanged()) {
                    viewModel.reset();
                }

                viewModel.setAutoRefresh(true);
                fetchFeatureCompletable().subscribe(this::subscribeToDataStreams, Logger::error);
            }
        }
    }

    private void subscribeToDataStreams() {
        // zip with first() delivers one user and vehicle-data pair. The combineLatest stream below
        // keeps calling onUserLoaded each time either source emits, so the first load can reach
        // onUserLoaded from both streams.
        addSubscription(
                Observable.zip(
                        dataStore.observeCompositeUser(),
                        gatewayRepository.loadStaticVehicleData(appPreferences.getCurrentVehicleVin()),
                        Pair::new
                )
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .first()
                .subscribe(
                        this::onVehicleDataLoaded,
                        networkFailureToastHandler
                )
        );


        vehicleSubscription = Observable.combineLatest(
                    dataStore.getUserSubject(),
                    gatewayRepository.loadStaticVehicleData(appPreferences.getCurrentVehicleVin()),
                    Pair::new
                )
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(
                        this::onUserAndVehicleLoaded,
                        networkFailureToastHandler
                );
        addSubscription(vehicleSubscription);
    }

    private void onVehicleDataLoaded(Pair<CompositeUser, StaticVehicleData> pair) {
        onUserLoaded(pair.getFirst(), pair.getSecond().getModel());
    }

    private void onUserAndVehicleLoaded(Pair<CompositeUser, StaticVehicleData> pair) {
        onUserLoaded(pair.getFirst(), pair.getSecond().getModel());
    }

    /**
     * vehicleSubject delivers to waiting requestRoute subscribers synchronously inside onNext, so
     * they run before the view model is given the vehicle.
     */
    private void onUserLoaded(final CompositeUser user, final String model) {
        final CompositeVehicle vehicle =  user.getSelectedVehicle();
        currentVehicle = vehicle;
        vehicleSubject.onNext(vehicle);
        vehicleLocationController.setVehicle(vehicle);
        viewModel.setVehicle(vehicle, model);
        // The route is cleared only when no request is stored, the car is located and no route has
        // been found; otherwise the stored request (possibly null) sets the destination.
        if (currentRoutingRequest.getRoutingRequest() == null && viewModel.getCarLocation() != null && viewModel.getRouteVisibility() != BaseLocationMapViewModel.RouteVisibility.FOUND) {
            viewModel.clearRoute();
        } else {
            viewModel.setDestinationCoordinates(currentRoutingRequest.getRoutingRequest());
        }

        // With EV range assist enabled, no route is requested automatically here.
        if (!getViewModel().isEvRangeAssistEnabled()) {
            requestRoute(currentRoutingRequest.getRoutingRequest());
        }
    }

    private boolean isVehicleChanged() {
        // Returns false until a vehicle has loaded; returns true when the VIN in preferences no
        // longer matches the loaded vehicle.
        return (currentVehicle != null) && !currentVehicle.getVin().equals(appPreferences.getCurrentVehicleVin());
    }

    private static void logLocationError(final Throwable error) {
        Logger.error("Exception in getCurrentDeviceLocationOnce", error);
    }

    private static void logFeatureError(final Throwable error) {
        Logger.error("FeatureEnablements could not be fetched", error);
    }

    private static void logPresentationError(final Throwable error) {
        Logger.error("Exception raised while presenting locationMapViewModel", error);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Location (with current location)";
    }

    protected void updateRouteAvailability() {
        // routeAvailable is true only with a view model that has connected car enabled; the view
        // call that follows runs in either case.
        routeAvailable = getViewModel() != null && getViewModel().isConnectedCarEnabled();
        view.showMapUnavailable();
    }

    protected boolean isLocationReady() {
        // Returns true when auto refresh is off, or when a loaded vehicle no longer matches the
        // stored VIN.
        return !viewModel.isAutoRefresh()
                || (currentVehicle != null && isVehicleChanged());
    }

    public void clearRoute() {

        // Clears the stored request and the view-model route. When both locations are known, the
        // vehicle is marked found and auto zoom is turned back on.
        if (viewModel == null) return;
        currentRoutingRequest.clear();
        viewModel.clearRoute();
        if (viewModel.getMyLocation() != null && viewModel.getCarLocation() != null) {
            viewModel.onVehicleFound();
            viewModel.enableAutoZoom();
        }
    }

    public void updateView() {
        // Hides the search box when the VIN differs from the last call. The view is then updated
        // for loading state, permissions and route visibility, then for map state, and the VIN is
        // saved last.
        if (previousRouteId != null && !previousRouteId.equals(viewModel.getVin())) view.hideSearchBox();
        switch (viewModel.getLoadingState()) {
            case IN_PROGRESS:
                view.showRouteLoading();
                break;
            case SUCCESS:
                view.showPermissionDialog();
                break;
            case ERROR:
                // On error, the retry callback is passed to the view and any banner is dismissed.
                view.runOnMap(viewModel.getRetryCallback());
                if (banner != null) {
                    banner.dismiss();
                }
                break;
        }

        if (!viewModel.isConnectedCarEnabled()) {
            view.hidePermissionDialog();
        }

        switch (viewModel.getRouteVisibility()) {
            case NONE:
                view.showRouteInfo();

                break;
            case FOUND:
                // Binding priority for a found route: EV range assist, then Amap, otherwise the
                // view's route is cleared.
                if (viewModel.isEvRangeAssistEnabled()) {
                    bindRoutingViewModel(viewModel);
                } else if (viewModel.isAmapEnabled()) {
                    bindViewModel(viewModel);
                } else {
                    view.clearRoute();
                }
                viewModel.enableAutoZoom();
                break;
            case NOT_FOUND:
                view.showRouteLoading();
                break;
        }
        updateMapState(viewModel);
        view.showViewModel(viewModel);
        previousRouteId = viewModel.getVin();
    }

    private void dismissLocationLoading() {
        // Only the first update after auto refresh is set ends the loading state; later updates
        // find auto refresh already off.
        if (viewModel.isAutoRefresh()) {
            viewModel.setAutoRefresh(false);
            viewModel.onLoadingSucceeded();
        }
    }

    private void onLocationUpdate(Location location) {
        // A null location still ends the loading state without moving my location.
        if (location != null) {
            LatLng point = toLatLng(location);
            getViewModel().setMyLocation(point);
        }
        dismissLocationLoading();
    }

    private void onLocationUnavailable(final Throwable error) {
        view.hideRedFailureBanner();
    }

    private void onViewModelUpdated(LocationMapViewModel locationMapViewModel) {
        // The reference is replaced first; a redraw happens only when there is a non-empty EV
        // range route.
        viewModel = locationMapViewModel;
        if (this.viewModel.getEvRangeRoutingResponse() != null && !this.viewModel.getEvRangeRoutingResponse().getRoute().isEmpty()) {
            refreshRouteView();
            refreshRoute();
        }
    }

    private void onViewModelRefreshed(LocationMapViewModel locationMapViewModel) {
        // Replaces the view-model reference and redraws the whole view from it.
        viewModel = locationMapViewModel;
        updateView();
    }

    public boolean isRouteAvailable() {
        return routeAvailable;
    }

    private void dismissBanner() {
        banner.dismiss();
    }

    public void refreshRoute() {
        updateRouteDisplay(false);
    }

    public void startObserving() {
        // loadLocationData also turns on auto refresh and starts location updates. Each existing
        // subscription is ended before it is replaced, so repeated calls do not stack. Work
        // subscribes on the IO scheduler and results arrive on the main thread.
        updateRouteAvailability();
        Observable<LocationMapViewModel> currentLocationObservable = loadLocationData();
        if (currentLocationObservable != null) {
            if (viewModelSubscription != null) {
                viewModelSubscription.unsubscribe();
            }

            viewModelSubscription = currentLocationObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onViewModelRefreshed, BaseLocationMapPresenter::logPresentationError);
        }

        Observable<LocationMapViewModel> locationMapViewModelObservable = viewModel.getRouteObservable();
        if (locationMapViewModelObservable != null) {
            if (stateSubscription != null) {
                stateSubscription.unsubscribe();
            }
            stateSubscription = locationMapViewModelObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onViewModelUpdated, Logger::error);
        }

        Observable<String> headerObservable = viewModel.getHeaderObservable();
        if (headerObservable != null) {
            if (subjectSubscription != null) {
                subjectSubscription.unsubscribe();
            }
            subjectSubscription = headerObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::showRouteRequestBanner, Logger::error);
        }
    }

    private void showRouteRequestBanner(final String message) {
        showBanner(AppResources.getString(R.string.Ev_Range_Assist_route_request_title), message);
    }

    public void stopObserving() {
        // Ends only the three view-model subscriptions; those registered with addSubscription are
        // left untouched.
        if (viewModelSubscription != null) {
            viewModelSubscription.unsubscribe();
        }
        if (stateSubscription != null) {
            stateSubscription.unsubscribe();
        }
        if (subjectSubscription != null) {
            subjectSubscription.unsubscribe();
        }
    }

    public void releaseResources() {
        // Reloads and clears the location controller's vehicle before the collected subscriptions
        // are cleared.
        vehicleLocationController.reload();
        vehicleLocationController.clearVehicle();
        clearSubscriptions();
    }

    public Observable<LocationMapViewModel> loadLocationData() {
        // Auto refresh is set before location updates start. onLocationUpdate later clears it on
        // the first location.
        getViewModel().setAutoRefresh(true);

        startLocationUpdates();

        // Two separate subscriptions are made to the location service: one feeds the completion
        // tracker and the other updates my location.
        final Observable<Location> currentLocationObservable = locationService.getLocation();
        locationTracker = new CompletionTracker();
        addSubscription(currentLocationObservable.subscribe(locationTracker));

        addSubscription(locationService.getLocation().subscribe(this::onLocationUpdate, BaseLocationMapPresenter::logLocationError));

        // Callers receive the view model's location observable, which startObserving routes to
        // updateView.
        return viewModel.getLocationObservable();
    }

    public boolean isConnectedCarAvailable() {
       final boolean connectedCarEnabled = FeatureStatusUtil.getEnablement(viewModel.getFeatureEnablements(), Feature.FeatureName.CONNECTED_CAR.name()) == Enablement.ACTIVATED;
        // Returns true when route details are visible and either Moovel is enabled or
        // CONNECTED_CAR is activated.
        return viewModel != null && viewModel.isRouteDetailsVisible() && (viewModel.isMoovelEnabled() || connectedCarEnabled);
    }

    public boolean shouldShowSendToCar() {
        // Returns true only when route details are visible, Moovel is enabled and the user is not
        // a main or sub user. For example, send-to-car enabled with Moovel off gives false.
        if (viewModel != null && (viewModel.isSendToCarEnabled() || viewModel.isMoovelEnabled()) && viewModel.isRouteDetailsVisible()) {
            if (viewModel.isMoovelEnabled() && FeatureStatusUtil.isMainOrSubUser(UserState.valueOf(appPreferences.getUserState()))) {
                return false;
            }
            return viewModel.isMoovelEnabled() && !FeatureStatusUtil.isMainOrSubUser(UserState.valueOf(appPreferences.getUserState()));
        }
        return false;
    }

    public void attachCurrentLocation() {
        final RoutingRequest request = currentRoutingRequest.getRoutingRequest();
        // Fills in a missing current location from the view's target; an existing one is kept.
        if (request != null && request.getCurrentLocation() == null) {
            request.setCurrentLocation(view.getTargetLocation());
        }
    }

    /**
     * The range assist route with its charging stops goes to the car through the notification
     * center; the kit's answer then sends its destination. A route without its GPX sends the
     * destination only.
     */
    public void sendRangeAssistToCar() {
        // details is null when there is no view model or no EV range response.
        final RouteOverviewDetails details = viewModel == null || viewModel.getEvRangeRoutingResponse() == null ? null
                : viewModel.getEvRangeRoutingResponse().getRouteOverviewDetails();
        if (details == null || details.getGpxdSendToCar() == null) {
            sendDestinationToCar();
        } else {
            new SendToCarRouteCreator().sendToCar(context, viewModel.getVin(), details.getGpxdSendToCar(), this::sendDestinationToCar);
        }
    }

    public void sendDestinationToCar() {
        // If the request or its destination is missing, nothing is sent and the red failure banner
        // is hidden.
        if (viewModel == null || viewModel.getEvRangeRoutingRequest() == null || viewModel.getEvRangeRoutingRequest().getDestination() == null) {
            view.hideRedFailureBanner();
        } else {
            final EVRangeAssistRoutingRequest evRangeRequest = viewModel.getEvRangeRoutingRequest();
            final Address destination = evRangeRequest.getDestination();
            final StreetAddress address = new StreetAddress(destination.getStreet(), destination.getHouseNumber(), destination.getCity(), destination.getPostCode());
            // The destination header text is used as the location name, with coordinates from the
            // request's destination LatLng.
            final SendToCarLocation sendToCarLocation = new SendToCarLocation(viewModel.getDestinationHeaderText(), evRangeRequest.getDestinationLatLng().latitude, evRangeRequest.getDestinationLatLng().longitude, address);
            sendToCar(sendToCarLocation);
        }
    }
}
