/*
 * Manages which point-of-interest marker category the map shows and feeds it data. Each marker
 * type has its own array of data providers in providerMap, and each provider reports back to this
 * presenter, which passes markers, loading state, areas and errors on to the marker and loading
 * listeners. Parking, range-on-map and both EV charging types are gated by feature enablements
 * loaded for the current vehicle VIN and cached in featureEnablements. Toggle states are stored in
 * AppPreferences, and activeMarkerType filters incoming marker data. The constructor calls
 * initialize, which reads injected fields, so injection must already have happened by then.
 */
package com.ixtatia.mm.android.location.locationmap.presenter;

import android.content.Context;
import android.support.annotation.VisibleForTesting;

import com.ixtatia.mbevcorekit.util.BuildUtils;
import com.ixtatia.mbparkingkit.api.current.CurrentParkingDataProvider;
import com.ixtatia.mbparkingkit.listeners.ICurrentParkingListener;
import com.ixtatia.mbparkingkit.onstreet.OnstreetRepository;
import com.ixtatia.mbparkingkit.onstreet.OnstreetService;
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetData;
import com.ixtatia.mbparkingkit.realtime.RealtimeRepository;
import com.ixtatia.mbparkingkit.realtime.RealtimeService;
import com.ixtatia.mbparkingkit.realtime.model.RealtimeData;
import com.ixtatia.mbparkingkit.util.ParkingPreferences;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.location.car2go.Car2goDataProvider;
import com.ixtatia.mm.android.location.car2go.Car2goRepository;
import com.ixtatia.mm.android.location.evcharging.EVChargingRepository;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingRepository;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingStationDataProvider;
import com.ixtatia.mm.android.location.evcorecharging.EvRealTimeMonitoringDataProvider;
import com.ixtatia.mm.android.location.locationmap.BaseLocationMapView;
import com.ixtatia.mm.android.location.marker.BaseDataProvider;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.marker.IDataProviderListener;
import com.ixtatia.mm.android.location.mytaxi.MyTaxiDataProvider;
import com.ixtatia.mm.android.location.mytaxi.MyTaxiRepository;
import com.ixtatia.mm.android.location.parking.ParkingDataProvider;
import com.ixtatia.mm.android.location.rangeonmap.RangeOnMapDataProvider;
import com.ixtatia.mm.android.location.rangeonmap.RangeOnMapRepository;
import com.ixtatia.mm.android.location.thirdparty.services.ThirdPartyDataProvider;
import com.ixtatia.mm.android.location.thirdparty.services.ThirdPartyRepository;
import com.ixtatia.mm.android.maps.LocationService;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.android.schedulers.AndroidSchedulers;

import static com.ixtatia.mm.android.features.json.Feature.FeatureName.PARKING_OFF_STREET;
import static com.ixtatia.mm.android.features.json.Feature.FeatureName.PARKING_ON_STREET;
import static com.ixtatia.mm.android.features.json.Feature.FeatureName.PARKING_REALTIME;
import static com.ixtatia.mm.android.location.marker.BaseMarker.Type.EVCHARGING;
import static com.ixtatia.mm.android.location.marker.BaseMarker.Type.EVCORECHARGING;
import static com.ixtatia.mm.android.location.marker.BaseMarker.Type.MYTAXI;
import static com.ixtatia.mm.android.location.marker.BaseMarker.Type.PARKING;
import static com.ixtatia.mm.android.location.marker.BaseMarker.Type.RANGE_ON_MAP;
import static com.ixtatia.mm.android.repositories.bff.model.Enablement.ACTIVATED;
import static com.ixtatia.mm.android.repositories.bff.model.Enablement.DEACTIVATED_UNKNOWN;
import static com.ixtatia.mm.android.repositories.bff.model.Enablement.INVISIBLE;
import static com.ixtatia.mm.android.util.FeatureStatusUtil.getEnablement;

/**
 * Implements IDataProviderListener because createDataProviders passes this presenter to every
 * provider as its callback target.
 */
public class PoiPresenter extends BasePresenter<IPoiServiceListener> implements IDataProviderListener {

    @Inject
    Car2goRepository car2goRepository;

    @Inject
    MyTaxiRepository myTaxiRepository;

    @Inject
    RangeOnMapRepository rangeOnMapRepository;

    @Inject
    EVChargingRepository evChargingRepository;

    @Inject
    ThirdPartyRepository thirdPartyRepository;

    @Inject
    EvCoreChargingRepository evCoreChargingRepository;

    @Inject
    ServiceDialogFactory serviceDialogFactory;

    @Inject
    NetworkFailureToastHandler networkFailureToastHandler;
    @Inject
    LocationService locationService;

