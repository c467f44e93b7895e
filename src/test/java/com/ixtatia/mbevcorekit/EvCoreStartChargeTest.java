package com.ixtatia.mbevcorekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.ixtatia.mbevcorekit.controller.EvCoreChargingDetailPresenter;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.EmspStartCharge;
import com.ixtatia.mbevcorekit.emsp.network.model.response.EvCoreErrorResponse;
import com.ixtatia.mbevcorekit.emsp.view.ISendConnectorInformation;
import com.ixtatia.mbevcorekit.estimatedcost.EstimatedCostPresenter;
import com.ixtatia.mbevcorekit.estimatedcost.EstimatedCostTypePrice;
import com.ixtatia.mbevcorekit.estimatedcost.IEvCoreEstimatedCostListener;
import com.ixtatia.mbevcorekit.estimatedcost.model.request.EstimatedCost;
import com.ixtatia.mbevcorekit.estimatedcost.model.response.EstimatedCostResponse;
import com.ixtatia.mbevcorekit.model.LocationsItem;
import com.ixtatia.mbevcorekit.model.StationsItem;
import com.ixtatia.mbevcorekit.util.EvEmspPreferences;
import com.ixtatia.mbevcorekit.view.EvCoreChargingStationDetailsView;
import com.ixtatia.stubs.BackendStub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import retrofit.RetrofitError;

/** Job 2: starting a charge at a station, with the estimated cost shown before, and its errors. */
@RunWith(RobolectricTestRunner.class)
public class EvCoreStartChargeTest {

    /** Plays the app's part (EvEmspChargingSessionProvider): a picked EVSE starts with polling. */
    private class AppSide implements ISendConnectorInformation {
        final List<String> successes = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        RetrofitError error;

        @Override public void onResultRecieved(EmspStartCharge data) { presenter.startChargeWithPolling(data); }
        @Override public void handleError(RetrofitError error, boolean isStartCharge) { this.error = error; }
        @Override public void showErrorMessage(String errorMessage) { errors.add(errorMessage); }
        @Override public void showLoadingSpinnerView() { }
        @Override public void hideLoadingSpinnerView() { }
        @Override public void showSuccessMessage(String successMessage) { successes.add(successMessage); }
        @Override public void onStopCharging() { }
    }

