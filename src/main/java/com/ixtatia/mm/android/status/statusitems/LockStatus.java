/*
 * Builds the dashboard item for the door locks from the vehicle's lock attribute, a door-status
 * poller and the feature phenotype. The constructor stores the attribute and a lockVariant value
 * read once, and every later status, text and icon query works from these stored values. When the
 * phenotype is ACTIVATED and the attribute is VALID, status and text go through the
 * PollableStatusItem helpers, which call back into getPollerStatus or getPollerText. A lockVariant
 * of 2 replaces the door-status click with a dialog and makes the item report not activated.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.DoorStatusActivity;
import com.ixtatia.mm.android.vha.polling.DoorStatusCommandStatePoller;
import com.ixtatia.mm.android.vha.polling.VehicleCommandStatePoller;

public class LockStatus extends PollableStatusItem {
  /**
   * The same attribute object is used for every later query, so a null here makes each query take
   * its fallback branch.
   */
  private final VehicleAttribute<Boolean> lockStatus;
  private int lockVariant;
  private DoorStatusCommandStatePoller doorStatusPoller;

  public LockStatus(CompositeVehicle vehicle, Phenotype enablement, DoorStatusCommandStatePoller doorStatusPoller) {
    super(vehicle, enablement);
    this.doorStatusPoller = doorStatusPoller;
    lockStatus = vehicle.getVehicleLockStatus();
    // This is read only in the constructor, so the click behaviour and isActivated keep the value
    // seen when the item was built.
    lockVariant = getBatteryValue(vehicle);
  }

  private static void showBatteryCriticalDialog(Activity activity, View v) {
    ServiceDialogFactory serviceDialogFactory = new ServiceDialogFactory();
    serviceDialogFactory.showOkDialog(activity, AppResources.getString(R.string.VehicleStatus_Battery_Critical_Header), AppResources.getString(R.string.VehicleStatus_Battery_Critical_Description));
  }

  private void openDoorStatus(Activity activity) {
    DoorStatusActivity.start(activity, vehicle.getVin());
  }

  public int getWarningIcon() {
    // A missing, invalid or non-activated lock state gets the plain empty button, the same as a
    // locked car, so only a valid unlocked state shows the warning button.
    if (lockStatus == null || !lockStatus.isValid() || phenotype != Phenotype.ACTIVATED) return R.drawable.button_dash_empty;
    boolean isLocked = lockStatus.getValidOrDefault(false);
    if (isLocked) {
      return R.drawable.button_dash_empty;
    } else {
      return R.drawable.button_dash_empty_warning;
    }
  }

  @Override
  public View.OnClickListener createClickListener(final Activity activity) {
    // a critical battery shows a dialog instead of the door status
    if (phenotype == Phenotype.ACTIVATED && lockVariant == 2) {
      return (v) -> showBatteryCriticalDialog(activity, v);
    } else {
      // Otherwise the shared ClickHandlerFactory decides from the phenotype, the current status
      // and whether the attribute is VALID; its action opens DoorStatusActivity for this vehicle's
      // VIN.
      return new ClickHandlerFactory(activity, true, () -> openDoorStatus(activity)).createClickListener(phenotype, getStatus(), getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID);
    }
  }

  @Override
  public Status getStatus() {
    // getStatusFor returns DISABLED unless the attribute status is VALID, so an activated item
    // with stale or missing data shows as disabled rather than unknown.
    if (phenotype == Phenotype.ACTIVATED && lockStatus != null) {
      return getStatusFor(doorStatusPoller, lockStatus.getStatus());
    }
    if (phenotype == Phenotype.DEACTIVATED_MESSAGE_UNKNOWN) {
      return Status.UNKNOWN;
    }
    return Status.DISABLED;
  }

  @Override
  protected Status getPollerStatus(VehicleCommandStatePoller poller) {
    // A lock or unlock command that is still running takes priority over the stored value, so the
    // item shows IN_PROCESS while it runs.
    final CompositeVehicle.FeatureState featureState = poller.getFeatureState(vehicle.getVin());
    if (featureState != null) {
      switch (featureState) {
        case ACTIVATING:
        case DEACTIVATING:
          return Status.IN_PROCESS;
      }
    }
    // After the command check, true maps to NORMAL and false to WARNING; a null value gives
    // DISABLED.
    if (lockStatus != null && lockStatus.getValue() != null) {
      if (lockStatus.getValue()) {
        return Status.NORMAL;
      } else {
        return Status.WARNING;
      }
    }
    return Status.DISABLED;
  }

  @Override
  protected String getPollerText(VehicleCommandStatePoller poller) {
    int label;
    final CompositeVehicle.FeatureState featureState = poller.getFeatureState(vehicle.getVin());
    // Both outer branches share the same fallback. For example, with no feature state and a value
    // of true the label is Locked, and with a null value it is NoData.
    if (featureState != null) {
      if (featureState == CompositeVehicle.FeatureState.ACTIVATING) {
        label = R.string.VehicleStatus_DoorLocks_Locking_Short;
      } else if (featureState == CompositeVehicle.FeatureState.DEACTIVATING) {
        label = R.string.VehicleStatus_DoorLocks_Unlocking_Short;
      } else {
        if (lockStatus != null && lockStatus.getValue() != null) {
          label = lockStatus.getValue() ? R.string.VehicleStatus_DoorLocks_Locked : R.string.VehicleStatus_DoorLocks_Unlocked;
        } else {
          label = R.string.Global_NoData;
        }
      }
    } else {
      if (lockStatus != null && lockStatus.getValue() != null) {
        label = lockStatus.getValue() ? R.string.VehicleStatus_DoorLocks_Locked : R.string.VehicleStatus_DoorLocks_Unlocked;
      } else {
        label = R.string.Global_NoData;
      }
    }
    return AppResources.getString(label);
  }

  @Override
  public boolean isActivated() {
    // This check comes before the phenotype check, so an ACTIVATED item still reports false when
    // lockVariant is 2.
    if (lockVariant == 2) return false;

    return phenotype == Phenotype.ACTIVATED;
  }

  @Override
  int getIconResId() {
    return R.drawable.icon_dash_locked;
  }

  @Override
  public int getActiveIconResId() {
    return R.drawable.icon_dash_unlocking;
  }

  @Override
  public int getInactiveIconResId() {
    return R.drawable.icon_dash_unlocking;
  }

  @Override
  int getWarningIconResId() {
    return R.drawable.icon_dash_unlocked_red;
  }

  @Override
  int getTitleResId() {
    return R.string.DoorLockStrategy_DoorLock;
  }

  @Override
  int getOkTextResId() {
    return R.string.Global_NoData;
  }

  @Override
  String getWarningText() {
    if (phenotype != Phenotype.ACTIVATED) {
      if (phenotype == Phenotype.DEACTIVATED_MESSAGE_UNKNOWN) {
        return AppResources.getString(R.string.Global_NoData);
      }
      return AppResources.getString(R.string.VehicleStatus_AvailabilityNotSigned);
    } else {
      // A null or INVALID attribute returns NoData here; any other non-VALID status also ends in
      // NoData, because getTextFor returns it.
      if (lockStatus == null || lockStatus.getStatus() == VehicleAttribute.VehicleAttributeStatus.INVALID) {
        return AppResources.getString(R.string.Global_NoData);
      }
      return getTextFor(doorStatusPoller, lockStatus.getStatus());
    }
  }

  @Override
  public boolean isDataValid() {
    if (lockStatus == null) {
      return false;
    }
    return lockStatus.isValid();
  }

  @Override
  public VehicleAttribute.VehicleAttributeStatus getAttributeStatus() {
    if (lockStatus == null) {
      return VehicleAttribute.VehicleAttributeStatus.INVALID;
    }
    return lockStatus.getStatus();
  }

  @Override
  public boolean isDataValidAndActivated() {
    return lockStatus != null && lockStatus.isValid() && phenotype == Phenotype.ACTIVATED;
  }
}