    @Inject
    AppPreferences appPreferences;

    @Inject
    OAuthService oAuthService;

    @Inject
    GatewayRepository gatewayRepository;

    /**
     * Used only by updateRealTimeMonitoring, which does nothing unless the build is the China
     * flavor.
     */
    @Inject
    EvRealTimeMonitoringDataProvider evRealTimeMonitoringDataProvider;

    /**
     * BASE means no exclusive type is selected. onMarkersLoaded and onOnstreetDataLoaded drop data
     * for any other type, so late results from a type the user switched away from never reach the
     * map.
     */
    private BaseMarker.Type activeMarkerType = BaseMarker.Type.BASE;

    private IPoiMarkerListener markerListener;
    private IPoiLoadingListener loadingListener;
    /**
     * Non-null only when the loading listener also implements IRomInfoBannerListener; otherwise
     * showRomInfoBanner does nothing.
     */
    private IRomInfoBannerListener romInfoBannerListener;
    private IRomListener romListener;
    /**
     * Stays null until the first gateway load finishes. While it is null, each enablement getter
     * returns DEACTIVATED_UNKNOWN and syncFeaturePreferences turns every parking flag off.
     */
    private List<FeatureEnablement> featureEnablements;

    /**
     * createDataProviders fills it with six keys: PARKING, RANGE_ON_MAP, EVCORECHARGING, CAR2GO,
     * MYTAXI and EVCHARGING. As a HashMap, its key order is unspecified, and every loop over
     * keySet depends on that order.
     */
    private HashMap<BaseMarker.Type, BaseDataProvider[]> providerMap;

    /**
     * Set through setLocationMapView. It stays null until then, and every current-parking call
     * checks for that.
     */
    private ICurrentParkingListener currentParkingListener;

    public PoiPresenter(Context context, IPoiServiceListener view, IPoiMarkerListener markerListener, IPoiLoadingListener loadingListener) {
        super(context, view);

        this.markerListener = markerListener;
        this.loadingListener = loadingListener;

        // A single listener object can serve both roles, so the cast is taken only when the
        // runtime type allows it.
        if (this.loadingListener instanceof IRomInfoBannerListener) {
            this.romInfoBannerListener = (IRomInfoBannerListener) loadingListener;
        }

        // Runs last so that both listeners are already stored before initialize may notify them of
        // the restored active type.
        initialize();
    }

    /**
     * When no enablements are cached yet, loads them first and applies the toggle on the main
     * thread once they arrive. A failed load is only logged, so the providers keep their current
     * state.
     */
    private void refreshProviders(boolean activate, BaseMarker.Type type) {
        if(featureEnablements == null) {
            addSubscription(gatewayRepository.loadFeatureEnablements(appPreferences.getCurrentVehicleVin())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(enablements -> onFeaturesLoaded(activate, type, enablements), Logger::error));
        } else {
            setProvidersActive(activate, type);
        }
    }

    /**
     * Caches the list before applying, so later toggles take the synchronous branch in
     * refreshProviders.
     */
    private void onFeaturesLoaded(boolean activate, BaseMarker.Type type, List<FeatureEnablement> enablements) {
        this.featureEnablements = enablements;

        setProvidersActive(activate, type);
    }

