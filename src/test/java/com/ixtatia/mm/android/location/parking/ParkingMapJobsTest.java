/*
 * Drives the real DrawerActivity and LocationFragment under Robolectric against the parking and
 * location endpoints served by BackendStub. parkingOnTheMap signs in, replays the app's start
 * steps, opens the map and switches parking on, then waits until garages, zones and spots are
 * loaded. Taps are made by calling the map view's click callbacks directly with objects read from
 * its private fields. The tests then read the opened panels, dialogs and screens, and check what
 * the endpoints recorded. The PAYING_USERS set in ParkingEndpoints is static and shared across
 * tests, so a test that adds the user must have it removed after each test.
 */
package com.ixtatia.mm.android.location.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.ixtatia.mbparkingkit.offstreet.ui.OffstreetCreateBookingDialog;
import com.ixtatia.mbparkingkit.transactions.ParkingTransactionActivity;
import com.ixtatia.mbparkingkit.transactions.ParkingTransactionHeaderItemModel;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.SignedInUser;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.location.OscarMapView;
import com.ixtatia.mm.android.location.SelectAddressActivity;
import com.ixtatia.mm.android.location.ShadowShownMapArea;
import com.ixtatia.mm.android.location.fragment.LocationFragment;
import com.ixtatia.mm.android.location.locationmap.LocationMapView;
import com.ixtatia.mm.android.location.parking.model.ParkingOffstreetItem;
import com.ixtatia.mm.android.location.util.ClusterItem;
import com.ixtatia.mm.android.location.util.RegionItem;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.stubs.BackendStub;
import com.ixtatia.stubs.LocationEndpoints;
import com.ixtatia.stubs.ParkingEndpoints;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The parking jobs on the drawer's map against the parking stand-in: the user turns parking on
 * and taps a garage, a zone or a spot (the taps the Amap renderer would hand the map view).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowShownMapArea.class, instrumentedPackages = "com.amap.api.maps")
public class ParkingMapJobsTest {

    /**
     * Vehicle id of the car; the location endpoints' lastSent is looked up by it.
     */
    private static final String CAR = "WDD2050461A000001";

    @BeforeClass
    public static void pointAtStandIn() {
        // The backend URL is set once for the whole class, before any activity is built.
        System.setProperty("oscar.backend.url", BackendStub.start().url());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // SignedInUser.await decides how long to wait; a false result fails the test with this
        // message.
        assertTrue("condition not reached in time", SignedInUser.await(condition));
    }

    /**
     * The fields are filled by parkingOnTheMap and transactionsFromTheSearchScreen, and the tests
     * and helpers read them afterwards.
     */
    private DrawerActivity drawer;
    private LocationFragment fragment;
    private OscarMapView mapView;
    private ParkingTransactionActivity transactions;

