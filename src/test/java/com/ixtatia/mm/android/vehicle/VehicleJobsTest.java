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

/** The vehicle part's jobs, from the app's own Application against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest {

    static final String VIN = "WDD2050461A000001";
    private static final String REDIRECT = "https://gateway.example/endpoint/api/v1/redirect";

    @BeforeClass
    public static void pointAtStandIn() {
        System.setProperty("oscar.backend.url", BackendStub.start().url());
    }

    static AppPreferences preferences() {
        return ReflectionHelpers.getField(OscarApplication.getInstance(), "appPreferences");
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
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
        // The stand-in's certificate pins, stored as the app stores them after loading them (its own
        // request for them is refused by its pinning check before any pin is loaded: shell part).
        List<PinningDomain> pins = new ObjectMapper().readValue(
                new URL(BackendStub.start().url() + "/endpoint/api/v1/certhashes"), new TypeReference<List<PinningDomain>>() { });
        ((CertificatePinningService) singleton("certificatePinningService")).storePins(pins);
        ApplicationLifecycleHandler lifecycle = singleton("applicationLifecycleHandler");
        PKCEUtil.createCodeChallenge();
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendStub.start().url()
                + "/oidc10/auth/oauth/v2/login").openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        String form = "username=driver&password=drive&redirect_uri=" + URLEncoder.encode(REDIRECT, "UTF-8")
                + "&code_challenge=" + URLEncoder.encode(PKCEUtil.getCodeChallenge(), "UTF-8") + "&code_challenge_method=S256";
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        String callback = connection.getHeaderField("Location");
        AtomicBoolean success = new AtomicBoolean();
        new LoginPresenter(new ILoginContract.ILoginListener() {
            @Override public void onLoginFailed() { }
            @Override public void onLoginSuccess() { success.set(true); }
            @Override public void onReloginFailed() { }
        }).loginWithAuthCode(callback);
        await(success::get);
        lifecycle.onStart(); // as LoginActivity.onLoginCompleted: configuration, vehicle list, units
        // as the drawer stores it from the feature status of the selected vehicle
        preferences().saveUserState(UserState.MAIN_USER);
    }

    // job 1: vehicle list + dynamic data -> CompositeVehicle, in the user's units
    @Test
    public void vehicleListAndDynamicDataMakeTheSelectedVehicleInTheUsersUnits() throws Exception {
        UnitProvider units = singleton("unitProvider");
        await(() -> VIN.equals(preferences().getCurrentVehicleVin()));

        CompositeDataStore store = singleton("compositeDataStore");
        AtomicReference<CompositeUser> user = new AtomicReference<>();
        store.loadCompositeUser().subscribe(user::set, Throwable::printStackTrace);
        await(() -> user.get() != null);

        CompositeVehicle vehicle = user.get().getSelectedVehicle();
        assertEquals(VIN, vehicle.getVin());
        assertEquals(Integer.valueOf(78), vehicle.getElectricChargePercent().getValue());
        assertEquals(410.0, vehicle.getFuelRange().getValue(), 0.001);
        assertEquals(DistanceUnit.KILOMETERS, units.getDistanceUnit());
    }

    /** The row of the status list that shows an item of the given kind. */
    private static View rowOf(RecyclerView list, Class<? extends StatusItem> kind) {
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

    private static Intent clickAndGetStarted(Activity screen, View row) {
        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    // job 2: the status list and its leaf screens
    @Test
    public void statusListShowsTheVehicleAndOpensItsLeafScreens() throws Exception {
        StatusListActivity status = Robolectric.buildActivity(StatusListActivity.class).setup().get();
        RecyclerView list = status.findViewById(R.id.status_list_view);
        await(() -> list.getAdapter().getItemCount() > 0);

        Intent fuel = clickAndGetStarted(status, rowOf(list, FuelStatus.class));
        assertEquals(FuelBatteryActivity.class.getName(), fuel.getComponent().getClassName());
        FuelBatteryActivity fuelScreen = Robolectric.buildActivity(FuelBatteryActivity.class, fuel).setup().get();
        ViewPager pages = fuelScreen.findViewById(R.id.view_pager);
        await(() -> pages.getAdapter() != null);

        Intent tires = clickAndGetStarted(status, rowOf(list, TirePressureStatus.class));
        TirePressureActivity tireScreen = Robolectric.buildActivity(TirePressureActivity.class, tires).setup().get();
        await(() -> ((TextView) tireScreen.findViewById(R.id.left_front_tire_pressure)).getText().length() > 0);
        assertEquals("2.5", ((TextView) tireScreen.findViewById(R.id.left_front_tire_pressure)).getText().toString());

        Intent trip = clickAndGetStarted(status, rowOf(list, LastTripStatus.class));
        Robolectric.buildActivity(LastTripActivity.class, trip).setup();

        Intent alarm = clickAndGetStarted(status, rowOf(list, CarAlarmStatus.class));
        Robolectric.buildActivity(CarAlarmActivity.class, alarm).setup();

        Intent battery = clickAndGetStarted(status, rowOf(list, StarterBatteryStatus.class));
        Robolectric.buildActivity(StarterBatteryActivity.class, battery).setup();

        Intent windows = clickAndGetStarted(status, rowOf(list, WindowStatus.class));
        Robolectric.buildActivity(MmLeafScreenActivity.class, windows).setup();

        Intent sunroof = clickAndGetStarted(status, rowOf(list, SunroofStatus.class));
        Robolectric.buildActivity(MmLeafScreenActivity.class, sunroof).setup();

        Intent doors = clickAndGetStarted(status, rowOf(list, DoorsStatus.class));
        assertEquals(DoorStatusActivity.class.getName(), doors.getComponent().getClassName());
    }

    /** The charging page as the user reaches it: status list, charge row, fuel and battery screen. */
    private static Fragment chargingPage() throws Exception {
        StatusListActivity status = Robolectric.buildActivity(StatusListActivity.class).setup().get();
        RecyclerView list = status.findViewById(R.id.status_list_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        Intent charge = clickAndGetStarted(status, rowOf(list, ChargeStatus.class));
        FuelBatteryActivity screen = Robolectric.buildActivity(FuelBatteryActivity.class, charge).setup().get();
        await(() -> chargingFragmentOf(screen) != null && chargingFragmentOf(screen).getView() != null);
        return chargingFragmentOf(screen);
    }

    private static Fragment chargingFragmentOf(FuelBatteryActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChargingFragmentV2 || f instanceof ChargingFragmentV3) {
                return f;
            }
        }
        return null;
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    // job 3: charging status of an electric vehicle
    @Test
    public void chargingPageShowsStateOfChargeRangeStateDepartureAndMaxSoc() throws Exception {
        Fragment page = chargingPage();
        assertEquals(ChargingFragmentV2.class, page.getClass());
        await(() -> text(page, R.id.txt_current_status_percent).length() > 0);

        assertEquals("78 %", text(page, R.id.txt_current_status_percent));
        assertEquals("38 km", text(page, R.id.text_status_distance));
        assertEquals(page.getString(R.string.VehicleStatus_Battery_Vehicle_Charging), text(page, R.id.txt_battery_charging));
        assertEquals(page.getString(R.string.VehicleStatus_Battery_Departure_Time), text(page, R.id.txt_departure_title));
        assertEquals("3.7", text(page, R.id.txt_charging_power));
    }

    @Test
    public void chargingPageV3ShowsAFailedChargeWithItsError() throws Exception {
        preferences().setCurrentVehicleVin("WDD2050461A000002"); // the second car, chosen as the drawer does
        Fragment page = chargingPage();
        assertEquals(ChargingFragmentV3.class, page.getClass());
        await(() -> text(page, R.id.txt_battery_charging).length() > 0);
        assertEquals("12 % | 5 km", text(page, R.id.charging_value));
        assertEquals(page.getString(R.string.VehicleStatus_Battery_Charge_Failure), text(page, R.id.txt_battery_charging));
        assertEquals(page.getString(R.string.charging_error_message_charging_station_error), text(page, R.id.charging_errors_msg));
        assertEquals("3.7 kW", text(page, R.id.txt_charging_power));
    }

    // job 4: the assistance screen with its call action, and the warning lamps it opens
    @Test
    public void assistanceCallsServiceAndOpensTheWarningLampsWithTheirDetail() throws Exception {
        preferences().setCurrentVehicleVin("WDD2050461A000002");
        // the drawer's assistance tab, in a plain host (the drawer is the dashboard part's screen)
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AssistanceFragment assistance = AssistanceFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, assistance).commitNow();
        View lampsButton = assistance.getView().findViewById(R.id.ll_warning_lamps);
        TextView callButton = assistance.getView().findViewById(R.id.tv_btn_customer_service);
        await(() -> callButton.getText().length() > 0);
        assertEquals(View.VISIBLE, lampsButton.getVisibility());
        assertEquals(host.getString(R.string.Dashboard_CustomerService), callButton.getText().toString());

        assistance.getView().findViewById(R.id.ll_customer_service).performClick();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getData().toString());

        lampsButton.performClick();
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent lampsIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(WarninglampActivity.class.getName(), lampsIntent.getComponent().getClassName());
        WarninglampActivity lamps = Robolectric.buildActivity(WarninglampActivity.class, lampsIntent).setup().get();
        LinearLayout rows = lamps.findViewById(R.id.warninglamp_overview_list);
        assertEquals(4, rows.getChildCount());
        String[] states = new String[4];
        for (int i = 0; i < 4; i++) {
            states[i] = ((TextView) rows.getChildAt(i).findViewById(R.id.warninglamp_item_state)).getText().toString();
        }
        assertEquals(Arrays.asList(lamps.getString(R.string.Global_NoData), lamps.getString(R.string.VehicleStatus_WarningLamp_Ok),
                lamps.getString(R.string.VehicleStatus_WarningLamp_Low), lamps.getString(R.string.VehicleStatus_WarningLamp_Low)),
                Arrays.asList(states));

        rows.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(lamps.getString(R.string.VehicleStatus_Coolant),
                ((TextView) lamps.findViewById(R.id.warninglamp_detail_title)).getText().toString());
        assertEquals(lamps.getString(R.string.VehicleStatus_WarningLamp_Low),
                ((TextView) lamps.findViewById(R.id.warninglamp_detail_state)).getText().toString());
    }
}
