package com.ixtatia.mm.android.location.evemsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.gms.maps.model.LatLng;
import com.ixtatia.mbevcorekit.controller.EvCoreChargingDetailPresenter;
import com.ixtatia.mbevcorekit.emsp.view.fragments.ChargeActivity;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.EmspStartCharge;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.StartCharging;
import com.ixtatia.mbevcorekit.model.StationsItem;
import com.ixtatia.mbevcorekit.view.EvCoreChargingStationDetailsView;
import com.ixtatia.mbparkingkit.offstreet.presenter.OffstreetDetailsPresenter;
import com.ixtatia.mbparkingkit.util.Coordinates;
import com.ixtatia.mbparkingkit.util.SendToCar;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.SignedInUser;
import com.ixtatia.mm.android.companion.Send2CarRouter;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.location.LocationJobsTest;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingItem;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingRepository;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingStationDataProvider;
import com.ixtatia.mm.android.location.fragment.LocationFragment;
import com.ixtatia.mm.android.location.locationmap.LocationMapView;
import com.ixtatia.mm.android.location.marker.BaseMarker;
import com.ixtatia.mm.android.location.parking.ParkingOffstreetDetailsView;
import com.ixtatia.mm.android.location.parking.ParkingSend2Car;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.profile.chargingtransaction.ChargingTransactionActivity;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.mm.android.view.dialog.InfoBanner;
import com.ixtatia.stubs.BackendStub;
import com.ixtatia.stubs.EvCoreEndpoints;
import com.ixtatia.stubs.LocationEndpoints;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
 * The kits' places in the app, from the app's own OscarApplication against the
 * back-end stand-in, with a user signed in at the stand-in. The EV charging and range assist jobs
 * run on the drawer's map screen (LocationFragment) with the car's features from the stand-in,
 * through the map's toggles and buttons; Amap's renderer does not run here (its visible area is empty), so a
 * station's marker is picked as the map view hands it to the fragment. The parking pieces that hand
 * data between map and kit run with the app's own classes, taken from its Dagger components.
 */
@RunWith(RobolectricTestRunner.class)
public class KitsJoinsTest {

    /** The signed-in user's car, the one the app selects. */
    private static final String CAR = "WDD2050461A000001";

    private AppPreferences preferences;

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

    // ---- EV charging, from the map's EV layer

