/*
 * Hosts the location screen's map, search box, POI toggles, banners and loading views, and
 * connects a LocationFragment to a LocationMapPresenter and a lazily created PoiPresenter. The
 * constructor inflates and binds the layout, lets the subclass set up views, and builds the map
 * view and the charging-station data provider. The host drives the lifecycle: onCreate, then
 * onAttached, which resumes the map and runs the subclass precondition check before creating the
 * POI presenter and starting observation; onPause undoes this. Map clicks, EVSE selections and
 * charging-station results arrive as RxJava streams held in one shared CompositeSubscription.
 * Presenter callbacks update the map and pass items to the fragment through showItem with a marker
 * type.
 */
package com.ixtatia.mm.android.location.locationmap;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.Marker;
import com.ixtatia.mbevcorekit.model.EvCpoEvseIdDetails;
import com.ixtatia.mbparkingkit.listeners.ICurrentParkingListener;
import com.ixtatia.mbparkingkit.listeners.ILegalProfileActivityListener;
import com.ixtatia.mbparkingkit.transactions.ParkingTransaction;
import com.ixtatia.mbparkingkit.ui.OngoingParkingBanner;
import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingResponse;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.ixtatia.mm.android.location.MoveCamera;
import com.ixtatia.mm.android.location.OscarMapView;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingItem;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingRepository;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingStationDataProvider;
import com.ixtatia.mm.android.location.fragment.LocationFragment;
import com.ixtatia.mm.android.location.locationmap.presenter.ILocationMapListener;
import com.ixtatia.mm.android.location.locationmap.presenter.ILocationMapSearchBoxListener;
import com.ixtatia.mm.android.location.locationmap.presenter.IPoiLeftRightServiceListenerWrapper;
import com.ixtatia.mm.android.location.locationmap.presenter.IPoiLoadingListener;
import com.ixtatia.mm.android.location.locationmap.presenter.IPoiServiceListener;
import com.ixtatia.mm.android.location.locationmap.presenter.IRomInfoBannerListener;
import com.ixtatia.mm.android.location.locationmap.presenter.LocationMapPresenter;
import com.ixtatia.mm.android.location.locationmap.presenter.PoiPresenter;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.util.SingletonFrameLayout;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.DPtoPXConverter;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.view.LoadingSpinnerView;
import com.ixtatia.mm.android.view.dialog.InfoBanner;
import com.ixtatia.mm.android.view.dialog.PoiLoadingView;
import com.ixtatia.mm.android.view.dialog.RomInfoBannerView;
import com.google.android.gms.maps.model.LatLng;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Abstract map screen; subclasses supply initViews, setupViews and checkPreconditions. T is the
 * item type of ILocationMapListener, and showItem(T) is a no-op at this level.
 */
