/*
 * Shows a vehicle's battery charging state: the charge status text, a battery image, the departure
 * time, and current and departure charge levels drawn as text plus doughnut charts. onCreateView
 * inflates the layout, binds the view fields through ButterKnife and creates a ChargingPresenter
 * for this fragment. onResume subscribes and then starts the presenter, and onPause undoes this in
 * reverse order. The presenter reports changes through updateUi, which moves onto the UI thread
 * and calls updateChargingViews. updateChargingViews reads each value back from the presenter's
 * getters. The other ChargingView callbacks have empty bodies, so each screen change goes through
 * updateUi.
 */
package com.ixtatia.mm.android.status.charging;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.dashboard.BaseDashboardFragment;
import com.ixtatia.mm.android.status.charging.presenter.ChargingPresenter;
import com.ixtatia.mm.android.status.charging.presenter.ChargingView;
import com.ixtatia.mm.android.util.ResourceStrings;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.view.chart.DoughnutChart;
import com.ixtatia.mm.android.view.imageview.OscarImageView;
import com.ixtatia.mmchina.android.R;

public class ChargingFragment extends BaseDashboardFragment implements ChargingView {

    @BindView(R.id.txt_battery_charging)
    TextView txtBatteryCharging;
    @BindView(R.id.txt_departure_title)
    TextView txtDepartureTitle;
    @BindView(R.id.txt_departure_time)
    TextView txtDepartureTime;
    @BindView(R.id.img_battery)
    OscarImageView imgBattery;

    @BindView(R.id.txt_current_status_percent)
    TextView txtCurrentStatusPercent;
    @BindView(R.id.text_status_distance)
    TextView txtCurrentStatusDistance;
    @BindView(R.id.txt_departure_status_label)
    TextView txtDepartureStatusLabel;
    @BindView(R.id.layout_departure_status)
    RelativeLayout layoutDepartureStatus;

    @BindView(R.id.txt_departure_status_percent)
    TextView txtDepartureStatusPercent;
    @BindView(R.id.txt_departure_status_distance)
    TextView txtDepartureStatusDistance;

    @BindView(R.id.txt_current_status_label)
    TextView txtCurrentStatusLabel;

    @BindView(R.id.current_status_doughnutChart)
    DoughnutChart doughnutChartCurrentStatus;
    @BindView(R.id.departure_status_background)
    DoughnutChart doughnutChartDepartureStatus;

    /**
     * Assigned in onCreateView and null before it, so onResume, onPause and updateChargingViews
     * rely on the view having been created first.
     */
    private ChargingPresenter presenter;

    /**
     * Skips the update when either the view or the value is null, so a missing presenter value
     * keeps the text already on screen rather than clearing it.
     */
    private void setTextIfNotNull(TextView txtView, String value) {
        if (txtView != null && value != null) {
            txtView.setText(value);
        }
    }

    @NonNull
    @Override
    public String getTitle() {
        // Returns a fixed literal, not a string resource, so this title is never localized.
        return "Battery Charging Leaf";
    }

    protected void setPresenter(ChargingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void injectComponent() {
        // Asks the application-wide component to inject this fragment's dependencies.
        OscarApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void updateUi() {
        // When the fragment is not attached, getActivity() can return null, so the isAdded check
        // comes first. Posting through runOnUiThread lets updateUi be called from any thread while
        // the view work stays on the UI thread.
        if (isAdded())
            getActivity().runOnUiThread(this::updateChargingViews);
    }

    @Override
    public void onLoadingStarted() {

    }

    @Override
    public void onLoadingFinished() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onStatusUpdate(Integer title, String subtitle) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onVehicleUpdated() {

    }


    @Override
    public void onDataUnavailable() {

    }

    @Override
    public void onTimeout() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fuelbattery_battery_fragment, container, false);
        // Binding must come before the presenter is created, so that the view fields are filled
        // before any presenter callback can reach updateChargingViews.
        ButterKnife.bind(this, view);
        setPresenter(new ChargingPresenter(getActivity(), this));
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops before unsubscribing, which mirrors onResume's subscribe-then-start order.
        presenter.stop();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
        presenter.start();
    }

