/*
 * Exercises the app shell under Robolectric against the BackendStub server. It covers the splash
 * and root-detection start with device turns, the hand-offs from AppStartActivity, country
 * selection and terms storage, sign-in with code exchange and token refresh, re-login for PIN
 * set-up, PIN change and lock-out, the connection-info retry, the preload error dialog, and the
 * configuration fetch that fills the stored addresses. Robolectric records started activities
 * without running them, so startedScreens drains the shadow application's queue into two
 * index-aligned lists, class names and intents, and tests rebuild the next screen from the intent
 * at the matching index. Those lists belong to one test instance, while preferences() and
 * SignedInUser reach app-wide state.
 */
package com.ixtatia.mm.android.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.ShadowRootBeer;
import com.ixtatia.mm.android.SignedInUser;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.authentication.view.LoginActivity;
import com.ixtatia.mm.android.authentication.view.ReLoginActivity;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.maintenance.MaintenanceRepository;
import com.ixtatia.mm.android.onboarding.appstart.AppStartActivity;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.PKCEUtil;
import com.ixtatia.mm.android.util.TermsOfUseUtil;
import com.ixtatia.mm.android.vha.EnterPinActivity;
import com.ixtatia.stubs.BackendStub;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app shell's jobs, from the app's own Application against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRootBeer.class, instrumentedPackages = "com.scottyab.rootbeer")
public class ShellJobsTest {

    @BeforeClass
    public static void pointAtStandIn() {
        // Set once, before any test in the class builds an activity, so the app's services are
        // pointed at the BackendStub server's address.
        System.setProperty("oscar.backend.url", BackendStub.start().url());
    }

    private static AppPreferences preferences() {
        // Reads the application's private appPreferences field by reflection, so assertions see
        // the same preferences object the screens write to.
        return ReflectionHelpers.getField(OscarApplication.getInstance(), "appPreferences");
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Fails the test with a fixed message when SignedInUser.await reports the condition was
        // not reached, so every wait either passes or stops the test.
        assertTrue("condition not reached in time", SignedInUser.await(condition));
    }

    /** The screens started so far, oldest first, and the intents that started them. */
    private final List<String> started = new ArrayList<>();
    /**
     * Kept index-aligned with started: the loop below appends to both together, so
     * started.lastIndexOf(name) finds the matching intent here.
     */
    private final List<Intent> startedIntents = new ArrayList<>();

