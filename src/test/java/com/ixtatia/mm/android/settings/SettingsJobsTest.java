package com.ixtatia.mm.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.SignedInUser;
import com.ixtatia.mm.android.common.data.units.UserUnits;
import com.ixtatia.mm.android.guidevideos.GuideVideoActivity;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.legal.LegalLeafActivity;
import com.ixtatia.mm.android.legal.LegalPage;
import com.ixtatia.mm.android.maintenance.json.Mode;
import com.ixtatia.mm.android.onboarding.ConnectionInfoActivity;
import com.ixtatia.mm.android.sundown.SundownPhaseTwoActivity;
import com.ixtatia.stubs.BackendStub;
import com.ixtatia.stubs.SettingsEndpoints;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The settings part's jobs, each from its screen under the app's own OscarApplication against the
 * back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    static final String VIN = "WDD2050461A000001";
    static final String COMMUTER_VIN = "WDD2050461A000005";

    @BeforeClass
    public static void pointAtStandIn() {
        System.setProperty("oscar.backend.url", BackendStub.start().url());
    }

    /** The device's Android ID, from which the app derives its device key. */
    @org.junit.Before
    public void deviceWithAnId() {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5e77f1a2c0ffee42");
        freshProcessState();
    }

    @After
    public void backendOutOfMaintenance() {
        SettingsEndpoints.setMaintenanceMode(null);
        SettingsEndpoints.setMarketActive("CN", null);
    }

    // car settings of the selected car; holiday mode saved for the device
    @Test
    public void carSettingsShowTheSelectedCarAndOpenItsSettings() throws Exception {
        SignedInUser.signIn();
        appStarted();
        // the vehicle list the app fetched selects the user's first car
        await(() -> VIN.equals(preferences().getCurrentVehicleVin()));
        // as the drawer stores it from the selected car's feature status
        preferences().saveUserState(com.ixtatia.mm.android.features.json.UserState.MAIN_USER);
        CarSettingsActivity screen = Robolectric.buildActivity(CarSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarSettingsActivity.class).putExtra("VIN", VIN)).setup().get();
        TextView title = screen.findViewById(R.id.toolbar_title);
        await(() -> screen.getString(R.string.Car_Settings_Title).equals(title.getText().toString()));

        assertEquals("CQ-A1234", ((TextView) screen.findViewById(R.id.vehicle_list_item_license)).getText().toString());
        assertEquals("C 350 e", ((TextView) screen.findViewById(R.id.vehicle_list_item_title)).getText().toString());
        // the stand-in's car has the collision alarm, so the combined alarm row shows
        assertEquals(View.VISIBLE, screen.findViewById(R.id.caralarm_sensor_container).getVisibility());
        screen.findViewById(R.id.notification_settings_container).performClick();
        assertNotNull(awaitStarted(NotificationSettingsActivity.class));
        ShadowLooper.idleMainLooper();

        // charging settings open the SSO command web view; its Save with no value chosen fails, as the app tells
        screen.findViewById(R.id.charging_settings_container).performClick();
        Intent charging = awaitStarted(com.ixtatia.mm.android.sso.SSOWebViewCommandActivity.class);
        com.ixtatia.mm.android.sso.SSOWebViewCommandActivity command =
                Robolectric.buildActivity(com.ixtatia.mm.android.sso.SSOWebViewCommandActivity.class, charging).setup().get();
        android.webkit.WebView web = command.findViewById(R.id.ssowebview);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("&vvacommandguid="));
        // the configuration's charging settings page, with the app's theme, locale and car appended
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(BackendStub.start().url() + "/pages/charging-settings.html?theme=native&"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "spa-callback://command/charging_settings/MaxSOCSlider");
        android.app.NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        await(() -> shadowOf(notifications).getAllNotifications().stream().anyMatch(n -> screen.getString(
                R.string.MaxStateOfCharge_Configure_Command_Failure_Title).equals(shadowOf(n).getContentTitle().toString())));
    }

    // the licence plate edited from the car settings is saved for the car and shown by its vehicle data
    @Test
    public void licencePlateEditedIsSavedAndShown() throws Exception {
        SignedInUser.signIn();
        appStarted();
        await(() -> VIN.equals(preferences().getCurrentVehicleVin()));
        preferences().saveUserState(com.ixtatia.mm.android.features.json.UserState.MAIN_USER);
        Intent settings = new Intent(RuntimeEnvironment.getApplication(), CarSettingsActivity.class).putExtra("VIN", VIN);
        CarSettingsActivity screen = Robolectric.buildActivity(CarSettingsActivity.class, settings).setup().get();
        TextView plate = screen.findViewById(R.id.vehicle_list_item_license);
        await(() -> plate.getText().length() > 0);
        String before = plate.getText().toString();
        try {
            screen.findViewById(R.id.vehicle_license_plate_edit).performClick();
            EditCarLicensePlateActivity edit = Robolectric.buildActivity(EditCarLicensePlateActivity.class,
                    awaitStarted(EditCarLicensePlateActivity.class)).setup().get();
            ((TextView) edit.findViewById(R.id.vehicle_edit_license)).setText("CQ-E2026");
            edit.findViewById(R.id.toolbar_leafpage_confirm_button).performClick();
            await(edit::isFinishing);

            CarSettingsActivity again = Robolectric.buildActivity(CarSettingsActivity.class, settings).setup().get();
            TextView shown = again.findViewById(R.id.vehicle_list_item_license);
            await(() -> "CQ-E2026".equals(shown.getText().toString()));
        } finally {
            // the plate back for the other tests of the class (same stand-in)
            com.ixtatia.mm.android.vehicle.VehicleServiceRepository cars = component("vehicleServiceRepository");
            cars.setLicensePlate(VIN, before).await();
        }
    }

    @Test
    public void holidayModeSwitchedOnIsSavedForTheDevice() throws Exception {
        // a phone of its own: the stand-in keeps each device's settings
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "401d4a7e00000001");
        PredictiveEQSettingsActivity predictive = predictiveSettings();
        predictive.findViewById(R.id.holiday_mode_container).performClick();
        HolidayModeActivity screen = Robolectric.buildActivity(HolidayModeActivity.class, awaitStarted(HolidayModeActivity.class)).setup().get();
        await(() -> ReflectionHelpers.getField(screen, "holidaySettings") != null);

        ((com.ixtatia.mm.android.view.listview.OscarToggleListItem) screen.findViewById(R.id.holiday_mode_setting_toggle)).getToggleButton().performClick();
        // one tap a frame: the screen's click handlers take one click per frame
        screen.findViewById(R.id.start_of_holiday).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.end_of_holiday).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.toolbar_leafpage_confirm_button).performClick();
        await(screen::isFinishing);

        SettingsRepository settings = component("settingsRepository");
        assertTrue(settings.setVin(preferences().getDeviceAliasKey()).toBlocking().first().getHolidayModeSettings().isActive());
    }

    @Test
    public void predictiveSettingChangeIsSentForTheCar() throws Exception {
        PredictiveEQSettingsActivity screen = predictiveSettings();
        TextView title = screen.findViewById(R.id.toolbar_title);
        await(() -> screen.getString(R.string.Predictive_EQ_Settings_Cell_Title).equals(title.getText().toString()));

        com.ixtatia.mm.android.view.listview.OscarToggleListItem preconditioning = screen.findViewById(R.id.intelligent_preconditioning_container);
        assertEquals(screen.getString(R.string.PEQ_Settings_Intelligent_Preconditioning_Title), preconditioning.getTitle());
        boolean was = preconditioning.isToggleOn();
        preconditioning.getToggleButton().performClick();

        SettingsRepository settings = component("settingsRepository");
        await(() -> settings.setVin(preferences().getDeviceAliasKey()).toBlocking().first()
                .getVehicleSettingsForVin(VIN).isNotifyOnIntelligentPreCondition() != was);
    }

    /** The predictive settings, as the user opens them: the dashboard's car settings, then their predictive settings row (LEA_ASSISTANT). */
    private static PredictiveEQSettingsActivity predictiveSettings() throws Exception {
        CarSettingsActivity carSettings = carSettings("driver", "drive", VIN);
        View row = carSettings.findViewById(R.id.lea_predictive_eq_settings_container);
        await(() -> row.isShown() && row.hasOnClickListeners());
        assertEquals(carSettings.getString(R.string.Predictive_EQ_Settings_Cell_Title), ((com.ixtatia.mm.android.view.listview.OscarListItem) row).getTitle());
        row.performClick();
        return Robolectric.buildActivity(PredictiveEQSettingsActivity.class, awaitStarted(PredictiveEQSettingsActivity.class)).setup().get();
    }

    /** The car settings of the user's first car, as the user opens them: sign-in, then the dashboard's settings button. */
    private static CarSettingsActivity carSettings(String user, String password, String vin) throws Exception {
        SignedInUser.signIn(user, password);
        appStarted();
        await(() -> vin.equals(preferences().getCurrentVehicleVin()));
        com.ixtatia.mm.android.dashboard.DrawerActivity drawer = Robolectric.buildActivity(com.ixtatia.mm.android.dashboard.DrawerActivity.class).setup().get();
        await(() -> drawer.findViewById(R.id.settings_button) != null && drawer.findViewById(R.id.settings_button).isShown());
        drawer.findViewById(R.id.settings_button).performClick();
        return Robolectric.buildActivity(CarSettingsActivity.class, awaitStarted(CarSettingsActivity.class)).setup().get();
    }

    /** The page a row opened (SSOWebViewActivity at the address the intent carries), as the stand-in answers it. */
    private static String pageOpened(String expectedStart) throws Exception {
        String url = awaitStarted(com.ixtatia.mm.android.sso.SSOWebViewActivity.class).getDataString();
        assertTrue(url, url.startsWith(BackendStub.start().url() + expectedStart));
        assertEquals(url, 200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        return url;
    }

    // the latecomer's car, one that the stand-in's data holds no settings for: its car settings and
    // notification settings load (also when the settings' zip subscribes, on the io scheduler, after
    // the remote configuration address has come), and a toggle is saved for it
    @Test
    public void latecomersCarSettingsAndNotificationSettingsLoadAndSave() throws Exception {
        CarSettingsActivity carSettings = carSettings("latecomer", "late", "WDD2050421A000003");
        TextView plate = carSettings.findViewById(R.id.vehicle_list_item_license);
        await(() -> "CQ-C3003".equals(plate.getText().toString()));
        carSettings.findViewById(R.id.notification_settings_container).performClick();
        com.ixtatia.mm.android.view.listview.OscarToggleListItem unlocked;
        try {
            // each subscription to a subject made on the io scheduler comes a second late, as the zip's may
            rx.plugins.RxJavaHooks.setOnObservableStart((observable, onSubscribe) -> !(observable instanceof rx.subjects.Subject)
                    || !Thread.currentThread().getName().startsWith("RxIoScheduler") ? onSubscribe : subscriber -> {
                        java.util.concurrent.locks.LockSupport.parkNanos(TimeUnit.SECONDS.toNanos(1));
                        onSubscribe.call(subscriber);
                    });
            NotificationSettingsActivity screen = Robolectric.buildActivity(NotificationSettingsActivity.class, awaitStarted(NotificationSettingsActivity.class)).setup().get();
            unlocked = screen.findViewById(R.id.vehicle_unlock_notification_container);
            await(() -> "vehicleUnlockedSwitch".equals(unlocked.getToggleButton().getTag()));
        } finally {
            rx.plugins.RxJavaHooks.setOnObservableStart(null);
        }

        boolean was = unlocked.isToggleOn();
        unlocked.getToggleButton().performClick();
        SettingsRepository settings = component("settingsRepository");
        await(() -> settings.setVin(preferences().getDeviceAliasKey()).toBlocking().first()
                .getVehicleSettingsForVin("WDD2050421A000003").isNotifyOnUnlocked() != was);
    }

    // the commuter's car (SPEED_ALERT, REMOTE_CONFIGURATION): its car settings load, and their speed
    // alert and remote configuration rows open their pages
    @Test
    public void commutersCarSettingsOpenTheSpeedAlertAndRemoteConfigurationPages() throws Exception {
        CarSettingsActivity screen = carSettings("commuter", "plugin", COMMUTER_VIN);
        TextView plate = screen.findViewById(R.id.vehicle_list_item_license);
        await(() -> "CQ-D5005".equals(plate.getText().toString()));
        View speedAlert = screen.findViewById(R.id.speed_fencing_container);
        View remoteConfiguration = screen.findViewById(R.id.remote_configuration_container);
        await(() -> speedAlert.hasOnClickListeners() && remoteConfiguration.hasOnClickListeners());

        speedAlert.performClick();
        pageOpened("/web/speed-alert");
        ShadowLooper.idleMainLooper();
        remoteConfiguration.performClick();
        assertTrue(pageOpened("/web/remote-configuration").contains(COMMUTER_VIN));
    }

    // the commuter's car: its notification settings load with the rows of its features (the
    // preconditioning and charging rows, the state of charge at its 80 %, traffic violation and
    // restriction, speed alert, valet protection), a toggle is saved for the car, and the valet
    // protection row opens its page
    @Test
    public void commutersNotificationSettingsShowTheCarsRowsAndSaveAToggle() throws Exception {
        carSettings("commuter", "plugin", COMMUTER_VIN).findViewById(R.id.notification_settings_container).performClick();
        NotificationSettingsActivity screen = Robolectric.buildActivity(NotificationSettingsActivity.class, awaitStarted(NotificationSettingsActivity.class)).setup().get();
        com.ixtatia.mm.android.view.listview.OscarToggleListItem violation = screen.findViewById(R.id.traffic_violation_notification_container);
        await(() -> "trafficViolationSwitch".equals(violation.getToggleButton().getTag()));
        for (int row : new int[] {R.id.precondition_notification_switch_container, R.id.charging_notification_switch_container,
                R.id.soc_notification_switch_container, R.id.traffic_restriction_notification_container,
                R.id.speed_fencing_notification_container, R.id.valet_protection_container}) {
            assertEquals(screen.getResources().getResourceEntryName(row), View.VISIBLE, screen.findViewById(row).getVisibility());
        }
        assertEquals(screen.getString(R.string.Settings_EnableChargingProcessNotification_Message),
                ((com.ixtatia.mm.android.view.listview.OscarListItem) screen.findViewById(R.id.charging_notification_switch_container)).getSubtitle());
        assertEquals(80, ((com.ixtatia.mm.android.view.listview.OscarSeekBarListItem) screen.findViewById(R.id.soc_notification_switch_container)).getProgressChangedValue());

        boolean was = violation.isToggleOn();
        violation.getToggleButton().performClick();
        SettingsRepository settings = component("settingsRepository");
        await(() -> settings.setVin(preferences().getDeviceAliasKey()).toBlocking().first()
                .getVehicleSettingsForVin(COMMUTER_VIN).isNotifyOnTrafficViolation() != was);

        screen.findViewById(R.id.valet_protection_container).performClick();
        pageOpened("/web/valet-protection");
    }

    // the car's notification settings; the units the status screens show
    @Test
    public void notificationSettingChangeIsSentForTheCar() throws Exception {
        SignedInUser.signIn();
        appStarted();
        await(() -> VIN.equals(preferences().getCurrentVehicleVin()));
        preferences().saveUserState(com.ixtatia.mm.android.features.json.UserState.MAIN_USER);
        NotificationSettingsActivity screen = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        com.ixtatia.mm.android.view.listview.OscarToggleListItem charging = screen.findViewById(R.id.charging_notification_switch_container);
        // the car's charging feature is on, so its notification toggle carries the stored setting
        await(() -> "chargingNotificationSwitch".equals(charging.getToggleButton().getTag()));
        // (the alarm row shows: the car has the collision alarm)
        assertEquals(View.VISIBLE, screen.findViewById(R.id.car_and_parking_alarm_container).getVisibility());
        boolean was = charging.isToggleOn();

        charging.getToggleButton().performClick();

        SettingsRepository settings = component("settingsRepository");
        await(() -> settings.setVin(preferences().getDeviceAliasKey()).toBlocking().first()
                .getVehicleSettingsForVin(VIN).isNotifyOnBatteryCharging() != was);
    }

    @Test
    public void chosenUnitIsSentAndStoredForTheStatusScreens() throws Exception {
        SignedInUser.signIn();
        appStarted();
        // the units the app's start fetched are in place
        await(() -> preferences().getUserSpeedDistanceUnit() != UserUnits.UserSpeedDistanceUnit.UNKNOWN);
        UnitSettingsActivity screen = Robolectric.buildActivity(UnitSettingsActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.speed_distance_unit);
        // row 2: "mph, mi" under the speed and distance header
        list.performItemClick(null, 2, 2);
        screen.findViewById(R.id.toolbar_leafpage_confirm_button).performClick();
        await(screen::isFinishing);

        // the app's start may fetch the units again meanwhile; they come back as saved
        await(() -> UserUnits.UserSpeedDistanceUnit.MPH_AND_MI == preferences().getUserSpeedDistanceUnit());
        assertEquals("SAVED", shadowOf(screen).getResultIntent().getDataString());
        com.ixtatia.mm.android.status.units.UnitProvider units = component("unitProvider");
        units.setUseStoredUnits(true);
        assertEquals(com.ixtatia.mm.android.common.data.units.DistanceUnit.MILES, units.getDistanceUnit());
    }

    // the units saved while the user leaves the screen for a moment are still saved on return
    @Test
    public void unitSaveUnderWayWhenTheScreenPausesIsMadeOnReturn() throws Exception {
        SignedInUser.signIn();
        appStarted();
        await(() -> preferences().getUserSpeedDistanceUnit() != UserUnits.UserSpeedDistanceUnit.UNKNOWN);
        org.robolectric.android.controller.ActivityController<UnitSettingsActivity> controller =
                Robolectric.buildActivity(UnitSettingsActivity.class).setup();
        UnitSettingsActivity screen = controller.get();
        screen.findViewById(R.id.toolbar_leafpage_confirm_button).performClick();
        controller.pause().resume();

        await(screen::isFinishing);
        assertEquals("SAVED", shadowOf(screen).getResultIntent().getDataString());
    }

    // guide videos of the car in the user's language; the maintenance check
    @Test
    public void guideVideosOfTheCarShowSortedInTheUsersLanguage() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        try {
            guideVideosInChinese();
        } finally {
            Locale.setDefault(before);
        }
    }

    private void guideVideosInChinese() throws Exception {
        SignedInUser.signIn();
        appStarted();
        await(() -> VIN.equals(preferences().getCurrentVehicleVin()));
        preferences().saveUserState(com.ixtatia.mm.android.features.json.UserState.MAIN_USER);
        // the drawer's assistance tab, whose how-to button loads the car's videos
        com.ixtatia.mm.android.dashboard.DrawerActivity drawer = Robolectric.buildActivity(com.ixtatia.mm.android.dashboard.DrawerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        drawer.findViewById(R.id.menu_item_assistance).performClick();
        await(() -> drawer.findViewById(R.id.ll_how_to) != null && drawer.findViewById(R.id.ll_how_to).getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper();
        drawer.findViewById(R.id.ll_how_to).performClick();

        GuideVideoActivity screen = Robolectric.buildActivity(GuideVideoActivity.class, awaitStarted(GuideVideoActivity.class)).setup().get();
        LinearLayout articles = screen.findViewById(R.id.video_articles_container);

        assertEquals(2, articles.getChildCount());
        assertEquals("Using the app", ((TextView) articles.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(shadows = com.ixtatia.mm.android.ShadowRootBeer.class, instrumentedPackages = "com.scottyab.rootbeer")
    public void backendInMaintenanceBlocksTheAppUntilItEnds() throws Exception {
        SignedInUser.signIn();
        preferences().saveTosAcceptance();
        SettingsEndpoints.setMaintenanceMode("MMABE");
        // the app's start, on a clean (unrooted) device
        org.robolectric.shadows.ShadowBuild.setTags("release-keys");
        Robolectric.buildActivity(com.ixtatia.mm.android.onboarding.appstart.AppStartActivity.class).setup();

        Intent blocked = awaitStarted(ConnectionInfoActivity.class);
        assertEquals(Mode.MMABE, blocked.getSerializableExtra("EXTRA_MODE"));

        ConnectionInfoActivity info = Robolectric.buildActivity(ConnectionInfoActivity.class, blocked).setup().get();
        SettingsEndpoints.setMaintenanceMode("NONE");
        info.findViewById(R.id.retry_button).performClick();
        await(info::isFinishing);
        // back to the screen that was in front when the check blocked it, the app's start
        assertNotNull(awaitStarted(com.ixtatia.mm.android.onboarding.appstart.AppStartActivity.class));
    }

    // legal pages in the user's language
    @Test
    public void legalLinkOpensTheLeafPageInTheUsersLanguage() {
        LegalActivity legal = Robolectric.buildActivity(LegalActivity.class).setup().get();
        legal.findViewById(R.id.terms_of_use_link).performClick();
        Intent leaf = shadowOf(legal).getNextStartedActivity();
        assertEquals(LegalPage.TERMS_OF_USE.getUri(), leaf.getData());

        LegalLeafActivity page = Robolectric.buildActivity(LegalLeafActivity.class, leaf).setup().get();
        ShadowLooper.idleMainLooper();
        String html = shadowOf((android.webkit.WebView) page.findViewById(R.id.body)).getLastLoadDataWithBaseURL() != null
                ? shadowOf((android.webkit.WebView) page.findViewById(R.id.body)).getLastLoadDataWithBaseURL().data
                : shadowOf((android.webkit.WebView) page.findViewById(R.id.body)).getLastLoadData().data;
        assertTrue(html, html.contains("Terms of use"));
        assertTrue(!html.contains("$$APP_SUPPORT_LINK_PLACEHOLDER$$"));
    }

    // the sundown service reports the market phased out
    @Test
    public void phasedOutMarketShowsPhaseTwoWithTheNewAppsStoreLink() throws Exception {
        SettingsEndpoints.setMarketActive("CN", false);
        SignedInUser.signIn();
        appStarted();

        Intent phaseTwo = awaitStarted(SundownPhaseTwoActivity.class);
        assertTrue(preferences().isMarketDisabledSundown());
        SundownPhaseTwoActivity sundown = Robolectric.buildActivity(SundownPhaseTwoActivity.class, phaseTwo).setup().get();
        assertEquals(View.GONE, sundown.findViewById(R.id.sundown_ok_button).getVisibility());
        assertEquals(sundown.getString(R.string.sundown_phase_two_information_android),
                ((TextView) sundown.findViewById(R.id.sundown_text)).getText().toString());
        sundown.findViewById(R.id.sundown_show_more_button).performClick();
        Intent store = shadowOf(sundown).getNextStartedActivity();
        assertEquals("https://store.example.invalid/app", store.getDataString());
    }

    // the news list, an article, the news filters
    @Test
    public void newsListOpensAnArticleWithItsLinks() throws Exception {
        SignedInUser.signIn();
        appStarted();
        android.support.v7.app.AppCompatActivity host = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        com.ixtatia.mm.android.news.NewsFeedFragment feed = new com.ixtatia.mm.android.news.NewsFeedFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        ListView list = feed.getView().findViewById(R.id.list_view);
        // the articles of the topics the user follows (stand-in: electric driving and service)
        await(() -> list.getAdapter().getCount() > 0);
        com.ixtatia.mm.android.news.model.NewsArticle first = (com.ixtatia.mm.android.news.model.NewsArticle) list.getAdapter().getItem(0);

        list.performItemClick(null, 0, 0);
        Intent article = awaitStarted(com.ixtatia.mm.android.news.NewsArticleActivity.class);
        com.ixtatia.mm.android.news.NewsArticleActivity screen = Robolectric.buildActivity(com.ixtatia.mm.android.news.NewsArticleActivity.class, article).setup().get();
        assertEquals(first.getTitle(), ((TextView) screen.findViewById(R.id.title)).getText().toString());
        LinearLayout links = screen.findViewById(R.id.link_descriptions);
        assertEquals(first.getLinks().size(), links.getChildCount());
    }

    @Test
    public void newsFilterChangeIsSavedForTheUsersLanguage() throws Exception {
        SignedInUser.signIn();
        appStarted();
        com.ixtatia.mm.android.news.NewsSettingsActivity filters = Robolectric.buildActivity(com.ixtatia.mm.android.news.NewsSettingsActivity.class).setup().get();
        ListView list = filters.findViewById(R.id.news_settings_list);
        await(() -> list.getAdapter().getCount() == 5);
        // rows: Vehicle, Electric driving, Service, Brand, Events
        com.ixtatia.mm.android.news.model.IfNewsfeedSettingsListItem eventsRow =
                (com.ixtatia.mm.android.news.model.IfNewsfeedSettingsListItem) list.getAdapter().getItem(4);
        boolean wasSubscribed = eventsRow.isSubscribed();
        View events = list.getAdapter().getView(4, null, list);
        events.findViewById(R.id.news_settings_rl_topic).performClick();
        filters.findViewById(R.id.toolbar_leafpage_confirm_button).performClick();
        await(filters::isFinishing);

        com.ixtatia.mm.android.news.api.NewsFeedSettingsRepository settings = component("newsFeedSettingsRepository");
        com.ixtatia.mm.android.news.model.NewsfeedSettings saved = settings.getSettings().toBlocking().first();
        assertEquals("Events", saved.getCategories().get(1).getTopics().get(0).getLabel());
        assertEquals(!wasSubscribed, saved.getCategories().get(1).getTopics().get(0).isSubscribed());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * State a new app process starts with, which Robolectric's sandbox keeps from one test to the
     * next: ButterKnife's one-click-a-frame flag (re-armed by a post to a main looper that the
     * previous test's reset dropped) and the file provider's roots (the previous test's folders).
     */
    static void freshProcessState() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(android.support.v4.content.FileProvider.class, "sCache", new java.util.HashMap<>());
    }

    static AppPreferences preferences() {
        return ReflectionHelpers.getField(OscarApplication.getInstance(), "appPreferences");
    }

    /** An object of the app's own Dagger component, by the component's field name. */
    @SuppressWarnings("unchecked")
    static <T> T component(String name) {
        Provider<T> provider = ReflectionHelpers.getField(OscarApplication.getInstance().getOscarComponent(), name);
        return provider.get();
    }

    /**
     * The app's start as each signed-in screen runs it on resume (ActivitiesTracker): pins, then
     * the configuration whose service addresses are stored for the repositories, then the user
     * data, whose country and language become the locale that keys the news settings.
     */
    static void appStarted() throws Exception {
        com.ixtatia.mm.android.util.ActivitiesTracker tracker = component("activitiesTracker");
        tracker.ensureLifecycleStarted();
        await(() -> preferences().getNewsfeedPath() != null && preferences().getCpdLegalLanguageCode() != null);
    }

    /** Waits for the app to start a screen of that class, skipping others it starts meanwhile. */
    static Intent awaitStarted(Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Runs the main looper (moving its clock 100 ms a step) until the condition holds, for at most
     * 500 steps with a real pause each for the app's io threads and the stand-in.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 500 && !condition.getAsBoolean(); step++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}