    /**
     * Handles a tap on a marker-type toggle. Each call flips the stored toggle for that type: a
     * type stored as off is turned on and the other way round.
     */
    public void onMarkerToggled(BaseMarker.Type type) {
        // Any toggle first removes the current-parking display; requestCurrentParking adds it
        // again only if parking is being activated.
        if (currentParkingListener != null) {
            currentParkingListener.onCurrentParkingRemoved();
        }

        if (type == BaseMarker.Type.PARKING) {
            // The load is asynchronous, so the check below still reads the old cache; while that
            // is null it sees DEACTIVATED_UNKNOWN and takes the message branch.
            if (featureEnablements == null) {
                addSubscription(gatewayRepository.loadFeatureEnablements(appPreferences.getCurrentVehicleVin())
                        .observeOn(mainScheduler)
                        .subscribe(this::onFeaturesUpdated, Logger::error));
            }

            if (getParkingEnablement() == Enablement.ACTIVATED) {
                boolean activate = !isMarkerEnabled(type);
                // Turning parking off leaves no exclusive type: BASE becomes active.
                setActiveMarkerType(activate ? type : BaseMarker.Type.BASE);
                setMarkerVisible(type, activate);
                refreshProviders(activate, type);
            } else if (getParkingEnablement() != Enablement.INVISIBLE) {
                serviceDialogFactory.showEnablementMessage(getParkingEnablement(), context, true);
            }
        } else if (type == BaseMarker.Type.RANGE_ON_MAP) {
            if (featureEnablements == null) {
                addSubscription(gatewayRepository.loadFeatureEnablements(appPreferences.getCurrentVehicleVin())
                        .observeOn(mainScheduler)
                        .subscribe(this::onFeaturesUpdated, Logger::error));
            }
            // Range-on-map never changes activeMarkerType, so it is an overlay that stays
            // alongside whichever exclusive type is active.
            if (getRangeOnMapEnablement() == Enablement.ACTIVATED) {
                boolean activate = !isMarkerEnabled(type);
                setMarkerVisible(type, activate);
                // The activate flag is passed as the panning argument. Turning the overlay off,
                // for example, sends false and triggers onMapIdle.
                updateRomBannerState(activate);
                refreshProviders(activate, type);
            } else if (getRangeOnMapEnablement() != Enablement.INVISIBLE) {
                serviceDialogFactory.showEnablementMessage(getRangeOnMapEnablement(), context, true);
            }
        } else if (type == BaseMarker.Type.RANGE_ON_MAP_INFO) {
            // ignore
        } else if ((type == BaseMarker.Type.EVCHARGING)) {
            // Unlike the parking and range branches, both EV types always reload enablements and
            // decide only after the fresh list arrives.
            addSubscription(gatewayRepository.loadFeatureEnablements(appPreferences.getCurrentVehicleVin())
                    .observeOn(mainScheduler)
                    .subscribe((enablements) -> applyEvChargingFeatures(type, enablements), Logger::error));
        } else if ((type == BaseMarker.Type.EVCORECHARGING)) {
            addSubscription(gatewayRepository.loadFeatureEnablements(appPreferences.getCurrentVehicleVin())
                    .observeOn(mainScheduler)
                    .subscribe((enablements) -> applyEvCoreFeatures(type, enablements), Logger::error));
        } else {
            // Types without an enablement gate, such as CAR2GO and MYTAXI, are toggled directly.
            boolean activate = !isMarkerEnabled(type);
            setActiveMarkerType(activate ? type : BaseMarker.Type.BASE);
            setMarkerVisible(type, activate);
            refreshProviders(activate, type);
        }
    }

    /**
     * Goes through onFeaturesUpdated so the cache and view states refresh before deciding. A null
     * list is ignored there, so the previous cache decides instead.
     */
    private void applyEvCoreFeatures(BaseMarker.Type type, List<FeatureEnablement> features) {
        onFeaturesUpdated(features);

        if (getEvCoreChargingEnablement() == Enablement.ACTIVATED) {
            boolean activate = !isMarkerEnabled(type);
            setActiveMarkerType(activate ? type : BaseMarker.Type.BASE);
            setMarkerVisible(type, activate);
            refreshProviders(activate, type);

        } else if (getEvCoreChargingEnablement() != Enablement.INVISIBLE) {
            serviceDialogFactory.showEnablementMessage(getEvCoreChargingEnablement(), context, true);
        }
    }

    private void applyEvChargingFeatures(BaseMarker.Type type, List<FeatureEnablement> features) {
        onFeaturesUpdated(features);

        if (getEvChargingEnablement() == Enablement.ACTIVATED) {
            boolean activate = !isMarkerEnabled(type);
            setActiveMarkerType(activate ? type : BaseMarker.Type.BASE);
            setMarkerVisible(type, activate);
            refreshProviders(activate, type);

        } else if (getEvChargingEnablement() != Enablement.INVISIBLE) {
            serviceDialogFactory.showEnablementMessage(getEvChargingEnablement(), context, true);
        }
    }

    /**
     * Starts or stops every provider of the type. Callers have already changed the view and stored
     * state.
     */
    private void setProvidersActive(boolean activate, BaseMarker.Type type) {

        // The booking and payment flags read here are written by syncFeaturePreferences, so they
        // stay false until enablements have been loaded with a view present.
        if(type == BaseMarker.Type.PARKING && (appPreferences.isParkingOffStreetBooking() || appPreferences.isParkingOnStreetPayment())) {
            requestCurrentParking(activate);
        }

        for (BaseDataProvider provider : providerMap.get(type)) {
            // Null entries in a provider array are skipped instead of toggled.
            if (provider == null) {
                continue;
            }

            provider.setActive(activate);

            if(activate) {
                provider.clearLastPosition();
                provider.fetchData();

            } else {
                // Range-on-map is an overlay, so switching it off leaves the markers of the active
                // type on screen; every other type clears all markers.
                if(type != BaseMarker.Type.RANGE_ON_MAP) {
                    clearMarkers();
                }
                provider.clearSubscriptions();

                if (currentParkingListener != null) {
                    currentParkingListener.onCurrentParkingRemoved();
                }
            }
        }
    }