    // a station picked on the map shows its details and its photos
    @Test
    public void aStationPickedOnTheMapShowsItsDetailsAndPhotos() throws Exception {
        EvCoreChargingStationDetailsView details = stationOnTheMap("LOC-BJ-1", -1);
        // the location's list: two stations, one of them free
        String total = text(details, com.ixtatia.mbevcorekit.R.id.mpoi_ev_station_total_available);
        assertTrue(total, total.contains("2") && total.contains("1"));
        details.onItemClicked(presenter().getLocationItem().getStations().get(0));
        ShadowLooper.idleMainLooper();

        assertEquals("Guomao A", text(details, com.ixtatia.mbevcorekit.R.id.ev_station_name));
        // its regular and its exceptional opening hours
        String hours = text(details, com.ixtatia.mbevcorekit.R.id.txv_opening_hrs_regular_info)
                + text(details, com.ixtatia.mbevcorekit.R.id.txv_opening_hrs_exceptional_opening_info);
        assertTrue(hours, hours.contains("08:00") && hours.contains("22:00") && hours.contains("10:00") && hours.contains("16:00"));
        String address = text(details, com.ixtatia.mbevcorekit.R.id.ev_charging_details_address);
        assertTrue(address, address.contains("Jianguo Road") && address.contains("Beijing"));
        // the station's photo from the stand-in
        android.widget.ImageView photo = details.findViewById(com.ixtatia.mbevcorekit.R.id.photo);
        await(() -> photo.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    // a station the server does not know shows the connection banner; the station picked next still opens
    @Test
    public void aStationPickedAfterOneThatFailedStillOpens() throws Exception {
        mapScreen();
        host.findViewById(com.ixtatia.mm.android.R.id.toggle_ev_core_charging_button).performClick();
        await(() -> preferences.isEvCoreChargingToggleButtonState());
        rx.subjects.PublishSubject<String> picked = ReflectionHelpers.getField(ReflectionHelpers.getField(map, "mapView"), "chargingIdClicks");
        picked.onNext("LOC-UNKNOWN");
        await(() -> ReflectionHelpers.getField(ReflectionHelpers.getField(map, "presenter"), "banner") != null);

        picked.onNext("LOC-SH-1");
        await(() -> presenter() != null && presenter().getLocationItem() != null && "LOC-SH-1".equals(presenter().getLocationItem().getLocationId()));
    }

    // Start at a station with two charging points: the user picks the free point and it charges
    @Test
    public void startAtAStationWithTwoPointsOpensThePointPickerAndThePickedPointCharges() throws Exception {
        EvCoreChargingStationDetailsView details = stationOnTheMap("LOC-BJ-1", 0);

        details.findViewById(com.ixtatia.mbevcorekit.R.id.btn_start_stop).performClick();
        await(() -> shadowOf(host).peekNextStartedActivity() != null, () -> allText(banner()));
        android.content.Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), intent.getComponent().getClassName());
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
        charge.findViewById(com.ixtatia.mbevcorekit.R.id.btn_enter_evsid).performClick();
        charge.getSupportFragmentManager().executePendingTransactions();
        android.support.v7.widget.RecyclerView points = charge.findViewById(com.ixtatia.mbevcorekit.R.id.recyclerview);
        points.measure(0, 0);
        points.layout(0, 0, 1000, 2000);
        View free = points.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("CN*STC*E1001", text(free, com.ixtatia.mbevcorekit.R.id.title));
        free.findViewById(com.ixtatia.mbevcorekit.R.id.ivButton).performClick();
        charge.findViewById(com.ixtatia.mbevcorekit.R.id.done).performClick();

        EvCoreChargingDetailPresenter presenter = presenter();
        await(() -> presenter.isChargingStarted() && !presenter.getPollingStatus(), () -> allText(banner()));
        assertEquals("CN*STC*E1001", EvCoreEndpoints.SESSIONS.evseOf(preferences.getCiamId()));
        stopTheCharge();
    }

    // at a station of another provider than NAVINFO the personal tariff shows before a start
    // (the estimated cost shows only for a car that is not charging; car 1 charges at home)
    @Test
    public void thePersonalTariffShowsAtAStationOfAnotherProvider() throws Exception {
        EvCoreChargingStationDetailsView details = stationOnTheMap("LOC-SH-2", -1);

        View energy = details.findViewById(com.ixtatia.mbevcorekit.R.id.energy_price_main_layout);
        await(() -> allText(energy).contains("1.1"), () -> allText(energy));
        assertEquals(View.VISIBLE, energy.getVisibility());
        // no charge runs there: no monitoring panel with its stop button
        assertFalse(details.findViewById(com.ixtatia.mbevcorekit.R.id.real_time_btn_start_stop).isShown());
    }

    // with car 2 (not charging) picked in the drawer's vehicle list, the estimated cost of
    // charging it from its 12 % to its own 90 % maximum (62.4 kWh) at the station's tariff shows
    @Test
    public void theEstimatedCostShowsForACarThatIsNotCharging() throws Exception {
        host = LocationJobsTest.drawerAt(USER);
        android.widget.ListView list = host.findViewById(com.ixtatia.mm.android.R.id.vehicle_list);
        android.widget.ListAdapter vehicles = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        await(() -> vehicles.getCount() == 1);
        vehicles.getView(0, null, list).performClick();
        await(() -> "WDD2050461A000002".equals(preferences.getCurrentVehicleVin()));

        EvCoreChargingStationDetailsView details = stationOnTheMap("LOC-SH-2", -1);

        View cost = details.findViewById(com.ixtatia.mbevcorekit.R.id.estimated_cost_view);
        await(() -> allText(cost).contains("68.64"), () -> allText(cost));
        assertEquals(View.VISIBLE, cost.getVisibility());
    }

