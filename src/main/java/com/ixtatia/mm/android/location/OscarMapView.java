/*
 * Draws and tracks the overlays of an AMap map: vehicle and target pins, a route line with
 * charging-station pins, range polygons, clustered POI markers, on-street parking zones and
 * real-time parking spots. Each overlay kind is held in its own field or collection. onMarkerClick
 * and onPolylineClick look a tapped object up in those holders and publish it on one of the RxJava
 * PublishSubjects that the observe methods expose. Fixes from an AMapLocationClient are kept in
 * lastLocation and read back by getMyLocation. The host forwards its lifecycle through onResumeMap
 * and onPauseMap.
 */
package com.ixtatia.mm.android.location;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetCoordinates;
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetData;
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetSpot;
import com.ixtatia.mbparkingkit.realtime.model.RealtimeCoordinate;
import com.ixtatia.mbparkingkit.realtime.model.RealtimeData;
import com.ixtatia.mbparkingkit.realtime.model.RealtimeSpot;
import com.ixtatia.mbrangeassistkit.routing.model.ChargeStationData;
import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingResponse;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.location.locationmap.presenter.IPoiMarkerListener;
import com.ixtatia.mm.android.location.marker.BaseItem;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.parking.model.ParkingOnstreetItem;
import com.ixtatia.mm.android.location.parking.model.ParkingRealtimeItem;
import com.ixtatia.mm.android.location.util.Cluster;
import com.ixtatia.mm.android.location.util.ClusterClickListener;
import com.ixtatia.mm.android.location.util.ClusterIconHelper;
import com.ixtatia.mm.android.location.util.ClusterItem;
import com.ixtatia.mm.android.location.util.ClusterOverlay;
import com.ixtatia.mm.android.location.util.ClusterRender;
import com.ixtatia.mm.android.location.util.MapModelParser;
import com.ixtatia.mm.android.location.util.RegionItem;
import com.ixtatia.mm.android.maps.BitmapDescriptorFactoryWrapper;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.OscarToast;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The view is its own listener for AMap location, marker and polyline events, for the presenter's
 * IPoiMarkerListener callbacks, and for the cluster overlay's click and icon hooks.
 */
