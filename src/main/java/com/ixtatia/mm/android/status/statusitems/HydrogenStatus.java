/*
 * Builds the dashboard status tile for a vehicle's hydrogen tank. The constructor snapshots
 * hydrogen level and range with their statuses, applies null defaults and prepares an INVALID
 * zero-kilometre range that stands in whenever no valid range is shown. The getters format titles,
 * header, footer and hint from those fields. An activated hydrogen-electric hybrid with a VALID
 * overall range shows the combined range instead of the hydrogen-only one. The presenter and
 * getStatus both key their warning colour and state on lowRangeWarning, and a click opens the fuel
 * and battery screen.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.units.DistanceUnit;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.status.FuelBatteryActivity;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

public class HydrogenStatus extends UncollapsibleStatusItem {

    private HydrogenStatusItemPresenter presenter;
    /**
     * Starts false; getStatus, getHintText, getLowRangeOrDistanceText and the presenter colour all
     * depend on it.
     */
    private boolean lowRangeWarning = false;
    private ValueWithDistance range;

    private Integer levelValue;
    private VehicleAttribute.VehicleAttributeStatus levelStatus;

    private VehicleAttribute.VehicleAttributeStatus rangeStatus;

    private MeasurementProvider measurementProvider;
    private UnitProvider unitProvider;
    private ValueWithDistance emptyRange;

    public HydrogenStatus(CompositeVehicle vehicle, UnitProvider unitProvider, Phenotype phenotype, MeasurementProvider measurementProvider) {
        super(vehicle, phenotype);

        this.range = vehicle.getHydrogenRange();
        // The level may be missing as an attribute or present with a null value. The second case
        // is caught by the reassignment below, so levelValue ends up non-null.
        this.levelValue =  vehicle.getHydrogenLevelPercent() != null ? vehicle.getHydrogenLevelPercent().getValue() : Integer.valueOf(0);
        this.levelStatus = vehicle.getHydrogenLevelPercent() != null ? vehicle.getHydrogenLevelPercent().getStatus() : null;
        this.rangeStatus = vehicle.getHydrogenRange() != null ? vehicle.getHydrogenRange().getStatus() : null;

        this.levelValue = this.levelValue == null ? 0 : this.levelValue;
        // A missing range gets a VALID zero default, but rangeStatus stays null, so the text
        // getters treat the range as absent.
        this.range = this.range == null ? new ValueWithDistance(0, VehicleAttribute.VehicleAttributeStatus.VALID, DistanceUnit.KILOMETERS) : this.range;

        this.unitProvider = unitProvider;
        this.measurementProvider = measurementProvider;

        // Shared INVALID zero distance, reused by the header, footer and getRangeValue whenever
        // the range is not VALID.
        this.emptyRange = new ValueWithDistance(0d, VehicleAttribute.VehicleAttributeStatus.INVALID, DistanceUnit.KILOMETERS);
        this.presenter = new HydrogenStatusItemPresenter(this);
    }

    @NonNull
    private String getLowRangeOrDistanceText() {
        // The zero distance is converted to the user's unit before formatting, but it appears only
        // when no low-range warning replaces it.
        String formattedDistance = measurementProvider.formatDistance(ValueWithDistance.Companion.convert(emptyRange,
            unitProvider.getDistanceUnit()), false);
        return lowRangeWarning
            ? AppResources.getString(R.string.VehicleStatus_FuelRange_RangeLow)
            : AppResources.getFormattedString(R.string.VehicleStatus_Hydrogen_SeeAllListTotal_Range, new Object[]{formattedDistance});
    }

    @NonNull
    private String getOverallRangeText() {
        // Called only after hasOverallHybridRange confirmed that the overall range is non-null and
        // VALID.
        ValueWithDistance distance = ValueWithDistance.Companion.convert(vehicle.getHydrogenElectricOverallRange(), unitProvider.getDistanceUnit());
        return AppResources.getFormattedString(R.string.VehicleStatus_OverallFuelRange_Android, new Object[]{measurementProvider.formatDistance(distance, false)});
    }

    @NonNull
    private String getRangeText() {
        ValueWithDistance distance = ValueWithDistance.Companion.convert(range, unitProvider.getDistanceUnit());
        return AppResources.getFormattedString(R.string.VehicleStatus_Hydrogen_SeeAllListTotal_Range, new Object[]{measurementProvider.formatDistance(distance, false)});
    }

    private boolean isLevelInvalid() {
        return levelStatus == VehicleAttribute.VehicleAttributeStatus.INVALID;
    }

    private boolean hasOverallHybridRange() {
        // All three conditions must hold: a hydrogen-electric hybrid, an activated phenotype, and
        // an overall range that is present with VALID status.
        return vehicle.isHydrogenElectricHybridVehicle() && phenotype.equals(Phenotype.ACTIVATED) && hasValidOverallRange();
    }

    private boolean hasValidOverallRange() {
        return vehicle.getHydrogenElectricOverallRange() != null && VehicleAttribute.VehicleAttributeStatus.VALID
            == vehicle.getHydrogenElectricOverallRange().getStatus();
    }

    @Override
    public View.OnClickListener createClickListener(Activity activity) {
        // The third argument is false only when both range and level are non-VALID.
        return new ClickHandlerFactory(activity, true, () -> openHydrogenScreen(activity))
            .createClickListener(phenotype, getStatus(), getAttributeStatus() != VehicleAttribute.VehicleAttributeStatus.INVALID);
    }

    private void openHydrogenScreen(Activity activity) {
        // Opens the same fuel and battery screen as the fuel item, passing 2 where the fuel item
        // passes 1.
        FuelBatteryActivity.Companion.start(activity, vehicle.getVin(), 2);
    }

    @Override
    public Status getStatus() {
        // A warning wins over an INVALID level. A null level status yields NORMAL, not DISABLED.
        if (lowRangeWarning) {
            return Status.WARNING;
        } else if (isLevelInvalid()) {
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
        return R.string.Dashboard_Hydrogen_Title;
    }

    @Override
    int getOkTextResId() {
        return R.string.VehicleStatus_Dashboard_OverallRange;
    }

    @Override
    public String getTitle() {
        if (levelStatus == VehicleAttribute.VehicleAttributeStatus.VALID && phenotype == Phenotype.ACTIVATED) {
            return AppResources.getFormattedString(R.string.VehicleStatus_Hydrogen_SeeAllList_Level_Android, new Object[]{levelValue});
        } else {
            return AppResources.getString(R.string.Dashboard_Hydrogen_Title);
        }
    }

    @Override
    public VehicleAttribute.VehicleAttributeStatus getAttributeStatus() {
        // INVALID only when neither range nor level is VALID; either one VALID is enough for
        // VALID.
        return rangeStatus != VehicleAttribute.VehicleAttributeStatus.VALID
            && levelStatus != VehicleAttribute.VehicleAttributeStatus.VALID
            ? VehicleAttribute.VehicleAttributeStatus.INVALID
            : VehicleAttribute.VehicleAttributeStatus.VALID;
    }

    @Override
    public boolean isDataValidAndActivated() {
        return getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID
            && phenotype == Phenotype.ACTIVATED;
    }

    @Override
    public int getSortOrder() {
        // The sort key is an icon drawable id: the warning icon's id for activated warnings,
        // otherwise the normal icon's id.
        if (getStatus().isWarning() && phenotype == Phenotype.ACTIVATED) {
            return getWarningIconResId();
        } else {
            return getIconResId();
        }
    }

    @Override
    public String getDetailText() {
        // A missing or unavailable range, or a non-activated phenotype, falls back to the hydrogen
        // title.
        if (rangeStatus == null || rangeStatus == VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE
            || phenotype != Phenotype.ACTIVATED) {
            return AppResources.getString(R.string.Dashboard_Hydrogen_Title);
        }
        switch (rangeStatus) {
            case VALID:
                // getRangeValue supplies the overall hybrid range when one qualifies, otherwise
                // the hydrogen range, converted to the user's unit.
                return measurementProvider.formatDistance(getRangeValue(), false);
            case INVALID:
                return AppResources.getString(R.string.VehicleStatus_Range);
            // Statuses other than VALID and INVALID show the hydrogen title again.
            default:
                return AppResources.getString(getTitleResId());
        }
    }

    @Override
    public String getHeaderText() {
        // A non-empty cached text overrides all computed header text.
        if (!getCachedText().equals("")) {
            return getCachedText();
        }
        if (rangeStatus == VehicleAttribute.VehicleAttributeStatus.INVALID) {
            return measurementProvider.formatDistance(ValueWithDistance.Companion.convert(emptyRange, unitProvider.getDistanceUnit()), false);
        } else if (rangeStatus == null || rangeStatus == VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE) {
            return "";
        } else {
            // Any remaining status, including VALID, shows the overall-range label, whether or not
            // the vehicle is a hybrid.
            return AppResources.getString(getOkTextResId());
        }
    }

    @Override
    public String getFooterText() {
        if (!getCachedText().equals("")) {
            return getCachedText();
        }
        // Order: a missing or unavailable range gives empty text, INVALID gives the low-range or
        // zero text, then the overall hybrid range, then the plain hydrogen range.
        if (rangeStatus == null || rangeStatus == VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE) {
            return "";
        }
        if (rangeStatus == VehicleAttribute.VehicleAttributeStatus.INVALID) {
            return getLowRangeOrDistanceText();
        }
        if (hasOverallHybridRange()) {
            return getOverallRangeText();
        }
        return getRangeText();
    }

    @Override
    public StatusItemPresenter getPresenter() {
        return presenter;
    }

    public ValueWithDistance getRangeValue() {
        // A non-VALID range returns emptyRange unconverted, so it stays in kilometres. Only a real
        // range is converted to the user's unit.
        if (rangeStatus != VehicleAttribute.VehicleAttributeStatus.VALID) {
            return emptyRange;
        }

        ValueWithDistance vehicleRange;
        if (hasOverallHybridRange()) {
            vehicleRange = vehicle.getHydrogenElectricOverallRange();
        } else {
            vehicleRange = range;
        }

        return ValueWithDistance.Companion.convert(vehicleRange, unitProvider.getDistanceUnit());
    }

    @Override
    public String getHintText() {
        // The percentage takes priority; the low text shows only when the level is not valid on an
        // activated phenotype.
        if (levelStatus == VehicleAttribute.VehicleAttributeStatus.VALID
            && phenotype == Phenotype.ACTIVATED) {
            return AppResources.getFormattedString(R.string.Symbol_Percentage_Android, new Object[]{levelValue});
        } else if (lowRangeWarning) {
            return AppResources.getString(R.string.VehicleStatus_FuelLevel_Low);
        } else {
            return "";
        }
    }

    class HydrogenStatusItemPresenter extends StatusItemPresenter {

        HydrogenStatusItemPresenter(StatusItem statusItem) {
            super(statusItem);
        }

        @Override
        public int getColor() {
            // Red exactly when lowRangeWarning drives getStatus to WARNING; otherwise the base
            // tint.
            return lowRangeWarning ? AppResources.getColor(R.color.mainRed) : getTintColor();
        }
    }
}
