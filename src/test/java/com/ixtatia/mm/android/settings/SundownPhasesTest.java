package com.ixtatia.mm.android.settings;

import static com.ixtatia.mm.android.settings.SettingsJobsTest.appStarted;
import static com.ixtatia.mm.android.settings.SettingsJobsTest.await;
import static com.ixtatia.mm.android.settings.SettingsJobsTest.awaitStarted;
import static com.ixtatia.mm.android.settings.SettingsJobsTest.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.SignedInUser;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.sundown.SundownPhaseNullActivity;
import com.ixtatia.mm.android.sundown.SundownPhaseOneActivity;
import com.ixtatia.stubs.BackendStub;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The market's phase-out steps 0 and 1: the dashboard shows them for a car whose feature
 * enablements (the vehicle data stand-in's cars of the user "latecomer") carry the step.
 */
@RunWith(RobolectricTestRunner.class)
public class SundownPhasesTest {

    @BeforeClass
    public static void pointAtStandIn() {
        System.setProperty("oscar.backend.url", BackendStub.start().url());
    }

    @Before
    public void deviceWithAnId() {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5e77f1a2c0ffee43");
        SettingsJobsTest.freshProcessState();
    }

    // its "Show more" (MYCAR_INFO_BUTTON) opens the car's my-car page, once the user agrees to leave the app
    @Test
    public void carInPhaseZeroShowsPhaseNullOverTheDashboardWhoseShowMoreOpensTheMyCarPage() throws Exception {
        latecomersDashboard();
        android.app.Activity phaseNull = Robolectric.buildActivity(SundownPhaseNullActivity.class, awaitStarted(SundownPhaseNullActivity.class)).setup().get();
        android.view.View more = phaseNull.findViewById(R.id.sundown_show_more_button);
        await(() -> more.isShown() && more.hasOnClickListeners());

        more.performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.content.Intent page;
        do { // (skipping the screens the app started before)
            page = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!android.content.Intent.ACTION_VIEW.equals(page.getAction()));
        assertEquals("my-car", SignedInUser.pageTitle(page.getDataString()));
    }

    @Test
    public void carInPhaseOneChosenInTheDrawerShowsPhaseOne() throws Exception {
        DrawerActivity drawer = latecomersDashboard();
        awaitStarted(SundownPhaseNullActivity.class);

        // the drawer's vehicle list (behind its "add new vehicle" footer) holds the user's other car
        ListView list = drawer.findViewById(R.id.vehicle_list);
        ListAdapter vehicles = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        await(() -> vehicles.getCount() == 1);
        vehicles.getView(0, null, list).performClick();
        await(() -> "WDD2050421A000004".equals(preferences().getCurrentVehicleVin()));
        // shown at once while the app has just come to the front, else when the dashboard opens next
        Robolectric.buildActivity(DrawerActivity.class).setup();

        android.app.Activity one = Robolectric.buildActivity(SundownPhaseOneActivity.class, awaitStarted(SundownPhaseOneActivity.class)).setup().get();
        // its text, OK button and check box show words
        for (int id : new int[] {R.id.sundown_text, R.id.sundown_ok_button, R.id.do_not_show_again_checkbox}) {
            assertNotEquals("", ((android.widget.TextView) one.findViewById(id)).getText().toString());
        }
    }

    /** The user "latecomer" signed in and started; the dashboard of the first car (in step 0). */
    private static DrawerActivity latecomersDashboard() throws Exception {
        SignedInUser.signIn("latecomer", "late");
        appStarted();
        await(() -> "WDD2050421A000003".equals(preferences().getCurrentVehicleVin()));
        // as the drawer stores it from the selected car's feature status
        preferences().saveUserState(com.ixtatia.mm.android.features.json.UserState.MAIN_USER);
        return Robolectric.buildActivity(DrawerActivity.class).setup().get();
    }
}
