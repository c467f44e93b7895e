/*
 * Drives the charging, assistance and warning-lamp screens under Robolectric for a car other than
 * the default one, using VehicleJobsTest's static helpers to build pages, wait on asynchronous
 * loads and read texts. pointAtStandIn runs once for the class, and a sign-in runs before each
 * test. Each test then picks its car by writing a VIN into the preferences before the screen it
 * checks is built. Results are read from view texts and visibility, from the intents the screens
 * start, and from HTTP answers at BackendStub's base URL. chargeProgramTaken polls one of those
 * endpoints until the car reports the program the switch sent.
 */
package com.ixtatia.mm.android.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.assist.AssistanceFragment;
import com.ixtatia.mm.android.warninglamp.WarninglampActivity;
import com.ixtatia.mm.android.status.FuelBatteryActivity;
import com.ixtatia.mm.android.status.LastTripActivity;
import com.ixtatia.mm.android.status.StarterBatteryActivity;
import com.ixtatia.mm.android.status.TirePressureActivity;
import com.ixtatia.mm.android.status.adapter.StatusListScrollAdapter;
import com.ixtatia.mm.android.status.caralarm.CarAlarmActivity;
import com.ixtatia.mm.android.status.charging.ChargingFragmentV2;
import com.ixtatia.mm.android.status.charging.ChargingFragmentV3;
import com.ixtatia.mm.android.status.statusitems.CarAlarmStatus;
import com.ixtatia.mm.android.status.statusitems.ChargeStatus;
import com.ixtatia.mm.android.status.statusitems.DoorsStatus;
import com.ixtatia.mm.android.status.statusitems.FuelStatus;
import com.ixtatia.mm.android.status.statusitems.LastTripStatus;
import com.ixtatia.mm.android.status.statusitems.StarterBatteryStatus;
import com.ixtatia.mm.android.status.statusitems.StatusItem;
import com.ixtatia.mm.android.status.statusitems.SunroofStatus;
import com.ixtatia.mm.android.status.statusitems.TirePressureStatus;
import com.ixtatia.mm.android.status.statusitems.WindowStatus;
import com.ixtatia.mm.android.view.leafpagetemplate.view.MmLeafScreenActivity;
import com.ixtatia.mm.android.vha.DoorStatusActivity;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.authentication.presenter.ILoginContract;
import com.ixtatia.mm.android.authentication.presenter.LoginPresenter;
import com.ixtatia.mm.android.common.data.units.DistanceUnit;
import com.ixtatia.mm.android.features.json.UserState;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.StatusListActivity;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.CompositeUser;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.mm.android.util.PKCEUtil;
import com.ixtatia.stubs.BackendStub;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixtatia.mm.android.configuration.json.pinning.PinningDomain;
import com.ixtatia.mm.android.util.CertificatePinningService;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The vehicle jobs on the user's second car (charging V3, assistance and warning lamps), in a class
 * of their own: each test class runs in a JVM of its own, and the first car's screens in
 * VehicleJobsTest are not to follow a test that selected this car.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleSecondCarJobsTest {

    /**
     * The car's VIN, used both to select the car in preferences and to build the URL that
     * chargeProgramTaken polls, so both refer to the same car.
     */
    static final String COMMUTER_VIN = "WDD2050461A000005";

    /**
     * Runs once before any test of this class, giving it the same class-level setup as
     * VehicleJobsTest.
     */
    @BeforeClass
    public static void pointAtStandIn() {
        VehicleJobsTest.pointAtStandIn();
    }

    /**
     * A new VehicleJobsTest instance exists only to run its instance method signIn; nothing else
     * of that object is kept.
     */
    @Before
    public void signIn() throws Exception {
        new VehicleJobsTest().signIn();
    }

    @Test
    public void chargingPageV3ShowsTheChargeWithItsEndOfChargeAndError() throws Exception {
        // Set before chargingPage is called, so the page is built for this car; the next line
        // checks that the V3 fragment was chosen.
        VehicleJobsTest.preferences().setCurrentVehicleVin("WDD2050461A000002"); // the second car, chosen as the drawer does
        Fragment page = VehicleJobsTest.chargingPage();
        assertEquals(ChargingFragmentV3.class, page.getClass());
        // The charging status text is filled only after loading, so the assertions below would
        // otherwise read an empty page.
        VehicleJobsTest.await(() -> VehicleJobsTest.text(page, R.id.txt_battery_charging).length() > 0);
        // The value row joins charge percentage and range with " | ", for example 12 % and 5 km
        // give "12 % | 5 km".
        assertEquals("12 % | 5 km", VehicleJobsTest.text(page, R.id.charging_value));
        assertEquals(page.getString(R.string.VehicleStatus_Battery_End_Of_Charge), VehicleJobsTest.text(page, R.id.txt_battery_charging));
        // the charge has ended: no end of charge to come and no charging power
        assertEquals(page.getString(R.string.Global_NoData), VehicleJobsTest.text(page, R.id.end_of_charge_title));
        assertEquals(page.getString(R.string.charging_error_message_charging_station_error), VehicleJobsTest.text(page, R.id.charging_errors_msg));
        // GONE, not INVISIBLE: the power row takes no space at all when there is no charging
        // power.
        assertEquals(View.GONE, page.getView().findViewById(R.id.txt_charging_power).getVisibility());
        // no INSTANT_CHARGE_PROGRAM, no DAYNIGHT_TARIFF_LINKOUT_TOGGLE: neither the switch nor the day/night row
        assertTrue(!page.getView().findViewById(R.id.instant_charging_switch).isShown());
        assertTrue(!page.getView().findViewById(R.id.day_night_charging_title).isShown());
    }

    // the commuter's car (INSTANT_CHARGE_PROGRAM, DAYNIGHT_TARIFF_LINKOUT_TOGGLE with its
    // supportsDayNightTariff): the V3 charging page's instant charging switch, with its words, sends
    // the charge program the car takes, and the day/night row opens the configuration's page
    @Test
    public void instantChargingSwitchAndDayNightRowOfTheV3ChargingPage() throws Exception {
        // Replaces the session from the @Before sign-in with the commuter user before that user's
        // car is selected.
        com.ixtatia.mm.android.SignedInUser.signIn("commuter", "plugin");
        VehicleJobsTest.preferences().setCurrentVehicleVin(COMMUTER_VIN); // the user's car, as the drawer selects it
        Fragment page = VehicleJobsTest.chargingPage();
        View instantCharging = page.getView().findViewById(R.id.instant_charging_switch);
        // The wait is on isShown because the switch may become visible only after the page's
        // asynchronous load.
        VehicleJobsTest.await(instantCharging::isShown);
        assertEquals(page.getString(R.string.InstantCharging_Title), VehicleJobsTest.text(page, R.id.instant_charging_title));

        instantCharging.performClick();
        // Clicking sends the charge program command; the await keeps polling until the endpoint's
        // JSON names INSTANT_CHARGE_PROGRAM as the selected value, and an empty answer from a
        // failed poll just means another try.
        VehicleJobsTest.await(() -> chargeProgramTaken().contains("\"selectedChargeProgram\":{\"value\":\"INSTANT_CHARGE_PROGRAM\""));
        // the page opened again shows the switch on, as the car reports instant charging
        View switchAgain = VehicleJobsTest.chargingPage().getView().findViewById(R.id.instant_charging_switch);
        VehicleJobsTest.await(() -> switchAgain.isShown() && ((android.support.v7.widget.SwitchCompat) switchAgain).isChecked());
        // once the car has taken it, the spinner gives way to the switch, on as the car reports it
        View spinner = page.getView().findViewById(R.id.img_spinner_instant_charging);
        // All three conditions sit in one await, so none is judged before the others have settled
        // on the first page.
        VehicleJobsTest.await(() -> !spinner.isShown() && instantCharging.isShown() && chargeProgramTaken().contains("INSTANTCHARGING"));
        assertTrue(((android.support.v7.widget.SwitchCompat) instantCharging).isChecked());

        View dayNight = page.getView().findViewById(R.id.day_night_charging_layout);
        assertTrue(page.getView().findViewById(R.id.day_night_charging_title).isShown());
        // commandPage takes the hosting activity and the row and returns a WebView whose last
        // loaded URL is checked next.
        android.webkit.WebView view = VehicleJobsTest.commandPage(page.getActivity(), dayNight);
        String url = shadowOf(view).getLastLoadedUrl();
        // The URL doubles as the assertion message, so a failure shows what was actually loaded.
        assertTrue(url, url.startsWith(BackendStub.start().url() + "/web/day-night-tariff?"));
        // Opening the URL checks that the backend serves the page with HTTP 200, not only that the
        // app built the address.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    /** The command stand-in's answer on the car's charge program command (its state after it). */
    private static String chargeProgramTaken() {
        // Any IOException or non-200 status yields "", which the callers' contains checks read as
        // not taken yet, so their awaits poll again instead of failing.
        try {
            HttpURLConnection poll = (HttpURLConnection) new URL(BackendStub.start().url() + "/api/v1/vehicles/" + COMMUTER_VIN + "/battery/v1/chargeprogram").openConnection();
            return poll.getResponseCode() == 200 ? new String(poll.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8) : "";
        } catch (java.io.IOException e) {
            return "";
        }
    }

    // the assistance screen with its call action, and the warning lamps it opens
    @Test
    public void assistanceCallsServiceAndOpensTheWarningLampsWithTheirDetail() throws Exception {
        // Selects the second car before the fragment is created, so the assistance screen loads
        // that car.
        VehicleJobsTest.preferences().setCurrentVehicleVin("WDD2050461A000002");
        // the drawer's assistance tab, in a plain host (the drawer is the dashboard part's screen)
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AssistanceFragment assistance = AssistanceFragment.newInstance();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, assistance).commitNow();
        View lampsButton = assistance.getView().findViewById(R.id.ll_warning_lamps);
        TextView callButton = assistance.getView().findViewById(R.id.tv_btn_customer_service);
        // The call button's text arrives asynchronously; waiting for it keeps the visibility and
        // text checks from reading the initial state.
        VehicleJobsTest.await(() -> callButton.getText().length() > 0);
        assertEquals(View.VISIBLE, lampsButton.getVisibility());
        assertEquals(host.getString(R.string.Dashboard_CustomerService), callButton.getText().toString());

        assistance.getView().findViewById(R.id.ll_customer_service).performClick();
        // getNextStartedActivity removes the intent from the queue, so the lamps check below sees
        // only intents started after this one.
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in; it does not
        // place the call.
        assertEquals("tel:4000000000", dial.getData().toString());

        lampsButton.performClick();
        // peek waits without removing the intent, so the following getNextStartedActivity still
        // returns it.
        VehicleJobsTest.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent lampsIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(WarninglampActivity.class.getName(), lampsIntent.getComponent().getClassName());
        // The lamps screen is built from the very intent the click produced, so its extras reach
        // the activity as in the app.
        WarninglampActivity lamps = Robolectric.buildActivity(WarninglampActivity.class, lampsIntent).setup().get();
        LinearLayout rows = lamps.findViewById(R.id.warninglamp_overview_list);
        // Exactly four rows; the loop reads each row's state text in list order.
        assertEquals(4, rows.getChildCount());
        String[] states = new String[4];
        for (int i = 0; i < 4; i++) {
            states[i] = ((TextView) rows.getChildAt(i).findViewById(R.id.warninglamp_item_state)).getText().toString();
        }
        // Order matters: row 0 has no data, row 1 is OK, rows 2 and 3 are low, and row 2 is opened
        // next.
        assertEquals(Arrays.asList(lamps.getString(R.string.Global_NoData), lamps.getString(R.string.VehicleStatus_WarningLamp_Ok),
                lamps.getString(R.string.VehicleStatus_WarningLamp_Low), lamps.getString(R.string.VehicleStatus_WarningLamp_Low)),
                Arrays.asList(states));

        rows.getChildAt(2).performClick();
        // Runs the pending main-looper tasks so the detail views are filled before they are read.
        ShadowLooper.idleMainLooper();
        // The row at index 2 is the coolant lamp, so its detail repeats the low state shown in the
        // list.
        assertEquals(lamps.getString(R.string.VehicleStatus_Coolant),
                ((TextView) lamps.findViewById(R.id.warninglamp_detail_title)).getText().toString());
        assertEquals(lamps.getString(R.string.VehicleStatus_WarningLamp_Low),
                ((TextView) lamps.findViewById(R.id.warninglamp_detail_state)).getText().toString());
    }
}
