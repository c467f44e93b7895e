package com.ixtatia.mbevcorekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ixtatia.mbevcorekit.emsp.network.model.requests.StartCharging;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.StopCharging;
import com.ixtatia.mbevcorekit.network.EvEmspRequestInterceptor;
import com.ixtatia.mbevcorekit.network.EvEmspRetrofitFactory;
import com.ixtatia.mbevcorekit.network.EvRetrofitClient;
import com.ixtatia.mbevcorekit.realtimemonitoring.presenter.EvRealTimeMonitoringPresenter;
import com.ixtatia.mbevcorekit.realtimemonitoring.util.RealTimeMonitoring;
import com.ixtatia.mbevcorekit.residualvolume.model.ResidualVolumeData;
import com.ixtatia.mbevcorekit.residualvolume.model.request.ResidualVolume;
import com.ixtatia.mbevcorekit.residualvolume.presenter.ResidualVolumePresenter;
import com.ixtatia.mbevcorekit.residualvolume.view.ResidualVolumePricingView;
import com.ixtatia.mbevcorekit.util.EvEmspPreferences;
import com.ixtatia.stubs.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: real-time monitoring of a running session, and the residual volume of the tariff. */
@RunWith(RobolectricTestRunner.class)
public class EvCoreMonitoringTest {

    private FragmentActivity activity;
    private BackendStub backend;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        backend = EvCoreTestSupport.backend(activity);
    }

    @Test
    public void monitoringShowsTheEnergyAndCostOfTheRunningSession() {
        EvEmspPreferences preferences = EvEmspPreferences.getInstance(activity);
        preferences.setCiamID("ciam-2");
        EvRetrofitClient kit = new EvEmspRetrofitFactory(preferences).getEvRetrofitClient(new EvEmspRequestInterceptor(preferences));
        StartCharging start = new StartCharging();
        start.setCiamId("ciam-2");
        start.setEvseId("CN*STC*E1001");
        String sessionId = kit.startChargingSession(EvCoreTestSupport.VIN, start).toBlocking().first().getSessionId();
        // the detail presenter's polling has seen the session become active
        kit.getChargingSession(EvCoreTestSupport.VIN, "ciam-2").toBlocking().first();

        EvRealTimeMonitoringPresenter monitoring = new EvRealTimeMonitoringPresenter(activity, null);
        monitoring.startRealTimeMonitorPolling();
        EvCoreTestSupport.await(monitoring::isRealTimeMonitoringActive);
        monitoring.stopRealTimeMonitoring();

        // one minute at 60 kW, at 1.2 CNY a kWh
        assertEquals("1.0 kWh", monitoring.getMonitoringDetail(RealTimeMonitoring.ENERGY).getValue().toString());
        assertEquals("1.2 CNY", monitoring.getMonitoringDetail(RealTimeMonitoring.COST).getValue().toString());

        StopCharging stop = new StopCharging();
        stop.setCiamId("ciam-2");
        stop.setSessionId(sessionId);
        kit.stopChargingSession(EvCoreTestSupport.VIN, stop).toBlocking().first();
    }

    private String residualText(String ciamId) {
        ResidualVolume request = new ResidualVolume();
        request.setCiamId(ciamId);
        ResidualVolumeData data = EvCoreTestSupport.emsp(backend)
                .findResidualVolume(EvCoreTestSupport.VIN, request).toBlocking().first().getData().get(0);
        ResidualVolumePricingView view = new ResidualVolumePricingView(activity);
        new ResidualVolumePresenter(view, activity).updateResidualVolume(data);
        return ((TextView) view.findViewById(R.id.txv_residual_volume)).getText().toString();
    }

    @Test
    public void residualVolumeInKwhShowsTheValueAndUnit() {
        assertEquals("42.5 kWh " + activity.getString(R.string.Ev_Emsp_Remaining), residualText(EvCoreTestSupport.CIAM));
    }

    @Test
    public void residualVolumeRulesByUnit() {
        ResidualVolumePricingView view = new ResidualVolumePricingView(activity);
        ResidualVolumePresenter presenter = new ResidualVolumePresenter(view, activity);
        TextView text = view.findViewById(R.id.txv_residual_volume);
        ResidualVolumeData data = new ResidualVolumeData();

        data.setUnit("days");
        data.setValue(2.7);
        presenter.updateResidualVolume(data);
        assertEquals(String.format(activity.getString(R.string.Ev_Emsp_Residual_Volume_Days_Remaining), 2), text.getText().toString());

        data.setUnit("KWH");
        data.setValue(12.0);
        presenter.updateResidualVolume(data);
        assertEquals("12 KWH " + activity.getString(R.string.Ev_Emsp_Remaining), text.getText().toString());

        data.setValue(0.0);
        presenter.updateResidualVolume(data);
        assertEquals(View.GONE, text.getVisibility());
    }
}