    /**
     * For the four gated types, returns early without touching the view or preferences unless the
     * enablement is ACTIVATED or INVISIBLE. For example, PARKING with an empty cache reads
     * DEACTIVATED_UNKNOWN and is left unchanged.
     */
    public void setMarkerVisible(BaseMarker.Type type, boolean visible) {
        for (BaseMarker.Type enabledType : Arrays.asList(PARKING, RANGE_ON_MAP, EVCHARGING, EVCORECHARGING)) {
            if (type == enabledType && !isSelectable(enabledType)) {
                return;
            }
        }

        if(view != null) {
            view.onPoiTypeEnabled(type, visible);
        }

        persistMarkerState(type, visible);

        if (visible) {
            // Showing one exclusive type hides all the others. Hiding never calls back into
            // deactivateOthers, so the recursion stops after one level.
            deactivateOthers(type);
        }
    }

    /**
     * Only the view and stored toggles of the other types change here; their providers are not
     * stopped. RANGE_ON_MAP neither hides others nor gets hidden.
     */
    private void deactivateOthers(BaseMarker.Type markerType) {
        if(markerType == RANGE_ON_MAP) {
            return;
        }

        for (BaseMarker.Type type : providerMap.keySet()) {
            if(type == RANGE_ON_MAP || type.equals(markerType)) {
                continue;
            }

            setMarkerVisible(type, false);
        }
    }

    private void updateRealTimeMonitoring(boolean enabled) {
        // Does nothing outside the China flavor or when injection left the provider null.
        if (evRealTimeMonitoringDataProvider == null || !BuildUtils.isChinaFlavorBuild(context)) {
            return;
        }

        if (enabled) {
            evRealTimeMonitoringDataProvider.startMonitoring();
        } else {
            // Notifies the listener with null before stopping, so it can drop data it still shows.
            evRealTimeMonitoringDataProvider.notifyListener(null);
            evRealTimeMonitoringDataProvider.stopMonitoring();
        }
    }

    /**
     * Types not listed, such as BASE or RANGE_ON_MAP_INFO, persist nothing. EVCORECHARGING also
     * starts or stops real-time monitoring to match.
     */
    private void persistMarkerState(BaseMarker.Type type, boolean isActive) {
        switch (type) {
            case PARKING:
                appPreferences.setParkingToggleButtonState(isActive);
                break;

            case EVCHARGING:
                appPreferences.setEvChargingToggleButtonState(isActive);
                break;

            case RANGE_ON_MAP:
                appPreferences.setRangeOnMapToggleButtonState(isActive);
                break;

            case CAR2GO:
                appPreferences.setToggleCar2goButtonState(isActive);
                break;

            case EVCORECHARGING:
                appPreferences.setEvCoreChargingToggleButtonState(isActive);
                updateRealTimeMonitoring(isActive);
                break;

            case MYTAXI:
                appPreferences.setMytaxiToggleButtonState(isActive);
                break;
        }
    }

    /**
     * INVISIBLE counts as selectable, so hidden features are never blocked here. Types other than
     * the four gated ones are always selectable. The boxed result is never null.
     */
    private Boolean isSelectable(BaseMarker.Type type) {
        switch (type) {
            case PARKING: return getParkingEnablement() == ACTIVATED || getParkingEnablement() == INVISIBLE;
            case RANGE_ON_MAP: return getRangeOnMapEnablement() == ACTIVATED || getRangeOnMapEnablement() == INVISIBLE;
            case EVCHARGING: return (getEvChargingEnablement() == ACTIVATED || getEvChargingEnablement() == INVISIBLE);
            case EVCORECHARGING: return (getEvCoreChargingEnablement() == ACTIVATED || getEvCoreChargingEnablement() == INVISIBLE);
            default: return true;
        }
    }

    /**
     * The four gated types are available unless INVISIBLE. CAR2GO and MYTAXI are available only
     * when ACTIVATED. Any other type is unavailable.
     */
    private boolean isFeatureAvailable(BaseMarker.Type type) {
        switch (type) {
            case PARKING:
                return !(getParkingEnablement() == INVISIBLE);
            case RANGE_ON_MAP:
                return !(getRangeOnMapEnablement() == INVISIBLE);
            case EVCHARGING:
                return !(getEvChargingEnablement() == INVISIBLE);
            case EVCORECHARGING:
                return !(getEvCoreChargingEnablement() == INVISIBLE);
            case CAR2GO:
                final Enablement enablementCarsharing = getEnablement(featureEnablements, Feature.FeatureName.CAR2GO.name());
                return enablementCarsharing == ACTIVATED;
            case MYTAXI:
                final Enablement enablementMyTaxi = getEnablement(featureEnablements, Feature.FeatureName.MYTAXI.name());
                return enablementMyTaxi == ACTIVATED;
            default:
                return false;
        }
    }

