package com.ixtatia.mm.android.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.ixtatia.mm.android.location.mapapis.MapApisRepository;
import com.ixtatia.mm.android.util.BackendHost;
import com.ixtatia.stubs.BackendStub;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3 (route to a destination), under the app's own Application: the route from the car to the picked destination reaches the map's view
 * model, and a destination without a route is shown as "no route".
 */
@RunWith(RobolectricTestRunner.class)
public class RouteToJobTest {

    private static final LatLng CAR = new LatLng(31.2304, 121.4737);

    private final LocationMapViewModel viewModel = new LocationMapViewModel();
    private RouteToController controller;

    @Before
    public void pointAtTheStandIn() {
        System.setProperty(BackendHost.PROPERTY, BackendStub.start().url());
        controller = new RouteToController(new MapApisRepository(null), viewModel, null);
    }

    @After
    public void reset() {
        System.clearProperty(BackendHost.PROPERTY);
    }

    private void awaitRoute() throws InterruptedException {
        for (int i = 0; i < 100 && viewModel.getRouteVisibility() == BaseLocationMapViewModel.RouteVisibility.NONE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theRouteRunsFromTheCarToTheDestination() throws Exception {
        SendToCarLocation tower = new SendToCarLocation("Shanghai Tower", 31.2335, 121.5055, null);

        controller.requestRoute("WDD2221831A000001", new RoutingRequest(CAR, tower, "Shanghai Tower"), CAR);
        awaitRoute();

        assertEquals(BaseLocationMapViewModel.RouteVisibility.FOUND, viewModel.getRouteVisibility());
        List<LatLng> points = viewModel.getRoutePoints();
        assertEquals(CAR, points.get(0));
        assertEquals(new LatLng(31.2335, 121.5055), points.get(points.size() - 1));
        assertEquals("Shanghai Tower", viewModel.getDestinationHeaderText());
        assertEquals(new LatLng(31.2335, 121.5055), viewModel.getDestinationLocation());
    }

    @Test
    public void aDestinationWithoutARouteIsShownAsNotFound() throws Exception {
        SendToCarLocation paris = new SendToCarLocation("Paris", 48.85, 2.35, null);

        controller.requestRoute("WDD2221831A000001", new RoutingRequest(CAR, paris, "Paris"), CAR);
        awaitRoute();

        assertEquals(BaseLocationMapViewModel.RouteVisibility.NOT_FOUND, viewModel.getRouteVisibility());
        assertEquals(BaseLocationMapViewModel.LoadingState.SUCCESS, viewModel.getLoadingState());
    }
}