    private List<String> startedScreens() {
        Intent next;
        // getNextStartedActivity removes each intent it returns, so the queue is drained here and
        // accumulated; a later call only adds starts made since.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(next.getComponent().getClassName());
            startedIntents.add(next);
        }
        return started;
    }

    private void awaitScreen(Class<?> screen) throws InterruptedException {
        // Because started accumulates, a screen seen on any earlier poll counts, including one
        // started before this call.
        await(() -> startedScreens().contains(screen.getName()));
    }

    /**
     * The screens started among those AppStartActivity hands off to. (A former test's requests,
     * still running in the sandbox, can start the sign-in: RetrofitClientFactory's HTTP clients
     * are static.)
     */
    private List<String> handOffs() {
        // These are the possible targets of AppStartActivity; retainAll drops every other screen
        // but keeps the order and duplicates of started, so equality with a one-item list asserts
        // a single hand-off.
        List<String> targets = java.util.Arrays.asList(CountrySelectionInfoActivity.class.getName(),
                UserAgreementActivity.class.getName(), CoachingActivity.class.getName(),
                DrawerActivity.class.getName(), MarketDisabledActivity.class.getName(),
                com.ixtatia.mm.android.sundown.SundownPhaseTwoActivity.class.getName(),
                ConnectionInfoActivity.class.getName());
        // Copied so that retainAll trims only this list, not the shared started list.
        List<String> handOffs = new ArrayList<>(startedScreens());
        handOffs.retainAll(targets);
        return handOffs;
    }

    // start
    @Test
    public void cleanDeviceFirstStartShowsSplashThenCountrySelection() throws Exception {
        // release-keys build tags keep the start off root detection, which the test-keys tests
        // below bring up.
        ShadowBuild.setTags("release-keys");
        ActivityController<AppStartActivity> start = Robolectric.buildActivity(AppStartActivity.class).setup();

        // The splash fragment must be present right after setup, before the wait lets the hand-off
        // happen.
        assertNotNull(start.get().getSupportFragmentManager().findFragmentByTag("SplashFragment"));
        awaitScreen(CountrySelectionInfoActivity.class);
        // Once it has handed off, the start activity finishes itself instead of staying behind the
        // next screen.
        assertTrue(start.get().isFinishing());
        // Exactly one hand-off, to country selection: the start neither repeats it nor also opens
        // another target.
        assertEquals(java.util.Collections.singletonList(CountrySelectionInfoActivity.class.getName()), handOffs());
    }

    // the device turned during the splash: the splash the screen gets back hands off too
    @Test
    public void splashTurnedWithTheDeviceStillHandsOff() throws Exception {
        ShadowBuild.setTags("release-keys");
        // recreate destroys and rebuilds the activity as a configuration change does; the rebuilt
        // splash must still reach country selection.
        Robolectric.buildActivity(AppStartActivity.class).setup().recreate();
        awaitScreen(CountrySelectionInfoActivity.class);
    }

    @Test
    public void rootedDeviceShowsRootDetectionWhoseContinueGoesOnToTheSplash() throws Exception {
        ShadowBuild.setTags("test-keys");
        ActivityController<AppStartActivity> start = Robolectric.buildActivity(AppStartActivity.class).setup();
        // Running the main looper lets posted work finish, so the root detection fragment and its
        // view exist before they are looked up.
        ShadowLooper.idleMainLooper();

        View found = start.get().getSupportFragmentManager().findFragmentByTag("RootDetectionFragment").getView();
        // The rooted state is also stored in the preferences, not only shown on screen.
        assertTrue(preferences().isDeviceRooted());
        // Each text is compared with its string resource through the fragment's own view, so the
        // right resource must sit in the right view.
        assertEquals(start.get().getString(R.string.RootDetection_Message), text(found, R.id.root_detection_message));
        assertEquals(start.get().getString(R.string.RootDetection_Exit), text(found, R.id.exit_app_button));
        assertEquals(start.get().getString(R.string.RootDetection_Continue), text(found, R.id.continue_button));

        // Continue puts the splash fragment in place, which then goes on as on a clean device.
        start.get().findViewById(R.id.continue_button).performClick();
        assertNotNull(start.get().getSupportFragmentManager().findFragmentByTag("SplashFragment"));
        awaitScreen(CountrySelectionInfoActivity.class);
    }

    // the device turned on the root detection screen, then back (to the screen the turn restored): continue still goes on
    @Test
    public void rootDetectionTurnedWithTheDeviceStillGoesOnToTheSplash() throws Exception {
        ShadowBuild.setTags("test-keys");
        // The recreate comes before idling, and the back press then returns to the screen the
        // recreation restored; continue must still work after both.
        ActivityController<AppStartActivity> start = Robolectric.buildActivity(AppStartActivity.class).setup().recreate();
        ShadowLooper.idleMainLooper();
        start.get().onBackPressed();

        start.get().findViewById(R.id.continue_button).performClick();
        assertNotNull(start.get().getSupportFragmentManager().findFragmentByTag("SplashFragment"));
        awaitScreen(CountrySelectionInfoActivity.class);
    }

    @Test
    public void signedInUserStartGoesToTheDrawer() throws Exception {
        ShadowBuild.setTags("release-keys");
        // Signed in and with the terms accepted, the start skips country selection and the
        // agreement.
        SignedInUser.signIn();
        preferences().saveTosAcceptance();

        ActivityController<AppStartActivity> start = Robolectric.buildActivity(AppStartActivity.class).setup();

        awaitScreen(DrawerActivity.class);
        assertTrue(start.get().isFinishing());
        assertEquals(java.util.Collections.singletonList(DrawerActivity.class.getName()), handOffs());
    }

    // country and language selected, then the user agreement accepted and stored
    @Test
    public void selectedCountryAndAcceptedAgreementAreStored() throws Exception {
        Intent selection = new Intent(RuntimeEnvironment.getApplication(), CountrySelectionActivity.class)
                .putExtra("SELECTED_COUNTRY", "CN").putExtra("SELECTED_LANGUAGE", "zh");
        CountrySelectionActivity countries = Robolectric.buildActivity(CountrySelectionActivity.class, selection).setup().get();

        countries.findViewById(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_confirm_button).performClick();

        // Confirming stores the selection intent's country and language extras before the
        // agreement screen starts.
        assertEquals("CN", preferences().getSelectedLegalCountry());
        assertEquals("zh", preferences().getSelectedLegalLanguage());
        // Taken straight from the shadow queue, so this intent is not added to the tracked lists.
        Intent toAgreement = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), toAgreement.getComponent().getClassName());

        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class, toAgreement).setup().get();
        // the maintenance status answers while the user reads: the agreement waits for the user
        MaintenanceRepository maintenance = ReflectionHelpers.getField(agreement, "maintenanceRepository");
        // A non-null lastFetchTime marks the maintenance answer as arrived; idling the looper then
        // delivers it, so the asserts check that the agreement still waits for the user.
        await(() -> ReflectionHelpers.getField(maintenance, "lastFetchTime") != null);
        ShadowLooper.idleMainLooper();
        assertFalse(agreement.isFinishing());
        assertFalse(startedScreens().contains(CoachingActivity.class.getName()));

        // The checkbox is ticked before continue, as a user would; acceptance is then checked
        // through TermsOfUseUtil and through the preferences flag.
        agreement.findViewById(R.id.accept_tos_checkbox).performClick();
        agreement.findViewById(R.id.continue_button).performClick();
        awaitScreen(CoachingActivity.class);

        assertTrue(new TermsOfUseUtil(agreement, preferences()).hasAcceptedTerms());
        assertTrue(preferences().isTermsOfServicesAccepted());
    }

    // the device turned on the country selection: the screen still lists the countries once
    @Test
    public void countrySelectionTurnedWithTheDeviceListsTheCountriesOnce() {
        ActivityController<CountrySelectionActivity> countries = Robolectric.buildActivity(CountrySelectionActivity.class).setup();
        countries.recreate();
        // One child in the fragment container after recreate means the restored fragment was not
        // added a second time.
        assertEquals(1, ((android.view.ViewGroup) countries.get().findViewById(R.id.fragment_container)).getChildCount());
    }

    // sign-in through the stand-in, token exchange, refresh, the session's end, PIN screens
    @Test
    public void signInScreenExchangesTheCodeAndTheTokenIsRefreshed() throws Exception {
        CoachingActivity coaching = Robolectric.buildActivity(CoachingActivity.class).setup().get();
        coaching.findViewById(R.id.login_button).performClick();
        Intent toLogin = shadowOf(coaching).getNextStartedActivity();
        // The sign-in page to load must be the authorize path on the configured backend address.
        assertTrue(toLogin.getStringExtra("URL_TO_LOAD").startsWith(BackendStub.start().url() + "/oidc10/auth/oauth/v2/authorize"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();

        // The login web view signs in at the stand-in's page and hands on the redirect.
        login.onCallbackUrlReceived(SignedInUser.signInAtStandIn("driver", "drive", PKCEUtil.getCodeChallenge()));
        // Reaching the drawer shows the code exchange succeeded and the login screen moved on.
        awaitScreen(DrawerActivity.class);
        OAuthService oAuthService = ReflectionHelpers.getField(login, "oAuthService");
        assertTrue(oAuthService.isAuthenticated());
        assertTrue(login.isFinishing());

        // The refresh token is saved before the access token is invalidated, so the comparison
        // below shows the refresh issued a new one.
        String firstRefresh = oAuthService.getRefreshToken();
        oAuthService.invalidateAccessToken();
        AtomicBoolean refreshed = new AtomicBoolean();
        // The token answer arrives on the main thread, so the test waits on the looper.
        oAuthService.ensureValidToken().subscribe(o -> refreshed.set(true));
        // Waits until the subscriber's callback has set the flag.
        await(refreshed::get);

        assertTrue(oAuthService.isAuthenticated());
        assertFalse(firstRefresh.equals(oAuthService.getRefreshToken()));
    }

    @Test
    public void refusedRefreshEndsTheSessionAndShowsTheSignIn() throws Exception {
        OAuthService oAuthService = SignedInUser.signIn();
        // After the refresh token is shifted, the refresh request is expected to be refused and
        // the stored refresh token emptied.
        oAuthService.shiftRefreshToken();
        oAuthService.invalidateAccessToken();
        AtomicReference<Throwable> refused = new AtomicReference<>();

        // Both callbacks are passed so the refusal arrives as a stored Throwable rather than as an
        // error with no handler.
        oAuthService.ensureValidToken().subscribe(o -> { }, e -> refused.set((Throwable) e));
        await(() -> refused.get() != null);
        assertEquals("", oAuthService.getRefreshToken());

        // With the session ended, starting the share tutorial must lead to the sign-in screen.
        Robolectric.buildActivity(ShareTutorialActivity.class).setup();
        awaitScreen(LoginActivity.class);
    }

    @Test
    public void pinCoachingReLoginOfTheSameUserLeadsToEnterPin() throws Exception {
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinCoachingActivity.class)
                .putExtra("ENTRY_TYPE", EnterPinActivity.EntryType.SET.ordinal());
        PinCoachingActivity coaching = Robolectric.buildActivity(PinCoachingActivity.class, intent).setup().get();
        assertEquals(coaching.getString(R.string.Mercedes_Me_Create_PIN),
                ((android.widget.TextView) coaching.findViewById(R.id.pin_coaching_headline)).getText().toString());

        coaching.findViewById(R.id.pin_coaching_continue).performClick();
        // Re-login is started for a result, so it is taken from the coaching activity's own queue.
        Intent toReLogin = shadowOf(coaching).getNextStartedActivityForResult().intent;
        assertEquals(ReLoginActivity.class.getName(), toReLogin.getComponent().getClassName());
        ReLoginActivity reLogin = Robolectric.buildActivity(ReLoginActivity.class, toReLogin).setup().get();
        // The login web view signs in at the stand-in's page and hands on the redirect.
        reLogin.onCallbackUrlReceived(SignedInUser.signInAtStandIn("driver", "drive", PKCEUtil.getCodeChallenge()));
        // isFinishing turns true once the re-login screen has set its result and closed.
        await(reLogin::isFinishing);

        assertEquals(android.app.Activity.RESULT_OK, shadowOf(reLogin).getResultCode());
        // receiveResult hands the re-login result back to coaching as onActivityResult would, and
        // coaching then starts PIN entry.
        shadowOf(coaching).receiveResult(toReLogin, shadowOf(reLogin).getResultCode(), shadowOf(reLogin).getResultIntent());
        assertEquals(EnterPinActivity.class.getName(),
                shadowOf(coaching).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void reLoginOfAnotherUserIsRefused() throws Exception {
        SignedInUser.signIn();
        ReLoginActivity reLogin = Robolectric.buildActivity(ReLoginActivity.class).setup().get();

        // A different user than the signed-in one completes sign-in here, which the re-login
        // screen must refuse.
        reLogin.onCallbackUrlReceived(SignedInUser.signInAtStandIn("newcomer", "start", PKCEUtil.getCodeChallenge()));
        await(reLogin::isFinishing);

        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(reLogin).getResultCode());
        // The extra defaults to 0, so a missing error extra fails the comparison.
        assertEquals(511, shadowOf(reLogin).getResultIntent().getIntExtra("ERROR_KEY", 0));
    }

    // the profile's PIN row changes the PIN: a wrong current PIN is refused, the right one lets the
    // new one be stored, which is then the current PIN (the old one refused)
    @Test
    public void pinChangedFromTheProfileIsTheNewCurrentPin() throws Exception {
        ProfileActivity profile = profileFromTheDrawer();
        EnterPinActivity change = changePin(profile);
        assertEquals(change.getString(R.string.Mercedes_Me_PIN_Enter_Current), text(change, R.id.pin_message));

        // Each typePin call enters the four digits; the screen's message after each entry shows
        // which step it has reached.
        typePin(change, "0000");
        await(() -> change.getString(R.string.Mercedes_Me_PIN_Wrong).equals(text(change, R.id.pin_message)));
        typePin(change, "1234"); // the driver's PIN (the command stand-in's car 1)
        await(() -> change.getString(R.string.Mercedes_Me_PIN_Enter_New).equals(text(change, R.id.pin_message)));
        typePin(change, "5678");
        typePin(change, "5678");
        await(change::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(change).getResultCode());
        // The intent at the last EnterPinActivity index is the one changePin built this screen
        // from, so the result goes back under the matching request.
        shadowOf(profile).receiveResult(startedIntents.get(started.lastIndexOf(EnterPinActivity.class.getName())),
                shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals(profile.getString(R.string.Mercedes_Me_PIN_Changed), text(profile, R.id.banner_view_top_title));

        // A second change round shows that 1234 is now refused and 5678 is accepted as the current
        // PIN.
        EnterPinActivity again = changePin(profile);
        typePin(again, "1234");
        await(() -> again.getString(R.string.Mercedes_Me_PIN_Wrong).equals(text(again, R.id.pin_message)));
        typePin(again, "5678");
        await(() -> again.getString(R.string.Mercedes_Me_PIN_Enter_New).equals(text(again, R.id.pin_message)));
    }

    // wrong PINs in a row at the profile's PIN row lock the PIN: the lock screen counts down its
    // seconds, after which a PIN is checked again
    @Test
    public void wrongPinsInARowLeadToTheLockAndItsEnd() throws Exception {
        ProfileActivity profile = profileFromTheDrawer();
        EnterPinActivity change = changePin(profile);
        // Three wrong entries in a row bring up PinBruteForceActivity.
        typePin(change, "0000");
        typePin(change, "0000");
        typePin(change, "0000");
        awaitScreen(PinBruteForceActivity.class);
        // The lock time is taken here, so the wait below lets the whole block period pass before a
        // PIN is tried again.
        long lockedAt = System.currentTimeMillis();

        Intent toLock = startedIntents.get(started.lastIndexOf(PinBruteForceActivity.class.getName()));
        // Defaults to 0, so a missing extra fails the positive check on the next line.
        int seconds = toLock.getIntExtra(PinBruteForceActivity.BLOCK_SECONDS, 0);
        assertTrue(seconds > 0);
        PinBruteForceActivity lock = Robolectric.buildActivity(PinBruteForceActivity.class, toLock).setup().get();
        // The message must show the block length from the intent, as seconds in text.
        assertTrue(text(lock, R.id.pin_bruteforce_error_message).contains(String.valueOf(seconds)));
        assertEquals(lock.getString(R.string.Mercedes_Me_PIN_BruteForce_FirstTime_Title), text(lock, R.id.pin_brute_force_title));
        await(lock::isFinishing);
        // The lock screen finishes by itself when its countdown ends, with BRUTE_FORCE_EXIT_RESULT
        // as the result code.
        assertEquals(PinBruteForceActivity.BRUTE_FORCE_EXIT_RESULT, shadowOf(lock).getResultCode());

        // Waits in real time until the block is over: a block of 30 seconds means 30000 ms after
        // lockedAt.
        await(() -> System.currentTimeMillis() > lockedAt + 1000L * seconds);
        EnterPinActivity again = changePin(profile);
        typePin(again, "0000");
        await(() -> again.getString(R.string.Mercedes_Me_PIN_Wrong).equals(text(again, R.id.pin_message)));
    }

    /** The signed-in driver's profile, from the drawer's profile button, with its PIN row shown. */
    private ProfileActivity profileFromTheDrawer() throws Exception {
        SignedInUser.signIn();
        // The profile is loaded before the drawer is built, and the drawer then stores the
        // MAIN_USER state the PIN row depends on.
        SignedInUser.loadProfile();
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        await(() -> "MAIN_USER".equals(preferences().getUserState()));
        // A main-looper frame is run before the click so the toolbar takes the tap.
        ShadowLooper.idleMainLooper();
        drawer.findViewById(R.id.toolbar_profile).performClick();
        awaitScreen(ProfileActivity.class);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                startedIntents.get(started.lastIndexOf(ProfileActivity.class.getName()))).setup().get();
        // The PIN row is ready once its label reads as change-PIN and the row is visible.
        await(() -> profile.getString(R.string.Mercedes_Me_Change_PIN).equals(text(profile, R.id.set_security_code))
                && profile.findViewById(R.id.set_security_code_container).getVisibility() == View.VISIBLE);
        return profile;
    }

    /** The PIN screen that the profile's PIN row opens. */
    private EnterPinActivity changePin(ProfileActivity profile) throws InterruptedException {
        // Counts earlier PIN screen starts, so the wait catches a new start even when one was
        // already seen in this test.
        int before = java.util.Collections.frequency(startedScreens(), EnterPinActivity.class.getName());
        // A frame is run before the click so the row takes the tap after any earlier one.
        ShadowLooper.idleMainLooper();
        profile.findViewById(R.id.set_security_code_container).performClick();
        await(() -> java.util.Collections.frequency(startedScreens(), EnterPinActivity.class.getName()) > before);
        return Robolectric.buildActivity(EnterPinActivity.class,
                startedIntents.get(started.lastIndexOf(EnterPinActivity.class.getName()))).setup().get();
    }

    /** Types digits on a PIN screen's keyboard. */
    private static void typePin(android.app.Activity pinScreen, String digits) {
        // For each digit, every row of the keypad grid is scanned and each key whose first child
        // is a TextView showing that digit is clicked; keys laid out another way are skipped.
        android.view.ViewGroup rows = pinScreen.findViewById(R.id.rows_and_columns);
        for (char digit : digits.toCharArray()) {
            for (int r = 0; r < rows.getChildCount(); r++) {
                android.view.ViewGroup row = (android.view.ViewGroup) rows.getChildAt(r);
                for (int c = 0; c < row.getChildCount(); c++) {
                    View key = row.getChildAt(c);
                    if (key instanceof android.view.ViewGroup && ((android.view.ViewGroup) key).getChildAt(0) instanceof android.widget.TextView
                            && String.valueOf(digit).contentEquals(((android.widget.TextView) ((android.view.ViewGroup) key).getChildAt(0)).getText())) {
                        key.performClick();
                    }
                }
            }
        }
    }

    private static String text(android.app.Activity screen, int id) {
        // Looks the view up from the activity window's decor view, then reads it as the View
        // overload does.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View screen, int id) {
        // Expects the id to name a TextView in the given tree.
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    // connection info, share tutorial
    @Test
    public void noInternetShowsItsMessageWhoseRetryGoesBackToTheStart() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectionInfoActivity.class)
                .putExtra("EXTRA_IS_NO_INTERNET", true);
        ConnectionInfoActivity info = Robolectric.buildActivity(ConnectionInfoActivity.class, intent).setup().get();
        // The looper is run so the screen's posted setup has finished before its texts are read.
        ShadowLooper.idleMainLooper();

        assertEquals(info.getString(R.string.Error_Message_NoInternet),
                ((android.widget.TextView) info.findViewById(R.id.info_message)).getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.retry_button).getVisibility());

        // The network is back: the retry checks the maintenance status at the stand-in and, with
        // no maintenance, closes the screen and starts over.
        info.findViewById(R.id.retry_button).performClick();
        // Success is a new start of AppStartActivity together with this screen finishing.
        awaitScreen(AppStartActivity.class);
        assertTrue(info.isFinishing());
    }

    @Test
    public void shareTutorialClosesOnGotIt() throws Exception {
        SignedInUser.signIn();
        ShareTutorialActivity tutorial = Robolectric.buildActivity(ShareTutorialActivity.class).setup().get();

        tutorial.findViewById(com.ixtatia.mmchina.android.R.id.got_it).performClick();

        assertTrue(tutorial.isFinishing());
    }

    // a network failure shown with retry
    @Test
    public void preloadErrorShowsErrorDialogWhoseRetryRuns() {
        ShadowBuild.setTags("release-keys");
        AppStartActivity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        AtomicBoolean retried = new AtomicBoolean();

        // Calls the error hook directly with an IOException and a retry action that sets a flag,
        // without any network request.
        start.onPreloadError(new java.io.IOException("offline"), () -> retried.set(true));
        // The dialog is shown through the fragment manager, so the looper must run before the
        // dialog can be found by tag.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) start.getSupportFragmentManager()
                .findFragmentByTag("UiErrorHandler.ErrorDialog");
        assertNotNull(dialog);
        View retry = dialog.getView().findViewById(R.id.error_dialog_retry_button);
        retry.performClick();

        // The retry button must run the action passed to onPreloadError.
        assertTrue(retried.get());
    }

    @Test
    public void refusedCodeExchangeIsReportedAndLeadsBackToCoaching() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String callback = SignedInUser.signInAtStandIn("driver", "drive", PKCEUtil.getCodeChallenge());
        // The code was issued for another challenge: the token endpoint refuses the exchange.
        PKCEUtil.createCodeChallenge();

        // The refused exchange must send the user back to coaching without a session.
        login.onCallbackUrlReceived(callback);
        awaitScreen(CoachingActivity.class);

        OAuthService oAuthService = ReflectionHelpers.getField(login, "oAuthService");
        assertFalse(oAuthService.isAuthenticated());
        // The drawer must not have been started at any point in this test.
        assertFalse(startedScreens().contains(DrawerActivity.class.getName()));
    }

    // the prelogin configuration and the configuration fetch that sets every service address
    @Test
    public void registerOpensThePreloginRegistrationPage() throws Exception {
        CoachingActivity coaching = Robolectric.buildActivity(CoachingActivity.class).setup().get();

        coaching.findViewById(R.id.register_button).performClick();
        awaitScreen(LoginActivity.class);

        // indexOf takes the first LoginActivity start in this test, the one the register button
        // made.
        Intent login = startedIntents.get(started.indexOf(LoginActivity.class.getName()));
        assertEquals(BackendStub.start().url() + "/web/registration", login.getStringExtra("URL_TO_LOAD"));
        // the sign-in web view shows the stand-in's registration page
        android.webkit.WebView web = Robolectric.buildActivity(LoginActivity.class, login).setup().get().findViewById(R.id.web_view);
        // Waits until the web view has loaded a URL; the page title read from it must name the
        // registration page.
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("registration", SignedInUser.pageTitle(shadowOf(web).getLastLoadedUrl()));
    }

    // the start after sign-in stores the configuration's page addresses (UrlStorageHelper), each the address of its page
    @Test
    public void pageAddressesStoredFromTheConfigurationAnswerWithTheirPages() throws Exception {
        SignedInUser.signIn();
        javax.inject.Provider<com.ixtatia.mm.android.util.ApplicationLifecycleHandler> lifecycle = ReflectionHelpers.getField(
                OscarApplication.getInstance().getOscarComponent(), "applicationLifecycleHandler");
        lifecycle.get().onStart(); // as LoginActivity.onLoginCompleted: pins, then the configuration
        AppPreferences p = preferences();
        await(() -> p.getMyCarAppstoreUrl() != null); // the last page address stored

        // Each pair is a stored address and the page title it must lead to; the address is also
        // passed as the assertion message, so a failure shows which one.
        String[][] pages = {{p.getDesignatedDriverUrl(), "designated-driver"}, {p.getWallboxUrl(), "wallbox"},
                {p.getTrafficVoilationUrl(), "traffic-violation"}, {p.getLocalePlateRestrictionUrl(), "local-plate-restriction"},
                {p.getSpeedFencingUrl(), "speed-alert"}, {p.getValetProtectUrl(), "valet-protection"},
                {p.getZevDayNightUrl(), "day-night-tariff"}, {p.getCollisionAlarmLinkoutFallbackUrl(), "collision-alarm"},
                {p.getChargingSettingsUrl(), "charging-settings"}, {p.getMeClubUrl(), "me-club"},
                {p.getMeConnectStoreUrl(), "connect-store"}, {p.getCarSharingDeeplinkMain(), "car-sharing-main-user"},
                {p.getCarSharingDeeplinkSubuser(), "car-sharing-sub-user"}, {p.getMyCarAppstoreUrl(), "store"},
                {p.getMyCarInfoUrl(), "my-car"}, {p.getVehicleAssignmentUrl(), "vehicle-assignment"},
                {p.getInboxUrl(), "inbox"}, {p.getCheckTermsandconditionsUrl(), "terms"}};
        for (String[] page : pages) {
            assertEquals(page[0], page[1], SignedInUser.pageTitle(page[0]));
        }
    }

    @Test
    public void configurationFetchPointsTheServicesAtTheStandIn() {
        javax.inject.Provider<RetrofitClientFactory> provider = ReflectionHelpers.getField(
                OscarApplication.getInstance().getOscarComponent(), "retrofitClientFactory");
        String base = BackendStub.start().url();

        // Asking for the SAS client and blocking on its first item runs the configuration fetch
        // that stores the addresses checked below.
        provider.get().getRetrofitClient(com.ixtatia.mm.android.repositories.sas.SasRetrofitClient.class)
                .toBlocking().first();

        AppPreferences p = preferences();
        // The SAS address is stored as the bare base address, while the newsfeed one has its path
        // kept.
        assertEquals(base, p.getSasServiceUrl());
        assertEquals(base + "/newsfeed/v1", p.getNewsfeedUrl());
        // The trips address is split off its key and kept on the stand-in (BackendHost); the
        // charging stations address is split off its locale and taken as https on the host's
        // default port (UrlUtils).
        String host = java.net.URI.create(base).getHost();
        assertEquals(base + "/moovel", p.getMoovelServiceUrl());
        assertEquals("stand-in-key", p.getMoovelApiKey());
        assertEquals("https://" + host, p.getEvChargingServiceUrl());
        assertEquals("en_CN", p.getEvLocaleQueryParameter());
        // Each remaining address must be non-null and start with the base address; the address
        // itself is the failure message.
        for (String url : java.util.Arrays.asList(p.getCar2goServiceUrl(), p.getComsServiceUrl(),
                p.getSettingsServiceUrl(), p.getPoiUrl(), p.getNewsfeedFilterUrl(), p.getFeatureServiceUrl(),
                p.getVehicleServiceUrl(), p.getDvsUrl(), p.getMytaxiRadarUrl(), p.getInboxapiurlUrl(),
                p.getGuidevideoApiUrl(), p.getWarninglampServiceUrl(), p.getParkingServiceUrl(),
                p.getParkingOnstreetServiceUrl(), p.getParkingRealtimeServiceUrl(),
                p.getMyCarInfoUrl(), p.getAppFamilyStoreUrl())) {
            assertTrue(url, url != null && url.startsWith(base));
        }
    }
}
