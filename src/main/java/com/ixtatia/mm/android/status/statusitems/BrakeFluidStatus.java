/*
 * Dashboard item for the brake fluid warning lamp. The constructor passes the vehicle's
 * brake-fluid warning as both the status attribute and the sole attribute status through
 * setAttributeOrFalse, so unusable data becomes a false warning. Its status still feeds the
 * combined validity. When the data is valid, a click hands MmLeafScreenFactory a list holding only
 * the id 6.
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

public class BrakeFluidStatus extends CollapsibleStatusItem {
	public BrakeFluidStatus(CompositeVehicle vehicle, Phenotype phenotype) {
		super(vehicle, phenotype);
		// The same object serves both roles, and its value may be overwritten with false before
		// being evaluated.
		super.setAttributeOrFalse(vehicle.getWarningBrakeFluid(), vehicle.getWarningBrakeFluid());
	}

	private void openLeafScreen(Activity activity) {
		// A single-element list, so only this one warning page is requested.
		ArrayList<Integer> warnings = new ArrayList<>();
		// leaf page of the brake fluid warning
		warnings.add(6);
		new MmLeafScreenFactory().createIntent(activity, warnings);
	}

	private void handleClick(Activity activity) {
		openLeafScreen(activity);
	}

	@Override
	public View.OnClickListener createClickListener(Activity activity) {
		ClickHandlerFactory clickHandlerFactory = new ClickHandlerFactory(activity, true, () -> handleClick(activity));
		// The click action depends on the combined attribute status being exactly VALID.
		return clickHandlerFactory.createClickListener(phenotype, getStatus(), getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID);
	}

	@Override
	int getIconResId() {
		return R.drawable.icon_dash_brake_fluid;
	}

	@Override
	int getWarningIconResId() {
		return R.drawable.icon_dash_brake_fluid_warning;
	}

	@Override
	int getTitleResId() {
		return R.string.VehicleStatus_BrakeFluid_Short;
	}

	@Override
	int getOkTextResId() {
		return R.string.VehicleStatus_WarningLamp_Ok;
	}

	@Override
	String getWarningText() {
		// A warning shows the low-level lamp text; otherwise the base order of checks applies.
		return super.getStatusText(R.string.VehicleStatus_WarningLamp_Low);
	}

	@Override
	public String getTitle() {
		return AppResources.getString(R.string.VehicleStatus_BrakeFluid);
	}

	@Override
	public boolean isDataValidAndActivated() {
		// Ignores phenotype and reports only whether the combined attribute status is VALID.
		return getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID;
	}
}
