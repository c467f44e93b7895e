/*
 * Opens the status list for the signed-in car, finds a row by its status item class, clicks it and
 * builds the leaf screen from the intent that the click started, then checks the texts that screen
 * shows. Finding rows, clicking, waiting and reading fragment texts go through VehicleJobsTest's
 * static helpers. Class setup runs pointAtStandIn once, and each test signs in first. Web pages
 * that tiles open are also fetched over HTTP to check they answer 200. A dialog is recognised by
 * comparing the latest alert dialog before and after a click. A leaf screen is also recreated to
 * check that it rebuilds its page.
 */
package com.ixtatia.mm.android.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.status.FuelBatteryActivity;
import com.ixtatia.mm.android.status.LastTripActivity;
import com.ixtatia.mm.android.status.StarterBatteryActivity;
import com.ixtatia.mm.android.status.TirePressureActivity;
import com.ixtatia.mm.android.status.caralarm.CarAlarmActivity;
import com.ixtatia.mm.android.status.statusitems.CarAlarmStatus;
import com.ixtatia.mm.android.status.statusitems.ConnectedServiceStatus;
import com.ixtatia.mm.android.status.statusitems.NextServiceStatus;
import com.ixtatia.mm.android.status.statusitems.DoorsStatus;
import com.ixtatia.mm.android.status.statusitems.FuelStatus;
import com.ixtatia.mm.android.status.statusitems.LastTripStatus;
import com.ixtatia.mm.android.status.statusitems.StarterBatteryStatus;
import com.ixtatia.mm.android.status.statusitems.SunroofStatus;
import com.ixtatia.mm.android.status.statusitems.TirePressureStatus;
import com.ixtatia.mm.android.status.statusitems.WindowStatus;
import com.ixtatia.mm.android.view.leafpagetemplate.view.MmLeafScreenActivity;
import com.ixtatia.mm.android.vha.DoorStatusActivity;
import com.ixtatia.mm.android.status.StatusListActivity;
import com.ixtatia.stubs.BackendStub;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The status list and its leaf screens, in a JVM of its own (each test class gets one): a
 * status list opened after another test's in the same JVM never gets its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleStatusListJobsTest {

    /**
     * Runs once for the class, sharing VehicleJobsTest's class-level setup.
     */
    @BeforeClass
    public static void pointAtStandIn() {
        VehicleJobsTest.pointAtStandIn();
    }

    /**
     * A fresh VehicleJobsTest instance runs its signIn before each test; only the sign-in it
     * performs matters here.
     */
    @Before
    public void signIn() throws Exception {
        new VehicleJobsTest().signIn();
    }

    @Test
    public void statusListShowsTheVehicleAndOpensItsLeafScreens() throws Exception {
        // The same list serves every row below, so rows are opened one after another from one
        // activity.
        StatusListActivity status = VehicleJobsTest.statusList();
        RecyclerView list = status.findViewById(R.id.status_list_view);

        Intent fuel = VehicleJobsTest.clickAndGetStarted(status, VehicleJobsTest.rowOf(list, FuelStatus.class));
        assertEquals(FuelBatteryActivity.class.getName(), fuel.getComponent().getClassName());
        // setup takes the leaf activity to the resumed state with the extras of the row's intent.
        FuelBatteryActivity fuelScreen = Robolectric.buildActivity(FuelBatteryActivity.class, fuel).setup().get();
        ViewPager pages = fuelScreen.findViewById(R.id.view_pager);
        // fuelPage is called only after the pager has an adapter.
        VehicleJobsTest.await(() -> pages.getAdapter() != null);
        // the fuel page draws the car's level and ranges (the plug-in hybrid's overall range too)
        Fragment fuelPage = VehicleJobsTest.fuelPage(fuelScreen);
        // Waiting on the exact percentage, not on any text, means the wait ends only once the
        // loaded value is there.
        VehicleJobsTest.await(() -> "64 %".equals(VehicleJobsTest.text(fuelPage, R.id.txt_current_status_percent)));
        assertEquals("410 km", VehicleJobsTest.text(fuelPage, R.id.text_status_distance));
        assertEquals(fuelScreen.getString(R.string.VehicleStatus_FuelLevel_Normal), VehicleJobsTest.text(fuelPage, R.id.txt_fuel_status));
        // The overall distance and the fuel distance are separate fields; their values differ (448
        // against 410), so swapping the two fields would fail.
        assertEquals("448 km", VehicleJobsTest.text(fuelPage, R.id.txt_overall_distance));

        Intent tires = VehicleJobsTest.clickAndGetStarted(status, VehicleJobsTest.rowOf(list, TirePressureStatus.class));
        TirePressureActivity tireScreen = Robolectric.buildActivity(TirePressureActivity.class, tires).setup().get();
        VehicleJobsTest.await(() -> ((TextView) tireScreen.findViewById(R.id.left_front_tire_pressure)).getText().length() > 0);
        // The pressure field holds the number alone, with one decimal and no unit.
        assertEquals("2.5", ((TextView) tireScreen.findViewById(R.id.left_front_tire_pressure)).getText().toString());

        // the rows' texts hold no unfilled placeholder
        View tripRow = VehicleJobsTest.rowOf(list, LastTripStatus.class);
        assertEquals(status.getString(R.string.VehicleStatus_Trip_Subline), ((TextView) tripRow.findViewById(R.id.subHeader)).getText().toString());
        Intent trip = VehicleJobsTest.clickAndGetStarted(status, tripRow);
        LastTripActivity tripScreen = Robolectric.buildActivity(LastTripActivity.class, trip).setup().get();
        VehicleJobsTest.await(() -> tripScreen.findViewById(R.id.last_trip_distance) != null);
        // Distance keeps one decimal and its unit; trip time is whole minutes followed by "min".
        assertEquals("23.4 km", shown(tripScreen, R.id.last_trip_distance));
        assertEquals("31 min", shown(tripScreen, R.id.last_trip_time));

        // the sounding alarm and, on the second page, the car's last alarm (its time and reason)
        Intent alarm = VehicleJobsTest.clickAndGetStarted(status, VehicleJobsTest.rowOf(list, CarAlarmStatus.class));
        CarAlarmActivity alarmScreen = Robolectric.buildActivity(CarAlarmActivity.class, alarm).setup().get();
        ViewPager alarmPages = alarmScreen.findViewById(R.id.view_pager);
        // One wait covers the adapter being set, the second page's view being inflated and its
        // reason text being filled.
        VehicleJobsTest.await(() -> alarmPages.getAdapter() != null && alarmScreen.findViewById(R.id.source_of_alarm) != null
                && ((TextView) alarmScreen.findViewById(R.id.source_of_alarm)).getText().length() > 0);
        // Two pages: the sounding alarm and the car's last alarm.
        assertEquals(2, alarmPages.getAdapter().getCount());
        // The subtitle and the source row both carry the same front-left door reason.
        assertEquals(alarmScreen.getString(R.string.VehicleStatus_CarAlarm_Reason_DoorFrontLeft),
                ((TextView) alarmScreen.findViewById(R.id.subject_subtitle)).getText().toString());
        assertEquals(alarmScreen.getString(R.string.VehicleStatus_CarAlarm_Reason_DoorFrontLeft),
                ((TextView) alarmScreen.findViewById(R.id.source_of_alarm)).getText().toString());
        // The expected time comes from the same DateFormatUtils call, given the same fixed
        // epoch-millisecond value, so the check follows whatever format that call produces.
        assertEquals(com.ixtatia.mm.android.util.DateFormatUtils.formatMediumDateTime(new org.joda.time.DateTime(1765795000000L)),
                ((TextView) alarmScreen.findViewById(R.id.time_of_alarm)).getText().toString());

        Intent battery = VehicleJobsTest.clickAndGetStarted(status, VehicleJobsTest.rowOf(list, StarterBatteryStatus.class));
        StarterBatteryActivity batteryScreen = Robolectric.buildActivity(StarterBatteryActivity.class, battery).setup().get();
        VehicleJobsTest.await(() -> ((TextView) batteryScreen.findViewById(R.id.starter_battery_description)).getText().length() > 0);
        assertEquals(batteryScreen.getString(R.string.VehicleStatus_Battery_Normal_Description),
                ((TextView) batteryScreen.findViewById(R.id.starter_battery_description)).getText().toString());

        // The windows row's subheader and the leaf screen's subtitle must show the same closed
        // text.
        View windowsRow = VehicleJobsTest.rowOf(list, WindowStatus.class);
        assertEquals(status.getString(R.string.VehicleStatus_Windows_Closed), ((TextView) windowsRow.findViewById(R.id.subHeader)).getText().toString());
        Intent windows = VehicleJobsTest.clickAndGetStarted(status, windowsRow);
        // leafSubtitle builds an MmLeafScreenActivity, so windows and sunroof both open that
        // shared leaf screen.
        assertEquals(status.getString(R.string.VehicleStatus_Windows_Closed), leafSubtitle(windows));
        Intent sunroof = VehicleJobsTest.clickAndGetStarted(status, VehicleJobsTest.rowOf(list, SunroofStatus.class));
        assertEquals(status.getString(R.string.VehicleStatus_Sunroof_Closed), leafSubtitle(sunroof));

        Intent doors = VehicleJobsTest.clickAndGetStarted(status, VehicleJobsTest.rowOf(list, DoorsStatus.class));
        // Doors open their own DoorStatusActivity rather than the shared leaf screen; only the
        // target class is checked here.
        assertEquals(DoorStatusActivity.class.getName(), doors.getComponent().getClassName());
    }

    // the first car's service tiles (VEHICLE_SERVICE_DASHBOARD, CONNECT_SERVICE_MANAGEMENT_TOGGLE): the
    // next service opens the configuration's service dashboard page for the car, the connected
    // services tile its dialog
    @Test
    public void serviceTilesOpenTheServiceDashboardAndTheConnectedServicesDialog() throws Exception {
        StatusListActivity status = VehicleJobsTest.statusList();
        RecyclerView list = status.findViewById(R.id.status_list_view);

        // getDataString gives the started intent's URI, which is the address of the web page.
        String page = VehicleJobsTest.clickAndGetStarted(status, VehicleJobsTest.rowOf(list, NextServiceStatus.class)).getDataString();
        // Both parts sit in one assertion with the URL as its message: the base URL plus the
        // service-dashboard path, and the first car's VIN as currentVehicleId.
        assertTrue(page, page.startsWith(BackendStub.start().url() + "/web/service-dashboard?") && page.contains("currentVehicleId=" + VehicleJobsTest.VIN));
        // Fetching the address checks that the backend answers it with 200.
        assertEquals(200, ((HttpURLConnection) new URL(page).openConnection()).getResponseCode());

        // A new dialog is detected as a changed reference, which works even when an earlier dialog
        // already exists.
        android.app.AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        VehicleJobsTest.rowOf(list, ConnectedServiceStatus.class).performClick();
        VehicleJobsTest.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        assertEquals(status.getString(R.string.Settings_ServiceStatusNotification_Title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    // the second car's critical range (REMOTE_STATUS_RANGE_CRITICAL_TOGGLE, its liquidRangeCritical):
    // its fuel tile and fuel page ask to refuel
    @Test
    public void criticalRangeShowsTheRefuelWarning() throws Exception {
        // Selects the second car before the list opens, so the list is built for that car.
        VehicleJobsTest.carPickedInTheDrawer("WDD2050461A000002");
        StatusListActivity status = VehicleJobsTest.statusList();
        View fuelRow = VehicleJobsTest.rowOf(status.findViewById(R.id.status_list_view), FuelStatus.class);
        // With a critical range, the fuel row's subheader holds the refuel request instead of a
        // level text.
        assertEquals(status.getString(R.string.VehicleStatus_FuelLevel_Please_Refuel), ((TextView) fuelRow.findViewById(R.id.subHeader)).getText().toString());

        FuelBatteryActivity fuelScreen = Robolectric.buildActivity(FuelBatteryActivity.class, VehicleJobsTest.clickAndGetStarted(status, fuelRow)).setup().get();
        Fragment fuelPage = VehicleJobsTest.fuelPage(fuelScreen);
        // The page fills after loading, so the test waits until its status text equals the refuel
        // request.
        VehicleJobsTest.await(() -> status.getString(R.string.VehicleStatus_FuelLevel_Please_Refuel).equals(VehicleJobsTest.text(fuelPage, R.id.txt_fuel_status)));
    }

    // a leaf screen turned with the device builds its page again from the factory: the windows
    // page still shows its status
    @Test
    public void aLeafScreenTurnedWithTheDeviceStillShowsItsStatus() throws Exception {
        StatusListActivity status = VehicleJobsTest.statusList();
        Intent windows = VehicleJobsTest.clickAndGetStarted(status, VehicleJobsTest.rowOf(status.findViewById(R.id.status_list_view), WindowStatus.class));
        // The controller is kept, not just the activity, so the activity can be recreated below.
        ActivityController<MmLeafScreenActivity> leaf = Robolectric.buildActivity(MmLeafScreenActivity.class, windows).setup();
        VehicleJobsTest.await(() -> leaf.get().findViewById(R.id.subject_subtitle) != null);
        assertEquals(status.getString(R.string.VehicleStatus_Windows_Closed), shown(leaf.get(), R.id.subject_subtitle));

        // recreate replaces the activity with a new instance carrying its saved state; leaf.get()
        // now returns that new instance, so its views are looked up afresh.
        leaf.recreate();
        VehicleJobsTest.await(() -> leaf.get().findViewById(R.id.subject_subtitle) != null);
        assertEquals(status.getString(R.string.VehicleStatus_Windows_Closed), shown(leaf.get(), R.id.subject_subtitle));
    }

    /**
     * The id must name a TextView in the screen's current layout, or the cast or the getText call
     * fails.
     */
    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The subtitle of the leaf screen the intent opens, once its page is shown. */
    private static String leafSubtitle(Intent leaf) throws InterruptedException {
        // The wait after setup covers the page being attached asynchronously, after the activity
        // has already resumed.
        MmLeafScreenActivity screen = Robolectric.buildActivity(MmLeafScreenActivity.class, leaf).setup().get();
        VehicleJobsTest.await(() -> screen.findViewById(R.id.subject_subtitle) != null);
        return shown(screen, R.id.subject_subtitle);
    }
}
