/*
 * Exercises the charging detail presenter when starting a charge goes wrong. BackendStub serves
 * the station data, and AppSide takes the app's part in ISendConnectorInformation. Several tests
 * point the charging service preference at a port nothing listens on, or at a local HttpServer
 * that answers 500, so that the presenter's calls fail. paymentPageOfTheUnpaidSession drives the
 * unpaid-bills dialog through to the payment page's intent, and the payment page tests build
 * EvCoreWebViewActivity from that intent.
 */
package com.ixtatia.mbevcorekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ixtatia.mbevcorekit.controller.EvCoreChargingDetailPresenter;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.EmspStartCharge;
import com.ixtatia.mbevcorekit.emsp.view.ISendConnectorInformation;
import com.ixtatia.mbevcorekit.emsp.view.fragments.ChargeActivity;
import com.ixtatia.mbevcorekit.model.LocationsItem;
import com.ixtatia.mbevcorekit.util.EvEmspPreferences;
import com.ixtatia.mbevcorekit.view.EvCoreChargingStationDetailsView;
import com.ixtatia.stubs.BackendStub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import retrofit.RetrofitError;

/** The error paths of a charge's start (the start itself runs through the app: KitsJoinsTest). */
@RunWith(RobolectricTestRunner.class)
public class EvCoreStartChargeTest {

    /** Plays the app's part (EvEmspChargingSessionProvider): a picked EVSE starts with polling. */
    private class AppSide implements ISendConnectorInformation {
        /**
         * Each success and error message shown, in order; tests wait on errors and check the
         * successes.
         */
        final List<String> successes = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        RetrofitError error;
        /**
         * Runs inside the first showSuccessMessage only.
         */
        Runnable onFirstSuccess;

        /**
         * Feeds a picked start straight back into startChargeWithPolling; presenter is read at
         * call time, after setUp has set it.
         */
        @Override public void onResultRecieved(EmspStartCharge data) { presenter.startChargeWithPolling(data); }
        @Override public void handleError(RetrofitError error, boolean isStartCharge) { this.error = error; }
        @Override public void showErrorMessage(String errorMessage) { errors.add(errorMessage); }
        @Override public void showLoadingSpinnerView() { }
        @Override public void hideLoadingSpinnerView() { }
        @Override public void showSuccessMessage(String successMessage) {
            successes.add(successMessage);
            // Cleared after running, so later success messages do not run it again.
            if (onFirstSuccess != null) {
                onFirstSuccess.run();
                onFirstSuccess = null;
            }
        }
        @Override public void onStopCharging() { }
    }