    /**
     * Reads the stored toggle for each type. Any type without a stored toggle counts as off.
     */
    private boolean isMarkerEnabled(BaseMarker.Type type) {
        switch (type) {
            case PARKING:
                return appPreferences.isParkingToggleButtonState();

            case EVCHARGING:
                return appPreferences.isEvChargingToggleButtonState();

            case RANGE_ON_MAP:
                return appPreferences.isRangeOnMapToggleButtonState();

            case EVCORECHARGING:
                return appPreferences.isEvCoreChargingToggleButtonState();

            case CAR2GO:
                return appPreferences.isToggleCar2goButtonState();

            case MYTAXI:
                return appPreferences.isMytaxiToggleButtonState();

            default:
                return false;
        }
    }

    /**
     * Providers must exist first, because refreshMarkerStates and findActiveMarkerType iterate
     * providerMap. The stored active type is then restored, and its providers are started, which
     * first loads enablements since the cache is still empty.
     */
    private void initialize() {
        createDataProviders();
        refreshMarkerStates();

        BaseMarker.Type activeType = findActiveMarkerType();
        setActiveMarkerType(activeType);

        if (activeType != BaseMarker.Type.BASE) {
            refreshProviders(true, activeType);
        }
    }

    /**
     * Rebuilds the map from scratch. Each type gets a one-element array, with this presenter as
     * the provider's listener.
     */
    private void createDataProviders() {
        providerMap = new HashMap<>();

        // The parking provider builds its own on-street and real-time repositories instead of
        // using injected ones.
        BaseDataProvider parkingProvider = new ParkingDataProvider(
                new OnstreetRepository(new OnstreetService()),
                new RealtimeRepository(new RealtimeService()),
                networkFailureToastHandler,
                this);

        BaseDataProvider[] parkingProviders = {parkingProvider};

        BaseDataProvider evCoreProvider = new EvCoreChargingStationDataProvider(evCoreChargingRepository,
                networkFailureToastHandler,
                this);
        BaseDataProvider[] evCoreProviders = {evCoreProvider};

        BaseDataProvider carShareProvider = new Car2goDataProvider(car2goRepository,
                networkFailureToastHandler,
                this, locationService);
        BaseDataProvider[] carShareProviders = {carShareProvider};

        BaseDataProvider myTaxiDataProvider = new MyTaxiDataProvider(myTaxiRepository,
                networkFailureToastHandler,
                this);
        BaseDataProvider[] myTaxiProviders = {myTaxiDataProvider};

        BaseDataProvider rangeOnMapProvider = new RangeOnMapDataProvider(rangeOnMapRepository,
                networkFailureToastHandler,
                this);

        BaseDataProvider[] rangeOnMapProviders = {rangeOnMapProvider};

        providerMap.put(BaseMarker.Type.PARKING, parkingProviders);
        providerMap.put(BaseMarker.Type.RANGE_ON_MAP, rangeOnMapProviders);
        providerMap.put(BaseMarker.Type.EVCORECHARGING, evCoreProviders);
        providerMap.put(BaseMarker.Type.CAR2GO, carShareProviders);
        providerMap.put(MYTAXI, myTaxiProviders);

        createThirdPartyProvider();
    }

    private void createThirdPartyProvider() {
        // Adds the filter to the injected repository that the provider then uses, so each call
        // adds it again.
        thirdPartyRepository.addFilter("EV_CHARGING");
        BaseDataProvider evProvider = new ThirdPartyDataProvider(thirdPartyRepository, networkFailureToastHandler, this);
        BaseDataProvider[] providers = {evProvider};
        providerMap.put(BaseMarker.Type.EVCHARGING, providers);
    }

    /**
     * Returns the first key whose stored toggle is on, in HashMap order. RANGE_ON_MAP is a key
     * too: if only its toggle is on, the result is RANGE_ON_MAP rather than BASE.
     */
    private BaseMarker.Type findActiveMarkerType() {
        for (BaseMarker.Type type : providerMap.keySet()) {
            if (isMarkerEnabled(type)) {
                return type;
            }
        }

        return BaseMarker.Type.BASE;
    }