public class OscarMapView extends MapView implements
                                          AMapLocationListener,
                                          AMap.OnMarkerClickListener,
                                          AMap.OnPolylineClickListener,
                                          IPoiMarkerListener,
                                          ClusterClickListener,
                                          ClusterRender {

    /**
     * Null until showVehicleMarker runs; onMarkerClick compares the tapped marker against this
     * reference with equals.
     */
    private Marker vehicleMarker;
    /**
     * Set by showTargetMarker and set back to null by clearRoute, so drawing a route also takes
     * the target pin away.
     */
    private Marker targetMarker;
    /**
     * Created by drawRoute or drawRouteLine; drawRouteLine later moves its points instead of
     * adding a new line.
     */
    private Polyline routePolyline;
    /** The range on the map's areas (onRangeAreasChanged), removed when the layer goes off. */
    private final List<Polygon> rangeAreas = new ArrayList<>();
    /**
     * The camera state is updated after vehicle, target and charging taps, on pause and while the
     * map is dragged.
     */
    @Inject MoveCamera moveCamera;
    @Inject OscarToast toast;
    @Inject ClusterIconHelper clusterIconHelper;
    @Inject UiOscarErrorActionBuilder errorActionBuilder;
    @Inject BitmapDescriptorFactoryWrapper bitmapDescriptorFactory;
    /**
     * PublishSubjects emit only to subscribers attached at the time, so a click that happens
     * before anyone subscribes is lost.
     */
    private final PublishSubject<Marker> vehicleMarkerClicks = PublishSubject.create();
    private final PublishSubject<Marker> targetMarkerClicks = PublishSubject.create();
    private final PublishSubject<BaseMarker> selectedMarkerSubject = PublishSubject.create();
    /**
     * Emits a fresh Object for every ACTION_MOVE event that reaches dispatchTouchEvent.
     */
    private final PublishSubject<Object> touchEvents = PublishSubject.create();
    /**
     * Emits true for any tapped polyline that is not an on-street zone, which in practice means
     * the route line.
     */
    private final PublishSubject<Boolean> polylineClicks = PublishSubject.create();
    /**
     * Emits the charging location id stored on the tapped charging marker.
     */
    private final PublishSubject<String> chargingIdClicks = PublishSubject.create();
    private String vehicleVin;
    /**
     * The last cluster tapped; refreshSelectedCluster toggles it again, and refreshMarkers sets it
     * back to null.
     */
    private Cluster selectedCluster;
    private BaseMarker.Type currentType = BaseMarker.Type.BASE;
    /**
     * Each marker carries its station's location id as its object; onMarkerClick casts that object
     * to String.
     */
    private List<Marker> chargingMarkers = new ArrayList<>();
    /** The drawn on-street zones with their spots, and the real-time spots' markers by spot id. */
    private Map<Polyline, OnstreetSpot> onstreetZones = new HashMap<>();
    /**
     * onMarkerClick finds real-time spots by searching these values, and onRealtimeDataUpdated
     * removes markers by spot id.
     */
    private Map<String, Marker> realtimeMarkers = new HashMap<>();

    /**
     * Given in dp; showClusters converts it to pixels for the overlay.
     */
    private int clusterRadius = 100;
    /**
     * The same list instance is handed to each new ClusterOverlay, and clearClusterState empties
     * it.
     */
    private List<ClusterItem> clusterItems = new ArrayList<>();
    private ClusterOverlay clusterOverlay;
    private Map<Integer, Drawable> drawableCache = new HashMap<>();
    /**
     * Created on the first startLocationUpdates call and reused afterwards.
     */
    private AMapLocationClient locationClient = null;
    /**
     * True once drawRouteLine has added a line; clearRoute resets it so that the next call adds a
     * new line instead of moving the old one.
     */
    private boolean routeDrawn = false;
    private AMapLocation lastLocation;
    /** POIs or a route are being loaded for the map. */
    private boolean poiLoading;
    private boolean routeLoading;

    // holds the previously selected marker, it is emitted again to the selectedMarkerSubject in onResumeMap
    @Nullable
    private BaseMarker selectedMarker;

    public OscarMapView(Context context) {
        super(context);
        // The injected fields are filled here, after the MapView constructor has run, so super's
        // constructor cannot use them.
        OscarApplication.getInstance().getLocationComponent().inject(this);
    }

    /**
     * resetChargingIcons turns every charging pin back to the plain icon, so only the most
     * recently tapped pin shows as selected.
     */
    private void applySelectedChargingIcon(Marker marker) {
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_charging_pin_selected));
    }

    /**
     * Types without a branch return before the call, so they show no toast for an empty result.
     */
    private void showNoResultsToast(BaseMarker.Type type) {

        OscarToast oscarToast;
        int resId;
        switch (type) {
            case PARKING:
                oscarToast = toast;
                resId = R.string.Parking_no_spots;
                break;
            case CAR2GO:
                oscarToast = toast;
                resId = R.string.No_car2go_vehicles_in_area;
                break;
            case MYTAXI:
                oscarToast = toast;
                resId = R.string.MyTaxi_NoTaxisInArea;
                break;
            // Both charging types fall through to the same message.
            case EVCHARGING:
            case EVCORECHARGING:
                oscarToast = toast;
                resId = R.string.Ev_no_charging_stations;
                break;
            default:
                return;
        }
        oscarToast.showToastResource(resId);
    }

    /**
     * Helper method to convert the passed dp value to pixels
     *
     * @param dp the dp to convert
     * @return the amount of pixels that the passed dp value equals to
     */
    public int dpToPx(Context c, float dp) {
        // Worked example: 33 dp at density 1.5 gives 49.5 + 0.5 = 50.0, which truncates to 50 px.
        // Adding 0.5 before the cast rounds to the nearest pixel instead of always rounding down.
        float density = c.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public Drawable getClusterIcon(int number, BaseMarker.Type clusterType, List<ClusterItem> clusterItemList) {
        Drawable drawable = null;
        Drawable clusterDrawable = null;
        switch (clusterType) {
            case PARKING:
                // Parking items use their parking icon id, core charging items use their status
                // icon id, and the other types use the default icon id.
                drawable = getContext().getResources().getDrawable(((RegionItem)clusterItemList.get(0)).getParkingIconId());
                clusterDrawable = clusterIconHelper.getParkingClusterDrawable(number, getContext());
                break;
            case CAR2GO:
                drawable = getContext().getResources().getDrawable(((RegionItem)clusterItemList.get(0)).getDefaultIconId());
                clusterDrawable = clusterIconHelper.getCar2goClusterDrawable(number, getContext());
                break;
            case MYTAXI:
                drawable = getContext().getResources().getDrawable(((RegionItem)clusterItemList.get(0)).getDefaultIconId());
                clusterDrawable = clusterIconHelper.getMyTaxiClusterDrawable(number, getContext());
                break;
            case EVCHARGING:
                drawable = getContext().getResources().getDrawable(((RegionItem)clusterItemList.get(0)).getDefaultIconId());
                clusterDrawable = clusterIconHelper.getChargingClusterDrawable(number, getContext());
                break;
            case EVCORECHARGING:
                drawable = getContext().getResources().getDrawable(((RegionItem)clusterItemList.get(0)).getMarkerStatusIconId());
                clusterDrawable = clusterIconHelper.getChargingClusterDrawable(number, getContext());
                break;
        }

        /* A single item is shown with its own icon */
        boolean isCustomIcon = (number == 1);
        if (isCustomIcon) {
            drawableCache.put(1, drawable);
            return drawable;
        }
        return clusterDrawable;
    }

    /** The range layer is off (PoiPresenter.updateRomBannerState): its areas leave the map. */
    @Override
    public void onMapIdle() {
        // onRangeAreasChanged also calls this first, so each change replaces the previous polygons
        // instead of stacking them.
        for (Polygon area : rangeAreas) {
            area.remove();
        }
        // Emptying the list after removal keeps a later call from removing the same polygons
        // again.
        rangeAreas.clear();
    }

    @Override
    public void onMarkersCleared() {
        // Empties the cluster items and the overlay's clusters but keeps the overlay itself.
        clearClusterState();
    }

    /** Takes the on-street zones and the real-time spots off the map. */
    @Override
    public void onMarkersHidden() {
        for (Polyline zone : onstreetZones.keySet()) {
            zone.remove();
        }
        // Both maps are emptied along with their overlays, so onPolylineClick and onMarkerClick no
        // longer match the removed objects.
        onstreetZones.clear();
        for (Marker spot : realtimeMarkers.values()) {
            spot.remove();
        }
        realtimeMarkers.clear();
    }

    /** Draws each zone with the Amap polyline the parking kit built for it; a tap selects the zone. */
    @Override
    public void onOnstreetDataLoaded(List<OnstreetData> onStreetPOIData) {
        for (OnstreetData zone : onStreetPOIData) {
            // A zone without AMap polyline options is neither drawn nor tappable.
            if (zone.getAmapPolylineOptions() != null) {
                // The key is the Polyline that addPolyline returns, which is the object that
                // onPolylineClick later receives for a tap.
                onstreetZones.put(getMap().addPolyline(zone.getAmapPolylineOptions()), zone.getOnstreetSpot());
            }
        }
        // The click listener is shared with the route line; onPolylineClick tells zones and the
        // route apart through onstreetZones.
        getMap().setOnPolylineClickListener(this);
    }

    @Override
    public void onPoiRefreshed() { /* NOPE */ }

    /** Each spot becomes a marker with its kit icon; a tap selects the spot. */
    @Override
    public void onRealtimeDataLoaded(List<RealtimeData> realtimePOIData) {
        for (RealtimeData spot : realtimePOIData) {
            RealtimeCoordinate coordinate = spot.getRealtimeSpot().getCoordinate();
            MarkerOptions options = new MarkerOptions();
            options.icon(BitmapDescriptorFactory.fromResource(spot.getRealtimeParkingMarker().getDrawableId()));
            options.position(new com.amap.api.maps.model.LatLng(coordinate.getLatitude(), coordinate.getLongitude()));
            Marker marker = getMap().addMarker(options);
            // The spot is stored on the marker so that onMarkerClick can build a
            // ParkingRealtimeItem from it without another lookup.
            marker.setObject(spot.getRealtimeSpot());
            realtimeMarkers.put(spot.getRealtimeSpot().getSpotId(), marker);
        }
    }

    /** The spots the kit reports gone are taken off the map. */
    @Override
    public void onRealtimeDataUpdated(List<RealtimeData> realTimeUpdates) {
        for (RealtimeData spot : realTimeUpdates) {
            // remove returns null for ids that were never drawn or were already removed, so those
            // updates are skipped.
            Marker marker = realtimeMarkers.remove(spot.getRealtimeSpot().getSpotId());
            if (marker != null) {
                marker.remove();
            }
        }
    }

    /** Publishes a tapped zone or spot, at its position, as the selected marker, as a tapped garage is published. */
    private void selectParkingItem(BaseItem item, BaseMarker.Type markerType, LatLng position) {
        // The anonymous marker has no title or icon; only the item, the type and the position
        // carry data. Keeping it in selectedMarker lets onResumeMap publish it again.
        selectedMarker = new BaseMarker<BaseItem>(item) {
            {
                // The instance initializer sets type because an anonymous subclass cannot declare
                // a constructor of its own.
                this.type = markerType;
            }

            @Override
            public String getTitle() {
                return null;
            }

            @Override
            public com.google.android.gms.maps.model.BitmapDescriptor getIcon() {
                return null;
            }

            @Override
            public LatLng getPosition() {
                return position;
            }
        };
        selectedMarkerSubject.onNext(selectedMarker);
    }

    public void setVehicleVin(String currentVin) {
        // getCurrentVin returns this value.
        this.vehicleVin = currentVin;
    }

    @Override
    public void onClusterClicked(Marker firstClickedMarker, List<ClusterItem> clusterItems) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for(ClusterItem ci : clusterItems) {
            // The bounds are built with the GMS type and then converted to AMap bounds for the
            // camera update.
            builder.include(MapModelParser.toGmsLatLng(ci.getPosition()));
        }

        LatLngBounds bounds = builder.build();

        getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(MapModelParser.toAmapLatLngBounds(bounds), getWindowWidth(), getWindowHeight(), 0));

        if(clusterItems.size() == 1) {
            selectedMarker = MapModelParser.toMarker((RegionItem) clusterItems.get(0));
            selectedMarkerSubject.onNext(selectedMarker);
        }
    }

    public void drawRoute(EVRangeAssistRoutingResponse routingResponse) {
        // clearRoute also removes the target pin and the charging pins, so showTargetMarker has to
        // be called after drawRoute to keep a target on screen.
        clearRoute();
        // An empty route leaves the map cleared and shows no charging stations.
        if (!routingResponse.getRoute().isEmpty()) {
            PolylineOptions options = new PolylineOptions();
            options.addAll(MapModelParser.toAmapLatLngList(routingResponse.getRoute()));
            options.color(AppResources.getColor(R.color.route_line));
            // Width is given in pixels.
            options.width(20f);
            routePolyline = getMap().addPolyline(options);
            // With this listener set, a tap on the route reaches onPolylineClick and is published
            // on polylineClicks.
            getMap().setOnPolylineClickListener(this);
            if (null != routingResponse.getChargingStations() && !routingResponse.getChargingStations().isEmpty()) {
                showChargingStations(routingResponse.getChargingStations());
            }
        }
    }

    @Override
    public void onMarkerTypeSelected(BaseMarker.Type type) {
        if (currentType != type) {
            if (currentType == BaseMarker.Type.PARKING) {
                onMarkersHidden();
                onPoiRefreshed();
            }

            clearClusterState();
        }

        setCurrentType(type);
    }

    @Override
    public void onMarkersLoaded(BaseMarker.Type type, List<BaseMarker> baseMarkers) {
        // A null or empty list shows a toast and leaves the existing clusters on the map;
        // otherwise showClusters replaces them.
        if (baseMarkers == null || baseMarkers.isEmpty()) {
            showNoResultsToast(type);
        } else {
            showClusters(baseMarkers);
        }
    }

    @Override
    public void onMarkerSelected(String key, int drawablePin) { /* NOPE */ }

    @Override
    public void showMessage(String message, int code) {
        // Nothing is shown when the message is null or the toast has not been injected; the code
        // argument is not used.
        if (message != null && toast != null) {
            toast.showToastDefault(message);
        }
    }

    public void setVehicleMarkerSelected(boolean isMarkerSelected) {
        // Does nothing when no vehicle pin is on the map.
        if (vehicleMarker != null) {
            int drawableResId = isMarkerSelected ? R.drawable.icon_vehicle_pin_selected : R.drawable.icon_vehicle_pin;
            vehicleMarker.setIcon(BitmapDescriptorFactory.fromResource(drawableResId));
        }
    }

    public void setTargetMarkerSelected(boolean isMarkerSelected) {
        if (targetMarker != null) {
            int drawableResId = isMarkerSelected ? R.drawable.icon_target_address_poi_selected : R.drawable.icon_target_address_poi;
            targetMarker.setIcon(BitmapDescriptorFactory.fromResource(drawableResId));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        resetChargingIcons();
        // Returns false for a null marker, after the charging icons have already been reset.
        if (marker == null) {
            return false;
        }

        if (marker.equals(vehicleMarker)) {
            setVehicleMarkerSelected(true);
            vehicleMarkerClicks.onNext(marker);
        } else if (marker.equals(targetMarker)) {
            setTargetMarkerSelected(true);
            targetMarkerClicks.onNext(marker);
        } else if (chargingMarkers.contains(marker)) {
            applySelectedChargingIcon(marker);
            // The object here is the location id that showChargingStations stored.
            chargingIdClicks.onNext((String) marker.getObject());
        } else if (realtimeMarkers.containsValue(marker)) {
            // The spot's coordinate is converted to a GMS LatLng for the selection.
            RealtimeCoordinate spot = ((RealtimeSpot) marker.getObject()).getCoordinate();
            selectParkingItem(new ParkingRealtimeItem((RealtimeSpot) marker.getObject()), BaseMarker.Type.REALTIME_PARKING,
                    new LatLng(spot.getLatitude(), spot.getLongitude()));
            return true;
        } else {
            // A marker whose object is null falls through to the camera update at the end.
            selectedCluster = (Cluster) marker.getObject();
            if (null != selectedCluster) {
                // Only a single-item cluster changes its selection state and icon; a larger
                // cluster only moves the camera.
                if (selectedCluster.getClusterItems().size() == 1) {
                    RegionItem item = (RegionItem)selectedCluster.getClusterItems().get(0);
                    // The new state is the opposite of the current one, so tapping a selected item
                    // deselects it.
                    clusterOverlay.setItemSelected(!item.isSelected(), item);
                    clusterOverlay.updateClusterIcon(selectedCluster, true);
                }
                onClusterClicked(marker, selectedCluster.getClusterItems());
                return true;
            }
        }
        moveCamera.updateCamera(getMap());
        return true;
    }

    /**
     * The subjects are returned as plain Observables.
     */
    public Observable<Marker> observeVehicleMarkerClicks() {
        return vehicleMarkerClicks;
    }

    public Observable<BaseMarker> observeSelectedMarker() {
        return selectedMarkerSubject;
    }

    public Observable<Boolean> observePolylineClicks() {
        return polylineClicks;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Every fix is stored as it arrives, without any check; getMyLocation decides whether the
        // fix is usable.
        lastLocation = aMapLocation;
    }

    @Override
    public void onPolylineClick(Polyline polyline) {
        // A zone becomes a selection placed at the center of the zone's geometry; any other
        // polyline emits true.
        if (onstreetZones.containsKey(polyline)) {
            OnstreetCoordinates zone = onstreetZones.get(polyline).getGeometry().getCenterCoordinate();
            selectParkingItem(new ParkingOnstreetItem(onstreetZones.get(polyline)), BaseMarker.Type.ONSTREET_PARKING,
                    new LatLng(zone.getLatitude(), zone.getLongitude()));
        } else {
            polylineClicks.onNext(true);
        }
    }

    @Override
    public void onLocationRequested() {
        // Reports a generic network error with the log message from resources, passing a new
        // Throwable that has no message of its own.
        errorActionBuilder.withErrorType(UiErrorType.GENERIC_NETWORK_ERROR)
                          .withLogMessage(AppResources.getString(R.string.POI_ToFar_ErrorMessage))
                          .build()
                          .handleError(new Throwable());
    }

    public int getWindowHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Worked example: 1920 px × 0.85 = 1632 px. The result is the height used to fit cluster
        // bounds.
        return (int) (dm.heightPixels * 0.85);
    }

    public int getWindowWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Worked example: 1080 px × 0.85 = 918 px. The result is the width used to fit cluster
        // bounds.
        return (int) (dm.widthPixels * 0.85);
    }

    public void drawRouteLine(@NonNull List<LatLng> points) {
        // The first non-empty call adds the line and sets routeDrawn. Later calls only move the
        // existing line's points. An empty list after a line is drawn moves it to no points, and
        // an empty list before any line exists does nothing.
        if (!points.isEmpty() && !routeDrawn) {
            routeDrawn = true;
            PolylineOptions options = new PolylineOptions();
            options.addAll(MapModelParser.toAmapLatLngList(points));
            options.color(AppResources.getColor(R.color.route_line));
            options.width(20f);
            routePolyline = getMap().addPolyline(options);
            getMap().setOnPolylineClickListener(this);
        } else if (routePolyline != null) {
            routePolyline.setPoints(MapModelParser.toAmapLatLngList(points));
        }
    }

    /**
     * The vehicle's range: the reachable area and the visible one, each drawn as a polygon in the
     * route line's colour, replacing the areas drawn before.
     */
    @Override
    public void onRangeAreasChanged(List<com.google.android.gms.maps.model.LatLng> reachableArea, List<com.google.android.gms.maps.model.LatLng> visibleArea) {
        // Removes the previous polygons first, so only the latest pair is on the map.
        onMapIdle();
        int color = AppResources.getColor(R.color.route_line);
        // The reachable area is added first and the visible area second; both are kept in
        // rangeAreas.
        for (List<LatLng> area : Arrays.asList(reachableArea, visibleArea)) {
            PolygonOptions options = new PolygonOptions();
            options.addAll(MapModelParser.toAmapLatLngList(area));
            options.strokeColor(color);
            options.strokeWidth(4f);
            // Keeps the RGB bits and sets the alpha to 0x33, so 0xFF1E88E5 becomes 0x331E88E5, the
            // same hue at about 20% opacity.
            options.fillColor(color & 0x00FFFFFF | 0x33000000);
            rangeAreas.add(getMap().addPolygon(options));
        }
    }

    public void showClusters(List<BaseMarker> uiMarkers) {
        // The old overlay's clusters are cleared before a new overlay is created, so the old
        // markers do not stay behind.
        if (clusterOverlay != null) {
            clusterOverlay.clearClusters();
        }

        clusterItems.clear();

        BaseMarker.Type type = BaseMarker.Type.BASE;
        if (uiMarkers != null && !uiMarkers.isEmpty()) {
            // The whole overlay takes the type of the first marker; the list is assumed to hold a
            // single type.
            type = uiMarkers.get(0).getType();
        }

        for (int i = 0; i < uiMarkers.size(); i++)
            clusterItems.add(MapModelParser.toRegionItem(uiMarkers.get(i)));
        // The 100 dp radius is converted to pixels for the display, for example 200 px at density
        // 2.0.
        clusterOverlay = new ClusterOverlay(getMap(), clusterItems, dpToPx(getContext(), clusterRadius), getContext(), type);
        // The overlay calls back into getClusterIcon for icons and onClusterClicked for taps.
        clusterOverlay.setClusterRenderer(this);
        clusterOverlay.setClusterClickListener(this);
        getMap().setOnMarkerClickListener(this);
    }

    public void showVehicleMarker(LatLng currentPositionLatLng) {
        // The marker is redrawn only when the coordinates change; the check is an exact double
        // comparison on the existing marker's options.
        if (vehicleMarker != null && vehicleMarker.getOptions()
                                                  .getPosition().latitude == currentPositionLatLng.latitude &&
            vehicleMarker.getOptions()
                         .getPosition().longitude == currentPositionLatLng.longitude) {
            return;
        }

        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_vehicle_pin));
        options.position(MapModelParser.toAmapLatLng(currentPositionLatLng));
        // The old pin is removed just before the new one is added, so at most one vehicle pin
        // exists.
        clearVehicleMarker();
        vehicleMarker = getMap().addMarker(options);
        getMap().setOnMarkerClickListener(this);
    }

    public void showTargetMarker(LatLng currentPositionLatLng, boolean isSelectedMarker) {
        // A null position leaves any existing target pin untouched.
        if (currentPositionLatLng != null) {
            if (targetMarker != null) {
                targetMarker.remove();
            }
            MarkerOptions options = new MarkerOptions();
            int drawablePin = isSelectedMarker ? R.drawable.icon_target_address_poi_selected : R.drawable.icon_target_address_poi;
            options.icon(BitmapDescriptorFactory.fromResource(drawablePin));
            options.position(MapModelParser.toAmapLatLng(currentPositionLatLng));

            targetMarker = getMap().addMarker(options);
        }
    }

    public void showChargingStations(@NonNull List<ChargeStationData> chargeStations) {
        // Existing charging pins are not cleared here, so repeated calls add more pins; drawRoute
        // clears them first through clearRoute.
        for (ChargeStationData chargeStation : chargeStations) {
            MarkerOptions options = new MarkerOptions();
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_charging_pin));
            options.position(MapModelParser.toAmapLatLng(chargeStation.getLatLng()));
            Marker marker = getMap().addMarker(options);
            marker.setObject(chargeStation.getLocationId());
            chargingMarkers.add(marker);
        }
    }

    public Observable<Marker> observeTargetMarkerClicks() {
        return targetMarkerClicks;
    }

    public Observable<String> observeChargingIdClicks() {
        return chargingIdClicks;
    }

    public void clearRoute() {
        // Removes the charging pins, the target pin and the route line, and resets routeDrawn so
        // that the next drawRouteLine adds a fresh line.
        clearChargingMarkers();
        if (targetMarker != null) {
            targetMarker.remove();
            targetMarker = null;
        }
        if (routePolyline != null) {
            routePolyline.remove();
            routePolyline = null;
        }
        routeDrawn = false;
    }

    public void clearSelectedMarker() {
        // After this call, onResumeMap has nothing to publish again.
        selectedMarker = null;
    }

    public void clearChargingMarkers() {
        if (!chargingMarkers.isEmpty()) {
            for (Marker chargingMarker : chargingMarkers) {
                chargingMarker.remove();
            }
            chargingMarkers.clear();
        }
    }

    public void resetChargingIcons() {
        // Sets every charging pin back to the plain icon.
        for (Marker marker : chargingMarkers) {
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_charging_pin));
        }
    }

    public void clearVehicleMarker() {
        if (vehicleMarker != null) {
            vehicleMarker.remove();
            vehicleMarker = null;
        }
    }

    public void refreshSelectedCluster() {
        // Toggles the last tapped single-item cluster in the same way as a tap does, but passes
        // false to updateClusterIcon.
        if (selectedCluster != null && selectedCluster.getClusterItems().size() == 1) {
            RegionItem item = (RegionItem)selectedCluster.getClusterItems().get(0);
            clusterOverlay.setItemSelected(!item.isSelected(), item);
            clusterOverlay.updateClusterIcon(selectedCluster, false);
        }
    }

    public LatLngBounds getBounds() {
        // Converts the visible region to GMS bounds; returns null when there is no map.
        if (getMap() != null) {
            return MapModelParser.toGmsLatLngBounds(getMap().getProjection().getVisibleRegion().latLngBounds);
        } else {
            return null;
        }
    }

    @Override
    public LatLngBounds getCameraBound() {
        // Delegates to getBounds.
        return getBounds();
    }

    public BaseMarker.Type getCurrentType() {
        return currentType;
    }

    @Override
    public String getCurrentVin() {
        return vehicleVin;
    }

    @Override
    public AMap getMap() {
        // Each access registers this view as the marker click listener again, so a listener set
        // elsewhere on the map is replaced on the next getMap call.
        AMap realMap = super.getMap();
        realMap.setOnMarkerClickListener(this);
        return super.getMap();
    }

    @Override
    public LatLng getMyLocation() {
        // Returns null before the first fix and for a fix whose latitude is exactly 0.
        if (lastLocation != null && (lastLocation.getLatitude() != 0)) {
            return new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        } else {
            return null;
        }
    }


    public void onResumeMap() {
        // Forwards the resume to MapView, then publishes the held selection again, because a
        // PublishSubject does not replay it to subscribers that attached after the pause.
        super.onResume();
        /* check if we have a selected marker currently */
        if (selectedMarker != null) {
            selectedMarkerSubject.onNext(selectedMarker);
        }
    }

    public void onPauseMap() {
        // Pauses the map first and then updates the camera state from the map.
        super.onPause();
        moveCamera.updateCamera(getMap());
    }

    public Observable<Object> observeTouchEvents() {
        return touchEvents;
    }


    public void setPoiLoading(boolean poiLoading) {
        this.poiLoading = poiLoading;
    }

    public void setRouteLoading(boolean routeLoading) {
        this.routeLoading = routeLoading;
    }

    /** Drops the cluster selection and clusters the current items again. */
    public void refreshMarkers() {
        selectedCluster = null;
        if (clusterOverlay != null && getMap() != null) {
            // Passes the current camera position to the overlay as if the camera had just settled,
            // which makes it cluster the items again.
            clusterOverlay.onCameraChangeFinish(getMap().getCameraPosition());
        }
    }

    public void clearClusterState() {
        // The overlay object itself is kept, so refreshMarkers can still call it after this.
        if (clusterItems != null && clusterItems.size() > 0) {
            clusterItems.clear();
        }

        if (clusterOverlay != null) {
            clusterOverlay.clearClusters();
        }
    }

    public void startLocationUpdates() {
        // The client is created once. The options are set on every call: an update every 5000 ms
        // in high-accuracy mode, with this view as the listener, before location is started.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
        }

        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setInterval(5000);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    /**
     * Stops the updates and detaches this view; startLocationUpdates starts them again on the same client.
     */
    public void stopLocationUpdates() {
        if (locationClient != null) {
            // The client is kept after stopping, so a later start reuses it.
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only move events count; down and up events pass through without notice.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            touchEvents.onNext(new Object());
            // Clearing the target and updating the camera records that the map is being dragged;
            // the cast gives the null the AMap LatLng type for setTarget.
            moveCamera.setTarget((com.amap.api.maps.model.LatLng)null);
            moveCamera.updateCamera(getMap());
        }

        // The event always reaches MapView, so the map's own gestures keep working.
        return super.dispatchTouchEvent(ev);
    }

    public void setCurrentType(BaseMarker.Type type) {
        // onMarkerTypeSelected compares against this value to decide whether to clear the
        // overlays.
        this.currentType = type;
    }
}
