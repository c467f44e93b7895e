/*
 * Builds the dashboard item for the main battery from the vehicle's low-battery warning flag. The
 * flag drives the status directly: true gives WARNING, false gives NORMAL, and missing or invalid
 * data gives UNKNOWN.
 */
package com.ixtatia.mm.android.status.statusitems;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

public class MainBatteryStatus extends CollapsibleStatusItem {

  public MainBatteryStatus(CompositeVehicle vehicle, Phenotype enablement) {
    super(vehicle, enablement);
    // The same low-battery attribute is passed both as the displayed attribute and as the source
    // of its statuses.
    super.setAttributeAndStatuses(vehicle.getWarningLowBattery(), vehicle.getWarningLowBattery());
  }

  @Override
  public Status getStatus() {
    // Each of the three checks falls through to UNKNOWN, so a null attribute status, invalid data
    // or a null flag never shows as NORMAL.
    if (getAttributeStatus() != null && isDataValid() && vehicle.getWarningLowBattery().getValue() != null) {
      if (vehicle.getWarningLowBattery().getValue()) {
        return Status.WARNING;
      } else {
        return Status.NORMAL;
      }
    }
    return Status.UNKNOWN;
  }

  @Override
  int getIconResId() {
    return R.drawable.icon_dash_battery;
  }

  @Override
  int getWarningIconResId() {
    return R.drawable.icon_dash_battery_warning;
  }

  @Override
  int getTitleResId() {
    return R.string.VehicleStatus_Battery;
  }

  @Override
  int getOkTextResId() {
    return R.string.VehicleStatus_Battery_Normal;
  }

  @Override
  String getWarningText() {
    return super.getStatusText(R.string.VehicleStatus_Battery_Low);
  }

  @Override
  public VehicleAttribute.VehicleAttributeStatus getAttributeStatus() {
    // A null attributeStatuses makes this return null, which getStatus turns into UNKNOWN.
    if (attributeStatuses == null) {
      return null;
    }
    return vehicle.getWarningLowBattery().getStatus();
  }
}