    @Test
    public void anAccountWithUnpaidBillsCannotStartAtAnotherProvidersStation() throws Exception {
        EvCoreChargingStationDetailsView details = stationOnTheMap("LOC-SH-2", -1);
        // an account with an unpaid session (the user's own is paid)
        preferences.setCiamId("ciam-unpaid");

        details.findViewById(com.ixtatia.mbevcorekit.R.id.btn_start_stop).performClick();
        await(() -> allText(banner()).contains("not paid"));

        assertFalse(presenter().isChargingStarted());
        assertEquals(null, EvCoreEndpoints.SESSIONS.evseOf("ciam-unpaid"));
    }

    // the map's banner, which told of the refused start, then tells of the station sent to the car:
    // it holds that one message, not a layout more for each message it showed
    @Test
    public void theMapsBannerShowsEachMessageInItsOneLayout() throws Exception {
        EvCoreChargingStationDetailsView details = stationOnTheMap("LOC-SH-2", -1);
        preferences.setCiamId("ciam-unpaid");
        details.findViewById(com.ixtatia.mbevcorekit.R.id.btn_start_stop).performClick();
        await(() -> allText(banner()).contains("not paid"));

        host.findViewById(com.ixtatia.mbevcorekit.R.id.send_to_car).performClick();
        String sent = OscarApplication.getInstance().getString(com.ixtatia.mm.android.R.string.SendToCar_Success_Title_Android);
        await(() -> allText(banner()).contains(sent), () -> allText(banner()));

        assertEquals(1, banner().getChildCount());
        assertFalse(allText(banner()).contains("not paid"));
    }

