package com.ixtatia.mbevcorekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtatia.mbevcorekit.controller.EvCoreChargingDetailPresenter;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.EmspStartCharge;
import com.ixtatia.mbevcorekit.emsp.view.ISendConnectorInformation;
import com.ixtatia.mbevcorekit.emsp.view.fragments.ChargeActivity;
import com.ixtatia.mbevcorekit.model.LocationsItem;
import com.ixtatia.mbevcorekit.view.EvCoreChargingStationDetailsView;
import com.ixtatia.stubs.BackendStub;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import retrofit.RetrofitError;

/** Job 2: the start-charge screen, where a charging point is picked from the station's list. */
@RunWith(RobolectricTestRunner.class)
public class EvCoreChargeActivityTest {

    private final List<EmspStartCharge> started = new ArrayList<>();

    @Test
    public void aStationWithTwoChargingPointsOpensTheChooserAndStartsThePickedOne() {
        FragmentActivity map = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        map.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        BackendStub backend = EvCoreTestSupport.backend(map);
        EvCoreChargingStationDetailsView view = new EvCoreChargingStationDetailsView(map);
        EvCoreChargingDetailPresenter presenter = new EvCoreChargingDetailPresenter(map, view, true, true);
        view.setPresenter(presenter, map.getSupportFragmentManager());
        map.setContentView(view);
        presenter.setISendConnectorInformation(new ISendConnectorInformation() {
            @Override public void onResultRecieved(EmspStartCharge data) { started.add(data); }
            @Override public void handleError(RetrofitError error, boolean isStartCharge) { }
            @Override public void showErrorMessage(String errorMessage) { }
            @Override public void showLoadingSpinnerView() { }
            @Override public void hideLoadingSpinnerView() { }
            @Override public void showSuccessMessage(String successMessage) { }
            @Override public void onStopCharging() { }
        });
        LocationsItem beijing = EvCoreTestSupport.stations(backend)
                .getEvChargingSpotsByLocationId(EvCoreTestSupport.VIN, "LOC-BJ-1").toBlocking().first();
        presenter.updateData(beijing);
        view.onItemClicked(beijing.getStations().get(0));

        presenter.startStopChargingSession();
        EvCoreTestSupport.await(() -> Shadows.shadowOf(map).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(map).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ChargeActivity.class.getName(), intent.getComponent().getClassName());

        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
        assertEquals(map.getString(R.string.Ev_Emsp_Provided_By) + " NAVINFO",
                ((TextView) charge.findViewById(R.id.provided_by)).getText().toString());
        charge.findViewById(R.id.btn_enter_evsid).performClick();
        charge.getSupportFragmentManager().executePendingTransactions();
        RecyclerView points = charge.findViewById(R.id.recyclerview);
        points.measure(0, 0);
        points.layout(0, 0, 1000, 2000);
        assertEquals(2, points.getAdapter().getItemCount());
        View first = points.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("CN*STC*E1001", ((TextView) first.findViewById(R.id.title)).getText().toString());
        first.findViewById(R.id.ivButton).performClick();
        charge.findViewById(R.id.done).performClick();

        assertEquals(1, started.size());
        assertEquals("CN*STC*E1001", started.get(0).getStartCharging().getEvseId());
        assertEquals("LOC-BJ-1", started.get(0).getLocationId());
        assertTrue(charge.isFinishing());
    }
}
