/*
 * Copies vehicle state and the vehicle's rule strings into one object, then answers whether each
 * piece of state matches its rule. Call create or populate first to fill state from a
 * CompositeVehicle and StaticVehicleData; updateFrom can then refresh part of the state from
 * DynamicVehicleData. The rule checks read each VehicleAttribute through getValidOrDefault and
 * compare it with a rule string. A rule string is parsed as a boolean or an integer, or compared
 * case-insensitively with an enum name. A rule string stays null when populate finds no
 * VehicleRules.
 */
package com.ixtatia.mm.android.vha.data;

import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.repositories.bff.model.StaticVehicleData;
import com.ixtatia.mm.android.repositories.bff.model.VehicleRules;
import com.ixtatia.mm.android.util.VehicleUtil;
import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok builds equals, hashCode and toString over every field, including each VehicleAttribute.
 */
@EqualsAndHashCode
@ToString
public class RemoteCommandViewModel {

    @Getter
    @Setter
    private boolean hasPin;

    /**
     * Lombok strips the is prefix from this boolean, so its accessors are isVClass and setVClass,
     * which populate calls.
     */
    @Getter
    @Setter
    private boolean isVClass;
    @Getter
    @Setter
    private String vin;
    @Getter
    @Setter
    private String license;
    @Getter
    @Setter
    private String model;

    @Getter
    @Setter
    private String baumuster;

    /**
     * Rule fields up to vehicleElectricChargingStatus hold raw strings from VehicleRules; the rule
     * checks below parse them each time they are called.
     */
    @Getter
    @Setter
    private String vehicleLocked;
    @Getter
    @Setter
    private String vehicleFuelRangeRule;
    @Getter
    @Setter
    private String vehicleDoorsClosed;
    @Getter
    @Setter
    private String vehicleWindowsClosed;
    @Getter
    @Setter
    private String vehicleEngineHoodClosed;
    @Getter
    @Setter
    private String armedVehicleAlarm;
    @Getter
    @Setter
    private String vehicleParkPosition;
    @Getter
    @Setter
    private String vehicleElectricChargingStatus;

    @Getter
    @Setter
    private VehicleAttribute<DynamicVehicleData.ElectricChargingStatus> electricChargingStatus;

    @Getter
    @Setter
    private VehicleAttribute<DynamicVehicleData.WindowStatus> windowsClosed;

    @Getter
    @Setter
    private VehicleAttribute<DynamicVehicleData.CarAlarm> carAlarmStatus;
    @Getter
    @Setter
    private VehicleAttribute<Boolean> vehicleLockStatus;

    @Getter
    @Setter
    private VehicleAttribute<Boolean> doorsClosed;

    @Getter
    @Setter
    private VehicleAttribute<Boolean> preconditionActive;

    @Getter
    @Setter
    private VehicleAttribute<Boolean> engineHoodStatus;

    @Getter
    @Setter
    private VehicleAttribute<Boolean> parkingBrakeStatus;

    @Getter
    @Setter
    private CompositeVehicle.PreconditionState preconditionState;

    @Getter
    @Setter
    private VehicleAttribute<DynamicVehicleData.PreconditionV2State> preconditionV2State;

    @Getter
    @Setter
    private VehicleAttribute<Integer> preconditionDuration;

    /**
     * Holds the unwrapped aux heat value rather than a VehicleAttribute, so no validity is kept
     * for it.
     */
    @Getter
    @Setter
    private DynamicVehicleData.AuxHeat auxHeat;

    @Getter
    @Setter
    private VehicleAttribute<Integer> auxHeatRuntime;

    @Getter
    @Setter
    private VehicleAttribute<DynamicVehicleData.AuxHeatWarnings> auxHeatWarning;

    @Getter
    @Setter
    private VehicleAttribute<Integer> auxHeatTime1;

    @Getter
    @Setter
    private VehicleAttribute<Integer> auxHeatTime2;

    @Getter
    @Setter
    private VehicleAttribute<Integer> auxHeatTime3;

    @Getter
    @Setter
    private VehicleAttribute<DynamicVehicleData.AuxHeatTimeSelection> auxHeatTimeSelection;

    @Getter
    @Setter
    private VehicleAttribute<Integer> starterBatteryStatus;

    @Getter
    @Setter
    private VehicleAttribute<Integer> fuelLevelPercentage;

    @Getter
    @Setter
    private VehicleAttribute<DynamicVehicleData.TrunkState> trunkStateRollup;

    @Getter
    @Setter
    private VehicleAttribute<DynamicVehicleData.DoorState> doorStateFrontLeft;

    @Getter
    @Setter
    private VehicleAttribute<DynamicVehicleData.DoorState> doorStateFrontRight;

    @Getter
    @Setter
    private VehicleAttribute<DynamicVehicleData.DoorState> doorStateRearLeft;

