/*
 * Runs one Robolectric flow against a stub backend: sign in, wait for the dashboard without a
 * vehicle, go through the add screens, connect an order, then follow the new dashboard into a
 * production leaf. Each screen is built from the intent that its predecessor recorded on its
 * shadow through getNextStartedActivity. The steps therefore run in a fixed order without real
 * navigation. Conditions that depend on backend replies go to SignedInUser.await, and the test
 * asserts on its result. Internal objects are read by reflection from the running application and
 * its dependency component.
 */
package com.ixtatia.mm.android.productiontracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.SignedInUser;
import com.ixtatia.mm.android.dashboard.DashboardFragmentProductionTracker;
import com.ixtatia.mm.android.dashboard.DashboardFragmentState2;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.ApplicationLifecycleHandler;
import com.ixtatia.stubs.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * An ordered vehicle added from the dashboard's add screen by a user
 * without a vehicle yet, its production state on the dashboard and in the production leaf, under
 * the app's own OscarApplication against the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductionTrackerJobsTest {

    @BeforeClass
    public static void pointAtStandIn() {
        // This runs once before any test, so the backend URL property is already set when the
        // application under test is created.
        System.setProperty("oscar.backend.url", BackendStub.start().url());
    }

    private static AppPreferences preferences() {
        // Reads the private appPreferences field of the running application by reflection, so the
        // test checks the preferences object the screens themselves write to.
        return ReflectionHelpers.getField(OscarApplication.getInstance(), "appPreferences");
    }

    private static <T> T singleton(String name) {
        // The component holds its singletons in Provider fields. The named field is read by
        // reflection, and get() returns its instance, cast unchecked to whatever type the caller
        // assigns.
        javax.inject.Provider<T> provider = ReflectionHelpers.getField(OscarApplication.getInstance().getOscarComponent(), name);
        return provider.get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Fragment shown(DrawerActivity drawer) {
        // Tells which dashboard state is on screen by the fragment that currently fills the
        // content frame.
        return drawer.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Fills the order number, order date and vehicle name, then taps connect. Only the date
     * differs between the two calls below, which is what makes the backend reply with an error
     * once and with success once.
     */
    private static void connect(AddOrderedVehicleActivity screen, String dateOfOrder) {
        ((EditText) screen.findViewById(R.id.order_number_input)).setText("100200300");
        ((EditText) screen.findViewById(R.id.date_of_order_input)).setText(dateOfOrder);
        ((EditText) screen.findViewById(R.id.vehicle_name_input)).setText("Saloon");
        screen.findViewById(R.id.button_connect_order).performClick();
    }

    @Test
    public void orderedVehicleConnectedFromTheDashboardShowsItsProductionOnTheDashboardAndInTheLeaf() throws Exception {
        // Signs in before any activity is built so that the dashboard starts with a signed-in
        // user.
        SignedInUser.signIn("newcomer", "start");
        ((ApplicationLifecycleHandler) singleton("applicationLifecycleHandler")).onStart(); // as LoginActivity.onLoginCompleted

        // the dashboard of a user without a vehicle greets the user and offers to add one; its add screen, an ordered vehicle
        DrawerActivity dashboard = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // All three conditions are awaited together, so the add button is only clicked once the
        // fragment, the button and the greeting have all appeared.
        assertTrue(SignedInUser.await(() -> shown(dashboard) instanceof DashboardFragmentState2
                && dashboard.findViewById(R.id.btn_dash2_add_vehicle).isShown()
                && "Hello Li Wang!".equals(text(dashboard, R.id.tv_dash2_hello))));
        dashboard.findViewById(R.id.btn_dash2_add_vehicle).performClick();
        // The add screen is built from the intent that the click recorded on the dashboard's
        // shadow, not started by the system.
        AddNewOrOrderedVehicleActivity add = Robolectric.buildActivity(AddNewOrOrderedVehicleActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        View addOrdered = add.findViewById(R.id.button_add_ordered_vehicle);
        assertTrue(SignedInUser.await(addOrdered::isShown));
        addOrdered.performClick();

        AddOrderedVehicleActivity screen = Robolectric.buildActivity(AddOrderedVehicleActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        // The first attempt must fail: the screen stays open and shows the invalid-order message
        // taken from string resources.
        connect(screen, "2019-01-01");
        TextView error = screen.findViewById(R.id.order_connection_error_text);
        assertTrue(SignedInUser.await(() -> error.getVisibility() == View.VISIBLE));
        assertEquals(screen.getString(R.string.AddOrderedVehicle_Error_InvalidOrder), error.getText().toString());

        // The second attempt succeeds: the screen finishes and starts the drawer, and the current
        // vehicle becomes an id made of a fixed prefix plus the order number.
        connect(screen, "2019-03-01");
        assertTrue(SignedInUser.await(screen::isFinishing));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ORDEREDVEHICLE100200300", preferences().getCurrentVehicleVin());

        // the dashboard shows the order's production tracker: 8 stages and the 7 connectors between
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class, next).setup().get();
        // The drawer is built from the intent the order screen started. It must switch to the
        // production tracker and show the entered name followed by the last three digits of the
        // order number.
        assertTrue(SignedInUser.await(() -> shown(drawer) instanceof DashboardFragmentProductionTracker
                && "Saloon 300".equals(text(drawer, R.id.vehicle_name))));
        assertEquals("2019-09-15", text(drawer, R.id.date_of_delivery_date));
        RecyclerView stages = drawer.findViewById(R.id.status_scroller);
        RecyclerView.Adapter adapter = stages.getAdapter();
        assertEquals(15, adapter.getItemCount());

        // the active third stage tapped opens its leaf
        RecyclerView.ViewHolder third = adapter.createViewHolder(stages, adapter.getItemViewType(4));
        // Positions alternate between stage and connector, so the stages sit at 0, 2 and 4, and
        // position 4 is the third stage. The holder is created and bound by hand so that its click
        // target can be reached directly.
        adapter.bindViewHolder(third, 4);
        // Tapping the icon container records the leaf's intent, and the leaf activity is then
        // built from it.
        third.itemView.findViewById(R.id.status_icon_container).performClick();
        ProductionLeafActivity leaf = Robolectric.buildActivity(ProductionLeafActivity.class,
                shadowOf(drawer).getNextStartedActivity()).setup().get();
        assertEquals("In production", text(leaf, R.id.production_leaf_title));
        // The leaf of this stage lists two components.
        assertEquals(2, ((ViewGroup) leaf.findViewById(R.id.production_leaf_components)).getChildCount());
    }
}