    private void syncFeaturePreferences(){
        // Booking and payment flags are written both to AppPreferences and to ParkingPreferences,
        // so the two stores hold the same values.
        ParkingPreferences parkingPreferences = ParkingPreferences.Companion.getInstance(OscarApplication.getInstance());

        // With no enablements, every parking capability flag is reset to false.
        if (featureEnablements == null){
            appPreferences.setParkingOffstreetSubscription(false);
            appPreferences.setParkingOnstreetSubscription(false);
            appPreferences.setParkingRealtimeSubscription(false);
            appPreferences.setParkingOffStreetBooking(false);
            parkingPreferences.setParkingOffstreetBooking(false);
            appPreferences.setParkingOnStreetPayment(false);
            parkingPreferences.setParkingOnstreetPayment(false);
            return;
        }

        final Enablement enablementOffstreet = getEnablement(featureEnablements, PARKING_OFF_STREET.name());
        // Each flag is true only for ACTIVATED. INVISIBLE and any deactivated value both give
        // false.
        appPreferences.setParkingOffstreetSubscription(enablementOffstreet == ACTIVATED);

        final Enablement enablementOnstreet = getEnablement(featureEnablements, PARKING_ON_STREET.name());
        appPreferences.setParkingOnstreetSubscription(enablementOnstreet == ACTIVATED);

        final Enablement enablementRealtime = getEnablement(featureEnablements, PARKING_REALTIME.name());
        appPreferences.setParkingRealtimeSubscription(enablementRealtime == ACTIVATED);

        final Enablement enablementOffstreetBooking = getEnablement(featureEnablements, Feature.FeatureName.PARKING_OFF_STREET_BOOKING.name());
        appPreferences.setParkingOffStreetBooking(enablementOffstreetBooking == ACTIVATED);
        parkingPreferences.setParkingOffstreetBooking(enablementOffstreetBooking == ACTIVATED);

        final Enablement enablementOnstreetPayment = getEnablement(featureEnablements, Feature.FeatureName.PARKING_ON_STREET_PAYMENT.name());
        appPreferences.setParkingOnStreetPayment(enablementOnstreetPayment == ACTIVATED);
        parkingPreferences.setParkingOnstreetPayment(enablementOnstreetPayment == ACTIVATED);
    }

    /**
     * DEACTIVATED_UNKNOWN is neither ACTIVATED nor INVISIBLE, so an unloaded cache makes the type
     * unselectable and makes a toggle show the enablement message.
     */
    private Enablement getEvChargingEnablement() {
        if (featureEnablements == null) {
            return DEACTIVATED_UNKNOWN;
        }

        return getEnablement(featureEnablements, Feature.FeatureName.EV_CHARGING_POINTS.name());
    }

    private Enablement getEvCoreChargingEnablement() {
        if (featureEnablements == null) {
            return DEACTIVATED_UNKNOWN;
        }

        return getEnablement(featureEnablements, Feature.FeatureName.EV_CORE_CHARGING_STATION_PROVIDER.name());
    }


    public Enablement getRangeOnMapEnablement() {
        if(featureEnablements == null) {
            return DEACTIVATED_UNKNOWN;
        }

        return getEnablement(featureEnablements, Feature.FeatureName.RANGE_ON_MAP.name());
    }

    @VisibleForTesting
    public Enablement getParkingEnablement() {
        if(featureEnablements == null) {
            return DEACTIVATED_UNKNOWN;
        }

        return getEnablement(featureEnablements, Feature.FeatureName.PARKING.name());
    }

    /**
     * Fetches again for the type found from the stored toggles, not from activeMarkerType. It
     * neither clears the last position nor changes the providers' active state.
     */
    public void refreshActiveProviders() {
        BaseMarker.Type type = findActiveMarkerType();
        if (type == BaseMarker.Type.BASE) {
            return;
        }

        for (BaseDataProvider provider : providerMap.get(type)
                ) {
            provider.fetchData();
        }
    }

    /**
     * Pushes the stored toggle state of every provider type to the view; without a view it does
     * nothing.
     */
    public void refreshMarkerStates() {
        if(view == null) {
            return;
        }

        for (BaseMarker.Type type: providerMap.keySet()) {
            boolean isActive = isMarkerEnabled(type);
            view.onPoiTypeEnabled(type, isActive);
        }
    }

    /**
     * Stored as the current-parking listener, so this view receives current-parking results and
     * removal calls.
     */
    public void setLocationMapView(BaseLocationMapView view) {
        currentParkingListener = view;
    }

    public void setRomListener(IRomListener view) {
        romListener = view;
    }

