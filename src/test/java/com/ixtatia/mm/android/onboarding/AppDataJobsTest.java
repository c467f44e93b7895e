/*
 * Drives the app from AppStartActivity to the drawer and the screens after it, for several users
 * served by the BackendStub server. It checks what the app data switches on: the retry and
 * add-vehicle path for a user without a profile, PIN coaching from the profile, drawer sections
 * and the add-vehicle footer, the newsfeed filter icon, the market-disabled screen and the legal
 * support link. Robolectric only records started activities, so each test builds the next screen
 * itself from the captured intent. The started list keeps those intents for the whole test, so a
 * later wait still finds a screen started earlier.
 */
package com.ixtatia.mm.android.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.ShadowRootBeer;
import com.ixtatia.mm.android.SignedInUser;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.onboarding.appstart.AppStartActivity;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.stubs.BackendStub;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The jobs the app data (GET /api/v2/appdata: the signed-in user, the app sections, the user's own
 * features) turns on, from the app's start against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRootBeer.class, instrumentedPackages = "com.scottyab.rootbeer")
public class AppDataJobsTest {

    @BeforeClass
    public static void pointAtStandIn() {
        // Set once, before any test in the class builds an activity, so the app's services are
        // pointed at the BackendStub server's address.
        System.setProperty("oscar.backend.url", BackendStub.start().url());
    }

    private static AppPreferences preferences() {
        // Reads the application's private appPreferences field by reflection, so tests inspect the
        // same preferences object the screens write to.
        return ReflectionHelpers.getField(OscarApplication.getInstance(), "appPreferences");
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Fails the test with a fixed message when SignedInUser.await reports the condition was
        // not reached, so every wait either passes or stops the test.
        assertTrue("condition not reached in time", SignedInUser.await(condition));
    }

    /** The screens started so far, oldest first. */
    private final List<Intent> started = new ArrayList<>();

