/*
 * Reports whether all doors are closed as a collapsible status item, turning the closed flag into
 * an inverted warning value. When the DOOR_STATUS_DETAILS enablement is ACTIVATED, a click opens
 * the per-door screen for the vehicle's VIN. Clicks are gated in order: the details enablement,
 * then an activated item with battery value 2, then the shared ClickHandlerFactory rules.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.IValueWithVehicleAttributeStatus;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vha.DoorStatusActivity;

import java.util.List;

public class DoorsStatus extends CollapsibleStatusItem {
    /**
     * True only when the enablement list reports DOOR_STATUS_DETAILS as ACTIVATED; when false the
     * item has no click listener and never counts as valid and activated.
     */
    private boolean detailsEnabled;
    private VehicleAttribute<Boolean> doorsClosedAttribute;

    public DoorsStatus(final CompositeVehicle vehicle,
                       final Phenotype phenotype,
                       final List<FeatureEnablement> enablements) {
        super(vehicle, phenotype);
        this.doorsClosedAttribute = vehicle.getDoorsClosed();

        detailsEnabled = FeatureStatusUtil.getEnablement(enablements, Feature.FeatureName.DOOR_STATUS_DETAILS.name()) == Enablement.ACTIVATED;

        // The value passed is true when the doors are not closed: a closed flag of true gives
        // false, a false or unusable flag defaults to false and so gives true, and a missing
        // attribute passes null.
        super.setBooleanAttributeWithStatuses(
                vehicle.getDoorsClosed() != null ? !vehicle.getDoorsClosed().getValidOrDefault(false) : null,
                new IValueWithVehicleAttributeStatus[]{vehicle.getDoorsClosed()}
        );
    }

    private static void showBatteryCriticalDialog(final Activity activity, View view) {
        String dialogTitle = AppResources.getString(R.string.VehicleStatus_Battery_Critical_Header);
        String dialogText = AppResources.getString(R.string.VehicleStatus_Battery_Critical_Description);
        ServiceDialogFactory dialogFactory = new ServiceDialogFactory();
        dialogFactory.showOkDialog(activity, dialogTitle, dialogText);
    }

    private void openDoorStatus(final Activity activity) {
        DoorStatusActivity.start(activity, vehicle.getVin());
    }

    @Override
    public View.OnClickListener createClickListener(final Activity activity) {
        if (!detailsEnabled)
            return null;

        // The battery value is read each time a listener is created, so an activated item with
        // battery value 2 gets the battery-critical dialog instead of the door screen.
        if (phenotype == Phenotype.ACTIVATED && getBatteryValue(vehicle) == 2)
            return view -> showBatteryCriticalDialog(activity, view);

        // Data counts as present for any status except NOT_AVAILABLE, so an invalid but reported
        // attribute can still lead to the door screen or the service dialog.
        return new ClickHandlerFactory(activity, true, () -> openDoorStatus(activity))
                .createClickListener(phenotype, getStatus(), getAttributeStatus() != VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE);
    }

    @Override
    int getIconResId() {
        return R.drawable.icon_dash_doors_closed;
    }

    @Override
    int getWarningIconResId() {
        return R.drawable.icon_dash_doors_open_warning;
    }

    @Override
    int getTitleResId() {
        return R.string.VehicleStatus_Doors;
    }

    @Override
    int getOkTextResId() {
        return R.string.VehicleStatus_Doors_Closed;
    }

    @Override
    String getWarningText() {
        return super.getStatusText(R.string.VehicleStatus_Doors_Open);
    }

    @Override
    public boolean isDataValidAndActivated() {
        return doorsClosedAttribute != null
                && doorsClosedAttribute.getStatus() != VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE
                && phenotype == Phenotype.ACTIVATED
                && detailsEnabled;
    }
}
