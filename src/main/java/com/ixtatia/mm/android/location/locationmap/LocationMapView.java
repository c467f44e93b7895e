/*
 * Drives an AMap-backed location map: injection, sensor setup, camera moves, route drawing and the
 * handoff to address search. checkPreconditions returns a Single that, on subscription, runs
 * initMap, which resumes the map, initializes the presenter, captures the AMap in setMap,
 * subscribes the data streams and emits true. The map field stays null until setMap, and most
 * entry points return early while it is null. Location access goes from setLoadingVisible either
 * straight to subscribeDeviceLocation or through a permission request, and the first location fix
 * moves the camera at zoom 15.
 */
package com.ixtatia.mm.android.location.locationmap;

import android.Manifest;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.amap.api.maps.AMap;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.ixtatia.mm.android.location.SelectAddressActivity;
import com.ixtatia.mm.android.location.fragment.LocationFragment;
import com.ixtatia.mm.android.location.mapapis.AmapDirection;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.util.ChinaMapUtils;
import com.ixtatia.mm.android.location.util.MapModelParser;
import com.ixtatia.mm.android.location.util.SensorEventHelper;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.permissions.PermissionsHelper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;

public class LocationMapView extends BaseLocationMapView<AmapDirection> implements
        AMap.OnMapClickListener {
    @Inject
    protected PermissionsHelper permissionsHelper;

    @Inject
    protected UiOscarErrorActionBuilder errorActionBuilder;

    /**
     * Copied from mapView once in setMap.
     */
    private AMap map;

    /**
     * Created in onCreate and released and nulled in onPause, which is why every use checks for
     * null.
     */
    private SensorEventHelper sensorEventHelper;

    /**
     * Built in createPoiPresenter and passed to showPoints by the two-point showRoute, so POI
     * providers refresh once the camera finishes moving; it is null before onCreate.
     */
    AMap.CancelableCallback cameraCallback;

    public LocationMapView(LocationFragment locationFragment) {
        super(locationFragment);
    }

    private void onLocationPermissionGranted() {
        subscribeDeviceLocation();
    }

    /**
     * The denial is routed through the shared error builder with the generic network error type
     * and a log message taken from resources.
     */
    private void onLocationPermissionDenied() {
        errorActionBuilder.withErrorType(UiErrorType.GENERIC_NETWORK_ERROR)
                .withLogMessage(AppResources.getString(R.string.Location_MapView_Activate_Location_Text))
                .build()
                .handle(new Throwable("User declined location permissions"));
    }

    /**
     * Returns without doing anything when no provider is enabled. first() keeps only the first
     * fix, so each call moves the camera at most once, and errors are only logged.
     */
    private void subscribeDeviceLocation() {
        if (!locationService.isAnyProviderEnabled()) {
            return;
        }

        getDeviceLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .first()
                .subscribe(this::moveCameraTo, LocationMapView::showConnectionError);
    }

    /**
     * A null marker is ignored. Otherwise the item is shown, the camera is centred on the marker
     * converted to AMap coordinates, and the model records the selection.
     */
    private void onMarkerSelected(BaseMarker marker) {
        if (marker == null) {
            return;
        }

        locationFragment.showItem(marker.getItem(), marker.getType());
        moveCamera.moveTo(MapModelParser.toAmapLatLng(marker.getPosition()));
        getModel().selectMarker();
    }

    private static void showConnectionError(Throwable throwable) {
        Logger.error(throwable.getMessage());
    }

    /**
     * presenter.initialize runs before setMap reads isLoadingVisible, and the data streams are
     * subscribed before the Single reports success.
     */
    private void initMap(SingleSubscriber<? super Boolean> singleSubscriber) {
        if (mapView.getMap().getUiSettings() != null) {
            mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        }

        mapView.onResumeMap();
        if (sensorEventHelper != null) {
            sensorEventHelper.registerListener();
        }

        presenter.initialize();
        setMap(presenter.isLoadingVisible());
        refreshMap();
        singleSubscriber.onSuccess(true);
    }

    /**
     * Used to drop a null endpoint before the camera is fitted to a route.
     */
    private static boolean isValidLocation(LatLng latLng) {
        return latLng != null;
    }

    private void moveCameraTo(LatLng latLng) {
        moveCamera.moveToLocation(map, MapModelParser.toAmapLatLng(latLng), 15, getContext(), true, sensorEventHelper);
    }

    public void createPoiPresenter() {
        cameraCallback = new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                poiPresenter.refreshActiveProviders();
            }

            @Override
            public void onCancel() {
            }
        };
    }

    /**
     * Only repeats the one-shot layout pass in setupViews.
     */
    public void subscribeToPoiData() {
        setupViews();
    }

    /**
     * Fully resets the map overlays: the cluster state, both loading flags and the drawn route,
     * then redraws the markers.
     */
    public void hidePoiLoading() {
        if (mapView != null) {
            mapView.clearClusterState();
            mapView.setPoiLoading(false);
            mapView.setRouteLoading(false);
            mapView.clearRoute();
            mapView.refreshMarkers();
        }
    }

    /**
     * A lighter reset that runs only while the parking toggle preference is on and leaves the
     * route alone.
     */
    public void refreshIfRouting() {
        if (mapView != null && appPreferences.isParkingToggleButtonState()) {
            mapView.clearClusterState();
            mapView.setPoiLoading(false);
            mapView.refreshMarkers();
        }
    }

    /**
     * Builds a box 0.05 degrees on each side of the camera centre; a centre of 31.20, 121.40 gives
     * corners 31.15, 121.35 and 31.25, 121.45. That box and the model's search state go to address
     * selection.
     */
    @Override
    public void onSearchCleared() {
        if (map == null) {
            return;
        }
        LatLng center = MapModelParser.toGmsLatLng(ChinaMapUtils.getCameraTarget(map));
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(center.latitude - 0.05, center.longitude - 0.05))
                .include(new LatLng(center.latitude + 0.05, center.longitude + 0.05))
                .build();

        SelectAddressActivity.startSelectAddress(locationFragment,
                bounds,
                center,
                getModel().getSearchText(),
                getModel().getVoiceAddressSearchVisibility(),
                getModel().getS2cInfoTextVisibility(),
                getModel().isEvRangeAssistEnabled(),
                getModel().getElectricChargePercent());
    }

    public void refreshMap() {
        presenter.subscribeToDataStreams();
    }

    /**
     * The listener runs after the search box's next layout pass, updates the layout only if the
     * map exists and the view model asks for it, and then removes itself so it fires once;
     * requestLayout forces that pass.
     */
    @Override
    protected void setupViews() {
        locationMapSearchBox.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (map != null && presenter.getViewModel().needsLayoutUpdate()) {
                    presenter.updateLayout();
                }
                locationMapSearchBox.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        locationMapSearchBox.requestLayout();
    }

    @Override
    public void onSearchSelected(int yPosition, int paddingBottom) {
        if (map == null) {
            return;
        }
    }

    /**
     * The sensor helper is recreated and registered on each onCreate, and the camera callback is
     * prepared here.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        sensorEventHelper = new SensorEventHelper(getContext());
        if (sensorEventHelper != null) {
            sensorEventHelper.registerListener();
        }
        createPoiPresenter();
    }

    /**
     * Until the map is captured, the search box is hidden and emptied; after that, its visibility,
     * icon and text come from the presenter and the model.
     */
    @Override
    public void showViewModel(LocationMapViewModel model) {
        super.showViewModel(model);
        if (map == null) {
            locationMapSearchBox.setContent(false, false, "");
        } else {
            locationMapSearchBox.setContent(presenter.isSearchBoxVisible(),
                    presenter.isMoovelIconVisible(),
                    model.getSearchText());
        }
    }

    /**
     * A null result is ignored; otherwise the route line is drawn and the info panel is revealed.
     */
    public void showRoute(AmapDirection result) {
        if (result != null) {
            mapView.drawRouteLine(result.getRoutePoints());
            infoPanelContainer.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showCurrentLocation(LatLng latLng) {
        moveCamera.moveToLocation(map, MapModelParser.toAmapLatLng(latLng), 15, getContext(), false, sensorEventHelper);
    }

    /**
     * With no end point, the camera just centres on the start.
     */
    @Override
    public void showRoute(LatLng start, LatLng end) {
        if (end == null) {
            showCurrentLocation(start);
        } else {
            final List<LatLng> positions = Arrays.asList(start, end);

            // Move the map to display the whole route and center it in the map
            moveCamera.showPoints(map, MapModelParser.toAmapLatLngList(Stream.of(positions)
                    .filter(LocationMapView::isValidLocation)
                    .collect(Collectors.toList())), cameraCallback);
        }
    }

    /**
     * Runs only once the map is ready and the current marker type is ROUTEDETAILS.
     */
    @Override
    public void showRoutePoints(List<LatLng> allRoutePoints) {
        if (map != null && mapView != null && mapView.getCurrentType().equals(BaseMarker.Type.ROUTEDETAILS)) {
            moveCamera.showPoints(map, MapModelParser.toAmapLatLngList(allRoutePoints));
        }
    }

    /**
     * initMap is deferred until something subscribes.
     */
    @Override
    protected Single<Boolean> checkPreconditions() {
        return Single.<Boolean>create(this::initMap);
    }

    /**
     * If the permission is held, it subscribes to the location directly. Otherwise the permission is
     * requested only when visible is true.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        if (map == null || moveCamera == null) {
            return;
        }

        // When the rationale check is false and visible is false, nothing happens; setMap makes
        // exactly this call with false.
        if (permissionsHelper.shouldShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            subscribeDeviceLocation();
        } else if (visible) {
            permissionsHelper.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                    this::onLocationPermissionGranted,
                    this::onLocationPermissionDenied);
        }
    }

    @Override
    void initViews() {
        OscarApplication.getInstance().getLocationComponent().inject(this);
    }

    /**
     * Clears the helper's marker and drops the helper, so a later initMap skips registration until
     * onCreate creates a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPauseMap();

        if (sensorEventHelper != null) {
            sensorEventHelper.unregisterListener();
            sensorEventHelper.setMarker(null);
            sensorEventHelper = null;
        }
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Returns the camera target converted to a GMS LatLng, or null before setMap.
     */
    @Override
    public LatLng getTargetLocation() {
        if (map == null) {
            return null;
        }

        return MapModelParser.toGmsLatLng(ChinaMapUtils.getCameraTarget(map));
    }

    /**
     * Any tap on the map collapses the sliding panel.
     */
    @Override
    public void onMapClick(com.amap.api.maps.model.LatLng latLng) {
        locationFragment.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @Override
    public void onMapPrepared() {
        moveCamera.initialize(map);
    }

    /**
     * Only the first call fetches the AMap and registers the click listener; the centralize button
     * is shown on every call.
     */
    public void setMap(boolean setLoadingVisible) {
        if (map == null) {
            map = mapView.getMap();
            map.setOnMapClickListener(this);
        }
        showCentralizeButton();

        if (!setLoadingVisible) {
            setLoadingVisible(false);
        }
    }

    /**
     * Adds marker selection to the subscriptions set up by the base class, logging any errors.
     */
    @Override
    protected void subscribeToEvents() {
        super.subscribeToEvents();
        subscriptions.add(mapView
                .observeSelectedMarker()
                .subscribe(this::onMarkerSelected, Logger::error));
    }
}
