/*
 * Provides the dashboard's fixed see-all tile, which always reports NORMAL status and valid,
 * activated data and opens the status list when clicked.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.status.StatusListActivity;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

public class DashboardSeeAllStatus extends UncollapsibleStatusItem {
    public DashboardSeeAllStatus(final CompositeVehicle vehicle) {
        super(vehicle, null);
        super.setBooleanAttribute(false, true);
    }

    private static void openStatusList(final Activity activity) {
        StatusListActivity.launchActivity((Context) activity, StatusListActivity.class);
    }

    @Override
    public View.OnClickListener createClickListener(final Activity activity) {
        // The phenotype is forced to ACTIVATED and warnings are off, so the listener opens the
        // status list whenever the attribute status is not INVALID and NORMAL is not treated as in
        // process; otherwise it is null.
        return new ClickHandlerFactory(activity, false, () -> openStatusList(activity))
                .createClickListener(Phenotype.ACTIVATED, getStatus(), getAttributeStatus() != VehicleAttribute.VehicleAttributeStatus.INVALID);
    }

    @Override
    public StatusItem.Status getStatus() {
        return StatusItem.Status.NORMAL;
    }

    @Override
    int getIconResId() {
        return R.drawable.icon_dash_see_all;
    }

    @Override
    int getWarningIconResId() {
        return getIconResId();
    }

    @Override
    int getTitleResId() {
        return R.string.Dashboard_StatusList_SeeAll;
    }

    @Override
    int getOkTextResId() {
        // This tile has no OK text, so 0 is returned here, and the warning text and title below
        // are null.
        return 0;
    }

    @Override
    String getWarningText() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isDataValidAndActivated() {
        return true;
    }
}
