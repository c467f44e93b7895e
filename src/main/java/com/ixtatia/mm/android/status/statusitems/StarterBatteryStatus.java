/*
 * Shows the starter battery's charge level as a non-collapsible status item. The battery attribute
 * holds a code: 0, 1 and 2 map to normal, partly discharged and critical in getStatus,
 * getWarningText and getBatteryIconResId. The first constructor leaves the phenotype null, and the
 * second sets it from the combined enablement of the remote-status and starter-battery features.
 * Only an ACTIVATED phenotype lets the battery code drive the status, and a tap opens the battery
 * screen through ClickHandlerFactory.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.IValueWithVehicleAttributeStatus;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.status.StarterBatteryActivity;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

import java.util.List;

public class StarterBatteryStatus extends UncollapsibleStatusItem {

    public StarterBatteryStatus(CompositeVehicle vehicle) {
        super(vehicle, null);
        // Registers the battery attribute with no boolean value; the cast fixes the parameter type
        // of the null argument.
        super.setBooleanAttributeWithStatuses((Boolean) null, new IValueWithVehicleAttributeStatus[]{vehicle.getBatteryStatus()});
    }

    public StarterBatteryStatus(CompositeVehicle vehicle, List<FeatureEnablement> featureEnablements) {
        this(vehicle);
        // Overwrites the null phenotype set by the other constructor, using the enablement
        // combined across both features.
        phenotype = FeatureStatusUtil.toPhenotype(FeatureStatusUtil.getCombinedEnablement(featureEnablements,
                Feature.FeatureName.REMOTE_STATUS, Feature.FeatureName.STARTER_BATTERY));
    }

    private static void openBatteryActivity(Activity activity) {
        StarterBatteryActivity.start(activity);
    }

    public int getBatteryIconResId() {
        // getValidOrDefault is given 0, which maps to the normal icon, as does any code other than
        // 1 or 2.
        switch (vehicle.getBatteryStatus().getValidOrDefault(0).intValue()) {
            case 1:
                return R.drawable.icon_starter_battery_partly_unloaded_leafpage;
            case 2:
                return R.drawable.icon_starterbattery_critical_leafpage;
            case 0:
            default:
                return R.drawable.icon_starter_battery_normal_leafpage;
        }
    }

    @Override
    public View.OnClickListener createClickListener(Activity activity) {
        // The listener's last argument is false only when getStatus returns UNKNOWN.
        return new ClickHandlerFactory(activity, false, () -> openBatteryActivity(activity))
            .createClickListener(phenotype, getStatus(), getStatus() != StatusItem.Status.UNKNOWN);
    }

    @Override
    public StatusItem.Status getStatus() {
        // A non-activated item reports NORMAL here, not DISABLED as PreconditionV2Status does.
        if (phenotype != Phenotype.ACTIVATED) {
            return Status.NORMAL;
        } else {
            if (vehicle.getBatteryStatus() != null && vehicle.getBatteryStatus().getValue() != null && isDataValid()) {
                int batteryValue = vehicle.getBatteryStatus().getValue();
                // A code outside 0 to 2, for example 3, matches no case and falls through to
                // UNKNOWN, as does invalid or missing data.
                switch (batteryValue) {
                    case 0:
                        return Status.NORMAL;
                    case 1:
                        return Status.PARTLY_DISCHARGED;
                    case 2:
                        return Status.WARNING;
                }
            }

            return Status.UNKNOWN;
        }
    }

    @Override
    public boolean isActivated() {
        return phenotype == Phenotype.ACTIVATED;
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
        return R.string.VehicleStatus_StarterBattery;
    }

    @Override
    int getOkTextResId() {
        return 0;
    }

    @Override
    String getWarningText() {
        // A non-empty cached text from the superclass takes priority over the battery code.
        if (!getCachedText().equals("")) {
            return getCachedText();
        }
        String value = AppResources.getString(R.string.Global_NoData);
        // Unlike getStatus(), this does not check validity, so a non-VALID value still gets its
        // text.
        if (vehicle.getBatteryStatus() != null && vehicle.getBatteryStatus().getValue() != null) {
            switch (vehicle.getBatteryStatus().getValue()) {
                case 0:
                    value = AppResources.getString(R.string.VehicleStatus_Battery_Normal);
                    break;
                case 1:
                    value = AppResources.getString(R.string.VehicleStatus_Battery_PartlyDischarged);
                    break;
                case 2:
                    value = AppResources.getString(R.string.VehicleStatus_Battery_Critical);
                    break;
            }
        }
        return value;
    }

    @Override
    public boolean isDataValid() {
        // Looks only at the attribute status, not at whether the value is present.
        return vehicle.getBatteryStatus().getStatus() == VehicleAttribute.VehicleAttributeStatus.VALID;
    }

    @Override
    public boolean isDataValidAndActivated() {
        // getStatus() returns UNKNOWN for invalid or out-of-range data, so this also requires
        // valid data.
        return vehicle.getBatteryStatus() != null && getStatus() != StatusItem.Status.UNKNOWN && phenotype == Phenotype.ACTIVATED;
    }

}