    private FragmentActivity activity;
    private BackendStub backend;
    private EvCoreChargingDetailPresenter presenter;
    private EvCoreChargingStationDetailsView view;
    private final AppSide app = new AppSide();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        backend = EvCoreTestSupport.backend(activity);
        view = new EvCoreChargingStationDetailsView(activity);
        presenter = new EvCoreChargingDetailPresenter(activity, view, true, true);
        view.setPresenter(presenter, activity.getSupportFragmentManager());
        activity.setContentView(view);
        // From here on, the presenter reports to AppSide.
        presenter.setISendConnectorInformation(app);
    }

    private LocationsItem location(String id) {
        return EvCoreTestSupport.stations(backend).getEvChargingSpotsByLocationId(EvCoreTestSupport.VIN, id)
                .toBlocking().first();
    }

    /** Starts a charge for an account with unpaid bills and takes OK on the dialog: the payment page's intent. */
    private android.content.Intent paymentPageOfTheUnpaidSession() {
        // Selects the account the start is made for.
        EvEmspPreferences.getInstance(activity).setCiamID("ciam-unpaid");
        presenter.updateData(location("LOC-SH-1"));

        // With no session running this starts one; the dialog appears asynchronously, hence the
        // wait.
        presenter.startStopChargingSession();
        EvCoreTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The positive button is the dialog's OK.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the click's follow-up on the main looper, so that the payment page's activity start
        // gets recorded.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent from Robolectric's list, so each call of this
        // helper takes it once.
        return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void unpaidBillsStopTheStartWithADialog() {
        // OK on the dialog opens the payment page of the unpaid session
        android.content.Intent page = paymentPageOfTheUnpaidSession();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.Ev_Emsp_Unpaid_Bills_Message),
                org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        // The unpaid session's id is stored and is also passed to the page as startChargeSeq;
        // polling never began.
        assertEquals("S-OLD-7", EvEmspPreferences.getInstance(activity).getUnPaidBillsSessionId());
        assertFalse(presenter.getPollingStatus());
        assertEquals(com.ixtatia.mbevcorekit.spa.view.EvCoreWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getExtras().toString(), page.getExtras().toString().contains("startChargeSeq=S-OLD-7"));

        // on the payment page, the page's content comes over its own connection only, and a link
        // the user taps (the station's page) is loaded once, by the page itself, with its Referer
        android.webkit.WebView web = Robolectric.buildActivity(com.ixtatia.mbevcorekit.spa.view.EvCoreWebViewActivity.class, page)
                .setup().get().findViewById(R.id.web_view);
        // The page's WebView refuses mixed content, so a secure page cannot pull in plain http
        // resources.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        String link = backend.url() + "/emsp/charge/list?stationId=ST-SH-1A";
        // Returning true from shouldOverrideUrlLoading means the client has dealt with the link,
        // here by loading it once itself with the Referer header checked below.
        assertTrue(org.robolectric.Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals("https://ev-charging.example", org.robolectric.Shadows.shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void aFileChooserCancelledOnThePaymentPageSendsNoFile() {
        // The camera is already granted, so opening the chooser needs no permission answer.
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // the file provider's roots as a new process has them (the sandbox keeps a previous run's folders)
        org.robolectric.util.ReflectionHelpers.setStaticField(android.support.v4.content.FileProvider.class, "sCache", new java.util.HashMap<>());
        org.robolectric.android.controller.ActivityController<com.ixtatia.mbevcorekit.spa.view.EvCoreWebViewActivity> page =
                Robolectric.buildActivity(com.ixtatia.mbevcorekit.spa.view.EvCoreWebViewActivity.class, paymentPageOfTheUnpaidSession()).setup();
        android.webkit.WebView web = page.get().findViewById(R.id.web_view);
        List<android.net.Uri[]> sent = new ArrayList<>();

        // the user picks a photo for the page, then opens the chooser again and cancels it
        org.robolectric.Shadows.shadowOf(web).getWebChromeClient().onShowFileChooser(web, sent::add, null);
        // Each chooser's intent is taken from Robolectric's list and answered: the first with a
        // picked image and, after the second opening, the second with a cancel.
        org.robolectric.Shadows.shadowOf(page.get()).receiveResult(org.robolectric.Shadows.shadowOf(page.get()).getNextStartedActivity(),
                android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));
        org.robolectric.Shadows.shadowOf(web).getWebChromeClient().onShowFileChooser(web, sent::add, null);
        org.robolectric.Shadows.shadowOf(page.get()).receiveResult(org.robolectric.Shadows.shadowOf(page.get()).getNextStartedActivity(),
                android.app.Activity.RESULT_CANCELED, null);

        // One callback per chooser: the picked image, then null for the cancel. WebView needs that
        // null answer before the page can open a chooser again.
        assertEquals(2, sent.size());
        assertEquals("content://media/external/images/media/7", sent.get(0)[0].toString());
        assertEquals(null, sent.get(1));
    }

    /**
     * The camera is not granted here, so opening the chooser asks for it.
     */
    @Test
    public void aFileChooserWhoseCameraTheUserDeniesSendsNoFile() {
        org.robolectric.android.controller.ActivityController<com.ixtatia.mbevcorekit.spa.view.EvCoreWebViewActivity> page =
                Robolectric.buildActivity(com.ixtatia.mbevcorekit.spa.view.EvCoreWebViewActivity.class, paymentPageOfTheUnpaidSession()).setup();
        android.webkit.WebView web = page.get().findViewById(R.id.web_view);
        List<android.net.Uri[]> sent = new ArrayList<>();

        // the page's chooser asks for the camera, and the user denies it
        org.robolectric.Shadows.shadowOf(web).getWebChromeClient().onShowFileChooser(web, sent::add, null);
        // The request code of that permission request is answered with a denial.
        page.get().onRequestPermissionsResult(org.robolectric.Shadows.shadowOf(page.get()).getLastRequestedPermission().requestCode,
                new String[]{android.Manifest.permission.CAMERA}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});

        // A denial still answers the chooser, once, with null.
        assertEquals(1, sent.size());
        assertEquals(null, sent.get(0));
    }

    /**
     * A round trip through a Parcel, as when the start passes between components in an intent.
     */
    @Test
    public void aStartChargePassedBetweenComponentsKeepsItsFields() {
        EmspStartCharge start = new EmspStartCharge();
        com.ixtatia.mbevcorekit.emsp.network.model.requests.StartCharging request =
                new com.ixtatia.mbevcorekit.emsp.network.model.requests.StartCharging();
        request.setEvseId("CN*TLD*E2001");
        start.setStartCharging(request);
        start.setQrCodeScan(true);
        start.setLocationId("LOC-SH-1");

        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeParcelable(start, 0);
        // Rewinds to 0 before reading; otherwise readParcelable would start after the written
        // data.
        parcel.setDataPosition(0);
        EmspStartCharge passed = parcel.readParcelable(EmspStartCharge.class.getClassLoader());
        // Recycled only after the read, since the read takes its data from the parcel.
        parcel.recycle();

        // The nested StartCharging, the QR flag and the location id each survive the trip.
        assertEquals("CN*TLD*E2001", passed.getStartCharging().getEvseId());
        assertTrue(passed.isQrCodeScan());
        assertEquals("LOC-SH-1", passed.getLocationId());
    }

    /**
     * Uses its own presenter whose listener is a dynamic proxy: onPersonalTariffError sets the
     * flag, and every other call does nothing.
     */
    @Test
    public void noTariffForTheStationIsReportedAsATariffError() {
        final boolean[] error = new boolean[1];
        EvCoreChargingDetailPresenter alone = new EvCoreChargingDetailPresenter(activity,
                (com.ixtatia.mbevcorekit.controller.IEvCoreChargingDetailsListener) java.lang.reflect.Proxy.newProxyInstance(
                        getClass().getClassLoader(),
                        new Class<?>[]{com.ixtatia.mbevcorekit.controller.IEvCoreChargingDetailsListener.class},
                        (proxy, method, args) -> {
                            if (method.getName().equals("onPersonalTariffError")) {
                                error[0] = true;
                            }
                            // null serves the void callbacks; a listener method with a primitive
                            // return type would throw on unboxing.
                            return null;
                        }), true, true);
        LocationsItem beijing = location("LOC-BJ-1");
        com.ixtatia.mbevcorekit.emsp.network.model.requests.PersonalTariff request =
                new com.ixtatia.mbevcorekit.emsp.network.model.requests.PersonalTariff();
        // Asks only about the location's second station; the expected outcome is a tariff error.
        request.setStations(Collections.singletonList(beijing.getStations().get(1)));

        // The tariff answer is fetched blocking and handed to the presenter, which must treat it
        // as an error.
        alone.updatePersonalTariff(EvCoreTestSupport.emsp(backend)
                .findPersonalTariff(EvCoreTestSupport.VIN, request).toBlocking().first());

        assertTrue(error[0]);
    }

    @Test
    public void anUnreachableServiceShowsTheCommunicationFailure() {
        presenter.updateData(location("LOC-SH-1"));
        // a loopback port that nothing listens on
        EvEmspPreferences.getInstance(activity).setEvEmspChargingServiceUrl("http://127.0.0.1:9");
        // A start for the test account, not one picked through AppSide.
        EmspStartCharge start = startForTheAccount();

        presenter.startChargeWithPolling(start);
        // The failure arrives asynchronously, as an error message.
        EvCoreTestSupport.await(() -> !app.errors.isEmpty());

        // Exactly one error, the communication failure text, and no charge counted as started.
        assertEquals(Collections.singletonList(activity.getString(R.string.Ev_Emsp_Communication_Failed)), app.errors);
        assertFalse(presenter.isChargingStarted());
    }

    @Test
    public void aStartSendsTheWholeLanguageOfALocaleWithAScript() throws Exception {
        presenter.updateData(location("LOC-SH-1"));
        // the service records the language of each request and answers with a server error
        List<String> languages = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        com.sun.net.httpserver.HttpServer recording = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        recording.createContext("/", exchange -> {
            // HttpServer gives only the raw query, so it is parsed through a throwaway okhttp URL;
            // String.valueOf turns a missing lang into the text "null", so the assertion shows
            // that case too.
            languages.add(String.valueOf(okhttp3.HttpUrl.parse("http://service/?" + exchange.getRequestURI().getRawQuery()).queryParameter("lang")));
            // 500 with no body (-1) makes the start fail, and the resulting error message ends the
            // wait.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        recording.start();
        EvEmspPreferences.getInstance(activity).setEvEmspChargingServiceUrl("http://127.0.0.1:" + recording.getAddress().getPort());
        EmspStartCharge start = startForTheAccount();
        // a phone set to Simplified Chinese (China): zh_CN_#Hans
        java.util.Locale phone = java.util.Locale.getDefault();
        // Locale.toString of this locale is zh_CN_#Hans, with the script after the #.
        java.util.Locale.setDefault(new java.util.Locale.Builder().setLanguage("zh").setScript("Hans").setRegion("CN").build());
        try {
            presenter.startChargeWithPolling(start);
            EvCoreTestSupport.await(() -> !app.errors.isEmpty());
        } finally {
            // The finally block puts back the previous locale and stops the server even when the
            // wait fails, so later tests see neither.
            java.util.Locale.setDefault(phone);
            recording.stop(0);
        }

        // Exactly one request, whose lang is the whole locale string with region and script, not
        // only zh.
        assertEquals(Collections.singletonList("zh_CN_#Hans"), languages);
    }

    @Test
    public void aFailedLookUpWhileTheStationGetsReadyDoesNotEndTheWait() throws Exception {
        presenter.updateData(location("LOC-SH-1"));
        // the service answers the first look-ups after READY with a server error
        java.util.concurrent.atomic.AtomicInteger failed = new java.util.concurrent.atomic.AtomicInteger();
        com.sun.net.httpserver.HttpServer failing = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            failed.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // The switch to the failing server happens at the first success message, so the first step
        // succeeds and the look-ups after it fail.
        app.onFirstSuccess = () -> EvEmspPreferences.getInstance(activity).setEvEmspChargingServiceUrl("http://127.0.0.1:" + failing.getAddress().getPort());

        presenter.startStopChargingSession();
        // Once a look-up has failed, the working backend is restored and the failing server is
        // stopped; the wait must carry on through the failure.
        EvCoreTestSupport.await(() -> failed.get() > 0);
        EvEmspPreferences.getInstance(activity).setEvEmspChargingServiceUrl(backend.url());
        failing.stop(0);
        // Waits for charging started and polling finished; a failed look-up that ended the wait
        // would leave charging not started.
        EvCoreTestSupport.await(() -> presenter.isChargingStarted() && !presenter.getPollingStatus());

        assertTrue(presenter.isChargingStarted());
        assertTrue(app.successes.toString(), app.successes.contains(activity.getString(R.string.Ev_Emsp_Charging_Session_Successful_Started)));
        // the account charges once at a time: the session ends at the stand-in
        com.ixtatia.stubs.EvCoreEndpoints.SESSIONS.stop(EvCoreTestSupport.CIAM, presenter.getSessionId());
    }

    @Test
    public void aChargingPointInAStatusTheKitDoesNotNameIsOfferedAsUnknown() {
        LocationsItem beijing = location("LOC-BJ-1");
        // the server reports the station's second point in a status the kit has no name for
        beijing.getStations().get(0).getEVSEs().get(1).getAvailability().setStatus("INOPERATIVE");
        presenter.updateData(beijing);
        // Selects the first station the way a tap on it would.
        view.onItemClicked(beijing.getStations().get(0));

        presenter.startStopChargingSession();
        // peek leaves the intent in place, so getNextStartedActivity can then take it to build
        // ChargeActivity.
        EvCoreTestSupport.await(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        charge.findViewById(R.id.btn_enter_evsid).performClick();
        // Commits the fragment the button added, so the list exists now.
        charge.getSupportFragmentManager().executePendingTransactions();
        android.support.v7.widget.RecyclerView points = charge.findViewById(R.id.recyclerview);
        // A RecyclerView binds rows only during layout, so it is measured and laid out by hand;
        // 1000 by 2000 pixels leaves room for row 1.
        points.measure(0, 0);
        points.layout(0, 0, 1000, 2000);

        // The unnamed status shows as the EVSE id followed by the Unknown text in brackets.
        View row = points.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("CN*STC*E1002 (" + activity.getString(R.string.Ev_Emsp_Unknown) + ")",
                ((TextView) row.findViewById(R.id.title)).getText().toString());
    }

    /** A start of charging at point CN*TLD*E2001 for the test account. */
    private static EmspStartCharge startForTheAccount() {
        EmspStartCharge start = new EmspStartCharge();
        com.ixtatia.mbevcorekit.emsp.network.model.requests.StartCharging request =
                new com.ixtatia.mbevcorekit.emsp.network.model.requests.StartCharging();
        // Only the account and the charging point are set; there is no location id and no QR flag.
        request.setCiamId(EvCoreTestSupport.CIAM);
        request.setEvseId("CN*TLD*E2001");
        start.setStartCharging(request);
        return start;
    }
}
