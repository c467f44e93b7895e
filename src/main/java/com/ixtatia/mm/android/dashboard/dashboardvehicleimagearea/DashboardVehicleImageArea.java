/*
 * A relative layout that shows the selected vehicle's image, name, licence plate, odometer and
 * electric range, plus settings and vehicle-switcher buttons. setVehicleData takes a view model
 * and fans it out to the setters. The distance setters convert values into the unit from
 * UnitProvider and format them through MeasurementProvider. The VIN it stores is what the settings
 * button passes on. Injected services and bound views are set in initView, so no setter can work
 * before construction ends.
 */
package com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.model.VehicleImageAreaViewModel;
import com.ixtatia.mm.android.dashboard.util.Fader;
import com.ixtatia.mm.android.settings.CarSettingsActivity;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

import javax.inject.Inject;

public class DashboardVehicleImageArea extends RelativeLayout {
  @Inject ImageService imageService;
  @Inject UnitProvider unitProvider;
  @Inject MeasurementProvider measurementProvider;

  @BindView(R.id.car_image) ImageView carImageView;
  @BindView(R.id.license) TextView licenseTextView;
  @BindView(R.id.odometer_label) TextView odometerLabelTextView;
  @BindView(R.id.odometer) TextView odometerTextView;
  @BindView(R.id.vehicle_name) OscarTextView vehicleName;
  @BindView(R.id.vehicle_range_electric) TextView vehicleRangeElectric;
  @BindView(R.id.settings_button) View settingsButton;
  @BindView(R.id.vehicle_switcher_button) View vehicleSwitcherButton;

  /**
   * A one-element array holding the odometer text alpha in the range 0 to 255. It starts fully
   * opaque and is read in setOdometerValue.
   */
  private final int[] odometerAlpha = new int[]{255};
  /**
   * Set by setVehicleData or setCurrentVin; the settings button passes whatever value is here at
   * click time.
   */
  private String currentVin;
  private Activity activity;

  public DashboardVehicleImageArea(Context context, final AttributeSet attrs) {
    super(context, attrs);
    // activity stays null when the context is not an Activity.
    if (context instanceof Activity) {
      activity = (Activity) context;
    }

    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.dashboard_hero, this);
    ButterKnife.bind(this);
    OscarApplication.getInstance().getOscarComponent().inject(this);

    // A placeholder is shown only when the layout left the image empty, so a drawable set in the
    // layout is kept.
    if (carImageView.getDrawable() == null) {
      imageService.showDefaultImage(carImageView);
    }
  }

  @OnClick(R.id.settings_button)
  public void onSettingsButtonClick() {
    CarSettingsActivity.start(activity, currentVin);
  }

  public void setCarImage(String imageUrl) {
    imageService.displayImage(imageUrl, carImageView);
  }

  public void setCarSettingsButtonVisibility(int visibility) {
    settingsButton.setVisibility(visibility);
  }

  public void setCurrentVin(String currentVin) {
    this.currentVin = currentVin;
  }

  /**
   * When the model marks the range as hidden, the line is hidden and nothing is formatted.
   * Otherwise a missing value still shows, as 0.0 with status INVALID in the current unit.
   */
  void setElectricRangeValue(VehicleImageAreaViewModel vehicleImageAreaViewModel) {
    if (!vehicleImageAreaViewModel.isElectricRangeVisible()) {
      vehicleRangeElectric.setVisibility(View.GONE);
      return;
    }

    vehicleRangeElectric.setVisibility(View.VISIBLE);

    ValueWithDistance electricRangeValue = vehicleImageAreaViewModel.getElectricRangeValue();

    if (electricRangeValue != null) {
      // Converting before formatting makes the text follow the user's unit setting rather than the
      // unit stored in the model.
      electricRangeValue = ValueWithDistance.Companion.convert(electricRangeValue, unitProvider.getDistanceUnit());
    } else {
      electricRangeValue = new ValueWithDistance(0.0, VehicleAttribute.VehicleAttributeStatus.INVALID, unitProvider.getDistanceUnit());
    }

    String conveniceRangeString =
        measurementProvider.formatDistance(electricRangeValue, false);

    // The formatted distance fills the placeholder of the localized electric-range string.
    vehicleRangeElectric.setText(AppResources.getFormattedString(R.string.VehicleStatus_ElectricRange_Android, conveniceRangeString));
  }

  public void setImageOnLongClickListener(OnLongClickListener onLongClickListener) {
    carImageView.setOnLongClickListener(onLongClickListener);
  }

  public void setLicensePlate(String licensePlate) {
    // Both a null and an empty plate hide the field instead of showing a blank line.
    if (Strings.isNullOrEmpty(licensePlate)) {
      licenseTextView.setVisibility(View.GONE);
    } else {
      licenseTextView.setVisibility(View.VISIBLE);
      licenseTextView.setText(licensePlate);
    }
  }

  /**
   * Uses the same conversion and the same 0.0 INVALID fallback as the electric range, so a null
   * odometer still renders a value.
   */
  void setOdometerValue(ValueWithDistance odometerValue) {
    ValueWithDistance displayValue;
    if (odometerValue != null) {
      displayValue = ValueWithDistance.Companion.convert(odometerValue, unitProvider.getDistanceUnit());
    } else {
      displayValue = new ValueWithDistance(0.0, VehicleAttribute.VehicleAttributeStatus.INVALID, unitProvider.getDistanceUnit());
    }

    String odometerString = measurementProvider.formatDistance(displayValue, false);
    // The text colour is rebuilt from the current colour and the stored alpha before the new text
    // is set.
    odometerTextView.setTextColor(Fader.withAlpha(odometerTextView.getCurrentTextColor(), odometerAlpha[0]));
    odometerTextView.setText(odometerString);
  }

  /**
   * The label and the value are toggled together, so the label never shows without its value.
   */
  public void setOdometerVisibility(int visibility) {
    odometerLabelTextView.setVisibility(visibility);
    odometerTextView.setVisibility(visibility);
  }

  /**
   * A null model is ignored and the previous vehicle's data stays on screen. The VIN is stored
   * first, so the settings button targets the new vehicle even if a later setter fails.
   */
  public void setVehicleData(VehicleImageAreaViewModel heroData) {
    if (heroData == null) {
      return;
    }

    setCurrentVin(heroData.getVin());
    setOdometerValue(heroData.getOdometerValue());
    setCarImage(heroData.getCarImage());
    setLicensePlate(heroData.getLicensePlate());
    setVehicleTitle(heroData.getVehicleTitle());
    setElectricRangeValue(heroData);
  }

  /**
   * Opening the drawer requires the hosting activity to be a DrawerActivity.
   */
  @OnClick(R.id.vehicle_switcher_button)
  public void setVehicleListButton() {
    // invoke the drawer
    ((DrawerActivity) activity).openDrawer();
  }

  public void setVehicleSwitcherButtonVisibility(int visibility) {
    vehicleSwitcherButton.setVisibility(visibility);
  }

  /**
   * A null title keeps the previous name instead of clearing it.
   */
  public void setVehicleTitle(final String vehicleTitle) {
    if (vehicleTitle != null) {
      vehicleName.setText(vehicleTitle);
    }
  }
}