    private Intent awaitScreen(Class<?> screen) throws InterruptedException {
        // getNextStartedActivity removes each intent it returns, so each poll drains the queue
        // into started; a screen seen on an earlier poll or call stays found.
        await(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                started.add(next);
            }
            return started.stream().anyMatch(i -> i.getComponent().getClassName().equals(screen.getName()));
        });
        // Returns the first matching intent in start order, so a later start of the same screen is
        // ignored unless started was cleared first.
        return started.stream().filter(i -> i.getComponent().getClassName().equals(screen.getName())).findFirst().get();
    }

    /** The app opened by a signed-in user who accepted the terms: its start hands off to the drawer. */
    private DrawerActivity openTheApp(String user, String password) throws Exception {
        // release-keys build tags keep the start on the splash path; ShellJobsTest sets test-keys
        // to bring up root detection instead.
        ShadowBuild.setTags("release-keys");
        SignedInUser.signIn(user, password);
        // With the terms already accepted, the start hands off to the drawer, which the next line
        // waits for.
        preferences().saveTosAcceptance();
        Robolectric.buildActivity(AppStartActivity.class).setup();
        // The drawer is built from the intent the start produced, so it gets the extras
        // AppStartActivity sent.
        return Robolectric.buildActivity(DrawerActivity.class, awaitScreen(DrawerActivity.class)).setup().get();
    }

    /** The driver opens the app again, once the drawer stored the user state (the add-vehicle footer follows it). */
    private DrawerActivity returningDriversDrawer() throws Exception {
        openTheApp("driver", "drive");
        // The second start must see a stored user state, because the add-vehicle footer follows
        // it.
        await(() -> !preferences().getUserState().isEmpty());
        // Clearing drops the first drawer intent, so the awaitScreen below returns the one from
        // the second start.
        started.clear();
        Robolectric.buildActivity(AppStartActivity.class).setup();
        return Robolectric.buildActivity(DrawerActivity.class, awaitScreen(DrawerActivity.class)).setup().get();
    }

    /**
     * A user's tap. ButterKnife takes taps again once a frame has passed: that frame is run before
     * and after, so no test leaves the next one's taps refused.
     */
    private static void tap(Activity screen, int id) {
        ShadowLooper.idleMainLooper();
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void userWithoutAProfileGetsTheRetryAndIsSentToAddVehicleWhoseLogoutLeadsToCoaching() throws Exception {
        DrawerActivity drawer = openTheApp("visitor", "visit");

        Intent addVehicle = awaitScreen(AddVehicleActivity.class);
        // its dashboard's user load is refused too: the error dialog's retry asks again
        android.support.v4.app.FragmentManager shown = drawer.getSupportFragmentManager();
        // The tag the error dialog fragment is registered under; a new instance under this tag
        // after the retry shows that the load was asked for again and refused again.
        String tag = "UiErrorHandler.ErrorDialog";
        await(() -> shown.findFragmentByTag(tag) != null);
        android.support.v4.app.Fragment dialog = shown.findFragmentByTag(tag);
        dialog.getView().findViewById(R.id.error_dialog_retry_button).performClick();
        // Comparing by identity with the first dialog tells a new dialog apart from the old one
        // still showing.
        await(() -> shown.findFragmentByTag(tag) != null && shown.findFragmentByTag(tag) != dialog);

        // Logout is tapped on the add-vehicle screen built from its captured intent; the session
        // is then read through the OAuthService provider held in the app component.
        tap(Robolectric.buildActivity(AddVehicleActivity.class, addVehicle).setup().get(), R.id.logout_button);
        awaitScreen(CoachingActivity.class);
        javax.inject.Provider<com.ixtatia.mm.android.authentication.OAuthService> session =
                ReflectionHelpers.getField(OscarApplication.getInstance().getOscarComponent(), "oAuthService");
        // After the logout leads to coaching, the session must no longer be authenticated.
        assertTrue(!session.get().isAuthenticated());
    }

    @Test
    public void userWithoutAPinIsCoachedFromTheProfile() throws Exception {
        DrawerActivity drawer = openTheApp("newcomer", "start");
        tap(drawer, R.id.toolbar_profile);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, awaitScreen(ProfileActivity.class)).setup().get();
        // Waiting on the login id first makes sure the profile data has arrived before the name is
        // compared.
        await(() -> "newcomer@example.com".equals(((TextView) profile.findViewById(R.id.profile_login_id)).getText().toString()));
        assertEquals("Li Wang", ((TextView) profile.findViewById(R.id.profile_name)).getText().toString());

        tap(profile, R.id.set_security_code_container);
        // PIN coaching is started for a result, so it is read from the profile's own result queue,
        // not from the application's started list.
        assertEquals(PinCoachingActivity.class.getName(),
                shadowOf(profile).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void drawerFollowsTheAppSectionsAndTheSelectedCarsAddVehicleEnablement() throws Exception {
        DrawerActivity drawer = returningDriversDrawer();
        ListView vehicles = drawer.findViewById(R.id.vehicle_list);
        // A ListView with a footer wraps its adapter, so getCount includes the footer view.
        await(() -> vehicles.getAdapter() != null && vehicles.getAdapter().getCount() == 2); // car 2 and the footer
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.menu_item_location).getVisibility());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.menu_item_products).getVisibility());

        // car 2 has no ADD_VEHICLE: its drawer has no "add new vehicle" footer (switched to once car 1's
        // dashboard, whose data carries its sections and features, is shown)
        await(() -> drawer.findViewById(R.id.license) != null
                && "CQ-A1234".equals(((TextView) drawer.findViewById(R.id.license)).getText().toString()));
        // Clicking the first row's view selects that car; the footer count falling to zero then
        // shows the drawer follows the selected car's features.
        vehicles.getAdapter().getView(0, null, vehicles).performClick();
        await(() -> vehicles.getFooterViewsCount() == 0);
    }

    @Test
    public void newsShowsItsFilterIconForTheUsersPersonalizedNewsfeed() throws Exception {
        DrawerActivity drawer = returningDriversDrawer();
        // The drawer's content fragment must be attached before the discover item is tapped.
        await(() -> drawer.getSupportFragmentManager().findFragmentById(R.id.content_frame) != null);
        tap(drawer, R.id.menu_item_discover);

        // (the drawer stores what it shows: without the feature it hides the icon and stores false)
        await(() -> preferences().isNewsfeedPreferenceActive());
        // Both the stored flag and the visible icon are awaited, as the icon follows what the
        // drawer stored.
        await(() -> drawer.findViewById(R.id.toolbar_news_settings).getVisibility() == View.VISIBLE);
    }

    @Test
    public void userInADisabledMarketIsShownTheMarketDisabledScreen() throws Exception {
        Intent selection = new Intent(RuntimeEnvironment.getApplication(), CountrySelectionActivity.class)
                .putExtra("SELECTED_COUNTRY", "KR").putExtra("SELECTED_LANGUAGE", "ko");
        // The KR and ko selection is stored before the app opens, so the start for this user leads
        // to the market-disabled screen.
        CountrySelectionActivity countries = Robolectric.buildActivity(CountrySelectionActivity.class, selection).setup().get();
        countries.findViewById(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_confirm_button).performClick();

        openTheApp("driver", "drive");
        awaitScreen(MarketDisabledActivity.class);
        // After clearing, a second start must reach the market-disabled screen again, so the
        // result holds on later starts too.
        started.clear();
        Robolectric.buildActivity(AppStartActivity.class).setup();
        awaitScreen(MarketDisabledActivity.class);
    }

    /** Whether the stand-in answers the address with a page. */
    private static boolean served(Uri page) throws Exception {
        // Opens an HTTP connection to the address and counts it as served only when the response
        // code is exactly 200.
        return ((java.net.HttpURLConnection) new java.net.URL(page.toString()).openConnection()).getResponseCode() == 200;
    }

    @Test
    public void legalScreensAppSupportLinkOpensTheSupportPageInTheUsersLanguage() throws Exception {
        tap(openTheApp("driver", "drive"), R.id.toolbar_profile);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, awaitScreen(ProfileActivity.class)).setup().get();
        tap(profile, R.id.toolbar_info);
        LegalActivity legal = Robolectric.buildActivity(LegalActivity.class, awaitScreen(LegalActivity.class)).setup().get();

        // The click is repeated on each poll until an activity started for result is queued; peek
        // leaves it in the queue for the get below.
        await(() -> {
            legal.findViewById(R.id.app_support_link).performClick();
            return shadowOf(legal).peekNextStartedActivityForResult() != null;
        });
        Uri support = shadowOf(legal).getNextStartedActivityForResult().intent.getData();
        // The regex strips the query string before the comparison; lang is only checked to be
        // present, since its value follows the user's language.
        assertEquals(BackendStub.start().url() + "/pages/app-support.html", support.toString().replaceAll("\\?.*", ""));
        assertTrue(support.getQueryParameter("lang") != null);
        assertTrue(served(support));
    }
}
