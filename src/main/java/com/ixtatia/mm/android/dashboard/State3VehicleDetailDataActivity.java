/*
 * Shows the legacy dashboard's vehicle data as one inflated row per entry. The presenter is built
 * in onCreate with this activity as both context and listener. Each onResume asks it to load again
 * and onPause clears its subscriptions. Results come back through showState3, which rebuilds the
 * whole row list every time.
 */
package com.ixtatia.mm.android.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.model.State3ViewModel;
import com.ixtatia.mm.android.dashboard.presenter.IState3Listener;
import com.ixtatia.mm.android.dashboard.presenter.State3Presenter;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;

import java.util.Map;

/**
 * The vehicle data page of the legacy (STATE_3) dashboard: State3Presenter loads the selected
 * vehicle's static data and hands over one labelled row per value, in its order.
 */
public class State3VehicleDetailDataActivity extends BaseAuthenticatedActivity implements IState3Listener {

    private State3Presenter presenter;

    /** Opens the given screen class (this page, from the legacy dashboard's vehicle data row). */
    public static void start(Context context, Class<? extends State3VehicleDetailDataActivity> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Vehicle Data";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.state3_vehicle_detail_data_activity);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        presenter = new State3Presenter(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadVehicleData();
    }

    @Override
    public void onPause() {
        // Subscriptions are cleared before the superclass pause; the next onResume starts a fresh
        // load.
        presenter.clearSubscriptions();
        super.onPause();
    }

    @Override
    public void showState3(State3ViewModel viewModel) {
        LinearLayout rows = findViewById(R.id.vehicle_detail_rows);
        // Rows are cleared first because every resume reloads and calls back again; without this
        // the list would grow each time the screen returns.
        rows.removeAllViews();
        if (viewModel.getDataItems() == null) {
            return;
        }
        // Each key goes to setText(int), so it must be a string resource id. Rows appear in the
        // map's iteration order, and a null map leaves the list empty.
        for (Map.Entry<Integer, String> item : viewModel.getDataItems().entrySet()) {
            View row = LayoutInflater.from(this).inflate(R.layout.vehicle_detail_row, rows, false);
            ((TextView) row.findViewById(R.id.vehicle_detail_label)).setText(item.getKey());
            ((TextView) row.findViewById(R.id.vehicle_detail_value)).setText(item.getValue());
            rows.addView(row);
        }
    }
}
