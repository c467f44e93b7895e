/*
 * Checks how the parking kit turns on-street zone data into map overlays. The first two tests
 * fetch zones for a bounding box from the configured backend. The third test feeds raw JSON
 * straight to the repository. Colour follows each zone's realtime indicator. The app flavour
 * decides whether Google or Amap polyline options are built. A payload the repository cannot map
 * yields null.
 */
package com.ixtatia.mbparkingkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import com.ixtatia.mbparkingkit.onstreet.OnstreetRepository;
import com.ixtatia.mbparkingkit.onstreet.OnstreetService;
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetData;
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetSpotIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** How on-street zones are drawn (a zone's rate shows through the app: ParkingMapJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class OnstreetParkingTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        ParkingTestSupport.backend(activity);
    }

    /**
     * Corners are top-left then bottom-right, so the first latitude is the northern one. get()
     * blocks until the repository's result is ready.
     */
    private List<OnstreetData> zonesIn(double latTl, double lngTl, double latBr, double lngBr) throws Exception {
        return new OnstreetRepository(new OnstreetService())
                .onstreetSpots(activity, ParkingTestSupport.VIN, latTl, lngTl, latBr, lngBr).get();
    }

    @Test
    public void aZoneIsColouredByItsShareOfFreeSpaces() throws Exception {
        List<OnstreetData> zones = zonesIn(48.781, 9.168, 48.775, 9.182);

        assertEquals(2, zones.size());
        // The test expects the backend to list the busy zone second. Its LOW indicator must select
        // the low colour, and the first zone must get the high colour.
        OnstreetData busy = zones.get(1);
        assertEquals(OnstreetSpotIndicator.OnstreetSpotIndicator_LOW, busy.getOnstreetSpot().getRealtime().getIndicator());
        assertEquals(ContextCompat.getColor(activity, R.color.onstreetSpotLowColor), busy.getGmapPolylineOptions().getColor());
        assertEquals(ContextCompat.getColor(activity, R.color.onstreetSpotHighColor), zones.get(0).getGmapPolylineOptions().getColor());
    }

    @Test
    public void aPhoneInSimplifiedChineseAsksForTheZonesInItsWholeLocale() throws Exception {
        Locale phone = Locale.getDefault();
        // Changes the JVM-wide default locale for this test only. The finally block restores the
        // saved value so that later tests run under the phone's original locale.
        Locale.setDefault(ParkingTestSupport.SIMPLIFIED_CHINESE);
        try {
            // A single-element list means exactly one request carried a locale parameter. Its
            // value must keep the script part, not just language and region.
            assertEquals(Collections.singletonList("zh_CN_#Hans"),
                    ParkingTestSupport.localesSent(() -> zonesIn(48.781, 9.168, 48.775, 9.182)));
        } finally {
            Locale.setDefault(phone);
        }
    }

    @Test
    public void chinaFlavourDrawsAmapPolylinesAndABrokenPayloadGivesNoZones() {
        byte[] json = ("{\"spaces\":[{\"id\":\"z\",\"geometry\":{\"polyline\":[{\"lat\":31.2,\"lng\":121.5}]},"
                + "\"realtime\":{\"indicator\":\"MID\",\"freecapacity\":4}}]}").getBytes(StandardCharsets.UTF_8);
        OnstreetRepository repository = new OnstreetRepository(new OnstreetService());

        // The "China" flavour builds Amap polyline options and leaves the Google ones null. The
        // one-point polyline in the JSON gives one Amap point.
        List<OnstreetData> china = repository.fetchOnstreetSpots(activity, json, "China");
        assertNull(china.get(0).getGmapPolylineOptions());
        assertEquals(1, china.get(0).getAmapPolylineOptions().getPoints().size());

        // A space with only an id, having no geometry or realtime block, makes the whole call
        // return null rather than an empty list.
        assertNull(repository.fetchOnstreetSpots(activity, "{\"spaces\":[{\"id\":\"z\"}]}".getBytes(StandardCharsets.UTF_8), "China"));
    }
}
