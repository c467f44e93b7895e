/*
 * Provides the base for status items whose state also depends on a vehicle command poller.
 * Subclasses supply the poller-based status and text, while getStatusFor and getTextFor call them
 * only when the attribute status is VALID, falling back to DISABLED or NoData otherwise. Every
 * pollable item reports itself as not available and not expandable.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.support.annotation.Nullable;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.polling.VehicleCommandStatePoller;

abstract public class PollableStatusItem extends BaseStatusItem {
  PollableStatusItem(CompositeVehicle vehicle, @Nullable Phenotype enablement) {
    super(vehicle, enablement);
  }
  protected abstract Status getPollerStatus(VehicleCommandStatePoller poller);

  /**
   * For example, NOT_RECEIVED or INVALID returns DISABLED without consulting the poller.
   */
  protected Status getStatusFor(VehicleCommandStatePoller poller, VehicleAttribute.VehicleAttributeStatus attrStatus) {
    if (attrStatus == VehicleAttribute.VehicleAttributeStatus.VALID) {
      return getPollerStatus(poller);
    }
    return Status.DISABLED;
  }

  protected abstract String getPollerText(VehicleCommandStatePoller poller);

  protected String getTextFor(VehicleCommandStatePoller poller, VehicleAttribute.VehicleAttributeStatus attrStatus) {
    if (attrStatus == VehicleAttribute.VehicleAttributeStatus.VALID) {
      return getPollerText(poller);
    }
    return AppResources.getString(R.string.Global_NoData);
  }

  @Override
  public boolean isAvailable() {
    return false;
  }

  @Override
  public boolean isExpandable() {
    return false;
  }
}
