/*
 * Builds the washer-fluid tile from the vehicle's wash-water warning attribute, which serves as
 * both value and status source. A click goes through ClickHandlerFactory to the washer-fluid leaf
 * screen, and texts and icons are fixed resources, with the low text passed through the base
 * getStatusText.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.view.leafpagetemplate.util.MmLeafScreenFactory;

import java.util.ArrayList;

public class WashFluidStatus extends CollapsibleStatusItem {

  public WashFluidStatus(CompositeVehicle compVehicle, Phenotype phenotype) {
    super(compVehicle, phenotype);
    // The constructor dereferences compVehicle, so it must not be null.
    super.setAttributeAndStatuses(compVehicle.getWarningWashWater(), compVehicle.getWarningWashWater());
  }

  private void openWashFluidScreen(Activity activity) {
    // Builds a one-element id list and passes it to MmLeafScreenFactory.createIntent.
    ArrayList<Integer> list = new ArrayList();
    // leaf screen id of the washer fluid page
    list.add(8);
    new MmLeafScreenFactory().createIntent(activity, list);
  }

  private void onWashFluidClicked(Activity activity) {
    openWashFluidScreen(activity);
  }

  @Override
  public View.OnClickListener createClickListener(final Activity activity) {
    // A listener is requested for every phenotype; the factory decides from phenotype, status and
    // the VALID flag what it returns.
    return new ClickHandlerFactory(activity, true, () -> onWashFluidClicked(activity))
        .createClickListener(phenotype, getStatus(), (getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID));
  }

  @Override
  @DrawableRes
  int getIconResId() {
      return R.drawable.icon_dash_window_washer;
  }

  @Override
  @DrawableRes
  int getWarningIconResId() {
      return R.drawable.icon_dash_window_washer_warning;
  }

  @Override
  @StringRes
  int getTitleResId() {
    return R.string.VehicleStatus_WasherFluid_Short;
  }

  @Override
  @StringRes
  int getOkTextResId() {
      return R.string.VehicleStatus_WarningLamp_Ok;
  }

  @Override
  String getWarningText() {
      return super.getStatusText(R.string.VehicleStatus_WarningLamp_Low);
  }

  @Override
  public String getTitle() {
      return AppResources.getString(R.string.VehicleStatus_WasherFluid);
  }

  @Override
  public boolean isDataValidAndActivated() {
      // Unlike the other tiles here, only attribute validity counts; the phenotype is not checked.
      return getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID;
  }
}