    @Override
    public void onChargingStarted() {

    }

    @Override
    public void onChargingStopped() {

    }

    @Override
    public void onPlugChanged() {

    }

    @Override
    public void onDepartureChanged() {

    }

    @Override
    public void onDistanceChanged() {

    }

    @Override
    public void onPercentChanged() {

    }

    private boolean isCableUnplugged() {
        // Checks each link of the chain for null before comparing, so missing data counts as "not
        // unplugged" rather than throwing.
        return presenter.getVehicleData() != null
                && presenter.getVehicleData().getElectricChargingStatus() != null
                && presenter.getVehicleData().getElectricChargingStatus().getValue() != null
                && (presenter.getVehicleData().getElectricChargingStatus().getValue()
                == DynamicVehicleData.ChargingStatus.CHARGE_CABLE_UNPLUGGED);
    }

    /**
     * Refreshes every widget from the presenter's current getters. It must run on the UI thread,
     * which is why updateUi posts it there.
     */
    protected void updateChargingViews() {
        // Charge status
        setTextIfNotNull(txtBatteryCharging, presenter.getChargingStatusText());
        txtBatteryCharging.setTextColor(presenter.getChargingStatusTextColor());

        // Battery image
        imgBattery.setImageResource(presenter.getBatteryImageResource());

        // Departure title and time
        setTextIfNotNull(txtDepartureTitle, presenter.getDepartureTitle());
        setTextIfNotNull(txtDepartureTime, presenter.getDepartureTime());
        // Title and time share one visibility value, so they are always shown or hidden together.
        int visible = presenter.isDepartureTimeVisible() ? View.VISIBLE : View.GONE;
        txtDepartureTitle.setVisibility(visible);
        txtDepartureTime.setVisibility(visible);

        // Current status
        setTextIfNotNull(txtCurrentStatusLabel, presenter.getCurrentStatusLabel());
        // A null percent leaves both the percent text and the chart at their previous values.
        if (presenter.getCurrentStatusPercent() != null) {
            setTextIfNotNull(txtCurrentStatusPercent,
                    getString(R.string.Symbol_Percentage_Android, presenter.getCurrentStatusPercent()));
            doughnutChartCurrentStatus.setValue(presenter.getCurrentStatusPercent());
        }
        setTextIfNotNull(txtCurrentStatusDistance, presenter.getCurrentStatusDistance());

        // Departure status
        if (presenter.isDepartureStatusVisible()) {
            layoutDepartureStatus.setVisibility(View.VISIBLE);
            setTextIfNotNull(txtDepartureStatusLabel, presenter.getDepartureStatusLabel());
            // An unplugged cable overrides the presenter's departure values. Both texts show the
            // no-data string and the chart drops to 0.
            if (isCableUnplugged()) {
                setTextIfNotNull(txtDepartureStatusDistance, ResourceStrings.getString(R.string.Global_NoData));
                setTextIfNotNull(txtDepartureStatusPercent, ResourceStrings.getString(R.string.Global_NoData));
                doughnutChartDepartureStatus.setValue(0);
            } else {
                Integer departurePercent = presenter.getDepartureStatusPercent();
                setTextIfNotNull(txtDepartureStatusDistance, presenter.getDepartureStatusDistance());
                if (departurePercent != null) {
                    // Only a positive percent is formatted. For example, 45 goes through
                    // Symbol_Percentage_Android with 45, while 0 shows the no-data string and
                    // still sets the chart to 0.
                    setTextIfNotNull(txtDepartureStatusPercent, departurePercent > 0 ?
                            getString(R.string.Symbol_Percentage_Android,
                                    presenter.getDepartureStatusPercent()) : ResourceStrings.getString(R.string.Global_NoData));
                    doughnutChartDepartureStatus.setValue(presenter.getDepartureStatusPercent());
                }
            }
        } else {
            // Hides the whole departure block, so its labels and chart keep whatever they last
            // held.
            layoutDepartureStatus.setVisibility(View.GONE);
        }
    }
}