    // a running session is monitored from the map's button: energy, power, cost and range
    @Test
    public void aRunningSessionIsMonitoredFromTheMapsButton() throws Exception {
        EvCoreChargingStationDetailsView details = stationOnTheMap("LOC-SH-1", -1);
        EvCoreChargingDetailPresenter presenter = presenter();
        details.findViewById(com.ixtatia.mbevcorekit.R.id.btn_start_stop).performClick();
        await(() -> presenter.isChargingStarted() && !presenter.getPollingStatus(), () -> allText(banner()));
        // the user slides the station's panel down (each frame moves it on); the map's button shows
        // the running charge
        com.sothree.slidinguppanel.SlidingUpPanelLayout panel = host.findViewById(com.ixtatia.mm.android.R.id.sliding_layout);
        panel.setPanelState(com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.COLLAPSED);
        View button = host.findViewById(com.ixtatia.mm.android.R.id.ev_real_time_button);
        await(() -> {
            panel.computeScroll();
            return button.getVisibility() == View.VISIBLE;
        }, () -> panel.getPanelState() + " " + ReflectionHelpers.getField(fragment, "isQrButtonVisible"));
        // the time since the charge started (the session's start time read)
        String since = allText(button);
        assertFalse(since, since.contains(host.getString(com.ixtatia.mbevcorekit.R.string.Global_NoData)));

        button.performClick();
        View monitoring = details.findViewById(com.ixtatia.mbevcorekit.R.id.ev_real_time_monitoring_view);
        await(() -> details.getVisibility() == View.VISIBLE && monitoring.getVisibility() == View.VISIBLE
                && !allText(monitoring.findViewById(com.ixtatia.mbevcorekit.R.id.real_time_item_energy)).trim().isEmpty());

        assertEquals("Lujiazui charging", text(details, com.ixtatia.mbevcorekit.R.id.ev_station_name));
        for (int item : new int[] {com.ixtatia.mbevcorekit.R.id.real_time_item_energy, com.ixtatia.mbevcorekit.R.id.real_time_item_power,
                com.ixtatia.mbevcorekit.R.id.real_time_item_cost, com.ixtatia.mbevcorekit.R.id.real_time_item_range}) {
            assertEquals(View.VISIBLE, monitoring.findViewById(item).getVisibility());
        }
        String session = presenter.getSessionId();
        stopTheCharge();
        // then the page the app opens, the stopped charge's summary to pay, from the stand-in
        String url = shadowOf(host).getNextStartedActivity().getStringExtra("web_view_url");
        String page = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page, page.contains("Charge " + session) && page.contains("Lujiazui charging") && page.contains(" kWh"));
    }

    @Test
    public void aChargingPointOutOfOrderShowsTheServersAnswerInTheAppsBanner() throws Exception {
        stationOnTheMap("LOC-BJ-1", 1);
        EvCoreChargingDetailPresenter presenter = presenter();
        StationsItem outOfOrder = presenter.getLocationItem().getStations().get(1);
        StartCharging request = new StartCharging();
        request.setCiamId(preferences.getCiamId());
        request.setEvseId(outOfOrder.getEVSEs().get(0).getCpoEvseId());
        EmspStartCharge start = new EmspStartCharge();
        start.setStartCharging(request);

        // the charging point the kit's charge screen hands back to the app
        sessionProvider().onResultRecieved(start);
        await(() -> allText(banner()).contains("out of order") || allText(banner()).contains("outoforder"));

        assertFalse(presenter.isChargingStarted());
    }

    // a station picked on the map is sent to the car: the kit's send-to-car listener (the
    // app's session provider) hands it to the map's presenter and its Send2CarRouter
    @Test
    public void aStationPickedOnTheMapIsSentToTheCar() throws Exception {
        // (a station open around the clock says so)
        assertEquals(OscarApplication.getInstance().getString(com.ixtatia.mbevcorekit.R.string.Ev_Emsp_Station_24_Open_Time),
                text(stationOnTheMap("LOC-SH-1", -1), com.ixtatia.mbevcorekit.R.id.ev_charging_time));
        JsonNode before = locationStandIn().lastSent(CAR);

        host.findViewById(com.ixtatia.mbevcorekit.R.id.send_to_car).performClick();
        await(() -> locationStandIn().lastSent(CAR) != before);

        JsonNode sent = locationStandIn().lastSent(CAR);
        assertTrue(sent.toString(), sent.path("name").asText().contains("Century Avenue"));
        assertEquals(31.2355, sent.path("latitude").asDouble(), 1e-6);
    }

    // the profile's charging transactions: the months the account has records in
    @Test
    public void theProfileShowsTheMonthsWithChargingTransactions() {
        ProfileActivity profile = profileWithItsChargingTransactionsRow();
        View row = profile.findViewById(com.ixtatia.mm.android.R.id.charging_transaction_container);
        row.performClick();
        ChargingTransactionActivity screen = Robolectric.buildActivity(ChargingTransactionActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        android.support.v7.widget.RecyclerView months = screen.findViewById(com.ixtatia.mm.android.R.id.months_item_list);

        await(() -> months.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, screen.findViewById(com.ixtatia.mm.android.R.id.server_error_layout).getVisibility());
        // October and November, and a padding item at each end
        assertEquals(4, months.getAdapter().getItemCount());
    }

    @Test
    public void anAccountWithoutTransactionsShowsTheFailure() {
        ProfileActivity profile = profileWithItsChargingTransactionsRow();
        View row = profile.findViewById(com.ixtatia.mm.android.R.id.charging_transaction_container);
        preferences.setCiamId("ciam-unknown");
        row.performClick();
        ChargingTransactionActivity screen = Robolectric.buildActivity(ChargingTransactionActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        View error = screen.findViewById(com.ixtatia.mm.android.R.id.server_error_layout);

        await(() -> error.getVisibility() == View.VISIBLE);

        assertEquals(screen.getString(com.ixtatia.mm.android.R.string.Ev_Emsp_Charging_Transaction_Failed),
                ((TextView) screen.findViewById(com.ixtatia.mm.android.R.id.server_error_msg)).getText().toString());
    }

    // ---- parking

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

    // ---- range assist

    // the selected vehicle's range on the map, drawn on the map and cleared when turned off
    @Test
    public void theSelectedVehiclesRangeIsDrawnOnTheMapAndClearedWhenTurnedOff() throws Exception {
        mapScreen();
        com.ixtatia.mm.android.location.OscarMapView amap = ReflectionHelpers.getField(map, "mapView");
        List<com.amap.api.maps.model.Polygon> areas = ReflectionHelpers.getField(amap, "rangeAreas");

        host.findViewById(com.ixtatia.mm.android.R.id.rangeonmap_button).performClick();
        await(() -> areas.size() == 2);

        assertTrue(preferences.isRangeOnMapToggleButtonState());
        // the reach of car 1's charge (78 %, less 5 %) around it: the one-way area reaches 219 km north
        List<com.amap.api.maps.model.LatLng> oneWay = areas.get(1).getPoints();
        assertEquals(24, oneWay.size());
        assertEquals(31.2318 + Math.toDegrees(219 / 6371.0), oneWay.get(0).latitude, 1e-3);

        host.findViewById(com.ixtatia.mm.android.R.id.rangeonmap_button).performClick();
        await(() -> areas.isEmpty());
        assertFalse(preferences.isRangeOnMapToggleButtonState());
    }

    // ---- the app's pieces

    /** The dashboard's profile button, once the profile shows its charging transactions row. */
    private static ProfileActivity profileWithItsChargingTransactionsRow() {
        com.ixtatia.mm.android.dashboard.DrawerActivity drawer = Robolectric.buildActivity(com.ixtatia.mm.android.dashboard.DrawerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        drawer.findViewById(com.ixtatia.mm.android.R.id.toolbar_profile).performClick();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(drawer).getNextStartedActivity()).setup().get();
        await(profile.findViewById(com.ixtatia.mm.android.R.id.charging_transaction_container)::isShown);
        ShadowLooper.idleMainLooper();
        return profile;
    }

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

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static FeatureEnablement feature(String name) {
        return new FeatureEnablement(Enablement.ACTIVATED, name);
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

    private static final LatLng USER = new LatLng(31.2304, 121.4737);

    private DrawerActivity host;
    private LocationFragment fragment;
    private LocationMapView map;

    /** The map screen as the user opens it from the drawer (the test's, else the one the user comes to after signing in). */
    private void mapScreen() throws Exception {
        host = host != null ? host : LocationJobsTest.drawerAt(USER);
        fragment = LocationJobsTest.mapFrom(host, USER);
        map = ReflectionHelpers.getField(fragment, "locationMapView");
    }

    /**
     * The map's EV layer turned on with its toggle, and a station of it picked on the map (the map
     * view hands the picked marker's item to the fragment); at a location of several stations the
     * user then picks the station of that index from its list.
     */
    private EvCoreChargingStationDetailsView stationOnTheMap(String locationId, int station) throws Exception {
        mapScreen();
        host.findViewById(com.ixtatia.mm.android.R.id.toggle_ev_core_charging_button).performClick();
        await(() -> preferences.isEvCoreChargingToggleButtonState());
        fragment.showItem(pickOnMap(locationId), BaseMarker.Type.EVCORECHARGING);
        EvCoreChargingStationDetailsView details = host.findViewById(com.ixtatia.mm.android.R.id.ev_core_charging_station_detail_view);
        assertEquals(View.VISIBLE, details.getVisibility());
        if (station >= 0) {
            details.onItemClicked(presenter().getLocationItem().getStations().get(station));
        }
        ShadowLooper.idleMainLooper();
        return details;
    }

    private EvCoreChargingDetailPresenter presenter() {
        return ReflectionHelpers.getField(fragment, "evCoreChargingPresenter");
    }

    private InfoBanner banner() {
        return fragment.getView().findViewById(com.ixtatia.mm.android.R.id.info_banner);
    }

    /** The charge ends with the station's stop button (the stand-in's account charges once at a time). */
    private void stopTheCharge() {
        presenter().startStopChargingSession();
        await(() -> !presenter().isChargingStarted());
    }

    /** A station marker picked on the map: the map view's data provider loads its location. */
    private static EvCoreChargingItem pickOnMap(String locationId) {
        EvCoreChargingRepository repository = location("evCoreChargingRepository");
        EvCoreChargingStationDataProvider provider = new EvCoreChargingStationDataProvider(repository, null, null);
        List<EvCoreChargingItem> items = new ArrayList<>();
        provider.getItemObservable().subscribe(items::add);
        provider.requestLocationDetails(CAR, locationId);
        await(() -> !items.isEmpty());
        return items.get(0);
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
