package com.ixtatia.mm.android.vehicle.json;

import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicVehicleData {
    @JsonProperty("auxheatstatus")
    private VehicleAttribute<AuxHeat> auxHeatStatus;

    @JsonProperty("auxheatruntime")
    private VehicleAttribute<Integer> auxHeatRuntime;

    @JsonProperty("auxheatwarnings")
    private VehicleAttribute<AuxHeatWarnings> auxHeatWarnings;

    /**
     * The three time slots and the selection at auxheattimeselection are read as independent
     * Integers. Nothing in this class ties the selection to one of the slots or checks its range.
     */
    @JsonProperty("auxheattime1")
    private VehicleAttribute<Integer> auxHeatTime1;

    @JsonProperty("auxheattime2")
    private VehicleAttribute<Integer> auxHeatTime2;

    @JsonProperty("auxheattime3")
    private VehicleAttribute<Integer> auxHeatTime3;

    @JsonProperty("auxheattimeselection")
    private VehicleAttribute<Integer> auxHeatTimeSelection;

    /**
     * The key is "carAlarm" but the field, getter and equals use carAlarmStatus. Searching for the
     * wire key will not find the Java name.
     */
    @JsonProperty("carAlarm")
    private VehicleAttribute<CarAlarm> carAlarmStatus;

    @JsonProperty("carAlarmReason")
    private VehicleAttribute<CarAlarmReason> carAlarmReason;

    /**
     * The type argument is Integer, so values above 2147483647 cannot be held here. Fields like
     * lastTirePressureTimestamp use Long instead. For example, 1700000000 fits both types, while
     * 1700000000000 fits only the Long fields.
     */
    @JsonProperty("carAlarmLastTime")
    private VehicleAttribute<Integer> carAlarmLastTime;

    /**
     * Interior and tow protection share the CarAlarmSensorStatus type but come from separate keys.
     * Each may be present or null on its own.
     */
    @JsonProperty("interiorProtectionSensorStatus")
    private VehicleAttribute<CarAlarmSensorStatus> interiorProtectionSensorStatus;

    @JsonProperty("towProtectionSensorStatus")
    private VehicleAttribute<CarAlarmSensorStatus> towProtectionSensorStatus;

    @JsonProperty("remoteEngine")
    private VehicleAttribute<RemoteEngineStatus> remoteEngineStatus;

    /**
     * The key spells "Endtime" with a lowercase t while the field says EndTime. The key must keep
     * the server's spelling for the value to be read.
     */
    @JsonProperty("remoteStartEndtime")
    private VehicleAttribute<Long> remoteStartEndTime;

    @JsonProperty("remoteStartTemperature")
    private VehicleAttribute<Float> remoteStartTemperature;

    /**
     * The key "locked" maps to lockStatus. Each attribute is wrapped in VehicleAttribute, so a key
     * missing from the payload gives null, which is not the same as a sent false.
     */
    @JsonProperty("locked")
    private VehicleAttribute<Boolean> lockStatus;

    @JsonProperty("collisionAlarmHappened")
    private VehicleAttribute<Boolean> collisionAlarmHappened;

    /**
     * Integer, with the same 2147483647 ceiling noted at carAlarmLastTime. Only the Long fields
     * hold larger numbers.
     */
    @JsonProperty("collisionAlarmTimestamp")
    private VehicleAttribute<Integer> collisionAlarmTimestamp;

    /**
     * "preconditionActive" here and "precondActive" further down are different keys read into
     * separate fields. A payload may carry one, both or neither, and equals compares them
     * independently.
     */
    @JsonProperty("preconditionActive")
    private VehicleAttribute<Boolean> preconditionStatus;

    /**
     * The key says "tank" while the Java name says fuel. Keep both in mind when tracing a value
     * from payload to screen.
     */
    @JsonProperty("tanklevelpercent")
    private VehicleAttribute<Integer> fuelLevelPercent;

    @JsonProperty("sunroofstatus")
    private VehicleAttribute<SunroofStatus> sunroofStatus;

    @JsonProperty("sunroofEvent")
    private VehicleAttribute<SunroofEvent> sunroofEvent;

    @JsonProperty("rooftopstatus")
    private VehicleAttribute<RooftopStatus> rooftopStatus;

    /**
     * doorsClosed is taken as sent. Nothing here derives it from the four per-door states below or
     * checks it against them.
     */
    @JsonProperty("doorsClosed")
    private VehicleAttribute<Boolean> doorsClosed;

    @JsonProperty("doorStateFrontLeft")
    private VehicleAttribute<DoorState> doorStateFrontLeft;

    @JsonProperty("doorStateFrontRight")
    private VehicleAttribute<DoorState> doorStateFrontRight;

    @JsonProperty("doorStateRearLeft")
    private VehicleAttribute<DoorState> doorStateRearLeft;

    @JsonProperty("doorStateRearRight")
    private VehicleAttribute<DoorState> doorStateRearRight;

    /**
     * Long holds values such as 1700000000000, which would overflow the Integer fields above.
     */
    @JsonProperty("lastTirepressureTimestamp")
    private VehicleAttribute<Long> lastTirePressureTimestamp;

    /**
     * The unit appears only in the Java name. The key has none, and nothing in this class converts
     * the number, so it stays exactly as the payload sent it.
     */
    @JsonProperty("tirepressureFrontLeft")
    private VehicleAttribute<Float> frontLeftTirePressureKpa;

    @JsonProperty("tirepressureFrontRight")
    private VehicleAttribute<Float> frontRightTirePressureKpa;

    @JsonProperty("tirepressureRearLeft")
    private VehicleAttribute<Float> rearLeftTirePressureKpa;

    @JsonProperty("tirepressureRearRight")
    private VehicleAttribute<Float> rearRightTirePressureKpa;

    /**
     * The four per-wheel markers and tireWarningRollup below come from separate keys. Nothing here
     * keeps the rollup consistent with the markers.
     */
    @JsonProperty("tireMarkerFrontLeft")
    private VehicleAttribute<Boolean> tireMarkerFrontLeft;

    @JsonProperty("tireMarkerFrontRight")
    private VehicleAttribute<Boolean> tireMarkerFrontRight;

    @JsonProperty("tireMarkerRearLeft")
    private VehicleAttribute<Boolean> tireMarkerRearLeft;

    @JsonProperty("tireMarkerRearRight")
    private VehicleAttribute<Boolean> tireMarkerRearRight;

    @JsonProperty("tireWarningRollup")
    private VehicleAttribute<Boolean> tireWarningRollup;

    /**
     * The key includes the suffix "calculatedMMABE", and the field name drops it. The key string
     * must stay exact for the value to be read.
     */
    @JsonProperty("serviceintervaldayscalculatedMMABE")
    private VehicleAttribute<Integer> serviceIntervalDays;

    @JsonProperty("parkbrakestatus")
    private VehicleAttribute<Boolean> parkingBrakeStatus;

    @JsonProperty("warningcoolantlevellow")
    private VehicleAttribute<Boolean> warningCoolantLevelLow;

    /**
     * This is a separate key from "preconditionActive", which maps to preconditionStatus. Neither
     * field is derived from the other.
     */
    @JsonProperty("precondActive")
    private VehicleAttribute<Boolean> precondActive;

    /**
     * Equality is value-based over every attribute the getters expose. For each attribute the
     * result depends on VehicleAttribute.equals. Any hashCode for this type must agree: two
     * instances equal here must hash the same. A newly mapped attribute needs its own comparison
     * block below. Without one, two instances that differ only in that attribute compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        // This identity shortcut makes x.equals(x) true without calling any getter.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check. Subclass instances pass this test.
        if (!(o instanceof DynamicVehicleData)) return false;
        // The cast is safe because the instanceof test above has passed.
        final DynamicVehicleData other = (DynamicVehicleData) o;
        // The previous test only checked other against this class. Here canEqual is called on
        // other with this as the argument, so the check also runs the other way round. When one
        // side is a subclass, this keeps a.equals(b) and b.equals(a) from disagreeing.
        if (!other.canEqual((Object) this)) return false;
        // Values are read through getters, not fields, so a subclass that overrides a getter
        // changes what is compared. Every block below follows the same pattern: read both sides,
        // compare, and return false at the first difference.
        final Object this$auxHeatStatus = this.getAuxHeatStatus();
        final Object other$auxHeatStatus = other.getAuxHeatStatus();
        // A null on this side matches only a null on the other side. Otherwise this side's equals
        // decides, and it may receive a null from the other side as its argument.
        if (this$auxHeatStatus == null ? other$auxHeatStatus != null : !this$auxHeatStatus.equals(other$auxHeatStatus))
            return false;
        // Checking stops at the first mismatching attribute. The order of blocks affects only how
        // many getters run, never the result.
        final Object this$auxHeatRuntime = this.getAuxHeatRuntime();
        final Object other$auxHeatRuntime = other.getAuxHeatRuntime();
        if (this$auxHeatRuntime == null ? other$auxHeatRuntime != null : !this$auxHeatRuntime.equals(other$auxHeatRuntime))
            return false;
        final Object this$auxHeatWarnings = this.getAuxHeatWarnings();
        final Object other$auxHeatWarnings = other.getAuxHeatWarnings();
        if (this$auxHeatWarnings == null ? other$auxHeatWarnings != null : !this$auxHeatWarnings.equals(other$auxHeatWarnings))
            return false;
        final Object this$auxHeatTime1 = this.getAuxHeatTime1();
        final Object other$auxHeatTime1 = other.getAuxHeatTime1();
        if (this$auxHeatTime1 == null ? other$auxHeatTime1 != null : !this$auxHeatTime1.equals(other$auxHeatTime1))
            return false;
        final Object this$auxHeatTime2 = this.getAuxHeatTime2();
        final Object other$auxHeatTime2 = other.getAuxHeatTime2();
        if (this$auxHeatTime2 == null ? other$auxHeatTime2 != null : !this$auxHeatTime2.equals(other$auxHeatTime2))
            return false;
        final Object this$auxHeatTime3 = this.getAuxHeatTime3();
        final Object other$auxHeatTime3 = other.getAuxHeatTime3();
        if (this$auxHeatTime3 == null ? other$auxHeatTime3 != null : !this$auxHeatTime3.equals(other$auxHeatTime3))
            return false;
        final Object this$auxHeatTimeSelection = this.getAuxHeatTimeSelection();
        final Object other$auxHeatTimeSelection = other.getAuxHeatTimeSelection();
        if (this$auxHeatTimeSelection == null ? other$auxHeatTimeSelection != null : !this$auxHeatTimeSelection.equals(other$auxHeatTimeSelection))
            return false;
        final Object this$carAlarmStatus = this.getCarAlarmStatus();
        final Object other$carAlarmStatus = other.getCarAlarmStatus();
        if (this$carAlarmStatus == null ? other$carAlarmStatus != null : !this$carAlarmStatus.equals(other$carAlarmStatus))
            return false;
        final Object this$carAlarmReason = this.getCarAlarmReason();
        final Object other$carAlarmReason = other.getCarAlarmReason();
        if (this$carAlarmReason == null ? other$carAlarmReason != null : !this$carAlarmReason.equals(other$carAlarmReason))
            return false;
        final Object this$carAlarmLastTime = this.getCarAlarmLastTime();
        final Object other$carAlarmLastTime = other.getCarAlarmLastTime();
        if (this$carAlarmLastTime == null ? other$carAlarmLastTime != null : !this$carAlarmLastTime.equals(other$carAlarmLastTime))
            return false;
        final Object this$interiorProtectionSensorStatus = this.getInteriorProtectionSensorStatus();
        final Object other$interiorProtectionSensorStatus = other.getInteriorProtectionSensorStatus();
        if (this$interiorProtectionSensorStatus == null ? other$interiorProtectionSensorStatus != null : !this$interiorProtectionSensorStatus.equals(other$interiorProtectionSensorStatus))
            return false;
        final Object this$towProtectionSensorStatus = this.getTowProtectionSensorStatus();
        final Object other$towProtectionSensorStatus = other.getTowProtectionSensorStatus();
        if (this$towProtectionSensorStatus == null ? other$towProtectionSensorStatus != null : !this$towProtectionSensorStatus.equals(other$towProtectionSensorStatus))
            return false;
        final Object this$remoteEngineStatus = this.getRemoteEngineStatus();
        final Object other$remoteEngineStatus = other.getRemoteEngineStatus();
        if (this$remoteEngineStatus == null ? other$remoteEngineStatus != null : !this$remoteEngineStatus.equals(other$remoteEngineStatus))
            return false;
        final Object this$remoteStartEndTime = this.getRemoteStartEndTime();
        final Object other$remoteStartEndTime = other.getRemoteStartEndTime();
        if (this$remoteStartEndTime == null ? other$remoteStartEndTime != null : !this$remoteStartEndTime.equals(other$remoteStartEndTime))
            return false;
        final Object this$remoteStartTemperature = this.getRemoteStartTemperature();
        final Object other$remoteStartTemperature = other.getRemoteStartTemperature();
        if (this$remoteStartTemperature == null ? other$remoteStartTemperature != null : !this$remoteStartTemperature.equals(other$remoteStartTemperature))
            return false;
        final Object this$lockStatus = this.getLockStatus();
        final Object other$lockStatus = other.getLockStatus();
        if (this$lockStatus == null ? other$lockStatus != null : !this$lockStatus.equals(other$lockStatus))
            return false;
        final Object this$collisionAlarmHappened = this.getCollisionAlarmHappened();
        final Object other$collisionAlarmHappened = other.getCollisionAlarmHappened();
        if (this$collisionAlarmHappened == null ? other$collisionAlarmHappened != null : !this$collisionAlarmHappened.equals(other$collisionAlarmHappened))
            return false;
        final Object this$collisionAlarmTimestamp = this.getCollisionAlarmTimestamp();
        final Object other$collisionAlarmTimestamp = other.getCollisionAlarmTimestamp();
        if (this$collisionAlarmTimestamp == null ? other$collisionAlarmTimestamp != null : !this$collisionAlarmTimestamp.equals(other$collisionAlarmTimestamp))
            return false;
        // This compares the value read from "preconditionActive". The "precondActive" value is
        // compared separately further down.
        final Object this$preconditionStatus = this.getPreconditionStatus();
        final Object other$preconditionStatus = other.getPreconditionStatus();
        if (this$preconditionStatus == null ? other$preconditionStatus != null : !this$preconditionStatus.equals(other$preconditionStatus))
            return false;
        final Object this$fuelLevelPercent = this.getFuelLevelPercent();
        final Object other$fuelLevelPercent = other.getFuelLevelPercent();
        if (this$fuelLevelPercent == null ? other$fuelLevelPercent != null : !this$fuelLevelPercent.equals(other$fuelLevelPercent))
            return false;
        final Object this$fuelRangeKm = this.getFuelRangeKm();
        final Object other$fuelRangeKm = other.getFuelRangeKm();
        if (this$fuelRangeKm == null ? other$fuelRangeKm != null : !this$fuelRangeKm.equals(other$fuelRangeKm))
            return false;
        final Object this$sunroofStatus = this.getSunroofStatus();
        final Object other$sunroofStatus = other.getSunroofStatus();
        if (this$sunroofStatus == null ? other$sunroofStatus != null : !this$sunroofStatus.equals(other$sunroofStatus))
            return false;
        final Object this$sunroofEvent = this.getSunroofEvent();
        final Object other$sunroofEvent = other.getSunroofEvent();
        if (this$sunroofEvent == null ? other$sunroofEvent != null : !this$sunroofEvent.equals(other$sunroofEvent))
            return false;
        final Object this$rooftopStatus = this.getRooftopStatus();
        final Object other$rooftopStatus = other.getRooftopStatus();
        if (this$rooftopStatus == null ? other$rooftopStatus != null : !this$rooftopStatus.equals(other$rooftopStatus))
            return false;
        final Object this$doorsClosed = this.getDoorsClosed();
        final Object other$doorsClosed = other.getDoorsClosed();
        if (this$doorsClosed == null ? other$doorsClosed != null : !this$doorsClosed.equals(other$doorsClosed))
            return false;
        final Object this$doorStateFrontLeft = this.getDoorStateFrontLeft();
        final Object other$doorStateFrontLeft = other.getDoorStateFrontLeft();
        if (this$doorStateFrontLeft == null ? other$doorStateFrontLeft != null : !this$doorStateFrontLeft.equals(other$doorStateFrontLeft))
            return false;
        final Object this$doorStateFrontRight = this.getDoorStateFrontRight();
        final Object other$doorStateFrontRight = other.getDoorStateFrontRight();
        if (this$doorStateFrontRight == null ? other$doorStateFrontRight != null : !this$doorStateFrontRight.equals(other$doorStateFrontRight))
            return false;
        final Object this$doorStateRearLeft = this.getDoorStateRearLeft();
        final Object other$doorStateRearLeft = other.getDoorStateRearLeft();
        if (this$doorStateRearLeft == null ? other$doorStateRearLeft != null : !this$doorStateRearLeft.equals(other$doorStateRearLeft))
            return false;
        final Object this$doorStateRearRight = this.getDoorStateRearRight();
        final Object other$doorStateRearRight = other.getDoorStateRearRight();
        if (this$doorStateRearRight == null ? other$doorStateRearRight != null : !this$doorStateRearRight.equals(other$doorStateRearRight))
            return false;
        // The Long and Integer values are compared through VehicleAttribute.equals on the
        // wrappers, not as numbers. This block does not compare across types.
        final Object this$lastTirePressureTimestamp = this.getLastTirePressureTimestamp();
        final Object other$lastTirePressureTimestamp = other.getLastTirePressureTimestamp();
        if (this$lastTirePressureTimestamp == null ? other$lastTirePressureTimestamp != null : !this$lastTirePressureTimestamp.equals(other$lastTirePressureTimestamp))
            return false;
        // The four pressures are compared as wrapped Floats through VehicleAttribute.equals. No
        // tolerance is applied here, so any difference in the wrapped values makes the instances
        // unequal.
        final Object this$frontLeftTirePressureKpa = this.getFrontLeftTirePressureKpa();
        final Object other$frontLeftTirePressureKpa = other.getFrontLeftTirePressureKpa();
        if (this$frontLeftTirePressureKpa == null ? other$frontLeftTirePressureKpa != null : !this$frontLeftTirePressureKpa.equals(other$frontLeftTirePressureKpa))
            return false;
        final Object this$frontRightTirePressureKpa = this.getFrontRightTirePressureKpa();
        final Object other$frontRightTirePressureKpa = other.getFrontRightTirePressureKpa();
        if (this$frontRightTirePressureKpa == null ? other$frontRightTirePressureKpa != null : !this$frontRightTirePressureKpa.equals(other$frontRightTirePressureKpa))
            return false;
        final Object this$rearLeftTirePressureKpa = this.getRearLeftTirePressureKpa();
        final Object other$rearLeftTirePressureKpa = other.getRearLeftTirePressureKpa();
        if (this$rearLeftTirePressureKpa == null ? other$rearLeftTirePressureKpa != null : !this$rearLeftTirePressureKpa.equals(other$rearLeftTirePressureKpa))
            return false;
        final Object this$rearRightTirePressureKpa = this.getRearRightTirePressureKpa();
        final Object other$rearRightTirePressureKpa = other.getRearRightTirePressureKpa();
        if (this$rearRightTirePressureKpa == null ? other$rearRightTirePressureKpa != null : !this$rearRightTirePressureKpa.equals(other$rearRightTirePressureKpa))
            return false;
        final Object this$tireMarkerFrontLeft = this.getTireMarkerFrontLeft();
        final Object other$tireMarkerFrontLeft = other.getTireMarkerFrontLeft();
        if (this$tireMarkerFrontLeft == null ? other$tireMarkerFrontLeft != null : !this$tireMarkerFrontLeft.equals(other$tireMarkerFrontLeft))
            return false;
        final Object this$tireMarkerFrontRight = this.getTireMarkerFrontRight();
        final Object other$tireMarkerFrontRight = other.getTireMarkerFrontRight();
        if (this$tireMarkerFrontRight == null ? other$tireMarkerFrontRight != null : !this$tireMarkerFrontRight.equals(other$tireMarkerFrontRight))
            return false;
        final Object this$tireMarkerRearLeft = this.getTireMarkerRearLeft();
        final Object other$tireMarkerRearLeft = other.getTireMarkerRearLeft();
        if (this$tireMarkerRearLeft == null ? other$tireMarkerRearLeft != null : !this$tireMarkerRearLeft.equals(other$tireMarkerRearLeft))
            return false;
        final Object this$tireMarkerRearRight = this.getTireMarkerRearRight();
        final Object other$tireMarkerRearRight = other.getTireMarkerRearRight();
        if (this$tireMarkerRearRight == null ? other$tireMarkerRearRight != null : !this$tireMarkerRearRight.equals(other$tireMarkerRearRight))
            return false;
        final Object this$tireWarningRollup = this.getTireWarningRollup();
        final Object other$tireWarningRollup = other.getTireWarningRollup();
        if (this$tireWarningRollup == null ? other$tireWarningRollup != null : !this$tireWarningRollup.equals(other$tireWarningRollup))
            return false;
        final Object this$odometerKm = this.getOdometerKm();
        final Object other$odometerKm = other.getOdometerKm();
        if (this$odometerKm == null ? other$odometerKm != null : !this$odometerKm.equals(other$odometerKm))
            return false;
        final Object this$serviceIntervalDays = this.getServiceIntervalDays();
        final Object other$serviceIntervalDays = other.getServiceIntervalDays();
        if (this$serviceIntervalDays == null ? other$serviceIntervalDays != null : !this$serviceIntervalDays.equals(other$serviceIntervalDays))
            return false;
        final Object this$serviceIntervalDistance = this.getServiceIntervalDistance();
        final Object other$serviceIntervalDistance = other.getServiceIntervalDistance();
        if (this$serviceIntervalDistance == null ? other$serviceIntervalDistance != null : !this$serviceIntervalDistance.equals(other$serviceIntervalDistance))
            return false;
        final Object this$parkingBrakeStatus = this.getParkingBrakeStatus();
        final Object other$parkingBrakeStatus = other.getParkingBrakeStatus();
        if (this$parkingBrakeStatus == null ? other$parkingBrakeStatus != null : !this$parkingBrakeStatus.equals(other$parkingBrakeStatus))
            return false;
        final Object this$warningCoolantLevelLow = this.getWarningCoolantLevelLow();
        final Object other$warningCoolantLevelLow = other.getWarningCoolantLevelLow();
        if (this$warningCoolantLevelLow == null ? other$warningCoolantLevelLow != null : !this$warningCoolantLevelLow.equals(other$warningCoolantLevelLow))
            return false;
        final Object this$warningLowBattery = this.getWarningLowBattery();
        final Object other$warningLowBattery = other.getWarningLowBattery();
        if (this$warningLowBattery == null ? other$warningLowBattery != null : !this$warningLowBattery.equals(other$warningLowBattery))
            return false;
        final Object this$warningEngineLight = this.getWarningEngineLight();
        final Object other$warningEngineLight = other.getWarningEngineLight();
        if (this$warningEngineLight == null ? other$warningEngineLight != null : !this$warningEngineLight.equals(other$warningEngineLight))
            return false;
        final Object this$warningBrakeFluid = this.getWarningBrakeFluid();
        final Object other$warningBrakeFluid = other.getWarningBrakeFluid();
        if (this$warningBrakeFluid == null ? other$warningBrakeFluid != null : !this$warningBrakeFluid.equals(other$warningBrakeFluid))
            return false;
        final Object this$warningBrakeLineWear = this.getWarningBrakeLineWear();
        final Object other$warningBrakeLineWear = other.getWarningBrakeLineWear();
        if (this$warningBrakeLineWear == null ? other$warningBrakeLineWear != null : !this$warningBrakeLineWear.equals(other$warningBrakeLineWear))
            return false;
        final Object this$warningWashWater = this.getWarningWashWater();
        final Object other$warningWashWater = other.getWarningWashWater();
        if (this$warningWashWater == null ? other$warningWashWater != null : !this$warningWashWater.equals(other$warningWashWater))
            return false;
        final Object this$trunkClosed = this.getTrunkClosed();
        final Object other$trunkClosed = other.getTrunkClosed();
        if (this$trunkClosed == null ? other$trunkClosed != null : !this$trunkClosed.equals(other$trunkClosed))
            return false;
        final Object this$trunkStateRollup = this.getTrunkStateRollup();
        final Object other$trunkStateRollup = other.getTrunkStateRollup();
        if (this$trunkStateRollup == null ? other$trunkStateRollup != null : !this$trunkStateRollup.equals(other$trunkStateRollup))
            return false;
        final Object this$windowsClosed = this.getWindowsClosed();
        final Object other$windowsClosed = other.getWindowsClosed();
        if (this$windowsClosed == null ? other$windowsClosed != null : !this$windowsClosed.equals(other$windowsClosed))
            return false;
        final Object this$windowStateFrontLeft = this.getWindowStateFrontLeft();
        final Object other$windowStateFrontLeft = other.getWindowStateFrontLeft();
        if (this$windowStateFrontLeft == null ? other$windowStateFrontLeft != null : !this$windowStateFrontLeft.equals(other$windowStateFrontLeft))
            return false;
        final Object this$windowStateFrontRight = this.getWindowStateFrontRight();
        final Object other$windowStateFrontRight = other.getWindowStateFrontRight();
        if (this$windowStateFrontRight == null ? other$windowStateFrontRight != null : !this$windowStateFrontRight.equals(other$windowStateFrontRight))
            return false;
        final Object this$windowStateRearLeft = this.getWindowStateRearLeft();
        final Object other$windowStateRearLeft = other.getWindowStateRearLeft();
        if (this$windowStateRearLeft == null ? other$windowStateRearLeft != null : !this$windowStateRearLeft.equals(other$windowStateRearLeft))
            return false;
        final Object this$windowStateRearRight = this.getWindowStateRearRight();
        final Object other$windowStateRearRight = other.getWindowStateRearRight();
        if (this$windowStateRearRight == null ? other$windowStateRearRight != null : !this$windowStateRearRight.equals(other$windowStateRearRight))
            return false;
        final Object this$tankReserveLamp = this.getTankReserveLamp();
        final Object other$tankReserveLamp = other.getTankReserveLamp();
        if (this$tankReserveLamp == null ? other$tankReserveLamp != null : !this$tankReserveLamp.equals(other$tankReserveLamp))
            return false;
        final Object this$ignitionState = this.getIgnitionState();
        final Object other$ignitionState = other.getIgnitionState();
        if (this$ignitionState == null ? other$ignitionState != null : !this$ignitionState.equals(other$ignitionState))
            return false;
        final Object this$electricRangeKm = this.getElectricRangeKm();
        final Object other$electricRangeKm = other.getElectricRangeKm();
        if (this$electricRangeKm == null ? other$electricRangeKm != null : !this$electricRangeKm.equals(other$electricRangeKm))
            return false;
        final Object this$hydrogenRangeKm = this.getHydrogenRangeKm();
        final Object other$hydrogenRangeKm = other.getHydrogenRangeKm();
        if (this$hydrogenRangeKm == null ? other$hydrogenRangeKm != null : !this$hydrogenRangeKm.equals(other$hydrogenRangeKm))
            return false;
        final Object this$electricChargingStatus = this.getElectricChargingStatus();
        final Object other$electricChargingStatus = other.getElectricChargingStatus();
        if (this$electricChargingStatus == null ? other$electricChargingStatus != null : !this$electricChargingStatus.equals(other$electricChargingStatus))
            return false;
        final Object this$trackingStateHU = this.getTrackingStateHU();
        final Object other$trackingStateHU = other.getTrackingStateHU();
        if (this$trackingStateHU == null ? other$trackingStateHU != null : !this$trackingStateHU.equals(other$trackingStateHU))
            return false;
        final Object this$liquidConsumptionStart = this.getLiquidConsumptionStart();
        final Object other$liquidConsumptionStart = other.getLiquidConsumptionStart();
        if (this$liquidConsumptionStart == null ? other$liquidConsumptionStart != null : !this$liquidConsumptionStart.equals(other$liquidConsumptionStart))
            return false;
        final Object this$liquidConsumptionReset = this.getLiquidConsumptionReset();
        final Object other$liquidConsumptionReset = other.getLiquidConsumptionReset();
        if (this$liquidConsumptionReset == null ? other$liquidConsumptionReset != null : !this$liquidConsumptionReset.equals(other$liquidConsumptionReset))
            return false;
        final Object this$averageSpeedStart = this.getAverageSpeedStart();
        final Object other$averageSpeedStart = other.getAverageSpeedStart();
        if (this$averageSpeedStart == null ? other$averageSpeedStart != null : !this$averageSpeedStart.equals(other$averageSpeedStart))
            return false;
        final Object this$averageSpeedReset = this.getAverageSpeedReset();
        final Object other$averageSpeedReset = other.getAverageSpeedReset();
        if (this$averageSpeedReset == null ? other$averageSpeedReset != null : !this$averageSpeedReset.equals(other$averageSpeedReset))
            return false;
        final Object this$distanceStart = this.getDistanceStart();
        final Object other$distanceStart = other.getDistanceStart();
        if (this$distanceStart == null ? other$distanceStart != null : !this$distanceStart.equals(other$distanceStart))
            return false;
        final Object this$distanceReset = this.getDistanceReset();
        final Object other$distanceReset = other.getDistanceReset();
        if (this$distanceReset == null ? other$distanceReset != null : !this$distanceReset.equals(other$distanceReset))
            return false;
        final Object this$distancePlugInStart = this.getDistancePlugInStart();
        final Object other$distancePlugInStart = other.getDistancePlugInStart();
        if (this$distancePlugInStart == null ? other$distancePlugInStart != null : !this$distancePlugInStart.equals(other$distancePlugInStart))
            return false;
        final Object this$distancePlugInReset = this.getDistancePlugInReset();
        final Object other$distancePlugInReset = other.getDistancePlugInReset();
        if (this$distancePlugInReset == null ? other$distancePlugInReset != null : !this$distancePlugInReset.equals(other$distancePlugInReset))
            return false;
        final Object this$gasConsumptionStart = this.getGasConsumptionStart();
        final Object other$gasConsumptionStart = other.getGasConsumptionStart();
        if (this$gasConsumptionStart == null ? other$gasConsumptionStart != null : !this$gasConsumptionStart.equals(other$gasConsumptionStart))
            return false;
        final Object this$gasConsumptionReset = this.getGasConsumptionReset();
        final Object other$gasConsumptionReset = other.getGasConsumptionReset();
        if (this$gasConsumptionReset == null ? other$gasConsumptionReset != null : !this$gasConsumptionReset.equals(other$gasConsumptionReset))
            return false;
        final Object this$distancePlugInGasStart = this.getDistancePlugInGasStart();
        final Object other$distancePlugInGasStart = other.getDistancePlugInGasStart();
        if (this$distancePlugInGasStart == null ? other$distancePlugInGasStart != null : !this$distancePlugInGasStart.equals(other$distancePlugInGasStart))
            return false;
        final Object this$distancePlugInGasReset = this.getDistancePlugInGasReset();
        final Object other$distancePlugInGasReset = other.getDistancePlugInGasReset();
        if (this$distancePlugInGasReset == null ? other$distancePlugInGasReset != null : !this$distancePlugInGasReset.equals(other$distancePlugInGasReset))
            return false;
        final Object this$electricConsumptionStart = this.getElectricConsumptionStart();
        final Object other$electricConsumptionStart = other.getElectricConsumptionStart();
        if (this$electricConsumptionStart == null ? other$electricConsumptionStart != null : !this$electricConsumptionStart.equals(other$electricConsumptionStart))
            return false;
        final Object this$electricConsumptionReset = this.getElectricConsumptionReset();
        final Object other$electricConsumptionReset = other.getElectricConsumptionReset();
        if (this$electricConsumptionReset == null ? other$electricConsumptionReset != null : !this$electricConsumptionReset.equals(other$electricConsumptionReset))
            return false;
        final Object this$distanceElectricalStart = this.getDistanceElectricalStart();
        final Object other$distanceElectricalStart = other.getDistanceElectricalStart();
        if (this$distanceElectricalStart == null ? other$distanceElectricalStart != null : !this$distanceElectricalStart.equals(other$distanceElectricalStart))
            return false;
        final Object this$distanceElectricalReset = this.getDistanceElectricalReset();
        final Object other$distanceElectricalReset = other.getDistanceElectricalReset();
        if (this$distanceElectricalReset == null ? other$distanceElectricalReset != null : !this$distanceElectricalReset.equals(other$distanceElectricalReset))
            return false;
        final Object this$maxRange = this.getMaxRange();
        final Object other$maxRange = other.getMaxRange();
        if (this$maxRange == null ? other$maxRange != null : !this$maxRange.equals(other$maxRange))
            return false;
        final Object this$drivenTimePlugInStart = this.getDrivenTimePlugInStart();
        final Object other$drivenTimePlugInStart = other.getDrivenTimePlugInStart();
        if (this$drivenTimePlugInStart == null ? other$drivenTimePlugInStart != null : !this$drivenTimePlugInStart.equals(other$drivenTimePlugInStart))
            return false;
        final Object this$drivenTimePlugInReset = this.getDrivenTimePlugInReset();
        final Object other$drivenTimePlugInReset = other.getDrivenTimePlugInReset();
        if (this$drivenTimePlugInReset == null ? other$drivenTimePlugInReset != null : !this$drivenTimePlugInReset.equals(other$drivenTimePlugInReset))
            return false;
        // This block compares the field mapped from "precondActive". It is independent of the
        // preconditionStatus check above, so the two can differ without affecting each other's
        // result.
        final Object this$precondActive = this.getPrecondActive();
        final Object other$precondActive = other.getPrecondActive();
        if (this$precondActive == null ? other$precondActive != null : !this$precondActive.equals(other$precondActive))
            return false;
        final Object this$departureTime = this.getDepartureTime();
        final Object other$departureTime = other.getDepartureTime();
        if (this$departureTime == null ? other$departureTime != null : !this$departureTime.equals(other$departureTime))
            return false;
        final Object this$departureTimeSoc = this.getDepartureTimeSoc();
        final Object other$departureTimeSoc = other.getDepartureTimeSoc();
        if (this$departureTimeSoc == null ? other$departureTimeSoc != null : !this$departureTimeSoc.equals(other$departureTimeSoc))
            return false;
        final Object this$precondAtDeparture = this.getPrecondAtDeparture();
        final Object other$precondAtDeparture = other.getPrecondAtDeparture();
        if (this$precondAtDeparture == null ? other$precondAtDeparture != null : !this$precondAtDeparture.equals(other$precondAtDeparture))
            return false;
        final Object this$tirePressureScope = this.getTirePressureScope();
        final Object other$tirePressureScope = other.getTirePressureScope();
        if (this$tirePressureScope == null ? other$tirePressureScope != null : !this$tirePressureScope.equals(other$tirePressureScope))
            return false;
        final Object this$tireWarningPrw = this.getTireWarningPrw();
        final Object other$tireWarningPrw = other.getTireWarningPrw();
        if (this$tireWarningPrw == null ? other$tireWarningPrw != null : !this$tireWarningPrw.equals(other$tireWarningPrw))
            return false;
        final Object this$tireWarningRdk = this.getTireWarningRdk();
        final Object other$tireWarningRdk = other.getTireWarningRdk();
        if (this$tireWarningRdk == null ? other$tireWarningRdk != null : !this$tireWarningRdk.equals(other$tireWarningRdk))
            return false;
        final Object this$starterBatteryStatus = this.getStarterBatteryStatus();
        final Object other$starterBatteryStatus = other.getStarterBatteryStatus();
        if (this$starterBatteryStatus == null ? other$starterBatteryStatus != null : !this$starterBatteryStatus.equals(other$starterBatteryStatus))
            return false;
        final Object this$maxStateOfChargeElectricPercent = this.getMaxStateOfChargeElectricPercent();
        final Object other$maxStateOfChargeElectricPercent = other.getMaxStateOfChargeElectricPercent();
        if (this$maxStateOfChargeElectricPercent == null ? other$maxStateOfChargeElectricPercent != null : !this$maxStateOfChargeElectricPercent.equals(other$maxStateOfChargeElectricPercent))
            return false;
        final Object this$electricChargePercent = this.getElectricChargePercent();
        final Object other$electricChargePercent = other.getElectricChargePercent();
        if (this$electricChargePercent == null ? other$electricChargePercent != null : !this$electricChargePercent.equals(other$electricChargePercent))
            return false;
        final Object this$criticalStateOfSoc = this.getCriticalStateOfSoc();
        final Object other$criticalStateOfSoc = other.getCriticalStateOfSoc();
        if (this$criticalStateOfSoc == null ? other$criticalStateOfSoc != null : !this$criticalStateOfSoc.equals(other$criticalStateOfSoc))
            return false;
        final Object this$criticalStateOfDepartureTimeSoc = this.getCriticalStateOfDepartureTimeSoc();
        final Object other$criticalStateOfDepartureTimeSoc = other.getCriticalStateOfDepartureTimeSoc();
        if (this$criticalStateOfDepartureTimeSoc == null ? other$criticalStateOfDepartureTimeSoc != null : !this$criticalStateOfDepartureTimeSoc.equals(other$criticalStateOfDepartureTimeSoc))
            return false;
        final Object this$aggregatedEndOfChargeTime = this.getAggregatedEndOfChargeTime();
        final Object other$aggregatedEndOfChargeTime = other.getAggregatedEndOfChargeTime();
        if (this$aggregatedEndOfChargeTime == null ? other$aggregatedEndOfChargeTime != null : !this$aggregatedEndOfChargeTime.equals(other$aggregatedEndOfChargeTime))
            return false;
        final Object this$hydrogenLevelPercent = this.getHydrogenLevelPercent();
        final Object other$hydrogenLevelPercent = other.getHydrogenLevelPercent();
        if (this$hydrogenLevelPercent == null ? other$hydrogenLevelPercent != null : !this$hydrogenLevelPercent.equals(other$hydrogenLevelPercent))
            return false;
        final Object this$drivenTimeStart = this.getDrivenTimeStart();
        final Object other$drivenTimeStart = other.getDrivenTimeStart();
        if (this$drivenTimeStart == null ? other$drivenTimeStart != null : !this$drivenTimeStart.equals(other$drivenTimeStart))
            return false;
        final Object this$drivenTimeReset = this.getDrivenTimeReset();
        final Object other$drivenTimeReset = other.getDrivenTimeReset();
        if (this$drivenTimeReset == null ? other$drivenTimeReset != null : !this$drivenTimeReset.equals(other$drivenTimeReset))
            return false;
        final Object this$departureTimeUtc = this.getDepartureTimeUtc();
        final Object other$departureTimeUtc = other.getDepartureTimeUtc();
        if (this$departureTimeUtc == null ? other$departureTimeUtc != null : !this$departureTimeUtc.equals(other$departureTimeUtc))
            return false;
        final Object this$departureProfile = this.getDepartureProfile();
        final Object other$departureProfile = other.getDepartureProfile();
        if (this$departureProfile == null ? other$departureProfile != null : !this$departureProfile.equals(other$departureProfile))
            return false;
        final Object this$overallRangeLiquidAndElectricKm = this.getOverallRangeLiquidAndElectricKm();
        final Object other$overallRangeLiquidAndElectricKm = other.getOverallRangeLiquidAndElectricKm();
        if (this$overallRangeLiquidAndElectricKm == null ? other$overallRangeLiquidAndElectricKm != null : !this$overallRangeLiquidAndElectricKm.equals(other$overallRangeLiquidAndElectricKm))
            return false;
        final Object this$hydrogenElectricOverallRangeKm = this.getHydrogenElectricOverallRangeKm();
        final Object other$hydrogenElectricOverallRangeKm = other.getHydrogenElectricOverallRangeKm();
        if (this$hydrogenElectricOverallRangeKm == null ? other$hydrogenElectricOverallRangeKm != null : !this$hydrogenElectricOverallRangeKm.equals(other$hydrogenElectricOverallRangeKm))
            return false;
        final Object this$overallRangeLiquidAndElectricPercent = this.getOverallRangeLiquidAndElectricPercent();
        final Object other$overallRangeLiquidAndElectricPercent = other.getOverallRangeLiquidAndElectricPercent();
        if (this$overallRangeLiquidAndElectricPercent == null ? other$overallRangeLiquidAndElectricPercent != null : !this$overallRangeLiquidAndElectricPercent.equals(other$overallRangeLiquidAndElectricPercent))
            return false;
        final Object this$hydrogenElectricOverallRangePercent = this.getHydrogenElectricOverallRangePercent();
        final Object other$hydrogenElectricOverallRangePercent = other.getHydrogenElectricOverallRangePercent();
        if (this$hydrogenElectricOverallRangePercent == null ? other$hydrogenElectricOverallRangePercent != null : !this$hydrogenElectricOverallRangePercent.equals(other$hydrogenElectricOverallRangePercent))
            return false;
        final Object this$chargingErrorDetails = this.getChargingErrorDetails();
        final Object other$chargingErrorDetails = other.getChargingErrorDetails();
        if (this$chargingErrorDetails == null ? other$chargingErrorDetails != null : !this$chargingErrorDetails.equals(other$chargingErrorDetails))
            return false;
        final Object this$showChargingErrorAndDemand = this.getShowChargingErrorAndDemand();
        final Object other$showChargingErrorAndDemand = other.getShowChargingErrorAndDemand();
        if (this$showChargingErrorAndDemand == null ? other$showChargingErrorAndDemand != null : !this$showChargingErrorAndDemand.equals(other$showChargingErrorAndDemand))
            return false;
        final Object this$preconditionDuration = this.getPreconditionDuration();
        final Object other$preconditionDuration = other.getPreconditionDuration();
        if (this$preconditionDuration == null ? other$preconditionDuration != null : !this$preconditionDuration.equals(other$preconditionDuration))
            return false;
        final Object this$preconditionV2State = this.getPreconditionV2State();
        final Object other$preconditionV2State = other.getPreconditionV2State();
        if (this$preconditionV2State == null ? other$preconditionV2State != null : !this$preconditionV2State.equals(other$preconditionV2State))
            return false;
        final Object this$batteryChargingPower = this.getBatteryChargingPower();
        final Object other$batteryChargingPower = other.getBatteryChargingPower();
        if (this$batteryChargingPower == null ? other$batteryChargingPower != null : !this$batteryChargingPower.equals(other$batteryChargingPower))
            return false;
        final Object this$departureProfileMMABE = this.getDepartureProfileMMABE();
        final Object other$departureProfileMMABE = other.getDepartureProfileMMABE();
        if (this$departureProfileMMABE == null ? other$departureProfileMMABE != null : !this$departureProfileMMABE.equals(other$departureProfileMMABE))
            return false;
        final Object this$precondNowError = this.getPrecondNowError();
        final Object other$precondNowError = other.getPrecondNowError();
        if (this$precondNowError == null ? other$precondNowError != null : !this$precondNowError.equals(other$precondNowError))
            return false;
        final Object this$temperaturePointsState = this.getTemperaturePointsState();
        final Object other$temperaturePointsState = other.getTemperaturePointsState();
        if (this$temperaturePointsState == null ? other$temperaturePointsState != null : !this$temperaturePointsState.equals(other$temperaturePointsState))
            return false;
        final Object this$minTemperaturePointsValue = this.getMinTemperaturePointsValue();
        final Object other$minTemperaturePointsValue = other.getMinTemperaturePointsValue();
        if (this$minTemperaturePointsValue == null ? other$minTemperaturePointsValue != null : !this$minTemperaturePointsValue.equals(other$minTemperaturePointsValue))
            return false;
        final Object this$maxTemperaturePointsValue = this.getMaxTemperaturePointsValue();
        final Object other$maxTemperaturePointsValue = other.getMaxTemperaturePointsValue();
        if (this$maxTemperaturePointsValue == null ? other$maxTemperaturePointsValue != null : !this$maxTemperaturePointsValue.equals(other$maxTemperaturePointsValue))
            return false;
        final Object this$departureTimeStateMMABE = this.getDepartureTimeStateMMABE();
        final Object other$departureTimeStateMMABE = other.getDepartureTimeStateMMABE();
        if (this$departureTimeStateMMABE == null ? other$departureTimeStateMMABE != null : !this$departureTimeStateMMABE.equals(other$departureTimeStateMMABE))
            return false;
        final Object this$departureTimeWeekday = this.getDepartureTimeWeekday();
        final Object other$departureTimeWeekday = other.getDepartureTimeWeekday();
        if (this$departureTimeWeekday == null ? other$departureTimeWeekday != null : !this$departureTimeWeekday.equals(other$departureTimeWeekday))
            return false;
        final Object this$vTime = this.getVTime();
        final Object other$vTime = other.getVTime();
        if (this$vTime == null ? other$vTime != null : !this$vTime.equals(other$vTime))
            return false;
        final Object this$evRangeAssistDriveOnTime = this.getEvRangeAssistDriveOnTime();
        final Object other$evRangeAssistDriveOnTime = other.getEvRangeAssistDriveOnTime();
        if (this$evRangeAssistDriveOnTime == null ? other$evRangeAssistDriveOnTime != null : !this$evRangeAssistDriveOnTime.equals(other$evRangeAssistDriveOnTime))
            return false;
        final Object this$evRangeAssistDriveOnSoc = this.getEvRangeAssistDriveOnSoc();
        final Object other$evRangeAssistDriveOnSoc = other.getEvRangeAssistDriveOnSoc();
        if (this$evRangeAssistDriveOnSoc == null ? other$evRangeAssistDriveOnSoc != null : !this$evRangeAssistDriveOnSoc.equals(other$evRangeAssistDriveOnSoc))
            return false;
        final Object this$evRangeAssistStatus = this.getEvRangeAssistStatus();
        final Object other$evRangeAssistStatus = other.getEvRangeAssistStatus();
        if (this$evRangeAssistStatus == null ? other$evRangeAssistStatus != null : !this$evRangeAssistStatus.equals(other$evRangeAssistStatus))
            return false;
        final Object this$maxSocLowerLimit = this.getMaxSocLowerLimit();
        final Object other$maxSocLowerLimit = other.getMaxSocLowerLimit();
        if (this$maxSocLowerLimit == null ? other$maxSocLowerLimit != null : !this$maxSocLowerLimit.equals(other$maxSocLowerLimit))
            return false;
        final Object this$maxSoc = this.getMaxSoc();
        final Object other$maxSoc = other.getMaxSoc();
        if (this$maxSoc == null ? other$maxSoc != null : !this$maxSoc.equals(other$maxSoc))
            return false;
        final Object this$departureTimeMode = this.getDepartureTimeMode();
        final Object other$departureTimeMode = other.getDepartureTimeMode();
        if (this$departureTimeMode == null ? other$departureTimeMode != null : !this$departureTimeMode.equals(other$departureTimeMode))
            return false;
        final Object this$departureWeeklySet = this.getDepartureWeeklySet();
        final Object other$departureWeeklySet = other.getDepartureWeeklySet();
        if (this$departureWeeklySet == null ? other$departureWeeklySet != null : !this$departureWeeklySet.equals(other$departureWeeklySet))
            return false;
        final Object this$engineHoodClosed = this.getEngineHoodClosed();
        final Object other$engineHoodClosed = other.getEngineHoodClosed();
        if (this$engineHoodClosed == null ? other$engineHoodClosed != null : !this$engineHoodClosed.equals(other$engineHoodClosed))
            return false;
        final Object this$liquidRangeCritical = this.getLiquidRangeCritical();
        final Object other$liquidRangeCritical = other.getLiquidRangeCritical();
        if (this$liquidRangeCritical == null ? other$liquidRangeCritical != null : !this$liquidRangeCritical.equals(other$liquidRangeCritical))
            return false;
        final Object this$liquidRangeSkipIndication = this.getLiquidRangeSkipIndication();
        final Object other$liquidRangeSkipIndication = other.getLiquidRangeSkipIndication();
        if (this$liquidRangeSkipIndication == null ? other$liquidRangeSkipIndication != null : !this$liquidRangeSkipIndication.equals(other$liquidRangeSkipIndication))
            return false;
        // This is reached only when every pair matched, including pairs where both sides were
        // null. Two instances parsed from payloads with none of the mapped keys therefore compare
        // equal.
        return true;
    }
}
