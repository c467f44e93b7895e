/*
 * Builds the dashboard status item for an electric vehicle's charge level, range and charging
 * state. The constructor reads everything once from the CompositeVehicle and the feature
 * enablements: three attribute statuses, a charge percent, a range value, five charging flags and
 * two feature toggles. The getters combine these stored values with a few live null checks on the
 * vehicle's range and charge percent. Each getter settles overlapping flags with its own order of
 * checks, so icon, header, status and colour can favour different flags for the same vehicle. An
 * inner presenter sets the colour from the same flags, and clicks open the fuel and battery
 * screen.
 */
package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.units.DistanceUnit;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.custom.view.BatteryStatus;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.status.FuelBatteryActivity;
import com.ixtatia.mm.android.status.units.MeasurementProvider;
import com.ixtatia.mm.android.status.units.UnitProvider;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;

import java.util.List;

public class ChargeStatus extends UncollapsibleStatusItem {
    /**
     * Combined enablement of the clima-control charging and remote status features. Anything but
     * ACTIVATED makes most getters return their disabled, not-signed or unplugged variants.
     */
    private Enablement enablement;

    private CompositeVehicle compositeVehicle;

    private MeasurementProvider measurementProvider;

    private final UnitProvider unitProvider;

    /**
     * Each of these three is INVALID when its attribute is missing or not valid, and otherwise
     * takes the attribute's own status.
     */
    private final VehicleAttribute.VehicleAttributeStatus rangeStatus;
    private final VehicleAttribute.VehicleAttributeStatus chargePercentStatus;
    private final VehicleAttribute.VehicleAttributeStatus chargingStatus;
    private final ValueWithDistance electricRange;
    /**
     * 0 when the percent attribute or its value is missing.
     */
    private final int chargePercent;

    /**
     * These flags are not exclusive and several can be true at once; each getter applies its own
     * priority among them.
     */
    private boolean charging;
    private boolean chargeBreak;
    private boolean cableUnplugged;
    private boolean chargeFailure;
    private boolean endOfCharge;
    /**
     * Each toggle is true only when its named feature enablement is exactly ACTIVATED.
     */
    private boolean climaControlToggle;
    private boolean rangeHighlightToggle;

    private ChargeStatusItemPresenter presenter;