    @Getter
    @Setter
    private VehicleAttribute<DynamicVehicleData.DoorState> doorStateRearRight;

    // Copies the vehicle state and, if present, the vehicle rules into the given model.
    static RemoteCommandViewModel populate(RemoteCommandViewModel model, CompositeVehicle compositeVehicle, StaticVehicleData staticVehicleData) {
        model.setVin(compositeVehicle.getVin());
        model.setLicense(staticVehicleData.getLicensePlate());
        model.setModel(staticVehicleData.getModel());
        model.setBaumuster(staticVehicleData.getBaumuster());
        // Derived from the baumuster through VehicleUtil, so it changes only when populate runs
        // again.
        model.setVClass(VehicleUtil.isVClass(staticVehicleData.getBaumuster()));
        model.setVehicleLockStatus(compositeVehicle.getVehicleLockStatus());
        model.setPreconditionActive(compositeVehicle.getPreconditionActive());
        model.setPreconditionState(compositeVehicle.getPreconditionState());
        // The aux heat attribute may be null; the model then stores null instead of dereferencing
        // it.
        model.setAuxHeat(null != compositeVehicle.getAuxHeat() ? compositeVehicle.getAuxHeat().getValue() : null);
        model.setAuxHeatRuntime(compositeVehicle.getAuxHeatRuntime());
        model.setAuxHeatTime1(compositeVehicle.getAuxHeatTime1());
        model.setAuxHeatTime2(compositeVehicle.getAuxHeatTime2());
        model.setAuxHeatTime3(compositeVehicle.getAuxHeatTime3());
        model.setAuxHeatTimeSelection(compositeVehicle.getAuxHeatTimeSelection());
        model.setAuxHeatWarning(compositeVehicle.getAuxHeatWarning());
        model.setStarterBatteryStatus(compositeVehicle.getBatteryStatus());
        model.setPreconditionV2State(compositeVehicle.getPreconditionV2State());
        model.setPreconditionDuration(compositeVehicle.getPrecondDuration());
        model.setTrunkStateRollup(compositeVehicle.getTrunkStateRollup());
        model.setDoorStateFrontLeft(compositeVehicle.getDoorStateFrontLeft());
        model.setDoorStateFrontRight(compositeVehicle.getDoorStateFrontRight());
        model.setDoorStateRearLeft(compositeVehicle.getDoorStateRearLeft());
        model.setDoorStateRearRight(compositeVehicle.getDoorStateRearRight());
        model.setFuelLevelPercentage(compositeVehicle.getFuelLevelPercent());
        model.setDoorsClosed(compositeVehicle.getDoorsClosed());
        model.setWindowsClosed(compositeVehicle.getWindowsClosed());
        model.setParkingBrakeStatus(compositeVehicle.getParkingBrakeStatus());
        model.setCarAlarmStatus(compositeVehicle.getCarAlarmStatus());
        model.setElectricChargingStatus(compositeVehicle.getElectricChargingStatus());
        model.setEngineHoodStatus(compositeVehicle.getEngineHoodClosed());

        // If the rules are null, the rule fields keep what the passed model already had, which is
        // null for a model made by create.
        VehicleRules vehicleRules = staticVehicleData.getVehicleRules();

        if (null != vehicleRules) {
            model.setVehicleLocked(vehicleRules.getDoorLocked());
            model.setVehicleFuelRangeRule(vehicleRules.getFuelRange());
            model.setVehicleDoorsClosed(vehicleRules.getDoorsClosed());
            model.setVehicleWindowsClosed(vehicleRules.getWindowsClosed());
            model.setVehicleEngineHoodClosed(vehicleRules.getEngineHoodStatus());
            model.setArmedVehicleAlarm(vehicleRules.getCarAlarmStatus());
            model.setVehicleParkPosition(vehicleRules.getParkingStatus());
            model.setVehicleElectricChargingStatus(vehicleRules.getChargingStatus());
        }

        return model;
    }

    /**
     * Builds a fresh model so that every rule field starts as null before populate fills it.
     */
    public static RemoteCommandViewModel create(CompositeVehicle compositeVehicle, StaticVehicleData staticVehicleData) {
        return populate(new RemoteCommandViewModel(), compositeVehicle, staticVehicleData);
    }

    /**
     * A null attribute counts as matching. An invalid value counts as unlocked. A null rule parses
     * to false; for example, rule "true" with a valid locked status gives true.
     */
    public boolean isLockMatchingRule() {

        if (null == vehicleLockStatus) {
            return true;
        }

        return vehicleLockStatus.getValidOrDefault(false) == Boolean.parseBoolean(vehicleLocked);
    }

