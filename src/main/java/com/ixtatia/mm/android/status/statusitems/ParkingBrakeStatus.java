/*
 * Builds the dashboard item for the parking brake from the vehicle's parking-brake attribute,
 * through the shared CollapsibleStatusItem logic. An applied brake is never shown as a warning:
 * the inherited warning status is turned into NORMAL, and the On or Off text still comes from the
 * raw inherited status. An attribute status of NOT_RECEIVED gives NoData text and makes the item
 * report not activated.
 */
package com.ixtatia.mm.android.status.statusitems;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

public class ParkingBrakeStatus extends CollapsibleStatusItem {
  public ParkingBrakeStatus(CompositeVehicle vehicle, Phenotype enablement) {
    super(vehicle, enablement);
    super.setAttributeAndStatuses(vehicle.getParkingBrakeStatus(), vehicle.getParkingBrakeStatus());
  }

  private boolean isStatusNotReceived() {
    // Both sides of the check call getParkingBrakeStatus() on the vehicle, so that call must
    // return an attribute object.
    return (vehicle.getParkingBrakeStatus().getStatus() != null) && vehicle.getParkingBrakeStatus().getStatus()== VehicleAttribute.VehicleAttributeStatus.NOT_RECEIVED;
  }

  @Override
  public Status getStatus() {
    if (this.phenotype == Phenotype.ACTIVATED) {
      Status superStatus = super.getStatus();
      // The inherited status reports the brake being on as a warning; here it is turned into
      // NORMAL, so the item never shows a warning status.
      if (superStatus.isWarning()) {
        return Status.NORMAL;
      }
      return superStatus;
    }
    return Status.NORMAL;
  }

  @Override
  public boolean isActivated() {
    if (isStatusNotReceived()) return false;

    return super.isActivated();
  }

  @Override
  int getIconResId() {
    return R.drawable.icon_dash_parking_brake;
  }

  @Override
  int getWarningIconResId() {
    return R.drawable.icon_dash_parking_warning;
  }

  @Override
  int getTitleResId() {
    return R.string.VehicleStatus_ParkingBrake;
  }

  @Override
  int getOkTextResId() {
    if (isStatusNotReceived()) {
      return R.string.Global_NoData;
    }
    // This uses the inherited status, not the overridden getStatus, so the warning case still
    // selects the On text.
    return super.getStatus().isWarning() ? R.string.VehicleStatus_ParkingBrake_On : R.string.VehicleStatus_ParkingBrake_Off;
  }

  @Override
  String getWarningText() {
    return super.getStatusText(R.string.VehicleStatus_ParkingBrake_Off);
  }
}
