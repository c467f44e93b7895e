/*
 * Runs the location screen: it puts a LocationMapView into the content area and shows a sliding-up
 * details panel for the marker the user picks, sending each marker type to its own details view
 * and presenter. Marker clicks reach onMarkerSelected through a cluster-click subscription.
 * showItem then hides every details view, fills the matching one, stores markerType and calls
 * scheduleLayoutUpdate, which waits for the next global layout and then resizes and anchors the
 * panel through the transition state machine. Send-to-car events from the active details view
 * travel through the single mainSubscription slot to the map presenter. Lifecycle callbacks gate
 * the map on permission and device location, copy account and service settings into the parking
 * and EV-charging preference singletons, and start or stop real-time charging monitoring, whose
 * status drives the monitoring and QR-scan buttons.
 */
package com.ixtatia.mm.android.location.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mbevcorekit.controller.EvCoreChargingDetailPresenter;
import com.ixtatia.mbevcorekit.emsp.network.model.response.ChargingStatus;
import com.ixtatia.mbevcorekit.model.EvCpoEvseIdDetails;
import com.ixtatia.mbevcorekit.model.GeoLocation;
import com.ixtatia.mbevcorekit.model.LocationsItem;
import com.ixtatia.mbevcorekit.model.StationsItem;
import com.ixtatia.mbevcorekit.realtimemonitoring.notifier.IEvRealTimeMonitoringListener;
import com.ixtatia.mbevcorekit.realtimemonitoring.view.EvRealTimeMonitoringButton;
import com.ixtatia.mbevcorekit.util.BuildUtils;
import com.ixtatia.mbevcorekit.util.EvCoreLifeCycleObserver;
import com.ixtatia.mbevcorekit.util.EvEmspPreferences;
import com.ixtatia.mbevcorekit.util.StringsUtil;
import com.ixtatia.mbevcorekit.view.EvCoreChargingStationDetailsView;
import com.ixtatia.mbparkingkit.listeners.IMMCPLinkOutListener;
import com.ixtatia.mbparkingkit.offstreet.model.ParkingCoordinates;
import com.ixtatia.mbparkingkit.offstreet.presenter.OffstreetDetailsPresenter;
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetCoordinates;
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetSpot;
import com.ixtatia.mbparkingkit.onstreet.presenter.OnstreetDetailsPresenter;
import com.ixtatia.mbparkingkit.realtime.model.RealtimeCoordinate;
import com.ixtatia.mbparkingkit.realtime.model.RealtimeSpot;
import com.ixtatia.mbparkingkit.realtime.presenter.RealtimeDetailsPresenter;
import com.ixtatia.mbparkingkit.util.ParkingPreferences;
import com.ixtatia.mbrangeassistkit.sendtocar.IEvRangeAssistSendToCar;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.common.data.units.DistanceUnit;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.identifier.HeroPageType;
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder;
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.location.CarLocationDetailsView;
import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.ixtatia.mm.android.location.SelectAddressActivity;
import com.ixtatia.mm.android.location.SendToCarLocation;
import com.ixtatia.mm.android.location.car2go.Car2goDetailsView;
import com.ixtatia.mm.android.location.car2go.model.Car2goItem;
import com.ixtatia.mm.android.location.car2go.presenter.Car2goDetailPresenter;
import com.ixtatia.mm.android.location.evcharging.EVChargingDetailsV2View;
import com.ixtatia.mm.android.location.evcharging.EVChargingDetailsView;
import com.ixtatia.mm.android.location.evcharging.controller.EvChargingDetailPresenter;
import com.ixtatia.mm.android.location.evcharging.model.EvChargingItem;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingItem;
import com.ixtatia.mm.android.location.evcorecharging.EvRealTimeMonitoringDataProvider;
import com.ixtatia.mm.android.location.evemsp.EvEmspChargingSessionProvider;
import com.ixtatia.mm.android.location.fragment.presenter.ILocationFragmentListener;
import com.ixtatia.mm.android.location.fragment.presenter.LocationFragmentPresenter;
import com.ixtatia.mm.android.location.locationmap.LocationMapView;
import com.ixtatia.mm.android.location.mapapis.GeocoderServiceMap;
import com.ixtatia.mm.android.location.marker.BaseItem;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.moovel.MoovelDetailsView;
import com.ixtatia.mm.android.location.mytaxi.MyTaxiDetailsView;
import com.ixtatia.mm.android.location.parking.ParkingOffstreetDetailsView;
import com.ixtatia.mm.android.location.parking.ParkingOnstreetDetailsView;
import com.ixtatia.mm.android.location.parking.ParkingRealtimeDetailsView;
import com.ixtatia.mm.android.location.parking.ParkingSend2Car;
import com.ixtatia.mm.android.location.parking.model.ParkingOffstreetItem;
import com.ixtatia.mm.android.location.parking.model.ParkingOnstreetItem;
import com.ixtatia.mm.android.location.parking.model.ParkingRealtimeItem;
import com.ixtatia.mm.android.location.thirdparty.controller.evcharging.EVChargingDetailsV2Presenter;
import com.ixtatia.mm.android.location.thirdparty.model.PoiDetailsBodyQuery;
import com.ixtatia.mm.android.location.thirdparty.model.ThirdPartyPois;
import com.ixtatia.mm.android.location.thirdparty.model.details.ThirdPartyDetailsItem;
import com.ixtatia.mm.android.location.thirdparty.services.ThirdPartyRepository;
import com.ixtatia.mm.android.location.util.AddressToNameTransformer;
import com.ixtatia.mm.android.location.util.ISlidingUpPanelTransitionListener;
import com.ixtatia.mm.android.location.util.SlidingUpPanelTransitionStateMachine;
import com.ixtatia.mm.android.location.util.SwappableLayout;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.sso.helper.SSOWebViewConfiguration;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.CompositeUser;
import com.ixtatia.mm.android.util.AlertDialogUtil;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity;
import com.ixtatia.mm.android.util.permissions.PermissionsHelper;
import com.ixtatia.mm.android.util.permissions.PermissionsUtil;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.view.LoadingSpinnerView;
import com.ixtatia.mm.android.view.dialog.FeatureNotEnabledBanner;
import com.ixtatia.mm.android.view.dialog.FeatureNotEnabledMessage;
import com.ixtatia.mm.android.view.dialog.InfoBanner;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class LocationFragment extends BaseOscarFragment implements IEvRealTimeMonitoringListener, IMMCPLinkOutListener, IEvRangeAssistSendToCar, ILocationFragmentListener, ISlidingUpPanelTransitionListener {

    /**
     * Request code passed with the system location-settings intent in onLocationEnableClicked.
     * onActivityResult matches it before checking location again and rebuilding the map.
     */
    private static final int REQUEST_LOCATION_SETTINGS = 1500;

    /**
     * Filled by inject() through the application's location component. No other code in this class
     * assigns these fields.
     */
    @Inject PermissionsHelper permissionsHelper;
    @Inject AppPreferences appPreferences;
    @Inject MeasurementProvider measurementProvider;
    @Inject UnitProvider unitProvider;
    @Inject CompositeDataStore compositeDataStore;
    @Inject GeocoderServiceMap geocoderService;
    @Inject UiOscarErrorActionBuilder errorActionBuilder;
    @Inject OAuthService oAuthService;
    @Inject NetworkFailureToastHandler networkFailureToastHandler;
    @Inject AlertDialogUtil alertDialogUtil;
    @Inject ParkingSend2Car parkingSend2Car;
    @Inject EvEmspChargingSessionProvider evEmspSessionProvider;
    @Inject GatewayRepository gatewayRepository;
    @Inject EvRealTimeMonitoringDataProvider evRealTimeMonitoringDataProvider;
    @Inject ThirdPartyRepository thirdPartyRepository;

    /**
     * ButterKnife.bind in onCreateView assigns these from the inflated layout. They are null
     * before that, which is why some helpers check slidingLayout or the details views for null.
     */
    @BindView(R.id.current_location_not_enabled) View currentLocationNotEnabled;
    @BindView(R.id.content_view) SwappableLayout contentView;
    @BindView(R.id.enable_current_location) Button enableCurrentLocation;
    @BindView(R.id.send_address_button) Button sendAddressButton;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.message) TextView message;
    @BindView(R.id.sliding_layout) SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.location_details) LinearLayout locationDetails;
    @BindView(R.id.location_details_header) FrameLayout locationDetailsHeader;
    @BindView(R.id.location_details_header_arrow) ImageView imageAnchor;
    @BindView(R.id.parking_details_view) ParkingOffstreetDetailsView parkingOffstreetDetailsView;
    @BindView(R.id.onstreet_parking_details_view) ParkingOnstreetDetailsView parkingOnstreetDetailsView;
    @BindView(R.id.realtime_parking_details_view) ParkingRealtimeDetailsView parkingRealtimeDetailsView;
    @BindView(R.id.mytaxi_details) MyTaxiDetailsView myTaxiDetailsView;
    @BindView(R.id.car2go_details_view) Car2goDetailsView car2goDetailsView;
    @BindView(R.id.evcharging_details_view) EVChargingDetailsView evchargingDetailsView;
    @BindView(R.id.evcharging_details_v2_view) EVChargingDetailsV2View evchargingDetailsV2View;
    @BindView(R.id.ev_core_charging_station_detail_view) EvCoreChargingStationDetailsView evCoreChargingStationDetailsView;
    @BindView(R.id.carlocation_details) CarLocationDetailsView carLocationDetailsView;
    @BindView(R.id.moovel_details_view) MoovelDetailsView moovelDetailsView;
    @BindView(R.id.ev_core_spinner_container) LoadingSpinnerView spinnerContainer;
    @BindView(R.id.info_banner) InfoBanner infoBanner;

    /**
     * Created in onCreateView with this fragment as its listener. It answers location-availability
     * checks and calls back through methods such as showWalkingTime and showDurationText.
     */
    private LocationFragmentPresenter locationPresenter;
    /**
     * Null until initMap builds it, and set back to null by showLocationNotEnabled.
     * showRouteDetails, updatePanelHeight, onVehicleChanged and the CARDETAILS branch of showItem
     * use it without a null check, so they depend on initMap having run.
     */
    private LocationMapView locationMapView;
    /**
     * The three parking presenters are created on the first show of their view and then reused,
     * each bound to its view through the matching set*Presenter method.
     */
    private OnstreetDetailsPresenter onstreetDetailsPresenter;
    private OffstreetDetailsPresenter offstreetDetailsPresenter;
    private RealtimeDetailsPresenter realtimeDetailsPresenter;
    /**
     * Created once by ensureCoreChargingPresenter or injected through setCoreChargingPresenter.
     * updateDistance and sendChargingData read it without a null check.
     */
    private EvCoreChargingDetailPresenter evCoreChargingPresenter;

    private EvChargingDetailPresenter evChargingDetailPresenter;
    /**
     * Replaced by a new instance on every initChargingPresenter call, so each EV charging V2 show
     * starts with a new presenter.
     */
    private EVChargingDetailsV2Presenter evChargingV2Presenter;

    /**
     * Last selected marker type, or the type a moovel tab maps to. updatePanelHeight switches on
     * it, so it must be set before a scheduled layout update fires.
     */
    private BaseMarker.Type markerType;
    /**
     * The single slot for the send-to-car stream of the details view on screen. Every show method
     * removes the old subscription before storing its own, so only one view's send-to-car events
     * reach the map presenter at a time.
     */
    private Subscription mainSubscription;
    /**
     * The visibility last requested for the real-time button, recorded before the toggle and
     * panel-state overrides are applied. onEvChargeStationCollapsed uses it to restore the button.
     */
    private boolean isQrButtonVisible;
    private Subscription tabSubscription;
    private Subscription moovelSubscription;
    /**
     * Created by subscribeClusterClicks and only replaced after it has been unsubscribed, which
     * keeps one marker-click subscription alive at a time.
     */
    private Subscription clusterClickSubscription;
    /**
     * Subscribed only for multi-station charging locations. It is not passed to addSubscription,
     * so only the next multi-station show unsubscribes it.
     */
    private Subscription stationClickSubscription;
    /**
     * At most one pending global-layout listener. scheduleLayoutUpdate removes the previous one
     * before adding a new one, and removeLayoutListener clears it after it fires once.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * The share of the map height the panel may use. It starts at 0.70, resetPanelRatio recomputes
     * it, and updatePanelHeight lowers it to the content height.
     */
    private float panelHeightRatio = 0.70f;
    /**
     * One receiver for both the legal and profile actions. A non-null value stops
     * registerLegalReceiver from creating another one.
     */
    private BroadcastReceiver locationReceiver;
    private FeatureNotEnabledBanner featureNotEnabledBanner;
    private IDrawerFragmentSwitchingCallback drawerSwitchCallback;
    /**
     * Rebuilt on every initMap call. setPanelState does nothing until it exists.
     */
    private SlidingUpPanelTransitionStateMachine slidingStateMachine;
    private ImageButton qrScanButton;
    private EvRealTimeMonitoringButton realTimeMonitoringButton;
    /**
     * Emits EVSE id details when the real-time monitoring button is clicked. getEvseIdSubject
     * exposes it to subscribers outside this class.
     */
    private final PublishSubject<EvCpoEvseIdDetails> evseIdSubject = PublishSubject.create();

    @Override
    @NonNull
    public String getAnalyticsName() {
        return "Location (with current location)";
    }

    /**
     * These feature checks return false while the map or its model is missing.
     */
    public boolean isMoovelEnabled() {
        return locationMapView != null && locationMapView.getModel() != null && locationMapView.getModel().isMoovelEnabled();
    }

    public boolean isEvRangeAssistEnabled() {
        return locationMapView != null && locationMapView.getModel() != null && locationMapView.getModel().isEvRangeAssistEnabled();
    }

    public boolean isEmobilityServiceEnabled() {
        return locationMapView != null && locationMapView.getModel() != null && locationMapView.getModel().isEmobilityServiceEnabled();
    }

    @Override
    protected void inject() {
        // Injection comes from the application's location component. onDetach resets that
        // component when the fragment leaves its activity.
        OscarApplication.getInstance().getLocationComponent().inject(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string.DrawerNavigation_Location_Android;
    }

    public boolean isMoovelExpanded() {
        // True only when the moovel view is visible and the panel is fully EXPANDED. The null
        // checks keep it usable before view binding.
        return moovelDetailsView != null &&
                slidingLayout != null &&
                moovelDetailsView.getVisibility() == View.VISIBLE &&
                slidingLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_fragment, container, false);
        // Binding must come before any use of a @BindView field, including spinnerContainer two
        // lines below.
        ButterKnife.bind(this, view);
        // The presenter gets this fragment as its ILocationFragmentListener, so its results come
        // back through the overridden listener methods of this class.
        locationPresenter = new LocationFragmentPresenter(getContext(), this);

        spinnerContainer.hideSpinner();
        getLifecycle().addObserver(new EvCoreLifeCycleObserver());
        // Both preference singletons are filled at view creation, before the map or any details
        // panel is built and can read them.
        configureParkingPreferences();
        configureEvEmspPreferences();
        // The guard inside registerLegalReceiver stops a second receiver from being registered if
        // the view is created again.
        registerLegalReceiver();

        return view;
    }

    private void showPanel() {
        // Called at the end of each initMap. It makes the panel visible at zero height, so the
        // panel shows nothing until updatePanelHeight moves it to ANCHORED or EXPANDED.
        slidingLayout.setVisibility(View.VISIBLE);

        // Moovel event Click
        removeSubscription(mainSubscription);
        // Storing the moovel stream in mainSubscription means the next parking or charging show
        // takes over the slot. From then on, moovel send-to-car events stop reaching the map.
        mainSubscription = moovelDetailsView.getSendToCarSubject().subscribe(this::sendMoovelLocationToCar,
                Logger::error);
        addSubscription(mainSubscription);

        // Marker Click
        subscribeClusterClicks();

        slidingLayout.setCoveredFadeColor(getResources().getColor(android.R.color.transparent));
        slidingLayout.setOverlayed(true);
        // With a panel height of zero the collapsed panel takes no room. Overlay mode lets the
        // panel cover the map instead of shrinking it.
        slidingLayout.setPanelHeight(0);
        // Starting non-interactive makes the whole details container the drag handle and scrolls
        // every details view back to the top.
        setPanelInteractive(false);
    }

    private void subscribeClusterClicks() {
        // Subscribes only while the map view exists, and only when there is no live subscription.
        // This stops repeated initMap calls from delivering each marker click twice, while an
        // unsubscribed one is replaced.
        if (locationMapView.hasMapView()) {
            if (clusterClickSubscription == null || clusterClickSubscription.isUnsubscribed()) {
                clusterClickSubscription = locationMapView.getClusterItemClicked()
                        .subscribe(this::onMarkerSelected, LocationFragment::logClusterError);
                addSubscription(clusterClickSubscription);
            }
        }
    }

    private boolean isSendToCarEnabled() {
        return locationMapView != null && locationMapView.getModel() != null && locationMapView.getModel().isSendToCarEnabled();
    }

    private void showMyTaxiDetails() {
        myTaxiDetailsView.setVisibility(View.VISIBLE);
        myTaxiDetailsView.refreshView();
    }

    private void showRouteDetails() {
        // The visibility change is posted through runOnUiThread. It runs at once on the UI thread
        // and is queued from any other thread, while the rest of this method runs on the calling
        // thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::showMoovelDetails);
        }

        // Removing both moovel subscriptions first means repeated calls keep one tab subscription
        // and one sending-state subscription.
        removeSubscription(tabSubscription);
        removeSubscription(moovelSubscription);

        if (isMoovelEnabled()) {
            // Each true emission of the sending-state stream sets markerType to ROUTEDETAILS and
            // schedules a layout update through showRouteDetailsIf. False emissions are ignored.
            moovelSubscription = moovelDetailsView.getSendingStateSubject()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::showRouteDetailsIf,
                            LocationFragment::logMoovelError);
            addSubscription(moovelSubscription);
        }

        // The fragment receives range-assist send-to-car requests from the moovel view through
        // sendToCarRequested.
        moovelDetailsView.setEvRangeAssistS2CListener(this);

        // The tab bar appears only with both moovel enabled and an activated connected car
        // feature. Otherwise a single content pane is chosen below.
        boolean isConnectedCar = FeatureStatusUtil.getEnablement(
                locationMapView.getModel().getFeatures(), Feature.FeatureName.CONNECTED_CAR.name()) == Enablement.ACTIVATED;
        if (isMoovelEnabled() && isConnectedCar) {
            moovelDetailsView.showTabBar();

            tabSubscription = moovelDetailsView.getTabSubject()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onMoovelTabChanged, Logger::error);
            addSubscription(tabSubscription);
        } else {
            moovelDetailsView.hideTabBar();

            if (isMoovelEnabled()) {
                moovelDetailsView.showMoovelContent();
            } else if (isEvRangeAssistEnabled()) {
                showCarAddressFromLocation();
                moovelDetailsView.showRouteOverview();
            } else {
                moovelDetailsView.showCarContent();
            }
        }

        // This block can replace the content picked above. For example, with range assist enabled,
        // a route present and moovel off, the else branch already showed the route overview, and
        // the first branch here shows it again. With a connected car and no route, car content
        // wins over moovel content.
        if (locationMapView != null) {
            moovelDetailsView.setLocationViewModel(locationMapView.getModel());
            locationMapView.setCurrentType(BaseMarker.Type.ROUTEDETAILS);
            locationMapView.getPresenter().refreshRoute();

            // The destination distance is requested only when send-to-car is enabled. The request
            // goes from the vehicle location to the destination through updateRouteDistance.
            if (isSendToCarEnabled()) {
                if (locationMapView.getModel() != null && locationMapView.getModel().getDestination() != null) {
                    updateRouteDistance(locationMapView.getModel().getDestination().latitude, locationMapView.getModel().getDestination().longitude);
                }
            }

            if (isEvRangeAssistEnabled() && locationMapView.getModel().getRoute() != null) {
                moovelDetailsView.showRouteOverview();
            } else if (isConnectedCar) {
                moovelDetailsView.showCarContent();
            } else if (isMoovelEnabled()) {
                moovelDetailsView.showMoovelContent();
            }
        }
    }

    private void showCarLocationDetails() {
        carLocationDetailsView.setVisibility(View.VISIBLE);
        // The car view becomes visible before its address arrives. The panel is only resized
        // later, once showCarAddress has set markerType to CARDETAILS.
        omnitureAnalytics.trackSimpleAction("Show car marker clicked");

        // Reverse-geocodes the vehicle position on the io scheduler and handles only the first
        // emission on the main thread. Errors are logged and the panel size stays unchanged.
        addSubscription(geocoderService.reverseGeocode(locationMapView.getModel().getVehicleLocation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .first()
                .subscribe(this::showCarAddress,
                        e -> logError(e)));
    }

    /**
     * Compute the ratio where the panel is anchored, when content changes
     * it needs to be adjusted accordingly depending on the content
     *
     * @return the compute anchor ratio
     */
    private float computeAnchorRatio() {
        if (parkingOffstreetDetailsView.getVisibility() == View.VISIBLE ||
                evchargingDetailsView.getVisibility() == View.VISIBLE ||
                evchargingDetailsV2View.getVisibility() == View.VISIBLE ||
                parkingOnstreetDetailsView.getVisibility() == View.VISIBLE ||
                evCoreChargingStationDetailsView.getVisibility() == View.VISIBLE ||
                parkingRealtimeDetailsView.getVisibility() == View.VISIBLE ||
                moovelDetailsView.getRouteOverviewDetailsViewVisibility() == View.VISIBLE) {
            // For example, a 120 px location header plus an 80 px details header gives 200. A 1000
            // px map with ratio 0.5 gives a 500 px panel, so the anchor is 0.4. Views outside this
            // list get 1.0, which makes anchored the same as expanded.
            float headerHeight = locationDetailsHeader.getHeight() + getPanelHeaderHeight();
            float panelHeight = locationMapView.getHeight() * panelHeightRatio;
            // A map that has not been laid out yet has a height of 0. Returning 0 in that case
            // avoids a division by zero.
            return panelHeight > 0 ? headerHeight / panelHeight : 0;
        } else {
            return 1.0f;
        }
    }

    private void updatePanelAnchor() {
        SlidingUpPanelLayout.LayoutParams layoutParams;
        layoutParams = (SlidingUpPanelLayout.LayoutParams) locationDetails.getLayoutParams();
        // The weight is written before the anchor is computed because computeAnchorRatio divides
        // by a panel height taken from the same panelHeightRatio.
        layoutParams.weight = panelHeightRatio;
        locationDetails.setLayoutParams(layoutParams);

        slidingLayout.setAnchorPoint(computeAnchorRatio());
    }

    private void showLocationNotEnabled() {
        if (locationMapView != null) {
            // Removing the views and clearing the field makes the next initMap build a new map
            // instead of reusing the old one.
            contentView.removeAllViews();
            locationMapView = null;
        }

        // The title and message pair is chosen by the presenter's availability answer at the
        // moment this runs.
        if (locationPresenter.isLocationAvailable()) {
            title.setText(AppResources.getString(R.string.Location_LocationNotEnabledTitle_Android));
            message.setText(AppResources.getString(R.string.Location_LocationNotEnabledMessage_Android));

        } else {
            title.setText(AppResources.getString(R.string.Location_LocationNotEnabledGlobalTitle_Android));
            message.setText(AppResources.getString(R.string.Location_LocationNotEnabledGlobalMessage_Android));
        }

        currentLocationNotEnabled.setVisibility(View.VISIBLE);
        // A click goes to onLocationEnableClicked. It either restores the map or opens the system
        // location settings.
        enableCurrentLocation.setOnClickListener(this::onLocationEnableClicked);

        // The presenter is told last, after the notice and its button are ready.
        locationPresenter.onLocationNotEnabled();
    }

    /**
     * The walking time is stored before the car details read it.
     */
    @Override
    public void showWalkingTime(Integer walkingTimeInSeconds) {
        locationMapView.getModel().setWalkingTime(walkingTimeInSeconds);
        showCarLocationDetails();
    }

    /**
     * Created once and reused. isEmobilityServiceEnabled() and isSendToCarEnabled() are read only
     * at creation, so later changes do not reach this presenter.
     */
    private void ensureCoreChargingPresenter() {
        if (evCoreChargingPresenter == null) {
            setCoreChargingPresenter(new EvCoreChargingDetailPresenter(getActivity(), evCoreChargingStationDetailsView, isEmobilityServiceEnabled(), isSendToCarEnabled()));
        }
    }

    @VisibleForTesting
    protected void setCoreChargingPresenter(EvCoreChargingDetailPresenter presenter) {
        evCoreChargingPresenter = presenter;
        evCoreChargingPresenter.setISendConnectorInformation(evEmspSessionProvider);
        evCoreChargingPresenter.setIEvCoreActivityLifecycleListener(evEmspSessionProvider);
        evCoreChargingPresenter.setIEvCoreSendToCarEventListener(evEmspSessionProvider);
        evCoreChargingPresenter.setEvEmspInfoClickedListener(evEmspSessionProvider);
        evEmspSessionProvider.setActivitiesTracker(activitiesTracker);
        evEmspSessionProvider.setChargingDetailPresenter(evCoreChargingPresenter);
        // The map is handed over as it is now. The presenter is created once, so a map rebuilt
        // later by initMap does not reach the provider through this method.
        evEmspSessionProvider.setLocationMapView(locationMapView);
        evEmspSessionProvider.setLoadingSpinnerView(spinnerContainer);
        evEmspSessionProvider.setInfoBanner(infoBanner);
        evEmspSessionProvider.setServiceDialogFactory(serviceDialogFactory);
        evEmspSessionProvider.setContext(getContext());
        evCoreChargingStationDetailsView.setPresenter(presenter, this);
    }

    private int getChargeLevel() {
        // Falls back to 0 when there is no map or model. The same 0 then goes into cost estimates
        // and address selection.
        return locationMapView != null && locationMapView.getModel() != null ? locationMapView.getModel().getChargeLevel() : 0;
    }

    private boolean isVehicleCharging() {
        // True only when every link in the chain exists and the status value equals
        // VEHICLE_CHARGING. Any missing part counts as not charging.
        return locationMapView != null && locationMapView.getModel() != null && locationMapView.getModel().getChargingStatus() != null &&
                DynamicVehicleData.ElectricChargingStatus.VEHICLE_CHARGING.equals(locationMapView.getModel().getChargingStatus().getValue());
    }

    private void configureEvEmspPreferences() {
        // Each non-null value is copied from AppPreferences into the EV charging singleton. A null
        // value leaves the singleton's current value as it is.
        Context context = OscarApplication.getInstance().getApplicationContext();
        EvEmspPreferences preferences = EvEmspPreferences.getInstance(context);

        // Without a singleton instance nothing is configured and the method returns.
        if (preferences == null) {
            return;
        }

        if (appPreferences.getCiamId() != null) {
            preferences.setCiamID(appPreferences.getCiamId());
        }

        if (appPreferences.getCurrentVehicleVin() != null) {
            preferences.setCurrentVin(appPreferences.getCurrentVehicleVin());
        }

        if (appPreferences.getEvCoreServiceUrl() != null) {
            preferences.setEvCoreServiceUrl(appPreferences.getEvCoreServiceUrl());
        }

        if (appPreferences.getEvEmspChargingServiceUrl() != null) {
            preferences.setEvEmspChargingServiceUrl(appPreferences.getEvEmspChargingServiceUrl());
        }

        // The locale is written on every call, unlike the guarded values above. It is taken from
        // the device default locale.
        preferences.setLocale(LanguageHelper.getLocaleKey(Locale.getDefault()));

        final String buildFlavor = "prod_China_";

        if (!buildFlavor.isEmpty()) {
            preferences.setBuildFlavor(buildFlavor);
        }

        // The file provider authority is a fixed string that does not depend on AppPreferences.
        preferences.setFileProviderAuthority("com.ixtatia.mmchina.android.fileprovider");
    }

    private void configureParkingPreferences() {
        Context context = OscarApplication.getInstance().getApplicationContext();
        // Same copy-if-not-null pattern as configureEvEmspPreferences. This method adds the
        // parking service URLs and a country code taken from the legal country code.
        ParkingPreferences preferences = ParkingPreferences.Companion.getInstance(context);

        if (appPreferences.getCiamId() != null) {
            preferences.setCiamID(appPreferences.getCiamId());
        }

        if (appPreferences.getCurrentVehicleVin() != null) {
            preferences.setCurrentVin(appPreferences.getCurrentVehicleVin());
        }

        if (appPreferences.getParkingServiceUrl() != null) {
            preferences.setParkingServiceUrl(appPreferences.getParkingServiceUrl());
        }

        if (appPreferences.getParkingOnstreetServiceUrl() != null) {
            preferences.setParkingOnstreetServiceUrl(appPreferences.getParkingOnstreetServiceUrl());
        }

        if (appPreferences.getParkingRealtimeServiceUrl() != null) {
            preferences.setParkingRealtimeServiceUrl(appPreferences.getParkingRealtimeServiceUrl());
        }

        if (appPreferences.getParkingOffstreetBookingServiceUrl() != null) {
            preferences.setParkingOffstreetBookingServiceUrl(appPreferences.getParkingOffstreetBookingServiceUrl());
        }

        if (appPreferences.getParkingOnstreetPaymentUrl() != null) {
            preferences.setParkingOnstreetPaymentServiceUrl(appPreferences.getParkingOnstreetPaymentUrl());
        }

        // Written every time from the default locale, so a changed device language takes effect
        // the next time the view is created.
        preferences.setLocale(LanguageHelper.getLocaleKey(Locale.getDefault()));

        if (appPreferences.getCpdLegalCountryCode() != null) {
            preferences.setCountryCode(appPreferences.getCpdLegalCountryCode());
        }

        final String buildFlavor = "prod_China_";

        if (!buildFlavor.isEmpty()) {
            preferences.setBuildFlavor(buildFlavor);
        }
    }

    private void registerLegalReceiver() {
        // Once the field is set, later calls return early. If the first call had no activity, the
        // receiver exists but is never registered, and no retry follows.
        if (locationReceiver != null) {
            return;
        }

        locationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                // Actions are compared without regard to case. The legal screen needs the host
                // activity to be a BaseOscarActivity because of the cast.
                if ("start_legal".equalsIgnoreCase(action)) {
                    LegalActivity.start((BaseOscarActivity) getActivity());
                }

                if ("open_profile".equalsIgnoreCase(action)) {
                    ProfileActivity.start(getActivity());
                }
            }
        };

        if (getActivity() != null) {
            // The receiver is registered twice, once per action filter. onDestroy unregisters it
            // with a single call.
            getActivity().registerReceiver(locationReceiver, new IntentFilter("start_legal"));
            getActivity().registerReceiver(locationReceiver, new IntentFilter("open_profile"));
        }
    }

    private void observeUserData() {
        // Called on every onResume. Each call adds a new subscription, and the user's selected
        // vehicle arrives on the main thread in onUserReceived.
        if (compositeDataStore != null && compositeDataStore.getUserSubject() != null) {
            addSubscription(compositeDataStore.getUserSubject()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onUserReceived,
                            e -> logUserDataError(e)));
        }
    }

    private void startRealtimeMonitoring() {
        if (evRealTimeMonitoringDataProvider == null) {
            return;
        }

        // Monitoring starts only when the flavor check passes and the EV core charging toggle is
        // on, so turning the toggle off stops new starts.
        if (BuildUtils.isChinaFlavorBuild(getContext()) && appPreferences.isEvCoreChargingToggleButtonState()) {
            evRealTimeMonitoringDataProvider.startMonitoring();
        }
    }

    private void stopRealtimeMonitoring() {
        if (evRealTimeMonitoringDataProvider == null) {
            return;
        }

        // Hiding the button here also stores isQrButtonVisible as false through
        // updateRealtimeButtonVisibility.
        evRealTimeMonitoringDataProvider.stopMonitoring();
        updateRealtimeButtonVisibility(View.GONE);
    }

    private void collapseEvChargeStation() {
        // Runs when the panel reaches COLLAPSED. The collapse work is skipped while the EV core
        // charging toggle is off.
        if (appPreferences.isEvCoreChargingToggleButtonState()) {
            onEvChargeStationCollapsed();
        }
    }

    private void onEvChargeStationCollapsed() {
        if (evCoreChargingStationDetailsView == null) {
            return;
        }

        // The station view is told first. The button and monitoring steps below only apply when
        // the flavor check passes.
        evCoreChargingStationDetailsView.onEvChargeStationDetailViewCollapsed();

        if (!BuildUtils.isChinaFlavorBuild(getContext())) {
            return;
        }

        // Restores the button to the visibility stored before showChargingStationItem stopped
        // monitoring. Monitoring then restarts.
        updateRealtimeButtonVisibility(isQrButtonVisible ? View.VISIBLE : View.GONE);

        startRealtimeMonitoring();
    }

    private void startQrScanning() {
        // Shares the presenter used by the station details view. The flow flag is set before
        // initialization so that the session start that follows runs in QR mode.
        ensureCoreChargingPresenter();
        evCoreChargingPresenter.setIsQrScanningFlow(true);
        evCoreChargingPresenter.initializeForQrScanning("NAVINFO");
        evCoreChargingPresenter.startStopChargingSession();
    }

    /** The destination marker is shown selected while no details panel covers the map. */
    public boolean shouldFocusTarget() {
        // A null slidingLayout, before binding, also counts as no panel covering the map.
        return slidingLayout == null || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED;
    }

    private boolean isPanelOpen() {
        // Any state other than COLLAPSED counts as open, including HIDDEN and ANCHORED. It also
        // requires the EV core charging toggle to be on.
        return appPreferences.isEvCoreChargingToggleButtonState() && slidingLayout != null &&
            slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED;
    }

    private void updatePanelHeight() {
        // For example, a 1000 px map with ratio 0.9 gives 900 px. A car2go view of 300 px plus a
        // 100 px header plus 5 gives 405, which fits, so the ratio becomes 0.405. EVCORECHARGING
        // and S2C_MOOVEL use the full 900, which keeps 0.9.
        float panelHeight = locationMapView.getHeight() * panelHeightRatio;
        float detailsHeight = 0.0f;
        // markerType must be set before this runs. A null value would throw when the switch reads
        // it.
        switch (markerType) {
            case CAR2GO:
                detailsHeight = locationDetailsHeader.getHeight() +
                        car2goDetailsView.getHeight() +
                        5.0f;
                break;
            case MYTAXI:
                detailsHeight = locationDetailsHeader.getHeight() +
                        myTaxiDetailsView.getHeight() +
                        5.0f;
                break;
            case PARKING:
                detailsHeight = locationDetailsHeader.getHeight() +
                        parkingOffstreetDetailsView.getHeight();
                break;
            case ONSTREET_PARKING:
                detailsHeight = locationDetailsHeader.getHeight() +
                        parkingOnstreetDetailsView.getHeight();
                break;
            case REALTIME_PARKING:
                detailsHeight = locationDetailsHeader.getHeight() +
                        parkingRealtimeDetailsView.getHeight();
                break;
            case EVCHARGING:
                detailsHeight = locationDetailsHeader.getHeight() +
                        evchargingDetailsV2View.getCurrentHeight();
                break;
            case EVCORECHARGING:
                detailsHeight = panelHeight;
                break;
            case CARDETAILS:
                detailsHeight = locationDetailsHeader.getHeight() +
                        carLocationDetailsView.getHeight();
                break;
            case ROUTEDETAILS:
                detailsHeight = locationDetailsHeader.getHeight() +
                        moovelDetailsView.getHeight();
                break;
            case S2C_MOOVEL:
                detailsHeight = panelHeight;
                break;
            default:
                break;
        }

        // Content taller than the allowed panel keeps the current ratio, and its view scrolls
        // inside the panel. The default case leaves detailsHeight at 0, which sets the ratio to 0.
        if (detailsHeight <= panelHeight) {
            panelHeightRatio = detailsHeight / locationMapView.getHeight();
        }

        updatePanelAnchor();
        // An anchor of exactly 1.0 only comes from computeAnchorRatio's else branch. In that case
        // the panel expands fully; otherwise it stops at the anchor.
        setPanelState(slidingLayout.getAnchorPoint() == 1.0f ? SlidingUpPanelLayout.PanelState.EXPANDED : SlidingUpPanelLayout.PanelState.ANCHORED);
    }

    private void showMoovelDetails() {
        moovelDetailsView.setVisibility(View.VISIBLE);
    }

    private void hideAllDetails() {
        // Called at the start of each showItem so that only the view chosen afterwards stays
        // visible. The show helpers called with false only hide their view and leave presenters
        // and subscriptions as they are.
        myTaxiDetailsView.setVisibility(View.GONE);
        parkingOffstreetDetailsView.setVisibility(View.GONE);
        parkingOnstreetDetailsView.setVisibility(View.GONE);
        parkingRealtimeDetailsView.setVisibility(View.GONE);
        carLocationDetailsView.setVisibility(View.GONE);
        car2goDetailsView.setVisibility(View.GONE);
        moovelDetailsView.setVisibility(View.GONE);
        showOffstreetParkingSpot(false, null);
        showEvChargingDetails(false, null);
        showChargingStationItem(false, null);
        showEvChargingV2Details(false, null);
    }

    private void updateMapLayout() {
        // Wraps initMap so it can be passed as a method reference to runOnUiThread in
        // refreshRealtimeSetup.
        initMap();
    }

    private Boolean hasEvChargingPoi(ThirdPartyDetailsItem detailsItem) {

        // True only when the item, its charging details, the first POI, its attributes and both
        // coordinates are present. showEvChargingPoi relies on this before it reads the
        // coordinates.
        if (detailsItem == null) {
            return false;
        } else if ((detailsItem.getEvChargingPoiDetails() == null
                || detailsItem.getEvChargingPoiDetails().getFirstPois() == null
                || detailsItem.getEvChargingPoiDetails().getFirstPois().getAdditionalAttributes() == null
                || detailsItem.getEvChargingPoiDetails().getFirstPois().getLatitude() == null
                || detailsItem.getEvChargingPoiDetails().getFirstPois().getLongitude() == null)) {
            return false;
        } else {
            return true;
        }
    }

    private String formatDistance(double distanceInMeters) {
        try {
            // Meters become kilometers first, then the user's distance unit. For example, 2500 m
            // becomes 2.5 km and is then converted and formatted. Any exception along the way
            // returns the no-data string.
            ValueWithDistance valueWithDistance = new ValueWithDistance(distanceInMeters / 1000.0,
                    VehicleAttribute.VehicleAttributeStatus.VALID,
                    DistanceUnit.KILOMETERS);

            valueWithDistance =
                    ValueWithDistance.Companion.convert(valueWithDistance, unitProvider.getDistanceUnit());
            return measurementProvider.formatDistance(valueWithDistance, false);
        } catch (Exception e) {
            return getString(R.string.Global_NoData);
        }
    }

    @Override
    public void updateSendAddressButton(final boolean show, final int voiceAddressSearch, final int shareTutorialFlag) {
        // The button and the message below it always share visibility. The listener is replaced on
        // each show so it captures the latest two flags.
        if (!show) {
            sendAddressButton.setVisibility(View.GONE);
            message.setVisibility(View.GONE);
        } else {
            sendAddressButton.setOnClickListener(view -> onSendAddressClicked(voiceAddressSearch, shareTutorialFlag, view));
            sendAddressButton.setVisibility(View.VISIBLE);
            message.setVisibility(View.VISIBLE);
        }
    }

    private void updateRealtimeButtonVisibility(int visibility) {
        if (realTimeMonitoringButton == null) {
            return;
        }

        // For example, a VISIBLE request with the toggle on and the panel ANCHORED stores true but
        // shows GONE. The next collapse then restores VISIBLE from the stored flag. A null button
        // stores nothing.
        isQrButtonVisible = visibility == View.VISIBLE;
        visibility = !appPreferences.isEvCoreChargingToggleButtonState() ? View.GONE : visibility;
        visibility = (slidingLayout != null) && (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) ?
                View.GONE : visibility;
        realTimeMonitoringButton.setVisibility(visibility);
    }

    private void onSendAddressClicked(int voiceAddressSearch, int shareTutorialFlag, View v) {
        omnitureAnalytics.trackSimpleAction("Send Address Button Clicked");
        if (moovelDetailsView != null) {
            // The tab bar is hidden before the address screen opens, so the moovel view comes back
            // without tabs.
            moovelDetailsView.hideTabBar();
        }

        // Passes the range-assist flag and the charge level, using the same 0 fallback as
        // getChargeLevel when there is no map or model.
        SelectAddressActivity.startSelectAddress(this, null, null, null,
                voiceAddressSearch, shareTutorialFlag, isEvRangeAssistEnabled(), locationMapView != null && locationMapView.getModel() != null ? locationMapView.getModel().getChargeLevel() : 0);
    }

    private static void dismissDialog(DialogInterface dialogInterface, int which)
    {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    private void removeLayoutListener(Handler handler, Runnable panelHeightUpdater) {
        // Acts as a one-shot listener. The first global layout after registration removes it,
        // clears the field and posts the next step. Later layouts then leave the panel alone.
        if (layoutListener != null) {
            locationDetails.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
            handler.post(panelHeightUpdater);
        }
    }

    protected void scheduleLayoutUpdate() {
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread.
        Handler handler = new Handler();

        // The chain runs in order: next global layout, then a posted resetPanelRatio, then a
        // posted updatePanelHeight. Each step runs in a later main-thread message than the one
        // before it.
        Runnable panelHeightUpdater = () -> updatePanelHeight();

        Runnable panelAnchorReset = () -> resetPanelRatio(handler, panelHeightUpdater);

        // Replacing a pending listener folds quick repeated calls into a single resize.
        if (layoutListener != null) {
            locationDetails.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = () -> removeLayoutListener(handler, panelAnchorReset);
        locationDetails.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private float computePanelRatio(boolean offsetSearchBox) {
        float ratio;
        if (!offsetSearchBox && locationMapView != null) {
            // For example, a 1000 px map with a 150 px search box gives 850 / 1000 = 0.85. A
            // visible EV core station view or route overview takes the full height, giving 1.0.
            // With offsetSearchBox true or no map, the default 0.70 is used.
            float panelHeight = (evCoreChargingStationDetailsView.getVisibility() == View.VISIBLE ||
                    moovelDetailsView.getRouteOverviewDetailsViewVisibility() == View.VISIBLE)
                            ? locationMapView.getHeight() : locationMapView.getHeight() - locationMapView.getSearchBoxHeight();
            ratio = (panelHeight * 1.0f) / locationMapView.getHeight();
        } else {
            ratio = 0.70f;  // see panelHeightRatio field
        }
        return ratio;
    }

    private void resetPanelRatio(Handler handler, Runnable panelHeightUpdater) {
        // panel ratio is set to 0.7 default and computed dynamically based on content
        panelHeightRatio = computePanelRatio(false);
        updatePanelAnchor();
        // The height update is posted again, so it runs in a later message, after the new weight
        // and anchor have been set.
        handler.post(panelHeightUpdater);
    }

    private void onLocationEnableClicked(View view) {
        // Consent is saved before anything else, so it stays stored even when the system settings
        // screen is opened instead.
        appPreferences.setAccessCurrentLocation(true);

        if (locationPresenter.isLocationAvailable()) {
            currentLocationNotEnabled.setVisibility(View.GONE);
            // Click handlers run on the UI thread, so the runOnUiThread call in
            // refreshRealtimeSetup runs initMap at once. That is how the map normally exists by
            // the null check below.
            refreshRealtimeSetup();

            if (locationMapView != null) {
                locationMapView.setLoadingVisible(true);
                locationMapView.onAttached();
                locationMapView.getPresenter().subscribeToDataStreams();
            }
        } else {
            // When device location is off, the settings screen is opened. The map is rebuilt only
            // after onActivityResult finds location available.
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
        }
    }

    private void onEvseIdClicked(EvCpoEvseIdDetails evseIdDetails, View view) {
        // Forwards the EVSE id to every subscriber of evseIdSubject.
        evseIdSubject.onNext(evseIdDetails);
    }

    private void sendLocationToCar(SendToCarLocation loc) {
        locationMapView.getPresenter().sendToCar(loc);
    }

    private void showCar2goDetails(Car2goItem item) {
        // A new presenter is created for every car2go show. No state carries over from the
        // previous item.
        Car2goDetailPresenter presenter = new Car2goDetailPresenter(getContext(), car2goDetailsView);
        car2goDetailsView.setVisibility(View.VISIBLE);
        car2goDetailsView.setPresenter(presenter);
        presenter.showItem(item);
    }

    private void showEvChargingDetails(Boolean visible, EvChargingItem item)
    {
        if (!visible) {
            evchargingDetailsView.setVisibility(View.GONE);
        } else {
            initChargingPresenter();
            removeSubscription(mainSubscription);
            mainSubscription = evChargingDetailPresenter.getSendToCarSubject()
                    .subscribe(this::sendEvChargingLocationToCar,
                            Logger::error);
            addSubscription(mainSubscription);
            // Without a vehicle location, nulls are passed in place of coordinates instead of a
            // default position.
            if (locationMapView.getModel().getVehicleLocation() == null) {
                evChargingDetailPresenter.setupFromItem(item, locationMapView.getModel().getFeatures(), null, null);
            } else {
                evChargingDetailPresenter.setupFromItem(item, locationMapView.getModel().getFeatures(),
                        locationMapView.getModel().getVehicleLocation().latitude, locationMapView.getModel().getVehicleLocation().longitude);
            }
            evchargingDetailsView.setVisibility(View.VISIBLE);
        }
    }

    private void sendEvChargingLocationToCar(SendToCarLocation loc) {
        locationMapView.getPresenter().sendToCar(loc);
    }

    private void showEvChargingV2Details(Boolean visible, ThirdPartyDetailsItem item)
    {
        // A null item is handled like a hide request, which is how onThirdPartyError clears the
        // view.
        if (visible && item != null) {
            // initChargingPresenter creates a new V2 presenter, so the send-to-car subject below
            // belongs to this show only.
            initChargingPresenter();
            removeSubscription(mainSubscription);
            mainSubscription = evChargingV2Presenter.getSendToCarSubject()
                    .subscribe(this::sendEvChargingV2LocationToCar,
                            Logger::error);
            addSubscription(mainSubscription);
            // Same vehicle-location handling as the first charging view: coordinates when known,
            // nulls otherwise.
            if (locationMapView.getModel().getVehicleLocation() == null) {
                evChargingV2Presenter.initialize(item, locationMapView.getModel().getFeatures(), null, null);
            } else {
                evChargingV2Presenter.initialize(item, locationMapView.getModel().getFeatures(),
                        locationMapView.getModel().getVehicleLocation().latitude, locationMapView.getModel().getVehicleLocation().longitude);
            }
            evchargingDetailsV2View.setVisibility(View.VISIBLE);
        } else {
            evchargingDetailsV2View.setVisibility(View.GONE);
        }
    }

    private void sendEvChargingV2LocationToCar(SendToCarLocation loc) {
        locationMapView.getPresenter().sendToCar(loc);
    }

    private static void logClusterError(Throwable throwable) {
        Logger.error("Error clusterItem Click Subscription", throwable.toString());
    }

    public void showOnstreetParkingItem(ParkingOnstreetItem item)
    {
        // Reads the spot's geometry without a null check. Only the center coordinate is optional,
        // and it decides whether a route distance is requested.
        OnstreetSpot data = item.getSpot();
        showOnstreetParkingSpot(true, data);
        OnstreetCoordinates coordinates = data.getGeometry().getCenterCoordinate();
        if (coordinates != null) {
            updateRouteDistance(coordinates.getLatitude(), coordinates.getLongitude());
        }
    }

    public void showRealtimeParkingItem(ParkingRealtimeItem item)
    {
        RealtimeSpot data = item.getSpot();
        showRealtimeParkingSpot(true, data);
        // The spot id is stored on the view as its tag, next to the data the presenter shows.
        parkingRealtimeDetailsView.setTag(item.getSpotId());
        RealtimeCoordinate coordinates = data.getCoordinate();
        if (coordinates != null) {
            updateRouteDistance(coordinates.getLatitude(), coordinates.getLongitude());
        }
    }

    private void showOffstreetParking(ParkingOffstreetItem item) {
        showOffstreetParkingSpot(true, item);
        // The route distance goes from the vehicle to the spot's coordinates and is skipped when
        // they are missing.
        ParkingCoordinates coordinates = item.getSpot().getPosition().getCoordinates();
        if (coordinates != null) {
            updateRouteDistance(coordinates.getLatitude(), coordinates.getLongitude());
        }
    }

    private void loadPoiDetails(ThirdPartyPois poi) {
        // The query asks for this one POI id inside the POI's stored bounding box. Only the first
        // response is used.
        PoiDetailsBodyQuery poiDetailsBodyQuery = new PoiDetailsBodyQuery();
        poiDetailsBodyQuery.addEvChargingType(poi.getId());

        // Unlike the geocoder calls, there is no subscribeOn here. Results are observed on the
        // main thread and errors go to onThirdPartyError, which hides the panel.
        addSubscription(thirdPartyRepository.getSpotsDetails(
                poi.getQueryTopLeftLat(),poi.getQueryTopLeftLon(),poi.getQueryBottomRightLat(), poi.getQueryBottomRightLon(),
                poiDetailsBodyQuery)
                .observeOn(AndroidSchedulers.mainThread())
                .first()
                .subscribe(this::showEvChargingPoi,
                        e -> onThirdPartyError(e)));

    }
    private void showEvCoreCharging(EvCoreChargingItem item){
        // Items with no stations are ignored, which leaves the panel empty. The others are
        // converted by the session provider before being shown.
        if (item != null && !CollectionUtils.isEmpty(item.getStationsItems())) {
            showChargingStationDetails(evEmspSessionProvider.toLocationsItem(item));
        }
    }

    private void onMarkerSelected(final BaseMarker baseMarker) {
        // Null markers are ignored. The model is told about the selection only after showItem has
        // filled the panel.
        if (baseMarker == null) {
            return;
        }

        showItem(baseMarker.getItem(), baseMarker.getType());
        if (locationMapView.getModel() != null)
        {
            locationMapView.getModel().onItemSelected();
        }
    }

    private void onMoovelTabChanged(MoovelDetailsView.Tab tab) {
        // MOOVEL and ROUTEOVERVIEW map to S2C_MOOVEL, which uses the full panel height.
        // CAR_LOCATION maps to ROUTEDETAILS, which is measured from the content.
        if (tab.equals(MoovelDetailsView.Tab.MOOVEL)) {
            markerType = BaseMarker.Type.S2C_MOOVEL;
            scheduleLayoutUpdate();
        }

        if (tab.equals(MoovelDetailsView.Tab.CAR_LOCATION)) {
            markerType = BaseMarker.Type.ROUTEDETAILS;
            scheduleLayoutUpdate();
        }

        if (tab.equals(MoovelDetailsView.Tab.ROUTEOVERVIEW)) {
            markerType = BaseMarker.Type.S2C_MOOVEL;
            scheduleLayoutUpdate();
            showCarAddressFromLocation();
        }

        if (locationDetails != null) {
            // Requesting a layout produces the global layout that the listener added by
            // scheduleLayoutUpdate waits for.
            locationDetails.requestLayout();
        }
    }

    public void showLocationModel(LocationMapViewModel model) {
        // The model is pushed only while the moovel view is visible. Otherwise it waits for the
        // next showRouteDetails call.
        if (moovelDetailsView != null && moovelDetailsView.getVisibility() == View.VISIBLE) {
            moovelDetailsView.setLocationViewModel(model);
        }
    }

    public void showItem(final BaseItem item, final BaseMarker.Type markerType) {
        // Hiding is skipped when the fragment is detached, but the switch below still runs.
        final boolean activityReady = isAdded() && getActivity() != null;

        if (activityReady) {
            getActivity().runOnUiThread(this::hideAllDetails);
        }

        // Each cast assumes the item matches its marker type. A mismatch throws
        // ClassCastException.
        switch (markerType) {
            case CAR2GO:
                showCar2goDetails((Car2goItem) item);
                break;
            case PARKING:
                showOffstreetParking((ParkingOffstreetItem) item);
                break;
            case ONSTREET_PARKING:
                showOnstreetParkingItem((ParkingOnstreetItem) item);
                break;
            case MYTAXI:
                showMyTaxiDetails();
                break;
            // A vehicle close by is shown at once with walking time 0. Otherwise walking time is
            // requested.
            case CARDETAILS:
                // Reads the model without a null check, so the map and model must exist for a car
                // marker.
                if (locationMapView.getModel().isCloseBy(locationMapView.getModel().getUserLocation(), locationMapView.getModel().getVehicleLocation())) {
                    showWalkingTime(0);
                } else {
                    locationPresenter.requestWalkingTime(locationMapView.getModel().getUserLocation(), locationMapView.getModel().getVehicleLocation());
                }
                break;
            case ROUTEDETAILS:
                showRouteDetails();
                break;
            case EVCHARGING:
                loadPoiDetails((ThirdPartyPois) item);
                break;
            case REALTIME_PARKING:
                showRealtimeParkingItem((ParkingRealtimeItem) item);
                break;
            case EVCORECHARGING:
                showEvCoreCharging((EvCoreChargingItem)item);
                break;
            default:
                break;
        }

        if (locationMapView != null) {
            locationMapView.setCurrentType(markerType);
        }

        // Stored before scheduling because updatePanelHeight reads it only after the next global
        // layout.
        this.markerType = markerType;
        scheduleLayoutUpdate();
    }

    public void setPanelState(SlidingUpPanelLayout.PanelState state) {
        // Before initMap creates the state machine, requests are dropped instead of queued.
        if (slidingLayout != null && slidingStateMachine != null) {
            slidingStateMachine.transitionTo(state);
        }
    }

    private void updateDurationText(String text) {
        // The same text goes to every duration view, whichever one is visible. The EV core
        // presenter gets it only once it has been created.
        moovelDetailsView.setDistanceTime(text);
        parkingOffstreetDetailsView.setParkingDetailsTime(text);
        parkingOnstreetDetailsView.setParkingDetailsTime(text);
        parkingRealtimeDetailsView.setParkingDetailsTime(text);
        evchargingDetailsView.setEvChargingDurationText(text);
        evchargingDetailsV2View.setEvChargingDurationText(text);
        if (evCoreChargingPresenter != null) {
            evCoreChargingPresenter.updateTime(text);
        }
    }

    @Override
    public void showDurationText(String durationSummary) {
        // May be called from outside the UI thread. The update is posted there and skipped once
        // the fragment is detached.
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(() -> updateDurationText(durationSummary));
        }
    }

    @Override
    public void onVehicleChanged(final String vin) {
        super.onVehicleChanged(vin);
        // A vehicle change turns off every map layer toggle before the spots are refreshed, so no
        // layer from the previous vehicle stays on.
        appPreferences.setParkingToggleButtonState(false);
        appPreferences.setRangeOnMapToggleButtonState(false);
        appPreferences.setToggleCar2goButtonState(false);
        appPreferences.setMytaxiToggleButtonState(false);
        appPreferences.setEvChargingToggleButtonState(false);
        appPreferences.setEvCoreChargingToggleButtonState(false);
        locationMapView.refreshSpots();
    }

    private void showCarAddress(final List<Address> addresses) {
        // An empty result changes nothing. Only the first address is used, and a null entry shows
        // the no-data string.
        if (!addresses.isEmpty()) {
            Address address = addresses.get(0);
            String addressString = getString(R.string.Global_NoData);

            if (address != null) {
                addressString = AddressToNameTransformer.transform(address);
            }

            carLocationDetailsView.setAddressString(addressString);

            // Any exception while building navigation is logged. It leaves markerType and the
            // panel size unchanged.
            try {
                LatLng loc = new LatLng(address.getLatitude(), address.getLongitude());
                carLocationDetailsView.updateNavigation(loc, locationMapView.getModel());
                markerType = BaseMarker.Type.CARDETAILS;
                scheduleLayoutUpdate();
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }

        }
    }

    @VisibleForTesting
    protected void showCarAddressFromLocation() {
        // Same geocoder pipeline as showCarLocationDetails, but the result goes to the moovel view
        // and errors are only logged.
        addSubscription(geocoderService.reverseGeocode(locationMapView.getModel().getVehicleLocation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .first()
                .subscribe(this::showMoovelAddress,
                        Logger::error));
    }

    private void showMoovelAddress(final List<Address> addresses) {
        // The destination label and the first non-null address go to the moovel view together. An
        // empty or null result changes nothing.
        if (!addresses.isEmpty()) {
            Address address = addresses.get(0);
            if (address != null) {
                moovelDetailsView.setCarAddress(locationMapView.getModel().getDestinationLabel(), address);
            }
        }
    }

    @VisibleForTesting
    protected void showChargingStationItem(boolean show, final LocationsItem locationItem) {

        // Hiding only changes visibility. The presenter and any station-click subscription stay in
        // place.
        if (!show) {
            evCoreChargingStationDetailsView.setVisibility(View.GONE);
        } else {
            // A missing item or one with no stations returns before anything is shown.
            if (locationItem == null || CollectionUtils.isEmpty(locationItem.getStations())) {
                return;
            }

            ensureCoreChargingPresenter();
            // Monitoring pauses while a station is shown. onEvChargeStationCollapsed restarts it
            // when the panel collapses.
            stopRealtimeMonitoring();
            evCoreChargingPresenter.updateData(locationItem);
            evCoreChargingStationDetailsView.hideBackToPoiMenu();
            evCoreChargingStationDetailsView.setVisibility(View.VISIBLE);
            evCoreChargingStationDetailsView.hidePricingDetails();

            // Without a geolocation for the first address, the method returns here. No station
            // data is sent and no layout update is scheduled.
            if (!CollectionUtils.isEmpty(locationItem.getAddressGeoLocations())
                    && locationItem.getAddressGeoLocations().get(0) != null
                    && locationItem.getAddressGeoLocations().get(0).getGeoLocation() != null) {
                final GeoLocation geoLocation = locationItem.getAddressGeoLocations().get(0).getGeoLocation();
                updateDistance(geoLocation.getLatitude(), geoLocation.getLongitude());
            } else {
                return;
            }

            // With several stations, the data waits until the user picks one from the list. A
            // single station sends its data at once.
            if (locationItem.getStations().size() > 1) {
                if (stationClickSubscription != null) {
                    stationClickSubscription.unsubscribe();
                }
                stationClickSubscription = evCoreChargingStationDetailsView.getStationClickPublisher()
                        .subscribe(stationsItem -> showChargingStation(locationItem, stationsItem), Logger::error);

            } else {
                sendChargingData(locationItem.getContentProvider(), locationItem.getStations().get(0), locationItem.getLocationId(), locationItem.getTimeZone());
            }
            scheduleLayoutUpdate();
        }
    }

    private void setScrollBlocked(boolean isPanelOpen) {
        // The route overview takes priority over the station view. Inner scrolling is blocked
        // unless the panel is fully expanded.
        if (moovelDetailsView != null &&
                moovelDetailsView.getRouteOverviewDetailsViewVisibility() == View.VISIBLE) {

            moovelDetailsView.setIsBlockedScrollView(!isPanelOpen);

        } else if (evCoreChargingStationDetailsView != null &&
                evCoreChargingStationDetailsView.getVisibility() == View.VISIBLE) {

            evCoreChargingStationDetailsView.setIsBlockedScrollView(!isPanelOpen);
        }
    }

    private void showChargingStation(final LocationsItem locationItem, final StationsItem selectedStationItem) {
        // Sends the picked station's data, then updates both the route estimate and the
        // straight-line distance from its geolocation, when it has one.
        sendChargingData(locationItem.getContentProvider(), selectedStationItem, locationItem.getLocationId(), locationItem.getTimeZone());
        if (selectedStationItem.getAddressGeoLocation() != null && selectedStationItem.getAddressGeoLocation().getGeoLocation() != null) {
            final GeoLocation geoLocation = selectedStationItem.getAddressGeoLocation().getGeoLocation();
            updateRouteDistance(geoLocation.getLatitude(), geoLocation.getLongitude());
            updateDistance(geoLocation.getLatitude(), geoLocation.getLongitude());
        }

    }

    @Override
    public void onPanelStateChanged(SlidingUpPanelLayout.PanelState newState) {
        // EXPANDED unblocks inner scrolling and ANCHORED blocks it, so a drag moves the panel.
        // COLLAPSED only triggers the collapse handling, and any other state is ignored.
        boolean isPanelOpen;
        switch (newState) {
            case EXPANDED:
                isPanelOpen = true;
                break;
            case ANCHORED:
                isPanelOpen = false;
                break;
            case COLLAPSED:
                collapseEvChargeStation();
                return;
            default:
                return;
        }

        setScrollBlocked(isPanelOpen);
    }

    private void setPanelInteractive(boolean isInteractive) {
        // The car2go toggle takes priority over view visibility when choosing the scrollable view.
        // In interactive mode only the header drags the panel.
        if (isInteractive) {
            if (appPreferences.isToggleCar2goButtonState()) {
                slidingLayout.setScrollableView(car2goDetailsView);
            } else if (moovelDetailsView.getVisibility() == View.VISIBLE) {
                slidingLayout.setScrollableView(moovelDetailsView.getScrollView());

            } else if (parkingOffstreetDetailsView.getVisibility() == View.VISIBLE) {
                slidingLayout.setScrollableView(parkingOffstreetDetailsView);

            } else if (parkingOnstreetDetailsView.getVisibility() == View.VISIBLE) {
                slidingLayout.setScrollableView(parkingOnstreetDetailsView);

            } else if (parkingRealtimeDetailsView.getVisibility() == View.VISIBLE) {
                slidingLayout.setScrollableView(parkingRealtimeDetailsView);
            }
            slidingLayout.setDragView(locationDetailsHeader);

        } else {
            // In non-interactive mode the whole details container is the drag handle and every
            // details view scrolls back to the top.
            slidingLayout.setScrollableView(null);
            slidingLayout.setDragView(locationDetails);

            // When panel returns to collapsed, we want them to reset to the top
            parkingOffstreetDetailsView.setSmoothScrollTo(0, 0);
            parkingOnstreetDetailsView.setSmoothScrollTo(0, 0);
            parkingRealtimeDetailsView.setSmoothScrollTo(0, 0);
            evchargingDetailsView.smoothScrollDetailsTo(0, 0);
            evchargingDetailsV2View.smoothScrollDetailsTo(0,0);
            moovelDetailsView.scrollToTop(0, 0);
            evCoreChargingStationDetailsView.setSmoothScrollTo(0, 0);
        }

        slidingLayout.setClickable(isInteractive);
        // Each listener captures the flag from this call. It consumes every touch while
        // non-interactive and passes touches on otherwise.
        parkingOffstreetDetailsView.setOnTouchListener((v, event) -> touchOffstreetParking(isInteractive, v, event));
        parkingOnstreetDetailsView.setOnTouchListener((v, event) -> touchOnstreetParking(isInteractive, v, event));
        parkingRealtimeDetailsView.setOnTouchListener((v, event) -> touchRealtimeParking(isInteractive, v, event));
        evchargingDetailsView.setOnTouchListener((v,event)-> touchEvCharging(isInteractive, v, event));
        evchargingDetailsV2View.setOnTouchListener((v,event)-> touchEvChargingV2(isInteractive, v, event));
        moovelDetailsView.setOnTouchListener((v, event) -> touchMoovel(isInteractive, v, event));
        evCoreChargingStationDetailsView.setOnTouchListener((v, event) -> touchEvCoreStation(isInteractive, v, event));
        locationDetailsHeader.setOnClickListener(this::onHeaderClicked);
    }

    private static boolean touchEvCoreStation(boolean isInteractive, View v, MotionEvent event) {
        // Returning true consumes the event, so while the panel is non-interactive the view gets
        // no touches. The six helpers below follow the same rule.
        return !isInteractive;
    }

    private static boolean touchMoovel(boolean isInteractive, View v, MotionEvent event) {
        return !isInteractive;
    }

    private static boolean touchEvCharging(boolean isInteractive, View v, MotionEvent event)
    {
        return !isInteractive;
    }

    private static boolean touchEvChargingV2(boolean isInteractive, View v, MotionEvent event)
    {
        return !isInteractive;
    }

    private static boolean touchRealtimeParking(boolean isInteractive, View v, MotionEvent event) {
        return !isInteractive;
    }

    private static boolean touchOnstreetParking(boolean isInteractive, View v, MotionEvent event) {
        return !isInteractive;
    }

    private static boolean touchOffstreetParking(boolean isInteractive, View v, MotionEvent event) {
        return !isInteractive;
    }

    private void onHeaderClicked(View view) {
        // Car, taxi, car2go and non-overview moovel panels collapse on a header tap. For example,
        // a visible parking view that is ANCHORED expands and its arrow points down, and EXPANDED
        // goes back to ANCHORED with the arrow up.
        if (this.carLocationDetailsView.getVisibility() == View.VISIBLE ||
                this.myTaxiDetailsView.getVisibility() == View.VISIBLE ||
                this.car2goDetailsView.getVisibility() == View.VISIBLE ||
                (this.moovelDetailsView.getVisibility() == View.VISIBLE && this.moovelDetailsView.getRouteOverviewDetailsViewVisibility() != View.VISIBLE)) {
            setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (slidingLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.ANCHORED) &&
                (parkingOffstreetDetailsView.getVisibility() == View.VISIBLE ||
                    evCoreChargingStationDetailsView.getVisibility() == View.VISIBLE ||
                    evchargingDetailsView.getVisibility() == View.VISIBLE ||
                    evchargingDetailsV2View.getVisibility() == View.VISIBLE ||
                    parkingOnstreetDetailsView.getVisibility() == View.VISIBLE ||
                    parkingRealtimeDetailsView.getVisibility() == View.VISIBLE ||
                    moovelDetailsView.getRouteOverviewDetailsViewVisibility() == View.VISIBLE)) {
            setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            imageAnchor.setImageDrawable(getContext().getDrawable(R.drawable.ic_arrow_down));
        } else if (slidingLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            imageAnchor.setImageDrawable(getContext().getDrawable(R.drawable.ic_arrow_up));
        }
    }

    private void initMap() {
        // A map is built only when none exists and the view is attached. It gets an empty Bundle,
        // and location permission is requested when missing.
        if (locationMapView == null && getView() != null) {
            locationMapView = new LocationMapView(this);
            locationMapView.onCreate(new Bundle());

            if (!hasLocationPermission()) {
                requestLocationPermission();
            }
        }

        // Runs even when the map is reused. A new state machine is built on each call, and
        // showPanel resubscribes the panel streams.
        contentView.swapChild(locationMapView);
        slidingStateMachine = new SlidingUpPanelTransitionStateMachine(slidingLayout, locationMapView, this);
        showPanel();
    }

    @Override
    public void showFeatureNotEnabledMessages(List<FeatureNotEnabledMessage> messages) {
        // Builds the banner on the UI thread only while attached. The stored banner lets
        // dismissDialog and onResume close it.
        if (isAdded()) {
            getActivity().runOnUiThread(()-> showFeatureBanner(messages));
        }
    }

    @Override
    public void dismissDialog() {
        if (featureNotEnabledBanner != null) {
            featureNotEnabledBanner.dismiss();
        }
    }

    private void showFeatureBanner(List<FeatureNotEnabledMessage> messages) {
        // Replaces the stored banner reference, so dismissDialog closes only the banner built
        // last.
        featureNotEnabledBanner = serviceDialogFactory.buildBanner(messages, getContext());
    }

    private void showOnstreetParkingSpot(boolean visible, OnstreetSpot spot) {
        if (!visible) {
            parkingOnstreetDetailsView.setVisibility(View.GONE);
        } else {
            // The presenter is created on first use and reused. The view fills three roles that
            // the presenter constructor expects.
            if (onstreetDetailsPresenter == null) {
                setOnstreetPresenter(new OnstreetDetailsPresenter(getContext(),
                        parkingOnstreetDetailsView,
                        parkingOnstreetDetailsView,
                        parkingOnstreetDetailsView));
            }

            // Send-to-car state is refreshed from the model's features before setData, so the
            // visible and active flags passed in are current.
            parkingSend2Car.updateState(locationMapView.getModel().getFeatures(), serviceDialogFactory);
            removeSubscription(mainSubscription);
            // All three parking types share the same parkingSend2Car subject. Each one only swaps
            // the handler stored in mainSubscription.
            mainSubscription = parkingSend2Car.getLocationSubject().subscribe(this::sendOnstreetLocationToCar,
                    Logger::error);
            addSubscription(mainSubscription);
            onstreetDetailsPresenter.setData(spot, parkingSend2Car.isVisible(),
                    parkingSend2Car.isActive(), this);
            parkingOnstreetDetailsView.setSmoothScrollTo(0, 0);
            parkingOnstreetDetailsView.setVisibility(View.VISIBLE);
        }
    }

    private void setOffstreetPresenter(final OffstreetDetailsPresenter presenter) {
        // The field and the view's presenter are assigned together so they always point at the
        // same instance. The two setters below do the same.
        offstreetDetailsPresenter = presenter;
        parkingOffstreetDetailsView.setPresenter(offstreetDetailsPresenter);
    }

    private void setOnstreetPresenter(final OnstreetDetailsPresenter presenter) {
        onstreetDetailsPresenter = presenter;
        parkingOnstreetDetailsView.setPresenter(onstreetDetailsPresenter);
    }

    private void setRealtimePresenter(final RealtimeDetailsPresenter presenter) {
        realtimeDetailsPresenter = presenter;
        parkingRealtimeDetailsView.setPresenter(realtimeDetailsPresenter);
    }

    private void sendOnstreetLocationToCar(SendToCarLocation loc) {
        // Each send-to-car handler gives its location to the map presenter, which does the actual
        // sending.
        locationMapView.getPresenter().sendToCar(loc);
    }

    private void showRealtimeParkingSpot(boolean visible, RealtimeSpot spot) {
        if (!visible) {
            parkingRealtimeDetailsView.setVisibility(View.GONE);
        } else {
            if (realtimeDetailsPresenter == null) {
                // The realtime presenter's constructor takes the view in two roles, one fewer than
                // the other parking presenters.
                setRealtimePresenter(new RealtimeDetailsPresenter(getContext(),
                        parkingRealtimeDetailsView,
                        parkingRealtimeDetailsView));
            }

            parkingSend2Car.updateState(locationMapView.getModel().getFeatures(), serviceDialogFactory);
            removeSubscription(mainSubscription);
            mainSubscription = parkingSend2Car.getLocationSubject().subscribe(this::sendLocationToCar,
                    Logger::error);
            addSubscription(mainSubscription);
            realtimeDetailsPresenter.setData(spot, parkingSend2Car.isVisible(),
                    parkingSend2Car.isActive());
            parkingRealtimeDetailsView.setSmoothScrollTo(0, 0);
            parkingRealtimeDetailsView.setVisibility(View.VISIBLE);
        }
    }

    private void showOffstreetParkingSpot(final boolean visible, final ParkingOffstreetItem item) {
        if (!visible) {
            parkingOffstreetDetailsView.setVisibility(View.GONE);
        } else {
            if (offstreetDetailsPresenter == null) {
                // Same lazy creation and send-to-car refresh as the on-street spot. item.getSpot()
                // is read without a null check.
                setOffstreetPresenter(new OffstreetDetailsPresenter(getContext(),
                        parkingOffstreetDetailsView,
                        parkingOffstreetDetailsView,
                        parkingOffstreetDetailsView));
            }

            parkingSend2Car.updateState(locationMapView.getModel().getFeatures(), serviceDialogFactory);
            removeSubscription(mainSubscription);
            mainSubscription = parkingSend2Car.getLocationSubject().subscribe(this::sendOffstreetLocationToCar,
                    Logger::error);
            addSubscription(mainSubscription);
            offstreetDetailsPresenter.setData(item.getSpot(), parkingSend2Car.isVisible(),
                    parkingSend2Car.isActive(), this);
            parkingOffstreetDetailsView.setSmoothScrollTo(0, 0);
            parkingOffstreetDetailsView.setVisibility(View.VISIBLE);
        }
    }

    private void sendOffstreetLocationToCar(SendToCarLocation loc) {
        locationMapView.getPresenter().sendToCar(loc);
    }

    private void sendMoovelLocationToCar(SendToCarLocation loc) {
        locationMapView.getPresenter().sendToCar(loc);
    }

    public PublishSubject<EvCpoEvseIdDetails> getEvseIdSubject() {
        // Exposes the EVSE id stream that real-time button clicks feed.
        return evseIdSubject;
    }

    private void showChargingStationDetails(final LocationsItem locationsItem) {
        // The station view is filled first. The route distance is then requested from the first
        // station's geolocation when it has one.
        showChargingStationItem(true, locationsItem);
        if (locationsItem != null && !CollectionUtils.isEmpty(locationsItem.getStations())
                && locationsItem.getStations().get(0) != null && locationsItem.getStations().get(0).getAddressGeoLocation() != null
                && locationsItem.getStations().get(0).getAddressGeoLocation().getGeoLocation() != null) {
            final GeoLocation geoLocation = locationsItem.getStations().get(0).getAddressGeoLocation().getGeoLocation();
            updateRouteDistance(geoLocation.getLatitude(), geoLocation.getLongitude());
        }
    }

    @Override
    public void onClickLinkOut(@Nullable String url) {
        // Opens the given url in the web view with the app name as its title. The suffix is handed
        // to the configuration as its analytics label.
        final String analyticsSuffix = "[MMA Linkout] Linkout clicked";
        SSOWebViewActivity.launchFromContext(getContext(),
                new SSOWebViewConfiguration(url, R.string.App_Name, 0, analyticsSuffix));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view is attached, so initMap's getView() check passes and the map is
        // built.
        refreshRealtimeSetup();
    }

    private void refreshRealtimeSetup() {
        // Order matters: the map must exist before the button lookups, since both buttons are
        // looked up inside the map view. getActivity() must be non-null here.
        getActivity().runOnUiThread(this::updateMapLayout);
        bindRealTimeButton();
        bindQrButton();
    }

    private void bindRealTimeButton() {
        // Skips binding until the map, provider and station view all exist. The fragment then
        // receives status updates from both the provider and the station view.
        if (locationMapView == null || evRealTimeMonitoringDataProvider == null || evCoreChargingStationDetailsView == null) {
            return;
        }

        realTimeMonitoringButton = locationMapView.findViewById(R.id.ev_real_time_button);
        evRealTimeMonitoringDataProvider.setListener(this);
        evCoreChargingStationDetailsView.setRealTimeMonitoringListener(this);
    }

    private void bindQrButton() {
        if (locationMapView == null) {
            return;
        }

        // The QR button lives inside the map layout and is bound again each time the map is
        // refreshed.
        qrScanButton = locationMapView.findViewById(R.id.toggle_ev_qr_scan_button);
        qrScanButton.setOnClickListener(this::onQrButtonClicked);
    }

    private boolean hasLocationPermission() {
        // Only fine location is checked and requested. Coarse location is not checked here.
        return PermissionsUtil.hasPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void requestLocationPermission() {
        permissionsHelper.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                this::onPermissionGranted,
                this::onPermissionDenied);
    }

    private void onPermissionGranted() {
        // Skipped while the activity is finishing. If device location is off, the notice appears
        // under the dialog.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!locationPresenter.isLocationAvailable()) {
                showLocationNotEnabled();
            }
            alertDialogUtil.showSimpleDialog(getActivity(),
                    getString(R.string.Grant_Permission_Title),
                    getString(R.string.Grant_Permission_Description),
                    getString(R.string.Okay), LocationFragment::dismissDialog);
        }
    }

    private void onPermissionDenied() {
        // The denial is reported with the generic network error type. The screen is then left
        // through a back press.
        errorActionBuilder.withErrorType(UiErrorType.GENERIC_NETWORK_ERROR).withLogMessage(
                AppResources.getString(com.ixtatia.mm.android.R.string.Location_MapView_Activate_Location_Text))
                .build().handle(new Throwable("User declined location permissions"));
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Monitoring stops with the fragment and is started again in onResume, subject to its own
        // conditions.
        stopRealtimeMonitoring();
    }

    @Override
    public void onResume() {
        super.onResume();
        locationPresenter.checkStaleData();
        // The notice appears only when permission is granted but device location is off. In every
        // other case it is hidden.
        if (hasLocationPermission() && !locationPresenter.isLocationAvailable()) {
            showLocationNotEnabled();
        } else {
            currentLocationNotEnabled.setVisibility(View.GONE);
        }

        // Feature data reloads when the tracker is active or no banner was ever built. Any banner
        // still showing is dismissed first.
        if (activitiesTracker.isActive() || featureNotEnabledBanner == null) {
            if (featureNotEnabledBanner != null && featureNotEnabledBanner.isShowing()) {
                featureNotEnabledBanner.dismiss();
            }
            refreshRealtimeSetup();
            locationPresenter.loadFeaturesAndSections();
        }

        if (locationMapView != null) {
            locationMapView.onAttached();
        }

        observeUserData();
        // Started last, after the map and buttons are bound, so status updates find the button
        // ready.
        startRealtimeMonitoring();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK and CANCELED results pass. For the settings request, availability is checked
        // again instead of trusting the code.
        if (resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED) {
            return;
        }

        if (requestCode == REQUEST_LOCATION_SETTINGS) {
            if (!locationPresenter.isLocationAvailable()) {
                return;
            }

            currentLocationNotEnabled.setVisibility(View.GONE);
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().runOnUiThread(this::initMap);
            }
        }
    }

    @Override
    public void onPause() {
        // The presenter and map are paused first. The panel collapses unless a parking or EV core
        // charging panel should stay open.
        locationPresenter.stopStaleDataMonitor();
        if (locationMapView != null) {
            locationMapView.onPause();
        }

        if (slidingStateMachine != null &&
                !appPreferences.isParkingToggleButtonState() &&
                !appPreferences.isEvCoreChargingToggleButtonState()) {

            slidingStateMachine.transitionTo(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }

        // Subscriptions are cleared before super.onPause, following this class's own
        // clearSubscriptions rules.
        clearSubscriptions();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The map saves its state into the same bundle before the fragment's state is saved.
        if (locationMapView != null) {
            locationMapView.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        if (locationMapView != null) {
            locationMapView.onDestroyView();
        }

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
        // That exception is caught and logged.
        try
        {
            if (locationReceiver != null) {
                getActivity().unregisterReceiver(locationReceiver);
            }
        }
        catch (IllegalArgumentException ex)
        {
            Logger.error("Broadcast receiver is already unregistered");
        }

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // The location component is reset on detach, so the next attachment injects from a new
        // component.
        OscarApplication.getInstance().resetLocationComponent();
        super.onDetach();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (locationMapView != null) {
            locationMapView.onLowMemoryWarning();
        }
    }

    private void onUserReceived(final CompositeUser data) {
        if (data != null && data.getSelectedVehicle() != null) {
            CompositeVehicle compositeVehicle = data.getSelectedVehicle();
            EvEmspPreferences preferences = EvEmspPreferences.getInstance(getActivity());
            preferences.setCompositeVehicleBatteryPower(compositeVehicle.getBatteryChargingPower().getValidOrDefault(-1f));
            preferences.setCompositeVehicleCurrentSoc(compositeVehicle.getElectricChargePercent().getValidOrDefault(-1));
            preferences.setCompositeVehicleMaxSoc(compositeVehicle.getMaxSoc().getValidOrDefault(-1));
            // -1 marks an invalid value. The range is stored as the raw long bits of a double, so
            // a reader must turn it back with Double.longBitsToDouble to get -1.0 or the range.
            preferences.setCompositeVehicleElectricRange(Double.doubleToRawLongBits(compositeVehicle.getElectricRange().isValid() ? compositeVehicle.getElectricRange().getValue() : -1.0));
        }
    }

    private void onQrButtonClicked(View view) {
        startQrScanning();
    }

    /**
     * Does nothing without the emobility service. evCoreChargingPresenter must already exist;
     * both callers run after ensureCoreChargingPresenter.
     */
    private void sendChargingData(String contentProvider, StationsItem stationsItem, String locationId,String timeZone){
        if (!isEmobilityServiceEnabled()) {
            return;
        }

        // A session fetch starts only when the presenter is not already polling. The residual
        // volume and the tariff are fetched on every call.
        if (!evCoreChargingPresenter.getPollingStatus()) {
            evEmspSessionProvider.fetchChargingSession(appPreferences.getCurrentVehicleVin(), appPreferences.getCiamId());
        }

        evEmspSessionProvider.fetchResidualVolume(appPreferences.getCurrentVehicleVin(),
                evEmspSessionProvider.createResidualVolume(contentProvider));
        evEmspSessionProvider.fetchPersonalTariff(appPreferences.getCurrentVehicleVin(),
                evEmspSessionProvider.createPersonalTariff(contentProvider, stationsItem, locationId,timeZone));

        // The cost estimate is skipped while the vehicle is charging, and for the content provider
        // that QR scanning also uses.
        if (!isVehicleCharging()  && !"NAVINFO".equals(contentProvider)) {
            evEmspSessionProvider.fetchEstimatedCost(appPreferences.getCurrentVehicleVin(),
                    evEmspSessionProvider.createEstimatedCost(contentProvider,
                            stationsItem,
                            timeZone,locationId,
                            getChargeLevel()));
        }
    }

    @Override
    protected void clearSubscriptions() {

        // While the EV core charging toggle is on, the base subscriptions survive pause. The
        // session provider's own subscriptions are always cleared.
        if(!appPreferences.isEvCoreChargingToggleButtonState()) {
            //we don't want the subscriptions to be cleared in case
            //ev core charging is open
            super.clearSubscriptions();
        }
        if (evEmspSessionProvider != null) {
            evEmspSessionProvider.clearSubscriptions();
        }
    }

    private void showEvChargingPoi(ThirdPartyDetailsItem item) {
        // The V2 view is shown first. The route distance is requested only when hasEvChargingPoi
        // confirms both coordinates are present.
        showEvChargingV2Details(true, item);
        if (hasEvChargingPoi(item)) {
            updateRouteDistance(item.getEvChargingPoiDetails().getFirstPois().getLatitude(),
                    item.getEvChargingPoiDetails().getFirstPois().getLongitude());
        }
    }

    private void updateRouteDistance(Double latitude, Double longitude)
    {
        // The origin is the vehicle location, not the user's position. Nothing is requested
        // without a vehicle location, and any exception is only logged.
        if (locationMapView != null &&
                locationMapView.getModel() != null &&
                latitude != null &&
                longitude != null) {
            LatLng src = locationMapView.getModel().getVehicleLocation();

            if (src != null) {
                try
                {
                    locationPresenter.requestDistanceMatrix(src.latitude, src.longitude, latitude, longitude);
                }
                catch (Exception ex)
                {
                    Logger.error(ex.getMessage());
                }
            }
        }
    }

    private void updateDistance(final Double destinationLatitude, final Double destinationLongitude) {
        // Computes the straight-line great-circle distance, unlike the routed distance from
        // updateRouteDistance. It needs evCoreChargingPresenter to exist, which its callers
        // ensure.
        if (locationMapView != null &&
                locationMapView.getModel() != null &&
                locationMapView.getModel().getVehicleLocation() != null) {
            LatLng src = locationMapView.getModel().getVehicleLocation();
            double distanceValue = SphericalUtil.computeDistanceBetween(new LatLng(destinationLatitude, destinationLongitude),src);
            evCoreChargingPresenter.updateDistance(formatDistance(distanceValue));
        }
    }

    private static void logError(final Throwable throwable) {
        // Each logger takes a Throwable so it can be used as an onError handler in subscribe
        // calls. This one logs only the message.
        Logger.error(throwable.getMessage());
    }

    private static void logUserDataError(final Throwable throwable) {
        Logger.error("Failed to load user data", throwable);
    }

    private static void logMoovelError(final Throwable throwable) {
        Logger.error("Erros show MoovelDetails");
    }

    private void showRouteDetailsIf(Boolean normalSendToCar) {
        // Only true resizes the panel to ROUTEDETAILS. False leaves the panel as it is.
        if (normalSendToCar) {
            markerType = BaseMarker.Type.ROUTEDETAILS;
            scheduleLayoutUpdate();
        }
    }

    private void onThirdPartyError(final Throwable ignored) {
        // After the connection toast, the V2 view is hidden and the panel is set to HIDDEN, so no
        // empty panel stays open.
        networkFailureToastHandler.showConnectionError();
        // We need to hide the panel if the chargingV2 has failed
        showEvChargingV2Details(false, null);
        setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    @Override
    public void onRealTimeMonitoringStatusUpdated(final ChargingStatus status) {
        if (evRealTimeMonitoringDataProvider == null || realTimeMonitoringButton == null) {
            return;
        }

        // Charging shows the button (subject to the overrides) and disables QR scanning. Otherwise
        // the button hides and QR is enabled again.
        final boolean isCharging = evRealTimeMonitoringDataProvider.isChargingActive(status);
        updateRealtimeButtonVisibility(isCharging ? View.VISIBLE : View.GONE);
        updateQrButton(isCharging);

        if (isCharging) {
            realTimeMonitoringButton.updateStartChargeTime(status.getActiveSession().get(0).getStartTime());
            // An empty EVSE id returns before the click listener and before any presenter update.
            if (StringsUtil.isNullOrEmpty(status.getActiveSession().get(0).getEvseId())) {
                return;
            }
            final String[] details = {status.getActiveSession().get(0).getEvseId()};
            final EvCpoEvseIdDetails evseIdDetails = new EvCpoEvseIdDetails(details);
            realTimeMonitoringButton.setOnClickListener(v -> onEvseIdClicked(evseIdDetails, v));
        }

        if (evCoreChargingPresenter == null) {
            return;
        }

        // With the panel open, the full status goes to the presenter. With it closed, only a
        // finished session is reported.
        if (isPanelOpen()) {
            evCoreChargingPresenter.setActiveSessionBasedOnProvider(status);
        } else {
            if (!isCharging) {
                evCoreChargingPresenter.updateChargingSessionStatus(false);
            }
        }
    }

    private void updateQrButton(final boolean isCharging) {
        if (qrScanButton == null || !BuildUtils.isChinaFlavorBuild(getContext())) {
            return;
        }

        // The button is visible only with the EV core toggle on. While charging it shows the off
        // icon and is disabled.
        int visibility = appPreferences.isEvCoreChargingToggleButtonState() ? View.VISIBLE : View.GONE;
        int icon = isCharging ? R.drawable.icon_qr_scan_toggle_off : R.drawable.icon_qr_scan_toggle_on;
        qrScanButton.setBackgroundResource(icon);
        qrScanButton.setVisibility(visibility);
        qrScanButton.setEnabled(!isCharging);
    }

    protected void initChargingPresenter(){

        // Any existing first-generation presenter is cancelled before the V2 presenter is
        // replaced.
        if(evChargingDetailPresenter != null) {
            evChargingDetailPresenter.cancel();
        }

        evChargingV2Presenter = new EVChargingDetailsV2Presenter(evchargingDetailsV2View);
        evchargingDetailsV2View.setPresenter(evChargingV2Presenter);
    }

    public void showInfoBannerTop() {
        // Both banners are ignored before binding. They show success or failure text in the top
        // vertical style.
        if (infoBanner != null) {
            infoBanner.setRepresentationType(InfoBanner.Representation.INFOTOPVERTICAL);
            infoBanner.showTextResource(R.string.SendToCar_Success_Title_Android, true);
        }
    }

    public void showInfoBannerWarning() {
        if (infoBanner != null) {
            infoBanner.setRepresentationType(InfoBanner.Representation.WARNINGTOPVERTICAL);
            infoBanner.showTextResource(R.string.SendToCar_Failure_Title_Android, true);
        }
    }

    public int getPanelHeaderHeight() {
        // Returns the header height of the first visible view in this fixed order, or 0 when none
        // is visible. computeAnchorRatio adds it to the location header.
        if (parkingOffstreetDetailsView.getVisibility() == View.VISIBLE) {
            return parkingOffstreetDetailsView.getHeaderHeight();
        } else if (evchargingDetailsView.getVisibility() == View.VISIBLE) {
            return evchargingDetailsView.getHeaderHeight();
        } else if (evchargingDetailsV2View.getVisibility() == View.VISIBLE) {
            return evchargingDetailsV2View.getHeaderHeight();
        } else if (parkingOnstreetDetailsView.getVisibility() == View.VISIBLE) {
            return parkingOnstreetDetailsView.getHeaderHeight();
        } else if (parkingRealtimeDetailsView.getVisibility() == View.VISIBLE) {
            return parkingRealtimeDetailsView.getHeaderHeight();
        } else if (moovelDetailsView.getRouteOverviewDetailsViewVisibility() == View.VISIBLE) {
            return moovelDetailsView.getRouteOverviewHeaderHeight();
        } else if (evCoreChargingStationDetailsView.getVisibility() == View.VISIBLE) {
            return evCoreChargingStationDetailsView.getHeaderHeight();
        } else {
            return 0;
        }

    }

    public void navigateToDashboard() {
        // Switches pages only from a live DrawerActivity. The cast assumes that activity
        // implements IDrawerFragmentSwitchingCallback.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof DrawerActivity) {
            drawerSwitchCallback = (IDrawerFragmentSwitchingCallback) getActivity();
            drawerSwitchCallback.onHeroPageSelected(HeroPageType.DASHBOARD);
        }
    }

    @Override
    public void sendToCarRequested() {
        // Called by the moovel view, which showRouteDetails registers as the range-assist
        // listener. It is ignored while there is no map.
        if (locationMapView != null) {
            locationMapView.getPresenter().sendRangeAssistToCar();
        }
    }
}
