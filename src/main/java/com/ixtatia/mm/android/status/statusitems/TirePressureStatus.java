/*
 * Builds the non-collapsible tire-pressure tile from the tire-warnings rollup, with the RDK tire
 * warning refining the headline text. getStatus overrides the base: the tile is DISABLED unless at
 * least one relevant tire-pressure attribute is VALID, and isDataValidAndActivated and
 * createClickListener both go through getStatus, so they treat missing data the same way. Text
 * depends on the rollup's validity and value, then on the RDK value. getPresenter supplies
 * TirePressureStatusItemPresenter.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.status.TirePressureActivity;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;

public class TirePressureStatus extends UncollapsibleStatusItem {
    private VehicleAttribute<Boolean> tireWarning;

    public TirePressureStatus(CompositeVehicle compVehicle, Phenotype phenotype) {
        super(compVehicle, phenotype);
        // The rollup serves as both the attribute and the status source; the constructor
        // dereferences compVehicle, so it must not be null.
        super.setAttributeAndStatuses(compVehicle.getTireWarningsRollup(), compVehicle.getTireWarningsRollup());
        // Kept in a field so getWarningText can read validity and value without going back to the
        // vehicle.
        tireWarning = compVehicle.getTireWarningsRollup();
    }

    private static void openTirePressureWarning(Activity activity) {
        TirePressureActivity.start(activity);
    }

    private static void openTirePressureInfo(Activity activity) {
        TirePressureActivity.start(activity);
    }

    @Override
    @DrawableRes
    int getIconResId() {
        return R.drawable.icon_dash_tires;
    }

    @Override
    @DrawableRes
    int getWarningIconResId() {
        return R.drawable.icon_dash_tires_warning;
    }

    @Override
    @StringRes
    int getTitleResId() {
        return R.string.VehicleStatus_Tires_Short;
    }

    @Override
    @StringRes
    int getOkTextResId() {
        return 0;
    }

    @Override
    public StatusItem.Status getStatus() {
        // Null attributes and null or non-VALID statuses are skipped; the first VALID attribute
        // ends the loop, and an empty list or no VALID entry yields DISABLED.
        for (VehicleAttribute<?> attr : vehicle.getRelevantTirePressureAttributes()) {
            if (attr == null || attr.getStatus() == null || attr.getStatus() != VehicleAttribute.VehicleAttributeStatus.VALID) continue;
            // The base status passes through unchanged, except UNKNOWN, which becomes NORMAL once
            // valid tire data exists.
            return super.getStatus() == StatusItem.Status.UNKNOWN ? StatusItem.Status.NORMAL : super.getStatus();
        }
        return StatusItem.Status.DISABLED;
    }

    @Override
    String getWarningText() {
        // A non-empty cached text short-circuits the whole computation.
        if (!getCachedText().equals("")) return getCachedText();
        if (tireWarning.isValid()) {
            VehicleAttribute<DynamicVehicleData.TirePressureWarningRDK> tireWarningRdk = vehicle.getTireWarningRdk();
            // A false rollup, a missing tire-pressure scope or a non-VALID RDK attribute all fall
            // back to the plain warning or normal text; only a true rollup with a valid RDK
            // reaches the specific texts, e.g. SOFT_WARNING gives the low-pressure text.
            if (!tireWarning.getValue().booleanValue() || vehicle.getTirePressureScope() == null || tireWarningRdk == null || tireWarningRdk.getStatus() == null || tireWarningRdk.getStatus() != VehicleAttribute.VehicleAttributeStatus.VALID) {
                return AppResources.getString(tireWarning.getValue() != false ? R.string.TirePressure_Title_Substring_Warning : R.string.TirePressure_Title_Substring_Normal);
            }
            if (tireWarningRdk.getValue() == DynamicVehicleData.TirePressureWarningRDK.SOFT_WARNING) {
                return AppResources.getString(R.string.TirePressure_Title_Substring_Warning_Low);
            }
            if (tireWarningRdk.getValue() == DynamicVehicleData.TirePressureWarningRDK.DEFLATION) {
                return AppResources.getString(R.string.TirePressure_Title_Substring_Warning_Flat);
            }
            // The rollup is true at this point, so any other RDK value gives the general warning
            // text.
            return AppResources.getString(tireWarning.getValue() != false ? R.string.TirePressure_Title_Substring_Warning : R.string.TirePressure_Title_Substring_Normal);
        }
        // NOT_AVAILABLE gives an empty string, while any other invalid status shows the no-data
        // text.
        if (tireWarning.getStatus() == VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE) return "";
        return AppResources.getString(R.string.Global_NoData);
    }

    @Override
    public String getTitle() {
        return AppResources.getString(R.string.VehicleStatus_Tires);
    }

    @Override
    public boolean isDataValidAndActivated() {
        // Requires an activated phenotype and at least one valid tire attribute, as decided by
        // getStatus.
        if (this.phenotype == Phenotype.ACTIVATED && this.getStatus() != StatusItem.Status.DISABLED) {
            return true;
        }
        return false;
    }

    @Override
    public View.OnClickListener createClickListener(Activity activity) {
        ClickHandlerFactory factory;
        // A non-activated phenotype still gets a listener opening the info path; an activated tile
        // without valid data gets none.
        if (this.phenotype != Phenotype.ACTIVATED) {
            factory = new ClickHandlerFactory(activity, false, () -> openTirePressureInfo(activity));
        } else if (getStatus() == StatusItem.Status.DISABLED) {
            return null;
        } else {
            factory = new ClickHandlerFactory(activity, false, () -> openTirePressureWarning(activity));
        }
        return factory.createClickListener(this.phenotype, getStatus(), true);
    }

    @Override
    public StatusItemPresenter getPresenter() {
        // A fresh presenter is created on each call.
        return new TirePressureStatusItemPresenter(this);
    }
}