    /**
     * Only acts when isAction is true and a listener is set. It removes the old display, then asks
     * a new CurrentParkingDataProvider to deliver the result to the listener.
     */
    public void requestCurrentParking(boolean isAction) {
        if (isAction && currentParkingListener != null) {
            currentParkingListener.onCurrentParkingRemoved();
            CurrentParkingDataProvider parkingRepository = new CurrentParkingDataProvider(context);
            parkingRepository.getCurrentParking(currentParkingListener);
        }
    }

    /**
     * Notifies only on a change. BASE to PARKING calls onMarkerTypeSelected, while PARKING to
     * PARKING does not; the field is updated either way.
     */
    public void setActiveMarkerType(BaseMarker.Type type) {
        if(markerListener != null && activeMarkerType != type) {
            markerListener.onMarkerTypeSelected(type);
        }

        this.activeMarkerType = type;
    }

    @Override
    public void onMarkersLoaded(BaseMarker.Type type, List<BaseMarker> markers) {
        // Results for any type other than the active one are dropped, including RANGE_ON_MAP,
        // which is never made active by toggling.
        if(type != activeMarkerType) {
            return;
        }

        // too many taxis: show none instead
        if(type == BaseMarker.Type.MYTAXI && markers.size() >= 50) {
            markers.clear();

            if (markerListener != null) {
                markerListener.onMarkersCleared();
            }

            return;
        }

        if(markerListener != null) {
            markerListener.onMarkersLoaded(type, markers);
        }
    }

    @Override
    public void onError(String message, int code) {
        if (markerListener != null) {
            markerListener.showMessage(message, code);
        }
    }

    /**
     * Besides reporting the failure, hides the type and stores its toggle as off through
     * setMarkerVisible, which is still subject to the isSelectable guard.
     */
    @Override
    public void onMarkersLoadFailed(String title, String message, BaseMarker.Type markerType) {
        if(loadingListener != null) {
            loadingListener.onPoiLoadFailed(title, message, markerType);
        }

        setMarkerVisible(markerType, false);

        // Ends the range-on-map session that onAreaUpdated started.
        if (romListener != null && markerType == BaseMarker.Type.RANGE_ON_MAP) {
            romListener.onRomFinished();
        }
    }

    /**
     * Caches the enablements, then updates every toggle's state in the view and turns off stored
     * toggles of gated types that are no longer ACTIVATED.
     */
    public void onFeaturesUpdated(List<FeatureEnablement> features) {
        if(features == null) {
            return;
        }

        // Cached before the view check, so the enablement getters work even when no view is
        // attached. Without a view, however, nothing below runs, syncFeaturePreferences included.
        this.featureEnablements = features;

        if(view == null) {
            return;
        }

        for (BaseMarker.Type type : providerMap.keySet()) {
            boolean state = isFeatureAvailable(type);
            // Passes the availability result, where true means available. CAR2GO and MYTAXI get
            // only this call in this method.
            view.onPoiTypeDisabled(type, state);
        }

        if (isFeatureAvailable(PARKING)) {
            // Available but not selectable means a deactivated value other than INVISIBLE: the
            // view gets onPoiTypeSelected. An ACTIVATED type instead shows its stored toggle.
            if (!isSelectable(PARKING)) {
                view.onPoiTypeSelected(PARKING);
            } else {
                view.onPoiTypeEnabled(PARKING, isMarkerEnabled(PARKING));
            }
        }

        if (isFeatureAvailable(RANGE_ON_MAP)) {
            if (!isSelectable(RANGE_ON_MAP)) {
                view.onPoiTypeSelected(RANGE_ON_MAP);
            } else {
                view.onPoiTypeEnabled(RANGE_ON_MAP, isMarkerEnabled(RANGE_ON_MAP));
            }
        }

        // Any value other than ACTIVATED, INVISIBLE included, stores the parking toggle as off.
        if (getParkingEnablement() != ACTIVATED) {
            persistMarkerState(PARKING, false);

            if (findActiveMarkerType() == PARKING && markerListener != null) {
                clearMarkers();
            }
        }

        if (isFeatureAvailable(EVCHARGING)) {
            if (!isSelectable(EVCHARGING)) {
                view.onPoiTypeSelected(EVCHARGING);
            } else {
                view.onPoiTypeEnabled(EVCHARGING, isMarkerEnabled(EVCHARGING));
            }
        }

        if (getEvChargingEnablement() != ACTIVATED) {
            persistMarkerState(EVCHARGING, false);

            if (findActiveMarkerType() == EVCHARGING && markerListener != null) {
                markerListener.onMarkersCleared();
            }
        }

        if (isFeatureAvailable(EVCORECHARGING)) {
            if (!isSelectable(EVCORECHARGING)) {
                view.onPoiTypeSelected(EVCORECHARGING);
            } else {
                view.onPoiTypeEnabled(EVCORECHARGING, isMarkerEnabled(EVCORECHARGING));
            }
        }

        if (getEvCoreChargingEnablement() != ACTIVATED) {
            persistMarkerState(EVCORECHARGING, false);

            if (findActiveMarkerType() == EVCORECHARGING && markerListener != null) {
                markerListener.onMarkersCleared();
            }
        }

        // Runs last so the parking capability flags match the list that was just cached.
        syncFeaturePreferences();
    }

