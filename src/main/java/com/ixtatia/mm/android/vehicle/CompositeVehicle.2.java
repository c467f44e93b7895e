package com.ixtatia.mm.android.vehicle;

import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionCo;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionEv;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionGas;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithSpeed;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.status.LastJourney;
import com.ixtatia.mm.android.vehicle.json.DepartureWeeklyValue;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.AuxHeat;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.AuxHeatTimeSelection;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.AuxHeatWarnings;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.CarAlarm;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.CarAlarmReason;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.CarAlarmSensorStatus;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.ChargingError;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.DepartureProfile;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.DepartureProfileMMABE;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.DepartureTimeStateMMABE;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.DoorState;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.ElectricChargingStatus;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.EvRangeAssistStatus;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.IgnitionState;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.PrecondNowError;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.PreconditionV2State;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.RemoteEngineStatus;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.RooftopStatus;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.ShowChargingErrorAndDemand;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.SunroofEvent;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.SunroofStatus;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.TemperaturePointsState;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.TirePressureScope;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.TirePressureWarningRDK;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.TrunkState;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.Weekday;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData.WindowStatus;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * Snapshot of one vehicle's state, read from JSON by Jackson, with most status values wrapped in a
 * VehicleAttribute. ignoreUnknown makes Jackson skip JSON properties that have no matching
 * property here instead of throwing, so payloads with extra keys still load. Keys that are skipped
 * this way are lost, not kept anywhere on the object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompositeVehicle {
    /**
     * Aggregate door flag. The four per-door states below are separate attributes, and nothing in
     * this class keeps them consistent with it, so both the aggregate and each door take part in
     * equality.
     */
    private VehicleAttribute<Boolean> doorsClosed;
    private VehicleAttribute<DoorState> doorStateFrontLeft;
    private VehicleAttribute<DoorState> doorStateFrontRight;
    private VehicleAttribute<DoorState> doorStateRearLeft;
    private VehicleAttribute<DoorState> doorStateRearRight;
    /**
     * One of two WindowStatus aggregates. The other is windowsClosed further down. They are
     * independent fields, and equals compares each on its own.
     */
    private VehicleAttribute<WindowStatus> vehicleWindowsClosed;
    private VehicleAttribute<WindowStatus> vehicleWindowStateFrontLeft;
    private VehicleAttribute<WindowStatus> vehicleWindowStateFrontRight;
    private VehicleAttribute<WindowStatus> vehicleWindowStateRearLeft;
    private VehicleAttribute<WindowStatus> vehicleWindowStateRearRight;
    /**
     * Held as whatever the JSON supplies. Nothing here limits it to 0..100 or rejects a negative
     * value.
     */
    private VehicleAttribute<Integer> fuelLevelPercent;
    private VehicleAttribute<SunroofStatus> sunroofStatus;
    private VehicleAttribute<SunroofEvent> sunroofEvent;
    private VehicleAttribute<RooftopStatus> rooftopStatus;
    private VehicleAttribute<AuxHeat> auxHeat;
    /**
     * Runtime and the three numbered time slots are separate Integer attributes. None of them is
     * derived from another here, and changing one does not reset the rest.
     */
    private VehicleAttribute<Integer> auxHeatRuntime;
    private VehicleAttribute<AuxHeatWarnings> auxHeatWarning;
    private VehicleAttribute<Integer> auxHeatTime1;
    private VehicleAttribute<Integer> auxHeatTime2;
    private VehicleAttribute<Integer> auxHeatTime3;
    private VehicleAttribute<AuxHeatTimeSelection> auxHeatTimeSelection;
    private VehicleAttribute<CarAlarm> carAlarmStatus;
    private VehicleAttribute<CarAlarmReason> carAlarmReason;
    /**
     * Alarm time is an Integer attribute, while the tire pressure timestamp below is a Long.
     * Values are kept in the width each field declares.
     */
    private VehicleAttribute<Integer> carAlarmLastTime;
    private VehicleAttribute<CarAlarmSensorStatus> interiorProtectionSensorStatus;
    private VehicleAttribute<CarAlarmSensorStatus> towProtectionSensorStatus;
    /**
     * Second WindowStatus aggregate, independent of vehicleWindowsClosed above.
     */
    private VehicleAttribute<WindowStatus> windowsClosed;
    private VehicleAttribute<RemoteEngineStatus> remoteEngineStatus;
    private VehicleAttribute<Long> remoteStartEndTime;
    private VehicleAttribute<Float> remoteStartTemperature;
    private VehicleAttribute<Boolean> vehicleLockStatus;
    /**
     * Timestamp-like values are ordinary properties of this class. Because equals compares them
     * too, two snapshots that differ only in when something was read count as different.
     */
    private VehicleAttribute<Long> lastTirePressureTimestamp;
    /**
     * Pressures are Float attributes stored as received. No rounding or tolerance is applied
     * anywhere in this class.
     */
    private VehicleAttribute<Float> frontLeftTirePressure;
    private VehicleAttribute<Float> frontRightTirePressure;
    private VehicleAttribute<Float> rearLeftTirePressure;
    private VehicleAttribute<Float> rearRightTirePressure;
    private VehicleAttribute<Boolean> tireMarkerFrontLeft;
    private VehicleAttribute<Boolean> tireMarkerFrontRight;
    private VehicleAttribute<Boolean> tireMarkerRearLeft;
    private VehicleAttribute<Boolean> tireMarkerRearRight;
    private VehicleAttribute<Boolean> parkingBrakeStatus;
    private VehicleAttribute<Boolean> warningCoolantLevelLow;
    private VehicleAttribute<Boolean> warningLowBattery;
    private VehicleAttribute<Boolean> warningEngineLight;
    private VehicleAttribute<Boolean> warningBrakeFluid;
    private VehicleAttribute<Boolean> warningBrakeLineWear;
    private VehicleAttribute<Boolean> warningWashWater;
    private VehicleAttribute<Boolean> trunkClosed;
    private VehicleAttribute<TrunkState> trunkStateRollup;
    private VehicleAttribute<Boolean> tankReserveLamp;
    private VehicleAttribute<IgnitionState> ignitionState;
    private VehicleAttribute<Integer> electricChargePercent;
    private VehicleAttribute<ElectricChargingStatus> electricChargingStatus;

    /**
     * Hydrogen level and the combined hydrogen/electric level are separate percentages. Neither is
     * computed from the other here.
     */
    private VehicleAttribute<Integer> hydrogenLevelPercent;
    private VehicleAttribute<Integer> hydrogenElectricOverallLevelPercent;

    /**
     * Start and Reset counters, and their PlugIn variants, are four independent values. A match on
     * one says nothing about the others.
     */
    private VehicleAttribute<Integer> drivenTimeStart;
    private VehicleAttribute<Integer> drivenTimeReset;
    private VehicleAttribute<Integer> drivenTimePlugInStart;
    private VehicleAttribute<Integer> drivenTimePlugInReset;

    /**
     * Collision flag and its timestamp are separate attributes. Nothing here clears or sets one
     * when the other changes.
     */
    private VehicleAttribute<Boolean> collisionAlarmHappened;
    private VehicleAttribute<Integer> collisionAlarmTimestamp;

    private VehicleAttribute<Boolean> preconditionActive;

    /**
     * Value equality over the VIN and every property checked below. Values are read through the
     * getters, so a subclass that overrides a getter changes what is compared. The method returns
     * false at the first property that differs. Reordering the checks changes only how many
     * getters run, never the result. A property added to the class is ignored by equality until it
     * is added here. Per the Object contract, any hash code for this class must be built only from
     * properties compared here, or two equal snapshots could hash differently.
     */
    @Override
    public boolean equals(Object o) {
        // Same instance means equal without reading any property. This also keeps x.equals(x) true
        // even if a property's own equals misbehaves.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here with no separate null
        // check. Subclass instances pass this test.
        if (!(o instanceof CompositeVehicle)) return false;
        CompositeVehicle other = (CompositeVehicle) o;
        // Subclass instances get past the instanceof test, so the other object is also asked
        // whether it accepts this one. Without that step, a base instance and a subclass instance
        // could compare equal in one direction only.
        if (!other.canEqual(this)) return false;
        // The VIN is a plain String rather than an attribute and is checked first. Snapshots of
        // two different vehicles fail here before any attribute getter is called.
        String this$vin = this.getVin();
        String other$vin = other.getVin();
        // Null-safe comparison used by every block below. Two nulls are equal, and null against a
        // value is unequal. equals is only ever called on a non-null receiver, so a missing
        // property never throws here. For example, null vs null passes, null vs an attribute
        // returns false, and an attribute vs null returns whatever that attribute's equals gives
        // for a null argument.
        if (this$vin == null ? other$vin != null : !this$vin.equals(other$vin)) return false;
        // Whether two attributes with the same value but other differing data count as equal is
        // decided by VehicleAttribute.equals, not here. The same holds for every VehicleAttribute
        // comparison in this method.
        VehicleAttribute<Boolean> this$doorsClosed = this.getDoorsClosed();
        VehicleAttribute<Boolean> other$doorsClosed = other.getDoorsClosed();
        if (this$doorsClosed == null ? other$doorsClosed != null : !this$doorsClosed.equals(other$doorsClosed))
            return false;
        // Each door is compared on its own in addition to the aggregate above. Two snapshots with
        // the same aggregate but one door in a different state are unequal.
        VehicleAttribute<DoorState> this$doorStateFrontLeft = this.getDoorStateFrontLeft();
        VehicleAttribute<DoorState> other$doorStateFrontLeft = other.getDoorStateFrontLeft();
        if (this$doorStateFrontLeft == null
                ? other$doorStateFrontLeft != null
                : !this$doorStateFrontLeft.equals(other$doorStateFrontLeft)) return false;
        VehicleAttribute<DoorState> this$doorStateFrontRight = this.getDoorStateFrontRight();
        VehicleAttribute<DoorState> other$doorStateFrontRight = other.getDoorStateFrontRight();
        if (this$doorStateFrontRight == null
                ? other$doorStateFrontRight != null
                : !this$doorStateFrontRight.equals(other$doorStateFrontRight)) return false;
        VehicleAttribute<DoorState> this$doorStateRearLeft = this.getDoorStateRearLeft();
        VehicleAttribute<DoorState> other$doorStateRearLeft = other.getDoorStateRearLeft();
        if (this$doorStateRearLeft == null
                ? other$doorStateRearLeft != null
                : !this$doorStateRearLeft.equals(other$doorStateRearLeft)) return false;
        VehicleAttribute<DoorState> this$doorStateRearRight = this.getDoorStateRearRight();
        VehicleAttribute<DoorState> other$doorStateRearRight = other.getDoorStateRearRight();
        if (this$doorStateRearRight == null
                ? other$doorStateRearRight != null
                : !this$doorStateRearRight.equals(other$doorStateRearRight)) return false;
        VehicleAttribute<WindowStatus> this$vehicleWindowsClosed = this.getVehicleWindowsClosed();
        VehicleAttribute<WindowStatus> other$vehicleWindowsClosed = other.getVehicleWindowsClosed();
        if (this$vehicleWindowsClosed == null
                ? other$vehicleWindowsClosed != null
                : !this$vehicleWindowsClosed.equals(other$vehicleWindowsClosed)) return false;
        // Single windows are compared in addition to the aggregate. The same aggregate with one
        // window in a different state makes the snapshots unequal.
        VehicleAttribute<WindowStatus> this$vehicleWindowStateFrontLeft = this.getVehicleWindowStateFrontLeft();
        VehicleAttribute<WindowStatus> other$vehicleWindowStateFrontLeft = other.getVehicleWindowStateFrontLeft();
        if (this$vehicleWindowStateFrontLeft == null
                ? other$vehicleWindowStateFrontLeft != null
                : !this$vehicleWindowStateFrontLeft.equals(other$vehicleWindowStateFrontLeft)) return false;
        VehicleAttribute<WindowStatus> this$vehicleWindowStateFrontRight = this.getVehicleWindowStateFrontRight();
        VehicleAttribute<WindowStatus> other$vehicleWindowStateFrontRight = other.getVehicleWindowStateFrontRight();
        if (this$vehicleWindowStateFrontRight == null
                ? other$vehicleWindowStateFrontRight != null
                : !this$vehicleWindowStateFrontRight.equals(other$vehicleWindowStateFrontRight)) return false;
        VehicleAttribute<WindowStatus> this$vehicleWindowStateRearLeft = this.getVehicleWindowStateRearLeft();
        VehicleAttribute<WindowStatus> other$vehicleWindowStateRearLeft = other.getVehicleWindowStateRearLeft();
        if (this$vehicleWindowStateRearLeft == null
                ? other$vehicleWindowStateRearLeft != null
                : !this$vehicleWindowStateRearLeft.equals(other$vehicleWindowStateRearLeft)) return false;
        VehicleAttribute<WindowStatus> this$vehicleWindowStateRearRight = this.getVehicleWindowStateRearRight();
        VehicleAttribute<WindowStatus> other$vehicleWindowStateRearRight = other.getVehicleWindowStateRearRight();
        if (this$vehicleWindowStateRearRight == null
                ? other$vehicleWindowStateRearRight != null
                : !this$vehicleWindowStateRearRight.equals(other$vehicleWindowStateRearRight)) return false;
        VehicleAttribute<Integer> this$fuelLevelPercent = this.getFuelLevelPercent();
        VehicleAttribute<Integer> other$fuelLevelPercent = other.getFuelLevelPercent();
        if (this$fuelLevelPercent == null
                ? other$fuelLevelPercent != null
                : !this$fuelLevelPercent.equals(other$fuelLevelPercent)) return false;
        // The fuel range is a ValueWithDistance, not a VehicleAttribute. Its equality, including
        // how units are treated, comes from ValueWithDistance.equals.
        ValueWithDistance this$fuelRange = this.getFuelRange();
        ValueWithDistance other$fuelRange = other.getFuelRange();
        if (this$fuelRange == null ? other$fuelRange != null : !this$fuelRange.equals(other$fuelRange)) return false;
        VehicleAttribute<SunroofStatus> this$sunroofStatus = this.getSunroofStatus();
        VehicleAttribute<SunroofStatus> other$sunroofStatus = other.getSunroofStatus();
        if (this$sunroofStatus == null
                ? other$sunroofStatus != null
                : !this$sunroofStatus.equals(other$sunroofStatus)) return false;
        VehicleAttribute<SunroofEvent> this$sunroofEvent = this.getSunroofEvent();
        VehicleAttribute<SunroofEvent> other$sunroofEvent = other.getSunroofEvent();
        if (this$sunroofEvent == null
                ? other$sunroofEvent != null
                : !this$sunroofEvent.equals(other$sunroofEvent)) return false;
        VehicleAttribute<RooftopStatus> this$rooftopStatus = this.getRooftopStatus();
        VehicleAttribute<RooftopStatus> other$rooftopStatus = other.getRooftopStatus();
        if (this$rooftopStatus == null
                ? other$rooftopStatus != null
                : !this$rooftopStatus.equals(other$rooftopStatus)) return false;
        // Aux heat state, runtime, warning, the three time slots and the selection are each
        // compared separately. All seven must match.
        VehicleAttribute<AuxHeat> this$auxHeat = this.getAuxHeat();
        VehicleAttribute<AuxHeat> other$auxHeat = other.getAuxHeat();
        if (this$auxHeat == null ? other$auxHeat != null : !this$auxHeat.equals(other$auxHeat)) return false;
        VehicleAttribute<Integer> this$auxHeatRuntime = this.getAuxHeatRuntime();
        VehicleAttribute<Integer> other$auxHeatRuntime = other.getAuxHeatRuntime();
        if (this$auxHeatRuntime == null
                ? other$auxHeatRuntime != null
                : !this$auxHeatRuntime.equals(other$auxHeatRuntime)) return false;
        VehicleAttribute<AuxHeatWarnings> this$auxHeatWarning = this.getAuxHeatWarning();
        VehicleAttribute<AuxHeatWarnings> other$auxHeatWarning = other.getAuxHeatWarning();
        if (this$auxHeatWarning == null
                ? other$auxHeatWarning != null
                : !this$auxHeatWarning.equals(other$auxHeatWarning)) return false;
        // The three numbered slots are compared position by position. The same set of times in a
        // different slot order is unequal.
        VehicleAttribute<Integer> this$auxHeatTime1 = this.getAuxHeatTime1();
        VehicleAttribute<Integer> other$auxHeatTime1 = other.getAuxHeatTime1();
        if (this$auxHeatTime1 == null
                ? other$auxHeatTime1 != null
                : !this$auxHeatTime1.equals(other$auxHeatTime1)) return false;
        VehicleAttribute<Integer> this$auxHeatTime2 = this.getAuxHeatTime2();
        VehicleAttribute<Integer> other$auxHeatTime2 = other.getAuxHeatTime2();
        if (this$auxHeatTime2 == null
                ? other$auxHeatTime2 != null
                : !this$auxHeatTime2.equals(other$auxHeatTime2)) return false;
        VehicleAttribute<Integer> this$auxHeatTime3 = this.getAuxHeatTime3();
        VehicleAttribute<Integer> other$auxHeatTime3 = other.getAuxHeatTime3();
        if (this$auxHeatTime3 == null
                ? other$auxHeatTime3 != null
                : !this$auxHeatTime3.equals(other$auxHeatTime3)) return false;
        VehicleAttribute<AuxHeatTimeSelection> this$auxHeatTimeSelection = this.getAuxHeatTimeSelection();
        VehicleAttribute<AuxHeatTimeSelection> other$auxHeatTimeSelection = other.getAuxHeatTimeSelection();
        if (this$auxHeatTimeSelection == null
                ? other$auxHeatTimeSelection != null
                : !this$auxHeatTimeSelection.equals(other$auxHeatTimeSelection)) return false;
        // Alarm status, reason, last time and both sensor states must all match. A differing alarm
        // time alone is enough to make the snapshots unequal.
        VehicleAttribute<CarAlarm> this$carAlarmStatus = this.getCarAlarmStatus();
        VehicleAttribute<CarAlarm> other$carAlarmStatus = other.getCarAlarmStatus();
        if (this$carAlarmStatus == null
                ? other$carAlarmStatus != null
                : !this$carAlarmStatus.equals(other$carAlarmStatus)) return false;
        VehicleAttribute<CarAlarmReason> this$carAlarmReason = this.getCarAlarmReason();
        VehicleAttribute<CarAlarmReason> other$carAlarmReason = other.getCarAlarmReason();
        if (this$carAlarmReason == null
                ? other$carAlarmReason != null
                : !this$carAlarmReason.equals(other$carAlarmReason)) return false;
        VehicleAttribute<Integer> this$carAlarmLastTime = this.getCarAlarmLastTime();
        VehicleAttribute<Integer> other$carAlarmLastTime = other.getCarAlarmLastTime();
        if (this$carAlarmLastTime == null
                ? other$carAlarmLastTime != null
                : !this$carAlarmLastTime.equals(other$carAlarmLastTime)) return false;
        VehicleAttribute<CarAlarmSensorStatus> this$interiorProtectionSensorStatus =
                this.getInteriorProtectionSensorStatus();
        VehicleAttribute<CarAlarmSensorStatus> other$interiorProtectionSensorStatus =
                other.getInteriorProtectionSensorStatus();
        if (this$interiorProtectionSensorStatus == null
                ? other$interiorProtectionSensorStatus != null
                : !this$interiorProtectionSensorStatus.equals(other$interiorProtectionSensorStatus)) return false;
        VehicleAttribute<CarAlarmSensorStatus> this$towProtectionSensorStatus = this.getTowProtectionSensorStatus();
        VehicleAttribute<CarAlarmSensorStatus> other$towProtectionSensorStatus = other.getTowProtectionSensorStatus();
        if (this$towProtectionSensorStatus == null
                ? other$towProtectionSensorStatus != null
                : !this$towProtectionSensorStatus.equals(other$towProtectionSensorStatus)) return false;
        // This second window aggregate must match as well. Two snapshots can agree on
        // vehicleWindowsClosed and still be unequal here.
        VehicleAttribute<WindowStatus> this$windowsClosed = this.getWindowsClosed();
        VehicleAttribute<WindowStatus> other$windowsClosed = other.getWindowsClosed();
        if (this$windowsClosed == null
                ? other$windowsClosed != null
                : !this$windowsClosed.equals(other$windowsClosed)) return false;
        VehicleAttribute<RemoteEngineStatus> this$remoteEngineStatus = this.getRemoteEngineStatus();
        VehicleAttribute<RemoteEngineStatus> other$remoteEngineStatus = other.getRemoteEngineStatus();
        if (this$remoteEngineStatus == null
                ? other$remoteEngineStatus != null
                : !this$remoteEngineStatus.equals(other$remoteEngineStatus)) return false;
        // The remote start end time is a Long and is compared exactly. Snapshots taken at
        // different end times are unequal even with the same engine status.
        VehicleAttribute<Long> this$remoteStartEndTime = this.getRemoteStartEndTime();
        VehicleAttribute<Long> other$remoteStartEndTime = other.getRemoteStartEndTime();
        if (this$remoteStartEndTime == null
                ? other$remoteStartEndTime != null
                : !this$remoteStartEndTime.equals(other$remoteStartEndTime)) return false;
        VehicleAttribute<Float> this$remoteStartTemperature = this.getRemoteStartTemperature();
        VehicleAttribute<Float> other$remoteStartTemperature = other.getRemoteStartTemperature();
        if (this$remoteStartTemperature == null
                ? other$remoteStartTemperature != null
                : !this$remoteStartTemperature.equals(other$remoteStartTemperature)) return false;
        VehicleAttribute<Boolean> this$vehicleLockStatus = this.getVehicleLockStatus();
        VehicleAttribute<Boolean> other$vehicleLockStatus = other.getVehicleLockStatus();
        if (this$vehicleLockStatus == null
                ? other$vehicleLockStatus != null
                : !this$vehicleLockStatus.equals(other$vehicleLockStatus)) return false;
        // A timestamp takes part in equality. Two snapshots that differ only by when tire pressure
        // was last read are unequal.
        VehicleAttribute<Long> this$lastTirePressureTimestamp = this.getLastTirePressureTimestamp();
        VehicleAttribute<Long> other$lastTirePressureTimestamp = other.getLastTirePressureTimestamp();
        if (this$lastTirePressureTimestamp == null
                ? other$lastTirePressureTimestamp != null
                : !this$lastTirePressureTimestamp.equals(other$lastTirePressureTimestamp)) return false;
        // Float readings are compared with no tolerance applied in this method. Readings that
        // differ in any way the attribute's equals notices make the snapshots unequal.
        VehicleAttribute<Float> this$frontLeftTirePressure = this.getFrontLeftTirePressure();
        VehicleAttribute<Float> other$frontLeftTirePressure = other.getFrontLeftTirePressure();
        if (this$frontLeftTirePressure == null
                ? other$frontLeftTirePressure != null
                : !this$frontLeftTirePressure.equals(other$frontLeftTirePressure)) return false;
        VehicleAttribute<Float> this$frontRightTirePressure = this.getFrontRightTirePressure();
        VehicleAttribute<Float> other$frontRightTirePressure = other.getFrontRightTirePressure();
        if (this$frontRightTirePressure == null
                ? other$frontRightTirePressure != null
                : !this$frontRightTirePressure.equals(other$frontRightTirePressure)) return false;
        VehicleAttribute<Float> this$rearLeftTirePressure = this.getRearLeftTirePressure();
        VehicleAttribute<Float> other$rearLeftTirePressure = other.getRearLeftTirePressure();
        if (this$rearLeftTirePressure == null
                ? other$rearLeftTirePressure != null
                : !this$rearLeftTirePressure.equals(other$rearLeftTirePressure)) return false;
        VehicleAttribute<Float> this$rearRightTirePressure = this.getRearRightTirePressure();
        VehicleAttribute<Float> other$rearRightTirePressure = other.getRearRightTirePressure();
        if (this$rearRightTirePressure == null
                ? other$rearRightTirePressure != null
                : !this$rearRightTirePressure.equals(other$rearRightTirePressure)) return false;
        // The four tire markers are compared position by position. The same number of set markers
        // on different wheels is unequal.
        VehicleAttribute<Boolean> this$tireMarkerFrontLeft = this.getTireMarkerFrontLeft();
        VehicleAttribute<Boolean> other$tireMarkerFrontLeft = other.getTireMarkerFrontLeft();
        if (this$tireMarkerFrontLeft == null
                ? other$tireMarkerFrontLeft != null
                : !this$tireMarkerFrontLeft.equals(other$tireMarkerFrontLeft)) return false;
        VehicleAttribute<Boolean> this$tireMarkerFrontRight = this.getTireMarkerFrontRight();
        VehicleAttribute<Boolean> other$tireMarkerFrontRight = other.getTireMarkerFrontRight();
        if (this$tireMarkerFrontRight == null
                ? other$tireMarkerFrontRight != null
                : !this$tireMarkerFrontRight.equals(other$tireMarkerFrontRight)) return false;
        VehicleAttribute<Boolean> this$tireMarkerRearLeft = this.getTireMarkerRearLeft();
        VehicleAttribute<Boolean> other$tireMarkerRearLeft = other.getTireMarkerRearLeft();
        if (this$tireMarkerRearLeft == null
                ? other$tireMarkerRearLeft != null
                : !this$tireMarkerRearLeft.equals(other$tireMarkerRearLeft)) return false;
        VehicleAttribute<Boolean> this$tireMarkerRearRight = this.getTireMarkerRearRight();
        VehicleAttribute<Boolean> other$tireMarkerRearRight = other.getTireMarkerRearRight();
        if (this$tireMarkerRearRight == null
                ? other$tireMarkerRearRight != null
                : !this$tireMarkerRearRight.equals(other$tireMarkerRearRight)) return false;
        VehicleAttribute<Boolean> this$parkingBrakeStatus = this.getParkingBrakeStatus();
        VehicleAttribute<Boolean> other$parkingBrakeStatus = other.getParkingBrakeStatus();
        if (this$parkingBrakeStatus == null
                ? other$parkingBrakeStatus != null
                : !this$parkingBrakeStatus.equals(other$parkingBrakeStatus)) return false;
        // The last journey is a single LastJourney object compared through its own equals. Any
        // difference it reports makes the whole snapshot unequal.
        LastJourney this$lastJourney = this.getLastJourney();
        LastJourney other$lastJourney = other.getLastJourney();
        if (this$lastJourney == null ? other$lastJourney != null : !this$lastJourney.equals(other$lastJourney))
            return false;
        // Each warning flag is compared on its own. There is no rollup check that would let one
        // matching summary stand in for them.
        VehicleAttribute<Boolean> this$warningCoolantLevelLow = this.getWarningCoolantLevelLow();
        VehicleAttribute<Boolean> other$warningCoolantLevelLow = other.getWarningCoolantLevelLow();
        if (this$warningCoolantLevelLow == null
                ? other$warningCoolantLevelLow != null
                : !this$warningCoolantLevelLow.equals(other$warningCoolantLevelLow)) return false;
        VehicleAttribute<Boolean> this$warningLowBattery = this.getWarningLowBattery();
        VehicleAttribute<Boolean> other$warningLowBattery = other.getWarningLowBattery();
        if (this$warningLowBattery == null
                ? other$warningLowBattery != null
                : !this$warningLowBattery.equals(other$warningLowBattery)) return false;
        VehicleAttribute<Boolean> this$warningEngineLight = this.getWarningEngineLight();
        VehicleAttribute<Boolean> other$warningEngineLight = other.getWarningEngineLight();
        if (this$warningEngineLight == null
                ? other$warningEngineLight != null
                : !this$warningEngineLight.equals(other$warningEngineLight)) return false;
        VehicleAttribute<Boolean> this$warningBrakeFluid = this.getWarningBrakeFluid();
        VehicleAttribute<Boolean> other$warningBrakeFluid = other.getWarningBrakeFluid();
        if (this$warningBrakeFluid == null
                ? other$warningBrakeFluid != null
                : !this$warningBrakeFluid.equals(other$warningBrakeFluid)) return false;
        VehicleAttribute<Boolean> this$warningBrakeLineWear = this.getWarningBrakeLineWear();
        VehicleAttribute<Boolean> other$warningBrakeLineWear = other.getWarningBrakeLineWear();
        if (this$warningBrakeLineWear == null
                ? other$warningBrakeLineWear != null
                : !this$warningBrakeLineWear.equals(other$warningBrakeLineWear)) return false;
        VehicleAttribute<Boolean> this$warningWashWater = this.getWarningWashWater();
        VehicleAttribute<Boolean> other$warningWashWater = other.getWarningWashWater();
        if (this$warningWashWater == null
                ? other$warningWashWater != null
                : !this$warningWashWater.equals(other$warningWashWater)) return false;
        VehicleAttribute<Boolean> this$trunkClosed = this.getTrunkClosed();
        VehicleAttribute<Boolean> other$trunkClosed = other.getTrunkClosed();
        if (this$trunkClosed == null
                ? other$trunkClosed != null
                : !this$trunkClosed.equals(other$trunkClosed)) return false;
        // The trunk rollup is compared in addition to trunkClosed. Both must match.
        VehicleAttribute<TrunkState> this$trunkStateRollup = this.getTrunkStateRollup();
        VehicleAttribute<TrunkState> other$trunkStateRollup = other.getTrunkStateRollup();
        if (this$trunkStateRollup == null
                ? other$trunkStateRollup != null
                : !this$trunkStateRollup.equals(other$trunkStateRollup)) return false;
        VehicleAttribute<Boolean> this$tankReserveLamp = this.getTankReserveLamp();
        VehicleAttribute<Boolean> other$tankReserveLamp = other.getTankReserveLamp();
        if (this$tankReserveLamp == null
                ? other$tankReserveLamp != null
                : !this$tankReserveLamp.equals(other$tankReserveLamp)) return false;
        VehicleAttribute<IgnitionState> this$ignitionState = this.getIgnitionState();
        VehicleAttribute<IgnitionState> other$ignitionState = other.getIgnitionState();
        if (this$ignitionState == null
                ? other$ignitionState != null
                : !this$ignitionState.equals(other$ignitionState)) return false;
        // Electric range, like the other ranges, is a ValueWithDistance compared by its own
        // class's equals.
        ValueWithDistance this$electricRange = this.getElectricRange();
        ValueWithDistance other$electricRange = other.getElectricRange();
        if (this$electricRange == null
                ? other$electricRange != null
                : !this$electricRange.equals(other$electricRange)) return false;
        VehicleAttribute<Integer> this$electricChargePercent = this.getElectricChargePercent();
        VehicleAttribute<Integer> other$electricChargePercent = other.getElectricChargePercent();
        if (this$electricChargePercent == null
                ? other$electricChargePercent != null
                : !this$electricChargePercent.equals(other$electricChargePercent)) return false;
        VehicleAttribute<ElectricChargingStatus> this$electricChargingStatus = this.getElectricChargingStatus();
        VehicleAttribute<ElectricChargingStatus> other$electricChargingStatus = other.getElectricChargingStatus();
        if (this$electricChargingStatus == null
                ? other$electricChargingStatus != null
                : !this$electricChargingStatus.equals(other$electricChargingStatus)) return false;
        // Hydrogen range and level, and the combined hydrogen/electric range and level, are four
        // separate checks. A matching combined value does not imply matching parts.
        ValueWithDistance this$hydrogenRange = this.getHydrogenRange();
        ValueWithDistance other$hydrogenRange = other.getHydrogenRange();
        if (this$hydrogenRange == null
                ? other$hydrogenRange != null
                : !this$hydrogenRange.equals(other$hydrogenRange)) return false;
        VehicleAttribute<Integer> this$hydrogenLevelPercent = this.getHydrogenLevelPercent();
        VehicleAttribute<Integer> other$hydrogenLevelPercent = other.getHydrogenLevelPercent();
        if (this$hydrogenLevelPercent == null
                ? other$hydrogenLevelPercent != null
                : !this$hydrogenLevelPercent.equals(other$hydrogenLevelPercent)) return false;
        ValueWithDistance this$hydrogenElectricOverallRange = this.getHydrogenElectricOverallRange();
        ValueWithDistance other$hydrogenElectricOverallRange = other.getHydrogenElectricOverallRange();
        if (this$hydrogenElectricOverallRange == null
                ? other$hydrogenElectricOverallRange != null
                : !this$hydrogenElectricOverallRange.equals(other$hydrogenElectricOverallRange)) return false;
        VehicleAttribute<Integer> this$hydrogenElectricOverallLevelPercent =
                this.getHydrogenElectricOverallLevelPercent();
        VehicleAttribute<Integer> other$hydrogenElectricOverallLevelPercent =
                other.getHydrogenElectricOverallLevelPercent();
        if (this$hydrogenElectricOverallLevelPercent == null
                ? other$hydrogenElectricOverallLevelPercent != null
                : !this$hydrogenElectricOverallLevelPercent.equals(other$hydrogenElectricOverallLevelPercent))
            return false;
        // Liquid consumption uses ValueWithConsumptionCo. The Start and Reset values are compared
        // independently.
        ValueWithConsumptionCo this$liquidConsumptionStart = this.getLiquidConsumptionStart();
        ValueWithConsumptionCo other$liquidConsumptionStart = other.getLiquidConsumptionStart();
        if (this$liquidConsumptionStart == null
                ? other$liquidConsumptionStart != null
                : !this$liquidConsumptionStart.equals(other$liquidConsumptionStart)) return false;
        ValueWithConsumptionCo this$liquidConsumptionReset = this.getLiquidConsumptionReset();
        ValueWithConsumptionCo other$liquidConsumptionReset = other.getLiquidConsumptionReset();
        if (this$liquidConsumptionReset == null
                ? other$liquidConsumptionReset != null
                : !this$liquidConsumptionReset.equals(other$liquidConsumptionReset)) return false;
        // Average speed is a ValueWithSpeed. Its Start and Reset values must both match.
        ValueWithSpeed this$averageSpeedStart = this.getAverageSpeedStart();
        ValueWithSpeed other$averageSpeedStart = other.getAverageSpeedStart();
        if (this$averageSpeedStart == null
                ? other$averageSpeedStart != null
                : !this$averageSpeedStart.equals(other$averageSpeedStart)) return false;
        ValueWithSpeed this$averageSpeedReset = this.getAverageSpeedReset();
        ValueWithSpeed other$averageSpeedReset = other.getAverageSpeedReset();
        if (this$averageSpeedReset == null
                ? other$averageSpeedReset != null
                : !this$averageSpeedReset.equals(other$averageSpeedReset)) return false;
        VehicleAttribute<Integer> this$drivenTimeStart = this.getDrivenTimeStart();
        VehicleAttribute<Integer> other$drivenTimeStart = other.getDrivenTimeStart();
        if (this$drivenTimeStart == null
                ? other$drivenTimeStart != null
                : !this$drivenTimeStart.equals(other$drivenTimeStart)) return false;
        VehicleAttribute<Integer> this$drivenTimeReset = this.getDrivenTimeReset();
        VehicleAttribute<Integer> other$drivenTimeReset = other.getDrivenTimeReset();
        if (this$drivenTimeReset == null
                ? other$drivenTimeReset != null
                : !this$drivenTimeReset.equals(other$drivenTimeReset)) return false;
        // Distance Start/Reset, PlugIn Start/Reset and the driven time counters are all separate
        // values. A change in any single counter makes the snapshots unequal.
        ValueWithDistance this$distanceStart = this.getDistanceStart();
        ValueWithDistance other$distanceStart = other.getDistanceStart();
        if (this$distanceStart == null
                ? other$distanceStart != null
                : !this$distanceStart.equals(other$distanceStart)) return false;
        ValueWithDistance this$distanceReset = this.getDistanceReset();
        ValueWithDistance other$distanceReset = other.getDistanceReset();
        if (this$distanceReset == null
                ? other$distanceReset != null
                : !this$distanceReset.equals(other$distanceReset)) return false;
        ValueWithDistance this$distancePlugInStart = this.getDistancePlugInStart();
        ValueWithDistance other$distancePlugInStart = other.getDistancePlugInStart();
        if (this$distancePlugInStart == null
                ? other$distancePlugInStart != null
                : !this$distancePlugInStart.equals(other$distancePlugInStart)) return false;
        ValueWithDistance this$distancePlugInReset = this.getDistancePlugInReset();
        ValueWithDistance other$distancePlugInReset = other.getDistancePlugInReset();
        if (this$distancePlugInReset == null
                ? other$distancePlugInReset != null
                : !this$distancePlugInReset.equals(other$distancePlugInReset)) return false;
        VehicleAttribute<Integer> this$drivenTimePlugInStart = this.getDrivenTimePlugInStart();
        VehicleAttribute<Integer> other$drivenTimePlugInStart = other.getDrivenTimePlugInStart();
        if (this$drivenTimePlugInStart == null
                ? other$drivenTimePlugInStart != null
                : !this$drivenTimePlugInStart.equals(other$drivenTimePlugInStart)) return false;
        VehicleAttribute<Integer> this$drivenTimePlugInReset = this.getDrivenTimePlugInReset();
        VehicleAttribute<Integer> other$drivenTimePlugInReset = other.getDrivenTimePlugInReset();
        if (this$drivenTimePlugInReset == null
                ? other$drivenTimePlugInReset != null
                : !this$drivenTimePlugInReset.equals(other$drivenTimePlugInReset)) return false;
        // Gas consumption uses ValueWithConsumptionGas, a different type from the liquid values
        // above. Each pair is compared by the equals of its own class.
        ValueWithConsumptionGas this$gasConsumptionStart = this.getGasConsumptionStart();
        ValueWithConsumptionGas other$gasConsumptionStart = other.getGasConsumptionStart();
        if (this$gasConsumptionStart == null
                ? other$gasConsumptionStart != null
                : !this$gasConsumptionStart.equals(other$gasConsumptionStart)) return false;
        ValueWithConsumptionGas this$gasConsumptionReset = this.getGasConsumptionReset();
        ValueWithConsumptionGas other$gasConsumptionReset = other.getGasConsumptionReset();
        if (this$gasConsumptionReset == null
                ? other$gasConsumptionReset != null
                : !this$gasConsumptionReset.equals(other$gasConsumptionReset)) return false;
        ValueWithDistance this$distancePlugInGasStart = this.getDistancePlugInGasStart();
        ValueWithDistance other$distancePlugInGasStart = other.getDistancePlugInGasStart();
        if (this$distancePlugInGasStart == null
                ? other$distancePlugInGasStart != null
                : !this$distancePlugInGasStart.equals(other$distancePlugInGasStart)) return false;
        ValueWithDistance this$distancePlugInGasReset = this.getDistancePlugInGasReset();
        ValueWithDistance other$distancePlugInGasReset = other.getDistancePlugInGasReset();
        if (this$distancePlugInGasReset == null
                ? other$distancePlugInGasReset != null
                : !this$distancePlugInGasReset.equals(other$distancePlugInGasReset)) return false;
        // Electric consumption uses ValueWithConsumptionEv and is paired with the electrical
        // distance Start/Reset checks that follow.
        ValueWithConsumptionEv this$electricConsumptionStart = this.getElectricConsumptionStart();
        ValueWithConsumptionEv other$electricConsumptionStart = other.getElectricConsumptionStart();
        if (this$electricConsumptionStart == null
                ? other$electricConsumptionStart != null
                : !this$electricConsumptionStart.equals(other$electricConsumptionStart)) return false;
        ValueWithConsumptionEv this$electricConsumptionReset = this.getElectricConsumptionReset();
        ValueWithConsumptionEv other$electricConsumptionReset = other.getElectricConsumptionReset();
        if (this$electricConsumptionReset == null
                ? other$electricConsumptionReset != null
                : !this$electricConsumptionReset.equals(other$electricConsumptionReset)) return false;
        ValueWithDistance this$distanceElectricalStart = this.getDistanceElectricalStart();
        ValueWithDistance other$distanceElectricalStart = other.getDistanceElectricalStart();
        if (this$distanceElectricalStart == null
                ? other$distanceElectricalStart != null
                : !this$distanceElectricalStart.equals(other$distanceElectricalStart)) return false;
        ValueWithDistance this$distanceElectricalReset = this.getDistanceElectricalReset();
        ValueWithDistance other$distanceElectricalReset = other.getDistanceElectricalReset();
        if (this$distanceElectricalReset == null
                ? other$distanceElectricalReset != null
                : !this$distanceElectricalReset.equals(other$distanceElectricalReset)) return false;
        // The collision flag and its timestamp are checked separately. The same flag with a
        // different timestamp is unequal.
        VehicleAttribute<Boolean> this$collisionAlarmHappened = this.getCollisionAlarmHappened();
        VehicleAttribute<Boolean> other$collisionAlarmHappened = other.getCollisionAlarmHappened();
        if (this$collisionAlarmHappened == null
                ? other$collisionAlarmHappened != null
                : !this$collisionAlarmHappened.equals(other$collisionAlarmHappened)) return false;
        VehicleAttribute<Integer> this$collisionAlarmTimestamp = this.getCollisionAlarmTimestamp();
        VehicleAttribute<Integer> other$collisionAlarmTimestamp = other.getCollisionAlarmTimestamp();
        if (this$collisionAlarmTimestamp == null
                ? other$collisionAlarmTimestamp != null
                : !this$collisionAlarmTimestamp.equals(other$collisionAlarmTimestamp)) return false;
        VehicleAttribute<Boolean> this$preconditionActive = this.getPreconditionActive();
        VehicleAttribute<Boolean> other$preconditionActive = other.getPreconditionActive();
        if (this$preconditionActive == null
                ? other$preconditionActive != null
                : !this$preconditionActive.equals(other$preconditionActive)) return false;
        // The departure time appears both as an Integer attribute and as a String attribute in
        // UTC. Both are compared, so a change in only one of them makes the snapshots unequal.
        VehicleAttribute<Integer> this$departuretime = this.getDeparturetime();
        VehicleAttribute<Integer> other$departuretime = other.getDeparturetime();
        if (this$departuretime == null
                ? other$departuretime != null
                : !this$departuretime.equals(other$departuretime)) return false;
        VehicleAttribute<String> this$departureTimeUtc = this.getDepartureTimeUtc();
        VehicleAttribute<String> other$departureTimeUtc = other.getDepartureTimeUtc();
        if (this$departureTimeUtc == null
                ? other$departureTimeUtc != null
                : !this$departureTimeUtc.equals(other$departureTimeUtc)) return false;
        // The departure state-of-charge value is compared on its own, separate from the current
        // charge values further down.
        VehicleAttribute<Integer> this$departureTimeSoc = this.getDepartureTimeSoc();
        VehicleAttribute<Integer> other$departureTimeSoc = other.getDepartureTimeSoc();
        if (this$departureTimeSoc == null
                ? other$departureTimeSoc != null
                : !this$departureTimeSoc.equals(other$departureTimeSoc)) return false;
        ValueWithDistance this$maxRange = this.getMaxRange();
        ValueWithDistance other$maxRange = other.getMaxRange();
        if (this$maxRange == null ? other$maxRange != null : !this$maxRange.equals(other$maxRange)) return false;
        // The departure profile here and the DepartureProfileMMABE further down are different
        // attributes of different types. Both must match.
        VehicleAttribute<DepartureProfile> this$departureProfile = this.getDepartureProfile();
        VehicleAttribute<DepartureProfile> other$departureProfile = other.getDepartureProfile();
        if (this$departureProfile == null
                ? other$departureProfile != null
                : !this$departureProfile.equals(other$departureProfile)) return false;
        VehicleAttribute<Boolean> this$precondAtdeparture = this.getPrecondAtdeparture();
        VehicleAttribute<Boolean> other$precondAtdeparture = other.getPrecondAtdeparture();
        if (this$precondAtdeparture == null
                ? other$precondAtdeparture != null
                : !this$precondAtdeparture.equals(other$precondAtdeparture)) return false;
        // Tire pressure scope, the Prw warning, the Rdk warning and the tire warnings rollup
        // further down are all independent checks.
        VehicleAttribute<TirePressureScope> this$tirePressureScope = this.getTirePressureScope();
        VehicleAttribute<TirePressureScope> other$tirePressureScope = other.getTirePressureScope();
        if (this$tirePressureScope == null
                ? other$tirePressureScope != null
                : !this$tirePressureScope.equals(other$tirePressureScope)) return false;
        VehicleAttribute<Boolean> this$tireWarningPrw = this.getTireWarningPrw();
        VehicleAttribute<Boolean> other$tireWarningPrw = other.getTireWarningPrw();
        if (this$tireWarningPrw == null
                ? other$tireWarningPrw != null
                : !this$tireWarningPrw.equals(other$tireWarningPrw)) return false;
        VehicleAttribute<TirePressureWarningRDK> this$tireWarningRdk = this.getTireWarningRdk();
        VehicleAttribute<TirePressureWarningRDK> other$tireWarningRdk = other.getTireWarningRdk();
        if (this$tireWarningRdk == null
                ? other$tireWarningRdk != null
                : !this$tireWarningRdk.equals(other$tireWarningRdk)) return false;
        // The overall liquid-and-electric range is held both as a distance and as a percentage.
        // Each is compared separately.
        ValueWithDistance this$overallRangeLiquidAndElectricKm = this.getOverallRangeLiquidAndElectricKm();
        ValueWithDistance other$overallRangeLiquidAndElectricKm = other.getOverallRangeLiquidAndElectricKm();
        if (this$overallRangeLiquidAndElectricKm == null
                ? other$overallRangeLiquidAndElectricKm != null
                : !this$overallRangeLiquidAndElectricKm.equals(other$overallRangeLiquidAndElectricKm)) return false;
        VehicleAttribute<Integer> this$overallRangeLiquidAndElectricPercent =
                this.getOverallRangeLiquidAndElectricPercent();
        VehicleAttribute<Integer> other$overallRangeLiquidAndElectricPercent =
                other.getOverallRangeLiquidAndElectricPercent();
        if (this$overallRangeLiquidAndElectricPercent == null
                ? other$overallRangeLiquidAndElectricPercent != null
                : !this$overallRangeLiquidAndElectricPercent.equals(other$overallRangeLiquidAndElectricPercent))
            return false;
        // The battery status is an Integer attribute compared by value. No meaning is given to
        // particular numbers here.
        VehicleAttribute<Integer> this$batteryStatus = this.getBatteryStatus();
        VehicleAttribute<Integer> other$batteryStatus = other.getBatteryStatus();
        if (this$batteryStatus == null
                ? other$batteryStatus != null
                : !this$batteryStatus.equals(other$batteryStatus)) return false;
        VehicleAttribute<Boolean> this$tireWarningsRollup = this.getTireWarningsRollup();
        VehicleAttribute<Boolean> other$tireWarningsRollup = other.getTireWarningsRollup();
        if (this$tireWarningsRollup == null
                ? other$tireWarningsRollup != null
                : !this$tireWarningsRollup.equals(other$tireWarningsRollup)) return false;
        // Service interval days and service interval distance must both match. A matching day
        // count alone is not enough.
        VehicleAttribute<Integer> this$serviceIntervalDays = this.getServiceIntervalDays();
        VehicleAttribute<Integer> other$serviceIntervalDays = other.getServiceIntervalDays();
        if (this$serviceIntervalDays == null
                ? other$serviceIntervalDays != null
                : !this$serviceIntervalDays.equals(other$serviceIntervalDays)) return false;
        ValueWithDistance this$serviceIntervalDistance = this.getServiceIntervalDistance();
        ValueWithDistance other$serviceIntervalDistance = other.getServiceIntervalDistance();
        if (this$serviceIntervalDistance == null
                ? other$serviceIntervalDistance != null
                : !this$serviceIntervalDistance.equals(other$serviceIntervalDistance)) return false;
        // The odometer is a ValueWithDistance compared by its own equals, like the ranges.
        ValueWithDistance this$odometerKm = this.getOdometerKm();
        ValueWithDistance other$odometerKm = other.getOdometerKm();
        if (this$odometerKm == null
                ? other$odometerKm != null
                : !this$odometerKm.equals(other$odometerKm)) return false;
        VehicleAttribute<Boolean> this$vehicleTrackingStateHU = this.getVehicleTrackingStateHU();
        VehicleAttribute<Boolean> other$vehicleTrackingStateHU = other.getVehicleTrackingStateHU();
        if (this$vehicleTrackingStateHU == null
                ? other$vehicleTrackingStateHU != null
                : !this$vehicleTrackingStateHU.equals(other$vehicleTrackingStateHU)) return false;
        // Charging error details are compared separately from the ShowChargingErrorAndDemand
        // attribute further down.
        VehicleAttribute<ChargingError> this$chargingErrorDetails = this.getChargingErrorDetails();
        VehicleAttribute<ChargingError> other$chargingErrorDetails = other.getChargingErrorDetails();
        if (this$chargingErrorDetails == null
                ? other$chargingErrorDetails != null
                : !this$chargingErrorDetails.equals(other$chargingErrorDetails)) return false;
        // Precondition V2 state and duration are compared in addition to preconditionActive and
        // precondAtdeparture earlier in the method.
        VehicleAttribute<PreconditionV2State> this$preconditionV2State = this.getPreconditionV2State();
        VehicleAttribute<PreconditionV2State> other$preconditionV2State = other.getPreconditionV2State();
        if (this$preconditionV2State == null
                ? other$preconditionV2State != null
                : !this$preconditionV2State.equals(other$preconditionV2State)) return false;
        VehicleAttribute<Integer> this$precondDuration = this.getPrecondDuration();
        VehicleAttribute<Integer> other$precondDuration = other.getPrecondDuration();
        if (this$precondDuration == null
                ? other$precondDuration != null
                : !this$precondDuration.equals(other$precondDuration)) return false;
        VehicleAttribute<Float> this$batteryChargingPower = this.getBatteryChargingPower();
        VehicleAttribute<Float> other$batteryChargingPower = other.getBatteryChargingPower();
        if (this$batteryChargingPower == null
                ? other$batteryChargingPower != null
                : !this$batteryChargingPower.equals(other$batteryChargingPower)) return false;
        // Both critical state-of-charge flags are compared. A match on the current flag says
        // nothing about the departure-time flag.
        VehicleAttribute<Boolean> this$criticalStateOfSoc = this.getCriticalStateOfSoc();
        VehicleAttribute<Boolean> other$criticalStateOfSoc = other.getCriticalStateOfSoc();
        if (this$criticalStateOfSoc == null
                ? other$criticalStateOfSoc != null
                : !this$criticalStateOfSoc.equals(other$criticalStateOfSoc)) return false;
        VehicleAttribute<Boolean> this$criticalStateOfDepartureTimeSoc = this.getCriticalStateOfDepartureTimeSoc();
        VehicleAttribute<Boolean> other$criticalStateOfDepartureTimeSoc = other.getCriticalStateOfDepartureTimeSoc();
        if (this$criticalStateOfDepartureTimeSoc == null
                ? other$criticalStateOfDepartureTimeSoc != null
                : !this$criticalStateOfDepartureTimeSoc.equals(other$criticalStateOfDepartureTimeSoc)) return false;
        VehicleAttribute<Integer> this$aggregatedEndOfChargeTime = this.getAggregatedEndOfChargeTime();
        VehicleAttribute<Integer> other$aggregatedEndOfChargeTime = other.getAggregatedEndOfChargeTime();
        if (this$aggregatedEndOfChargeTime == null
                ? other$aggregatedEndOfChargeTime != null
                : !this$aggregatedEndOfChargeTime.equals(other$aggregatedEndOfChargeTime)) return false;
        VehicleAttribute<DepartureProfileMMABE> this$departureProfileMMABE = this.getDepartureProfileMMABE();
        VehicleAttribute<DepartureProfileMMABE> other$departureProfileMMABE = other.getDepartureProfileMMABE();
        if (this$departureProfileMMABE == null
                ? other$departureProfileMMABE != null
                : !this$departureProfileMMABE.equals(other$departureProfileMMABE)) return false;
        // Charge state appears in several attributes (electricChargePercent, stateOfChargePercent,
        // departureTimeSoc, maxSoc). Each is compared separately, and none is derived from another
        // here.
        VehicleAttribute<Integer> this$stateOfChargePercent = this.getStateOfChargePercent();
        VehicleAttribute<Integer> other$stateOfChargePercent = other.getStateOfChargePercent();
        if (this$stateOfChargePercent == null
                ? other$stateOfChargePercent != null
                : !this$stateOfChargePercent.equals(other$stateOfChargePercent)) return false;
        VehicleAttribute<ShowChargingErrorAndDemand> this$showChargingErrorAndDemand =
                this.getShowChargingErrorAndDemand();
        VehicleAttribute<ShowChargingErrorAndDemand> other$showChargingErrorAndDemand =
                other.getShowChargingErrorAndDemand();
        if (this$showChargingErrorAndDemand == null
                ? other$showChargingErrorAndDemand != null
                : !this$showChargingErrorAndDemand.equals(other$showChargingErrorAndDemand)) return false;
        VehicleAttribute<PrecondNowError> this$precondNowError = this.getPrecondNowError();
        VehicleAttribute<PrecondNowError> other$precondNowError = other.getPrecondNowError();
        if (this$precondNowError == null
                ? other$precondNowError != null
                : !this$precondNowError.equals(other$precondNowError)) return false;
        VehicleAttribute<TemperaturePointsState> this$temperaturePointsState = this.getTemperaturePointsState();
        VehicleAttribute<TemperaturePointsState> other$temperaturePointsState = other.getTemperaturePointsState();
        if (this$temperaturePointsState == null
                ? other$temperaturePointsState != null
                : !this$temperaturePointsState.equals(other$temperaturePointsState)) return false;
        // The minimum and maximum temperature point values are Float attributes compared with no
        // tolerance applied in this method. Nothing here checks that the minimum is at or below
        // the maximum.
        VehicleAttribute<Float> this$minTemperaturePointsValue = this.getMinTemperaturePointsValue();
        VehicleAttribute<Float> other$minTemperaturePointsValue = other.getMinTemperaturePointsValue();
        if (this$minTemperaturePointsValue == null
                ? other$minTemperaturePointsValue != null
                : !this$minTemperaturePointsValue.equals(other$minTemperaturePointsValue)) return false;
        VehicleAttribute<Float> this$maxTemperaturePointsValue = this.getMaxTemperaturePointsValue();
        VehicleAttribute<Float> other$maxTemperaturePointsValue = other.getMaxTemperaturePointsValue();
        if (this$maxTemperaturePointsValue == null
                ? other$maxTemperaturePointsValue != null
                : !this$maxTemperaturePointsValue.equals(other$maxTemperaturePointsValue)) return false;
        VehicleAttribute<DepartureTimeStateMMABE> this$departureTimeStateMMABE = this.getDepartureTimeStateMMABE();
        VehicleAttribute<DepartureTimeStateMMABE> other$departureTimeStateMMABE = other.getDepartureTimeStateMMABE();
        if (this$departureTimeStateMMABE == null
                ? other$departureTimeStateMMABE != null
                : !this$departureTimeStateMMABE.equals(other$departureTimeStateMMABE)) return false;
        VehicleAttribute<Weekday> this$departureTimeWeekday = this.getDepartureTimeWeekday();
        VehicleAttribute<Weekday> other$departureTimeWeekday = other.getDepartureTimeWeekday();
        if (this$departureTimeWeekday == null
                ? other$departureTimeWeekday != null
                : !this$departureTimeWeekday.equals(other$departureTimeWeekday)) return false;
        // vTime is a Long attribute and takes part in equality like the rest.
        VehicleAttribute<Long> this$vTime = this.getVTime();
        VehicleAttribute<Long> other$vTime = other.getVTime();
        if (this$vTime == null ? other$vTime != null : !this$vTime.equals(other$vTime)) return false;
        // The EV range assist state-of-charge value, time and status are three separate checks.
        // The time is held as a Long.
        VehicleAttribute<Integer> this$evRangeAssistDriveOnSoc = this.getEvRangeAssistDriveOnSoc();
        VehicleAttribute<Integer> other$evRangeAssistDriveOnSoc = other.getEvRangeAssistDriveOnSoc();
        if (this$evRangeAssistDriveOnSoc == null
                ? other$evRangeAssistDriveOnSoc != null
                : !this$evRangeAssistDriveOnSoc.equals(other$evRangeAssistDriveOnSoc)) return false;
        VehicleAttribute<Long> this$evRangeAssistDriveOnTime = this.getEvRangeAssistDriveOnTime();
        VehicleAttribute<Long> other$evRangeAssistDriveOnTime = other.getEvRangeAssistDriveOnTime();
        if (this$evRangeAssistDriveOnTime == null
                ? other$evRangeAssistDriveOnTime != null
                : !this$evRangeAssistDriveOnTime.equals(other$evRangeAssistDriveOnTime)) return false;
        VehicleAttribute<EvRangeAssistStatus> this$evRangeAssistStatus = this.getEvRangeAssistStatus();
        VehicleAttribute<EvRangeAssistStatus> other$evRangeAssistStatus = other.getEvRangeAssistStatus();
        if (this$evRangeAssistStatus == null
                ? other$evRangeAssistStatus != null
                : !this$evRangeAssistStatus.equals(other$evRangeAssistStatus)) return false;
        // maxSocLowerLimit and maxSoc are compared as two independent values. Nothing here relates
        // one to the other.
        VehicleAttribute<Integer> this$maxSocLowerLimit = this.getMaxSocLowerLimit();
        VehicleAttribute<Integer> other$maxSocLowerLimit = other.getMaxSocLowerLimit();
        if (this$maxSocLowerLimit == null
                ? other$maxSocLowerLimit != null
                : !this$maxSocLowerLimit.equals(other$maxSocLowerLimit)) return false;
        VehicleAttribute<Integer> this$maxSoc = this.getMaxSoc();
        VehicleAttribute<Integer> other$maxSoc = other.getMaxSoc();
        if (this$maxSoc == null ? other$maxSoc != null : !this$maxSoc.equals(other$maxSoc)) return false;
        VehicleAttribute<Integer> this$departureTimeMode = this.getDepartureTimeMode();
        VehicleAttribute<Integer> other$departureTimeMode = other.getDepartureTimeMode();
        if (this$departureTimeMode == null
                ? other$departureTimeMode != null
                : !this$departureTimeMode.equals(other$departureTimeMode)) return false;
        // The weekly departure settings form one list-valued attribute. The whole list is compared
        // as a single value through VehicleAttribute.equals.
        VehicleAttribute<List<DepartureWeeklyValue>> this$departureWeeklySet = this.getDepartureWeeklySet();
        VehicleAttribute<List<DepartureWeeklyValue>> other$departureWeeklySet = other.getDepartureWeeklySet();
        if (this$departureWeeklySet == null
                ? other$departureWeeklySet != null
                : !this$departureWeeklySet.equals(other$departureWeeklySet)) return false;
        VehicleAttribute<Boolean> this$engineHoodClosed = this.getEngineHoodClosed();
        VehicleAttribute<Boolean> other$engineHoodClosed = other.getEngineHoodClosed();
        if (this$engineHoodClosed == null
                ? other$engineHoodClosed != null
                : !this$engineHoodClosed.equals(other$engineHoodClosed)) return false;
        // The critical flag and the skip-indication flag for liquid range are separate attributes,
        // and both must match.
        VehicleAttribute<Boolean> this$liquidRangeCritical = this.getLiquidRangeCritical();
        VehicleAttribute<Boolean> other$liquidRangeCritical = other.getLiquidRangeCritical();
        if (this$liquidRangeCritical == null
                ? other$liquidRangeCritical != null
                : !this$liquidRangeCritical.equals(other$liquidRangeCritical)) return false;
        VehicleAttribute<Boolean> this$liquidRangeSkipIndication = this.getLiquidRangeSkipIndication();
        VehicleAttribute<Boolean> other$liquidRangeSkipIndication = other.getLiquidRangeSkipIndication();
        // The last property returns its comparison directly, so the null test is inverted compared
        // with the blocks above. The result is true when both values are null, otherwise whatever
        // equals gives. Reaching this line means every earlier property has matched.
        return this$liquidRangeSkipIndication == null
                ? other$liquidRangeSkipIndication == null
                : this$liquidRangeSkipIndication.equals(other$liquidRangeSkipIndication);
    }
}