    public ChargeStatus(CompositeVehicle compositeVehicle,
                        UnitProvider unitProvider,
                        List<FeatureEnablement> featureEnablements,
                        MeasurementProvider measurementProvider) {
        // No phenotype is passed, so activation follows the enablement field; createClickListener
        // derives a phenotype from that enablement.
        super(compositeVehicle, null);

        // The superclass receives a fixed false value together with the charge percent and range
        // attributes.
        this.setBooleanAttributeWithStatuses(
                false,
                compositeVehicle.getElectricChargePercent(),
                compositeVehicle.getElectricRange()
        );

        this.enablement = FeatureStatusUtil.getCombinedEnablement(featureEnablements,
                Feature.FeatureName.CHARGING_CLIMA_CONTROL,
                Feature.FeatureName.REMOTE_STATUS);

        this.compositeVehicle = compositeVehicle;
        this.unitProvider = unitProvider;
        this.measurementProvider = measurementProvider;

        if(compositeVehicle.getElectricRange() == null || !compositeVehicle.getElectricRange().isValid()) {
            this.rangeStatus = VehicleAttribute.VehicleAttributeStatus.INVALID;
        }
        else {
            this.rangeStatus = compositeVehicle.getElectricRange().getStatus();
        }

        if(compositeVehicle.getElectricChargePercent() == null || !compositeVehicle.getElectricChargePercent().isValid()) {
            this.chargePercentStatus = VehicleAttribute.VehicleAttributeStatus.INVALID;
        }
        else {
            this.chargePercentStatus = compositeVehicle.getElectricChargePercent().getStatus();
        }

        if(compositeVehicle.getElectricChargingStatus() == null || !compositeVehicle.getElectricChargingStatus().isValid()) {
            this.chargingStatus = VehicleAttribute.VehicleAttributeStatus.INVALID;
        }
        else {
            this.chargingStatus = compositeVehicle.getElectricChargingStatus().getStatus();
        }

        // With no range attribute, a zero-kilometre VALID value is stored, so electricRange is
        // never null. The getters that format it still test the vehicle's range for null first.
        if(compositeVehicle.getElectricRange() == null) {
            this.electricRange = new ValueWithDistance(0d,
                    VehicleAttribute.VehicleAttributeStatus.VALID,
                    DistanceUnit.KILOMETERS);
        }
        else {
            this.electricRange = compositeVehicle.getElectricRange();
        }

        if(compositeVehicle.getElectricChargePercent() == null || compositeVehicle.getElectricChargePercent().getValue() == null) {
            this.chargePercent = 0;
        }
        else {
            this.chargePercent = compositeVehicle.getElectricChargePercent().getValue();
        }

        // Each flag needs both the vehicle's own flag and a valid charging status. Short-circuit
        // evaluation means the charging status is read only when the vehicle flag is true.
        this.charging = (compositeVehicle.isVehicleCharging() && compositeVehicle.getElectricChargingStatus().isValid());
        this.chargeBreak = (compositeVehicle.isChargeBreak() && compositeVehicle.getElectricChargingStatus().isValid());
        this.cableUnplugged = (compositeVehicle.isChargeCableUnplugged() && compositeVehicle.getElectricChargingStatus().isValid());
        this.chargeFailure = (compositeVehicle.isChargeFailure() && compositeVehicle.getElectricChargingStatus().isValid());
        this.endOfCharge = (compositeVehicle.isEndOfCharge() && compositeVehicle.getElectricChargingStatus().isValid());
        this.climaControlToggle = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.CHARGING_CLIMA_CONTROL_19B_TOGGLE.name()) == Enablement.ACTIVATED;
        this.rangeHighlightToggle = FeatureStatusUtil.getEnablement(featureEnablements, Feature.FeatureName.REMOTE_STATUS_RANGE_HIGHLIGHT_TOGGLE.name()) == Enablement.ACTIVATED;
        // Created last, so the presenter wraps an item whose fields are all assigned.
        this.presenter = new ChargeStatusItemPresenter(this);
    }

    @Override
    int getIconResId() {
        // A disabled item, or one missing range or percent, shows the unplugged icon. End of
        // charge then beats every other flag. Example: with charging and endOfCharge both true
        // this shows the end-of-charge icon, while getStatus reports CHARGING.
        if (enablement != Enablement.ACTIVATED) {
            return R.drawable.icon_dash_battery_charge_cable_unplugged;
        } else if(compositeVehicle.getElectricRange() == null || compositeVehicle.getElectricChargePercent() == null) {
            return R.drawable.icon_dash_battery_charge_cable_unplugged;
        }
        if (endOfCharge) {
            return R.drawable.icon_dash_battery_end_of_charge;
        }
        return getChargingIconRes();
    }

    @Override
    int getWarningIconResId() {
        throw new RuntimeException("NOT USED, since there is no warning status yet");
    }

    @Override
    int getTitleResId() {
        return R.string.VehicleStatus_ChargeLevel_Short;
    }

    @Nullable
    @Override
    public String getTitle() {
        // Example: a VALID percent of 80 on an activated item puts 80 into the charge-level format
        // string; otherwise the plain charge-level title is used.
        if (chargePercentStatus == VehicleAttribute.VehicleAttributeStatus.VALID &&
                enablement == Enablement.ACTIVATED) {
            return AppResources.getFormattedString(R.string.VehicleStatus_ChargeLevelFormat_Android, chargePercent);
        } else {
            return AppResources.getString(R.string.VehicleStatus_ChargeLevel);
        }
    }

    @Override
    int getOkTextResId() {
        return R.string.VehicleStatus_Range;
    }

    @Override
    public VehicleAttribute.VehicleAttributeStatus getAttributeStatus() {
        // The result is VALID if any one of range, charge percent or charging status is valid.
        // Example: range INVALID but percent VALID still gives VALID, and this result feeds
        // isDataValidAndActivated and the click handler.
        if((rangeStatus == VehicleAttribute.VehicleAttributeStatus.VALID)
                || (chargePercentStatus == VehicleAttribute.VehicleAttributeStatus.VALID)
                || (chargingStatus == VehicleAttribute.VehicleAttributeStatus.VALID)) {
            return VehicleAttribute.VehicleAttributeStatus.VALID;
        } else {
            return VehicleAttribute.VehicleAttributeStatus.INVALID;
        }
    }

    private int getChargingIconRes() {
        // Priority is charging, break, unplugged, then failure; with no flag set, the unplugged
        // icon is also the default.
        if (charging) {
            return R.drawable.icon_dash_battery_charging;
        }
        if (chargeBreak) {
            return R.drawable.icon_dash_battery_charge_break;
        }
        if (cableUnplugged) {
            return R.drawable.icon_dash_battery_charge_cable_unplugged;
        }
        if (chargeFailure) {
            return R.drawable.icon_dash_battery_charge_failure;
        }
        return R.drawable.icon_dash_battery_charge_cable_unplugged;
    }

    private int getChargingListIconRes() {
        // Same priority as getChargingIconRes, returning the list variants of the icons.
        if (charging) {
            return R.drawable.icon_dash_battery_charging_list;
        }
        if (chargeBreak) {
            return R.drawable.icon_dash_battery_charge_break_list;
        }
        if (cableUnplugged) {
            return R.drawable.icon_dash_battery_charge_cable_unplugged_list;
        }
        if (chargeFailure) {
            return R.drawable.icon_dash_battery_charge_failure_list;
        }
        return R.drawable.icon_dash_battery_charge_cable_unplugged_list;
    }

    @Override
    public boolean isActivated() {
        return enablement == Enablement.ACTIVATED;
    }

    @Override
    public boolean isDataValidAndActivated() {
        return getAttributeStatus() == VehicleAttribute.VehicleAttributeStatus.VALID &&
                enablement == Enablement.ACTIVATED;
    }

    /**
     * This order puts end of charge before failure, unlike getStatus, which puts end of charge
     * before failure but after charging and leaves break and unplugged as NORMAL.
     */
    public BatteryStatus getBatteryStatus() {
        // A disabled item reports cable unplugged, the same value returned when no flag is set.
        if (enablement != Enablement.ACTIVATED) {
            return BatteryStatus.CHARGE_CABLE_UNPLUGGED;
        }
        if (charging) {
            return BatteryStatus.VEHICLE_CHARGING;
        }
        if (chargeBreak) {
            return BatteryStatus.CHARGE_BREAK;
        }
        if (cableUnplugged) {
            return BatteryStatus.CHARGE_CABLE_UNPLUGGED;
        }
        if (endOfCharge) {
            return BatteryStatus.END_OF_CHARGE;
        }
        if (chargeFailure) {
            return BatteryStatus.CHARGE_FAILURE;
        }
        return BatteryStatus.CHARGE_CABLE_UNPLUGGED;
    }

    public int getChargePercent() {
        // A disabled item always reports 0, whatever percent was stored.
        if (enablement != Enablement.ACTIVATED) {
            return 0;
        } else {
            return chargePercent;
        }
    }

    public boolean isClimaControlToggleEnabled() {
        return climaControlToggle;
    }

    /**
     * Returns a drawable id and mirrors getIconResId with list icons.
     */
    @Override
    public int getSubtitleResId() {
        if (enablement != Enablement.ACTIVATED) {
            return R.drawable.icon_dash_battery_charge_cable_unplugged_list;
        } else if(compositeVehicle.getElectricRange() == null || compositeVehicle.getElectricChargePercent() == null) {
            return R.drawable.icon_dash_battery_charge_cable_unplugged_list;
        }
        if (endOfCharge) {
            return R.drawable.icon_dash_battery_end_of_charge_list;
        }
        return getChargingListIconRes();
    }

    @Override
    public String getDetailText() {
        // A missing range or an inactive enablement shows the title string. With the highlight
        // toggle on, the text names the charging state: charging, end of charge, break and failure
        // share the charging string, unplugged gives the cable string, and no flag gives no data.
        // Without the toggle, the range is shown.
        if (compositeVehicle.getElectricRange() == null || enablement != Enablement.ACTIVATED) {
            return AppResources.getString(getTitleResId());
        } else if (rangeHighlightToggle) {
            if (charging) {
                return AppResources.getString(R.string.ChargeStatus_Charging);
            } else if (endOfCharge) {
                return AppResources.getString(R.string.ChargeStatus_Charging);
            } else if (chargeBreak) {
                return AppResources.getString(R.string.ChargeStatus_Charging);
            } else if (cableUnplugged) {
                return AppResources.getString(R.string.ChargeStatus_Cable);
            } else if (chargeFailure) {
                return AppResources.getString(R.string.ChargeStatus_Charging);
            }
            return AppResources.getString(R.string.Global_NoData);
        } else if (rangeStatus != VehicleAttribute.VehicleAttributeStatus.INVALID && compositeVehicle.getElectricRange().isValid()){
            ValueWithDistance value = ValueWithDistance.Companion.convert(electricRange,unitProvider.getDistanceUnit());
            return measurementProvider.formatDistance(value, false);
        }
        else {
            return AppResources.getString(R.string.VehicleStatus_Range);
        }
    }

    @Nullable
    @Override
    public String getHeaderText() {
        int id;
        // With the highlight toggle on, priority is charging, end of charge, break, unplugged,
        // failure, then range validity. Without the toggle, only range validity chooses between no
        // data and the range label.
        if (enablement != Enablement.ACTIVATED) {
            id = R.string.VehicleStatus_AvailabilityNotSigned;
        } else if (rangeHighlightToggle) {
            if (charging) {
                id = R.string.ChargeStatus_ChargingActive;
            } else if (endOfCharge) {
                id = R.string.ChargeStatus_ChargingEnd;
            } else if (chargeBreak) {
                id = R.string.ChargeStatus_ChargingInterrupted;
            } else if (cableUnplugged) {
                id = R.string.ChargeStatus_CableDisconnected;
            } else if (chargeFailure) {
                id = R.string.ChargeStatus_ChargingFailed;
            }
            else if ((compositeVehicle.getElectricRange() == null || !compositeVehicle.getElectricRange().isValid())) {
                id = R.string.Global_NoData;
            } else {
                id = getOkTextResId();
            }
        } else if ((compositeVehicle.getElectricRange() == null || !compositeVehicle.getElectricRange().isValid())) {
            id = R.string.Global_NoData;
        } else {
            id = getOkTextResId();
        }
        return AppResources.getString(id);
    }

    @Nullable
    @Override
    public String getHintText() {
        // Example: an activated item with a VALID percent of 45 shows 45 with the percentage
        // symbol; otherwise an empty string, not null, is returned.
        if (enablement == Enablement.ACTIVATED && chargePercentStatus == VehicleAttribute.VehicleAttributeStatus.VALID) {
            if (chargePercentStatus == VehicleAttribute.VehicleAttributeStatus.VALID) {
                return AppResources.getFormattedString(R.string.Symbol_Percentage_Android, chargePercent);
            } else {
                return AppResources.getString(R.string.Global_NoData);
            }
        } else {
            return "";
        }
    }

    @Nullable
    @Override
    public String getFooterText() {
        if (enablement != Enablement.ACTIVATED) {
            return AppResources.getString(R.string.VehicleStatus_AvailabilityNotSigned);
        } else if (rangeStatus == VehicleAttribute.VehicleAttributeStatus.INVALID) {
            ValueWithDistance invalidValue = new ValueWithDistance(0.0d,
                    VehicleAttribute.VehicleAttributeStatus.INVALID,
                    DistanceUnit.KILOMETERS);
            ValueWithDistance value = ValueWithDistance.Companion.convert(invalidValue,unitProvider.getDistanceUnit());
            String electricRange = measurementProvider.formatDistance(value, false);
            return AppResources.getFormattedString(R.string.VehicleStatus_ElectricRange_Android, electricRange);
        } else if (compositeVehicle.getElectricRange() == null) {
            if (charging) {
                return AppResources.getString(R.string.VehicleStatus_ElectricCharging);
            } else {
                return "";
            }
        } else {
            // Uses the stored range, converted from its own unit to the user's distance unit.
            ValueWithDistance value = ValueWithDistance.Companion.convert(electricRange,unitProvider.getDistanceUnit());
            String electricRange = measurementProvider.formatDistance(value, false);
            return AppResources.getFormattedString(R.string.VehicleStatus_ElectricRange_Android, electricRange);
        }
    }

    private void openFuelBatteryScreen(Activity activity) {
        FuelBatteryActivity.Companion.start(activity, compositeVehicle.getVin(), 0);
    }

    /**
     * The colour follows the charging flags only while the vehicle has a range attribute;
     * otherwise the superclass colour is used.
     */
    class ChargeStatusItemPresenter extends StatusItemPresenter {
        public ChargeStatusItemPresenter(StatusItem statusItem) {
            super(statusItem);
        }

        @Override
        public int getColor() {
            // Failure is tested first, so a vehicle flagged as both charging and failed shows red
            // rather than mint.
            if (chargeFailure && compositeVehicle.getElectricRange() != null) {
                return AppResources.getColor(R.color.mainRed);
            }
            if ((charging || endOfCharge) && compositeVehicle.getElectricRange() != null) {
                return AppResources.getColor(R.color.mint);
            }
            return super.getColor();
        }
    }


    @Override
    public View.OnClickListener createClickListener(Activity activity) {
        // The phenotype is derived from the combined enablement because the item was built without
        // one. The last argument is true when any of the three stored attribute statuses is valid.
        return new ClickHandlerFactory(activity,
                true,
                () -> openFuelBatteryScreen(activity))
                .createClickListener(FeatureStatusUtil.toPhenotype(enablement),
                getStatus(),
                getAttributeStatus() != VehicleAttribute.VehicleAttributeStatus.INVALID);
    }

    @Override
    public StatusItemPresenter getPresenter() {
        return presenter;
    }

    @Override
    public Status getStatus() {
        // Not activated, or no range, gives DISABLED; after that, charging, end of charge and
        // failure are checked in that order. Break and unplugged fall through to NORMAL, so a
        // charge break reads NORMAL here but CHARGE_BREAK from getBatteryStatus.
        if (!isActivated()) {
            return Status.DISABLED;
        }
        if (compositeVehicle.getElectricRange() == null) {
            return Status.DISABLED;
        }
        if (charging) {
            return Status.CHARGING;
        }
        if (endOfCharge) {
            return Status.END_OF_CHARGE;
        }
        if (chargeFailure) {
            return Status.CHARGE_FAILURE;
        }
        return Status.NORMAL;
    }
}