    private FragmentActivity activity;
    private BackendStub backend;
    private EvCoreChargingDetailPresenter presenter;
    private EvCoreChargingStationDetailsView view;
    private final AppSide app = new AppSide();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        backend = EvCoreTestSupport.backend(activity);
        view = new EvCoreChargingStationDetailsView(activity);
        presenter = new EvCoreChargingDetailPresenter(activity, view, true, true);
        view.setPresenter(presenter, activity.getSupportFragmentManager());
        activity.setContentView(view);
        presenter.setISendConnectorInformation(app);
    }

    private LocationsItem location(String id) {
        return EvCoreTestSupport.stations(backend).getEvChargingSpotsByLocationId(EvCoreTestSupport.VIN, id)
                .toBlocking().first();
    }

    @Test
    public void startingAtAFreeChargingPointPollsUntilTheSessionIsActive() {
        presenter.updateData(location("LOC-SH-1"));

        presenter.startStopChargingSession();
        EvCoreTestSupport.await(() -> presenter.isChargingStarted() && !presenter.getPollingStatus());

        assertTrue(presenter.isChargingStarted());
        assertTrue(presenter.getSessionId().startsWith("S-"));
        assertEquals(presenter.getSessionId(), EvEmspPreferences.getInstance(activity).getSessionId());
        assertTrue(app.successes.toString(),
                app.successes.contains(activity.getString(R.string.Ev_Emsp_Charging_Session_Successful_Started)));
        // the start button now stops the charge
        assertEquals(activity.getString(R.string.Ev_Emsp_Stop_Charge),
                ((TextView) view.findViewById(R.id.btn_start_stop)).getText().toString());
    }

    @Test
    public void aChargingPointOutOfOrderAnswersWithAnErrorThatReachesTheApp() {
        LocationsItem beijing = location("LOC-BJ-1");
        presenter.updateData(beijing);
        StationsItem outOfOrder = beijing.getStations().get(1);
        presenter.setSelectedStationItem(outOfOrder);
        EmspStartCharge start = new EmspStartCharge();
        com.ixtatia.mbevcorekit.emsp.network.model.requests.StartCharging request =
                new com.ixtatia.mbevcorekit.emsp.network.model.requests.StartCharging();
        request.setCiamId(EvCoreTestSupport.CIAM);
        request.setEvseId(outOfOrder.getEVSEs().get(0).getCpoEvseId());
        start.setStartCharging(request);

        presenter.startChargeWithPolling(start);
        EvCoreTestSupport.await(() -> app.error != null || !app.errors.isEmpty());

        assertNotNull(app.errors.toString(), app.error);
        EvCoreErrorResponse answer = (EvCoreErrorResponse) app.error.getBodyAs(EvCoreErrorResponse.class);
        assertEquals("308", answer.getErrorCode());
        assertTrue(answer.getErrorMessage().contains("out of order") || answer.getErrorMessage().contains("outoforder"));
        assertFalse(presenter.isChargingStarted());
    }

    @Test
    public void unpaidBillsStopTheStartWithADialog() {
        EvEmspPreferences.getInstance(activity).setCiamID("ciam-unpaid");
        presenter.updateData(location("LOC-SH-1"));

        presenter.startStopChargingSession();
        EvCoreTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.Ev_Emsp_Unpaid_Bills_Message),
                org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        assertEquals("S-OLD-7", EvEmspPreferences.getInstance(activity).getUnPaidBillsSessionId());
        assertFalse(presenter.getPollingStatus());

        // OK opens the payment page of the unpaid session
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.content.Intent page = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.ixtatia.mbevcorekit.spa.view.EvCoreWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getExtras().toString(), page.getExtras().toString().contains("startChargeSeq=S-OLD-7"));
    }

    @Test
    public void estimatedCostListsEachCustomerTypeUpToTheMaximumCharge() {
        LocationsItem beijing = location("LOC-BJ-1");
        EstimatedCost request = new EstimatedCost();
        request.setCiamId(EvCoreTestSupport.CIAM);
        request.setSoc("30");
        request.setStationsItemList(Collections.singletonList(beijing.getStations().get(0)));
        EstimatedCostResponse response = EvCoreTestSupport.emsp(backend)
                .findEstimatedCostToCharge(EvCoreTestSupport.VIN, request).toBlocking().first();
        final List<EstimatedCostTypePrice> rows = new ArrayList<>();
        final String[] title = new String[1];
        EstimatedCostPresenter costs = new EstimatedCostPresenter(activity, new IEvCoreEstimatedCostListener() {
            @Override public void updateEstimatedCost(List<EstimatedCostTypePrice> estimatedCosts) { rows.addAll(estimatedCosts); }
            @Override public void updateEstimatedCostTitle(String titleText) { title[0] = titleText; }
            @Override public void hideEstimatedCost() { }
            @Override public void showEstimatedCost() { }
        });

        costs.calculateEstimatedCost(response);

        // (80 - 30) % of 80 kWh = 40 kWh at 1.2 and 1.5 a kWh
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).getType(), rows.get(0).getType().startsWith("Member") && rows.get(0).getType().contains("48"));
        assertTrue(rows.get(1).getType(), rows.get(1).getType().startsWith("Guest") && rows.get(1).getType().contains("60"));
        assertEquals("80", title[0]);
    }

    @Test
    public void thePersonalTariffShowsTheEnergyPriceBeforeCharging() {
        LocationsItem shanghai = location("LOC-SH-1");
        presenter.updateData(shanghai);
        com.ixtatia.mbevcorekit.emsp.network.model.requests.PersonalTariff request =
                new com.ixtatia.mbevcorekit.emsp.network.model.requests.PersonalTariff();
        request.setCiamId(EvCoreTestSupport.CIAM);
        request.setLocationId(shanghai.getLocationId());
        request.setStations(Collections.singletonList(shanghai.getStations().get(0)));

        presenter.updatePersonalTariff(EvCoreTestSupport.emsp(backend)
                .findPersonalTariff(EvCoreTestSupport.VIN, request).toBlocking().first());

        android.widget.LinearLayout energy = view.findViewById(R.id.energy_price_main_layout);
        assertEquals(android.view.View.VISIBLE, energy.getVisibility());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < energy.getChildCount(); i++) {
            if (energy.getChildAt(i) instanceof TextView) {
                shown.append(((TextView) energy.getChildAt(i)).getText());
            }
        }
        String price = com.ixtatia.mbevcorekit.util.LocaleUtils.displayCurrencyInfoForLocale(activity, "CNY", 1.4);
        assertTrue(shown.toString(), shown.toString().contains(price + " / kWh"));
    }

    @Test
    public void noTariffForTheStationIsReportedAsATariffError() {
        final boolean[] error = new boolean[1];
        EvCoreChargingDetailPresenter alone = new EvCoreChargingDetailPresenter(activity,
                (com.ixtatia.mbevcorekit.controller.IEvCoreChargingDetailsListener) java.lang.reflect.Proxy.newProxyInstance(
                        getClass().getClassLoader(),
                        new Class<?>[]{com.ixtatia.mbevcorekit.controller.IEvCoreChargingDetailsListener.class},
                        (proxy, method, args) -> {
                            if (method.getName().equals("onPersonalTariffError")) {
                                error[0] = true;
                            }
                            return null;
                        }), true, true);
        LocationsItem beijing = location("LOC-BJ-1");
        com.ixtatia.mbevcorekit.emsp.network.model.requests.PersonalTariff request =
                new com.ixtatia.mbevcorekit.emsp.network.model.requests.PersonalTariff();
        request.setStations(Collections.singletonList(beijing.getStations().get(1)));

        alone.updatePersonalTariff(EvCoreTestSupport.emsp(backend)
                .findPersonalTariff(EvCoreTestSupport.VIN, request).toBlocking().first());

        assertTrue(error[0]);
    }

    @Test
    public void anUnreachableServiceShowsTheCommunicationFailure() {
        presenter.updateData(location("LOC-SH-1"));
        // a loopback port that nothing listens on
        EvEmspPreferences.getInstance(activity).setEvEmspChargingServiceUrl("http://127.0.0.1:9");
        EmspStartCharge start = new EmspStartCharge();
        com.ixtatia.mbevcorekit.emsp.network.model.requests.StartCharging request =
                new com.ixtatia.mbevcorekit.emsp.network.model.requests.StartCharging();
        request.setCiamId(EvCoreTestSupport.CIAM);
        request.setEvseId("CN*TLD*E2001");
        start.setStartCharging(request);

        presenter.startChargeWithPolling(start);
        EvCoreTestSupport.await(() -> !app.errors.isEmpty());

        assertEquals(Collections.singletonList(activity.getString(R.string.Ev_Emsp_Communication_Failed)), app.errors);
        assertFalse(presenter.isChargingStarted());
    }
}
