/*
 * Tests the map web client against the server started by BackendStub. Before every test the
 * property named by BackendHost.PROPERTY is set to that server's URL, and only then is
 * AmapRetrofitClient.create() called. Each test sends one request and blocks on the first answer
 * of the returned observable. It then turns that answer into domain values with the AmapResponses
 * helpers (path, duration, addresses, places) and checks them. The tests cover driving and walking
 * directions, reverse geocoding, and place search.
 */
package com.ixtatia.mm.android.location.mapapis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Address;

import com.amap.api.services.core.PoiItem;
import com.google.android.gms.maps.model.LatLng;
import com.ixtatia.mm.android.util.BackendHost;
import com.ixtatia.stubs.BackendStub;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The map service stand-in's answers: the route to a destination and the travel time
 * (directions), the address of a point and the search of an address (geocoding).
 */
@RunWith(RobolectricTestRunner.class)
public class AmapWebServiceTest {

    private AmapRetrofitClient client;

    @Before
    public void pointAtTheStandIn() {
        // BackendStub.start() runs before every test, and its URL goes into the system property
        // before the client is built.
        System.setProperty(BackendHost.PROPERTY, BackendStub.start().url());
        client = AmapRetrofitClient.create();
    }

    @After
    public void reset() {
        // Clearing the property keeps this server's URL from reaching other tests that run later
        // in the same JVM.
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void aDrivingRouteRunsFromTheCarToTheDestination() {
        // Coordinates go out as "longitude,latitude": "121.4737,31.2304" must come back as the
        // route's first point LatLng(31.2304, 121.4737), whose constructor takes latitude first.
        AmapRetrofitClient.DirectionResponse answer = client.driving("121.4737,31.2304", "121.5055,31.2335")
                .toBlocking().first();

        AmapDirection direction = AmapResponses.toDirection(AmapResponses.firstPath(answer));
        List<LatLng> points = direction.getRoutePoints();
        assertEquals(new LatLng(31.2304, 121.4737), points.get(0));
        assertEquals(new LatLng(31.2335, 121.5055), points.get(points.size() - 1));
        assertTrue(direction.getDistanceMeters() > 3000);
        // Both values come from the same answer, so the duration on the converted path must equal
        // what firstDuration reads.
        assertEquals(direction.getDurationSeconds(), (int) AmapResponses.firstDuration(answer));
    }

    @Test
    public void noPathMeansNoRouteAndNoDuration() {
        // a destination outside the service's area, and a walk too long to offer
        AmapRetrofitClient.DirectionResponse outside = client.driving("121.4737,31.2304", "2.35,48.85").toBlocking().first();
        AmapRetrofitClient.DirectionResponse longWalk = client.walking("121.4737,31.2304", "116.3786,39.8652").toBlocking().first();

        // For an answer without a path, firstPath gives null and firstDuration gives -1. For the
        // long walk only the -1 duration is checked.
        assertNull(AmapResponses.firstPath(outside));
        assertEquals(-1, (int) AmapResponses.firstDuration(outside));
        assertEquals(-1, (int) AmapResponses.firstDuration(longWalk));
    }

    @Test
    public void theCarsPositionIsNamedByTheNearestAddress() {
        LatLng car = new LatLng(31.2306, 121.4740);
        List<Address> addresses = AmapResponses.toAddresses(
                client.reverseGeocode("121.474,31.2306").toBlocking().first(), car, 1);

        Address address = addresses.get(0);
        assertEquals("Renmin Avenue", address.getThoroughfare());
        assertEquals("120", address.getSubThoroughfare());
        // a municipality has no city of its own: the province names the place
        assertEquals("Shanghai", address.getLocality());
        // A delta of 0 requires the address to carry exactly the latitude of the point passed to
        // toAddresses, not a nearby one.
        assertEquals(car.latitude, address.getLatitude(), 0);
    }

    @Test
    public void aSearchFindsThePlacesInTheAreaOrNone() {
        List<PoiItem> museum = AmapResponses.toPoiItems(
                client.searchPlaces("museum", "121.40,31.15|121.55,31.30", 20).toBlocking().first());
        List<PoiItem> elsewhere = AmapResponses.toPoiItems(
                client.searchPlaces("tower", "116.2,39.8|116.5,40.0", 20).toBlocking().first());

        assertEquals(1, museum.size());
        assertEquals("Shanghai Museum", museum.get(0).getTitle());
        assertEquals(31.2286, museum.get(0).getLatLonPoint().getLatitude(), 1e-9);
        // A search with no match yields an empty list rather than null.
        assertTrue(elsewhere.isEmpty());
    }
}