    /**
     * A null level is never met. An invalid level counts as 0, so with rule "20" both an invalid
     * level and a level of 15 are met, while 25 is not. The rule must parse as an integer, or
     * Integer.parseInt throws NumberFormatException.
     */
    public boolean isFuelRangeRuleMet() {

        if (null == fuelLevelPercentage) {
            return false;
        }

        return fuelLevelPercentage.getValidOrDefault(0) < Integer.parseInt(vehicleFuelRangeRule);
    }

    /**
     * A null attribute counts as met. An invalid value counts as closed, so with rule "true" an
     * invalid reading passes.
     */
    public boolean isDoorsClosedRuleMet() {

        if (null == doorsClosed) {
            return true;
        }

        return doorsClosed.getValidOrDefault(true) == Boolean.parseBoolean(vehicleDoorsClosed);
    }

    /**
     * Compares the enum name with the rule, ignoring case. An invalid value counts as CLOSED, and
     * a null rule never matches, because equalsIgnoreCase returns false for null.
     */
    public boolean isWindowsClosedRuleMet() {

        if (null == windowsClosed) {
            return true;
        }

        return windowsClosed.getValidOrDefault(DynamicVehicleData.WindowStatus.CLOSED).toString().equalsIgnoreCase(vehicleWindowsClosed);
    }

    /**
     * Same pattern as the doors check: a null attribute passes, and an invalid reading counts as
     * true before it is compared with the parsed rule.
     */
    public boolean isEngineHoodRuleMet() {

        if (null == engineHoodStatus) {
            return true;
        }

        return engineHoodStatus.getValidOrDefault(true) == Boolean.parseBoolean(vehicleEngineHoodClosed);
    }

    /**
     * Unlike the other boolean checks, this one is met when the brake status differs from the
     * parsed rule. For example, a valid true with rule "false" gives true. A null attribute is
     * never met.
     */
    public boolean isParkingBrakeRuleMet() {

        if (null == parkingBrakeStatus) {
            return false;
        }

        return parkingBrakeStatus.getValidOrDefault(false) != Boolean.parseBoolean(vehicleParkPosition);
    }

    /**
     * An invalid status counts as END_OF_CHARGE, so it reads as complete whenever the rule names
     * that value. A null attribute or a null rule gives false.
     */
    public boolean isChargingComplete() {

        if (null == electricChargingStatus) {
            return false;
        }

        return electricChargingStatus.getValidOrDefault(DynamicVehicleData.ElectricChargingStatus.END_OF_CHARGE).toString().equalsIgnoreCase(vehicleElectricChargingStatus);
    }

    /**
     * An invalid status counts as UNKNOWN, and a null attribute is never met. The rule must equal
     * the enum name, ignoring case.
     */
    public boolean isCarAlarmRuleMet() {

        if (null == carAlarmStatus) {
            return false;
        }

        return carAlarmStatus.getValidOrDefault(DynamicVehicleData.CarAlarm.UNKNOWN).toString().equalsIgnoreCase(armedVehicleAlarm);
    }

    /**
     * Refreshes only the hood, aux heat, lock, precondition, battery, trunk and door-state fields.
     * Doors closed, windows, alarm, charging, fuel, parking brake, preconditionState and all rule
     * strings keep the values they had from populate.
     */
    public void updateFrom(DynamicVehicleData dynamicVehicleData) {

        setEngineHoodStatus(dynamicVehicleData.getEngineHoodStatus());
        // Unlike populate, this reads the aux heat status without a null check, so the dynamic
        // data must carry one.
        setAuxHeat(dynamicVehicleData.getAuxHeatStatus().getValue());
        setAuxHeatRuntime(dynamicVehicleData.getAuxHeatRuntime());
        setAuxHeatWarning(dynamicVehicleData.getAuxHeatWarnings());
        setAuxHeatTime1(dynamicVehicleData.getAuxHeatTime1());
        setAuxHeatTime2(dynamicVehicleData.getAuxHeatTime2());
        setAuxHeatTime3(dynamicVehicleData.getAuxHeatTime3());
        setAuxHeatTimeSelection(dynamicVehicleData.getAuxHeatTimeSelection());
        setVehicleLockStatus(dynamicVehicleData.getLockStatus());
        setPreconditionActive(dynamicVehicleData.getPrecondActive());
        setPreconditionV2State(dynamicVehicleData.getPreconditionV2State());
        setStarterBatteryStatus(dynamicVehicleData.getStarterBatteryStatus());
        setPreconditionDuration(dynamicVehicleData.getPreconditionDuration());
        setTrunkStateRollup(dynamicVehicleData.getTrunkStateRollup());
        setDoorStateFrontLeft(dynamicVehicleData.getDoorStateFrontLeft());
        setDoorStateFrontRight(dynamicVehicleData.getDoorStateFrontRight());
        setDoorStateRearLeft(dynamicVehicleData.getDoorStateRearLeft());
        setDoorStateRearRight(dynamicVehicleData.getDoorStateRearRight());
    }
}
