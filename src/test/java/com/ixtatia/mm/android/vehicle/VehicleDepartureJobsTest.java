package com.ixtatia.mm.android.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.status.FuelBatteryActivity;
import com.ixtatia.mm.android.status.StatusListActivity;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.CompositeUser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The departure time on the fuel and charging pages, in a JVM of its own (each test class gets
 * one): a status list opened after another test's in the same JVM never gets its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleDepartureJobsTest {

    @BeforeClass
    public static void pointAtStandIn() {
        VehicleJobsTest.pointAtStandIn();
    }

    @Before
    public void signIn() throws Exception {
        new VehicleJobsTest().signIn();
    }

    /**
     * The departure time settings screen the intent opens: a single departure at 07:45 confirmed,
     * once the selected car reports a departure instant.
     */
    private static CompositeDataStore departureSetAt745(android.content.Intent open) throws Exception {
        com.ixtatia.mm.android.vha.departuretime.view.DepartureTimeSettingsActivity settings = Robolectric.buildActivity(
                com.ixtatia.mm.android.vha.departuretime.view.DepartureTimeSettingsActivity.class, open).setup().get();
        VehicleJobsTest.await(() -> settings.getViewModel() != null);
        settings.findViewById(R.id.single_content).performClick();
        android.widget.TimePicker picker = settings.findViewById(R.id.single_time_picker);
        picker.setHour(7);
        picker.setMinute(45);
        settings.findViewById(R.id.toolbar_leafpage_confirm_button).performClick();
        CompositeDataStore store = VehicleJobsTest.singleton("compositeDataStore");
        VehicleJobsTest.await(() -> {
            CompositeUser user = store.getUserSubject().getValue();
            store.loadCompositeUser();
            return user != null && user.getSelectedVehicle().getDepartureTimeUtc() != null;
        });
        return store;
    }

    // a single departure time set on the departure time settings screen (from the status
    // list's preconditioning row, then its screen's departure row) shows on the fuel page and on
    // the charging page, both from the status list
    @Test
    public void departureTimeSetShowsOnTheFuelAndChargingPages() throws Exception {
        CompositeDataStore store = departureSetAt745(VehicleJobsTest.departureSettings());
        String time = com.ixtatia.mm.android.util.TimeUtil.formatTime(java.util.concurrent.TimeUnit.MINUTES.toMillis(465), false, true);

        StatusListActivity status = VehicleJobsTest.statusList();
        RecyclerView list = status.findViewById(R.id.status_list_view);
        Fragment fuel = VehicleJobsTest.fuelPage(Robolectric.buildActivity(FuelBatteryActivity.class,
                VehicleJobsTest.clickAndGetStarted(status, VehicleJobsTest.rowOf(list, com.ixtatia.mm.android.status.statusitems.FuelStatus.class))).setup().get());
        VehicleJobsTest.await(() -> VehicleJobsTest.text(fuel, R.id.txt_departure_time).length() > 0);
        assertEquals(View.VISIBLE, fuel.getView().findViewById(R.id.txt_departure_time).getVisibility());
        assertEquals(fuel.getString(R.string.VehicleStatus_Battery_Departure_Time), VehicleJobsTest.text(fuel, R.id.txt_departure_title));
        // the car's departure instant, in the device's zone
        assertTrue(VehicleJobsTest.text(fuel, R.id.txt_departure_time).contains("7:45"));
        assertEquals(com.ixtatia.mm.android.util.TimeUtil.formatUtcTimestamp(store.getUserSubject().getValue().getSelectedVehicle()
                .getDepartureTimeUtc().getValue()), VehicleJobsTest.text(fuel, R.id.txt_departure_time));

        Fragment page = VehicleJobsTest.chargingPage(status, list);
        VehicleJobsTest.await(() -> VehicleJobsTest.text(page, R.id.txt_departure_time).length() > 0);
        assertEquals(page.getString(R.string.DepartureTime_DepartureTime, time), VehicleJobsTest.text(page, R.id.txt_departure_time));
    }

    // the first car's seat climate temperature (TEMPERATURE_SEAT_CLIMATE_CONTROL, its single
    // temperature point): the preconditioning screen's temperature row shows it and opens the
    // configuration's temperature page for the car, where a temperature saved shows on the screen
    @Test
    @org.robolectric.annotation.Config(shadows = com.ixtatia.mm.android.location.ShadowPageLoadingWebView.class)
    public void temperatureRowShowsTheCarsTemperatureAndOpensItsPage() throws Exception {
        com.ixtatia.mm.android.vha.PreconditionV3Activity screen = VehicleJobsTest.preconditionScreen();
        android.widget.TextView temperature = screen.findViewById(R.id.temperature_value);
        VehicleJobsTest.await(() -> temperature.isShown() && temperature.hasOnClickListeners());
        assertEquals(screen.getString(R.string.Leaf_Page_Temperatur_Title), ((android.widget.TextView) screen.findViewById(R.id.temperature_title)).getText().toString());
        assertTrue(temperature.getText().toString(), temperature.getText().toString().contains("22"));

        android.webkit.WebView web = VehicleJobsTest.commandPage(screen, temperature);
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(com.ixtatia.stubs.BackendStub.start().url() + "/web/temperature?vin=" + VehicleJobsTest.VIN));
        com.ixtatia.mm.android.SignedInUser.chosenAndSaved(web, "minTemperaturePointsValue", "24");
        android.widget.TextView shown = VehicleJobsTest.preconditionScreen().findViewById(R.id.temperature_value);
        VehicleJobsTest.await(() -> shown.getText().toString().contains("24"));
    }

    // a departure time on the V3 charging page (the second car's): its departure link opens the departure
    // time settings, and the time set there shows on the page
    @Test
    public void departureTimeSetFromTheV3ChargingPageShowsThere() throws Exception {
        VehicleJobsTest.preferences().setCurrentVehicleVin("WDD2050461A000002"); // chosen as the drawer does
        Fragment page = VehicleJobsTest.chargingPage();
        assertEquals(com.ixtatia.mm.android.status.charging.ChargingFragmentV3.class, page.getClass());
        View link = page.getView().findViewById(R.id.departure_time_linkout);
        VehicleJobsTest.await(() -> VehicleJobsTest.text(page, R.id.departure_time_title).length() > 0);
        departureSetAt745(VehicleJobsTest.clickAndGetStarted(page.getActivity(), link));
        String time = com.ixtatia.mm.android.util.TimeUtil.formatTime(java.util.concurrent.TimeUnit.MINUTES.toMillis(465), false, true);
        Fragment again = VehicleJobsTest.chargingPage();
        VehicleJobsTest.await(() -> VehicleJobsTest.text(again, R.id.departure_time_linkout).contains(time));
    }
}