    /** The signed-in user opens the map from the drawer and turns parking on. */
    private void parkingOnTheMap() throws Exception {
        SignedInUser.signIn();
        // then the app's start sequence of a signed-in user
        Provider<ActivitiesTracker> tracker = ReflectionHelpers.getField(OscarApplication.getInstance().getOscarComponent(), "activitiesTracker");
        tracker.get().ensureLifecycleStarted();
        AppPreferences preferences = ReflectionHelpers.getField(OscarApplication.getInstance(), "appPreferences");
        // Location access is allowed both in the app's preferences and as the ACCESS_FINE_LOCATION
        // grant, before the drawer is built.
        preferences.setAccessCurrentLocation(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // the drawer lists the user's cars (the main one selected) before the user opens the map
        android.widget.ListView cars = drawer.findViewById(R.id.vehicle_list);
        // Opening the map before the car list has loaded would leave no selected car for later
        // steps such as sending an address.
        await(() -> cars.getAdapter().getCount() > 0);
        drawer.findViewById(R.id.menu_item_location).performClick();
        await(() -> {
            // The loop keeps the last LocationFragment it finds. Fragments of other types leave
            // the field unchanged.
            for (Fragment f : drawer.getSupportFragmentManager().getFragments()) {
                fragment = f instanceof LocationFragment ? (LocationFragment) f : fragment;
            }
            return fragment != null && drawer.findViewById(R.id.toggle_parking_button) != null;
        });
        LocationMapView map = ReflectionHelpers.getField(fragment, "locationMapView");
        mapView = ReflectionHelpers.getField(map, "mapView");
        // The map's model must have its features before the visible area is set and parking is
        // switched on.
        await(() -> map.getModel().getFeatures() != null);
        // the map shows the area around People's Square, where the user and the car are
        ShadowShownMapArea.show(31.2250, 121.4650, 31.2370, 121.4820);
        // the tap turns parking on: the garages, zones and spots of the area come
        drawer.findViewById(R.id.toggle_parking_button).performClick();
        // All three collections must be non-empty, so garages, on-street zones and realtime spots
        // have all arrived before any test taps one.
        await(() -> !((List<?>) ReflectionHelpers.getField(mapView, "clusterItems")).isEmpty()
                && !((Map<?, ?>) ReflectionHelpers.getField(mapView, "onstreetZones")).isEmpty()
                && !((Map<?, ?>) ReflectionHelpers.getField(mapView, "realtimeMarkers")).isEmpty());
    }

    /** The user taps the garage on the map; its details panel opens. */
    private View tapGarage(String id) throws Exception {
        RegionItem garage = null;
        for (ClusterItem each : (List<ClusterItem>) ReflectionHelpers.getField(mapView, "clusterItems")) {
            RegionItem item = (RegionItem) each;
            // Every cluster item is cast to RegionItem with a ParkingOffstreetItem inside. The
            // last one whose spot id matches wins, and garage stays null if none does.
            garage = id.equals(((ParkingOffstreetItem) item.getItem()).getSpotId()) ? item : garage;
        }
        // The marker argument is null; only the list with the chosen item is handed to the cluster
        // click callback.
        mapView.onClusterClicked(null, Collections.singletonList(garage));
        View details = drawer.findViewById(R.id.parking_details_view);
        await(() -> details.getVisibility() == View.VISIBLE);
        return details;
    }

    /** From the map's search field to the search screen's parking row and the user's transactions. */
    private RecyclerView transactionsFromTheSearchScreen() throws Exception {
        drawer.findViewById(R.id.location_searchbox_textview).performClick();
        // The tap starts no activity itself under Robolectric; the recorded intent is checked and
        // then used to build the search screen by hand.
        Intent search = shadowOf(drawer).getNextStartedActivity();
        assertEquals(SelectAddressActivity.class.getName(), search.getComponent().getClassName());
        SelectAddressActivity screen = Robolectric.buildActivity(SelectAddressActivity.class, search).setup().get();

        screen.findViewById(R.id.parking_transaction_list_layout).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        // The transactions screen is built from the intent the parking row started. The window
        // focus change runs before the list is read.
        transactions = Robolectric.buildActivity(ParkingTransactionActivity.class, started).setup().windowFocusChanged(true).get();
        RecyclerView list = transactions.findViewById(com.ixtatia.mbparkingkit.R.id.recyclerView);
        // The adapter is set only once the transactions have loaded, so waiting on it also waits
        // for the data.
        await(() -> list.getAdapter() != null);
        return list;
    }

    private static LocationEndpoints locationStandIn() {
        // The static ENDPOINTS array of BackendStub is scanned for the LocationEndpoints instance,
        // and the first match is returned.
        for (Object endpoints : (Object[]) ReflectionHelpers.getStaticField(BackendStub.class, "ENDPOINTS")) {
            if (endpoints instanceof LocationEndpoints) {
                return (LocationEndpoints) endpoints;
            }
        }
        throw new AssertionError("no location stand-in");
    }

    /**
     * The view under id must be a TextView, or the cast fails.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aGarageShowsItsPricesAndHoursAndGoesToTheCar() throws Exception {
        parkingOnTheMap();
        View details = tapGarage("g-renmin");

        assertEquals("People's Square Garage", text(details, R.id.tv_parking_garage_name));
        assertTrue(text(details, R.id.tv_parking_details_cost), text(details, R.id.tv_parking_details_cost).contains("10.00 CNY"));
        // The opening hours are read from the first row of the details container.
        String hours = text(((ViewGroup) details.findViewById(R.id.parking_details_container)).getChildAt(0), R.id.parking_details_entries);
        assertTrue(hours, hours.contains("6:00"));
        assertTrue(text(details, R.id.tv_parking_details_availability), text(details, R.id.tv_parking_details_availability).startsWith("120"));

        details.findViewById(R.id.send_address_button_parking).performClick();
        // The send-address button makes the location endpoints record a destination for CAR. Its
        // latitude must be the garage's, 31.2312.
        await(() -> locationStandIn().lastSent(CAR) != null);
        assertEquals(31.2312, locationStandIn().lastSent(CAR).path("latitude").asDouble(), 1e-6);
    }

    @Test
    public void aGarageListsOnlyThePaymentMethodsItTakes() throws Exception {
        parkingOnTheMap();
        ViewGroup rows = tapGarage("g-renmin").findViewById(R.id.parking_details_container);

        String title = drawer.getString(com.ixtatia.mbparkingkit.R.string.Parking_Details_Title_PaymentMethod);
        String methods = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView heading = rows.getChildAt(i).findViewById(R.id.parking_details_title);
            // Rows without a title view are skipped. The entries of the last row whose title
            // equals the payment-method heading are kept.
            methods = heading != null && title.equals(heading.getText().toString()) ? text(rows.getChildAt(i), R.id.parking_details_entries) : methods;
        }
        // The methods are joined with ", ", cash first and then credit card, and nothing else may
        // appear.
        assertEquals(drawer.getString(com.ixtatia.mbparkingkit.R.string.Parking_Payment_Cash) + ", "
                + drawer.getString(com.ixtatia.mbparkingkit.R.string.Parking_Payment_Creditcard), methods);
    }

    @Test
    public void anUnpaidUsersBookingIsRefusedWithTheBillingsReason() throws Exception {
        parkingOnTheMap();
        tapGarage("g-renmin").findViewById(R.id.parking_book_space_button).performClick();

        String bookingError = drawer.getString(com.ixtatia.mbparkingkit.R.string.Parking_Booking_Error);
        // String.valueOf lets a dialog with no title compare as "null" instead of throwing while
        // the wait repeats.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && bookingError.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle())));
        assertEquals(drawer.getString(com.ixtatia.mbparkingkit.R.string.Parking_Error_No_Payment_Information),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void aZoneShowsItsRateAndASpotItsPlace() throws Exception {
        // LocationJobsTest.amapInstalled() runs before the map is opened, so its setup is in place
        // when the drawer is built.
        com.ixtatia.mm.android.location.LocationJobsTest.amapInstalled();
        parkingOnTheMap();
        Map<Polyline, ?> zones = ReflectionHelpers.getField(mapView, "onstreetZones");

        // The zone tapped is the first key the map's iteration yields, and the value checked on
        // the next lines is the first value.
        mapView.onPolylineClick(zones.keySet().iterator().next());
        View zone = drawer.findViewById(R.id.onstreet_parking_details_view);
        await(() -> zone.getVisibility() == View.VISIBLE);
        assertEquals("Huangpi North Road", text(zone, com.ixtatia.mbparkingkit.R.id.tv_onstreet_parking_name));
        assertEquals("6.00 CNY / 1 h", text(zone, com.ixtatia.mbparkingkit.R.id.onstreet_parking_details_cost));
        assertEquals("CNY", ((com.ixtatia.mbparkingkit.onstreet.model.OnstreetSpot) zones.values().iterator().next()).getPriceschema().getCurrency());
        // the map moves to the tapped zone, then to the tapped spot
        com.ixtatia.mm.android.location.MoveCamera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(fragment, "locationMapView"), "moveCamera");
        assertEquals(121.4726, camera.getTarget().longitude, 1e-6);

        Map<String, Marker> spots = ReflectionHelpers.getField(mapView, "realtimeMarkers");
        mapView.onMarkerClick(spots.get("s-201"));
        View spot = drawer.findViewById(R.id.realtime_parking_details_view);
        await(() -> spot.getVisibility() == View.VISIBLE);
        assertEquals("Grand Theatre", text(spot, com.ixtatia.mbparkingkit.R.id.tv_parking_name));
        assertEquals(121.4745, camera.getTarget().longitude, 1e-6);
    }

    /** The user taps the zone on the map, then its "Start parking" (PARKING_ON_STREET_PAYMENT: the zone has payment providers). */
    private void startParkingInTheZone() throws Exception {
        // Taps the same first zone as aZoneShowsItsRateAndASpotItsPlace.
        mapView.onPolylineClick(((Map<Polyline, ?>) ReflectionHelpers.getField(mapView, "onstreetZones")).keySet().iterator().next());
        View start = drawer.findViewById(com.ixtatia.mbparkingkit.R.id.onstreet_parking_start_parking);
        // isShown is true only once the button and all its ancestors are visible, that is, once
        // the zone panel is open.
        await(start::isShown);
        start.performClick();
    }

    @Test
    public void anUnpaidUsersOnStreetParkingIsRefused() throws Exception {
        parkingOnTheMap();
        startParkingInTheZone();

        String unpaid = drawer.getString(com.ixtatia.mbparkingkit.R.string.Parking_Error_No_Payment_Information);
        // Without a payment method the refusal arrives as the message of an AlertDialog; its title
        // is not checked here.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && unpaid.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
    }

    @Test
    public void aPayingUserStartsAndStopsOnStreetParking() throws Exception {
        // the billing stand-in has the user's payment method (taken back by billingAsFound)
        ((Set<String>) ReflectionHelpers.getStaticField(ParkingEndpoints.class, "PAYING_USERS")).add("ciam-0001");
        parkingOnTheMap();
        startParkingInTheZone();
        await(() -> ShadowDialog.getLatestDialog() instanceof com.ixtatia.mbparkingkit.onstreet.ui.OnstreetStartParkingDialog);
        android.app.Dialog parking = ShadowDialog.getLatestDialog();
        // the zone's price under its heading, once the zone's data is in
        View shown = parking.getWindow().getDecorView();
        // The hours field shows Global_NoData until the zone's data arrives, so the price is
        // checked only after that text has changed.
        await(() -> !drawer.getString(R.string.Global_NoData).equals(text(shown, com.ixtatia.mbparkingkit.R.id.onstreet_parking_payment_hours_value)));
        assertEquals("Hourly rate\n6.00 CNY / 1 h", text(shown, com.ixtatia.mbparkingkit.R.id.onstreet_parking_payment_prices_value));
        parking.findViewById(com.ixtatia.mbparkingkit.R.id.onstreet_start_payment_button).performClick();
        View stop = parking.findViewById(com.ixtatia.mbparkingkit.R.id.onstreet_stop_parking_transaction_button);
        // The stop button appears only after the start request has succeeded.
        await(stop::isShown);

        stop.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof com.ixtatia.mbparkingkit.onstreet.ui.OnstreetPaymentSummaryDialog);
        // one begun hour at the zone's rate, from the start to the stop
        View summary = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("6.00 CNY", text(summary, com.ixtatia.mbparkingkit.R.id.tv_onstreet_parking_payment_summary_costs_value));
        String times = text(summary, com.ixtatia.mbparkingkit.R.id.tv_onstreet_parking_payment_summary_duration_value);
        // Two clock times are joined by " - ", for example "10:05 - 11:02".
        assertTrue(times, times.matches(".*\\d\\d:\\d\\d.* - .*\\d\\d:\\d\\d.*"));
    }

