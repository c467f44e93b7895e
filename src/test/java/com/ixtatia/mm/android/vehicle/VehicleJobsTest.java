package com.ixtatia.mm.android.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtatia.mm.android.SignedInUser;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.warninglamp.WarninglampActivity;
import com.ixtatia.mm.android.status.FuelBatteryActivity;
import com.ixtatia.mm.android.status.adapter.StatusListScrollAdapter;
import com.ixtatia.mm.android.status.charging.ChargingFragmentV2;
import com.ixtatia.mm.android.status.charging.ChargingFragmentV3;
import com.ixtatia.mm.android.status.statusitems.ChargeStatus;
import com.ixtatia.mm.android.status.statusitems.StatusItem;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.features.json.UserState;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.status.StatusListActivity;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.stubs.BackendStub;

import com.ixtatia.mm.android.util.CertificatePinningService;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The vehicle part's jobs, from the app's own Application against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest {

    static final String VIN = "WDD2050461A000001";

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

    /** The app's own single instance, as the component hands it to every screen. */
    static <T> T singleton(String name) {
        javax.inject.Provider<T> provider = ReflectionHelpers.getField(OscarApplication.getInstance().getOscarComponent(), name);
        return provider.get();
    }

    /** A signed-in main user: sign-in through the app's own login code at the stand-in's page. */
    @Before
    public void signIn() throws Exception {
        // the device's id (the app derives its device token from it)
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        ApplicationLifecycleHandler lifecycle = singleton("applicationLifecycleHandler");
        SignedInUser.signIn();
        lifecycle.onStart(); // as LoginActivity.onLoginCompleted: pins, configuration, vehicle list, units
        assertTrue("the app's start loaded no certificate pins",
                ((CertificatePinningService) singleton("certificatePinningService")).isPinsLoaded());
        // as the drawer stores it from the feature status of the selected vehicle
        preferences().saveUserState(UserState.MAIN_USER);
    }

    /** The row of the status list that shows an item of the given kind. */
    public static View rowOf(RecyclerView list, Class<? extends StatusItem> kind) {
        List<StatusItem> items = ((StatusListScrollAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getClass() == kind) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                ((StatusListScrollAdapter) list.getAdapter()).onBindViewHolder(h, i);
                return h.itemView;
            }
        }
        throw new AssertionError("no " + kind.getSimpleName() + " in the status list");
    }

    public static Intent clickAndGetStarted(Activity screen, View row) {
        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    /** The user's other car picked in the drawer's vehicle list (which lists the cars not selected). */
    public static void carPickedInTheDrawer(String vin) throws Exception {
        com.ixtatia.mm.android.dashboard.DashboardJobsTest.otherCarOf(
                Robolectric.buildActivity(com.ixtatia.mm.android.dashboard.DrawerActivity.class).setup().get());
        await(() -> vin.equals(preferences().getCurrentVehicleVin()));
    }

    /** The status list as the user opens it: the dashboard's last tile, "See All". */
    public static StatusListActivity statusList() throws Exception {
        com.ixtatia.mm.android.dashboard.DrawerActivity drawer = Robolectric.buildActivity(com.ixtatia.mm.android.dashboard.DrawerActivity.class).setup().get();
        java.util.function.Supplier<RecyclerView> dashboard = () -> drawer.findViewById(R.id.dashboard_vehicle_status_area);
        await(() -> dashboard.get() != null && dashboard.get().getAdapter().getItemCount() > 0);
        RecyclerView tiles = dashboard.get();
        int seeAll = tiles.getAdapter().getItemCount() - 1; // the see-all entry is always last
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 400);
        tiles.scrollToPosition(seeAll);
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 400);
        Intent seeAllList = clickAndGetStarted(drawer, tiles.findViewHolderForAdapterPosition(seeAll).itemView);
        assertEquals(StatusListActivity.class.getName(), seeAllList.getComponent().getClassName());
        StatusListActivity status = Robolectric.buildActivity(StatusListActivity.class, seeAllList).setup().get();
        RecyclerView list = status.findViewById(R.id.status_list_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        return status;
    }

    /** The selected car's preconditioning screen as the user opens it, from the status list's preconditioning row. */
    public static com.ixtatia.mm.android.vha.PreconditionV3Activity preconditionScreen() throws Exception {
        StatusListActivity status = statusList();
        com.ixtatia.mm.android.vha.PreconditionV3Activity screen = Robolectric.buildActivity(com.ixtatia.mm.android.vha.PreconditionV3Activity.class, clickAndGetStarted(status,
                rowOf(status.findViewById(R.id.status_list_view), com.ixtatia.mm.android.status.statusitems.PreconditionV2Status.class))).setup().get();
        await(() -> screen.findViewById(R.id.departure_value) != null && screen.findViewById(R.id.departure_value).hasOnClickListeners());
        return screen;
    }

    /** The departure time settings as the user opens them: the preconditioning screen's departure row. */
    public static Intent departureSettings() throws Exception {
        Activity precondition = preconditionScreen();
        return clickAndGetStarted(precondition, precondition.findViewById(R.id.departure_value));
    }

    // the status list and its leaf screens
    /** The charging page as the user reaches it: status list, charge row, fuel and battery screen. */
    public static Fragment chargingPage() throws Exception {
        StatusListActivity status = statusList();
        RecyclerView list = status.findViewById(R.id.status_list_view);
        return chargingPage(status, list);
    }

    /** The charging page, from the charge row of a status list the user has open. */
    static Fragment chargingPage(StatusListActivity status, RecyclerView list) throws Exception {
        Intent charge = clickAndGetStarted(status, rowOf(list, ChargeStatus.class));
        FuelBatteryActivity screen = Robolectric.buildActivity(FuelBatteryActivity.class, charge).setup().get();
        await(() -> chargingFragmentOf(screen) != null && chargingFragmentOf(screen).getView() != null);
        return chargingFragmentOf(screen);
    }

    /** The fuel page of the fuel and battery screen, once its view is made. */
    static Fragment fuelPage(FuelBatteryActivity screen) throws InterruptedException {
        await(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.ixtatia.mm.android.status.fuel.FuelFragment && f.getView() != null));
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.ixtatia.mm.android.status.fuel.FuelFragment).findFirst().get();
    }

    private static Fragment chargingFragmentOf(FuelBatteryActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChargingFragmentV2 || f instanceof ChargingFragmentV3) {
                return f;
            }
        }
        return null;
    }

    static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    // charging status of an electric vehicle
    @Test
    @org.robolectric.annotation.Config(shadows = com.ixtatia.mm.android.location.ShadowPageLoadingWebView.class)
    public void chargingPageShowsStateOfChargeRangeStateDepartureAndMaxSoc() throws Exception {
        Fragment page = chargingPage();
        assertEquals(ChargingFragmentV2.class, page.getClass());
        await(() -> text(page, R.id.txt_current_status_percent).length() > 0);

        assertEquals("78 %", text(page, R.id.txt_current_status_percent));
        assertEquals("38 km", text(page, R.id.text_status_distance));
        assertEquals(page.getString(R.string.VehicleStatus_Battery_Vehicle_Charging), text(page, R.id.txt_battery_charging));
        assertEquals(page.getString(R.string.VehicleStatus_Battery_Departure_Time), text(page, R.id.txt_departure_title));
        assertEquals("3.7", text(page, R.id.txt_charging_power));
        // the car's max state of charge, not its charge
        assertEquals(page.getString(R.string.VehicleStatus_Battery_Max_SOC, 100), text(page, R.id.txt_soc));

        // its departure time opens the configuration's departure time page in the command web
        // view; a single departure at 06:30 saved there shows on the page
        View departure = page.getView().findViewById(R.id.txt_departure_time);
        await(departure::hasOnClickListeners);
        android.webkit.WebView web = commandPage(page.getActivity(), departure);
        assertEquals("departure-time", SignedInUser.pageTitle(shadowOf(web).getLastLoadedUrl()));
        SignedInUser.chosenAndSaved(web, "departureTime", "06:30", "mode", "SINGLE_DEPARTURE");
        String time = com.ixtatia.mm.android.util.TimeUtil.formatTime(java.util.concurrent.TimeUnit.MINUTES.toMillis(390), false, true);
        Fragment again = chargingPage();
        await(() -> page.getString(R.string.DepartureTime_DepartureTime, time).equals(text(again, R.id.txt_departure_time)));

        // its settings button opens the charging settings page; a max state of charge of 80 % saved there shows too
        SignedInUser.chosenAndSaved(commandPage(again.getActivity(), again.getView().findViewById(R.id.btn_settings)), "maxSoc", "80");
        Fragment last = chargingPage();
        await(() -> page.getString(R.string.VehicleStatus_Battery_Max_SOC, 80).equals(text(last, R.id.txt_soc)));
    }

    /** The command web view a tap on the screen's view opens, once it loaded its page. */
    static android.webkit.WebView commandPage(Activity screen, View tapped) throws InterruptedException {
        android.webkit.WebView web = Robolectric.buildActivity(com.ixtatia.mm.android.sso.SSOWebViewCommandActivity.class,
                clickAndGetStarted(screen, tapped)).setup().get().findViewById(R.id.ssowebview);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        return web;
    }

    // error path: the warning lamp screen opened without lamps shows no data for each lamp
    @Test
    public void warningLampsWithoutAnAnswerShowNoDataForEveryLamp() {
        WarninglampActivity lamps = Robolectric.buildActivity(WarninglampActivity.class).setup().get();
        LinearLayout rows = lamps.findViewById(R.id.warninglamp_overview_list);

        assertEquals(4, rows.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(lamps.getString(R.string.Global_NoData),
                    ((TextView) rows.getChildAt(i).findViewById(R.id.warninglamp_item_state)).getText().toString());
        }
    }
}