public abstract class BaseLocationMapView<T>
        extends FrameLayout
        implements ICurrentParkingListener, ILegalProfileActivityListener, ILocationMapListener<T>, ILocationMapSearchBoxListener, IPoiLoadingListener, IRomInfoBannerListener {

    /**
     * Created in the constructor but placed in mapContainer only by showMapUnavailable, so it can
     * exist before it is on screen.
     */
    protected OscarMapView mapView;

    @Inject MoveCamera moveCamera;
    @Inject NetworkFailureToastHandler networkFailureToastHandler;
    @Inject EvCoreChargingRepository evCoreChargingRepository;

    @Inject LocationService locationService;
    @Inject OmnitureAnalytics omnitureAnalytics;
    @Inject AppPreferences appPreferences;
    @Inject OAuthService oAuthService;

    @BindView(R.id.location_searchbox) LocationMapSearchBox locationMapSearchBox;
    @BindView(R.id.poi_loading_view) PoiLoadingView poiLoadingView;
    @BindView(R.id.rom_info_popup_view) RomInfoBannerView romInfoBannerView;
    @BindView(R.id.info_panel) SingletonFrameLayout infoPanelContainer;
    @BindView(R.id.message_banner) InfoBanner messageBanner;
    @BindView(com.ixtatia.mmchina.android.R.id.spinner_container) LoadingSpinnerView spinnerContainer;
    @BindView(R.id.map_container) FrameLayout mapContainer;
    @BindView(R.id.centralize_map_button) ImageButton centralizeMapButton;
    @BindView(R.id.toggle_button_container) ToggleLayerLeft toggleLayerLeft;
    @BindView(R.id.toggle_button_container_right) ToggleLayerRight toggleLayerRight;
    @BindView(R.id.ongoing_parking_banner) OngoingParkingBanner ongoingParkingBanner;

    private DPtoPXConverter dpToPxConverter;

    /**
     * Latest subscription to the charging provider's item stream. It is replaced on each POI or
     * EVSE selection so only one result handler stays active, and it is also added to
     * subscriptions so onPause cancels it.
     */
    private Subscription positionSubscription;

    protected final LocationFragment locationFragment;
    protected LocationMapPresenter presenter;
    protected PoiPresenter poiPresenter;
    /**
     * onPause calls clear(), which cancels the children but leaves the composite usable.
     * onAttached builds a new one only if the composite itself was unsubscribed.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    private EvCoreChargingStationDataProvider evCoreChargingStationDataProvider;
    /**
     * Returned by the getPaddingBottom override instead of the View's own padding; it stays 0
     * unless a subclass assigns it.
     */
    protected int paddingBottom = 0;

    /**
     * Order matters: views must be bound before initViews and infoPanelContainer.hide use them.
     * mapView and dpToPxConverter are still null while initViews runs, so subclass initViews must
     * not touch them.
     */
    public BaseLocationMapView(LocationFragment locationFragment) {
        super(locationFragment.getContext());
        this.locationFragment = locationFragment;
        presenter = new LocationMapPresenter(getContext(), this);
        inflate(getContext(), R.layout.location_map_view, this);
        ButterKnife.bind(this);
        initViews();
        dpToPxConverter = new DPtoPXConverter(getResources().getDisplayMetrics());
        infoPanelContainer.hide();
        mapView = new OscarMapView(getContext());
        // Reads the injected repository field, so that field must already be set when the
        // constructor runs. The third argument is passed as null.
        evCoreChargingStationDataProvider = new EvCoreChargingStationDataProvider(evCoreChargingRepository, networkFailureToastHandler, null);
        locationMapSearchBox.setPresenter(this);
    }



    /**
     * One wrapper fans POI service events out to both toggle layers, and each toggle gets the
     * presenter back so taps reach it. Called only from onPresenterReady, so poiPresenter is null
     * until the first successful precondition check; several callers therefore check it for null.
     */
    private void createPoiPresenter() {
        poiPresenter =
                new PoiPresenter(
                        getContext(),
                        new IPoiLeftRightServiceListenerWrapper(
                                Arrays.asList(new IPoiServiceListener[]{
                                        toggleLayerLeft,
                                        toggleLayerRight})),
                        mapView,
                        this);

        poiPresenter.setLocationMapView(this);
        toggleLayerLeft.setPresenter(poiPresenter);
        toggleLayerRight.setPresenter(poiPresenter);
    }

    /**
     * Drops the previous result subscription before subscribing again, so repeated selections do
     * not stack handlers. Items go to onEvCoreChargingItemSelected and errors to the connection
     * banner.
     */
    private void subscribeToPoiData() {
        if (positionSubscription != null) {
            positionSubscription.unsubscribe();
        }
        positionSubscription = evCoreChargingStationDataProvider
                .getItemObservable()
                .subscribe(this::onEvCoreChargingItemSelected, this::showConnectionError);
        subscriptions.add(positionSubscription);
    }

    private void hidePoiLoading() {
        poiLoadingView.hideViews();
    }

    /**
     * Called from the constructor after ButterKnife binding and before mapView exists.
     */
    abstract void initViews();

    /**
     * Resumes the map, renews the subscription container if needed, then runs the subclass check.
     * Only a successful check reaches onPresenterReady; a failure is just logged, which leaves the
     * POI presenter uncreated.
     */
    public void onAttached() {
        mapView.onResumeMap();
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        checkPreconditions().subscribe(this::onPresenterReady, Logger::error);
    }

    /**
     * Forwards only the map's state; the view's own fields are not saved.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * The map must receive onCreate before it is used. The search box icon follows the fragment's
     * flag.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }
        locationMapSearchBox.setMoovelIconEnabled(locationFragment.isMoovelEnabled());
    }

    /**
     * Stops presenter observation and its subscriptions, then cancels this view's map-event and
     * charging-result subscriptions, hides the range overlay if the POI presenter exists, and
     * finally pauses the map.
     */
    public void onPause() {
        presenter.stopObserving();
        presenter.clearSubscriptions();
        subscriptions.clear();
        if (poiPresenter != null) {
            poiPresenter.setMarkerVisible(BaseMarker.Type.RANGE_ON_MAP, false);
        }
        if (mapView != null) {
            mapView.onPauseMap();
        }
    }

    /**
     * Disposes the view model owned by the presenter before destroying the map.
     */
    public void onDestroyView() {
        getModel().dispose();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    public void onLowMemoryWarning() {
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    /**
     * The emitted Boolean reaches onPresenterReady, which does not inspect it, so any successful
     * emission proceeds.
     */
    protected abstract Single<Boolean> checkPreconditions();

    /**
     * Three cases. If the map already knows the user's position, the subject holds it at once.
     * Otherwise, if a location service exists, one lookup is made and delivered on the main
     * thread, and null locations are skipped, so the subject may never emit. If neither applies,
     * the subject errors. Because it is a BehaviorSubject, late subscribers still get the last
     * value, and the lookup sits in the shared composite, so onPause cancels it.
     */
    public BehaviorSubject<LatLng> getDeviceLocation() {
        final BehaviorSubject<LatLng> latLngObservable = BehaviorSubject.create();
        if (mapView != null && mapView.getMyLocation() != null) {
            latLngObservable.onNext(mapView.getMyLocation());
        } else if (locationFragment != null && locationService != null) {
            subscriptions.add(locationService.getLocation()
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribe(location -> emitLocation(latLngObservable, location), latLngObservable::onError));
        } else {
            latLngObservable.onError(new Throwable("not located user"));
        }

        return latLngObservable;
    }

    /**
     * Creates the POI presenter only once across attaches. The route-details item is shown only
     * when the model has a target and its route details are not already shown.
     */
    private void onPresenterReady(final Boolean rightPermissions) {
        if (poiPresenter == null) {
            createPoiPresenter();
        }
        presenter.startObserving();
        if (locationFragment != null && presenter.getViewModel() != null && presenter.getViewModel().getTarget() != null && !getModel().isRouteDetailsShown()) {
            locationFragment.showItem(null, BaseMarker.Type.ROUTEDETAILS);
        }
    }

    public LocationMapViewModel getModel() {
        return presenter.getViewModel();
    }

    @Override
    public int getPaddingBottom() {
        return paddingBottom;
    }

    public LocationMapPresenter getPresenter() {
        return presenter;
    }

    /**
     * The visible height includes the top margin. For example, height 120 px with topMargin 16
     * gives 136; when the box is not VISIBLE the result is 0. This assumes the box's layout params
     * are MarginLayoutParams.
     */
    public int getSearchBoxHeight() {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) locationMapSearchBox.getLayoutParams();
        return (locationMapSearchBox.getVisibility() == VISIBLE) ? (locationMapSearchBox.getHeight() + marginLayoutParams.topMargin) : 0;
    }

    public void refreshSpots() {
        poiPresenter.refreshActiveProviders();
    }

    /**
     * Without a map view, subscribers get a single null marker instead of a click stream.
     */
    public Observable<BaseMarker> getClusterItemClicked() {
        if (mapView != null) {
            return mapView.observeSelectedMarker();
        } else {
            return Observable.just(null);
        }
    }

    /**
     * Hook for subclasses; onSearchFocused calls it before clearing the map.
     */
    public void onMapPrepared() {
        // do nothing
    }

    public void resetMapView() {
        mapView.clearRoute();
    }

    /**
     * Each map stream is routed to its handler with its own error logger. This is called from
     * showMapUnavailable, and every call adds a new set to the shared composite, which onPause
     * clears.
     */
    protected void subscribeToEvents() {
        subscriptions.add(mapView.observeTouchEvents()
                                 .subscribe(this::onEvRtmButtonClicked, BaseLocationMapView::logZoomError));

        subscriptions.add(mapView.observeTargetMarkerClicks()
                                 .subscribe(this::onDestinationMarkerClicked, BaseLocationMapView::logDestinationError));

        subscriptions.add(mapView.observePolylineClicks()
                                 .subscribe(this::onRouteSelected, Logger::error));

        subscriptions.add(mapView.observeVehicleMarkerClicks()
                                 .subscribe(this::onCarMarkerClicked, BaseLocationMapView::logCarMarkerError));

        subscriptions.add(mapView.observeChargingIdClicks()
                                 .subscribe(this::onPoiIdSelected, BaseLocationMapView::logEvRangeAssistError));

        // EVSE selections come from the fragment rather than the map.
        subscriptions.add(locationFragment.getEvseIdSubject().subscribe(this::onEvseIdSelected, BaseLocationMapView::logEvRtmError));
    }

    /**
     * Called from showRouteInfo after the drawn route has been cleared.
     */
    protected abstract void setupViews();

    public boolean hasMapView() {
        return mapView != null;
    }

    /**
     * Re-centres by asking the presenter to redraw the route with its flag set to true.
     */
    private void onCentralizeClicked(final View view) {
        presenter.updateRouteDisplay(true);
    }

    protected void showCentralizeButton() {
        centralizeMapButton.setVisibility(VISIBLE);
        centralizeMapButton.setOnClickListener(this::onCentralizeClicked);
    }

    /**
     * Opens car details in the fragment and tells the model the user interacted with the map.
     */
    private void onCarMarkerClicked(final Marker marker) {
        locationFragment.showItem(null, BaseMarker.Type.CARDETAILS);
        getModel().onMapInteraction();
    }


    /**
     * Starts an EVSE details request for the current vehicle's VIN, then subscribes so the result
     * reaches onEvCoreChargingItemSelected.
     */
    private void onEvseIdSelected(EvCpoEvseIdDetails evCpoEvseIdDetails) {
        evCoreChargingStationDataProvider.requestEvseDetails(appPreferences.getCurrentVehicleVin(), evCpoEvseIdDetails);
        subscribeToPoiData();
    }

    /**
     * A null item is treated the same as a failed load and shows the internet-connection banner
     * instead of details.
     */
    private void onEvCoreChargingItemSelected(EvCoreChargingItem evCoreChargingItem) {
        if (evCoreChargingItem != null) {
            locationFragment.showItem(evCoreChargingItem, BaseMarker.Type.EVCORECHARGING);
            getModel().onMapInteraction();
        } else {
            presenter.showBanner(AppResources.getString(R.string.Ev_Range_Assist_internet_connection_title),
                    AppResources.getString(R.string.Ev_Range_Assist_internet_connection_message));
        }
    }

    /**
     * The Boolean from the polyline stream is not used; any route click opens route details.
     */
    private void onRouteSelected(final Boolean routeWasClicked) {
        locationFragment.showItem(null, BaseMarker.Type.ROUTEDETAILS);
        getModel().onMapInteraction();
    }

    @Override
    public void showCurrentLocation(final LatLng currentLocation) {
        //ignore
    }

    private void onDestinationMarkerClicked(final Marker marker) {
        locationFragment.showItem(null, BaseMarker.Type.ROUTEDETAILS);
        getModel().onMapInteraction();
    }

    @Override
    public void showRedFailureBanner() {
        if (locationFragment != null) {
            locationFragment.showInfoBannerTop();
        }
    }

    @Override
    public void hideRedFailureBanner() {
        if (locationFragment != null) {
            locationFragment.showInfoBannerWarning();
        }
    }

    /**
     * Shows the same connection banner for every error, whatever its cause.
     */
    private void showConnectionError(Throwable ex) {
        presenter.showBanner(AppResources.getString(R.string.Ev_Range_Assist_internet_connection_title),
                AppResources.getString(R.string.Ev_Range_Assist_internet_connection_message));
    }

    /**
     * Null locations are ignored, so the subject is left without a value rather than given a
     * placeholder.
     */
    private static void emitLocation(BehaviorSubject<LatLng> latLngObservable, Location location) {
        if (location != null) {
            latLngObservable.onNext(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    /**
     * Wires map events, then attaches the map view only when the container is empty, so repeated
     * calls add it at most once.
     */
    @Override
    public void showMapUnavailable() {
        subscribeToEvents();

        if (mapContainer.getChildCount() == 0) {
            mapContainer.addView(mapView);
        }
    }

    @Override
    public void onRoutingResponse(EVRangeAssistRoutingResponse response) {
        mapView.drawRoute(response);
    }

    /**
     * Passes the model to the fragment, its features to the POI presenter when that exists, and
     * its VIN and target to the map. The fragment decides whether the camera focuses on the
     * target. A route is requested only when the model asks for one.
     */
    @Override
    public void showViewModel(LocationMapViewModel model) {
        locationFragment.showLocationModel(model);

        if (poiPresenter != null) {
            poiPresenter.onFeaturesUpdated(model.getFeatures());
        }
        mapView.setVehicleVin(model.getVin());
        mapView.showTargetMarker(model.getTarget(), locationFragment.shouldFocusTarget());

        if (model.shouldRequestRoute()) {
            presenter.requestRoute(model.getRoutingRequest());

        }

    }

    /**
     * Places the vehicle marker at the given position; does nothing without a map.
     */
    @Override
    public void showDestination(final LatLng destinationLatLng) {
        if (mapView == null) {
            return;
        }
        mapView.showVehicleMarker(destinationLatLng);
    }

    /**
     * Only marks the target marker as selected; the argument is not read.
     */
    public void setMapVisible(boolean mapVisible) {
        mapView.setTargetMarkerSelected(true);
    }

    public void setCurrentType(BaseMarker.Type type) {
        mapView.setCurrentType(type);
    }

    /**
     * Requests location details for the selected charging id with the current VIN, then subscribes
     * for the result.
     */
    private void onPoiIdSelected(String name) {
        evCoreChargingStationDataProvider.requestLocationDetails(appPreferences.getCurrentVehicleVin(), name);
        subscribeToPoiData();
    }

    /**
     * Receives every map touch event from subscribeToEvents; it records the interaction and
     * reloads the active POI providers.
     */
    private void onEvRtmButtonClicked(Object button) {
        getModel().onMapInteraction();
        poiPresenter.refreshActiveProviders();
    }

    private static void logEvRtmError(Throwable ex) {
        Logger.error("Ev RTM button clicked error");
    }

    private static void logEvRangeAssistError(Throwable ex) {
        Logger.error("evRangeAssistChargePinClicked error");
    }

    private static void logCarMarkerError(Throwable throwable) {
        Logger.error("carMarkerClicked error");
    }

    private static void logDestinationError(Throwable ex) {
        Logger.error("destinationMarkerClicked error");
    }

    private static void logZoomError(Throwable ex) {
        Logger.error("Update Zoom error", ex);
    }

    /**
     * Order: tell the presenter that a search began, cancel any pending charging-station result,
     * run the subclass hook, clear the drawn and presenter routes, reload POIs and collapse the
     * panel.
     */
    @Override
    public void onSearchFocused() {
        presenter.onSearchStarted();
        if (positionSubscription != null) {
            positionSubscription.unsubscribe();
        }
        onMapPrepared();
        resetMapView();
        presenter.clearRoute();
        refreshSpots();
        setSliderPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Changing the panel state also empties the info panel container.
     */
    public void setSliderPanelState(SlidingUpPanelLayout.PanelState newState) {
        locationFragment.setPanelState(newState);
        infoPanelContainer.clearView();
    }

    @Override
    public void showRouteInfo() {
        mapView.clearRoute();
        setupViews();
    }

    @Override
    public void showRouteError() {
        locationFragment.showItem(null, BaseMarker.Type.ROUTEDETAILS);
    }

    @Override
    public void clearRoute() {
        mapView.clearRoute();
    }

    @Override
    public void showRouteLoading() {
        //do nothing
    }

    /**
     * Lets the map handle its idle state and hides the range overlay if the POI presenter exists.
     */
    @Override
    public void hideRouteLoading() {
        if (mapView != null) {
            mapView.onMapIdle();
        }
        if (poiPresenter != null) {
            poiPresenter.setMarkerVisible(BaseMarker.Type.RANGE_ON_MAP, false);
        }
    }

    @Override
    public void showNoRoute() {
        if (mapView == null) {
            return;
        }
        mapView.clearVehicleMarker();
    }

    public void showCurrentRoute(final List<LatLng> routeCoordinates) {

    }

    @Override
    public void showItem(final T item) {
    //do nothing
    }

    /**
     * Shows the spinner's no-connection state (given the analytics instance) and sets the retry
     * action.
     */
    @Override
    public void runOnMap(final Runnable onRetryListener) {
        spinnerContainer.showNoConnection(omnitureAnalytics);
        spinnerContainer.setRetryListener(onRetryListener);
    }

    /**
     * The keys are looked up as string resource names. getIdentifier returns 0 for an unknown
     * name, getString(0) then throws, and the catch falls back to generic messages. The loading
     * view is updated first so it always stops, even when preferences are null.
     */
    @Override
    public void onPoiLoadFailed(final String loadingFailedTitle,
                            final String loadingFailedMessageTxt,
                            final BaseMarker.Type poiType) {
        updateLoadingView(false, poiType);
        String messageTitle;
        String messageMessage;
        try {
            messageTitle = getResources().getString(
                    getResources().getIdentifier(
                            loadingFailedTitle,
                            "string",
                            getContext().getPackageName()));
            messageMessage = getResources().getString(
                    getResources().getIdentifier(
                            loadingFailedMessageTxt,
                            "string",
                            getContext().getPackageName()));
        } catch (Exception e) {
            messageTitle = getResources().getString(R.string.ROM_Error_General_Title);
            messageMessage = getResources().getString(R.string.ROM_Error_General_Message);
            Logger.error("Error! Cannot find resource for textkey: " + loadingFailedTitle + ", " + loadingFailedMessageTxt, e);
        }

        if (appPreferences == null) {
            return;
        }
        // For each listed type, a banner appears only if that layer's toggle was on. The toggle
        // state is then saved as off and the matching toggle is updated: left for the two charging
        // types, right for the others. Other types only stop loading.
        switch (poiType) {
            case EVCHARGING:
                if (appPreferences.isEvChargingToggleButtonState()) {
                    presenter.showBanner(messageTitle, messageMessage);
                }
                appPreferences.setEvChargingToggleButtonState(false);
                toggleLayerLeft.onPoiTypeEnabled(BaseMarker.Type.EVCHARGING, false);
                break;
            case EVCORECHARGING:
                if (appPreferences.isEvCoreChargingToggleButtonState()) {
                    presenter.showBanner(messageTitle, messageMessage);
                }
                appPreferences.setEvCoreChargingToggleButtonState(false);
                toggleLayerLeft.onPoiTypeEnabled(BaseMarker.Type.EVCORECHARGING, false);
                break;
            case PARKING:
                if (appPreferences.isParkingToggleButtonState()) {
                    presenter.showBanner(messageTitle, messageMessage);
                }
                appPreferences.setParkingToggleButtonState(false);
                toggleLayerRight.onPoiTypeEnabled(BaseMarker.Type.PARKING, false);
                break;
            case CAR2GO:
                if (appPreferences.isToggleCar2goButtonState()) {
                    presenter.showBanner(messageTitle, messageMessage);
                }
                appPreferences.setToggleCar2goButtonState(false);
                toggleLayerRight.onPoiTypeEnabled(BaseMarker.Type.CAR2GO, false);
                break;
            case MYTAXI:
                if (appPreferences.isMytaxiToggleButtonState()) {
                    presenter.showBanner(messageTitle, messageMessage);
                }
                appPreferences.setMytaxiToggleButtonState(false);
                toggleLayerRight.onPoiTypeEnabled(BaseMarker.Type.MYTAXI, false);
                break;
            case RANGE_ON_MAP:
                if (appPreferences.isRangeOnMapToggleButtonState()) {
                    presenter.showBanner(messageTitle, messageMessage);
                }
                appPreferences.setRangeOnMapToggleButtonState(false);
                toggleLayerRight.onPoiTypeEnabled(BaseMarker.Type.RANGE_ON_MAP, false);
                break;

        }

    }

    /**
     * A range overlay load also counts as a map interaction on the model.
     */
    @Override
    public void onPoiLoadingChanged(final boolean isLoading, final BaseMarker.Type poiType) {
        updateLoadingView(isLoading, poiType);

        if (poiType == BaseMarker.Type.RANGE_ON_MAP) {
            getModel().onMapInteraction();
        }

    }

    /**
     * Shows the loading view only if it is not already spinning, which avoids restarting it.
     * Hiding is posted 1500 ms later on the calling thread's looper, and each non-loading call
     * posts another hide.
     */
    private void updateLoadingView(final boolean isLoading, final BaseMarker.Type poiType) {
        if (isLoading && !poiLoadingView.isSpinning()) {
            poiLoadingView.showLoading(poiType);
        }
        if (!isLoading) {
            new Handler().postDelayed(this::hidePoiLoading, 1500);

        }
    }

    /**
     * Sets the bottom margin of the left toggle layer. Without a banner it is 32 dp. With a banner
     * it is 120 dp when the info panel holds no view and 35 dp when it does. For example, banner
     * shown and panel empty gives toPx(120).
     */
    private void updateToggleMargin(boolean hasBanner) {
        int newToggleBottomMargin = dpToPxConverter.toPx(32);
        if (hasBanner) {
            final int defaultMargin = infoPanelContainer.getView() == null ? 120 : 35;
            newToggleBottomMargin = dpToPxConverter.toPx(defaultMargin);
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toggleLayerLeft.getLayoutParams();
        layoutParams.bottomMargin = newToggleBottomMargin;
        toggleLayerLeft.setLayoutParams(layoutParams);
    }

    /**
     * Shows the head-unit tracking warning at the bottom or hides it, then moves the toggles so
     * they clear the banner.
     */
    @Override
    public void setRedFailureBannerActive(boolean active) {
        if (active) {
            messageBanner.setRepresentationType(InfoBanner.Representation.WARNINGBOTTOM);
            messageBanner.showTextResources(R.string.Location_VehicleLocatorHeadunitTrackingErrorTitle, R.string.Location_VehicleLocatorHeadunitTrackingErrorMessage);
        } else {
            messageBanner.hide();
        }
        updateToggleMargin(active);
    }

    /**
     * Closing the info banner refreshes the ROM banner view if it is bound.
     */
    @Override
    public void onInfoBannerClosed() {
        if (romInfoBannerView != null) {
            romInfoBannerView.refresh();
        }
    }

    @Override
    public void showRoute(final LatLng fromLatLng, final LatLng toLatLng) {
    }

    @Override
    public void onSearchSelected(final int yPosition, final int paddingBottom) {
        //not used
    }

    @Override
    public void showSearchBox() {
        setSliderPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @Override
    public void hideSearchBox() {
        spinnerContainer.showSpinner();
    }

    @Override
    public void onLoadingCancelled() {
        poiLoadingView.hideViews();
    }

    @Override
    public void showPermissionDialog() {
        spinnerContainer.hideSpinner();
    }

    /**
     * Hides the spinner by reusing showPermissionDialog, then empties the info panel.
     */
    @Override
    public void hidePermissionDialog() {
        showPermissionDialog();
        infoPanelContainer.clearView();
    }

    @Override
    public void launchLegalActivity() {
        getContext().startActivity(new Intent(getContext(), LegalActivity.class));
    }

    @Override
    public void launchProfileActivity() {
        getContext().startActivity(new Intent(getContext(), ProfileActivity.class));
    }

    /**
     * The banner is made visible before the null check, so it appears even when no transaction is
     * set; a non-null transaction is bound with this view as its listener.
     */
    @Override
    public void onCurrentParkingReceived(@NotNull ParkingTransaction currentParking) {
        ongoingParkingBanner.setVisibility(View.VISIBLE);
        if (currentParking != null) {
            ongoingParkingBanner.setCurrentParking(currentParking, this);
        }
    }

    @Override
    public void onCurrentParkingRemoved() {
        ongoingParkingBanner.setVisibility(View.GONE);
    }

    /**
     * When the window regains focus and either parking subscription is active, the current parking
     * is requested again, passing the parking toggle state; this needs the POI presenter to exist.
     */
    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus && (appPreferences.isParkingOnstreetSubscribed() || appPreferences.isParkingOffstreetSubscribed())) {
            if (poiPresenter != null) {
                poiPresenter.requestCurrentParking(appPreferences.isParkingToggleButtonState());
            }
        }
    }
}
