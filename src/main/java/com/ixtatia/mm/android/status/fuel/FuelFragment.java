/*
 * Shows a vehicle's fuel page: status text and icon, an optional departure time, current fuel
 * level and range, and an overall range chart for plug-in hybrids. onCreateView inflates and binds
 * the views and creates a FuelLevelPresenter with this fragment as its listener. onResume asks the
 * presenter to fetch vehicle data, and its loaded or error callback posts refreshView to the UI
 * thread, where updateView copies the presenter's getters into the views. onPause unsubscribes and
 * stops the stale data monitor, so each resume starts a new fetch.
 */
package com.ixtatia.mm.android.status.fuel;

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
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment;
import com.ixtatia.mm.android.status.fuel.presenter.FuelLevelPresenter;
import com.ixtatia.mm.android.status.fuel.presenter.IFuelLevelListener;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.util.TimeUtil;
import com.ixtatia.mm.android.view.chart.DoughnutChart;
import com.ixtatia.mm.android.view.imageview.OscarImageView;

public class FuelFragment extends BaseOscarFragment implements IFuelLevelListener {

  /**
   * ButterKnife.bind in onCreateView fills these views; they are null before it, and updateView
   * dereferences most of them without checks.
   */
  @BindView(R.id.txt_fuel_status)
  TextView textFuelStatus;

  /**
   * Some ids come from com.ixtatia.mmchina.android.R rather than this package's R class.
   */
  @BindView(com.ixtatia.mmchina.android.R.id.txt_departure_title)
  TextView txtDepartureTitle;

  @BindView(com.ixtatia.mmchina.android.R.id.txt_departure_time)
  TextView txtDepartureTime;

  @BindView(R.id.img_fuel)
  OscarImageView imgFuel;

  @BindView(com.ixtatia.mmchina.android.R.id.txt_current_status_percent)
  TextView textCurrentStatusPercent;

  @BindView(com.ixtatia.mmchina.android.R.id.text_status_distance)
  TextView textCurrentStatusDistance;

  /**
   * Shown and hidden together with textCurrentStatusDistance by updateRangeDisplay.
   */
  @BindView(R.id.battery_value_spacer)
  View batteryValueSpacer;

  @BindView(com.ixtatia.mmchina.android.R.id.txt_overall_distance)
  TextView textOverallDistance;

  @BindView(com.ixtatia.mmchina.android.R.id.range_label)
  TextView rangeLabel;

  @BindView(com.ixtatia.mmchina.android.R.id.current_status_doughnutChart)
  DoughnutChart doughnutChartCurrentStatus;

  @BindView(com.ixtatia.mmchina.android.R.id.doughnut_chart_overall)
  DoughnutChart doughnutChartOverall;

  @BindView(com.ixtatia.mmchina.android.R.id.layout_overall)
  RelativeLayout layoutOverall;

  @BindView(com.ixtatia.mmchina.android.R.id.txt_current_status_label)
  TextView txtCurrentStatusLabel;

  /**
   * Created in onCreateView; the lifecycle methods and updateView dereference it, so none of them
   * may run before the view exists.
   */
  private FuelLevelPresenter presenter;
  /**
   * Null until the first onResume, which replaces it on every resume; updateView reads it only
   * when the range status is INVALID.
   */
  private MeasurementProvider measurementProvider;

  public FuelFragment() {}

  /**
   * When either argument is null the call does nothing, so the view keeps its previous text.
   */
  private void setTextIfPresent(TextView textView, String text) {
    if (textView != null && text != null) {
      textView.setText(text);
    }
  }

