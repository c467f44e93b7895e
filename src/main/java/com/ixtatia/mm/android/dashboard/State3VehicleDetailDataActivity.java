package com.ixtatia.mm.android.dashboard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;

import org.pmw.tinylog.Logger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The vehicle data page of the legacy (STATE_3) dashboard: the selected vehicle's static data,
 * one row per value the back end knows (rows without a value are left out).
 */
public class State3VehicleDetailDataActivity extends BaseAuthenticatedActivity {

    private Subscription subscription;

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
    }

    @Override
    public void onResume() {
        super.onResume();
        subscription = gatewayRepository.loadStaticVehicleData(appPreferences.getCurrentVehicleVin())
                .first()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showVehicleData, this::onLoadError);
    }

    @Override
    public void onPause() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onPause();
    }

    void showVehicleData(StaticVehicleData data) {
        LinearLayout rows = findViewById(R.id.vehicle_detail_rows);
        rows.removeAllViews();
        addRow(rows, R.string.VehicleData_Model, data.getModel());
        addRow(rows, R.string.VehicleData_Vin, data.getVin());
        addRow(rows, R.string.VehicleData_LicensePlate, data.getLicensePlate());
        addRow(rows, R.string.VehicleData_ModelYear, data.getModelYear());
        addRow(rows, R.string.VehicleData_InitialRegistration, data.getInitialRegistration());
        addRow(rows, R.string.VehicleData_Fuel, data.getFuel());
        addRow(rows, R.string.VehicleData_Transmission, data.getTransmission());
        addRow(rows, R.string.VehicleData_Color, data.getColor());
        findViewById(R.id.vehicle_detail_error).setVisibility(View.GONE);
    }

    private void addRow(LinearLayout rows, int labelRes, String value) {
        if (Strings.isNullOrEmpty(value)) {
            return;
        }
        View row = LayoutInflater.from(this).inflate(R.layout.vehicle_detail_row, rows, false);
        ((TextView) row.findViewById(R.id.vehicle_detail_label)).setText(labelRes);
        ((TextView) row.findViewById(R.id.vehicle_detail_value)).setText(value);
        rows.addView(row);
    }

    private void onLoadError(Throwable error) {
        Logger.error(error, "Vehicle data could not be loaded");
        findViewById(R.id.vehicle_detail_error).setVisibility(View.VISIBLE);
    }
}
