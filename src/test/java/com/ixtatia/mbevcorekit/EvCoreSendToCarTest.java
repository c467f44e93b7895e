/*
 * The test class itself is the presenter's send-to-car listener, so the two callbacks leave the
 * sent location or the error in fields that the test then checks. setUp builds the detail view and
 * presenter over the activity, links them both ways, and takes station data from BackendStub
 * through EvCoreTestSupport. The test selects the first station of one location and sends its
 * address.
 */
package com.ixtatia.mbevcorekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;

import com.ixtatia.mbevcorekit.controller.EvCoreChargingDetailPresenter;
import com.ixtatia.mbevcorekit.controller.IEvCoreSendToCarEventListener;
import com.ixtatia.mbevcorekit.model.EvCoreSendToCarLocationDetail;
import com.ixtatia.mbevcorekit.model.LocationsItem;
import com.ixtatia.mbevcorekit.view.EvCoreChargingStationDetailsView;
import com.ixtatia.stubs.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A charging station sent to the car, as the detail view's button hands it to the app. */
@RunWith(RobolectricTestRunner.class)
public class EvCoreSendToCarTest implements IEvCoreSendToCarEventListener {

    private FragmentActivity activity;
    private BackendStub backend;
    private EvCoreChargingDetailPresenter presenter;
    /**
     * Both stay null until a callback sets them; JUnit builds a new instance for each test, so
     * they start out null every time.
     */
    private EvCoreSendToCarLocationDetail sent;
    private String error;

    @Override
    public void onSendToCarClick(EvCoreSendToCarLocationDetail locationDetail) {
        sent = locationDetail;
    }

    @Override
    public void onSend2CarError(String errorMessage) {
        error = errorMessage;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        backend = EvCoreTestSupport.backend(activity);
        EvCoreChargingStationDetailsView view = new EvCoreChargingStationDetailsView(activity);
        presenter = new EvCoreChargingDetailPresenter(activity, view, true, true);
        view.setPresenter(presenter, activity.getSupportFragmentManager());
        presenter.setIEvCoreSendToCarEventListener(this);
    }

    private LocationsItem location(String id) {
        // toBlocking().first() waits for the location to arrive, turning the Rx call into a plain
        // return value.
        return EvCoreTestSupport.stations(backend).getEvChargingSpotsByLocationId(EvCoreTestSupport.VIN, id)
                .toBlocking().first();
    }

    @Test
    public void aStationWithItsOwnAddressIsSentWithItsNameStreetAndCoordinates() {
        LocationsItem beijing = location("LOC-BJ-1");
        presenter.updateData(beijing);
        // A station must be selected before sendAddressToCar, because its address and coordinates
        // are what get sent.
        presenter.setSelectedStationItem(beijing.getStations().get(0));

        presenter.sendAddressToCar();

        assertNull(error);
        assertEquals("Jianguo Road", sent.getAddress().getStreetName());
        assertEquals("88", sent.getAddress().getStreetNumber());
        assertEquals("100022", sent.getAddress().getPostalCode());
        assertEquals("Beijing", sent.getAddress().getCity());
        // Coordinates are sent as strings, so they are parsed and compared within a tiny
        // tolerance.
        assertEquals(39.9088, Double.parseDouble(sent.getLatitude()), 1e-9);
        assertEquals(116.4606, Double.parseDouble(sent.getLongitude()), 1e-9);
    }
}
