package com.ixtatia.mbevcorekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ixtatia.mbevcorekit.controller.EvCoreChargingDetailPresenter;
import com.ixtatia.mbevcorekit.model.LocationsItem;
import com.ixtatia.mbevcorekit.model.StationsItem;
import com.ixtatia.mbevcorekit.view.EvCoreChargingStationDetailsView;
import com.ixtatia.stubs.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: a charging station's details, as the map shows them. */
@RunWith(RobolectricTestRunner.class)
public class EvCoreChargingStationDetailsTest {

    private FragmentActivity activity;
    private BackendStub backend;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        backend = EvCoreTestSupport.backend(activity);
    }

    private EvCoreChargingStationDetailsView show(String locationId) {
        LocationsItem location = EvCoreTestSupport.stations(backend)
                .getEvChargingSpotsByLocationId(EvCoreTestSupport.VIN, locationId).toBlocking().first();
        EvCoreChargingStationDetailsView view = new EvCoreChargingStationDetailsView(activity);
        EvCoreChargingDetailPresenter presenter = new EvCoreChargingDetailPresenter(activity, view, true, true);
        view.setPresenter(presenter, activity.getSupportFragmentManager());
        activity.setContentView(view);
        presenter.updateData(location);
        return view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void singleStationShowsItsAddressNameAndOpeningTimes() {
        EvCoreChargingStationDetailsView view = show("LOC-SH-1");

        assertEquals(View.VISIBLE, view.findViewById(R.id.evCharging_detail_view_mainlayout).getVisibility());
        String address = text(view, R.id.ev_charging_details_address);
        assertTrue(address, address.contains("Century Avenue") && address.contains("200120") && address.contains("Shanghai"));
        assertEquals("Lujiazui charging", text(view, R.id.ev_station_name));
        assertEquals(activity.getString(R.string.Ev_Emsp_Station_24_Open_Time), text(view, R.id.ev_charging_time));
    }

    @Test
    public void aLocationWithTwoStationsListsThemAndOpensThePickedOne() {
        EvCoreChargingStationDetailsView view = show("LOC-BJ-1");
        assertEquals(View.VISIBLE, view.findViewById(R.id.mpoi_evCharging_station_list_view_main_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.evCharging_detail_view_mainlayout).getVisibility());
        // the total and the free count: one free of two stations
        String total = text(view, R.id.mpoi_ev_station_total_available);
        assertTrue(total, total.contains("2") && total.contains("1"));

        LocationsItem beijing = EvCoreTestSupport.stations(backend)
                .getEvChargingSpotsByLocationId(EvCoreTestSupport.VIN, "LOC-BJ-1").toBlocking().first();
        StationsItem first = beijing.getStations().get(0);
        view.onItemClicked(first);

        assertEquals(View.VISIBLE, view.findViewById(R.id.evCharging_detail_view_mainlayout).getVisibility());
        assertEquals("Guomao A", text(view, R.id.ev_station_name));
        String regular = text(view, R.id.txv_opening_hrs_regular_info);
        assertTrue(regular, regular.contains("08:00") && regular.contains("22:00"));
        String exceptional = text(view, R.id.txv_opening_hrs_exceptional_opening_info);
        assertTrue(exceptional, exceptional.contains("10:00") && exceptional.contains("16:00"));
        assertEquals("(12)", text(view, R.id.rating_count_view));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ev_surround_info_view).getVisibility());
        assertEquals(activity.getString(R.string.Ev_Emsp_Surrounding_Info_Restaurant), text(view.findViewById(R.id.surrounding_info_item1), R.id.surrounding_info_title));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ev_available_prognosis).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ev_charge_station_photo_view).getVisibility());
    }
}
