package com.ixtatia.mm.android.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.authentication.SessionManager;
import com.ixtatia.mm.android.assist.AssistanceFragment;
import com.ixtatia.mm.android.location.fragment.LocationFragment;
import com.ixtatia.mm.android.news.NewsFeedFragment;
import com.ixtatia.mm.android.products.ProductsFragment;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.pushnotifications.EnableNotificationActivity;
import com.ixtatia.mm.android.productiontracker.AddNewOrOrderedVehicleActivity;
import com.ixtatia.mm.android.productiontracker.AddOrderedVehicleActivity;
import com.ixtatia.mm.android.pushnotifications.OscarNotificationChannel;
import com.ixtatia.mm.android.pushnotifications.PushReceiverActivity;
import com.ixtatia.mm.android.qrcode.AddNewVehicleViaQrActivity;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.SignedInUser;
import com.ixtatia.mm.android.settings.SettingsManager;
import com.ixtatia.mm.android.status.LastTripActivity;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.view.dialog.UsaLinkoutDialog;
import com.ixtatia.mm.android.view.CircleBadgeView;
import com.ixtatia.mm.android.view.dialog.CarSharingDialog;
import com.ixtatia.mm.android.view.dialog.FeatureNotEnabledBanner;
import com.ixtatia.mm.android.view.listview.OscarListItem;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.stubs.BackendStub;
import com.ixtatia.stubs.QrCameraStub;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The dashboard part's jobs from the app's own Application against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    @BeforeClass
    public static void pointAtStandIn() {
        System.setProperty("oscar.backend.url", BackendStub.start().url());
    }

    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        assertTrue("condition not reached in time", SignedInUser.await(condition));
    }

    static AppPreferences preferences() {
        return ReflectionHelpers.getField(OscarApplication.getInstance(), "appPreferences");
    }

    /** The app's own single instance, as the component hands it to every screen. */
    static <T> T singleton(String name) {
        javax.inject.Provider<T> provider = ReflectionHelpers.getField(OscarApplication.getInstance().getOscarComponent(), name);
        return provider.get();
    }

    /** A signed-in main user: sign-in through the app's own login code at the stand-in's page. */
    @Before
    public void signIn() throws Exception {
        // (the app's start is not run before: its requests without a token open the sign-in page,
        // which makes a new PKCE challenge)
        ApplicationLifecycleHandler lifecycle = singleton("applicationLifecycleHandler");
        SignedInUser.signIn();
        lifecycle.onStart(); // as LoginActivity.onLoginCompleted: pins, configuration, vehicle list, units
    }

    // a received push shown as a notification on its type's channel, opening PushReceiverActivity
    @Test
    public void receivedPushIsShownOnItsChannelAndOpensTheReceiverScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        PushManager.startWork(app, 0, "stand-in-key");
        PushManager.deliverMessage(app, "{\"category\":\"car_alarm\",\"id\":\"p1\",\"title\":\"Car alarm\","
                + "\"message\":\"Your car alarm went off\",\"vin\":\"WDD2050001A000001\"}", null);
        await(() -> shadowOf(manager).getAllNotifications().size() == 1);

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(OscarNotificationChannel.CONNECT_SERVICES.name(), notification.getChannelId());
        assertEquals("Car alarm", shadowOf(notification).getContentTitle().toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PushReceiverActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("car_alarm", opened.getStringExtra("type"));
        assertEquals("WDD2050001A000001", opened.getStringExtra("vin"));
    }


    // a vehicle added by QR code from the add screen's button; the camera stand-in hands the reader the decoded text
    @Test
    public void scannedQrCodeFromTheAddScreenAddsTheVehicle() throws Exception {
        phoneWithBackCamera();
        AddNewOrOrderedVehicleActivity add = addScreenFromTheDrawer();
        View scanButton = add.findViewById(R.id.button_qr_code_scan);
        await(scanButton::isShown);
        scanButton.performClick();
        ShadowActivity.IntentForResult scan = shadowOf(add).getNextStartedActivityForResult();
        AddNewVehicleViaQrActivity screen = Robolectric.buildActivity(AddNewVehicleViaQrActivity.class, scan.intent).setup().get();

        QrCameraStub.scan((QRCodeReaderView) screen.findViewById(R.id.qr_frame), "QR-1234-5678");
        await(screen::isFinishing);
        assertEquals("WDD2050001A000001", shadowOf(screen).getResultIntent().getStringExtra("result"));
        shadowOf(add).receiveResult(scan.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(add.getString(R.string.QR_Code_200), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    // the add screen's add vehicle linkout, confirmed, opens the vehicle assignment page
    @Test
    public void addScreensLinkoutOpensTheVehicleAssignmentPage() throws Exception {
        AddNewOrOrderedVehicleActivity add = addScreenFromTheDrawer();
        await(add.findViewById(R.id.button_add_vehicle)::isShown);
        assertEquals("vehicle-assignment", SignedInUser.pageTitle(confirmedLinkout(add, R.id.button_add_vehicle)));
    }

    /** The address a screen's linkout opens once its dialog is confirmed. */
    private static String confirmedLinkout(Activity screen, int link) {
        tap(screen, link);
        ShadowLooper.idleMainLooper(); // the dialog is shown from a posted task (AlertDialogUtil)
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(screen).getNextStartedActivity().getDataString();
    }

    /** The drawer's "add new vehicle" footer, below the user's other car, opens the add screen. */
    private static AddNewOrOrderedVehicleActivity addScreenFromTheDrawer() throws Exception {
        await(() -> "WDD2050461A000001".equals(preferences().getCurrentVehicleVin()));
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        ListView list = drawer.findViewById(R.id.vehicle_list);
        await(() -> list.getAdapter().getCount() == 2 && list.getFooterViewsCount() == 1);
        list.getAdapter().getView(1, null, list).performClick();
        return Robolectric.buildActivity(AddNewOrOrderedVehicleActivity.class, nextStarted()).setup().get();
    }

    /** The phone has a back camera, and the user has granted the app the camera permission. */
    private static void phoneWithBackCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
    }

    /** A user's tap: the menu takes taps again once a frame has passed (ButterKnife's debouncing). */
    private static void tap(Activity screen, int id) {
        ShadowLooper.idleMainLooper();
        screen.findViewById(id).performClick();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Fragment shown(DrawerActivity drawer) {
        return drawer.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }



    // turning notifications on registers the push service; a tapped push opens its screen
    @Test
    public void enabledNotificationsRegisterAndATappedPushOpensItsScreen() throws Exception {
        EnableNotificationActivity enable = Robolectric.buildActivity(EnableNotificationActivity.class).setup().get();
        enable.findViewById(R.id.enable_notifications_button).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(preferences().isPushNotificationsEnabled());
        assertTrue(PushManager.isPushEnabled(enable));
        assertEquals(DrawerActivity.class.getName(), nextStarted().getComponent().getClassName());

        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        PushManager.deliverMessage(app, "{\"category\":\"car_alarm\",\"id\":\"p2\",\"title\":\"Car alarm\","
                + "\"message\":\"Your car alarm went off\",\"vin\":\"WDD2050461A000002\"}", null);
        await(() -> shadowOf(manager).getAllNotifications().size() == 1);
        Intent tapped = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();

        PushReceiverActivity receiver = Robolectric.buildActivity(PushReceiverActivity.class, tapped).setup().get();
        assertEquals(DrawerActivity.class.getName(), shadowOf(receiver).getNextStartedActivity().getComponent().getClassName());
        assertEquals("WDD2050461A000002", preferences().getCurrentVehicleVin());
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    // the profile, from the dashboard, shows the user, the inbox's unread count, opens its edit page and the messages;
    // its log out returns to coaching, and another user signs in
    @Test
    public void profileShowsTheUserAndTheInboxCountAndLogsOut() throws Exception {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        tap(drawer, R.id.toolbar_profile);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, nextStarted()).setup().get();
        await(() -> "Li Wei".equals(text(profile, R.id.profile_name)));
        assertEquals("li.wei@example.cn", text(profile, R.id.profile_login_id));
        await(() -> ((CircleBadgeView) profile.findViewById(R.id.profile_view_circle_badge)).getCounter() == 2);

        // its edit link, confirmed, opens the profile page
        await(() -> profile.findViewById(R.id.profile_edit_link).hasOnClickListeners());
        assertEquals("profile", SignedInUser.pageTitle(confirmedLinkout(profile, R.id.profile_edit_link)));

        tap(profile, R.id.profile_linkout_view);
        Intent messages = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(BackendStub.start().url() + "/pages/inbox.html", messages.getDataString());

        tap(profile, R.id.button_logout);
        boolean[] toCoaching = {false};
        await(() -> toCoaching[0] |= String.valueOf(nextStarted()).contains(".CoachingActivity"));
        assertTrue(SignedInUser.signIn("newcomer", "start").isAuthenticated());
    }

    /** Waits for the app to start a screen of that class, skipping the others it started before. */
    private static Intent started(Class<?> screen) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent next; found[0] == null && (next = nextStarted()) != null; ) {
                found[0] = next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** "traveller"'s dashboard: the tracked car (VEHICLE_TRACKING, its ignition on) with ONEWEB_LINKOUT_TOGGLE. */
    private static DrawerActivity travellersDashboard() throws Exception {
        return com.ixtatia.mm.android.location.LocationJobsTest.drawerAt(new com.google.android.gms.maps.model.LatLng(31.2304, 121.4737),
                "traveller", "tracked", "WDD2050421A000043");
    }

    // the tracked car's last trip: its last ignition page (VEHICLE_TRACKING) and the consumption
    // since start without the display's cap (UNLIMITED_CONSUMPTION_TOGGLE with the car's unlimitedConsumption)
    @Test
    public void trackedCarsLastTripShowsTheLastIgnitionAndTheUncappedConsumption() throws Exception {
        View lastTrip = travellersDashboard().findViewById(R.id.last_trip_container);
        await(lastTrip::isShown);
        lastTrip.performClick();
        LastTripActivity screen = Robolectric.buildActivity(LastTripActivity.class, started(LastTripActivity.class)).setup().get();
        java.util.List<View> pages = ReflectionHelpers.getField(screen, "tripViews");
        await(() -> pages.size() == 2);

        // since start: 23.6 l/100 km, which the cap would show as 20
        String consumption = ((TextView) pages.get(0).findViewById(R.id.last_trip_consumption)).getText().toString();
        assertTrue(consumption, consumption.contains("23.6"));
        // since the last ignition: 18.2 km in 25 min
        assertEquals(screen.getString(R.string.VehicleStatus_LastTrip_Consumption_LastIgnition),
                ((TextView) pages.get(1).findViewById(R.id.last_trip_subject_subtitle)).getText().toString());
        String distance = ((TextView) pages.get(1).findViewById(R.id.last_trip_distance)).getText().toString();
        assertTrue(distance, distance.contains("18.2"));
        assertTrue(((TextView) pages.get(1).findViewById(R.id.last_trip_time)).getText().toString().startsWith("25 "));
    }

    // the profile's edit link opens the oneweb page where the car has ONEWEB_LINKOUT_TOGGLE
    @Test
    public void profileEditLinkOpensTheOnewebPage() throws Exception {
        tap(travellersDashboard(), R.id.toolbar_profile);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, started(ProfileActivity.class)).setup().get();
        await(() -> ReflectionHelpers.<Boolean>getField(profile, "oneWebEnabled"));

        assertEquals("oneweb", SignedInUser.pageTitle(confirmedLinkout(profile, R.id.profile_edit_link)));
    }

    /**
     * The user has come back to the app until it has started five times (UserRatingHelper's rule;
     * the app counts from its install, long ago here); the dashboard then asks for a rating
     * (ASK_USER_RATING, a feature of the feature status' general category).
     */
    private static android.support.v7.app.AlertDialog ratingPrompt() throws Exception {
        ApplicationLifecycleHandler lifecycle = singleton("applicationLifecycleHandler");
        while (preferences().getAppStartCount() < 5) {
            lifecycle.onStop();
            lifecycle.onStart();
        }
        Robolectric.buildActivity(DrawerActivity.class).setup();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.support.v7.app.AlertDialog prompt = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(prompt.getContext().getString(R.string.UserRating_likeMma_info),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        return prompt;
    }

    /** The prompt's answer, then the OK of the dialog it leads to. */
    private static void answered(android.support.v7.app.AlertDialog prompt, int answer) {
        prompt.getButton(answer).performClick();
        ShadowLooper.idleMainLooper();
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void ratingPromptsYesOpensTheStorePage() throws Exception {
        answered(ratingPrompt(), android.content.DialogInterface.BUTTON_POSITIVE);

        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + RuntimeEnvironment.getApplication().getPackageName(), store.getDataString());
    }

    @Test
    public void ratingPromptsNoOpensTheFeedbackEmail() throws Exception {
        answered(ratingPrompt(), android.content.DialogInterface.BUTTON_NEGATIVE);

        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("app_feedback@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    // rules of the QR code: an expired or foreign code is refused with the service's status
    @Test
    public void refusedQrCodesReturnTheServicesStatus() throws Exception {
        phoneWithBackCamera();
        AddNewVehicleViaQrActivity screen = Robolectric.buildActivity(AddNewVehicleViaQrActivity.class).setup().get();

        QrCameraStub.scan((QRCodeReaderView) screen.findViewById(R.id.qr_frame), "QR-0000-0410");
        QrCameraStub.scan((QRCodeReaderView) screen.findViewById(R.id.qr_frame), "QR-1234-5678"); // only the first code counts
        await(screen::isFinishing);

        assertEquals(410, shadowOf(screen).getResultIntent().getIntExtra("statusCode", 0));
        assertEquals("QR code has expired", shadowOf(screen).getResultIntent().getStringExtra("result"));
    }

    // the dashboard of the selected vehicle (name, plate, odometer, status tiles); the drawer's vehicle list,
    // on its first open after sign-in, switches it
    @Test
    public void dashboardShowsTheSelectedVehicleAndTheDrawerListSwitchesIt() throws Exception {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        await(() -> shown(drawer) instanceof DashboardFragmentState4 && drawer.findViewById(R.id.license) != null
                && "CQ-A1234".equals(text(drawer, R.id.license)));

        assertEquals("C 350 e", text(drawer, R.id.vehicle_name));
        assertEquals("12,480 km", text(drawer, R.id.odometer));
        // its last trip row (REMOTE_STATUS) says what it opens
        com.ixtatia.mm.android.view.listview.OscarListItem lastTrip = drawer.findViewById(R.id.last_trip_container);
        await(lastTrip::isShown);
        assertEquals(drawer.getString(R.string.VehicleStatus_LastTrip_Title), lastTrip.getTitle());
        ViewGroup tiles = drawer.findViewById(R.id.dashboard_vehicle_status_area);
        assertTrue(tiles.getChildCount() > 0);
        assertEquals("78 %", ((TextView) tiles.getChildAt(0).findViewById(R.id.iconText)).getText().toString());
        // the feature service's head-unit toggle of this car, kept for the companion link
        await(() -> new SettingsManager(preferences()).areBluetoothFeaturesEnabledByFts());

        otherCarOf(drawer);
        await(() -> "CQ-B5678".equals(text(drawer, R.id.license)));
        assertEquals("WDD2050461A000002", preferences().getCurrentVehicleVin());
    }

    // the charge tile that showed the second car's battery bar (its CHARGING_CLIMA_CONTROL_19B_TOGGLE)
    // shows the first car's charge icon again, without the bar, once that car is picked back
    @Test
    public void chargeTileDropsTheBatteryBarForACarWithoutIt() throws Exception {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        await(() -> drawer.findViewById(R.id.license) != null && "CQ-A1234".equals(text(drawer, R.id.license))
                && "78 %".equals(chargeTileText(drawer)));
        otherCarOf(drawer);
        await(() -> "CQ-B5678".equals(text(drawer, R.id.license)) && "12 %".equals(chargeTileText(drawer)));
        assertEquals(View.VISIBLE, chargeTile(drawer).findViewById(R.id.battery_progress).getVisibility());

        otherCarOf(drawer);
        await(() -> "CQ-A1234".equals(text(drawer, R.id.license)) && "78 %".equals(chargeTileText(drawer)));
        assertEquals(View.VISIBLE, chargeTile(drawer).findViewById(R.id.status_image).getVisibility());
        assertEquals(View.GONE, chargeTile(drawer).findViewById(R.id.battery_progress).getVisibility());
    }

    private static View chargeTile(DrawerActivity drawer) {
        View tiles = drawer.findViewById(R.id.dashboard_vehicle_status_area);
        return tiles == null ? null : tiles.findViewWithTag("StatusItem_ChargeStatus");
    }

    private static String chargeTileText(DrawerActivity drawer) {
        View tile = chargeTile(drawer);
        return tile == null ? null : ((TextView) tile.findViewById(R.id.iconText)).getText().toString();
    }

    /** The drawer's vehicle list (its adapter sits behind the "add new vehicle" footer) picks the user's other car. */
    public static void otherCarOf(DrawerActivity drawer) throws Exception {
        ListView list = drawer.findViewById(R.id.vehicle_list);
        ListAdapter vehicles = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        await(() -> vehicles.getCount() == 1);
        vehicles.getView(0, null, list).performClick();
    }

    /** Another user of the stand-in, signed in once the main user is logged out (as the profile's log out does). */
    private static void signInAs(String user, String password, String firstCar) throws Exception {
        await(() -> "WDD2050461A000001".equals(preferences().getCurrentVehicleVin()));
        ((SessionManager) singleton("sessionManager")).logout();
        SignedInUser.signIn(user, password);
        ((ApplicationLifecycleHandler) singleton("applicationLifecycleHandler")).onStart();
        await(() -> firstCar.equals(preferences().getCurrentVehicleVin()));
    }

    private static OscarListItem row(Activity screen, int id) {
        return screen.findViewById(id);
    }

    // car 1's link rows (its features in the vehicle data stand-in): the concierge row dials the concierge
    // number, the service rows open their pages (the configuration's addresses) in the web view, the club, store and
    // app family rows theirs outside the app, connected services its dialog, charging stations
    // the map; the vehicle image shows the electric range
    @Test
    public void firstCarsLinkRowsOpenWhatTheyLinkTo() throws Exception {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        await(() -> shown(drawer) instanceof DashboardFragmentState4 && row(drawer, R.id.wallbox_container).isShown());
        assertTrue(drawer.findViewById(R.id.vehicle_range_electric).isShown());
        assertTrue(row(drawer, R.id.app_family_linkout).isShown());
        assertEquals(drawer.getString(R.string.Dashboard_Concierge), row(drawer, R.id.cac_concierge_container).getTitle());
        row(drawer, R.id.cac_concierge_container).performClick();
        assertEquals("tel:4000000001", nextStarted().getDataString());

        String web = BackendStub.start().url() + "/web/";
        String[][] pages = { // the row, the page it opens, with what the row adds to its address
                {"service_dashboard_container", "service-dashboard", "?vin=WDD2050461A000001&currentVehicleId=WDD2050461A000001"},
                {"in_car_delivery_container", "in-car-delivery", "?finorvin=WDD2050461A000001&plate=CQ-A1234"},
                {"pay_how_you_drive_container", "pay-how-you-drive", ""},
                {"designated_driver_container", "designated-driver", "?vin=WDD2050461A000001"},
                {"wallbox_container", "wallbox", "?vin=WDD2050461A000001"},
                {"traffic_voilation_container", "traffic-violation", "?vin=WDD2050461A000001"},
                {"traffic_restriction_container", "local-plate-restriction", "?vin=WDD2050461A000001"},
                // the club's, the store's and the app family's links open outside the app
                {"meclub_container", "me-club", ""},
                {"meconnect_store_container", "connect-store", ""},
                {"app_family_linkout", "store", ""},
        };
        for (int i = 0; i < pages.length; i++) {
            String[] page = pages[i];
            row(drawer, drawer.getResources().getIdentifier(page[0], "id", drawer.getPackageName())).performClick();
            Intent opened = nextStarted();
            assertEquals(page[0], i < 7 ? SSOWebViewActivity.class.getName() : null,
                    opened.getComponent() == null ? null : opened.getComponent().getClassName());
            assertEquals(web + page[1] + page[2], opened.getDataString());
            assertEquals(page[1], SignedInUser.pageTitle(opened.getDataString()));
        }

        row(drawer, R.id.connected_services_container).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && drawer.getString(R.string.Settings_ServiceStatusNotification_Title)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // the map, once the user has answered the drawer's location consent
        row(drawer, R.id.charging_station_container).performClick();
        await(() -> drawer.getString(R.string.Location_AllowAlertTitle_Android)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shown(drawer) instanceof LocationFragment);
        assertTrue(preferences().isEvChargingToggleButtonState());
    }

    // car sharing shows only for a car with PRIVATE_CAR_SHARING (car 2, of its main user) and, without the
    // car sharing app, offers it; car 2's greyed designated driver row (DEACTIVATED) shows the not-enabled banner,
    // with its default title and description; its in-car delivery, not bought (DEACTIVATED_PURCHASE), the purchase message
    @Test
    public void carSharingShowsForItsCarAndGreyedRowsTellWhy() throws Exception {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        await(() -> shown(drawer) instanceof DashboardFragmentState4 && row(drawer, R.id.wallbox_container).isShown());
        assertFalse(row(drawer, R.id.carsharing_master_container).isShown());
        assertFalse(row(drawer, R.id.carsharing_subuser_container).isShown());

        otherCarOf(drawer);
        await(row(drawer, R.id.carsharing_master_container)::isShown);
        assertFalse(row(drawer, R.id.carsharing_subuser_container).isShown());
        row(drawer, R.id.carsharing_master_container).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CarSharingDialog);

        OscarListItem designatedDriver = row(drawer, R.id.designated_driver_container);
        assertFalse(designatedDriver.isStyleEnabled());
        assertEquals(drawer.getString(R.string.VehicleStatus_AvailabilityNotSigned), designatedDriver.getSubtitle());
        designatedDriver.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeatureNotEnabledBanner && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(drawer.getString(R.string.Service_Not_Activated_Title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(drawer.getString(R.string.Service_Not_Activated_Description),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_description)).getText().toString());

        assertFalse(row(drawer, R.id.in_car_delivery_container).isStyleEnabled());
        row(drawer, R.id.in_car_delivery_container).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && drawer.getString(R.string.Purchase_Additional_Functions_Header)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
    }

    // a legacy user's car (USER_LEGACY) has the legacy dashboard, whose vehicle data row lists the car's static data
    @Test
    public void legacyDashboardOpensTheCarsVehicleData() throws Exception {
        signInAs("veteran", "classic", "WDD2040081A000401");
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        await(() -> shown(drawer) instanceof DashboardFragmentState3 && drawer.findViewById(R.id.dashboard_state3_vehicle_data).isShown());
        tap(drawer, R.id.dashboard_state3_vehicle_data);
        State3VehicleDetailDataActivity data = Robolectric.buildActivity(State3VehicleDetailDataActivity.class, nextStarted()).setup().get();
        ViewGroup rows = data.findViewById(R.id.vehicle_detail_rows);
        await(() -> rows.getChildCount() == 10);

        java.util.List<String> values = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            values.add(((TextView) rows.getChildAt(i).findViewById(R.id.vehicle_detail_value)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList("May 14, 2012", "Obsidian black", "Avantgarde", "Leather, black", "1,595 cc",
                "115 kW", "GASOLINE", "7-speed automatic", "2012", "Euro 5"), values);
    }

    // an activation user's cars (USER) have the activation dashboard: the car whose services are being
    // activated (DISPLAY_ACTIVATE_SERVICE) the spinner, the other the dealer link, which opens the dealer search page
    @Test
    public void activationDashboardShowsTheSpinnerOrTheDealerLink() throws Exception {
        signInAs("buyer", "activate", "WDD2050461A000402");
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        await(() -> shown(drawer) instanceof DashboardFragmentState42 && drawer.findViewById(R.id.dashboard_activation_spinner).isShown());
        assertFalse(drawer.findViewById(R.id.dashboard_dealer_search_link).isShown());

        otherCarOf(drawer);
        await(() -> drawer.findViewById(R.id.dashboard_dealer_search_link) != null && drawer.findViewById(R.id.dashboard_dealer_search_link).isShown());
        assertFalse(drawer.findViewById(R.id.dashboard_activation_spinner).isShown());
        drawer.findViewById(R.id.dashboard_dealer_search_link).performClick();
        Intent dealers = nextStarted();
        assertEquals(Intent.ACTION_VIEW, dealers.getAction());
        assertEquals(BackendStub.start().url() + "/web/dealer-search", dealers.getDataString());
    }

    // the drawer menu leads to each section
    @Test
    public void drawerMenuLeadsToEachSection() throws Exception {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        await(() -> shown(drawer) instanceof DashboardFragmentState4);

        tap(drawer, R.id.menu_item_products);
        await(() -> shown(drawer) instanceof ProductsFragment);
        tap(drawer, R.id.menu_item_assistance);
        await(() -> shown(drawer) instanceof AssistanceFragment);
        tap(drawer, R.id.menu_item_discover);
        await(() -> shown(drawer) instanceof NewsFeedFragment);
        tap(drawer, R.id.menu_item_dashboard);
        await(() -> shown(drawer) instanceof DashboardFragmentState4);
    }

    /** The drawer's section, once its menu item is tapped; its view. */
    private static View section(DrawerActivity drawer, int item, Class<? extends Fragment> page) throws Exception {
        await(() -> shown(drawer) != null);
        Fragment before = shown(drawer);
        tap(drawer, item);
        await(() -> page.isInstance(shown(drawer)) && shown(drawer) != before && shown(drawer).getView() != null);
        return shown(drawer).getView();
    }

    /** Taps the row, once its tap is bound, and returns the screen or app it opens. */
    private static Intent opened(View page, int row) throws Exception {
        View item = page.findViewById(row);
        await(() -> {
            item.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return nextStarted();
    }

    /** The row's tap opens a page of the stand-in, in the app's web view or in another app (ACTION_VIEW). */
    private static String pageOf(View page, int row, String screen) throws Exception {
        Intent open = opened(page, row);
        assertEquals(screen, open.getComponent() == null ? open.getAction() : open.getComponent().getClassName());
        String address = open.getDataString();
        assertTrue(address, address.startsWith(BackendStub.start().url()));
        java.net.HttpURLConnection served = (java.net.HttpURLConnection) new java.net.URL(address).openConnection();
        assertEquals(address, 200, served.getResponseCode());
        return address;
    }

    /** The row's tap shows the linked app's dialog. */
    private static void dialogOf(View page, int row) throws Exception {
        page.findViewById(row).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof UsaLinkoutDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
    }

    private static final int[] PRODUCT_ROWS = {R.id.fragment_products_lifestyle_configurator,
            R.id.fragment_products_financial_product_finder, R.id.fragment_products_financial_calculator,
            R.id.fragment_products_financial_contract_management, R.id.fragment_products_connect_me_shop,
            R.id.fragment_products_mme_finance, R.id.fragment_products_mme_inspire, R.id.fragment_products_shop_accessoires,
            R.id.fragment_products_shop_nextvehicle, R.id.fragment_product_app_family_linkout};

    // the products page shows the rows of the user's own features; each opens its page (in the web view, or the
    // shop and the app family in another app) or its dialog; a user without them ("commuter") sees none
    @Test
    public void productsPageShowsTheUsersRowsAndEachOpensItsPageOrDialog() throws Exception {
        View page = section(Robolectric.buildActivity(DrawerActivity.class).setup().get(), R.id.menu_item_products, ProductsFragment.class);
        for (int row : new int[] {R.id.fragment_products_lifestyle_configurator, R.id.fragment_products_financial_product_finder,
                R.id.fragment_products_financial_calculator, R.id.fragment_products_financial_contract_management,
                R.id.fragment_products_shop_accessoires, R.id.fragment_products_shop_nextvehicle}) {
            pageOf(page, row, SSOWebViewActivity.class.getName());
        }
        pageOf(page, R.id.fragment_products_connect_me_shop, Intent.ACTION_VIEW);
        pageOf(page, R.id.fragment_product_app_family_linkout, Intent.ACTION_VIEW);
        dialogOf(page, R.id.fragment_products_mme_finance);
        dialogOf(page, R.id.fragment_products_mme_inspire);
        for (int row : PRODUCT_ROWS) {
            assertEquals(View.VISIBLE, page.findViewById(row).getVisibility());
        }

        SignedInUser.signIn("commuter", "plugin");
        ((ApplicationLifecycleHandler) singleton("applicationLifecycleHandler")).onStart(); // as after a sign-in
        View none = section(Robolectric.buildActivity(DrawerActivity.class).setup().get(), R.id.menu_item_products, ProductsFragment.class);
        await(() -> java.util.Arrays.stream(PRODUCT_ROWS).allMatch(row -> none.findViewById(row).getVisibility() == View.GONE));
    }

    // the products page's app family row on a phone with no app for its address: the tap opens nothing, the page stays
    @Test
    public void productsLinkoutWithoutAnAppForItOpensNothing() throws Exception {
        View page = section(Robolectric.buildActivity(DrawerActivity.class).setup().get(), R.id.menu_item_products, ProductsFragment.class);
        View row = page.findViewById(R.id.fragment_product_app_family_linkout);
        await(row::hasOnClickListeners);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        row.performClick();
        assertEquals(null, nextStarted());
    }

    // car 1's assistance page shows service appointment, dealer search, accident claim, assist and the app family,
    // each opening its page, dialog or app, and its call button dials the concierge; car 2, chosen in the drawer,
    // has none of them and calls customer service
    @Test
    public void assistanceRowsOfTheCarOpenAndItsConciergeIsCalled() throws Exception {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        await(() -> drawer.findViewById(R.id.license) != null && "CQ-A1234".equals(text(drawer, R.id.license)));
        View page = section(drawer, R.id.menu_item_assistance, AssistanceFragment.class);
        TextView call = page.findViewById(R.id.tv_btn_customer_service);
        await(() -> drawer.getString(R.string.Dashboard_Concierge).equals(call.getText().toString()));
        page.findViewById(R.id.ll_customer_service).performClick();
        assertEquals("tel:4000000001", nextStarted().getDataString());

        String web = SSOWebViewActivity.class.getName();
        pageOf(page, R.id.fragment_assistance_service_appointment, web);
        pageOf(page, R.id.fragment_dealer, web);
        assertTrue(pageOf(page, R.id.fragment_accident_claim, web).contains("currentVehicleId=WDD2050461A000001"));
        pageOf(page, R.id.fragment_assistance_app_family_linkout, Intent.ACTION_VIEW);
        dialogOf(page, R.id.fragment_assistance_assist);

        otherCarOf(drawer);
        await(() -> "WDD2050461A000002".equals(preferences().getCurrentVehicleVin()));
        View other = section(drawer, R.id.menu_item_assistance, AssistanceFragment.class);
        TextView service = other.findViewById(R.id.tv_btn_customer_service);
        await(() -> drawer.getString(R.string.Dashboard_CustomerService).equals(service.getText().toString()));
        for (int row : new int[] {R.id.fragment_assistance_service_appointment, R.id.fragment_dealer, R.id.fragment_accident_claim,
                R.id.fragment_assistance_assist, R.id.fragment_assistance_app_family_linkout}) {
            assertEquals(View.GONE, other.findViewById(row).getVisibility());
        }
    }

    // an ordered vehicle (as in ProductionTrackerJobsTest) for a main user: the order, connected from the add screen's button, is
    // connected while the user's car, its dynamic data loaded off the main thread, stays selected, and the dashboard opens
    @Test
    public void mainUsersOrderedVehicleIsConnectedAndTheDashboardOpens() throws Exception {
        AddNewOrOrderedVehicleActivity add = addScreenFromTheDrawer();
        View orderedButton = add.findViewById(R.id.button_add_ordered_vehicle);
        await(orderedButton::isShown);
        orderedButton.performClick();
        AddOrderedVehicleActivity screen = Robolectric.buildActivity(AddOrderedVehicleActivity.class, nextStarted()).setup().get();
        ((EditText) screen.findViewById(R.id.order_number_input)).setText("100200300");
        ((EditText) screen.findViewById(R.id.date_of_order_input)).setText("2019-03-01");
        ((EditText) screen.findViewById(R.id.vehicle_name_input)).setText("Saloon");
        screen.findViewById(R.id.button_connect_order).performClick();
        await(screen::isFinishing);

        assertEquals(DrawerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("WDD2050461A000001", preferences().getCurrentVehicleVin());
    }
}
