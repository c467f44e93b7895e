/*
 * Shows the coolant-level warning as a collapsible status item, using the low-coolant warning both
 * as its attribute and as its status source, and opens a leaf screen when an activated item with
 * valid data is clicked.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.view.leafpagetemplate.util.MmLeafScreenFactory;

import java.util.ArrayList;

public class CoolantStatus extends CollapsibleStatusItem {
    public CoolantStatus(final CompositeVehicle vehicle, final Phenotype phenotype) {
        super(vehicle, phenotype);
        super.setAttributeAndStatuses(vehicle.getWarningCoolantLevelLow(), vehicle.getWarningCoolantLevelLow());
    }

    private void openCoolantScreen(final Activity activity) {
        // Builds the leaf-screen intent for a one-element index list holding 7 through
        // MmLeafScreenFactory.
        ArrayList<Integer> indexes = new ArrayList<>();
        indexes.add(7);
        MmLeafScreenFactory screenFactory = new MmLeafScreenFactory();
        screenFactory.createIntent(activity, indexes);
    }

    private void navigateToCoolant(final Activity activity) {
        openCoolantScreen(activity);
    }

    @Override
    public View.OnClickListener createClickListener(final Activity activity) {
        // Data counts as present only when the attribute status is VALID; without it, the factory
        // can only show the warning dialog, and only when getStatus is WARNING.
        return new ClickHandlerFactory(activity, true, () -> navigateToCoolant(activity))
                .createClickListener(phenotype, getStatus(), getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID);
    }

    @Override
    int getIconResId() {
        return R.drawable.icon_dash_coolant;
    }

    @Override
    int getWarningIconResId() {
        return R.drawable.icon_dash_coolant_warning;
    }

    @Override
    int getTitleResId() {
        return R.string.VehicleStatus_Coolant_Short;
    }

    @Override
    int getOkTextResId() {
        return R.string.VehicleStatus_WarningLamp_Ok;
    }

    @Override
    String getWarningText() {
        return super.getStatusText(R.string.VehicleStatus_WarningLamp_Low);
    }

    @Override
    public String getTitle() {
        // The list title uses the long coolant string, while getTitleResId supplies the short one.
        return AppResources.getString(R.string.VehicleStatus_Coolant);
    }

    @Override
    public boolean isDataValidAndActivated() {
        // Depends on attribute validity alone; the phenotype is not checked here.
        return getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID;
    }
}