    @Test
    public void theSearchScreensParkingRowListsTheUsersTransactions() throws Exception {
        parkingOnTheMap();
        RecyclerView list = transactionsFromTheSearchScreen();

        // now, upcoming, past: each a header, with the current and the upcoming booking
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @After
    public void billingAsFound() {
        ((Set<String>) ReflectionHelpers.getStaticField(ParkingEndpoints.class, "PAYING_USERS")).remove("ciam-0001");
    }

    @Test
    public void aPayingUserBooksAGarageAndSeesThePass() throws Exception {
        // the billing stand-in has the user's payment method: only a test sets it (and takes it back, billingAsFound)
        ((Set<String>) ReflectionHelpers.getStaticField(ParkingEndpoints.class, "PAYING_USERS")).add("ciam-0001");
        parkingOnTheMap();
        tapGarage("g-renmin").findViewById(R.id.parking_book_space_button).performClick();
        // With a paying user the book button opens the booking dialog, not the refusal shown in
        // anUnpaidUsersBookingIsRefusedWithTheBillingsReason.
        await(() -> ShadowDialog.getLatestDialog() instanceof OffstreetCreateBookingDialog);
        View pay = ShadowDialog.getLatestDialog().findViewById(com.ixtatia.mbparkingkit.R.id.btn_confirm_pay_button);
        // The pay button is enabled only once the dialog has what it needs for the booking.
        await(pay::isEnabled);
        pay.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(drawer.getString(com.ixtatia.mbparkingkit.R.string.Parking_Create_Booking_Success),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        // the new booking is among the upcoming ones, and its pass opens from it
        RecyclerView list = transactionsFromTheSearchScreen();
        List<ParkingTransactionHeaderItemModel> rows = ReflectionHelpers.getField(transactions, "parkingTransactionsHeaderItem");
        int row = 0;
        // Header rows have no transaction item and are skipped until a booking id starting with
        // "b-q-" appears. If none exists, rows.get throws and the test fails.
        while (rows.get(row).getTransactionItem() == null || !rows.get(row).getTransactionItem().getExternalBookingId().startsWith("b-q-")) {
            row++;
        }
        String booking = rows.get(row).getTransactionItem().getExternalBookingId();
        // Without a measure and layout the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null. The 4000-pixel height leaves room for the
        // chosen row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The click's work is posted to the main looper; idling it lets the transaction dialog
        // appear before its pass button is looked up.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(com.ixtatia.mbparkingkit.R.id.btn_view_parking_pass).performClick();
        Intent pass = shadowOf(transactions).getNextStartedActivity();
        String url = pass.getStringExtra("confirmationPdfUrl");
        // The PDF is fetched over a real connection to the URL taken from the intent, and its
        // bytes are read as text.
        String pdf = new String(new java.net.URL(url).openStream().readAllBytes());
        assertTrue(pdf, pdf.contains("Parking pass " + booking + ": People's Square Garage"));
        var t = rows.get(row).getTransactionItem(); // free cancellation ends the garage's notice (60 min) before its start
        // Strings are compared, so the cancel-by time must match Instant.toString exactly. For
        // example, a start of 10:00:00Z requires 09:00:00Z.
        assertEquals(java.time.Instant.parse(t.getStartTime()).minusSeconds(3600).toString(), t.getCancelByUTCTime());
        // the pass screen shows that document in its viewer
        android.webkit.WebView shown = Robolectric.buildActivity(com.ixtatia.mbparkingkit.offstreet.ui.OffstreetViewPassActivity.class, pass)
                .setup().get().findViewById(com.ixtatia.mbparkingkit.R.id.webview_view_pass);
        // The viewer is loaded with a URL ending in "url=" followed by the pass URL encoded by
        // Uri.encode.
        assertTrue(shadowOf(shown).getLastLoadedUrl().endsWith("url=" + android.net.Uri.encode(url)));
    }
}
