package com.ixtatia.mm.android.location;

import static com.ixtatia.mm.android.location.LocationJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.location.fragment.LocationFragment;
import com.ixtatia.stubs.BackendStub;
import com.ixtatia.stubs.RangeAssistEndpoints;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The route to a destination for car 1, which has range assist: "driver" searches a
 * destination in the map's search box (the map from the drawer), its range assist route shows in
 * the route overview, and the overview sends it to the car.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowShownMapArea.class, ShadowShownMapArea.Camera.class}, instrumentedPackages = "com.amap.api.maps")
public class RouteToJobTest {

    private static final String CAR = "WDD2050461A000001";

    @BeforeClass
    public static void pointAtStandIn() {
        System.setProperty("oscar.backend.url", BackendStub.start().url());
    }

    /**
     * The first place found for the search picked; back on the map, the route overview's send
     * tapped. Returns the destination's address the overview shows.
     */
    private static String searchedAndSent(String search) throws Exception {
        LocationFragment fragment = LocationJobsTest.mapWithTheCarAndTheUser(new LatLng(31.2304, 121.4737));
        Activity drawer = fragment.getActivity();
        fragment.getView().findViewById(R.id.location_searchbox_textview).performClick();
        SelectAddressActivity screen = Robolectric.buildActivity(SelectAddressActivity.class,
                shadowOf(drawer).getNextStartedActivity()).setup().get();
        LocationJobsTest.search(screen, R.id.address_input, search);
        await(() -> LocationJobsTest.results(screen) != null);
        shadowOf((ListView) LocationJobsTest.results(screen).getView().findViewById(R.id.suggestions_list_view)).performItemClick(0);
        // back on the map: the route drawn, the user taps it
        android.app.Instrumentation device = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(drawer);
        device.callActivityOnResume(drawer);
        OscarMapView map = ReflectionHelpers.getField(ReflectionHelpers.getField(fragment, "locationMapView"), "mapView");
        await(() -> ReflectionHelpers.getField(map, "routePolyline") != null);
        map.onPolylineClick(ReflectionHelpers.getField(map, "routePolyline"));
        View send = fragment.getView().findViewById(com.ixtatia.mbrangeassistkit.R.id.btn_send_to_car);
        await(send::isShown);
        send.performClick();
        return ((TextView) fragment.getView().findViewById(com.ixtatia.mbrangeassistkit.R.id.route_overview_details_address)).getText().toString();
    }

    @Test
    public void aSearchedDestinationIsSentToTheCar() throws Exception {
        ShadowShownMapArea.show(31.22, 121.47, 31.25, 121.51);
        assertEquals("501 Yincheng Middle Road", searchedAndSent("yincheng"));

        await(() -> String.valueOf(LocationJobsTest.locationStandIn().lastSent(CAR)).contains("\"name\":\"Shanghai Tower\""));
    }

    @Test
    public void theRangeAssistRouteReachesTheCarWithItsChargingStop() throws Exception {
        // the user has moved the map to Nanjing
        ShadowShownMapArea.show(32.02, 118.75, 32.06, 118.80);
        searchedAndSent("xinjiekou");

        await(() -> RangeAssistEndpoints.routesDeliveredTo(CAR).stream().anyMatch(route -> route.contains("<name>Changzhou West</name>")));
    }
}
