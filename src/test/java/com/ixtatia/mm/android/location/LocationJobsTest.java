package com.ixtatia.mm.android.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;
import com.amap.api.location.AMapLocation;
import com.ixtatia.mm.android.SignedInUser;
import com.ixtatia.mm.android.location.locationmap.LocationMapView;
import android.widget.EditText;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.location.fragment.LocationFragment;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.stubs.BackendStub;
import com.ixtatia.stubs.LocationEndpoints;
import com.ixtatia.mm.android.features.json.UserState;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import java.util.concurrent.atomic.AtomicReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import com.ixtatia.mm.android.location.car2go.model.Car2goItem;
import com.ixtatia.mm.android.location.moovel.MoovelDetailsView;
import com.ixtatia.mm.android.location.mytaxi.model.MyTaxiItem;
import com.ixtatia.mm.android.location.util.Cluster;
import com.ixtatia.mm.android.location.util.ClusterOverlay;
import com.ixtatia.mm.android.location.util.RegionItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The location part's jobs, from the app's own Application against the back-end stand-in (the
 * map's renderer shows the area a test says the user looks at).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowShownMapArea.class, instrumentedPackages = "com.amap.api.maps")
public class LocationJobsTest {

    @BeforeClass
    public static void pointAtStandIn() {
        System.setProperty("oscar.backend.url", BackendStub.start().url());
    }

    static AppPreferences preferences() {
        return ReflectionHelpers.getField(OscarApplication.getInstance(), "appPreferences");
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        assertTrue("condition not reached in time", SignedInUser.await(condition));
    }

    private static final LatLng USER = new LatLng(31.2304, 121.4737);

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The user's position as the device's location service gives it, with the permission. */
    private static void userAt(LatLng position) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(position.latitude);
        fix.setLongitude(position.longitude);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The Amap app installed on the device (the map screen needs it for its map and navigation). */
    public static void amapInstalled() {
        android.content.pm.ResolveInfo amap = new android.content.pm.ResolveInfo();
        amap.activityInfo = new android.content.pm.ActivityInfo();
        amap.activityInfo.packageName = "com.autonavi.minimap";
        amap.activityInfo.name = "com.autonavi.minimap.Launcher";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(amap.activityInfo.packageName), amap);
    }

    static LocationEndpoints locationStandIn() {
        for (Object endpoints : (Object[]) ReflectionHelpers.getStaticField(BackendStub.class, "ENDPOINTS")) {
            if (endpoints instanceof LocationEndpoints) {
                return (LocationEndpoints) endpoints;
            }
        }
        throw new AssertionError("no location stand-in");
    }

    /**
     * The selected car and the user's state, as the drawer stores them when the user picks the car
     * (before the app's start sequence, which loads the user with the selected car).
     */
    private static void selectVehicle(String vin) {
        preferences().setCurrentVehicleVin(vin);
        preferences().saveUserState(UserState.MAIN_USER);
    }

    static AddressDisambiguationDialogFragment results(android.support.v4.app.FragmentActivity screen) {
        return (AddressDisambiguationDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(AddressDisambiguationDialogFragment.class.getSimpleName());
    }

    private static SelectAddressActivity selectAddress() {
        preferences().saveUserState(UserState.MAIN_USER);
        return Robolectric.buildActivity(SelectAddressActivity.class, intent(SelectAddressActivity.class)
                .putExtra("AREA_OF_INTEREST", new LatLngBounds(new LatLng(31.15, 121.40), new LatLng(31.30, 121.55)))
                .putExtra("CURRENT_LOCATION", USER)).setup().get();
    }

    static void search(android.app.Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
        screen.findViewById(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_confirm_button).performClick();
    }

    // search an address or POI and select it
    @Test
    public void searchShowsThePlacesOfTheAreaAndAPickBecomesTheDestination() throws Exception {
        signIn();
        SelectAddressActivity screen = selectAddress();

        search(screen, R.id.address_input, "museum");
        await(() -> results(screen) != null);
        ListView list = results(screen).getView().findViewById(R.id.suggestions_list_view);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        ShadowLooper.idleMainLooper();

        assertTrue(screen.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).getResultCode());
        RoutingRequest request = screen.currentRoutingRequest.getRoutingRequest();
        assertEquals("Shanghai Museum", request.getDestination().getName());
        assertEquals(USER, request.getCurrentLocation());
    }

    @Test
    public void aSearchWithoutResultsSaysSoAndKeepsTheScreen() throws Exception {
        signIn();
        SelectAddressActivity screen = selectAddress();

        search(screen, R.id.address_input, "tower of london");
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(screen.getString(R.string.AddressSearch_NoResultsTitle_Android), ShadowToast.getTextOfLatestToast());
        assertNull(results(screen));
        assertFalse(screen.isFinishing());
        assertNull(screen.currentRoutingRequest.getRoutingRequest());
    }

    // the user changes the search before its places have come: the new search's places show
    @Test
    public void aSearchChangedBeforeItsPlacesCameShowsTheNewPlaces() throws Exception {
        signIn();
        SelectAddressActivity screen = selectAddress();
        EditText field = screen.findViewById(R.id.address_input);

        field.setText("museum");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        field.setText("shanghai tower");
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);

        assertEquals(Arrays.asList("Shanghai Tower"), found(screen));
    }

    // send the destination to the car, and route to it
    @Test
    public void thePickedDestinationIsSentToTheCar() throws Exception {
        signIn();
        SelectAddressActivity screen = selectAddress();
        search(screen, R.id.address_input, "shanghai tower");
        await(() -> results(screen) != null);
        shadowOf((ListView) results(screen).getView().findViewById(R.id.suggestions_list_view)).performItemClick(0);
        ShadowLooper.idleMainLooper();
        SendToCarLocation destination = screen.currentRoutingRequest.getRoutingRequest().getDestination();

        AtomicReference<Object> sent = new AtomicReference<>();
        screen.send2CarRouter.sendToCar("WDD2221831A000001", destination).subscribe(sent::set, sent::set);
        await(() -> sent.get() != null);

        assertFalse(sent.get() instanceof Throwable);
        assertEquals("Shanghai Tower", locationStandIn().lastSent("WDD2221831A000001").path("name").asText());
        assertEquals(31.2335, locationStandIn().lastSent("WDD2221831A000001").path("latitude").asDouble(), 1e-6);
    }

    /** The send dialog of the share screen for a place found by the map search, with each car's send-to-car state. */
    private static SendToVehicleActivity sendDialogFor(String place) throws Exception {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "我在【" + place + "】\nhttps://map.baidu.com/poi/" + place.replace(' ', '-'));
        SendToVehicleActivity screen = Robolectric.buildActivity(SendToVehicleActivity.class,
                share.setClass(RuntimeEnvironment.getApplication(), SendToVehicleActivity.class)).setup().get();
        com.ixtatia.mm.android.repositories.bff.GatewayRepository gateway = component("gatewayRepository");
        AtomicReference<Object> places = new AtomicReference<>();
        AtomicReference<Object> states = new AtomicReference<>();
        ((com.ixtatia.mm.android.location.mapapis.GeocoderServiceMap) component("geocoderServiceMap"))
                .searchPlacesInBounds(place, null).subscribe(places::set, places::set);
        gateway.loadSendToCarStates().subscribe(states::set, states::set);
        await(() -> places.get() != null && states.get() != null);
        screen.showSendDialog(((List<android.location.Address>) places.get()).get(0), (HashMap) states.get());
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void aSharedPlaceIsSentToTheSelectedCarFromTheSendDialog() throws Exception {
        selectVehicle("WDD2050461A000001");
        signIn();
        SendToVehicleActivity screen = sendDialogFor("Shanghai Museum");
        SendToVehicleDialog dialog = (SendToVehicleDialog) ShadowDialog.getLatestDialog();
        Object before = locationStandIn().lastSent("WDD2050461A000001");

        dialog.findViewById(R.id.choose_button).performClick();
        await(() -> locationStandIn().lastSent("WDD2050461A000001") != before);

        assertEquals("Shanghai Museum", locationStandIn().lastSent("WDD2050461A000001").path("name").asText());
        assertEquals(121.4752, locationStandIn().lastSent("WDD2050461A000001").path("longitude").asDouble(), 1e-6);
        await(screen::isFinishing);
    }

    @Test
    public void aCarWithoutSendToCarGetsNothingAndTheUserIsTold() throws Exception {
        selectVehicle("WDD2050461A000002");
        signIn();
        sendDialogFor("Canton Tower");
        SendToVehicleDialog dialog = (SendToVehicleDialog) ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.choose_button).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Sharesheet_serviceNotAvailable_title),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        assertNull(locationStandIn().lastSent("WDD2050461A000002"));
    }

    @Test
    public void sendingToACarTheServiceDoesNotKnowFails() throws Exception {
        signIn();
        SelectAddressActivity screen = selectAddress();
        AtomicReference<Object> sent = new AtomicReference<>();

        screen.send2CarRouter.sendToCar("WDD0000000X000000", new SendToCarLocation("Canton Tower", 23.1066, 113.3245, null))
                .subscribe(sent::set, sent::set);
        await(() -> sent.get() != null);

        assertTrue(sent.get() instanceof Throwable);
    }

    // favourites and commute alerts
    @Test
    public void aPickedAddressBecomesTheWorkFavourite() throws Exception {
        signIn();
        userAt(USER);
        EditWorkFavoriteActivity screen = Robolectric.buildActivity(EditWorkFavoriteActivity.class,
                intent(EditWorkFavoriteActivity.class).putExtra("ADD_ADDRESS", "Work").putExtra("IS_EDIT", false)).setup().get();

        search(screen, R.id.address_field, "museum");
        await(() -> results(screen) != null);
        shadowOf((ListView) results(screen).getView().findViewById(R.id.suggestions_list_view)).performItemClick(0);
        await(screen::isFinishing);

        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonNode work = null;
        for (JsonNode poi : new ObjectMapper().readTree(new URL(BackendStub.start().url() + "/api/v1/pois"))) {
            work = "WORK".equals(poi.path("type").asText()) ? poi : work;
        }
        assertEquals("Shanghai Museum", work.path("name").asText());
        assertEquals(31.2286, work.path("latitude").asDouble(), 1e-4);
    }

    @Test
    public void theAddButtonOpensTheCustomFavouriteWhichIsSavedAsAPlace() throws Exception {
        signIn();
        userAt(USER);
        SelectAddressActivity select = selectAddress();
        // the add entry works once the favourites have loaded
        await(() -> select.addFavoriteButton.performClick() && shadowOf(select).peekNextStartedActivity() != null);
        Intent started = shadowOf(select).getNextStartedActivity();
        assertEquals(EditCustomFavoriteActivity.class.getName(), started.getComponent().getClassName());

        EditCustomFavoriteActivity screen = Robolectric.buildActivity(EditCustomFavoriteActivity.class, started).setup().get();
        search(screen, R.id.address_field, "tower");
        await(() -> results(screen) != null);
        shadowOf((ListView) results(screen).getView().findViewById(R.id.suggestions_list_view)).performItemClick(0);
        await(screen::isFinishing);

        JsonNode saved = null;
        for (JsonNode poi : new ObjectMapper().readTree(new URL(BackendStub.start().url() + "/api/v1/pois"))) {
            saved = "SAVED_LOCATION".equals(poi.path("type").asText()) ? poi : saved;
        }
        assertEquals("Shanghai Tower", saved.path("name").asText());
    }

    /** The screen the tap on the screen's entry starts, set up as the platform starts it. */
    private static <T extends android.app.Activity> T started(android.app.Activity from, Class<T> screen) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The notification settings, as the user opens them: the dashboard's car settings, then their notifications entry. */
    private static android.app.Activity notificationSettings() throws Exception {
        selectVehicle("WDD2050461A000001");
        signIn();
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        await(() -> drawer.findViewById(R.id.settings_button) != null && drawer.findViewById(R.id.settings_button).isShown());
        drawer.findViewById(R.id.settings_button).performClick();
        android.app.Activity carSettings = started(drawer, com.ixtatia.mm.android.settings.CarSettingsActivity.class);
        carSettings.findViewById(R.id.notification_settings_container).performClick();
        return started(carSettings, com.ixtatia.mm.android.settings.NotificationSettingsActivity.class);
    }

    private static CommuteAlertsActivity commuteAlertsFrom(android.app.Activity notificationSettings) throws Exception {
        View row = notificationSettings.findViewById(R.id.commute_alerts_container);
        await(() -> row.isShown() && row.hasOnClickListeners());
        row.performClick();
        return started(notificationSettings, CommuteAlertsActivity.class);
    }

    // the stored favourites show in the commute alerts, and the alerts saved there show again
    @Test
    public void commuteAlertsSavedFromTheNotificationSettingsShowAgain() throws Exception {
        android.app.Activity notifications = notificationSettings();
        CommuteAlertsActivity screen = commuteAlertsFrom(notifications);
        await(() -> screen.homeAddress.hasLocation() && screen.workAddress.hasLocation());
        assertEquals("People's Square", screen.homeAddress.getLocation().getName());

        // alerts on, Tuesdays and Thursdays, arriving at 07:45
        screen.commuteAlertsItem.getToggleButton().performClick();
        screen.week.tuesday.performClick();
        screen.week.thursday.performClick();
        screen.arrivalTimeView.performClick();
        screen.timePicker.setHour(7);
        screen.timePicker.setMinute(45);
        screen.toolbarConfirm.performClick();
        await(screen::isFinishing);

        CommuteAlertsActivity again = commuteAlertsFrom(notifications);
        await(again.commuteAlertsItem::isToggleOn);
        assertTrue(again.week.tuesday.isChecked() && again.week.thursday.isChecked());
        assertFalse(again.week.monday.isChecked());
        assertEquals(com.ixtatia.mm.android.util.TimeUtil.formatTo12or24("07:45"), again.arrivalTimeView.getText().toString());
    }

    // allow location
    @Test
    public void allowingLocationStoresItAndClosesTheDialog() {
        AllowLocationActivity screen = Robolectric.buildActivity(AllowLocationActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(preferences().isAccessCurrentLocation());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusingLocationStoresItAndClosesTheDialog() {
        preferences().setAccessCurrentLocation(true);
        AllowLocationActivity screen = Robolectric.buildActivity(AllowLocationActivity.class).setup().get();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(preferences().isAccessCurrentLocation());
        assertTrue(screen.isFinishing());
    }

    private static <T> T component(String provider) {
        return ((javax.inject.Provider<T>) ReflectionHelpers.getField(OscarApplication.getInstance().getOscarComponent(), provider)).get();
    }

    // third-party POIs on the map, each from its stand-in, through the map's toggles

    /** The items of the POI markers the map shows (its cluster markers). */
    private static List<Object> shownOnTheMap(LocationFragment fragment) {
        OscarMapView map = ReflectionHelpers.getField(ReflectionHelpers.getField(fragment, "locationMapView"), "mapView");
        ClusterOverlay overlay = ReflectionHelpers.getField(map, "clusterOverlay");
        List<Object> items = new ArrayList<>();
        for (Cluster cluster : overlay == null ? new ArrayList<Cluster>() : overlay.getClusters()) {
            for (Object item : cluster.getClusterItems()) {
                items.add(((RegionItem) item).getItem());
            }
        }
        return items;
    }

    private static List<String> taxisOnTheMap(LocationFragment fragment) {
        List<String> ids = new ArrayList<>();
        for (Object taxi : shownOnTheMap(fragment)) {
            ids.add(((MyTaxiItem) taxi).getId());
        }
        return ids;
    }

    /** The user looks at the area around Lujiazui and the Bund on the map from the drawer and taps a toggle. */
    private static LocationFragment toggledAroundTheBund(int toggle, String... userPasswordCar) throws Exception {
        ShadowShownMapArea.show(31.22, 121.47, 31.25, 121.51);
        LocationFragment fragment = mapWithTheCarAndTheUser(USER, userPasswordCar);
        await(() -> ReflectionHelpers.getField(ReflectionHelpers.getField(fragment, "locationMapView"), "poiPresenter") != null);
        fragment.getView().findViewById(toggle).performClick();
        await(() -> !shownOnTheMap(fragment).isEmpty());
        return fragment;
    }

    @Test
    public void theCarSharingCarsOfTheAreaNearestFirst() throws Exception {
        LocationFragment fragment = toggledAroundTheBund(R.id.toggle_car2go_button);
        List<Object> cars = shownOnTheMap(fragment);

        assertEquals(2, cars.size());
        Car2goItem nearest = (Car2goItem) cars.get(0);
        assertEquals("c2g-2", nearest.getVehicleId());
        assertTrue(nearest.getBeeline() < ((Car2goItem) cars.get(1)).getBeeline());

        dragToPeoplesSquare(fragment);
        assertEquals("c2g-2", ((Car2goItem) shownOnTheMap(fragment).get(0)).getVehicleId());
    }

    @Test
    public void theActiveTaxisOfTheArea() throws Exception {
        assertEquals(Arrays.asList("101", "102"), taxisOnTheMap(toggledAroundTheBund(R.id.toggle_mytaxi_button)));
    }

    // the car's EV charging toggle (the charging-station provider's, which this car has in place of the third-party one)
    @Test
    public void theChargingStationsOfTheArea() throws Exception {
        List<Object> stations = shownOnTheMap(toggledAroundTheBund(R.id.toggle_ev_core_charging_button));

        assertEquals(1, stations.size());
        assertEquals("LOC-SH-1", ((com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingItem) stations.get(0)).getId());
    }

    // the third-party stations, from the EV charging toggle of a car without the provider's
    @Test
    public void theThirdPartyChargingStationsOfTheArea() throws Exception {
        LocationFragment fragment = toggledAroundTheBund(R.id.toggle_ev_charging_button, "commuter", "plugin", "WDD2050461A000005");
        List<Object> stations = shownOnTheMap(fragment);

        assertEquals(2, stations.size());
        assertEquals("ev-1", ((com.ixtatia.mm.android.location.thirdparty.model.ThirdPartyPois) stations.get(0)).getId());

        dragToPeoplesSquare(fragment);
        assertEquals("ev-2", ((com.ixtatia.mm.android.location.thirdparty.model.ThirdPartyPois) shownOnTheMap(fragment).get(0)).getId());
    }

    // once the stations are in, a touch that leaves the area as it was loads nothing and leaves no loading banner up
    @Test
    public void aTouchThatKeepsTheAreaLeavesNoStationsLoadingBanner() throws Exception {
        LocationFragment fragment = toggledAroundTheBund(R.id.toggle_ev_charging_button, "commuter", "plugin", "WDD2050461A000005");
        View banner = fragment.getView().findViewById(R.id.poi_loading_banner);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(banner.isShown());

        OscarMapView map = ReflectionHelpers.getField(ReflectionHelpers.getField(fragment, "locationMapView"), "mapView");
        long at = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_MOVE, 100, 100, 0));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(banner.isShown());
    }

    // a charging item with its formatted address, passed as a serializable extra between screens
    @Test
    public void aChargingItemWithItsAddressIsPassedBetweenScreens() throws Exception {
        com.ixtatia.mm.android.location.evcharging.model.EvChargingItem item = new com.ixtatia.mm.android.location.evcharging.model.EvChargingItem(
                31.23, 121.47, "ev-1", "People's Square", "public", "Renmin Avenue 1", null, null, null,
                new com.ixtatia.mm.android.location.evcharging.model.EvChargingFormattedAddress("Renmin Avenue", "1", "200003", "Shanghai", "CN"));
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("item", item);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        extras.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        android.os.Bundle passed = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();

        assertEquals(item, passed.getSerializable("item"));
    }

    // a tapped third-party station's details, looked up in the area the map showed
    @Test
    public void aTappedThirdPartyStationShowsItsDetails() throws Exception {
        LocationFragment fragment = toggledAroundTheBund(R.id.toggle_ev_charging_button, "commuter", "plugin", "WDD2050461A000005");
        OscarMapView map = ReflectionHelpers.getField(ReflectionHelpers.getField(fragment, "locationMapView"), "mapView");
        RegionItem station = null;
        for (Object each : (List<?>) ReflectionHelpers.getField(map, "clusterItems")) {
            String id = ((com.ixtatia.mm.android.location.thirdparty.model.ThirdPartyPois) ((RegionItem) each).getItem()).getId();
            station = "ev-1".equals(id) ? (RegionItem) each : station;
        }
        map.onClusterClicked(null, Arrays.<com.ixtatia.mm.android.location.util.ClusterItem>asList(station));
        View details = fragment.getView().findViewById(R.id.evcharging_details_v2_view);
        await(() -> details.getVisibility() == View.VISIBLE);

        assertEquals("Pudong Charging Hub (Electric charging station public)", ((TextView) details.findViewById(R.id.ev_charging_location_name)).getText().toString());
        assertEquals("1000 Lujiazui Ring Road, Shanghai", ((TextView) details.findViewById(R.id.ev_charging_details_address)).getText().toString());
    }

    @Test
    public void theTaxisOfTheNewAreaShowAfterAPan() throws Exception {
        LocationFragment fragment = toggledAroundTheBund(R.id.toggle_mytaxi_button);

        dragTo(fragment, 39.85, 116.36, 39.88, 116.40);
        await(() -> taxisOnTheMap(fragment).contains("103"));

        assertEquals(Arrays.asList("103"), taxisOnTheMap(fragment));
    }

    /** The user drags the map to the given area: each move is seen, then the map follows the finger. */
    private static void dragTo(LocationFragment fragment, double south, double west, double north, double east) {
        OscarMapView map = ReflectionHelpers.getField(ReflectionHelpers.getField(fragment, "locationMapView"), "mapView");
        long at = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_MOVE, 120, 120, 0));
        ShadowShownMapArea.show(south, west, north, east);
        map.dispatchTouchEvent(MotionEvent.obtain(at, at + 40, MotionEvent.ACTION_MOVE, 300, 300, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(at, at + 60, MotionEvent.ACTION_MOVE, 302, 302, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(at, at + 80, MotionEvent.ACTION_UP, 302, 302, 0));
    }

    /** Dragged on to People's Square, the map shows that area's one POI in place of Lujiazui's and the Bund's two. */
    private static void dragToPeoplesSquare(LocationFragment fragment) throws Exception {
        dragTo(fragment, 31.225, 121.465, 31.240, 121.490);
        await(() -> shownOnTheMap(fragment).size() == 1);
    }

    /**
     * The map screen as the user opens it from the drawer (the selected car, the location
     * permission given), once the Amap location SDK has reported the user's position ("driver"'s car 1 unless given).
     */
    static LocationFragment mapWithTheCarAndTheUser(LatLng at, String... userPasswordCar) throws Exception {
        return mapFrom(drawerAt(at, userPasswordCar), at);
    }

    /** The drawer the signed-in user comes to, at the selected car's dashboard. */
    public static DrawerActivity drawerAt(LatLng at, String... userPasswordCar) throws Exception {
        String[] as = userPasswordCar.length > 0 ? userPasswordCar : new String[] {"driver", "drive", "WDD2050461A000001"};
        selectVehicle(as[2]);
        preferences().setAccessCurrentLocation(true);
        signIn(as[0], as[1]);
        userAt(at);
        amapInstalled();
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // the dashboard shows the car first
        await(() -> drawer.findViewById(R.id.settings_button) != null && drawer.findViewById(R.id.settings_button).isShown());
        return drawer;
    }

    /** The drawer's map item tapped; the map shows the user at the given position and the car, if it has a locator. */
    public static LocationFragment mapFrom(DrawerActivity drawer, LatLng at) throws Exception {
        drawer.findViewById(R.id.menu_item_location).performClick();
        await(() -> drawer.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof LocationFragment);
        LocationFragment fragment = (LocationFragment) drawer.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        await(() -> ReflectionHelpers.getField(fragment, "locationMapView") != null);
        LocationMapView map = ReflectionHelpers.getField(fragment, "locationMapView");
        await(() -> ReflectionHelpers.getField(map.getModel(), "vehicle") != null);

        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setLatitude(at.latitude);
        fix.setLongitude(at.longitude);
        map.getPresenter().onLocationChanged(fix);
        await(() -> map.getModel().getCarLocation() != null
                || map.getModel().getVehicleLocatorEnablement() == com.ixtatia.mm.android.repositories.bff.model.Enablement.INVISIBLE);
        return fragment;
    }

    /** The user taps the car's marker on the map (the Amap SDK hands the tap to the map view). */
    private static CarLocationDetailsView tapTheCar(LocationFragment fragment) throws Exception {
        OscarMapView map = ReflectionHelpers.getField(ReflectionHelpers.getField(fragment, "locationMapView"), "mapView");
        await(() -> ReflectionHelpers.getField(map, "vehicleMarker") != null);
        map.onMarkerClick(ReflectionHelpers.getField(map, "vehicleMarker"));
        return fragment.getView().findViewById(R.id.carlocation_details);
    }

    // the map screen with the car's position and the user's, and the car's location details
    @Test
    public void theMapShowsTheCarNearTheUserAndTheCarsAddress() throws Exception {
        LocationFragment fragment = mapWithTheCarAndTheUser(USER);
        LocationMapView map = ReflectionHelpers.getField(fragment, "locationMapView");

        assertEquals(new LatLng(31.2318, 121.4752), map.getModel().getCarLocation());
        assertEquals(USER, map.getModel().getMyLocation());

        CarLocationDetailsView details = tapTheCar(fragment);
        TextView address = details.findViewById(R.id.carlocation_details_address);
        SignedInUser.await(() -> address.getText().length() > 0);
        assertEquals(View.VISIBLE, details.getVisibility());
        assertTrue(address.getText().toString(), address.getText().toString().contains("Renmin Avenue"));
    }

    // a car within walking distance (about 860 m) shows the walking time the map service computes
    @Test
    public void theCarDetailsShowTheWalkingTimeToTheCar() throws Exception {
        LocationFragment fragment = mapWithTheCarAndTheUser(new LatLng(31.2241, 121.4752));

        TextView time = tapTheCar(fragment).findViewById(R.id.carlocation_details_time);
        SignedInUser.await(() -> time.getText().toString().contains("min walk") && !time.getText().toString().startsWith("0 "));

        // 856 m, walked 1.3 times as far (the stand-in's detour) at 4.8 km/h: 835 s
        assertEquals("13 min walk " + fragment.getString(R.string.Location_ExpectedTravelTime_byFoot), time.getText().toString());
    }

    // a user without the location permission opens the map from the drawer; the drawer asks
    // the platform for it, and the map screen tells the user once it is granted
    @Test
    public void theMapFromTheDrawerAsksForTheLocationPermissionAndTellsTheUserOnceGranted() throws Exception {
        selectVehicle("WDD2050461A000001");
        preferences().setAccessCurrentLocation(true);
        signIn();
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        drawer.findViewById(R.id.menu_item_location).performClick();
        await(() -> shadowOf(drawer).getLastRequestedPermission() != null);

        String[] asked = shadowOf(drawer).getLastRequestedPermission().requestedPermissions;
        assertEquals(android.Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        drawer.onRequestPermissionsResult(200, asked, new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();

        // the map screen's granted path: the user is told the permission is granted
        assertEquals(drawer.getString(R.string.Grant_Permission_Title),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    // "Find my car" (FIND_VEHICLE, car 1) opens the route to the car's address in the Amap app
    @Test
    public void findMyCarOpensTheRouteToTheCarInTheAmapApp() throws Exception {
        CarLocationDetailsView details = tapTheCar(mapWithTheCarAndTheUser(USER));
        View button = details.findViewById(R.id.carlocation_details_button);
        await(() -> button.isShown() && ((TextView) details.findViewById(R.id.carlocation_details_address)).length() > 0);

        button.performClick();
        ShadowLooper.idleMainLooper(); // (ButterKnife takes clicks again a frame later)
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("amapuri://route/plan/", route.getData().buildUpon().clearQuery().build().toString());
        assertTrue(route.getData().getQueryParameter("dname"), route.getData().getQueryParameter("dname").contains("Renmin Avenue"));
    }

    /** "traveller"'s car: tracked (VEHICLE_TRACKING) and driving, with S2C_MBA, the share tutorial and voice search. */
    private static final String[] TRAVELLER = {"traveller", "tracked", "WDD2050421A000043"};

    // a tracked car shows where it is while its ignition is on (the locator alone hides it)
    @Test
    public void aTrackedCarShowsWhereItIsWhileItsIgnitionIsOn() throws Exception {
        LocationMapView map = ReflectionHelpers.getField(travellersMap(), "locationMapView");

        assertTrue(map.getModel().isIgnitionOn());
        assertEquals(new LatLng(31.2290, 121.4800), map.getModel().getCarLocation());
        // the car's pin is drawn there
        OscarMapView mapView = ReflectionHelpers.getField(map, "mapView");
        await(() -> ReflectionHelpers.getField(mapView, "vehicleMarker") != null);
        com.amap.api.maps.model.LatLng pin = ((com.amap.api.maps.model.Marker) ReflectionHelpers.getField(mapView, "vehicleMarker")).getOptions().getPosition();
        assertEquals(31.2290, pin.latitude, 1e-6);
        assertEquals(121.4800, pin.longitude, 1e-6);
    }

    // the user's other car, whose vehicle tracker is not bought, lists it in the map's not-enabled banner
    @Test
    public void aTrackerNotBoughtIsListedInTheNotEnabledBanner() throws Exception {
        mapWithTheCarAndTheUser(USER, "traveller", "tracked", "WDD2050421A000044");
        await(() -> ShadowDialog.getLatestDialog() instanceof com.ixtatia.mm.android.view.dialog.FeatureNotEnabledBanner);

        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title);
        assertTrue(title.getText().toString(), title.getText().toString().contains(title.getContext().getString(R.string.Service_Vehicle_Tracker)));
    }

    /** "traveller"'s map, looking at the area around People's Square and the Bund, once it shows the car. */
    private static LocationFragment travellersMap() throws Exception {
        ShadowShownMapArea.show(31.22, 121.47, 31.25, 121.51);
        LocationFragment fragment = mapWithTheCarAndTheUser(USER, TRAVELLER);
        LocationMapView map = ReflectionHelpers.getField(fragment, "locationMapView");
        await(() -> map.getModel().getCarLocation() != null);
        return fragment;
    }

    /** The map's search box tapped: the search screen it opens, with the car's search options. */
    private static SelectAddressActivity searchScreenOf(LocationFragment fragment) {
        fragment.getView().findViewById(R.id.location_searchbox_textview).performClick();
        return Robolectric.buildActivity(SelectAddressActivity.class, shadowOf(fragment.getActivity()).getNextStartedActivity()).setup().get();
    }

    /** The user taps the screen's microphone and says the phrase, which speech recognition hands back. */
    private static void spoken(android.app.Activity screen, String phrase) throws Exception {
        speechEnded(screen, android.app.Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrase))));
    }

    /** The user taps the screen's microphone, and speech recognition ends with the given result. */
    private static void speechEnded(android.app.Activity screen, int resultCode, Intent result) throws Exception {
        View mic = screen.findViewById(R.id.address_input_mic);
        await(() -> mic.isShown() && mic.hasOnClickListeners()); // (the edit screen wires it once its place has loaded)
        mic.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult speech;
        do { // (the screens started before, for their results, come first)
            speech = shadowOf(screen).getNextStartedActivityForResult();
        } while (!android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(speech.intent.getAction()));
        shadowOf(screen).receiveResult(speech.intent, resultCode, result);
    }

    /** The names of the places the search screen offers. */
    private static List<String> found(android.support.v4.app.FragmentActivity screen) throws Exception {
        await(() -> results(screen) != null);
        ListView list = results(screen).getView().findViewById(R.id.suggestions_list_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((android.location.Address) list.getAdapter().getItem(i)).getAddressLine(0));
        }
        return names;
    }

    // the search screen's share tutorial button (S2C_INFO_TEXT) opens the tutorial
    @Test
    @Config(shadows = ShadowShownMapArea.Camera.class)
    public void theShareTutorialButtonOpensTheTutorial() throws Exception {
        SelectAddressActivity screen = searchScreenOf(travellersMap());
        TextView button = screen.findViewById(R.id.share_tutorial_button);

        assertTrue(button.isShown() && button.length() > 0);
        button.performClick();
        assertEquals(com.ixtatia.mm.android.onboarding.ShareTutorialActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // the search screen's microphone (VOICE_ADDRESS_SEARCH): the spoken phrase is searched
    @Test
    @Config(shadows = ShadowShownMapArea.Camera.class)
    public void theSpokenPhraseIsSearched() throws Exception {
        SelectAddressActivity screen = searchScreenOf(travellersMap());

        spoken(screen, "museum");
        assertEquals(Arrays.asList("Shanghai Museum"), found(screen));
    }

    // the edit favourite screen's microphone, from the search screen's add button: the spoken phrase is searched
    @Test
    @Config(shadows = ShadowShownMapArea.Camera.class)
    public void theSpokenPhraseIsSearchedForAFavourite() throws Exception {
        SelectAddressActivity select = searchScreenOf(travellersMap());
        await(() -> select.addFavoriteButton.performClick() && shadowOf(select).peekNextStartedActivity() != null);
        EditCustomFavoriteActivity screen = Robolectric.buildActivity(EditCustomFavoriteActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();

        spoken(screen, "tower");
        assertTrue(found(screen).toString(), found(screen).contains("Shanghai Tower"));
    }

    // speech recognition closed without a phrase leaves the favourite's address field empty
    @Test
    @Config(shadows = ShadowShownMapArea.Camera.class)
    public void aSpeechInputClosedWithoutAPhraseLeavesTheFavouriteEmpty() throws Exception {
        SelectAddressActivity select = searchScreenOf(travellersMap());
        await(() -> select.addFavoriteButton.performClick() && shadowOf(select).peekNextStartedActivity() != null);
        EditCustomFavoriteActivity screen = Robolectric.buildActivity(EditCustomFavoriteActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();

        speechEnded(screen, android.app.Activity.RESULT_CANCELED, new Intent());
        assertEquals("", ((EditText) screen.findViewById(R.id.address_field)).getText().toString());
        assertFalse(screen.isFinishing());
    }

    // the favourite's address field, tapped after a spoken search, puts the caret after its text
    @Test
    @Config(shadows = ShadowShownMapArea.Camera.class)
    public void theFavouritesAddressFieldPutsTheCaretAfterItsTextWhenTapped() throws Exception {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // (the user taps the screen)
        SelectAddressActivity select = searchScreenOf(travellersMap());
        await(() -> select.addFavoriteButton.performClick() && shadowOf(select).peekNextStartedActivity() != null);
        EditCustomFavoriteActivity screen = Robolectric.buildActivity(EditCustomFavoriteActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        spoken(screen, "tower");
        await(() -> results(screen) != null);
        EditText field = screen.findViewById(R.id.address_field);

        assertTrue(field.requestFocus());
        assertEquals("tower", field.getText().toString());
        assertEquals(field.length(), field.getSelectionStart());
    }

    // the route's send button of a car that sends through S2C_MBA (no S2C_RIF) sends the searched destination
    @Test
    @Config(shadows = ShadowShownMapArea.Camera.class)
    public void aSearchedDestinationReachesACarThroughMba() throws Exception {
        LocationFragment fragment = travellersMap();
        SelectAddressActivity screen = searchScreenOf(fragment);
        search(screen, R.id.address_input, "yincheng");
        await(() -> results(screen) != null);
        shadowOf((ListView) results(screen).getView().findViewById(R.id.suggestions_list_view)).performItemClick(0);
        // back on the map: the route from the car drawn, the user taps its line, then the send button
        android.app.Instrumentation device = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(fragment.getActivity());
        device.callActivityOnResume(fragment.getActivity());
        LocationMapView locationMap = ReflectionHelpers.getField(fragment, "locationMapView");
        OscarMapView map = ReflectionHelpers.getField(locationMap, "mapView");
        await(() -> ReflectionHelpers.getField(map, "routePolyline") != null);
        com.amap.api.maps.model.Polyline line = ReflectionHelpers.getField(map, "routePolyline");
        assertEquals(com.ixtatia.mm.android.location.util.MapModelParser.toAmapLatLngList(locationMap.getModel().getRoutePoints()), line.getPoints());
        ShadowShownMapArea.Camera.lineTaps.onPolylineClick(line);
        View send = fragment.getView().findViewById(R.id.moovel_details_button_car);
        await(() -> send.isShown() && send.isEnabled());

        send.performClick();
        await(() -> String.valueOf(locationStandIn().lastSent(TRAVELLER[2])).contains("\"name\":\"Shanghai Tower\""));
    }

    // moovel's trips (the moovel tab of the route details) from the user to the car
    @Test
    public void theMoovelTabShowsTheTripsFromTheUserToTheCar() throws Exception {
        LocationFragment fragment = mapWithTheCarAndTheUser(USER);
        MoovelDetailsView details = fragment.getView().findViewById(R.id.moovel_details_view);
        details.setLocationViewModel(((LocationMapView) ReflectionHelpers.getField(fragment, "locationMapView")).getModel());

        details.showMoovelContent();
        android.view.ViewGroup trips = details.findViewById(R.id.moovel_trips_container);
        await(() -> trips.getChildCount() > 0);

        // car sharing and a walk (each of the stand-in's offers), then the disclaimer
        assertEquals(3, trips.getChildCount());
        assertEquals("car2go", ((TextView) trips.getChildAt(0).findViewById(R.id.trip_travel_type)).getText().toString());
        assertEquals("Walk", ((TextView) trips.getChildAt(1).findViewById(R.id.trip_travel_type)).getText().toString());
    }

    // sending from a share: a link or a geo address shared by another app, resolved at the stand-in
    private static SendToVehicleActivity share(Intent share) {
        return Robolectric.buildActivity(SendToVehicleActivity.class,
                share.setClass(RuntimeEnvironment.getApplication(), SendToVehicleActivity.class)).setup().get();
    }

    private static Intent sharedText(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    /** What the send dialog of the share sends to the selected car. */
    private static JsonNode sentFromTheShare(Intent shared) throws Exception {
        selectVehicle("WDD2050461A000001");
        signIn();
        share(shared);
        await(() -> ShadowDialog.getLatestDialog() instanceof SendToVehicleDialog);
        Object before = locationStandIn().lastSent("WDD2050461A000001");
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_button).performClick();
        await(() -> locationStandIn().lastSent("WDD2050461A000001") != before);
        return locationStandIn().lastSent("WDD2050461A000001");
    }

    @Test
    @Config(shadows = ShadowPageLoadingWebView.class)
    public void aSharedFoursquareVenueIsSentToTheCar() throws Exception {
        JsonNode sent = sentFromTheShare(sharedText("Shanghai Museum on Foursquare: http://4sq.com/2fKq9Lx"));

        assertEquals("201 Renmin Avenue", sent.path("name").asText());
        assertEquals(31.2286, sent.path("latitude").asDouble(), 1e-6);
    }

    // the same share with the short link over https
    @Test
    @Config(shadows = ShadowPageLoadingWebView.class)
    public void aSharedFoursquareHttpsLinkIsSentToTheCar() throws Exception {
        JsonNode sent = sentFromTheShare(sharedText("Shanghai Museum on Foursquare: https://4sq.com/2fKq9Lx"));

        assertEquals("201 Renmin Avenue", sent.path("name").asText());
        assertEquals(31.2286, sent.path("latitude").asDouble(), 1e-6);
    }

    @Test
    @Config(shadows = ShadowPageLoadingWebView.class)
    public void aSharedAmapPlaceIsSentToTheCarWithItsAddress() throws Exception {
        JsonNode sent = sentFromTheShare(sharedText("上海博物馆 https://surl.amap.com/8xYz12"));

        assertTrue(sent.path("name").asText(), sent.path("name").asText().contains("Renmin Avenue"));
        assertEquals(121.4752, sent.path("longitude").asDouble(), 1e-6);
    }

    // the Amap link shared alone (as a browser shares the page)
    @Test
    @Config(shadows = ShadowPageLoadingWebView.class)
    public void aSharedBareAmapLinkIsSentToTheCarWithItsAddress() throws Exception {
        JsonNode sent = sentFromTheShare(sharedText("https://surl.amap.com/8xYz12"));

        assertTrue(sent.path("name").asText(), sent.path("name").asText().contains("Renmin Avenue"));
        assertEquals(121.4752, sent.path("longitude").asDouble(), 1e-6);
    }

    // the Amap share text starting with a line break
    @Test
    @Config(shadows = ShadowPageLoadingWebView.class)
    public void aSharedAmapPlaceAfterALineBreakIsSentToTheCarWithItsAddress() throws Exception {
        JsonNode sent = sentFromTheShare(sharedText("\n上海博物馆 https://surl.amap.com/8xYz12"));

        assertEquals(121.4752, sent.path("longitude").asDouble(), 1e-6);
    }

    @Test
    public void aGeoAddressIsSentToTheCarWithItsAddress() throws Exception {
        JsonNode sent = sentFromTheShare(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("geo:31.2286,121.4752")));

        assertTrue(sent.path("name").asText(), sent.path("name").asText().contains("Renmin Avenue"));
        assertEquals(31.2286, sent.path("latitude").asDouble(), 1e-6);
    }

    @Test
    @Config(shadows = ShadowPageLoadingWebView.class)
    public void aSharedFoursquareLinkToNoVenueTellsTheUserAndCloses() throws Exception {
        selectVehicle("WDD2050461A000001");
        signIn();
        SendToVehicleActivity screen = share(sharedText("Foursquare: http://4sq.com/nosuchvenue"));
        await(screen::isFinishing);

        assertEquals(screen.getString(R.string.SendToCar_Failure_Title_Android), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof SendToVehicleDialog);
    }

    // an Amap link that gets no answer: the app's wait for it (25 s) ends with no address, which the user is told
    @Test
    public void aSharedAmapLinkThatDoesNotLoadTellsTheUserAndCloses() throws Exception {
        selectVehicle("WDD2050461A000001");
        signIn();
        SendToVehicleActivity screen = share(sharedText("上海博物馆 https://surl.amap.com/8xYz12"));
        ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.SECONDS);
        await(screen::isFinishing);

        assertEquals(screen.getString(R.string.SendToCar_Failure_Title_Android), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof SendToVehicleDialog);
    }

    /** Signs in through the app's own login code against the stand-in's sign-in page. */
    static void signIn() throws Exception {
        signIn("driver", "drive");
    }

    static void signIn(String user, String password) throws Exception {
        SignedInUser.signIn(user, password);
        // then the app's start sequence of a signed-in user
        javax.inject.Provider<com.ixtatia.mm.android.util.ActivitiesTracker> tracker = ReflectionHelpers.getField(
                OscarApplication.getInstance().getOscarComponent(), "activitiesTracker");
        tracker.get().ensureLifecycleStarted();
    }
}
