/*
 * Builds the dashboard status tile for a vehicle's liquid fuel from a CompositeVehicle snapshot.
 * The constructor reads fuel level, reserve lamp and fuel range once and folds them into flags,
 * defaults and statuses. The getters pick their strings, warning state and icon from those stored
 * fields, plus the phenotype and plug-in hybrid checks. The nested presenter reads the same
 * warning flags as getStatus, so the tile colour and the warning state stay in step. A click opens
 * the fuel and battery screen.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.units.DistanceUnit;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.vehicle.IValueWithVehicleAttributeStatus;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.status.FuelBatteryActivity;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

public class FuelStatus extends UncollapsibleStatusItem {

    private FuelStatusItemPresenter presenter;
    private boolean refuelWarning;
    private boolean skipIndication;
    private boolean reserveLampOn;

    private int fuelLevelValue;
    private ValueWithDistance fuelRange;

    private VehicleAttribute.VehicleAttributeStatus rangeStatus;

    private VehicleAttribute.VehicleAttributeStatus fuelLevelStatus;

    private MeasurementProvider measurementProvider;
    private UnitProvider unitProvider;

    public FuelStatus(CompositeVehicle vehicle, UnitProvider unitProvider, Phenotype phenotype, MeasurementProvider measurementProvider, boolean hasFuelRangeWarning) {
        super(vehicle, phenotype);

        VehicleAttribute<Boolean> reserveLamp = vehicle.getTankReserveLamp();

        // Registers the reserve lamp as the item's main attribute, with level, lamp and range as
        // the statuses that the base class tracks.
        super.setAttributeAndStatuses(reserveLamp, new IValueWithVehicleAttributeStatus[]{vehicle.getFuelLevelPercent(), vehicle.getTankReserveLamp(), vehicle.getFuelRange()});

        ValueWithDistance fuelRange = vehicle.getFuelRange();
        // Any of the vehicle attributes may be absent, so each read is null-guarded. The level
        // falls back to 0 here, and again below if the attribute exists but holds a null value.
        Integer fuelLevelValue = vehicle.getFuelLevelPercent() != null ? vehicle.getFuelLevelPercent().getValue() : Integer.valueOf(0);

        this.fuelLevelStatus = vehicle.getFuelLevelPercent() != null ? vehicle.getFuelLevelPercent().getStatus() : null;
        // A missing range leaves rangeStatus null even though fuelRange gets a VALID zero default
        // below. The text getters therefore test rangeStatus rather than fuelRange.
        this.rangeStatus = vehicle.getFuelRange() != null ? vehicle.getFuelRange().getStatus() : null;

        // Both range flags are suppressed entirely when the caller passes hasFuelRangeWarning as
        // false.
        this.refuelWarning = vehicle.isLiquidRangeCritical() && hasFuelRangeWarning;
        this.skipIndication = vehicle.isLiquidRangeSkipIndication() && hasFuelRangeWarning;

        this.fuelLevelValue = fuelLevelValue == null ? 0 : fuelLevelValue;
        this.fuelRange = fuelRange == null ? new ValueWithDistance(0d,
            VehicleAttribute.VehicleAttributeStatus.VALID, DistanceUnit.KILOMETERS) : fuelRange;
        this.unitProvider = unitProvider;

        this.measurementProvider = measurementProvider;

        VehicleAttribute.VehicleAttributeStatus status = vehicle.getTankReserveLamp() != null ? vehicle.getTankReserveLamp().getStatus() : null;

        // The lamp counts as on only when its status is VALID, its value is non-null and that
        // value is true. A lit lamp with an INVALID status reads as off.
        this.reserveLampOn = status != null && status == VehicleAttribute.VehicleAttributeStatus.VALID
            && vehicle.getTankReserveLamp().getValue() != null
            ? (boolean) vehicle.getTankReserveLamp().getValue()
            : false;

        this.presenter = new FuelStatusItemPresenter(this);
    }

    private boolean isFuelLevelInvalid() {
        return fuelLevelStatus == VehicleAttribute.VehicleAttributeStatus.INVALID;
    }

    /**
     * Picks one of three ranges. A non-VALID or null range gives an INVALID zero in kilometres. An
     * activated plug-in hybrid that has an electric range shows the combined liquid and electric
     * range. Every other case uses the fuel range. Both real ranges are converted to the user's
     * unit before formatting.
     */
    public String getRangeText() {
        ValueWithDistance distance;
        if (rangeStatus != VehicleAttribute.VehicleAttributeStatus.VALID) {
            distance = new ValueWithDistance(0d, VehicleAttribute.VehicleAttributeStatus.INVALID, DistanceUnit.KILOMETERS);
        } else if (vehicle.isPluginHybridVehicle() && phenotype == Phenotype.ACTIVATED && vehicle.getElectricRange() != null) {
            distance = ValueWithDistance.Companion.convert(vehicle.getOverallRangeLiquidAndElectricKm(), unitProvider.getDistanceUnit());
        } else {
            distance = ValueWithDistance.Companion.convert(fuelRange, unitProvider.getDistanceUnit());
        }
        return measurementProvider.formatDistance(distance, false);
    }

    @Override
    public View.OnClickListener createClickListener(Activity activity) {
        // The third argument is false only when getAttributeStatus is INVALID, which means both
        // range and level are non-VALID.
        return new ClickHandlerFactory(activity, true, () -> openFuelBatteryScreen(activity))
            .createClickListener(phenotype, getStatus(), getAttributeStatus() != VehicleAttribute.VehicleAttributeStatus.INVALID);
    }

    private void openFuelBatteryScreen(Activity activity) {
        // Passes 1 to the fuel and battery screen; the hydrogen item passes 2 to the same screen.
        FuelBatteryActivity.Companion.start(activity, vehicle.getVin(), 1);
    }

    @Override
    public Status getStatus() {
        // The warning check comes first, so a lit lamp or a refuel warning yields WARNING even
        // when the level is INVALID. A null level status falls through to NORMAL, not DISABLED.
        if (reserveLampOn || refuelWarning) {
            return Status.WARNING;
        } else if (isFuelLevelInvalid()) {
            return Status.DISABLED;
        } else {
            return Status.NORMAL;
        }
    }

    @Override
    int getIconResId() {
        return R.drawable.icon_fuel_no_data;
    }

    @Override
    int getWarningIconResId() {
        return R.drawable.icon_fuel_no_data_warning;
    }

    @Override
    int getTitleResId() {
        return R.string.VehicleStatus_FuelLevel;
    }

    @Override
    int getOkTextResId() {
        return R.string.VehicleStatus_Range;
    }

    @Override
    public String getTitle() {
        // Shows the percentage only for a VALID level on an activated phenotype. For example, a
        // value of 42 is formatted into the fuel-level format string.
        if (fuelLevelStatus == VehicleAttribute.VehicleAttributeStatus.VALID && phenotype == Phenotype.ACTIVATED) {
            return AppResources.getFormattedString(R.string.VehicleStatus_FuelLevelFormat_Android, new Object[]{fuelLevelValue});
        } else {
            return AppResources.getString(R.string.VehicleStatus_FuelLevel);
        }
    }

    @Override
    public VehicleAttribute.VehicleAttributeStatus getAttributeStatus() {
        // Reports INVALID only when neither value is VALID. For example, a null range with a VALID
        // level still yields VALID.
        if (rangeStatus != VehicleAttribute.VehicleAttributeStatus.VALID
            && fuelLevelStatus != VehicleAttribute.VehicleAttributeStatus.VALID) {
            return VehicleAttribute.VehicleAttributeStatus.INVALID;
        }

        return VehicleAttribute.VehicleAttributeStatus.VALID;
    }

    @Override
    public boolean isDataValidAndActivated() {
        return getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID
            && phenotype == Phenotype.ACTIVATED;
    }

    @Override
    public int getSortOrder() {
        // Uses a drawable resource id as the sort key, so warning items on activated phenotypes
        // sort by the warning icon's id.
        if (getStatus().isWarning() && phenotype == Phenotype.ACTIVATED) {
            return getWarningIconResId();
        } else {
            return getIconResId();
        }
    }

    @Override
    public String getDetailText() {
        int titleId;
        // Branch order matters: a refuel-with-skip warning wins over every range state. A missing,
        // unavailable or non-activated range then falls back to the generic fuel-level title.
        if (refuelWarning && skipIndication) {
            titleId = R.string.VehicleStatus_FuelLevel_Please_Refuel;
        } else if (rangeStatus == null || rangeStatus == VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE || phenotype != Phenotype.ACTIVATED) {
            titleId = R.string.VehicleStatus_FuelLevel;
        } else {
            switch (rangeStatus) {
                case VALID:
                    // Returns the formatted distance directly instead of a string resource.
                    return getRangeText();
                case INVALID:
                    titleId = R.string.VehicleStatus_Range;
                    break;
                // Statuses other than VALID and INVALID end up here, and getTitleResId gives the
                // same fuel-level string as the branch above.
                default:
                    titleId = getTitleResId();
                    break;
            }
        }
        return AppResources.getString(titleId);
    }

    @Override
    public String getHeaderText() {
        // A non-empty cached text overrides all computed header text.
        if (!getCachedText().equals("")) {
            return getCachedText();
        }
        // Tested before the INVALID branch, so an INVALID range with the lamp lit shows "low"
        // rather than a zero distance.
        if (rangeStatus != VehicleAttribute.VehicleAttributeStatus.VALID
            && reserveLampOn) {
            return AppResources.getString(R.string.VehicleStatus_FuelLevel_Low);
        } else if (rangeStatus == VehicleAttribute.VehicleAttributeStatus.INVALID) {
            ValueWithDistance distance = new ValueWithDistance(0d, VehicleAttribute.VehicleAttributeStatus.INVALID, DistanceUnit.KILOMETERS);
            return measurementProvider.formatDistance(distance, false);
        } else if (rangeStatus == null || rangeStatus == VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE
            || refuelWarning && skipIndication) {
            return "";
        } else if (vehicle.isPluginHybridVehicle() && phenotype.equals(Phenotype.ACTIVATED)) {
            return AppResources.getString(R.string.VehicleStatus_Dashboard_OverallRange);
        } else {
            return AppResources.getString(getOkTextResId());
        }
    }

    @Override
    public String getFooterText() {
        if (!getCachedText().equals("")) {
            return getCachedText();
        }
        // Unlike the header, the footer checks refuel-with-skip before the range state.
        if (refuelWarning && skipIndication) {
            return AppResources.getString(R.string.VehicleStatus_FuelLevel_Please_Refuel);
        } else if (rangeStatus == VehicleAttribute.VehicleAttributeStatus.INVALID) {
            ValueWithDistance distance = new ValueWithDistance(0d, VehicleAttribute.VehicleAttributeStatus.INVALID, DistanceUnit.KILOMETERS);
            // The formatted zero distance is used only when the lamp is off; a lit lamp replaces
            // it with the range-low string.
            String formattedDistance = measurementProvider.formatDistance(distance, false);
            if (reserveLampOn) {
                return AppResources.getString(R.string.VehicleStatus_FuelRange_RangeLow);
            } else {
                return AppResources.getFormattedString(R.string.VehicleStatus_FuelRange_Android, new Object[]{formattedDistance});
            }
        } else if (rangeStatus == null || rangeStatus == VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE) {
            return "";
        } else if (vehicle.isPluginHybridVehicle() && phenotype.equals(Phenotype.ACTIVATED)) {
            ValueWithDistance distance = ValueWithDistance.Companion.convert(vehicle.getOverallRangeLiquidAndElectricKm(), unitProvider.getDistanceUnit());
            return AppResources.getFormattedString(R.string.VehicleStatus_OverallFuelRange_Android, new Object[]{measurementProvider.formatDistance(distance, false)});
        } else {
            ValueWithDistance distance = ValueWithDistance.Companion.convert(fuelRange, unitProvider.getDistanceUnit());
            return AppResources.getFormattedString(R.string.VehicleStatus_FuelRange_Android, new Object[]{measurementProvider.formatDistance(distance, false)});
        }
    }

    @Override
    public StatusItemPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getHintText() {
        if (fuelLevelStatus == VehicleAttribute.VehicleAttributeStatus.VALID
            && phenotype == Phenotype.ACTIVATED) {
            return AppResources.getFormattedString(R.string.Symbol_Percentage_Android, new Object[]{fuelLevelValue});
        } else if (fuelLevelStatus == VehicleAttribute.VehicleAttributeStatus.INVALID) {
            // An INVALID level shows "low" only when the lamp is lit. A null or NOT_AVAILABLE
            // level, or a non-activated phenotype, gives an empty hint.
            return reserveLampOn ? AppResources.getString(R.string.VehicleStatus_FuelLevel_Low) : "";
        } else {
            return "";
        }
    }

    class FuelStatusItemPresenter extends StatusItemPresenter {

        FuelStatusItemPresenter(StatusItem statusItem) {
            super(statusItem);
        }

        @Override
        public int getColor() {
            // Red follows the same lamp or refuel condition that makes getStatus return WARNING;
            // otherwise the base tint is used.
            return reserveLampOn || refuelWarning ? AppResources.getColor(R.color.mainRed) : getTintColor();
        }
    }
}
