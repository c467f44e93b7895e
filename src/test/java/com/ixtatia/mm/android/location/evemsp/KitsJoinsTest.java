package com.ixtatia.mm.android.location.evemsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixtatia.mbevcorekit.controller.EvCoreChargingDetailPresenter;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.EmspStartCharge;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.StartCharging;
import com.ixtatia.mbevcorekit.emsp.network.model.response.ChargingStatus;
import com.ixtatia.mbevcorekit.model.StationsItem;
import com.ixtatia.mbevcorekit.view.EvCoreChargingStationDetailsView;
import com.ixtatia.mbparkingkit.offstreet.presenter.OffstreetDetailsPresenter;
import com.ixtatia.mbparkingkit.util.Coordinates;
import com.ixtatia.mbparkingkit.util.SendToCar;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.SignedInUser;
import com.ixtatia.mm.android.companion.Send2CarRouter;
import com.ixtatia.mm.android.location.BaseLocationMapViewModel;
import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.ixtatia.mm.android.location.RouteToController;
import com.ixtatia.mm.android.location.RoutingRequest;
import com.ixtatia.mm.android.location.SendToCarLocation;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingItem;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingRepository;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingStationDataProvider;
import com.ixtatia.mm.android.location.evcorecharging.EvRealTimeMonitoringDataProvider;
import com.ixtatia.mm.android.location.fragment.LocationFragment;
import com.ixtatia.mm.android.location.locationmap.presenter.IPoiLoadingListener;
import com.ixtatia.mm.android.location.locationmap.presenter.IPoiMarkerListener;
import com.ixtatia.mm.android.location.locationmap.presenter.IPoiServiceListener;
import com.ixtatia.mm.android.location.locationmap.presenter.PoiPresenter;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.parking.ParkingOffstreetDetailsView;
import com.ixtatia.mm.android.location.parking.ParkingSend2Car;
import com.ixtatia.mm.android.location.parking.model.ParkingOffstreetItem;
import com.ixtatia.mm.android.profile.chargingtransaction.ChargingTransactionActivity;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.mm.android.view.dialog.InfoBanner;
import com.ixtatia.stubs.BackendStub;
import com.ixtatia.stubs.LocationEndpoints;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The kits' places in the app (issues 7, 8 and 9), from the app's own OscarApplication against the
 * back-end stand-in, with a user signed in at the stand-in. The map screen (Amap's renderer) does
 * not run here: its pieces that hand data between map and kits run with the app's own classes,
 * taken from its Dagger components.
 */
@RunWith(RobolectricTestRunner.class)
public class KitsJoinsTest {

    /** The signed-in user's car, the one the app selects. */
    private static final String CAR = "WDD2050461A000001";

    private AppPreferences preferences;
    private EvCoreChargingStationDetailsView detailsView;
    private InfoBanner banner;

    @BeforeClass
    public static void pointAtStandIn() {
        System.setProperty("oscar.backend.url", BackendStub.start().url());
    }

    @SuppressWarnings("unchecked")
    @Before
    public void signedInWithASelectedVehicle() throws Exception {
        preferences = ReflectionHelpers.getField(OscarApplication.getInstance(), "appPreferences");
        Object app = OscarApplication.getInstance().getOscarComponent();
        SignedInUser.signIn();
        // the app comes to the foreground: it loads the pins and the vehicle configuration and stores
        // the service addresses (ApplicationLifecycleHandler)
        ((Provider<ApplicationLifecycleHandler>) ReflectionHelpers.getField(app, "applicationLifecycleHandler")).get().onStart();
        await(() -> preferences.getEvEmspChargingServiceUrl() != null && preferences.getParkingOffstreetBookingServiceUrl() != null);
        // then the signed-in user's data: the CIAM id and the selected car, as the app stores them
        assertEquals(CAR, SignedInUser.loadProfile());
    }

    // ---- issue 7: EV charging

    // job 1: a station picked on the map shows its details
    @Test
    public void aStationPickedOnTheMapShowsItsDetails() {
        EvCoreChargingDetailPresenter presenter = detailsScreen();

        presenter.updateData(sessionProvider().toLocationsItem(pickOnMap("LOC-SH-1")));

        assertEquals("Lujiazui charging", text(com.ixtatia.mbevcorekit.R.id.ev_station_name));
        String address = text(com.ixtatia.mbevcorekit.R.id.ev_charging_details_address);
        assertTrue(address, address.contains("Century Avenue") && address.contains("Shanghai"));
    }

    // job 2: start and stop a charge through the app's session provider
    @Test
    public void aChargeStartsAndStopsThroughTheAppsSessionProvider() {
        EvCoreChargingDetailPresenter presenter = detailsScreen();
        presenter.updateData(sessionProvider().toLocationsItem(pickOnMap("LOC-SH-1")));

        presenter.startStopChargingSession();
        await(() -> presenter.isChargingStarted() && !presenter.getPollingStatus(), () -> allText(banner));
        assertTrue(presenter.getSessionId().startsWith("S-"));

        presenter.startStopChargingSession();
        await(() -> !presenter.isChargingStarted(), () -> allText(banner));
        assertFalse(presenter.isChargingStarted());
    }

    // job 3: a running session is monitored from the map
    @Test
    public void aRunningSessionIsMonitored() {
        EvCoreChargingDetailPresenter presenter = detailsScreen();
        presenter.updateData(sessionProvider().toLocationsItem(pickOnMap("LOC-SH-1")));
        presenter.startStopChargingSession();
        await(() -> presenter.isChargingStarted() && !presenter.getPollingStatus(), () -> allText(banner));
        List<ChargingStatus> seen = new ArrayList<>();
        EvRealTimeMonitoringDataProvider monitoring = location("evRealTimeMonitoringDataProvider");
        monitoring.setListener(seen::add);

        monitoring.startMonitoring();
        await(() -> !seen.isEmpty());
        monitoring.stopMonitoring();

        assertTrue(monitoring.isChargingActive(seen.get(0)));
        assertEquals(presenter.getSessionId(), seen.get(0).getActiveSession().get(0).getSessionId());
        // the charge ends (the stand-in's account charges once at a time)
        presenter.startStopChargingSession();
        await(() -> !presenter.isChargingStarted());
    }

    @Test
    public void aChargingPointOutOfOrderShowsTheServersAnswerInTheAppsBanner() {
        EvCoreChargingDetailPresenter presenter = detailsScreen();
        EvCoreChargingItem beijing = pickOnMap("LOC-BJ-1");
        presenter.updateData(sessionProvider().toLocationsItem(beijing));
        StationsItem outOfOrder = beijing.getStationsItems().get(1);
        presenter.setSelectedStationItem(outOfOrder);
        StartCharging request = new StartCharging();
        request.setCiamId(preferences.getCiamId());
        request.setEvseId(outOfOrder.getEVSEs().get(0).getCpoEvseId());
        EmspStartCharge start = new EmspStartCharge();
        start.setStartCharging(request);

        // the charging point the kit's charge screen hands back to the app
        sessionProvider().onResultRecieved(start);
        await(() -> allText(banner).contains("out of order") || allText(banner).contains("outoforder"));

        assertFalse(presenter.isChargingStarted());
    }

    // job 5: a station picked on the map is sent to the car: the kit's send-to-car listener (the
    // app's session provider) hands it to the map's presenter and its Send2CarRouter
    @Test
    public void aStationPickedOnTheMapIsSentToTheCar() {
        // the user comes to the map from the dashboard, which has loaded the user with the car
        java.util.concurrent.atomic.AtomicReference<Object> user = new java.util.concurrent.atomic.AtomicReference<>();
        java.util.concurrent.atomic.AtomicReference<Object> car = new java.util.concurrent.atomic.AtomicReference<>();
        // the user's state as the drawer stores it with the picked car (the composite user needs it)
        preferences.saveUserState(com.ixtatia.mm.android.features.json.UserState.MAIN_USER);
        ((com.ixtatia.mm.android.user.CompositeDataStore) component("compositeDataStore")).loadCompositeUser()
                .filter(loaded -> loaded != null).first().subscribe(user::set, user::set);
        ((com.ixtatia.mm.android.repositories.bff.GatewayRepository) component("gatewayRepository"))
                .loadStaticVehicleData(CAR).first().subscribe(car::set, car::set);
        await(() -> user.get() != null && car.get() != null);
        android.support.v7.app.AppCompatActivity host = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        LocationFragment fragment = new LocationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        com.ixtatia.mm.android.location.locationmap.LocationMapView map = ReflectionHelpers.getField(fragment, "locationMapView");
        await(() -> ReflectionHelpers.getField(map.getModel(), "vehicle") != null);
        JsonNode before = locationStandIn().lastSent(CAR);

        fragment.showItem(pickOnMap("LOC-SH-1"), BaseMarker.Type.EVCORECHARGING);
        host.findViewById(com.ixtatia.mbevcorekit.R.id.send_to_car).performClick();
        await(() -> locationStandIn().lastSent(CAR) != before);

        JsonNode sent = locationStandIn().lastSent(CAR);
        assertTrue(sent.toString(), sent.path("name").asText().contains("Century Avenue"));
        assertEquals(31.2355, sent.path("latitude").asDouble(), 1e-6);
    }

    // job 4: the profile's charging transactions: the months the account has records in
    @Test
    public void theProfileShowsTheMonthsWithChargingTransactions() {
        ChargingTransactionActivity screen = Robolectric.buildActivity(ChargingTransactionActivity.class).setup().get();
        android.support.v7.widget.RecyclerView months = screen.findViewById(com.ixtatia.mm.android.R.id.months_item_list);

        await(() -> months.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, screen.findViewById(com.ixtatia.mm.android.R.id.server_error_layout).getVisibility());
        // October and November, and a padding item at each end
        assertEquals(4, months.getAdapter().getItemCount());
    }

    @Test
    public void anAccountWithoutTransactionsShowsTheFailure() {
        preferences.setCiamId("ciam-unknown");
        ChargingTransactionActivity screen = Robolectric.buildActivity(ChargingTransactionActivity.class).setup().get();
        View error = screen.findViewById(com.ixtatia.mm.android.R.id.server_error_layout);

        await(() -> error.getVisibility() == View.VISIBLE);

        assertEquals(screen.getString(com.ixtatia.mm.android.R.string.Ev_Emsp_Charging_Transaction_Failed),
                ((TextView) screen.findViewById(com.ixtatia.mm.android.R.id.server_error_msg)).getText().toString());
    }

    // ---- issue 8: parking

    // job 1: garages of the shown area come onto the map
    @Test
    public void garagesOfTheShownAreaComeOntoTheMap() {
        List<BaseMarker> garages = garagesOnMap();

        assertEquals(2, garages.size());
        assertEquals("Parkhaus Rathaus", ((ParkingOffstreetItem) garages.get(0).getItem()).getSpot().getName());
    }

    // job 5: a garage picked on the map is sent to the car
    @Test
    public void aGaragePickedOnTheMapIsSentToTheCar() {
        ParkingOffstreetItem garage = (ParkingOffstreetItem) garagesOnMap().get(1).getItem();
        List<Object> answers = new ArrayList<>();
        OffstreetDetailsPresenter details = garageDetails(answers);

        details.setData(garage.getSpot(), true, true, url -> { });
        details.sendAddressToCar();
        await(() -> !answers.isEmpty());

        JsonNode sent = locationStandIn().lastSent(CAR);
        assertNotNull(answers.toString(), sent);
        assertEquals("Tiefgarage Hauptbahnhof, Arnulf-Klett-Platz 2, 70173 Stuttgart", sent.path("name").asText());
        assertEquals(48.7842, sent.path("latitude").asDouble(), 1e-6);
    }

    @Test
    public void aPlaceWithoutNameIsNotSentAndShowsTheFailure() {
        List<Object> answers = new ArrayList<>();
        garageDetails(answers);

        parkingSend2Car.sendToCar(new SendToCar(null, new Coordinates(48.7752, 9.1797), "Eberhardstrasse", "70173", "Stuttgart", "61"), true);
        ShadowLooper.idleMainLooper();

        assertTrue(answers.isEmpty());
        assertEquals(OscarApplication.getInstance().getString(com.ixtatia.mm.android.R.string.SendToCar_Failure_Title_Android),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    // ---- issue 9: range assist

    // job 1: an electric route to the map's destination, planned through the app's range assist provider
    @Test
    public void anElectricRouteToTheMapsDestinationGetsItsChargingStop() {
        LocationMapViewModel model = new LocationMapViewModel();
        RouteToController controller = new RouteToController(null, model, location("evRangeAssistDataProvider"));
        LatLng stuttgart = new LatLng(48.7758, 9.1829);
        SendToCarLocation munich = new SendToCarLocation("Marienplatz", 48.1372, 11.5755, null);

        controller.requestEvRangeAssistRoute(CAR, new RoutingRequest(stuttgart, munich, "Marienplatz"), stuttgart, "40");
        await(() -> model.getEvRangeRoutingResponse() != null || model.getRouteVisibility() != BaseLocationMapViewModel.RouteVisibility.NONE);

        assertNotNull(model.getEvRangeRoutingResponse());
        assertEquals("st-ulm-1", model.getEvRangeRoutingResponse().getChargingStations().get(0).getStationId());
    }

    // job 4: the selected vehicle's range on the map
    @Test
    public void theSelectedVehiclesRangeIsDrawnOnTheMap() {
        List<List<LatLng>> areas = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        PoiPresenter poi = poiPresenter(null, new HashMap<>(), areas, errors);
        poi.onFeaturesUpdated(Arrays.asList(feature("RANGE_ON_MAP")));

        poi.onMarkerToggled(BaseMarker.Type.RANGE_ON_MAP);
        await(() -> !areas.isEmpty() || !errors.isEmpty());

        assertTrue(errors.toString(), errors.isEmpty());
        assertEquals(24, areas.get(0).size());
        assertTrue(preferences.isRangeOnMapToggleButtonState());
    }

    @Test
    public void aVehicleTheRangeServiceDoesNotKnowShowsTheConnectionErrorAndTurnsTheLayerOff() {
        preferences.setCurrentVehicleVin("WDD0000000A000000");
        List<String> errors = new ArrayList<>();
        PoiPresenter poi = poiPresenter(null, new HashMap<>(), new ArrayList<>(), errors);
        poi.onFeaturesUpdated(Arrays.asList(feature("RANGE_ON_MAP")));

        poi.onMarkerToggled(BaseMarker.Type.RANGE_ON_MAP);
        await(() -> !errors.isEmpty());

        assertEquals("ROM_Error_Connection_Message", errors.get(0));
        assertFalse(preferences.isRangeOnMapToggleButtonState());
    }

    // ---- the app's pieces

    private static String allText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                text.append(allText(((android.view.ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return text.toString();
    }

    private String text(int id) {
        return ((TextView) detailsView.findViewById(id)).getText().toString();
    }

    private static FeatureEnablement feature(String name) {
        return new FeatureEnablement(Enablement.ACTIVATED, name);
    }

    private static <T> T component(String field) {
        Provider<T> provider = ReflectionHelpers.getField(OscarApplication.getInstance().getOscarComponent(), field);
        return provider.get();
    }

    private static <T> T location(String field) {
        Provider<T> provider = ReflectionHelpers.getField(OscarApplication.getInstance().getLocationComponent(), field);
        return provider.get();
    }

    private static EvEmspChargingSessionProvider sessionProvider() {
        return location("evEmspChargingSessionProvider");
    }

    private static LocationEndpoints locationStandIn() {
        for (Object endpoints : (Object[]) ReflectionHelpers.getStaticField(BackendStub.class, "ENDPOINTS")) {
            if (endpoints instanceof LocationEndpoints) {
                return (LocationEndpoints) endpoints;
            }
        }
        throw new AssertionError("no location stand-in");
    }

    /** The details view as the map's fragment wires it (LocationFragment.setCoreChargingPresenter). */
    private EvCoreChargingDetailPresenter detailsScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        // the fragment copies the app's addresses and ids into the kit's preferences
        LocationFragment fragment = new LocationFragment();
        ReflectionHelpers.setField(fragment, "appPreferences", preferences);
        ReflectionHelpers.callInstanceMethod(fragment, "configureEvEmspPreferences");
        EvCoreChargingStationDetailsView view = new EvCoreChargingStationDetailsView(activity);
        detailsView = view;
        EvCoreChargingDetailPresenter presenter = new EvCoreChargingDetailPresenter(activity, view, true, true);
        EvEmspChargingSessionProvider provider = sessionProvider();
        presenter.setISendConnectorInformation(provider);
        presenter.setIEvCoreActivityLifecycleListener(provider);
        presenter.setIEvCoreSendToCarEventListener(provider);
        presenter.setEvEmspInfoClickedListener(provider);
        provider.setChargingDetailPresenter(presenter);
        provider.setContext(activity);
        banner = new InfoBanner(activity, null);
        provider.setInfoBanner(banner);
        view.setPresenter(presenter, activity.getSupportFragmentManager());
        activity.setContentView(view);
        return presenter;
    }

    /** A station marker picked on the map: the map view's data provider loads its location. */
    private static EvCoreChargingItem pickOnMap(String locationId) {
        EvCoreChargingRepository repository = location("evCoreChargingRepository");
        EvCoreChargingStationDataProvider provider = new EvCoreChargingStationDataProvider(repository, null, null);
        List<EvCoreChargingItem> items = new ArrayList<>();
        provider.refresh().subscribe(items::add);
        provider.requestLocationDetails(CAR, locationId);
        await(() -> !items.isEmpty());
        return items.get(0);
    }

    private List<BaseMarker> garagesOnMap() {
        Map<BaseMarker.Type, List<BaseMarker>> markers = new HashMap<>();
        PoiPresenter poi = poiPresenter(new LatLngBounds(new LatLng(48.77, 9.16), new LatLng(48.79, 9.20)),
                markers, new ArrayList<>(), new ArrayList<>());
        // the feature enablements the map's model holds for the car
        poi.onFeaturesUpdated(Arrays.asList(feature("PARKING"), feature("PARKING_OFF_STREET")));

        poi.onMarkerToggled(BaseMarker.Type.PARKING);
        await(() -> markers.containsKey(BaseMarker.Type.PARKING));
        return markers.get(BaseMarker.Type.PARKING);
    }

    private ParkingSend2Car parkingSend2Car;

    /**
     * The map's garage details (the app's ParkingOffstreetDetailsView) with send to car active;
     * each place it hands on goes to the car through the app's Send2CarRouter, as LocationFragment
     * hands it to the map presenter.
     */
    private OffstreetDetailsPresenter garageDetails(List<Object> answers) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        ParkingOffstreetDetailsView view = new ParkingOffstreetDetailsView(activity, Robolectric.buildAttributeSet().build());
        OffstreetDetailsPresenter presenter = new OffstreetDetailsPresenter(activity, view, view, view);
        view.setPresenter(presenter);
        activity.setContentView(view);
        // the map's fragment copies the app's parking addresses into the kit's preferences
        LocationFragment fragment = new LocationFragment();
        ReflectionHelpers.setField(fragment, "appPreferences", preferences);
        ReflectionHelpers.callInstanceMethod(fragment, "configureParkingPreferences");
        parkingSend2Car = ReflectionHelpers.getField(view, "send2Car");
        parkingSend2Car.updateState(Arrays.asList(feature("S2C_RIF")), null);
        Send2CarRouter router = location("send2CarRouter");
        parkingSend2Car.getLocationSubject().subscribe(place -> router.sendToCar(CAR, place)
                .subscribe(answers::add, answers::add));
        return presenter;
    }

    /** The map's POI presenter with the map's listeners: the camera, the selected car, markers and areas. */
    private PoiPresenter poiPresenter(LatLngBounds camera, Map<BaseMarker.Type, List<BaseMarker>> markers,
                                      List<List<LatLng>> areas, List<String> errors) {
        IPoiMarkerListener map = listener(IPoiMarkerListener.class, (name, args) -> {
            switch (name) {
                case "getCameraBound": return camera;
                case "getCurrentVin": return preferences.getCurrentVehicleVin();
                case "onMarkersLoaded": markers.put((BaseMarker.Type) args[0], (List<BaseMarker>) args[1]); return null;
                case "onRoutePointsChanged": areas.add((List<LatLng>) args[0]); return null;
                default: return null;
            }
        });
        IPoiLoadingListener loading = listener(IPoiLoadingListener.class, (name, args) -> {
            if (name.equals("onPoiLoaded")) {
                errors.add((String) args[0]);
            }
            return null;
        });
        IPoiServiceListener toggles = listener(IPoiServiceListener.class, (name, args) -> null);
        return new PoiPresenter(OscarApplication.getInstance(), toggles, map, loading);
    }

    private interface Calls {
        Object call(String name, Object[] args);
    }

    @SuppressWarnings("unchecked")
    private static <T> T listener(Class<T> type, Calls calls) {
        return (T) Proxy.newProxyInstance(KitsJoinsTest.class.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "listener";
                    }
                    return calls.call(method.getName(), args);
                });
    }

    /** Runs the main looper (100 ms of clock a round) while the io threads answer; at most 20 s. */
    private static void await(BooleanSupplier condition) {
        await(condition, () -> "");
    }

    private static void await(BooleanSupplier condition, java.util.function.Supplier<String> shown) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertTrue("condition not reached in time " + shown.get(), condition.getAsBoolean());
    }
}
