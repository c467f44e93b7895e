/*
 * Dashboard item for the brake lining wear warning lamp. The vehicle's lining-wear warning serves
 * as both the status attribute and the sole attribute status. Because it goes through
 * setAttributeAndStatuses, missing or unusable data gives UNKNOWN and the no-data text instead of
 * being forced to false. When the data is valid, a click hands MmLeafScreenFactory a list holding
 * only the id 4.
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

public class BrakeLiningsStatus extends CollapsibleStatusItem {

	public BrakeLiningsStatus(CompositeVehicle vehicle, Phenotype phenotype) {
		super(vehicle, phenotype);
		// The value is not altered here, unlike the brake fluid item, so a null value yields
		// UNKNOWN.
		super.setAttributeAndStatuses(vehicle.getWarningBrakeLineWear(), vehicle.getWarningBrakeLineWear());
	}

	private void openLeafScreen(Activity activity) {
		// A single-element list, so only this one warning page is requested.
		ArrayList<Integer> warnings = new ArrayList<>();
		// leaf page of the brake linings warning
		warnings.add(4);
		new MmLeafScreenFactory().createIntent(activity, warnings);
	}

	private void handleClick(Activity activity){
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
		return R.drawable.icon_dash_brake_linings;
	}

	@Override
	int getWarningIconResId() {
		return R.drawable.icon_dash_brake_linings_warning;
	}

	@Override
	int getTitleResId() {
		return R.string.VehicleStatus_BrakeLining_Short;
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
		return AppResources.getString(R.string.VehicleStatus_BrakeLining);
	}

	@Override
	public boolean isDataValidAndActivated() {
		// Ignores phenotype and reports only whether the combined attribute status is VALID.
		return getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID;
	}
}