  /**
   * Toggles between range mode and level-only mode, and edits the percent view's existing layout
   * params to change its bottom margin.
   */
  private void updateRangeDisplay(boolean showingRange) {
    final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textCurrentStatusPercent.getLayoutParams();
    if (showingRange) {
      rangeLabel.setText(R.string.VehicleStatus_Range);
      textCurrentStatusDistance.setVisibility(View.VISIBLE);
      batteryValueSpacer.setVisibility(View.VISIBLE);
      layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.margin_l);

    } else {
      // This clears the label that updateView set just before calling here, so in level-only mode
      // the label always ends up empty.
      txtCurrentStatusLabel.setText("");
      rangeLabel.setText(R.string.VehicleStatus_FuelLevel_Current_Status);
      textCurrentStatusDistance.setVisibility(View.GONE);
      batteryValueSpacer.setVisibility(View.GONE);
      layoutParams.bottomMargin = 0;
    }
  }

  /**
   * A no-argument method that both presenter callbacks pass to runOnUiThread.
   */
  private void refreshView() {
    updateView();
  }

  @Override
  protected void inject() {
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  protected void setPresenter(FuelLevelPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFuelLevelError() {
    // After the fragment is detached, getActivity() is null, so late callbacks are dropped; views
    // may only be changed on the UI thread, so the redraw is posted there.
    if (isAdded() && getActivity() != null) {
      getActivity().runOnUiThread(this::refreshView);
    }
  }

  @NonNull
  @Override
  public String getAnalyticsName() {
    return "Fuel leaf page";
  }


  /**
   * A successful load redraws the page, as an error does.
   */
  @Override
  public void onFuelLevelLoaded() {
    if (isAdded() && getActivity() != null) {
      getActivity().runOnUiThread(this::refreshView);
    }
  }

  /**
   * Redraws everything from the presenter's current state; the range block runs after the label is
   * set because it may clear that label.
   */
  protected void updateView() {
    setTextIfPresent(textFuelStatus, presenter.getFuelStatusText());
    textFuelStatus.setTextColor(presenter.getFuelStatusColor());
    imgFuel.setImageResource(presenter.getFuelStatusIcon());

    // The departure time shows when the car has one; GONE collapses its space otherwise.
    final int departureTimeVisibility = presenter.isDepartureTimeVisible() ? View.VISIBLE : View.GONE;
    txtDepartureTitle.setVisibility(departureTimeVisibility);
    txtDepartureTime.setVisibility(departureTimeVisibility);
    // The text is only filled in when the time is visible, and it is read from the vehicle's
    // departure time UTC value.
    if (presenter.isDepartureTimeVisible()) {
      txtDepartureTitle.setText(R.string.VehicleStatus_Battery_Departure_Time);
      txtDepartureTime.setText(TimeUtil.formatUtcTimestamp(presenter.getVehicle().getDepartureTimeUtc().getValue()));
    }

    txtCurrentStatusLabel.setText(presenter.getCurrentStatusLabel());

    // if fuel range data is not available or the range is critical, clear and hide the range
    if (presenter.getVehicle() != null && presenter.getVehicle().getFuelRange().getStatus() == VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE
      || presenter.isRangeCriticalWarning()) {
      // Because && binds tighter than ||, a critical range warning hides the range even when the
      // vehicle is null: with vehicle null and critical true, this branch runs.
      textCurrentStatusDistance.setText("");
      updateRangeDisplay(false);
    } else {

      // For an INVALID range, the text is formatted from the raw fuel range attribute by
      // measurementProvider; every other status, and a null vehicle, uses the presenter's text.
      if (presenter.getVehicle() != null && presenter.getVehicle().getFuelRange().getStatus() == VehicleAttribute.VehicleAttributeStatus.INVALID) {

        textCurrentStatusDistance.setText(measurementProvider.formatDistance(presenter.getVehicle().getFuelRange(), false));
      } else {
        textCurrentStatusDistance.setText(presenter.getFuelRangeText());
      }

      updateRangeDisplay(true);
    }

    // getString needs an attached fragment; with a null percent, the old text and chart value stay
    // as they were.
    if (presenter.getFuelLevelPercent() != null && isAdded()) {
      final String fuelValue = getString(R.string.Symbol_Percentage_Android, presenter.getFuelLevelPercent());
      textCurrentStatusPercent.setText(fuelValue);
      doughnutChartCurrentStatus.setValue(presenter.getFuelLevelPercent());
    }

    // The overall chart is updated only when its percent is non-null, but the distance text is
    // always set.
    if (presenter.isPluginHybridActivated()) {
      layoutOverall.setVisibility(View.VISIBLE);
      textOverallDistance.setText(presenter.getOverallFuelRangeText());
      if (presenter.getOverallRangePercent() != null) {
        doughnutChartOverall.setValue(presenter.getOverallRangePercent());
      }
    } else {
      layoutOverall.setVisibility(View.GONE);
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fuelbattery_fuel_fragment, container, false);
    // Binding must come before the presenter is created so that callbacks find bound views.
    ButterKnife.bind(this, view);

    setPresenter(new FuelLevelPresenter(this));

    return view;
  }

  /**
   * The presenter unsubscribes before its stale data monitor is stopped.
   */
  @Override
  public void onPause() {
    super.onPause();

    presenter.unsubscribe();
    presenter.stopStaleDataMonitor();
  }

  @Override
  public void onResume() {
    super.onResume();

    // measurementProvider is assigned after the fetch is requested; until then it keeps the
    // instance from the last resume, or null on the first.
    presenter.fetchVehicleData();
    measurementProvider = new MeasurementProvider();
  }


}
