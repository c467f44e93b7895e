package com.ixtatia.mbparkingkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.ixtatia.mbparkingkit.api.RetrofitClientFactory;
import com.ixtatia.mbparkingkit.api.offstreet.OffstreetApiRepository;
import com.ixtatia.mbparkingkit.listeners.ILegalProfileActivityListener;
import com.ixtatia.mbparkingkit.listeners.ISendToCarListener;
import com.ixtatia.mbparkingkit.offstreet.OffstreetRepository;
import com.ixtatia.mbparkingkit.offstreet.model.OffstreetSpot;
import com.ixtatia.mbparkingkit.offstreet.presenter.OffstreetDetailsPresenter;
import com.ixtatia.mbparkingkit.offstreet.ui.OffstreetDetailsView;
import com.ixtatia.mbparkingkit.util.SendToCar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Job 1 (garages near a place, their details) and job 5 (a garage sent to the car, kit side). */
@RunWith(RobolectricTestRunner.class)
public class OffstreetParkingTest {

    /** The app's join: the details view that sends the address on to the car. */
    static final class HostDetailsView extends OffstreetDetailsView
            implements ISendToCarListener, ILegalProfileActivityListener {
        final List<SendToCar> sent = new ArrayList<>();

        HostDetailsView(Context context) {
            super(context);
        }

        @Override
        public void onSendToCar(SendToCar sendToCar) {
            sent.add(sendToCar);
        }

        @Override
        public void launchLegalActivity() {
        }

        @Override
        public void launchProfileActivity() {
        }
    }

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        ParkingTestSupport.backend(activity);
    }

    private List<OffstreetSpot> garagesIn(double latTl, double lngTl, double latBr, double lngBr) {
        JsonElement json = new OffstreetApiRepository(RetrofitClientFactory.Companion.getInstance(activity))
                .getParkingSpots(ParkingTestSupport.VIN, latTl, lngTl, latBr, lngBr).toBlocking().first();
        return new OffstreetRepository().fetchOffstreetSpots(activity, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void garagesNearAPlaceAreListedAndOneShowsItsDetails() {
        List<OffstreetSpot> garages = garagesIn(48.79, 9.16, 48.77, 9.20);

        assertEquals(2, garages.size());
        assertEquals("Parkhaus Rathaus", garages.get(0).getName());
        assertTrue(garages.get(1).getAutoEnabled());

        HostDetailsView view = new HostDetailsView(activity);
        OffstreetDetailsPresenter presenter = new OffstreetDetailsPresenter(activity, view, view, view);
        view.setPresenter(presenter);
        activity.setContentView(view);
        presenter.setData(garages.get(0), true, true, url -> { });

        assertEquals("Parkhaus Rathaus", text(view, R.id.tv_parking_garage_name));
        String address = text(view, R.id.tv_parking_details_address);
        assertTrue(address, address.contains("Eberhardstrasse") && address.contains("70173"));
    }

    @Test
    public void aGarageOutsideTheBoxIsNotListed() {
        List<OffstreetSpot> garages = garagesIn(48.70, 9.18, 48.69, 9.20);

        assertEquals(1, garages.size());
        assertEquals("g-messe", garages.get(0).getSpotId());
    }

    @Test
    public void sendToCarPassesTheGaragesPlaceToTheApp() {
        OffstreetSpot garage = garagesIn(48.79, 9.16, 48.77, 9.20).get(1);
        HostDetailsView view = new HostDetailsView(activity);
        OffstreetDetailsPresenter presenter = new OffstreetDetailsPresenter(activity, view, view, view);
        view.setPresenter(presenter);
        presenter.setData(garage, true, true, url -> { });

        presenter.sendAddressToCar();

        assertEquals(1, view.sent.size());
        SendToCar sent = view.sent.get(0);
        assertNotNull(sent.getCoordinates());
        assertEquals(48.7842, sent.getCoordinates().getLatitude(), 1e-6);
        assertEquals("Arnulf-Klett-Platz", sent.getStreet());
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
