/*
 * Builds the trunk or tailgate tile from the trunk-closed attribute, inverted into an open flag
 * for the collapsible base. The door-status-details toggle gates both clickability and
 * isDataValidAndActivated. On click, an activated vehicle whose battery value is 2 shows a
 * battery-critical dialog; otherwise ClickHandlerFactory wires the door-status screen.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.util.VehicleUtil;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.DoorStatusActivity;

import java.util.List;

/**
 * Trunk or tailgate tile. Its title and icons switch on VehicleUtil.isVClass(vin).
 */
public class TrunkStatus extends CollapsibleStatusItem {

  /**
   * Kept so isDataValidAndActivated can check its validity without a fresh lookup.
   */
  private VehicleAttribute<Boolean> trunkClosed;

  /**
   * Used only for the isVClass checks; the door-status screen takes the VIN from the vehicle
   * instead.
   */
  private String vin;

  private boolean doorDetailsEnabled;

  public TrunkStatus(CompositeVehicle compVehicle, String vin, Phenotype phenotype, List<FeatureEnablement> featureEnablementList) {
    super(compVehicle, phenotype);
    this.trunkClosed = compVehicle.getTrunkClosed();
    this.vin = vin;
    // A null or any non-ACTIVATED enablement leaves door details disabled.
    this.doorDetailsEnabled = FeatureStatusUtil.getEnablement(featureEnablementList,
        Feature.FeatureName.DOOR_STATUS_DETAILS.name()) == Enablement.ACTIVATED;
    // Inverts closed into open: a valid closed value of true passes false, false passes true, and
    // a missing or invalid attribute passes null.
    Boolean resultBoolean = compVehicle.getTrunkClosed() != null &&
            compVehicle.getTrunkClosed().isValidAndNotNull() &&
            compVehicle.getTrunkClosed().getValue() != null ? !compVehicle.getTrunkClosed()
        .getValue() : null;
    super.setBooleanAttributeWithStatuses(resultBoolean, compVehicle.getTrunkClosed());
  }

  /**
   * Shows an OK dialog with the battery-critical header and description through
   * ServiceDialogFactory.
   */
  private static void showBatteryCriticalDialog(Activity activity, View lock) {
    ServiceDialogFactory factory = new ServiceDialogFactory();
    factory.showOkDialog(activity,
        AppResources.getString(R.string.VehicleStatus_Battery_Critical_Header),
            AppResources.getString(R.string.VehicleStatus_Battery_Critical_Description));
  }

  private void openDoorStatus(Activity activity) {
    // Starts the door-status screen with the VIN held by the composite vehicle.
    DoorStatusActivity.start(activity, vehicle.getVin());
  }

  @Override
  public View.OnClickListener createClickListener(Activity activity) {
    // The toggle is checked before the battery case, so with details disabled not even the battery
    // dialog is offered.
    if (!doorDetailsEnabled) {
      return null;
    }
    // a battery value of 2 is treated as critical
    if (phenotype == Phenotype.ACTIVATED && getBatteryValue(vehicle) == 2) {
      return lock -> showBatteryCriticalDialog(activity, lock);
    } else {
      // The validity flag passed to the factory is true only when the attribute status is VALID.
      return new ClickHandlerFactory(activity, true, () -> openDoorStatus(activity))
          .createClickListener(phenotype, getStatus(), (getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID));
    }
  }

  @Override
  @DrawableRes
  int getIconResId() {
    if (VehicleUtil.isVClass(vin)) {
      return R.drawable.icon_dash_trunk_close_vclass;
    }
    return R.drawable.icon_dash_trunk_closed;
  }

  @Override
  @DrawableRes
  int getWarningIconResId() {
    if (VehicleUtil.isVClass(vin)) {
      return R.drawable.icon_dash_trunk_open_vclass_warning;
    }
    return R.drawable.icon_dash_trunk_open_warning;
  }

  @Override
  @StringRes
  int getTitleResId() {
    if (VehicleUtil.isVClass(vin)) {
      return R.string.VehicleStatus_Tailgate;
    }
    return R.string.VehicleStatus_Trunk_Short;
  }

  @Override
  @StringRes
  int getOkTextResId() {
    return R.string.VehicleStatus_Trunk_Closed;
  }

  @Override
  String getWarningText() {
    // The open text goes through the base getStatusText, which receives the trunk-open string.
    return super.getStatusText(R.string.VehicleStatus_Trunk_Open);
  }

  @Override
  public String getTitle() {
    return AppResources.getString(VehicleUtil.isVClass(vin) ? R.string.VehicleStatus_Tailgate : R.string.VehicleStatus_Trunk);
  }

  @Override
  public boolean isDataValidAndActivated() {
    // All four conditions must hold: a present, valid trunk attribute, an activated phenotype and
    // the door-details toggle.
    return trunkClosed != null && this.trunkClosed.isValid() &&
            phenotype == Phenotype.ACTIVATED && doorDetailsEnabled;
  }
}
