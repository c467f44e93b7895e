package com.ixtatia.mbrangeassistkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.ixtatia.mbrangeassistkit.routeoverview.model.RouteOverview;
import com.ixtatia.mbrangeassistkit.routeoverview.model.RouteOverviewDetails;
import com.ixtatia.mbrangeassistkit.routeoverview.view.RouteOverviewDetailsView;
import com.ixtatia.mbrangeassistkit.routing.RequestCreator;
import com.ixtatia.mbrangeassistkit.routing.ResponseParser;
import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingRequest;
import com.ixtatia.mbrangeassistkit.routing.model.EVRangeAssistRoutingResponse;
import com.ixtatia.mbrangeassistkit.routing.model.response.RouteResponse;
import com.ixtatia.mbrangeassistkit.util.EvRangeAssistLocalDao;
import com.ixtatia.stubs.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 1: an electric route with the charging stops its range needs, and its overview. */
@RunWith(RobolectricTestRunner.class)
public class RangeAssistRouteTest {

    private static final LatLng MUNICH = new LatLng(48.1372, 11.5755);
    private static final LatLng KARLSRUHE = new LatLng(49.0069, 8.4037);

    private Activity activity;
    private BackendStub backend;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        backend = BackendStub.start();
        EvRangeAssistLocalDao.getInstance(activity).clearRangeAssistPreferenceData();
    }

    private RouteResponse route(EVRangeAssistRoutingRequest request) {
        return RangeAssistTestSupport.routing(backend)
                .getEvRoutes(new RequestCreator().provideCompositeRequest(request, activity))
                .toBlocking().first();
    }

    @Test
    public void aLongTripGetsTheChargingStopItsRangeNeedsAndShowsItsOverview() {
        EVRangeAssistRoutingRequest request = RangeAssistTestSupport.request("40", MUNICH, "Marienplatz", "Muenchen");
        RouteResponse routeResponse = route(request);

        EVRangeAssistRoutingResponse response = new ResponseParser()
                .parseResponseEvRangeAssistRoutingResponse(routeResponse, request.getCurrentVehicleVIN(), request.getDestination());

        assertEquals(1, response.getChargingStations().size());
        assertEquals("st-ulm-1", response.getChargingStations().get(0).getStationId());
        assertEquals("loc-ulm", response.getChargingStations().get(0).getLocationId());
        RouteOverviewDetails details = response.getRouteOverviewDetails();
        assertEquals(1, details.getNumberOfStops());
        List<RouteOverview> overviews = details.getRouteOverviews();
        assertEquals(3, overviews.size());
        // leaves Stuttgart at 40 %, charges at Ulm to 80 %
        assertEquals(40, overviews.get(0).getDepartureSOC());
        assertEquals(80, overviews.get(1).getDepartureSOC());
        assertTrue(overviews.get(1).getChargingTime() > 0);
        assertTrue(details.getGpxdSendToCar(), details.getGpxdSendToCar().contains("Ulm Nord"));

        RouteOverviewDetailsView view = new RouteOverviewDetailsView(activity);
        activity.setContentView(view);
        view.updateRouteOverviewData(details, true);
        String stops = ((TextView) view.findViewById(R.id.txv_location_second_line)).getText().toString();
        assertTrue(stops, stops.endsWith(String.format(activity.getString(R.string.Ev_Range_Assist_one_stop_to_route), 1)));
    }

    @Test
    public void aTripWithinRangeNeedsNoStop() {
        EVRangeAssistRoutingRequest request = RangeAssistTestSupport.request("60", KARLSRUHE, "Kriegsstrasse", "Karlsruhe");
        EVRangeAssistRoutingResponse response = new ResponseParser()
                .parseResponseEvRangeAssistRoutingResponse(route(request), request.getCurrentVehicleVIN(), request.getDestination());

        assertEquals(0, response.getRouteOverviewDetails().getNumberOfStops());
        assertEquals(2, response.getRouteOverviewDetails().getRouteOverviews().size());
    }

    @Test
    public void noRouteWhenNoStationIsInReach() {
        RouteResponse routeResponse = route(RangeAssistTestSupport.request("12", MUNICH, "Marienplatz", "Muenchen"));

        assertTrue(routeResponse.getRoutingResponse().getRoutes().isEmpty());
    }

    @Test
    public void aZeroChargeReadingIsSentAsThirtyPercent() throws Exception {
        String content = new RequestCreator()
                .provideCompositeRequest(RangeAssistTestSupport.request("0", MUNICH, "Marienplatz", "Muenchen"), activity)
                .getExtensions().get(0).getContent();

        assertTrue(content, content.contains("\"startSOC\":\"30\""));
    }
}
