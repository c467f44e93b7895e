/*
 * Covers realtime parking spots. Polls go through RealtimeService against the local backend, or
 * raw JSON is passed through RealtimeRepository. One spot is then rendered in RealtimeDetailsView
 * via RealtimeDetailsPresenter. The view and presenter are wired both ways and attached to the
 * activity before setData, so the lookups by id find the rendered content. One test reuses a
 * single service for two polls to check that the event offset from the first poll carries into the
 * second.
 */
package com.ixtatia.mbparkingkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtatia.mbparkingkit.listeners.IRealtimeSpotsListener;
import com.ixtatia.mbparkingkit.realtime.RealtimeRepository;
import com.ixtatia.mbparkingkit.realtime.RealtimeService;
import com.ixtatia.mbparkingkit.realtime.model.RealtimeData;
import com.ixtatia.mbparkingkit.realtime.model.RealtimeParkingSpots;
import com.ixtatia.mbparkingkit.realtime.presenter.RealtimeDetailsPresenter;
import com.ixtatia.mbparkingkit.realtime.ui.RealtimeDetailsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Real-time free spots near a place and the details of one. */
@RunWith(RobolectricTestRunner.class)
public class RealtimeParkingTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        ParkingTestSupport.backend(activity);
    }

    /**
     * Polls one bounding box with the German locale string de_DE. get() blocks until the parsed
     * response is ready.
     */
    private static RealtimeParkingSpots poll(RealtimeService service, Activity activity) throws Exception {
        return service.realtimeSpots(activity, ParkingTestSupport.VIN, Locale.GERMANY.toString(),
                48.79, 9.16, 48.77, 9.19, 1).get();
    }

    @Test
    public void aSpotWithoutANameIsShownByItsStreet() throws Exception {
        RealtimeParkingSpots spots = poll(new RealtimeService(), activity);

        List<RealtimeData> found = spots.getListOfRealTimeParkingSpots();

        RealtimeDetailsView view = new RealtimeDetailsView(activity);
        // The send-to-car callback does nothing, since no test here triggers it.
        RealtimeDetailsPresenter presenter = new RealtimeDetailsPresenter(activity, view, sendToCar -> { });
        view.setPresenter(presenter);
        activity.setContentView(view);
        presenter.setData(found.get(1).getRealtimeSpot(), true, true);

        // the second spot has no name: its street stands in
        assertEquals("Kronprinzstrasse", ((TextView) view.findViewById(R.id.tv_parking_name)).getText().toString());
        String address = ((TextView) view.findViewById(R.id.realtime_parking_details_address)).getText().toString();
        // The address itself is the failure message, so a mismatch shows the text that was
        // actually rendered.
        assertTrue(address, address.contains("70173"));
    }

    @Test
    public void aSpotShowsWhenItWasLastSeen() throws Exception {
        List<RealtimeData> found = poll(new RealtimeService(), activity).getListOfRealTimeParkingSpots();

        RealtimeDetailsView view = new RealtimeDetailsView(activity);
        RealtimeDetailsPresenter presenter = new RealtimeDetailsPresenter(activity, view, sendToCar -> { });
        view.setPresenter(presenter);
        activity.setContentView(view);
        presenter.setData(found.get(0).getRealtimeSpot(), true, true);

        ViewGroup rows = view.findViewById(R.id.realtime_parking_details_container);
        // The first spot renders exactly one detail row, and that row must be titled with the
        // last-update string.
        assertEquals(1, rows.getChildCount());
        assertEquals(activity.getString(R.string.Parking_Details_Title_LastUpdate),
                ((TextView) rows.getChildAt(0).findViewById(R.id.realtime_parking_details_title)).getText().toString());
    }

    @Test
    public void everySpotOfAPollWithoutATimestampReachesTheMap() {
        // Neither event has a timestamp. The test requires both events to be reported as added
        // anyway, instead of being dropped.
        byte[] json = ("{\"events\":[{\"id\":\"1\",\"location\":{\"latitude\":31.232,\"longitude\":121.474},\"details\":{\"source\":\"a\"}},"
                + "{\"id\":\"12\",\"location\":{\"latitude\":31.233,\"longitude\":121.475},\"details\":{\"source\":\"a\"}}],"
                + "\"eventOffset\":2,\"timeToLive\":60}").getBytes(StandardCharsets.UTF_8);
        List<RealtimeData> shown = new ArrayList<>();

        new RealtimeRepository(new RealtimeService()).getRealtimeSpots(activity, json, new IRealtimeSpotsListener() {
            @Override
            public void onRealtimeSpotsReceived(List<RealtimeData> addedSpots) {
                shown.addAll(addedSpots);
            }

            @Override
            public void onRealtimeSpotsRemoved(List<RealtimeData> removedSpots) {
            }

            @Override
            public void onRealtimeDegradedMarkerReceived(String spotID, int position) {
            }
        });

        // Only the added-spots callback is counted. The removal and degraded-marker callbacks are
        // left empty.
        assertEquals(2, shown.size());
    }

    @Test
    public void aPollFromAPhoneInSimplifiedChineseAsksInItsWholeLocale() throws Exception {
        // The full locale string, script included, is passed in. The request must carry it
        // unchanged.
        String locale = ParkingTestSupport.SIMPLIFIED_CHINESE.toString();

        assertEquals(java.util.Collections.singletonList("zh_CN_#Hans"), ParkingTestSupport.localesSent(() ->
                new RealtimeService().realtimeSpots(activity, ParkingTestSupport.VIN, locale, 48.79, 9.16, 48.77, 9.19, 1).get()));
    }

    @Test
    public void theNextPollAsksOnlyForEventsAfterTheKeptOffset() throws Exception {
        // One service instance serves both polls, so any offset it keeps after the first poll
        // applies to the second. The backend is expected to report offset 4 first and then no
        // newer events.
        RealtimeService service = new RealtimeService();
        RealtimeParkingSpots first = poll(service, activity);
        assertEquals(4, first.getEventOffset());

        RealtimeParkingSpots second = poll(service, activity);
        assertEquals(0, second.getListOfRealTimeParkingSpots().size());
    }
}
