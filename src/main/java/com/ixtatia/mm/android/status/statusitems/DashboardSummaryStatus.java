/*
 * Provides the dashboard's grouped-warning tile, which always reports WARNING status and opens the
 * status list when clicked, using the warning count passed in by the caller only as its
 * accessibility text.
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

public class DashboardSummaryStatus extends UncollapsibleStatusItem {
    /**
     * Not checked for range; used only by getAccessibilityText, so a count of 3 is announced as
     * "3".
     */
    private final int warningCount;

    public DashboardSummaryStatus(final CompositeVehicle vehicle, final int warningCount) {
        super(vehicle, null);
        super.setBooleanAttribute(false, true);
        this.warningCount = warningCount;
    }

    private static void openStatusList(final Activity activity) {
        StatusListActivity.launchActivity((Context) activity, StatusListActivity.class);
    }

    @Override
    public View.OnClickListener createClickListener(final Activity activity) {
        // Warnings are disabled for the factory, so although the status is always WARNING no
        // warning dialog appears; with a non-INVALID attribute status the forced ACTIVATED
        // phenotype leads to the status list, unless WARNING counts as in process, and otherwise
        // the listener is null.
        return new ClickHandlerFactory(activity, false, () -> openStatusList(activity))
                .createClickListener(Phenotype.ACTIVATED, getStatus(), getAttributeStatus() != VehicleAttribute.VehicleAttributeStatus.INVALID);
    }

    @Override
    public StatusItem.Status getStatus() {
        return StatusItem.Status.WARNING;
    }

    @Override
    int getIconResId() {
        return R.drawable.icon_dash_multiple_warnings;
    }

    @Override
    int getWarningIconResId() {
        return getIconResId();
    }

    @Override
    int getTitleResId() {
        return R.string.VehicleStatus_GroupWarningTitle;
    }

    @Override
    int getOkTextResId() {
        return R.string.VehicleStatus_GroupWarningDetail;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isDataValidAndActivated() {
        return true;
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public String getAccessibilityText() {
        return String.valueOf(warningCount);
    }
}
