/*
 * Builds the dashboard tile for the last trip. The constructor registers the liquid start
 * consumption as the tracked status and builds the subline text, whose status reflects whether
 * that consumption is valid. isDataValidAndActivated later recomputes hasTripData from the drive
 * type's trip attributes, overwriting what the constructor set. On a non-activated phenotype,
 * header and footer show a not-signed notice; a click opens the last-trip screen.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionCo;
import com.ixtatia.mm.android.common.data.vehicle.IValueWithVehicleAttributeStatus;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.status.LastTripActivity;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

public class LastTripStatus extends UncollapsibleStatusItem {
    private LastTripText tripText;
    private boolean hasTripData;

    public LastTripStatus(CompositeVehicle vehicle, Phenotype phenotype) {
        super(vehicle, phenotype);
        // Registers a false boolean attribute, with the liquid start consumption as its only
        // status.
        super.setBooleanAttributeWithStatuses(Boolean.valueOf(false), new IValueWithVehicleAttributeStatus[]{vehicle.getLiquidConsumptionStart()});
        // Must run before createTripText, which may set hasTripData to true; placing it after
        // would always reset the flag to false.
        this.hasTripData = false;
        this.tripText = createTripText(vehicle.getLiquidConsumptionStart());
    }

    private static void openLastTripScreen(Activity activity) {
        LastTripActivity.start(activity);
    }

    @Override
    public View.OnClickListener createClickListener(Activity activity) {
        // The status passed is getStatus from the base class, and the validity argument is always
        // true for this item.
        return new ClickHandlerFactory(activity, false, () -> openLastTripScreen(activity))
            .createClickListener(phenotype, getStatus(), true);
    }

    public LastTripText createTripText(ValueWithConsumptionCo gasConsumption) {
        // Valid consumption marks trip data present. Both branches use the same subline string;
        // only the attached status differs, VALID or INVALID.
        if (gasConsumption != null && gasConsumption.isValid()) {
            hasTripData = true;
            return new LastTripText(AppResources.getString(R.string.VehicleStatus_Trip_Subline),
                VehicleAttribute.VehicleAttributeStatus.VALID);
        }
        return new LastTripText(AppResources.getString(R.string.VehicleStatus_Trip_Subline),
            VehicleAttribute.VehicleAttributeStatus.INVALID);
    }

    @Override
    int getIconResId() {
        return R.drawable.icon_dash_journey;
    }

    @Override
    int getWarningIconResId() {
        // Returns 0 instead of a drawable id; this item defines no warning icon.
        return 0;
    }

    @Override
    int getTitleResId() {
        return R.string.VehicleStatus_LastTrip_Title;
    }

    @Override
    int getOkTextResId() {
        // Returns 0; this item defines no ok-text string.
        return 0;
    }

    @Override
    public boolean isDataValidAndActivated() {
        if (phenotype != Phenotype.ACTIVATED) {
            return false;
        }
        // The plug-in hybrid check runs before the electric check, so a vehicle flagged as both
        // uses the plug-in attributes. Each branch only checks whether values are present, not
        // whether they are valid, and replaces the value set in the constructor.
        if (vehicle.isPluginHybridVehicle()) {
            hasTripData =
                vehicle.getLiquidConsumptionReset() != null
                || vehicle.getAverageSpeedStart() != null
                || vehicle.getAverageSpeedReset() != null
                || vehicle.getDrivenTimePlugInStart() != null
                || vehicle.getDrivenTimePlugInReset() != null
                || vehicle.getDistancePlugInStart() != null
                || vehicle.getDistancePlugInReset() != null;
        } else if (vehicle.isElectricVehicle()) {
            hasTripData =
                vehicle.getElectricConsumptionReset() != null
                || vehicle.getAverageSpeedStart() != null
                || vehicle.getAverageSpeedReset() != null
                || vehicle.getDrivenTimeStart() != null
                || vehicle.getDrivenTimeReset() != null
                || vehicle.getDistanceElectricalStart() != null
                || vehicle.getDistanceElectricalReset() != null;
        } else {
            hasTripData =
                vehicle.getLiquidConsumptionReset() != null
                    || vehicle.getAverageSpeedStart() != null
                    || vehicle.getAverageSpeedReset() != null
                    || vehicle.getDrivenTimeStart() != null
                    || vehicle.getDrivenTimeReset() != null
                    || vehicle.getDistanceStart() != null
                    || vehicle.getDistanceReset() != null;
        }
        return hasTripData;
    }

    @Override
    public String getHeaderText() {
        if (phenotype != Phenotype.ACTIVATED) {
            return AppResources.getString(R.string.VehicleStatus_AvailabilityNotSigned);
        }
        return "";
    }

    @Override
    public String getFooterText() {
        if (phenotype != Phenotype.ACTIVATED) {
            return AppResources.getString(R.string.VehicleStatus_AvailabilityNotSigned);
        }
        // Activated phenotypes always get the subline built in the constructor, whichever status
        // it carries.
        return tripText.text;

    }

    /**
     * Immutable pair of display text and its attribute status, set once in the constructor.
     */
    public static class LastTripText {
        public final String text;
        public final VehicleAttribute.VehicleAttributeStatus status;

        public LastTripText(String text, VehicleAttribute.VehicleAttributeStatus status) {
            this.text = text;
            this.status = status;
        }
    }
}
