/*
 * Robolectric tests of the rules and error paths behind the settings screens and their neighbours,
 * each run against a local BackendStub server. The server's URL goes into the oscar.backend.url
 * system property once per class. Before every test a device id is written and
 * SettingsJobsTest.freshProcessState is called. Tests that need a user then sign in, call
 * appStarted, and fetch app components by name through component(...) before driving them. The
 * saveTopics and titles helpers serve the two news tests, which save topic ids through the
 * settings repository and compare feed titles in feed order.
 */
package com.ixtatia.mm.android.settings;

import static com.ixtatia.mm.android.settings.SettingsJobsTest.appStarted;
import static com.ixtatia.mm.android.settings.SettingsJobsTest.await;
import static com.ixtatia.mm.android.settings.SettingsJobsTest.awaitStarted;
import static com.ixtatia.mm.android.settings.SettingsJobsTest.component;
import static com.ixtatia.mm.android.settings.SettingsJobsTest.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Base64;
import android.widget.CheckBox;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.legal.LegalLeafActivity;
import com.ixtatia.mm.android.news.api.NewsFeedRepository;
import com.ixtatia.mm.android.news.api.NewsFeedSettingsRepository;
import com.ixtatia.mm.android.news.model.NewsArticle;
import com.ixtatia.mm.android.news.model.NewsFeed;
import com.ixtatia.mm.android.news.model.NewsfeedTopicIds;
import com.ixtatia.mm.android.onboarding.ConnectionInfoActivity;
import com.ixtatia.mm.android.sso.helper.BlobJavaScriptInterface;
import com.ixtatia.mm.android.sso.helper.PdfBlobDownloadListener;
import com.ixtatia.mm.android.sundown.SundownPhaseNullActivity;
import com.ixtatia.mm.android.sundown.SundownPhaseOneActivity;
import com.ixtatia.mm.android.util.ConnectivityChecker;
import com.ixtatia.stubs.BackendStub;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The rules and error paths the settings part's jobs rest on, under the app's own
 * OscarApplication against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    /**
     * Runs once before any test in the class, so every app start in this class already reads the
     * stub server's URL.
     */
    @BeforeClass
    public static void pointAtStandIn() {
        System.setProperty("oscar.backend.url", BackendStub.start().url());
    }

    @Before
    public void deviceWithAnId() {
        // The app derives its device token from ANDROID_ID, so each test starts with one written
        // to secure settings.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5e77f1a2c0ffee42");
        SettingsJobsTest.freshProcessState();
    }

    // news: with personal news on, the feed holds only the subscribed topics' articles
    @Test
    public void personalFeedHoldsOnlyTheSubscribedTopics() throws Exception {
        // Sign-in and app start come first because the repositories fetched below are taken from
        // the running app's component.
        com.ixtatia.mm.android.SignedInUser.signIn();
        appStarted();
        NewsFeedSettingsRepository settings = component("newsFeedSettingsRepository");
        NewsFeedRepository feed = component("newsFeedRepository");
        // as the filter screen saves them: the feed marked stale and cached settings dropped first
        feed.setHasError(true);
        settings.clearCache();
        // Returns only after the back end has answered the save with success.
        saveTopics(settings, "events");
        // the stand-in holds the saved topics before the feed loads (read back as the app reads them)
        settings.clearCache();
        // Collects the ids of subscribed topics across every category, from the first settings
        // emission read synchronously through toBlocking().first().
        List<String> subscribed = new ArrayList<>();
        for (com.ixtatia.mm.android.news.model.NewsfeedCategory category : settings.getSettings().toBlocking().first().getCategories()) {
            for (com.ixtatia.mm.android.news.model.NewsfeedTopic topic : category.getTopics()) {
                if (topic.isSubscribed()) subscribed.add(topic.getId());
            }
        }
        // Only the one topic saved above may come back subscribed; a list compare also catches
        // duplicates and extra topics.
        assertEquals(Arrays.asList("events"), subscribed);
        // Personal news is switched on only after the save, so the feed loaded next is the first
        // one to apply the topic filter.
        preferences().setNewsfeedPreferenceActive(true);
        // Marks the feed stale again, so getFeed below loads with personal news on instead of
        // returning what it held before.
        feed.setHasError(true);

        // Only the article of the events topic may remain once the feed is filtered.
        assertEquals(Arrays.asList("Spring festival drive"), titles(feed.getFeed().toBlocking().first()));
    }

    // news: once the user's language changes, the feed is the new language's, not the cached one
    @Test
    public void feedFollowsTheUsersNewLanguage() throws Exception {
        com.ixtatia.mm.android.SignedInUser.signIn();
        appStarted();
        NewsFeedSettingsRepository settings = component("newsFeedSettingsRepository");
        NewsFeedRepository feed = component("newsFeedRepository");
        // Switched on before any topics are saved, so both saves below belong to a user whose
        // personal feed is active.
        preferences().setNewsfeedPreferenceActive(true);
        // topics followed in English: events; in Chinese: electric driving and service
        preferences().setCpdLegalLanguageCode("en");
        saveTopics(settings, "events");
        // Switching the language code before the second save stores "ev" and "service" for
        // Chinese, leaving the English "events" choice in place.
        preferences().setCpdLegalLanguageCode("zh");
        saveTopics(settings, "ev", "service");
        feed.setHasError(true);
        // Both articles of the Chinese topics, in feed order, and nothing from the English
        // "events" topic.
        assertEquals(Arrays.asList("Charging at home", "Winter service"), titles(feed.getFeed().toBlocking().first()));

        // the user data now names English, as AppDataRepository stores it
        preferences().setCpdLegalLanguageCode("en");

        // No setHasError comes before this read, so the English article can only appear if the
        // feed itself reacts to the changed language code.
        assertEquals(Arrays.asList("Spring festival drive"), titles(feed.getFeed().toBlocking().first()));
    }

    /**
     * Saves the given topic ids and waits for the save to finish. A failure leaves the flag unset,
     * so await never sees success for a rejected save.
     */
    private static void saveTopics(NewsFeedSettingsRepository settings, String... topics) throws Exception {
        AtomicBoolean saved = new AtomicBoolean();
        settings.updateSettings(new NewsfeedTopicIds(Arrays.asList(topics)), new ResponseCallback() {
            @Override public void success(Response response) { saved.set(true); }
            @Override public void failure(RetrofitError error) { }
        });
        await(saved::get);
    }

    /**
     * Titles in the order the feed lists them, so the assertions check order as well as content.
     */
    private static List<String> titles(NewsFeed newsFeed) {
        List<String> titles = new ArrayList<>();
        for (NewsArticle article : newsFeed.getArticles()) titles.add(article.getTitle());
        return titles;
    }

    // predictive settings: while holiday mode is on, their toggles are read-only
    @Test
    public void holidayModeMakesPredictiveTogglesReadOnly() throws Exception {
        // Replaces the id written in deviceWithAnId, so the sign-in below runs with this device's
        // id instead.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "401d4a7e00000002");
        com.ixtatia.mm.android.SignedInUser.signIn();
        appStarted();
        // The settings below apply to the selected vehicle, so the test waits until the app has
        // chosen SettingsJobsTest.VIN.
        await(() -> SettingsJobsTest.VIN.equals(preferences().getCurrentVehicleVin()));
        // Stored as the drawer stores it from the vehicle's feature status.
        preferences().saveUserState(com.ixtatia.mm.android.features.json.UserState.MAIN_USER);
        SettingsRepository settings = component("settingsRepository");
        // One day in milliseconds is 24 × 3600 × 1000 = 86,400,000. The holiday runs from one day
        // ahead to eight days ahead, seven days in all.
        long day = 24L * 3600 * 1000;
        AtomicBoolean holiday = new AtomicBoolean();
        // A failed save is dropped, so the test waits on await below instead of failing at once.
        settings.updateHolidayMode(true, System.currentTimeMillis() + day, System.currentTimeMillis() + 8 * day)
                .subscribe(saved -> holiday.set(true), error -> { });
        await(holiday::get);

        PredictiveEQSettingsActivity screen = Robolectric.buildActivity(PredictiveEQSettingsActivity.class).setup().get();
        com.ixtatia.mm.android.view.listview.OscarToggleListItem preconditioning = screen.findViewById(R.id.intelligent_preconditioning_container);
        // The row's alpha falling below 1 marks the point where the screen has applied holiday
        // mode, so clickability is asserted only after that.
        await(() -> preconditioning.getAlpha() < 1f);
        assertFalse(preconditioning.getToggleButton().isClickable());
    }

    // maintenance check: without a network the app shows no-internet instead of asking the back end
    @Test
    public void withoutNetworkTheCheckShowsNoInternet() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the connectivity check.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        UnitSettingsActivity screen = Robolectric.buildActivity(UnitSettingsActivity.class).setup().get();
        ConnectivityChecker checker = component("connectivityChecker");

        // The screen is passed as the context from which the next activity is started.
        checker.checkMaintenance(screen);

        // Waits for ConnectionInfoActivity to be started, then checks that it was flagged to show
        // no internet.
        Intent info = awaitStarted(ConnectionInfoActivity.class);
        assertTrue(info.getBooleanExtra("EXTRA_IS_NO_INTERNET", false));
    }

    // legal: a link to a page the app doesn't know closes the leaf screen
    @Test
    public void unknownLegalPageClosesTheLeafScreen() {
        Intent unknown = new Intent(Intent.ACTION_VIEW, Uri.parse("mercedes-me://cookies.html"));
        // Only create() is run, so the screen must decide to finish during onCreate alone.
        LegalLeafActivity leaf = Robolectric.buildActivity(LegalLeafActivity.class, unknown).create().get();
        assertTrue(leaf.isFinishing());
    }

    // sundown phase one: OK with "don't show again" stores it; unchecked, it stores when to ask again
    @Test
    public void phaseOneOkStoresTheUsersChoice() {
        SundownPhaseOneActivity one = Robolectric.buildActivity(SundownPhaseOneActivity.class).setup().get();
        ((CheckBox) one.findViewById(R.id.do_not_show_again_checkbox)).setChecked(true);
        // With the check box ticked, OK stores never-again and leaves no date for a later
        // reminder.
        one.findViewById(R.id.sundown_ok_button).performClick();
        assertTrue(preferences().getSundownPhaseOneShowNotAgain());
        assertNull(preferences().getSundownPhaseOneNextDate());
        assertTrue(one.isFinishing());

        SundownPhaseNullActivity zero = Robolectric.buildActivity(SundownPhaseNullActivity.class).setup().get();
        // With its default state, phase zero's OK stores show-again as false but sets the date at
        // which to ask again.
        zero.findViewById(R.id.sundown_ok_button).performClick();
        assertFalse(preferences().getSundownPhaseNullShowAgain());
        assertNotNull(preferences().getSundownPhaseNullNextDate());
        assertTrue(zero.isFinishing());
    }

    // SSO PDF: only the web portal's PDF blobs become a download script, other downloads load as they are
    @Test
    public void portalPdfBlobBecomesADownloadScriptOthersLoadAsTheyAre() {
        List<String> loaded = new ArrayList<>();
        // Each URL the listener would load is collected in order, so index 0 belongs to the first
        // call and index 1 to the second.
        PdfBlobDownloadListener listener = new PdfBlobDownloadListener(loaded::add);

        // Arguments are the URL, user agent, content disposition, MIME type and content length.
        listener.onDownloadStart("blob:https://my.webportal.example/1f2e", "ua", "", "application/pdf", 100);
        listener.onDownloadStart("https://files.example/doc.pdf", "ua", "", "application/pdf", 100);

        // The blob URL is not loaded directly; it is replaced by a javascript: URL whose script
        // calls MmaSsoWebView.decodeBase64Data.
        assertTrue(loaded.get(0).startsWith("javascript: ") && loaded.get(0).contains("MmaSsoWebView.decodeBase64Data"));
        // A plain https URL is passed through unchanged.
        assertEquals("https://files.example/doc.pdf", loaded.get(1));
    }

    // SSO PDF: the page hands the PDF over as a data URL; it is saved to Downloads and announced
    @Test
    public void handedOverPdfIsSavedAndAnnounced() throws Exception {
        // as on a device, the public Downloads folder lies in the external storage
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        byte[] pdf;
        // Fetches a real PDF from the stub server; the title parameter is checked later inside the
        // saved file's bytes.
        try (InputStream in = new URL(BackendStub.start().url() + "/pages/doc.pdf?title=invoice").openStream()) {
            pdf = in.readAllBytes();
        }
        com.ixtatia.mm.android.sso.SSOWebViewActivity page = Robolectric.buildActivity(com.ixtatia.mm.android.sso.SSOWebViewActivity.class).setup().get();
        BlobJavaScriptInterface bridge = new BlobJavaScriptInterface(page, page.permissionsHelper);

        // NO_WRAP keeps the Base64 text on one line, as it would appear in a data URL.
        bridge.decodeBase64Data("data:application/pdf;base64," + Base64.encodeToString(pdf, Base64.NO_WRAP));
        // the user allows the storage access the screen asked for
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Hands the grant back to the screen as the system would after the permission dialog.
        page.onRequestPermissionsResult(200, asked, new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        // Runs the work posted on the main thread, so the file write and the notification happen
        // before the checks below.
        ShadowLooper.idleMainLooper();

        File[] saved = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.startsWith("MMAInbox_") && name.endsWith(".pdf"));
        assertEquals(1, saved.length);
        // The bytes are read as ASCII text, and "(invoice)" is searched as it appears in the PDF's
        // content from the title parameter.
        assertTrue(new String(java.nio.file.Files.readAllBytes(saved[0].toPath()), "US-ASCII").contains("(invoice)"));
        android.app.NotificationManager notifications = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
    }
}