    @Override
    public void onOnstreetDataLoaded(List<OnstreetData> onstreetData) {
        if (activeMarkerType != PARKING) {
            return;
        }

        if (markerListener != null) {
            markerListener.onOnstreetDataLoaded(onstreetData);
        }
    }

    @Override
    public void onAreaUpdated(List<LatLng> area, List<LatLng> visibleArea, BaseMarker.Type type) {
        if (markerListener != null) {
            markerListener.onRangeAreasChanged(area, visibleArea);
        }

        if (loadingListener != null) {
            // Passes false, as onDataLoadingStarted and onDataCleared do; only
            // onDataLoadingFinished passes true.
            loadingListener.onPoiLoadingChanged(false, type);
        }

        if (romListener != null && type == BaseMarker.Type.RANGE_ON_MAP) {
            romListener.onRomStarted();
        }
    }

    /**
     * Only the false case acts, calling onMapIdle; true does nothing.
     */
    public void updateRomBannerState(boolean panning) {
        if (markerListener != null && !panning) {
            markerListener.onMapIdle();
        }
    }

    @Override
    public void onSubscriptionsCleared() {
        if (loadingListener != null) {
            loadingListener.onLoadingCancelled();
        }
    }

    @Override
    public void onDataLoadingStarted(BaseMarker.Type type) {
        // Without a marker listener it returns before the loading listener is told anything.
        if(markerListener == null) {
            return;
        }

        // Clears old markers and requests the device location before the provider starts loading.
        markerListener.onMarkersCleared();
        markerListener.onLocationRequested();

        if(loadingListener == null) {
            return;
        }

        loadingListener.onPoiLoadingChanged(false, type);
    }

    @Override
    public LatLng getCenterPosition() {
        if(markerListener != null) {
            return markerListener.getMyLocation();
        } else {
            return null;
        }
    }

    @Override
    public LatLngBounds getVisibleBounds() {
        if(markerListener != null) {
            return markerListener.getCameraBound();
        } else {
            return null;
        }
    }

    @Override
    public String getCurrentVin() {
        if(markerListener != null) {
            return markerListener.getCurrentVin();
        } else {
            return null;
        }
    }

    @Override
    public void onDataCleared(BaseMarker.Type type) {
        if(loadingListener != null) {
            loadingListener.onPoiLoadingChanged(false, type);
        }
    }

    @Override
    public void onDataLoadingFinished(BaseMarker.Type type) {
        if(loadingListener != null) {
            loadingListener.onPoiLoadingChanged(true, type);
        }
    }

    @Override
    public void onRealtimeDataLoaded(List<RealtimeData> realtimeData) {
        if(markerListener != null) {
            markerListener.onRealtimeDataLoaded(realtimeData);
        }
    }

    @Override
    public void onRealtimeDataUpdated(List<RealtimeData> updatedRealtimeData) {
        if(markerListener != null) {
            markerListener.onRealtimeDataUpdated(updatedRealtimeData);
        }
    }

    @Override
    protected void onInitialize() {
        // Fills every @Inject field from the location component; those fields are null until this
        // runs.
        OscarApplication.getInstance().getLocationComponent().inject(this);
    }

    @Override
    protected void finalize() throws Throwable {
        for (BaseMarker.Type type: providerMap.keySet()) {
            for (BaseDataProvider provider: providerMap.get(type)) {
                provider.clearSubscriptions();
            }
        }

        subscriptions.unsubscribe();

        super.finalize();
    }

    /**
     * Clears, hides and refreshes the markers in that order; without a marker listener it does
     * nothing.
     */
    public void clearMarkers(){
        if(markerListener != null){
            markerListener.onMarkersCleared();
            markerListener.onMarkersHidden();
            markerListener.onPoiRefreshed();
        }
    }

    /**
     * Forwards to onInfoBannerClosed of the banner listener. It does nothing when the loading
     * listener did not implement that interface.
     */
    public void showRomInfoBanner() {
        if (romInfoBannerListener != null) {
            romInfoBannerListener.onInfoBannerClosed();
        }
    }
}
