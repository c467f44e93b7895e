/*
 * Holds one vehicle's mutable status snapshot, keyed by VIN, in which almost every reading is
 * wrapped in a VehicleAttribute or in a distance, speed or consumption value that carries its own
 * status. The snapshot is filled in one of three ways: the no-argument constructor followed by
 * setters, the all-argument constructor, or a partial refresh through updateDynamicVehicleData
 * from a DynamicVehicleData object. Several getters replace a missing reading with a new INVALID
 * placeholder. Because equals, hashCode and toString all read through the getters, those
 * placeholders take part in comparing, hashing and printing. Derived checks classify the
 * drivetrain by which ranges are VALID, read the charging status, and combine the precondition
 * fields into a legacy PreconditionState.
 */
package com.ixtatia.mm.android.vehicle;

import android.support.annotation.Nullable;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionCo;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionEv;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionGas;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithSpeed;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.status.LastJourney;
import com.ixtatia.mm.android.vehicle.json.DepartureWeeklyValue;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;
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
import android.support.annotation.NonNull;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * During Jackson deserialization, JSON property names that have no matching field or setter are
 * skipped instead of causing an error, so a payload may carry more keys than this class declares.
 * A null field only means that no wrapper was set for that reading. A reading whose value is
 * unusable is instead a wrapper whose status is not VALID, and each accessor below treats those
 * two cases in its own way.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompositeVehicle {

    /**
     * The VIN is the first term in both equals and hashCode, and isOrderedVehicle runs a substring
     * test on it. The no-argument constructor leaves it null. equals and hashCode handle a null
     * VIN, but isOrderedVehicle needs it non-null because it calls contains on it directly.
     */
    private String vin;
    /**
     * This is the aggregate door reading. updateDynamicVehicleData refreshes it from the source's
     * getDoorsClosed. The four per-door states that follow are written only by their setters and
     * the full constructor, so after a refresh they can disagree with this aggregate.
     */
    private VehicleAttribute<Boolean> doorsClosed;
    /**
     * The per-door state for each corner is held separately. These four fields are compared,
     * hashed and printed like every other reading, but no derived method in this class reads them.
     */
    private VehicleAttribute<DynamicVehicleData.DoorState> doorStateFrontLeft;
    private VehicleAttribute<DynamicVehicleData.DoorState> doorStateFrontRight;
    private VehicleAttribute<DynamicVehicleData.DoorState> doorStateRearLeft;
    private VehicleAttribute<DynamicVehicleData.DoorState> doorStateRearRight;
    /**
     * This has the same WindowStatus type as windowsClosed further down, but it is a separate
     * field. updateDynamicVehicleData writes windowsClosed from allWindowsClosed() and leaves this
     * one and the four per-window states untouched.
     */
    private VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowsClosed;
    private VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateFrontLeft;
    private VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateFrontRight;
    private VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateRearLeft;
    private VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateRearRight;
    /**
     * The fuel level percentage is stored and returned as given, with no placeholder substitution.
     * Unlike electricChargePercent, a null here stays null for callers.
     */
    private VehicleAttribute<Integer> fuelLevelPercent;
    /**
     * isPluginHybridVehicle reads only the status of this value. A VALID status here together with
     * a VALID electricRange makes a vehicle count as a plug-in hybrid, and the distance itself is
     * never examined.
     */
    private ValueWithDistance fuelRange;
    /**
     * The sunroof status, sunroof event and rooftop status are raw enum attributes. No logic in
     * this class interprets them, and updateDynamicVehicleData does not refresh them.
     */
    private VehicleAttribute<DynamicVehicleData.SunroofStatus> sunroofStatus;
    private VehicleAttribute<DynamicVehicleData.SunroofEvent> sunroofEvent;
    private VehicleAttribute<DynamicVehicleData.RooftopStatus> rooftopStatus;
    /**
     * updateDynamicVehicleData fills the auxiliary heating group: this status from the source's
     * getAuxHeatStatus, plus the runtime, the warnings, the three time slots and the slot
     * selection below. The refresh replaces all of them together.
     */
    private VehicleAttribute<DynamicVehicleData.AuxHeat> auxHeat;
    private VehicleAttribute<Integer> auxHeatRuntime;
    private VehicleAttribute<DynamicVehicleData.AuxHeatWarnings> auxHeatWarning;
    /**
     * There are three separate integer time slots. The slot that is currently chosen is carried on
     * its own in auxHeatTimeSelection. Nothing here checks that the selection points at a slot
     * that has a value.
     */
    private VehicleAttribute<Integer> auxHeatTime1;
    private VehicleAttribute<Integer> auxHeatTime2;
    private VehicleAttribute<Integer> auxHeatTime3;
    private VehicleAttribute<DynamicVehicleData.AuxHeatTimeSelection> auxHeatTimeSelection;
    /**
     * The alarm group covers status, reason, last time and the interior and tow protection sensor
     * states. updateDynamicVehicleData refreshes all of them from the matching DynamicVehicleData
     * getters.
     */
    private VehicleAttribute<DynamicVehicleData.CarAlarm> carAlarmStatus;
    private VehicleAttribute<DynamicVehicleData.CarAlarmReason> carAlarmReason;
    /**
     * The last alarm time is an Integer attribute. It is kept exactly as delivered and is not
     * converted here.
     */
    private VehicleAttribute<Integer> carAlarmLastTime;
    private VehicleAttribute<DynamicVehicleData.CarAlarmSensorStatus> interiorProtectionSensorStatus;
    private VehicleAttribute<DynamicVehicleData.CarAlarmSensorStatus> towProtectionSensorStatus;
    /**
     * updateDynamicVehicleData writes this field from DynamicVehicleData.allWindowsClosed(), so it
     * reflects that object's own summary of the windows rather than anything computed in this
     * class.
     */
    private VehicleAttribute<DynamicVehicleData.WindowStatus> windowsClosed;
    /**
     * getRemoteEngineStatus never returns null. A missing attribute, or one whose value is null,
     * comes back as a new INVALID attribute holding RemoteEngineStatus.UNKNOWN.
     */
    private VehicleAttribute<DynamicVehicleData.RemoteEngineStatus> remoteEngineStatus;
    /**
     * The getter substitutes INVALID with 0L when this field or its value is null. Callers should
     * therefore check the status before treating 0 as a real end time.
     */
    private VehicleAttribute<Long> remoteStartEndTime;
    /**
     * The getter substitutes INVALID with 0.0f when this field or its value is null. A stored
     * VALID 0.0f and the placeholder differ only in their status.
     */
    private VehicleAttribute<Float> remoteStartTemperature;
    /**
     * updateDynamicVehicleData refreshes this lock reading from the source's getLockStatus.
     */
    private VehicleAttribute<Boolean> vehicleLockStatus;
    /**
     * The tire pressure timestamp is kept beside the four pressures.
     * getRelevantTirePressureAttributes returns the rollup warning and the four pressures but not
     * this timestamp.
     */
    private VehicleAttribute<Long> lastTirePressureTimestamp;
    private VehicleAttribute<Float> frontLeftTirePressure;
    private VehicleAttribute<Float> frontRightTirePressure;
    private VehicleAttribute<Float> rearLeftTirePressure;
    private VehicleAttribute<Float> rearRightTirePressure;
    /**
     * These per-wheel markers are boolean attributes kept apart from the pressure values. They are
     * not part of getRelevantTirePressureAttributes and are not refreshed by
     * updateDynamicVehicleData.
     */
    private VehicleAttribute<Boolean> tireMarkerFrontLeft;
    private VehicleAttribute<Boolean> tireMarkerFrontRight;
    private VehicleAttribute<Boolean> tireMarkerRearLeft;
    private VehicleAttribute<Boolean> tireMarkerRearRight;
    private VehicleAttribute<Boolean> parkingBrakeStatus;
    /**
     * lastJourney is a plain LastJourney object rather than a VehicleAttribute, so it carries no
     * status of its own. equals and hashCode defer to LastJourney's own equals and hashCode, and a
     * null here counts as a distinct value in both.
     */
    private LastJourney lastJourney;
    /**
     * There are six independent warning flags: coolant, low battery, engine light, brake fluid,
     * brake lining wear and washer water. Each is set only through its setter or the full
     * constructor. updateDynamicVehicleData does not refresh any of them.
     */
    private VehicleAttribute<Boolean> warningCoolantLevelLow;
    private VehicleAttribute<Boolean> warningLowBattery;
    private VehicleAttribute<Boolean> warningEngineLight;
    private VehicleAttribute<Boolean> warningBrakeFluid;
    private VehicleAttribute<Boolean> warningBrakeLineWear;
    private VehicleAttribute<Boolean> warningWashWater;
    /**
     * The trunk is kept both as a boolean closed flag and as a rolled-up TrunkState. The two are
     * stored independently, and nothing here keeps them consistent with each other.
     */
    private VehicleAttribute<Boolean> trunkClosed;
    private VehicleAttribute<DynamicVehicleData.TrunkState> trunkStateRollup;
    private VehicleAttribute<Boolean> tankReserveLamp;
    private VehicleAttribute<DynamicVehicleData.IgnitionState> ignitionState;

    /**
     * The status of this range alone decides isElectricVehicle. That result in turn gates
     * isPluginHybridVehicle and isHydrogenElectricHybridVehicle, so setting this to a non-VALID
     * status reclassifies the vehicle in all three checks.
     */
    private ValueWithDistance electricRange;
    /**
     * This field is not written by updateDynamicVehicleData. That method copies
     * DynamicVehicleData's electric charge percent into stateOfChargePercent instead. The getter
     * turns a missing value into INVALID 0.
     */
    private VehicleAttribute<Integer> electricChargePercent;
    /**
     * This is the source for isChargeBreak, isChargeCableUnplugged, isChargeFailure, isEndOfCharge
     * and isVehicleCharging. Each of those returns false when this field or its value is null. At
     * most one of them can be true at a time, because each compares the single stored enum value
     * with a different constant.
     */
    private VehicleAttribute<DynamicVehicleData.ElectricChargingStatus> electricChargingStatus;

    /**
     * A VALID status here makes isHydrogenVehicle true. When electricRange is VALID as well,
     * isHydrogenElectricHybridVehicle is true too.
     */
    private ValueWithDistance hydrogenRange;
    /**
     * The hydrogen level is stored as given. Unlike the electric charge percentage it has no
     * placeholder getter, so a null here reaches callers as null.
     */
    private VehicleAttribute<Integer> hydrogenLevelPercent;

    /**
     * These are the combined hydrogen and electric range and level. No is-method in this class
     * reads them; they are only stored, compared, hashed and printed.
     */
    private ValueWithDistance hydrogenElectricOverallRange;
    private VehicleAttribute<Integer> hydrogenElectricOverallLevelPercent;

    /**
     * Each trip statistic from here down comes as a Start and a Reset pair of the same type. The
     * two halves of a pair are stored, compared and hashed independently, and nothing here derives
     * one from the other.
     */
    private ValueWithConsumptionCo liquidConsumptionStart;
    private ValueWithConsumptionCo liquidConsumptionReset;
    /**
     * The average speeds use ValueWithSpeed, so both their unit and their status travel with the
     * value.
     */
    private ValueWithSpeed averageSpeedStart;
    private ValueWithSpeed averageSpeedReset;

    /**
     * The driven times, including the plug-in variants, are plain Integer attributes with no
     * placeholder getters. A null field stays null for callers.
     */
    private VehicleAttribute<Integer> drivenTimeStart;
    private VehicleAttribute<Integer> drivenTimeReset;
    private VehicleAttribute<Integer> drivenTimePlugInStart;
    private VehicleAttribute<Integer> drivenTimePlugInReset;

    /**
     * The collision alarm flag and its Integer timestamp are separate attributes. Nothing here
     * checks that a timestamp exists when the flag is set.
     */
    private VehicleAttribute<Boolean> collisionAlarmHappened;
    private VehicleAttribute<Integer> collisionAlarmTimestamp;

    /**
     * This is the first input of getPreconditionState. A null field yields OFF before any
     * departure field is looked at, and a value that getValidOrDefault(false) reports as true
     * yields ON. updateDynamicVehicleData refreshes it from the source's getPrecondActive.
     */
    private VehicleAttribute<Boolean> preconditionActive;
    /**
     * These are the distance counterparts of the Start and Reset pairs, together with the gas and
     * electric consumption values. All of them are ValueWithDistance or consumption wrappers with
     * their own status.
     */
    private ValueWithDistance distanceStart;
    private ValueWithDistance distanceReset;
    private ValueWithDistance distancePlugInStart;
    private ValueWithDistance distancePlugInReset;
    private ValueWithConsumptionGas gasConsumptionStart;
    private ValueWithConsumptionGas gasConsumptionReset;
    private ValueWithDistance distancePlugInGasStart;
    private ValueWithDistance distancePlugInGasReset;
    private ValueWithConsumptionEv electricConsumptionStart;
    private ValueWithConsumptionEv electricConsumptionReset;
    private ValueWithDistance distanceElectricalStart;
    private ValueWithDistance distanceElectricalReset;
    /**
     * getPreconditionState reads this field. There, a result of -1 from getValidOrDefault(-1)
     * means that no departure time is set. For example, a stored value of 420 can lead to SET,
     * while -1 always leads to OFF.
     */
    private VehicleAttribute<Integer> departuretime;
    /**
     * This field is deprecated, but the constructor still assigns it and equals, hashCode and
     * toString still include it. Removing it would change how instances compare.
     */
    @Deprecated
    private VehicleAttribute<String> departureTimeUtc;
    /**
     * getDepartureTimeSoc turns a missing value here into INVALID 0.
     */
    private VehicleAttribute<Integer> departureTimeSoc;
    private ValueWithDistance maxRange;
    private VehicleAttribute<DynamicVehicleData.DepartureProfile> departureProfile;
    /**
     * updateDynamicVehicleData fills this from DynamicVehicleData's starter battery status. No
     * other field in this class is derived from it.
     */
    private VehicleAttribute<Integer> batteryStatus;
    /**
     * updateDynamicVehicleData refreshes the charging error details alongside the alarm fields.
     */
    private VehicleAttribute<DynamicVehicleData.ChargingError> chargingErrorDetails;
    /**
     * The getter returns INVALID 0.0f when this field or its value is null. As a result, hashCode
     * and toString see that placeholder and never a null for this reading.
     */
    private VehicleAttribute<Float> batteryChargingPower;
    /**
     * The two critical-state flags are set by updateDynamicVehicleData from the matching source
     * getters. Neither is read by any logic here.
     */
    private VehicleAttribute<Boolean> criticalStateOfSoc;
    private VehicleAttribute<Boolean> criticalStateOfDepartureTimeSoc;
    /**
     * The aggregated end-of-charge time is kept as an Integer attribute. updateDynamicVehicleData
     * refreshes it, but nothing here interprets it.
     */
    private VehicleAttribute<Integer> aggregatedEndOfChargeTime;
    /**
     * The getter substitutes INVALID with DepartureProfileMMABE.NO_DEPARTURE.
     * updateDynamicVehicleData does not write this field, although it does refresh
     * departureTimeStateMMABE and departureTimeWeekday next to it.
     */
    private VehicleAttribute<DynamicVehicleData.DepartureProfileMMABE> departureProfileMMABE;
    private VehicleAttribute<DynamicVehicleData.DepartureTimeStateMMABE> departureTimeStateMMABE;
    private VehicleAttribute<DynamicVehicleData.Weekday> departureTimeWeekday;
    /**
     * The three EV range-assist readings are stored only. updateDynamicVehicleData does not
     * refresh them.
     */
    private VehicleAttribute<Integer> evRangeAssistDriveOnSoc;
    private VehicleAttribute<Long> evRangeAssistDriveOnTime;
    private VehicleAttribute<DynamicVehicleData.EvRangeAssistStatus> evRangeAssistStatus;
    /**
     * The departure time mode is kept as a raw Integer code. updateDynamicVehicleData refreshes it
     * together with the weekly departure set.
     */
    private VehicleAttribute<Integer> departureTimeMode;
    /**
     * When this field or its list is null, the getter returns a new INVALID attribute wrapping a
     * fresh empty ArrayList. Adding items to that returned list does not store anything in this
     * field.
     */
    private VehicleAttribute<List<DepartureWeeklyValue>> departureWeeklySet;
    @Nullable
    private VehicleAttribute<Boolean> engineHoodClosed;

    /**
     * These tire pressure warning readings come from different sources: a scope, a boolean flag
     * and an RDK enum. The rolled-up flag below is the only one that
     * getRelevantTirePressureAttributes includes.
     */
    private VehicleAttribute<TirePressureScope> tirePressureScope;
    private VehicleAttribute<Boolean> tireWarningPrw;
    private VehicleAttribute<TirePressureWarningRDK> tireWarningRdk;
    /**
     * This is the first element of the list returned by getRelevantTirePressureAttributes, ahead
     * of the four pressures.
     */
    private VehicleAttribute<Boolean> tireWarningsRollup;

    /**
     * The tracking state is a boolean attribute that is stored, compared and hashed. No logic here
     * reads it.
     */
    private VehicleAttribute<Boolean> vehicleTrackingStateHU;

    /**
     * vTime is a Long attribute that is compared and hashed like the rest. Its accessors are named
     * getVTime and setVTime.
     */
    private VehicleAttribute<Long> vTime;
  /**
   * Two accessors read this field. getLiquidRangeCritical returns it raw, while
   * isLiquidRangeCritical collapses anything that is not VALID and non-null to Boolean.FALSE.
   */
  private VehicleAttribute<Boolean> liquidRangeCritical;
  /**
   * This follows the same two-accessor pattern as liquidRangeCritical. isLiquidRangeSkipIndication
   * returns FALSE unless the attribute is VALID and carries a value.
   */
  private VehicleAttribute<Boolean> liquidRangeSkipIndication;
    /**
     * This is the second input of getPreconditionState. SET needs this flag reported true by
     * getValidOrDefault(false) while preconditionActive is not active.
     */
    private VehicleAttribute<Boolean> precondAtdeparture;
    /**
     * The overall range and percentage for liquid fuel plus electric are held as a distance and an
     * Integer. Neither is read by the drivetrain checks.
     */
    private ValueWithDistance overallRangeLiquidAndElectricKm;
    private VehicleAttribute<Integer> overallRangeLiquidAndElectricPercent;
    /**
     * The service interval is split into days and a distance. Both are plain stored readings.
     */
    private VehicleAttribute<Integer> serviceIntervalDays;
    private ValueWithDistance serviceIntervalDistance;
    private ValueWithDistance odometerKm;
    /**
     * This newer precondition state is independent of the legacy PreconditionState.
     * getPreconditionState does not consult it. updateDynamicVehicleData refreshes it together
     * with precondDuration.
     */
    private VehicleAttribute<DynamicVehicleData.PreconditionV2State> preconditionV2State;
    private VehicleAttribute<Integer> precondDuration;
    private VehicleAttribute<Integer> stateOfChargePercent;
    private VehicleAttribute<DynamicVehicleData.ShowChargingErrorAndDemand> showChargingErrorAndDemand;
    /**
     * The precondition-now error, the temperature point state and the minimum and maximum
     * temperature point values are stored as delivered. updateDynamicVehicleData refreshes the
     * error and the two values but not temperaturePointsState.
     */
    private VehicleAttribute<DynamicVehicleData.PrecondNowError> precondNowError;
    private VehicleAttribute<DynamicVehicleData.TemperaturePointsState> temperaturePointsState;
    private VehicleAttribute<Float> minTemperaturePointsValue;
    private VehicleAttribute<Float> maxTemperaturePointsValue;
    /**
     * The maximum state of charge and its lower limit are stored separately. Nothing here checks
     * that the limit does not exceed the maximum.
     */
    private VehicleAttribute<Integer> maxSocLowerLimit;
    private VehicleAttribute<Integer> maxSoc;

    /**
     * Empty vehicle for Jackson and for CompositeVehicleMapper's VIN-only case; every attribute
     * stays null until its setter runs.
     */
    public CompositeVehicle() {
    }

    /**
     * This constructor sets every reading in one call and stores each argument as given. Its
     * argument order departs from the field order in places: drivenTimeStart and drivenTimeReset
     * come before distanceStart, and drivenTimePlugInStart and Reset come after
     * distancePlugInReset. Many neighbouring parameters share a type, so swapped arguments still
     * compile. Callers should therefore be checked against this signature rather than against the
     * field list.
     */
    public CompositeVehicle(String vin, VehicleAttribute<Boolean> doorsClosed, VehicleAttribute<DynamicVehicleData.DoorState> doorStateFrontLeft,
                            VehicleAttribute<DynamicVehicleData.DoorState> doorStateFrontRight, VehicleAttribute<DynamicVehicleData.DoorState> doorStateRearLeft,
                            VehicleAttribute<DynamicVehicleData.DoorState> doorStateRearRight, VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowsClosed,
                            VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateFrontLeft, VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateFrontRight,
                            VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateRearLeft, VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateRearRight,
                            VehicleAttribute<Integer> fuelLevelPercent, ValueWithDistance fuelRange, VehicleAttribute<DynamicVehicleData.SunroofStatus> sunroofStatus,
                            VehicleAttribute<DynamicVehicleData.SunroofEvent> sunroofEvent, VehicleAttribute<DynamicVehicleData.RooftopStatus> rooftopStatus,
                            VehicleAttribute<DynamicVehicleData.AuxHeat> auxHeat, VehicleAttribute<Integer> auxHeatRuntime, VehicleAttribute<DynamicVehicleData.AuxHeatWarnings> auxHeatWarning,
                            VehicleAttribute<Integer> auxHeatTime1, VehicleAttribute<Integer> auxHeatTime2, VehicleAttribute<Integer> auxHeatTime3,
                            VehicleAttribute<DynamicVehicleData.AuxHeatTimeSelection> auxHeatTimeSelection, VehicleAttribute<DynamicVehicleData.CarAlarm> carAlarmStatus,
                            VehicleAttribute<DynamicVehicleData.CarAlarmReason> carAlarmReason, VehicleAttribute<Integer> carAlarmLastTime,
                            VehicleAttribute<DynamicVehicleData.CarAlarmSensorStatus> interiorProtectionSensorStatus, VehicleAttribute<DynamicVehicleData.CarAlarmSensorStatus> towProtectionSensorStatus,
                            VehicleAttribute<DynamicVehicleData.WindowStatus> windowsClosed, VehicleAttribute<DynamicVehicleData.RemoteEngineStatus> remoteEngineStatus,
                            VehicleAttribute<Long> remoteStartEndTime, VehicleAttribute<Float> remoteStartTemperature, VehicleAttribute<Boolean> vehicleLockStatus,
                            VehicleAttribute<Long> lastTirePressureTimestamp, VehicleAttribute<Float> frontLeftTirePressure, VehicleAttribute<Float> frontRightTirePressure,
                            VehicleAttribute<Float> rearLeftTirePressure, VehicleAttribute<Float> rearRightTirePressure, VehicleAttribute<Boolean> tireMarkerFrontLeft,
                            VehicleAttribute<Boolean> tireMarkerFrontRight, VehicleAttribute<Boolean> tireMarkerRearLeft, VehicleAttribute<Boolean> tireMarkerRearRight,
                            VehicleAttribute<Boolean> parkingBrakeStatus, LastJourney lastJourney, VehicleAttribute<Boolean> warningCoolantLevelLow,
                            VehicleAttribute<Boolean> warningLowBattery, VehicleAttribute<Boolean> warningEngineLight, VehicleAttribute<Boolean> warningBrakeFluid,
                            VehicleAttribute<Boolean> warningBrakeLineWear, VehicleAttribute<Boolean> warningWashWater, VehicleAttribute<Boolean> trunkClosed,
                            VehicleAttribute<DynamicVehicleData.TrunkState> trunkStateRollup, VehicleAttribute<Boolean> tankReserveLamp, VehicleAttribute<DynamicVehicleData.IgnitionState> ignitionState,
                            ValueWithDistance electricRange, VehicleAttribute<Integer> electricChargePercent, VehicleAttribute<DynamicVehicleData.ElectricChargingStatus> electricChargingStatus,
                            ValueWithDistance hydrogenRange, VehicleAttribute<Integer> hydrogenLevelPercent, ValueWithDistance hydrogenElectricOverallRange,
                            VehicleAttribute<Integer> hydrogenElectricOverallLevelPercent, ValueWithConsumptionCo liquidConsumptionStart, ValueWithConsumptionCo liquidConsumptionReset,
                            ValueWithSpeed averageSpeedStart, ValueWithSpeed averageSpeedReset, VehicleAttribute<Integer> drivenTimeStart,
                            VehicleAttribute<Integer> drivenTimeReset, ValueWithDistance distanceStart, ValueWithDistance distanceReset,
                            ValueWithDistance distancePlugInStart, ValueWithDistance distancePlugInReset, VehicleAttribute<Integer> drivenTimePlugInStart,
                            VehicleAttribute<Integer> drivenTimePlugInReset, ValueWithConsumptionGas gasConsumptionStart, ValueWithConsumptionGas gasConsumptionReset,
                            ValueWithDistance distancePlugInGasStart, ValueWithDistance distancePlugInGasReset, ValueWithConsumptionEv electricConsumptionStart,
                            ValueWithConsumptionEv electricConsumptionReset, ValueWithDistance distanceElectricalStart, ValueWithDistance distanceElectricalReset,
                            VehicleAttribute<Boolean> collisionAlarmHappened, VehicleAttribute<Integer> collisionAlarmTimestamp,
                            VehicleAttribute<Boolean> preconditionActive, VehicleAttribute<Integer> departuretime,
                            VehicleAttribute<String> departureTimeUtc, VehicleAttribute<Integer> departureTimeSoc,
                            ValueWithDistance maxRange, VehicleAttribute<DynamicVehicleData.DepartureProfile> departureProfile,
                            VehicleAttribute<Boolean> precondAtdeparture,
                            VehicleAttribute<DynamicVehicleData.TirePressureScope> tirePressureScope, VehicleAttribute<Boolean> tireWarningPrw,
                            VehicleAttribute<DynamicVehicleData.TirePressureWarningRDK> tireWarningRdk, ValueWithDistance overallRangeLiquidAndElectricKm,
                            VehicleAttribute<Integer> overallRangeLiquidAndElectricPercent, VehicleAttribute<Integer> batteryStatus,
                            VehicleAttribute<Boolean> tireWarningsRollup, VehicleAttribute<Integer> serviceIntervalDays,
                            ValueWithDistance serviceIntervalDistance,ValueWithDistance odometerKm,
                            VehicleAttribute<Boolean> vehicleTrackingStateHU, VehicleAttribute<DynamicVehicleData.ChargingError> chargingErrorDetails,
                            VehicleAttribute<DynamicVehicleData.PreconditionV2State> preconditionV2State, VehicleAttribute<Integer> precondDuration,
                            VehicleAttribute<Float> batteryChargingPower, VehicleAttribute<Boolean> criticalStateOfSoc,
                            VehicleAttribute<Boolean> criticalStateOfDepartureTimeSoc, VehicleAttribute<Integer> aggregatedEndOfChargeTime,
                            VehicleAttribute<DynamicVehicleData.DepartureProfileMMABE> departureProfileMMABE,
                            VehicleAttribute<Integer> stateOfChargePercent, VehicleAttribute<DynamicVehicleData.ShowChargingErrorAndDemand> showChargingErrorAndDemand, VehicleAttribute<DynamicVehicleData.PrecondNowError> precondNowError,
                            VehicleAttribute<DynamicVehicleData.TemperaturePointsState> temperaturePointsState, VehicleAttribute<Float> minTemperaturePointsValue,
                            VehicleAttribute<Float> maxTemperaturePointsValue, VehicleAttribute<DynamicVehicleData.DepartureTimeStateMMABE> departureTimeStateMMABE,
                            VehicleAttribute<DynamicVehicleData.Weekday> departureTimeWeekday, VehicleAttribute<Long> vTime,
                            VehicleAttribute<Integer> evRangeAssistDriveOnSoc, VehicleAttribute<Long> evRangeAssistDriveOnTime,
                            VehicleAttribute<DynamicVehicleData.EvRangeAssistStatus> evRangeAssistStatus, VehicleAttribute<Integer> maxSocLowerLimit,
                            VehicleAttribute<Integer> maxSoc, VehicleAttribute<Integer> departureTimeMode,
                            VehicleAttribute<List<DepartureWeeklyValue>> departureWeeklySet,
                            @Nullable VehicleAttribute<Boolean> engineHoodClosed,
                            VehicleAttribute<Boolean> liquidRangeCritical, VehicleAttribute<Boolean> liquidRangeSkipIndication) {

        // The assignments below do no null checks and apply no defaults. Placeholder values come
        // into play only when the matching getter is called, so the stored field itself stays
        // null.
        this.vin = vin;
        this.doorsClosed = doorsClosed;
        this.doorStateFrontLeft = doorStateFrontLeft;
        this.doorStateFrontRight = doorStateFrontRight;
        this.doorStateRearLeft = doorStateRearLeft;
        this.doorStateRearRight = doorStateRearRight;
        this.vehicleWindowsClosed = vehicleWindowsClosed;
        this.vehicleWindowStateFrontLeft = vehicleWindowStateFrontLeft;
        this.vehicleWindowStateFrontRight = vehicleWindowStateFrontRight;
        this.vehicleWindowStateRearLeft = vehicleWindowStateRearLeft;
        this.vehicleWindowStateRearRight = vehicleWindowStateRearRight;
        this.fuelLevelPercent = fuelLevelPercent;
        this.fuelRange = fuelRange;
        this.sunroofStatus = sunroofStatus;
        this.sunroofEvent = sunroofEvent;
        this.rooftopStatus = rooftopStatus;
        this.auxHeat = auxHeat;
        this.auxHeatRuntime = auxHeatRuntime;
        this.auxHeatWarning = auxHeatWarning;
        this.auxHeatTime1 = auxHeatTime1;
        this.auxHeatTime2 = auxHeatTime2;
        this.auxHeatTime3 = auxHeatTime3;
        this.auxHeatTimeSelection = auxHeatTimeSelection;
        this.carAlarmStatus = carAlarmStatus;
        this.carAlarmReason = carAlarmReason;
        this.carAlarmLastTime = carAlarmLastTime;
        this.interiorProtectionSensorStatus = interiorProtectionSensorStatus;
        this.towProtectionSensorStatus = towProtectionSensorStatus;
        this.windowsClosed = windowsClosed;
        this.remoteEngineStatus = remoteEngineStatus;
        this.remoteStartEndTime = remoteStartEndTime;
        this.remoteStartTemperature = remoteStartTemperature;
        this.vehicleLockStatus = vehicleLockStatus;
        this.lastTirePressureTimestamp = lastTirePressureTimestamp;
        this.frontLeftTirePressure = frontLeftTirePressure;
        this.frontRightTirePressure = frontRightTirePressure;
        this.rearLeftTirePressure = rearLeftTirePressure;
        this.rearRightTirePressure = rearRightTirePressure;
        this.tireMarkerFrontLeft = tireMarkerFrontLeft;
        this.tireMarkerFrontRight = tireMarkerFrontRight;
        this.tireMarkerRearLeft = tireMarkerRearLeft;
        this.tireMarkerRearRight = tireMarkerRearRight;
        this.parkingBrakeStatus = parkingBrakeStatus;
        this.lastJourney = lastJourney;
        this.warningCoolantLevelLow = warningCoolantLevelLow;
        this.warningLowBattery = warningLowBattery;
        this.warningEngineLight = warningEngineLight;
        this.warningBrakeFluid = warningBrakeFluid;
        this.warningBrakeLineWear = warningBrakeLineWear;
        this.warningWashWater = warningWashWater;
        this.trunkClosed = trunkClosed;
        this.trunkStateRollup = trunkStateRollup;
        this.tankReserveLamp = tankReserveLamp;
        this.ignitionState = ignitionState;

        // The electric, hydrogen and combined readings are grouped here in the same order as their
        // field declarations.
        this.electricRange = electricRange;
        this.electricChargePercent = electricChargePercent;
        this.electricChargingStatus = electricChargingStatus;

        this.hydrogenRange = hydrogenRange;
        this.hydrogenLevelPercent = hydrogenLevelPercent;

        this.hydrogenElectricOverallRange = hydrogenElectricOverallRange;
        this.hydrogenElectricOverallLevelPercent = hydrogenElectricOverallLevelPercent;

        // From here the assignments follow the parameter order, not the field order, which is why
        // the distance and driven-time plug-in pairs appear interleaved.
        this.liquidConsumptionStart = liquidConsumptionStart;
        this.liquidConsumptionReset = liquidConsumptionReset;
        this.averageSpeedStart = averageSpeedStart;
        this.averageSpeedReset = averageSpeedReset;
        this.drivenTimeStart = drivenTimeStart;
        this.drivenTimeReset = drivenTimeReset;
        this.distanceStart = distanceStart;
        this.distanceReset = distanceReset;
        this.distancePlugInStart = distancePlugInStart;
        this.distancePlugInReset = distancePlugInReset;
        this.drivenTimePlugInStart = drivenTimePlugInStart;
        this.drivenTimePlugInReset = drivenTimePlugInReset;
        this.gasConsumptionStart = gasConsumptionStart;
        this.gasConsumptionReset = gasConsumptionReset;
        this.distancePlugInGasStart = distancePlugInGasStart;
        this.distancePlugInGasReset = distancePlugInGasReset;
        this.electricConsumptionStart = electricConsumptionStart;
        this.electricConsumptionReset = electricConsumptionReset;
        this.distanceElectricalStart = distanceElectricalStart;
        this.distanceElectricalReset = distanceElectricalReset;
        this.collisionAlarmHappened = collisionAlarmHappened;
        this.collisionAlarmTimestamp = collisionAlarmTimestamp;
        // These are the inputs to getPreconditionState: preconditionActive, departuretime and, a
        // few lines down, precondAtdeparture.
        this.preconditionActive = preconditionActive;
        this.departuretime = departuretime;
        this.departureTimeUtc = departureTimeUtc;
        this.departureTimeSoc = departureTimeSoc;
        this.maxRange = maxRange;
        this.departureProfile = departureProfile;
        this.precondAtdeparture = precondAtdeparture;
        this.tirePressureScope = tirePressureScope;
        this.tireWarningPrw = tireWarningPrw;
        this.tireWarningRdk = tireWarningRdk;
        this.overallRangeLiquidAndElectricKm = overallRangeLiquidAndElectricKm;
        this.overallRangeLiquidAndElectricPercent = overallRangeLiquidAndElectricPercent;
        this.batteryStatus = batteryStatus;
        this.tireWarningsRollup = tireWarningsRollup;
        this.serviceIntervalDays = serviceIntervalDays;
        this.serviceIntervalDistance = serviceIntervalDistance;
        this.odometerKm = odometerKm;
        this.vehicleTrackingStateHU = vehicleTrackingStateHU;
        this.chargingErrorDetails = chargingErrorDetails;
        this.preconditionV2State = preconditionV2State;
        this.precondDuration = precondDuration;
        this.batteryChargingPower = batteryChargingPower;
        this.criticalStateOfSoc = criticalStateOfSoc;
        this.criticalStateOfDepartureTimeSoc = criticalStateOfDepartureTimeSoc;
        this.aggregatedEndOfChargeTime = aggregatedEndOfChargeTime;
        this.departureProfileMMABE = departureProfileMMABE;
        this.stateOfChargePercent = stateOfChargePercent;
        this.showChargingErrorAndDemand = showChargingErrorAndDemand;
        this.precondNowError = precondNowError;
        this.temperaturePointsState = temperaturePointsState;
        this.minTemperaturePointsValue = minTemperaturePointsValue;
        this.maxTemperaturePointsValue = maxTemperaturePointsValue;
        this.departureTimeStateMMABE = departureTimeStateMMABE;
        this.departureTimeWeekday = departureTimeWeekday;

        // These are the later additions. Each one is assigned once, with engineHoodClosed allowed
        // to be null as its parameter annotation states.
        this.vTime = vTime;
        this.evRangeAssistDriveOnSoc = evRangeAssistDriveOnSoc;
        this.evRangeAssistDriveOnTime = evRangeAssistDriveOnTime;
        this.evRangeAssistStatus = evRangeAssistStatus;
        this.maxSocLowerLimit = maxSocLowerLimit;
        this.maxSoc = maxSoc;
        this.departureTimeMode = departureTimeMode;
        this.departureWeeklySet = departureWeeklySet;
        this.engineHoodClosed = engineHoodClosed;
        this.liquidRangeCritical = liquidRangeCritical;
        this.liquidRangeSkipIndication = liquidRangeSkipIndication;
    }

    /**
     * equals calls this on the other object as a hook. A subclass that overrides it to accept only
     * its own type stops plain CompositeVehicle instances from equalling that subclass, in both
     * directions, which keeps equality symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CompositeVehicle;
    }

    /**
     * Compares every field through its getter, in the same order that hashCode uses. For getters
     * that substitute a new INVALID placeholder, a null field is compared in the form of that
     * placeholder, so the outcome there rests on VehicleAttribute.equals. Any new field must be
     * added here and in hashCode together, or equal objects could hash differently.
     */
    @Override
    public boolean equals(Object o) {
        // If both references point to the same instance, the method returns true before any getter
        // runs.
        if (o == this) return true;
        // The instanceof test also rejects null, because instanceof is false for a null reference.
        if (!(o instanceof CompositeVehicle)) return false;
        CompositeVehicle other = (CompositeVehicle) o;
        // The hook is called on the other object, with this passed in. A subclass can thereby
        // decline equality with a plain instance.
        if (!other.canEqual(this)) return false;
        String this$vin = this.getVin();
        String other$vin = other.getVin();
        // Every block below follows this pattern. Two nulls match, a single null fails, and
        // otherwise the value's equals decides. The first mismatch returns false, and no later
        // field is checked.
        if (this$vin == null ? other$vin != null : !this$vin.equals(other$vin)) return false;
        VehicleAttribute<Boolean> this$doorsClosed = this.getDoorsClosed();
        VehicleAttribute<Boolean> other$doorsClosed = other.getDoorsClosed();
        if (this$doorsClosed == null ? other$doorsClosed != null : !this$doorsClosed.equals(other$doorsClosed))
            return false;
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
        // The fuel level and fuel range comparisons start the block of ordinary stored readings.
        VehicleAttribute<Integer> this$fuelLevelPercent = this.getFuelLevelPercent();
        VehicleAttribute<Integer> other$fuelLevelPercent = other.getFuelLevelPercent();
        if (this$fuelLevelPercent == null
                ? other$fuelLevelPercent != null
                : !this$fuelLevelPercent.equals(other$fuelLevelPercent)) return false;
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
        VehicleAttribute<Long> this$lastTirePressureTimestamp = this.getLastTirePressureTimestamp();
        VehicleAttribute<Long> other$lastTirePressureTimestamp = other.getLastTirePressureTimestamp();
        if (this$lastTirePressureTimestamp == null
                ? other$lastTirePressureTimestamp != null
                : !this$lastTirePressureTimestamp.equals(other$lastTirePressureTimestamp)) return false;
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
        // LastJourney's own equals decides this field, since it is not wrapped in a
        // VehicleAttribute.
        LastJourney this$lastJourney = this.getLastJourney();
        LastJourney other$lastJourney = other.getLastJourney();
        if (this$lastJourney == null ? other$lastJourney != null : !this$lastJourney.equals(other$lastJourney))
            return false;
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
        // The electric range feeds isElectricVehicle, so two vehicles that differ here can also
        // differ in drivetrain classification.
        ValueWithDistance this$electricRange = this.getElectricRange();
        ValueWithDistance other$electricRange = other.getElectricRange();
        if (this$electricRange == null
                ? other$electricRange != null
                : !this$electricRange.equals(other$electricRange)) return false;
        // getElectricChargePercent never returns null, so this comparison always runs on two
        // non-null attributes, either stored or placeholder.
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
        VehicleAttribute<Integer> this$departuretime = this.getDeparturetime();
        VehicleAttribute<Integer> other$departuretime = other.getDeparturetime();
        if (this$departuretime == null
                ? other$departuretime != null
                : !this$departuretime.equals(other$departuretime)) return false;
        // The deprecated UTC departure time still takes part in equality.
        VehicleAttribute<String> this$departureTimeUtc = this.getDepartureTimeUtc();
        VehicleAttribute<String> other$departureTimeUtc = other.getDepartureTimeUtc();
        if (this$departureTimeUtc == null
                ? other$departureTimeUtc != null
                : !this$departureTimeUtc.equals(other$departureTimeUtc)) return false;
        VehicleAttribute<Integer> this$departureTimeSoc = this.getDepartureTimeSoc();
        VehicleAttribute<Integer> other$departureTimeSoc = other.getDepartureTimeSoc();
        if (this$departureTimeSoc == null
                ? other$departureTimeSoc != null
                : !this$departureTimeSoc.equals(other$departureTimeSoc)) return false;
        ValueWithDistance this$maxRange = this.getMaxRange();
        ValueWithDistance other$maxRange = other.getMaxRange();
        if (this$maxRange == null ? other$maxRange != null : !this$maxRange.equals(other$maxRange)) return false;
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
        VehicleAttribute<ChargingError> this$chargingErrorDetails = this.getChargingErrorDetails();
        VehicleAttribute<ChargingError> other$chargingErrorDetails = other.getChargingErrorDetails();
        if (this$chargingErrorDetails == null
                ? other$chargingErrorDetails != null
                : !this$chargingErrorDetails.equals(other$chargingErrorDetails)) return false;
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
        // getBatteryChargingPower turns a missing value into INVALID 0.0f. If both sides lack the
        // reading, two freshly built placeholders are compared here.
        VehicleAttribute<Float> this$batteryChargingPower = this.getBatteryChargingPower();
        VehicleAttribute<Float> other$batteryChargingPower = other.getBatteryChargingPower();
        if (this$batteryChargingPower == null
                ? other$batteryChargingPower != null
                : !this$batteryChargingPower.equals(other$batteryChargingPower)) return false;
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
        VehicleAttribute<Long> this$vTime = this.getVTime();
        VehicleAttribute<Long> other$vTime = other.getVTime();
        if (this$vTime == null ? other$vTime != null : !this$vTime.equals(other$vTime)) return false;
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
        // getDepartureWeeklySet substitutes a new INVALID attribute holding an empty list when the
        // reading is missing, so that placeholder is what gets compared.
        VehicleAttribute<List<DepartureWeeklyValue>> this$departureWeeklySet = this.getDepartureWeeklySet();
        VehicleAttribute<List<DepartureWeeklyValue>> other$departureWeeklySet = other.getDepartureWeeklySet();
        if (this$departureWeeklySet == null
                ? other$departureWeeklySet != null
                : !this$departureWeeklySet.equals(other$departureWeeklySet)) return false;
        // engineHoodClosed is returned raw, so a null on exactly one side makes the objects
        // unequal here.
        VehicleAttribute<Boolean> this$engineHoodClosed = this.getEngineHoodClosed();
        VehicleAttribute<Boolean> other$engineHoodClosed = other.getEngineHoodClosed();
        if (this$engineHoodClosed == null
                ? other$engineHoodClosed != null
                : !this$engineHoodClosed.equals(other$engineHoodClosed)) return false;
        VehicleAttribute<Boolean> this$liquidRangeCritical = this.getLiquidRangeCritical();
        VehicleAttribute<Boolean> other$liquidRangeCritical = other.getLiquidRangeCritical();
        if (this$liquidRangeCritical == null
                ? other$liquidRangeCritical != null
                : !this$liquidRangeCritical.equals(other$liquidRangeCritical)) return false;
        VehicleAttribute<Boolean> this$liquidRangeSkipIndication = this.getLiquidRangeSkipIndication();
        VehicleAttribute<Boolean> other$liquidRangeSkipIndication = other.getLiquidRangeSkipIndication();
        // The last field's result is returned directly, so reaching this line means that all
        // earlier fields matched.
        return this$liquidRangeSkipIndication == null
                ? other$liquidRangeSkipIndication == null
                : this$liquidRangeSkipIndication.equals(other$liquidRangeSkipIndication);
    }

    public VehicleAttribute<Integer> getAggregatedEndOfChargeTime() {
        return aggregatedEndOfChargeTime;
    }

    public VehicleAttribute<DynamicVehicleData.AuxHeat> getAuxHeat() {
        return auxHeat;
    }

    public VehicleAttribute<Integer> getAuxHeatRuntime() {
        return auxHeatRuntime;
    }

    public VehicleAttribute<Integer> getAuxHeatTime1() {
        return auxHeatTime1;
    }

    public VehicleAttribute<Integer> getAuxHeatTime2() {
        return auxHeatTime2;
    }

    public VehicleAttribute<Integer> getAuxHeatTime3() {
        return auxHeatTime3;
    }

    public VehicleAttribute<DynamicVehicleData.AuxHeatTimeSelection> getAuxHeatTimeSelection() {
        return auxHeatTimeSelection;
    }

    public VehicleAttribute<DynamicVehicleData.AuxHeatWarnings> getAuxHeatWarning() {
        return auxHeatWarning;
    }

    public ValueWithSpeed getAverageSpeedReset() {
        return averageSpeedReset;
    }

    public ValueWithSpeed getAverageSpeedStart() {
        return averageSpeedStart;
    }

    /**
     * This getter never returns null. A missing attribute, or one whose value is null, comes back
     * as a new INVALID attribute holding 0.0f; for example, right after the no-argument
     * constructor it yields INVALID with 0.0f. Each such call builds a new object, so changes made
     * to the returned placeholder are lost.
     */
    public VehicleAttribute<Float> getBatteryChargingPower() {
        if (batteryChargingPower == null ||
                batteryChargingPower.getValue() == null) {
            return new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, 0.0f);
        }
        return batteryChargingPower;
    }

    public VehicleAttribute<Integer> getBatteryStatus() {
        return batteryStatus;
    }

    public VehicleAttribute<Integer> getCarAlarmLastTime() {
        return carAlarmLastTime;
    }

    public VehicleAttribute<DynamicVehicleData.CarAlarmReason> getCarAlarmReason() {
        return carAlarmReason;
    }

    public VehicleAttribute<DynamicVehicleData.CarAlarm> getCarAlarmStatus() {
        return carAlarmStatus;
    }

    public VehicleAttribute<DynamicVehicleData.ChargingError> getChargingErrorDetails() {
        return chargingErrorDetails;
    }

    public VehicleAttribute<Boolean> getCollisionAlarmHappened() {
        return collisionAlarmHappened;
    }

    public VehicleAttribute<Integer> getCollisionAlarmTimestamp() {
        return collisionAlarmTimestamp;
    }

    public VehicleAttribute<Boolean> getCriticalStateOfDepartureTimeSoc() {
        return criticalStateOfDepartureTimeSoc;
    }

    public VehicleAttribute<Boolean> getCriticalStateOfSoc() {
        return criticalStateOfSoc;
    }

    public VehicleAttribute<DynamicVehicleData.DepartureProfile> getDepartureProfile() {
        return departureProfile;
    }

    /**
     * This getter substitutes INVALID with DepartureProfileMMABE.NO_DEPARTURE when this field or
     * its value is null. Callers can therefore switch on the profile without a null check, but
     * they should look at the status to tell a real NO_DEPARTURE from the fallback.
     */
    public VehicleAttribute<DynamicVehicleData.DepartureProfileMMABE> getDepartureProfileMMABE() {
        if (departureProfileMMABE == null ||
                departureProfileMMABE.getValue() == null) {
            return new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, DynamicVehicleData.DepartureProfileMMABE.NO_DEPARTURE);
        }
        return departureProfileMMABE;
    }

    public VehicleAttribute<Integer> getDepartureTimeMode() {
        return departureTimeMode;
    }

    /**
     * This getter returns INVALID 0 when this field or its value is null. A stored VALID 0 carries
     * the same number as the placeholder, so callers tell the two apart by status alone.
     */
    public VehicleAttribute<Integer> getDepartureTimeSoc() {
        if (departureTimeSoc == null ||
                departureTimeSoc.getValue() == null) {
            return new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, 0);
        }
        return departureTimeSoc;
    }

    public VehicleAttribute<DynamicVehicleData.DepartureTimeStateMMABE> getDepartureTimeStateMMABE() {
        return departureTimeStateMMABE;
    }

    /**
     * This getter is deprecated and returns the raw field without any placeholder, so a null here
     * stays null.
     */
    @Deprecated
    public VehicleAttribute<String> getDepartureTimeUtc() {
        return departureTimeUtc;
    }

    public VehicleAttribute<DynamicVehicleData.Weekday> getDepartureTimeWeekday() {
        return departureTimeWeekday;
    }

    /**
     * This getter never returns null. For a missing attribute or list it builds a new INVALID
     * attribute around a new empty ArrayList, so iteration simply sees zero entries. That list is
     * not stored, so adding to it has no lasting effect.
     */
    public VehicleAttribute<List<DepartureWeeklyValue>> getDepartureWeeklySet() {
        if (departureWeeklySet == null ||
                departureWeeklySet.getValue() == null) {
            return new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, new ArrayList<>());
        }
        return departureWeeklySet;
    }

    /**
     * This getter returns the raw departure time. The -1 check that means no departure time is set
     * is made only inside getPreconditionState.
     */
    public VehicleAttribute<Integer> getDeparturetime() {
        return departuretime;
    }

    public ValueWithDistance getDistanceElectricalReset() {
        return distanceElectricalReset;
    }

    public ValueWithDistance getDistanceElectricalStart() {
        return distanceElectricalStart;
    }

    public ValueWithDistance getDistancePlugInGasReset() {
        return distancePlugInGasReset;
    }

    public ValueWithDistance getDistancePlugInGasStart() {
        return distancePlugInGasStart;
    }

    public ValueWithDistance getDistancePlugInReset() {
        return distancePlugInReset;
    }

    public ValueWithDistance getDistancePlugInStart() {
        return distancePlugInStart;
    }

    public ValueWithDistance getDistanceReset() {
        return distanceReset;
    }

    public ValueWithDistance getDistanceStart() {
        return distanceStart;
    }

    public VehicleAttribute<DynamicVehicleData.DoorState> getDoorStateFrontLeft() {
        return doorStateFrontLeft;
    }

    public VehicleAttribute<DynamicVehicleData.DoorState> getDoorStateFrontRight() {
        return doorStateFrontRight;
    }

    public VehicleAttribute<DynamicVehicleData.DoorState> getDoorStateRearLeft() {
        return doorStateRearLeft;
    }

    public VehicleAttribute<DynamicVehicleData.DoorState> getDoorStateRearRight() {
        return doorStateRearRight;
    }

    /**
     * The aggregate door reading is returned raw. updateDynamicVehicleData is what keeps it
     * current.
     */
    public VehicleAttribute<Boolean> getDoorsClosed() {
        return doorsClosed;
    }

    public VehicleAttribute<Integer> getDrivenTimePlugInReset() {
        return drivenTimePlugInReset;
    }

    public VehicleAttribute<Integer> getDrivenTimePlugInStart() {
        return drivenTimePlugInStart;
    }

    public VehicleAttribute<Integer> getDrivenTimeReset() {
        return drivenTimeReset;
    }

    public VehicleAttribute<Integer> getDrivenTimeStart() {
        return drivenTimeStart;
    }

    /**
     * When this field or its value is null, this getter returns a new INVALID attribute holding 0.
     * It is separate from getStateOfChargePercent, which reads the field that
     * updateDynamicVehicleData actually writes.
     */
    public VehicleAttribute<Integer> getElectricChargePercent() {
        if (electricChargePercent == null ||
                electricChargePercent.getValue() == null) {
            return new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, 0);
        }
        return electricChargePercent;
    }

    /**
     * The charging status is returned raw, so it may be null. The is-methods that read it guard
     * against null before comparing.
     */
    public VehicleAttribute<DynamicVehicleData.ElectricChargingStatus> getElectricChargingStatus() {
        return electricChargingStatus;
    }

    public ValueWithConsumptionEv getElectricConsumptionReset() {
        return electricConsumptionReset;
    }

    public ValueWithConsumptionEv getElectricConsumptionStart() {
        return electricConsumptionStart;
    }

    /**
     * The range is returned raw. Its status, not its distance, is what isElectricVehicle tests.
     */
    public ValueWithDistance getElectricRange() {
        return electricRange;
    }

    public VehicleAttribute<Boolean> getEngineHoodClosed() {
        return engineHoodClosed;
    }

    public VehicleAttribute<Integer> getEvRangeAssistDriveOnSoc() {
        return evRangeAssistDriveOnSoc;
    }

    public VehicleAttribute<Long> getEvRangeAssistDriveOnTime() {
        return evRangeAssistDriveOnTime;
    }

    public VehicleAttribute<DynamicVehicleData.EvRangeAssistStatus> getEvRangeAssistStatus() {
        return evRangeAssistStatus;
    }

    public VehicleAttribute<Float> getFrontLeftTirePressure() {
        return frontLeftTirePressure;
    }

    public VehicleAttribute<Float> getFrontRightTirePressure() {
        return frontRightTirePressure;
    }

    public VehicleAttribute<Integer> getFuelLevelPercent() {
        return fuelLevelPercent;
    }

    public ValueWithDistance getFuelRange() {
        return fuelRange;
    }

    public ValueWithConsumptionGas getGasConsumptionReset() {
        return gasConsumptionReset;
    }

    public ValueWithConsumptionGas getGasConsumptionStart() {
        return gasConsumptionStart;
    }

    public VehicleAttribute<Integer> getHydrogenElectricOverallLevelPercent() {
        return hydrogenElectricOverallLevelPercent;
    }

    public ValueWithDistance getHydrogenElectricOverallRange() {
        return hydrogenElectricOverallRange;
    }

    public VehicleAttribute<Integer> getHydrogenLevelPercent() {
        return hydrogenLevelPercent;
    }

    public ValueWithDistance getHydrogenRange() {
        return hydrogenRange;
    }

    public VehicleAttribute<DynamicVehicleData.IgnitionState> getIgnitionState() {
        return ignitionState;
    }

    public VehicleAttribute<DynamicVehicleData.CarAlarmSensorStatus> getInteriorProtectionSensorStatus() {
        return interiorProtectionSensorStatus;
    }

    /**
     * This getter returns the journey object itself, so changes made through it act on the
     * instance held by this vehicle.
     */
    public LastJourney getLastJourney() {
        return lastJourney;
    }

    public VehicleAttribute<Long> getLastTirePressureTimestamp() {
        return lastTirePressureTimestamp;
    }

    public ValueWithConsumptionCo getLiquidConsumptionReset() {
        return liquidConsumptionReset;
    }

    public ValueWithConsumptionCo getLiquidConsumptionStart() {
        return liquidConsumptionStart;
    }

    /**
     * This getter gives the raw attribute, which may be null or not VALID. Use
     * isLiquidRangeCritical for a plain true or false answer.
     */
    public VehicleAttribute<Boolean> getLiquidRangeCritical() {
        return liquidRangeCritical;
    }

    public VehicleAttribute<Boolean> getLiquidRangeSkipIndication() {
        return liquidRangeSkipIndication;
    }

    public ValueWithDistance getMaxRange() {
        return maxRange;
    }

    public VehicleAttribute<Integer> getMaxSoc() {
        return maxSoc;
    }

    public VehicleAttribute<Integer> getMaxSocLowerLimit() {
        return maxSocLowerLimit;
    }

    public VehicleAttribute<Float> getMaxTemperaturePointsValue() {
        return maxTemperaturePointsValue;
    }

    public VehicleAttribute<Float> getMinTemperaturePointsValue() {
        return minTemperaturePointsValue;
    }

    public ValueWithDistance getOdometerKm() {
        return odometerKm;
    }

    public ValueWithDistance getOverallRangeLiquidAndElectricKm() {
        return overallRangeLiquidAndElectricKm;
    }

    public VehicleAttribute<Integer> getOverallRangeLiquidAndElectricPercent() {
        return overallRangeLiquidAndElectricPercent;
    }

    public VehicleAttribute<Boolean> getParkingBrakeStatus() {
        return parkingBrakeStatus;
    }

    public VehicleAttribute<Boolean> getPrecondAtdeparture() {
        return precondAtdeparture;
    }

    public VehicleAttribute<Integer> getPrecondDuration() {
        return precondDuration;
    }

    public VehicleAttribute<DynamicVehicleData.PrecondNowError> getPrecondNowError() {
        return precondNowError;
    }

    /**
     * This getter returns the raw attribute. getPreconditionState interprets it together with
     * precondAtdeparture and departuretime.
     */
    public VehicleAttribute<Boolean> getPreconditionActive() {
        return preconditionActive;
    }

    // Derives the legacy state from preconditionActive, precondAtdeparture and departuretime.
    @Deprecated
    public PreconditionState getPreconditionState() {
        // A null preconditionActive gives OFF straight away, even when a departure time and
        // precondAtdeparture are set. Only a non-null preconditionActive lets the departure
        // settings matter.
        if (preconditionActive != null) {
            // An active precondition has priority. If getValidOrDefault(false) reports true, the
            // result is ON whatever the departure fields hold.
            if (preconditionActive.getValidOrDefault(false)) {
                return PreconditionState.ON;
            } else if (!preconditionActive.getValidOrDefault(false) &&
                    precondAtdeparture != null &&
                    precondAtdeparture.getValidOrDefault(false) &&
                    departuretime != null &&
                    departuretime.areValueAndStatusNotNull() &&
                    departuretime.getValidOrDefault(-1) != -1) {
                // SET needs all of the following: precondAtdeparture reported true, departuretime
                // present with non-null value and status, and a departure value other than -1. For
                // example, active=false, atDeparture=true and departuretime=420 give SET.
                return PreconditionState.SET;
            } else if (!preconditionActive.isValidAndNotNull() &&
                    preconditionActive.isValid() ||
                    precondAtdeparture == null ||
                    !precondAtdeparture.getValidOrDefault(false) ||
                    departuretime == null ||
                    !departuretime.areValueAndStatusNotNull() ||
                    departuretime.getValidOrDefault(-1) == -1) {
                // This is reached when the SET test fails, which means at least one of its
                // departure conditions was false. Each of those failures appears again in this
                // test, so the result is OFF. For example, departuretime=-1 gives OFF.
                return PreconditionState.OFF;
            } else {
                return PreconditionState.SET;
            }
        } else {
            // A missing preconditionActive attribute ends here as OFF.
            return PreconditionState.OFF;
        }
    }

    /**
     * The newer precondition state is returned raw. It is separate from the legacy
     * getPreconditionState.
     */
    public VehicleAttribute<DynamicVehicleData.PreconditionV2State> getPreconditionV2State() {
        return preconditionV2State;
    }

    public VehicleAttribute<Float> getRearLeftTirePressure() {
        return rearLeftTirePressure;
    }

    public VehicleAttribute<Float> getRearRightTirePressure() {
        return rearRightTirePressure;
    }

    /**
     * Returns the rollup warning followed by front-left, front-right, rear-left and rear-right
     * pressures, in that fixed order. The list comes from Arrays.asList, so it has a fixed size
     * and cannot be added to or removed from. Its elements are the raw fields and may be null.
     */
    public List<VehicleAttribute> getRelevantTirePressureAttributes() {
        return Arrays.asList(getTireWarningsRollup(),
                getFrontLeftTirePressure(),
                getFrontRightTirePressure(),
                getRearLeftTirePressure(),
                getRearRightTirePressure());
    }

    /**
     * This getter never returns null. A missing attribute or value becomes a new INVALID attribute
     * holding RemoteEngineStatus.UNKNOWN, so a switch over the result always has a constant to
     * work with.
     */
    public VehicleAttribute<DynamicVehicleData.RemoteEngineStatus> getRemoteEngineStatus() {
        if (remoteEngineStatus == null ||
                remoteEngineStatus.getValue() == null) {
            return new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, DynamicVehicleData.RemoteEngineStatus.UNKNOWN);
        }
        return remoteEngineStatus;
    }

    /**
     * This getter returns INVALID 0L when the end time is missing. A new placeholder is built on
     * each call.
     */
    public VehicleAttribute<Long> getRemoteStartEndTime() {
        if (remoteStartEndTime == null ||
                remoteStartEndTime.getValue() == null) {
            return new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, 0L);
        }
        return remoteStartEndTime;
    }

    /**
     * This getter returns INVALID 0.0f when the temperature is missing. A stored VALID 0.0f
     * differs from it only in status.
     */
    public VehicleAttribute<Float> getRemoteStartTemperature() {
        if (remoteStartTemperature == null ||
                remoteStartTemperature.getValue() == null) {
            return new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, 0.0f);
        }
        return remoteStartTemperature;
    }

    public VehicleAttribute<DynamicVehicleData.RooftopStatus> getRooftopStatus() {
        return rooftopStatus;
    }

    public VehicleAttribute<Integer> getServiceIntervalDays() {
        return serviceIntervalDays;
    }

    public ValueWithDistance getServiceIntervalDistance() {
        return serviceIntervalDistance;
    }

    public VehicleAttribute<DynamicVehicleData.ShowChargingErrorAndDemand> getShowChargingErrorAndDemand() {
        return showChargingErrorAndDemand;
    }

    @NonNull
    public VehicleAttribute<Integer> getStateOfChargePercent() {
        if (stateOfChargePercent == null ||
                stateOfChargePercent.getValue() == null) {
            return new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, 0);
        }
        return stateOfChargePercent;
    }

    public VehicleAttribute<DynamicVehicleData.SunroofEvent> getSunroofEvent() {
        return sunroofEvent;
    }

    public VehicleAttribute<DynamicVehicleData.SunroofStatus> getSunroofStatus() {
        return sunroofStatus;
    }

    public VehicleAttribute<Boolean> getTankReserveLamp() {
        return tankReserveLamp;
    }

    public VehicleAttribute<DynamicVehicleData.TemperaturePointsState> getTemperaturePointsState() {
        return temperaturePointsState;
    }

    public VehicleAttribute<Boolean> getTireMarkerFrontLeft() {
        return tireMarkerFrontLeft;
    }

    public VehicleAttribute<Boolean> getTireMarkerFrontRight() {
        return tireMarkerFrontRight;
    }

    public VehicleAttribute<Boolean> getTireMarkerRearLeft() {
        return tireMarkerRearLeft;
    }

    public VehicleAttribute<Boolean> getTireMarkerRearRight() {
        return tireMarkerRearRight;
    }

    /**
     * The tire pressure scope is returned raw and may be null.
     */
    public VehicleAttribute<TirePressureScope> getTirePressureScope() {
        return tirePressureScope;
    }

    public VehicleAttribute<Boolean> getTireWarningPrw() {
        return tireWarningPrw;
    }

    public VehicleAttribute<TirePressureWarningRDK> getTireWarningRdk() {
        return tireWarningRdk;
    }

    /**
     * The tire warning rollup is returned raw. It is also the first element of
     * getRelevantTirePressureAttributes.
     */
    public VehicleAttribute<Boolean> getTireWarningsRollup() {
        return tireWarningsRollup;
    }

    public VehicleAttribute<CarAlarmSensorStatus> getTowProtectionSensorStatus() {
        return towProtectionSensorStatus;
    }

    public VehicleAttribute<Boolean> getTrunkClosed() {
        return trunkClosed;
    }

    public VehicleAttribute<TrunkState> getTrunkStateRollup() {
        return trunkStateRollup;
    }

    /**
     * This is the getter for vTime. Its unusual capitalisation pairs with setVTime.
     */
    public VehicleAttribute<Long> getVTime() {
        return vTime;
    }

    public VehicleAttribute<Boolean> getVehicleLockStatus() {
        return vehicleLockStatus;
    }

    public VehicleAttribute<Boolean> getVehicleTrackingStateHU() {
        return vehicleTrackingStateHU;
    }

    public VehicleAttribute<WindowStatus> getVehicleWindowStateFrontLeft() {
        return vehicleWindowStateFrontLeft;
    }

    public VehicleAttribute<WindowStatus> getVehicleWindowStateFrontRight() {
        return vehicleWindowStateFrontRight;
    }

    public VehicleAttribute<WindowStatus> getVehicleWindowStateRearLeft() {
        return vehicleWindowStateRearLeft;
    }

    public VehicleAttribute<WindowStatus> getVehicleWindowStateRearRight() {
        return vehicleWindowStateRearRight;
    }

    public VehicleAttribute<WindowStatus> getVehicleWindowsClosed() {
        return vehicleWindowsClosed;
    }

    /**
     * This getter returns the raw VIN, which may be null. isOrderedVehicle calls contains on this
     * result without checking for null.
     */
    public String getVin() {
        return vin;
    }

    public VehicleAttribute<Boolean> getWarningBrakeFluid() {
        return warningBrakeFluid;
    }

    public VehicleAttribute<Boolean> getWarningBrakeLineWear() {
        return warningBrakeLineWear;
    }

    public VehicleAttribute<Boolean> getWarningCoolantLevelLow() {
        return warningCoolantLevelLow;
    }

    public VehicleAttribute<Boolean> getWarningEngineLight() {
        return warningEngineLight;
    }

    public VehicleAttribute<Boolean> getWarningLowBattery() {
        return warningLowBattery;
    }

    public VehicleAttribute<Boolean> getWarningWashWater() {
        return warningWashWater;
    }

    /**
     * This getter returns the summary that updateDynamicVehicleData takes from
     * DynamicVehicleData.allWindowsClosed(). It is a different field from getVehicleWindowsClosed.
     */
    public VehicleAttribute<WindowStatus> getWindowsClosed() {
        return windowsClosed;
    }

    /**
     * Builds the hash in the common multiply-and-add form, result = result * 59 + term, over every
     * field in the same order that equals uses. A null term adds 43. Because the fields are
     * mutable, changing one after the instance is used as a hash key or set member leaves it
     * stored under its old hash, where lookups may no longer find it.
     */
    @Override
    public int hashCode() {
        // The multiplier 59 and the null term 43 fix the sequence. For example, with a null VIN
        // the first step gives 1 * 59 + 43 = 102, and a null doorsClosed then gives 102 * 59 + 43
        // = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object vin = this.getVin();
        // The VIN contributes the first term. It therefore changes the hash when setVin is called.
        result = result * PRIME + (vin == null ? 43 : vin.hashCode());
        final Object doors = this.getDoorsClosed();
        result = result * PRIME + (doors == null ? 43 : doors.hashCode());
        final Object doorFL = this.getDoorStateFrontLeft();
        result = result * PRIME + (doorFL == null ? 43 : doorFL.hashCode());
        final Object doorFR = this.getDoorStateFrontRight();
        result = result * PRIME + (doorFR == null ? 43 : doorFR.hashCode());
        final Object doorRL = this.getDoorStateRearLeft();
        result = result * PRIME + (doorRL == null ? 43 : doorRL.hashCode());
        final Object doorRR = this.getDoorStateRearRight();
        result = result * PRIME + (doorRR == null ? 43 : doorRR.hashCode());

        final Object windows = this.getVehicleWindowsClosed();
        result = result * PRIME + (windows == null ? 43 : windows.hashCode());
        final Object windowFL = this.getVehicleWindowStateFrontLeft();
        result = result * PRIME + (windowFL == null ? 43 : windowFL.hashCode());
        final Object windowFR = this.getVehicleWindowStateFrontRight();
        result = result * PRIME + (windowFR == null ? 43 : windowFR.hashCode());
        final Object windowRL = this.getVehicleWindowStateRearLeft();
        result = result * PRIME + (windowRL == null ? 43 : windowRL.hashCode());
        final Object windowRR = this.getVehicleWindowStateRearRight();
        result = result * PRIME + (windowRR == null ? 43 : windowRR.hashCode());

        final Object fuelLevel = this.getFuelLevelPercent();
        result = result * PRIME + (fuelLevel == null ? 43 : fuelLevel.hashCode());
        final Object fuelRange = this.getFuelRange();
        result = result * PRIME + (fuelRange == null ? 43 : fuelRange.hashCode());
        final Object sunroof = this.getSunroofStatus();
        result = result * PRIME + (sunroof == null ? 43 : sunroof.hashCode());
        final Object sunroofevent = this.getSunroofEvent();
        result = result * PRIME + (sunroofevent == null ? 43 : sunroofevent.hashCode());
        final Object rooftop = this.getRooftopStatus();
        result = result * PRIME + (rooftop == null ? 43 : rooftop.hashCode());
        final Object auxHeat = this.getAuxHeat();
        result = result * PRIME + (auxHeat == null ? 43 : auxHeat.hashCode());
        final Object auxHeatRuntime = this.getAuxHeatRuntime();
        result = result * PRIME + (auxHeatRuntime == null ? 43 : auxHeatRuntime.hashCode());
        final Object auxHeatWarning = this.getAuxHeatWarning();
        result = result * PRIME + (auxHeatWarning == null ? 43 : auxHeatWarning.hashCode());
        final Object auxHeatTime1 = this.getAuxHeatTime1();
        result = result * PRIME + (auxHeatTime1 == null ? 43 : auxHeatTime1.hashCode());
        final Object auxHeatTime2 = this.getAuxHeatTime2();
        result = result * PRIME + (auxHeatTime2 == null ? 43 : auxHeatTime2.hashCode());
        final Object auxHeatTime3 = this.getAuxHeatTime3();
        result = result * PRIME + (auxHeatTime3 == null ? 43 : auxHeatTime3.hashCode());
        final Object auxHeatTimeSelection = this.getAuxHeatTimeSelection();
        result = result * PRIME + (auxHeatTimeSelection == null ? 43 : auxHeatTimeSelection.hashCode());
        final Object carAlretStatus = this.getCarAlarmStatus();
        result = result * PRIME + (carAlretStatus == null ? 43 : carAlretStatus.hashCode());
        final Object carAlertReason = this.getCarAlarmReason();
        result = result * PRIME + (carAlertReason == null ? 43 : carAlertReason.hashCode());
        final Object carAlertLastTime = this.getCarAlarmLastTime();
        result = result * PRIME + (carAlertLastTime == null ? 43 : carAlertLastTime.hashCode());
        final Object interiorProtection = this.getInteriorProtectionSensorStatus();
        result = result * PRIME + (interiorProtection == null ? 43 : interiorProtection.hashCode());
        final Object towProtection = this.getTowProtectionSensorStatus();
        result = result * PRIME + (towProtection == null ? 43 : towProtection.hashCode());
        final Object windowsClosed = this.getWindowsClosed();
        result = result * PRIME + (windowsClosed == null ? 43 : windowsClosed.hashCode());
        // getRemoteEngineStatus, getRemoteStartEndTime and getRemoteStartTemperature never return
        // null. For these three the 43 term does not arise, and the hashed value is either the
        // stored attribute or its placeholder.
        final Object remoteEngineStatus = this.getRemoteEngineStatus();
        result = result * PRIME + (remoteEngineStatus == null ? 43 : remoteEngineStatus.hashCode());
        final Object remoteStartEndTime = this.getRemoteStartEndTime();
        result = result * PRIME + (remoteStartEndTime == null ? 43 : remoteStartEndTime.hashCode());

        final Object remoteStartTemperature = this.getRemoteStartTemperature();
        result = result * PRIME + (remoteStartTemperature == null ? 43 : remoteStartTemperature.hashCode());
        final Object vehicleLockStatus = this.getVehicleLockStatus();
        result = result * PRIME + (vehicleLockStatus == null ? 43 : vehicleLockStatus.hashCode());
        final Object lastTirePressure = this.getLastTirePressureTimestamp();
        result = result * PRIME + (lastTirePressure == null ? 43 : lastTirePressure.hashCode());
        final Object frontLeftTirePressure = this.getFrontLeftTirePressure();
        result = result * PRIME + (frontLeftTirePressure == null ? 43 : frontLeftTirePressure.hashCode());
        final Object frontRightTirePressure = this.getFrontRightTirePressure();
        result = result * PRIME + (frontRightTirePressure == null ? 43 : frontRightTirePressure.hashCode());
        final Object rearLeftTirePressure = this.getRearLeftTirePressure();
        result = result * PRIME + (rearLeftTirePressure == null ? 43 : rearLeftTirePressure.hashCode());
        final Object rearRightTirePressure = this.getRearRightTirePressure();
        result = result * PRIME + (rearRightTirePressure == null ? 43 : rearRightTirePressure.hashCode());
        final Object frontLeftTirePressureMarker = this.getTireMarkerFrontLeft();
        result = result * PRIME + (frontLeftTirePressureMarker == null ? 43 : frontLeftTirePressureMarker.hashCode());
        final Object frontRightTirePressureMarker = this.getTireMarkerFrontRight();
        result = result * PRIME + (frontRightTirePressureMarker == null ? 43 : frontRightTirePressureMarker.hashCode());
        final Object rearLeftTirePressureMarker = this.getTireMarkerRearLeft();
        result = result * PRIME + (rearLeftTirePressureMarker == null ? 43 : rearLeftTirePressureMarker.hashCode());
        final Object rearRightTirePressureMarker = this.getTireMarkerRearRight();
        result = result * PRIME + (rearRightTirePressureMarker == null ? 43 : rearRightTirePressureMarker.hashCode());
        final Object parkingBrakeStatus = this.getParkingBrakeStatus();
        result = result * PRIME + (parkingBrakeStatus == null ? 43 : parkingBrakeStatus.hashCode());
        final Object lastJourney = this.getLastJourney();
        result = result * PRIME + (lastJourney == null ? 43 : lastJourney.hashCode());
        final Object warningCoolantLevelLow = this.getWarningCoolantLevelLow();
        result = result * PRIME + (warningCoolantLevelLow == null ? 43 : warningCoolantLevelLow.hashCode());
        final Object warningLowBattery = this.getWarningLowBattery();
        result = result * PRIME + (warningLowBattery == null ? 43 : warningLowBattery.hashCode());
        final Object warningEngineLight = this.getWarningEngineLight();
        result = result * PRIME + (warningEngineLight == null ? 43 : warningEngineLight.hashCode());
        final Object warningBrakeFluid = this.getWarningBrakeFluid();
        result = result * PRIME + (warningBrakeFluid == null ? 43 : warningBrakeFluid.hashCode());
        final Object warningBrakeLineWear = this.getWarningBrakeLineWear();
        result = result * PRIME + (warningBrakeLineWear == null ? 43 : warningBrakeLineWear.hashCode());
        final Object warningWashWater = this.getWarningWashWater();
        result = result * PRIME + (warningWashWater == null ? 43 : warningWashWater.hashCode());
        final Object trunkClosed = this.getTrunkClosed();
        result = result * PRIME + (trunkClosed == null ? 43 : trunkClosed.hashCode());
        final Object trunkState = this.getTrunkStateRollup();
        result = result * PRIME + (trunkState == null ? 43 : trunkState.hashCode());
        final Object tankReserveLamp = this.getTankReserveLamp();
        result = result * PRIME + (tankReserveLamp == null ? 43 : tankReserveLamp.hashCode());
        final Object ignitionState = this.getIgnitionState();
        result = result * PRIME + (ignitionState == null ? 43 : ignitionState.hashCode());
        final Object electricRange = this.getElectricRange();
        result = result * PRIME + (electricRange == null ? 43 : electricRange.hashCode());
        // getElectricChargePercent substitutes a placeholder, so this term always comes from a
        // non-null attribute.
        final Object electricChargePercent = this.getElectricChargePercent();
        result = result * PRIME + (electricChargePercent == null ? 43 : electricChargePercent.hashCode());
        final Object electricChargingStatus = this.getElectricChargingStatus();
        result = result * PRIME + (electricChargingStatus == null ? 43 : electricChargingStatus.hashCode());

        final Object hydrogenRange = this.getHydrogenRange();
        result = result * PRIME + (hydrogenRange == null ? 43 : hydrogenRange.hashCode());
        final Object hydrogenPercent = this.getHydrogenLevelPercent();
        result = result * PRIME + (hydrogenPercent == null ? 43 : hydrogenPercent.hashCode());

        final Object hybridHydrogenRange = this.getHydrogenElectricOverallRange();
        result = result * PRIME + (hybridHydrogenRange == null ? 43 : hybridHydrogenRange.hashCode());
        final Object hybridHydrogenPercent = this.getHydrogenElectricOverallLevelPercent();
        result = result * PRIME + (hybridHydrogenPercent == null ? 43 : hybridHydrogenPercent.hashCode());

        final Object liquidConsumptionStart = this.getLiquidConsumptionStart();
        result = result * PRIME + (liquidConsumptionStart == null ? 43 : liquidConsumptionStart.hashCode());
        final Object liquidConsumptionReset = this.getLiquidConsumptionReset();
        result = result * PRIME + (liquidConsumptionReset == null ? 43 : liquidConsumptionReset.hashCode());
        final Object averageSpeedStart = this.getAverageSpeedStart();
        result = result * PRIME + (averageSpeedStart == null ? 43 : averageSpeedStart.hashCode());
        final Object averageSpeedReset = this.getAverageSpeedReset();
        result = result * PRIME + (averageSpeedReset == null ? 43 : averageSpeedReset.hashCode());
        final Object drivenTimeStart = this.getDrivenTimeStart();
        result = result * PRIME + (drivenTimeStart == null ? 43 : drivenTimeStart.hashCode());
        final Object drivenTimeReset = this.getDrivenTimeReset();
        result = result * PRIME + (drivenTimeReset == null ? 43 : drivenTimeReset.hashCode());
        final Object distanceStart = this.getDistanceStart();
        result = result * PRIME + (distanceStart == null ? 43 : distanceStart.hashCode());
        final Object distanceReset = this.getDistanceReset();
        result = result * PRIME + (distanceReset == null ? 43 : distanceReset.hashCode());
        final Object distancePlugInStart = this.getDistancePlugInStart();
        result = result * PRIME + (distancePlugInStart == null ? 43 : distancePlugInStart.hashCode());
        final Object distancePlugInReset = this.getDistancePlugInReset();
        result = result * PRIME + (distancePlugInReset == null ? 43 : distancePlugInReset.hashCode());
        final Object drivenTimePlugInStart = this.getDrivenTimePlugInStart();
        result = result * PRIME + (drivenTimePlugInStart == null ? 43 : drivenTimePlugInStart.hashCode());
        final Object drivenTimePlugInReset = this.getDrivenTimePlugInReset();
        result = result * PRIME + (drivenTimePlugInReset == null ? 43 : drivenTimePlugInReset.hashCode());
        final Object gasConsumptionStart = this.getGasConsumptionStart();
        result = result * PRIME + (gasConsumptionStart == null ? 43 : gasConsumptionStart.hashCode());
        final Object gasConsumptionReset = this.getGasConsumptionReset();
        result = result * PRIME + (gasConsumptionReset == null ? 43 : gasConsumptionReset.hashCode());
        final Object distancePlugInGasStart = this.getDistancePlugInGasStart();
        result = result * PRIME + (distancePlugInGasStart == null ? 43 : distancePlugInGasStart.hashCode());
        final Object distancePlugInGasReset = this.getDistancePlugInGasReset();
        result = result * PRIME + (distancePlugInGasReset == null ? 43 : distancePlugInGasReset.hashCode());
        final Object electricConsumptionStart = this.getElectricConsumptionStart();
        result = result * PRIME + (electricConsumptionStart == null ? 43 : electricConsumptionStart.hashCode());
        final Object electricConsumptionReset = this.getElectricConsumptionReset();
        result = result * PRIME + (electricConsumptionReset == null ? 43 : electricConsumptionReset.hashCode());
        final Object distanceElectricalStart = this.getDistanceElectricalStart();
        result = result * PRIME + (distanceElectricalStart == null ? 43 : distanceElectricalStart.hashCode());
        final Object distanceElectricalReset = this.getDistanceElectricalReset();
        result = result * PRIME + (distanceElectricalReset == null ? 43 : distanceElectricalReset.hashCode());
        final Object collisionAlarm = this.getCollisionAlarmHappened();
        result = result * PRIME + (collisionAlarm == null ? 43 : collisionAlarm.hashCode());
        final Object collisionAlarmTimestamp = this.getCollisionAlarmTimestamp();
        result = result * PRIME + (collisionAlarmTimestamp == null ? 43 : collisionAlarmTimestamp.hashCode());
        final Object preconditionActive = this.getPreconditionActive();
        result = result * PRIME + (preconditionActive == null ? 43 : preconditionActive.hashCode());
        final Object departuretime = this.getDeparturetime();
        result = result * PRIME + (departuretime == null ? 43 : departuretime.hashCode());
        final Object departureTimeUtc = this.getDepartureTimeUtc();
        result = result * PRIME + (departureTimeUtc == null ? 43 : departureTimeUtc.hashCode());
        final Object departureTimeSoc = this.getDepartureTimeSoc();
        result = result * PRIME + (departureTimeSoc == null ? 43 : departureTimeSoc.hashCode());
        final Object electricMaxRange = this.getMaxRange();
        result = result * PRIME + (electricMaxRange == null ? 43 : electricMaxRange.hashCode());
        final Object departureProfile = this.getDepartureProfile();
        result = result * PRIME + (departureProfile == null ? 43 : departureProfile.hashCode());
        final Object precondAtdeparture = this.getPrecondAtdeparture();
        result = result * PRIME + (precondAtdeparture == null ? 43 : precondAtdeparture.hashCode());
        final Object tirePressureScope = this.getTirePressureScope();
        result = result * PRIME + (tirePressureScope == null ? 43 : tirePressureScope.hashCode());
        final Object tireWarning = this.getTireWarningPrw();
        result = result * PRIME + (tireWarning == null ? 43 : tireWarning.hashCode());
        final Object tireWarningsRdk = this.getTireWarningRdk();
        result = result * PRIME + (tireWarningsRdk == null ? 43 : tireWarningsRdk.hashCode());
        final Object electricOverallRangeKm = this.getOverallRangeLiquidAndElectricKm();
        result = result * PRIME + (electricOverallRangeKm == null ? 43 : electricOverallRangeKm.hashCode());
        final Object electricOverallRangePercent = this.getOverallRangeLiquidAndElectricPercent();
        result = result * PRIME + (electricOverallRangePercent == null ? 43 : electricOverallRangePercent.hashCode());
        final Object batteryStatus = this.getBatteryStatus();
        result = result * PRIME + (batteryStatus == null ? 43 : batteryStatus.hashCode());
        final Object tirePressureWarningsRollup = this.getTireWarningsRollup();
        result = result * PRIME + (tirePressureWarningsRollup == null ? 43 : tirePressureWarningsRollup.hashCode());
        final Object serviceIntervalDays = this.getServiceIntervalDays();
        result = result * PRIME + (serviceIntervalDays == null ? 43 : serviceIntervalDays.hashCode());
        final Object serviceIntervalDistance = this.getServiceIntervalDistance();
        result = result * PRIME + (serviceIntervalDistance == null ? 43 : serviceIntervalDistance.hashCode());
        final Object odometerKm = this.getOdometerKm();
        result = result * PRIME + (odometerKm == null ? 43 : odometerKm.hashCode());
        final Object vehicleTrackingStateHU = this.getVehicleTrackingStateHU();
        result = result * PRIME + (vehicleTrackingStateHU == null ? 43 : vehicleTrackingStateHU.hashCode());
        final Object chargingErrorDetails = this.getChargingErrorDetails();
        result = result * PRIME + (chargingErrorDetails == null ? 43 : chargingErrorDetails.hashCode());
        final Object preconditionV2State = this.getPreconditionV2State();
        result = result * PRIME + (preconditionV2State == null ? 43 : preconditionV2State.hashCode());
        final Object precondDuration = this.getPrecondDuration();
        result = result * PRIME + (precondDuration == null ? 43 : precondDuration.hashCode());

        // getBatteryChargingPower never returns null, so this term is always the hash of either
        // the stored attribute or its INVALID 0.0f placeholder.
        final Object batteryChargingPower = this.getBatteryChargingPower();
        result = result * PRIME + (batteryChargingPower == null ? 43 : batteryChargingPower.hashCode());
        final Object criticalStateOfSoc = this.getCriticalStateOfSoc();
        result = result * PRIME + (criticalStateOfSoc == null ? 43 : criticalStateOfSoc.hashCode());
        final Object criticalStateOfDepartureTimeSoc = this.getCriticalStateOfDepartureTimeSoc();
        result = result * PRIME + (criticalStateOfDepartureTimeSoc == null ? 43 : criticalStateOfDepartureTimeSoc.hashCode());
        final Object aggregatedEndOfChargeTime = this.getAggregatedEndOfChargeTime();
        result = result * PRIME + (aggregatedEndOfChargeTime == null ? 43 : aggregatedEndOfChargeTime.hashCode());

        // getDepartureProfileMMABE and, just below, getStateOfChargePercent also substitute
        // placeholders. A missing reading therefore hashes as that placeholder and not as 43.
        final Object departureProfileMMABE = this.getDepartureProfileMMABE();
        result = result * PRIME + (departureProfileMMABE == null ? 43 : departureProfileMMABE.hashCode());
        final Object stateOfChargePercent = this.getStateOfChargePercent();
        result = result * PRIME + (stateOfChargePercent == null ? 43 : stateOfChargePercent.hashCode());
        final Object showChargingErrorAndDemand = this.getShowChargingErrorAndDemand();
        result = result * PRIME + (showChargingErrorAndDemand == null ? 43 : showChargingErrorAndDemand.hashCode());
        final Object precondNowError = this.getPrecondNowError();
        result = result * PRIME + (precondNowError == null ? 43 : precondNowError.hashCode());
        final Object temperaturePointsState = this.getTemperaturePointsState();
        result = result * PRIME + (temperaturePointsState == null ? 43 : temperaturePointsState.hashCode());
        final Object minTemperaturePointsValue = this.getMinTemperaturePointsValue();
        result = result * PRIME + (minTemperaturePointsValue == null ? 43 : minTemperaturePointsValue.hashCode());
        final Object maxTemperaturePointsValue = this.getMaxTemperaturePointsValue();
        result = result * PRIME + (maxTemperaturePointsValue == null ? 43 : maxTemperaturePointsValue.hashCode());
        final Object departureTimeStateMMABE = this.getDepartureTimeStateMMABE();
        result = result * PRIME + (departureTimeStateMMABE == null ? 43 : departureTimeStateMMABE.hashCode());
        final Object departureTimeWeekday = this.getDepartureTimeWeekday();
        result = result * PRIME + (departureTimeWeekday == null ? 43 : departureTimeWeekday.hashCode());
        final Object vTime = this.getVTime();
        result = result * PRIME + (vTime == null ? 43 : vTime.hashCode());
        final Object evRangeAssistDriveOnSoc = this.getEvRangeAssistDriveOnSoc();
        result = result * PRIME + (evRangeAssistDriveOnSoc == null ? 43 : evRangeAssistDriveOnSoc.hashCode());
        final Object evRangeAssistDriveOnTime = this.getEvRangeAssistDriveOnTime();
        result = result * PRIME + (evRangeAssistDriveOnTime == null ? 43 : evRangeAssistDriveOnTime.hashCode());
        final Object evRangeAssistStatus = this.getEvRangeAssistStatus();
        result = result * PRIME + (evRangeAssistStatus == null ? 43 : evRangeAssistStatus.hashCode());
        final Object maxSocLowerLimit = this.getMaxSocLowerLimit();
        result = result * PRIME + (maxSocLowerLimit == null ? 43 : maxSocLowerLimit.hashCode());
        final Object maxSoc = this.getMaxSoc();
        result = result * PRIME + (maxSoc == null ? 43 : maxSoc.hashCode());
        final Object departureTimeMode = this.getDepartureTimeMode();
        result = result * PRIME + (departureTimeMode == null ? 43 : departureTimeMode.hashCode());
        // getDepartureWeeklySet returns a placeholder around an empty list when the reading is
        // missing. That placeholder's hash is what gets mixed in.
        final Object departureWeeklySet = this.getDepartureWeeklySet();
        result = result * PRIME + (departureWeeklySet == null ? 43 : departureWeeklySet.hashCode());

        final Object engineHoodClosed = this.getEngineHoodClosed();
        result = result * PRIME + (engineHoodClosed == null ? 43 : engineHoodClosed.hashCode());
        final Object liquidRangeCritical = this.getLiquidRangeCritical();
        result = result * PRIME + (liquidRangeCritical == null ? 43 : liquidRangeCritical.hashCode());
        final Object liquidRangeSkipIndication = this.getLiquidRangeSkipIndication();
        result = result * PRIME + (liquidRangeSkipIndication == null ? 43 : liquidRangeSkipIndication.hashCode());

        // Integer multiplication wraps around on overflow, which Java defines. Only agreement with
        // equals matters, not the size of the value.
        return result;
    }

  
  /**
   * Returns true only when the charging status is present, has a value, and that value is the
   * CHARGE_BREAK constant. Enum constants are singletons, so the identity comparison is enough.
   */
  public boolean isChargeBreak() {
    return electricChargingStatus != null &&
           electricChargingStatus.getValue() != null &&
           electricChargingStatus.getValue() == DynamicVehicleData.ElectricChargingStatus.CHARGE_BREAK;
  }

  /**
   * This follows the same guarded pattern and is true only for CHARGE_CABLE_UNPLUGGED. A null
   * attribute or value gives false instead of an exception.
   */
  public boolean isChargeCableUnplugged() {
    return electricChargingStatus != null && 
           electricChargingStatus.getValue() != null && 
           electricChargingStatus.getValue() == DynamicVehicleData.ElectricChargingStatus.CHARGE_CABLE_UNPLUGGED;
  }

  /**
   * This is true only when the stored charging status is CHARGE_FAILURE. Any other value, or no
   * value, gives false.
   */
  public boolean isChargeFailure() {
    return electricChargingStatus != null && 
           electricChargingStatus.getValue() != null && 
           electricChargingStatus.getValue() == DynamicVehicleData.ElectricChargingStatus.CHARGE_FAILURE;
  }

  /**
   * A vehicle counts as electric when electricRange exists and its status is VALID. The distance
   * is not read. For example, a VALID range attribute counts regardless of its number, while an
   * INVALID one does not.
   */
  public boolean isElectricVehicle() {
    return electricRange != null && electricRange.getStatus() == VehicleAttribute.VehicleAttributeStatus.VALID;
  }

  /**
   * This is true only for END_OF_CHARGE, and it is guarded against a missing attribute or value
   * like the other charging checks.
   */
  public boolean isEndOfCharge() {
    return electricChargingStatus != null && 
           electricChargingStatus.getValue() != null && 
           electricChargingStatus.getValue() == DynamicVehicleData.ElectricChargingStatus.END_OF_CHARGE;
  }

  /**
   * Both range checks must pass, meaning hydrogenRange and electricRange must each have VALID
   * status.
   */
  public boolean isHydrogenElectricHybridVehicle() {
    return isHydrogenVehicle() && isElectricVehicle();
  }

  /**
   * A vehicle counts as hydrogen when hydrogenRange exists with VALID status. The distance value
   * is not inspected.
   */
  public boolean isHydrogenVehicle() {
    return hydrogenRange != null && hydrogenRange.getStatus() == VehicleAttribute.VehicleAttributeStatus.VALID;
  }

  /**
   * Returns the stored Boolean only when the attribute exists, is VALID and has a non-null value.
   * Every other case gives Boolean.FALSE, so callers never receive null. For example, an INVALID
   * attribute holding true still yields FALSE.
   */
  public Boolean isLiquidRangeCritical() {
    if (this.liquidRangeCritical != null
        && this.liquidRangeCritical.getStatus() == VehicleAttribute.VehicleAttributeStatus.VALID
        && this.liquidRangeCritical.getValue() != null) {
      return this.liquidRangeCritical.getValue();
    }
    return Boolean.FALSE;
  }

  /**
   * This uses the same rule as isLiquidRangeCritical. The stored value counts only if the
   * attribute is VALID and non-null, and otherwise the result is Boolean.FALSE.
   */
  public Boolean isLiquidRangeSkipIndication() {
    if (this.liquidRangeSkipIndication != null
        && this.liquidRangeSkipIndication.getStatus() == VehicleAttribute.VehicleAttributeStatus.VALID
        && this.liquidRangeSkipIndication.getValue() != null) {
      return this.liquidRangeSkipIndication.getValue();
    }
    return Boolean.FALSE;
  }

  /**
   * This is a plain substring test on the VIN. It needs a non-null VIN, because contains is called
   * on getVin() directly.
   */
  public boolean isOrderedVehicle() {
    return this.getVin().contains("ORDEREDVEHICLE");
  }

  /**
   * A plug-in hybrid needs a VALID electricRange and a VALID fuelRange. Neither distance value is
   * read.
   */
  public boolean isPluginHybridVehicle() {
    return isElectricVehicle() && fuelRange != null && fuelRange.getStatus() == VehicleAttribute.VehicleAttributeStatus.VALID;
  }

  /**
   * This is true only when the charging status value is VEHICLE_CHARGING. It is guarded against
   * missing data like the other charging checks.
   */
  public boolean isVehicleCharging() {
    return electricChargingStatus != null && 
           electricChargingStatus.getValue() != null && 
           electricChargingStatus.getValue() == DynamicVehicleData.ElectricChargingStatus.VEHICLE_CHARGING;
  }

  public void setAggregatedEndOfChargeTime(VehicleAttribute<Integer> aggregatedEndOfChargeTime) {
    this.aggregatedEndOfChargeTime = aggregatedEndOfChargeTime;
  }

  public void setAuxHeat(VehicleAttribute<DynamicVehicleData.AuxHeat> auxHeat) {
    this.auxHeat = auxHeat;
  }

  public void setAuxHeatRuntime(VehicleAttribute<Integer> auxHeatRuntime) {
    this.auxHeatRuntime = auxHeatRuntime;
  }

  public void setAuxHeatTime1(VehicleAttribute<Integer> auxHeatTime1) {
    this.auxHeatTime1 = auxHeatTime1;
  }

  public void setAuxHeatTime2(VehicleAttribute<Integer> auxHeatTime2) {
    this.auxHeatTime2 = auxHeatTime2;
  }

  public void setAuxHeatTime3(VehicleAttribute<Integer> auxHeatTime3) {
    this.auxHeatTime3 = auxHeatTime3;
  }

  public void setAuxHeatTimeSelection(VehicleAttribute<DynamicVehicleData.AuxHeatTimeSelection> auxHeatTimeSelection) {
    this.auxHeatTimeSelection = auxHeatTimeSelection;
  }

  public void setAuxHeatWarning(VehicleAttribute<DynamicVehicleData.AuxHeatWarnings> auxHeatWarning) {
    this.auxHeatWarning = auxHeatWarning;
  }

  public void setAverageSpeedReset(ValueWithSpeed averageSpeedReset) {
    this.averageSpeedReset = averageSpeedReset;
  }

  public void setAverageSpeedStart(ValueWithSpeed averageSpeedStart) {
    this.averageSpeedStart = averageSpeedStart;
  }

  /**
   * Null is accepted here. getBatteryChargingPower then reports INVALID 0.0f instead of null.
   */
  public void setBatteryChargingPower(VehicleAttribute<Float> batteryChargingPower) {
    this.batteryChargingPower = batteryChargingPower;
  }

  public void setBatteryStatus(VehicleAttribute<Integer> batteryStatus) {
    this.batteryStatus = batteryStatus;
  }

  public void setCarAlarmLastTime(VehicleAttribute<Integer> carAlarmLastTime) {
    this.carAlarmLastTime = carAlarmLastTime;
  }

  public void setCarAlarmReason(VehicleAttribute<DynamicVehicleData.CarAlarmReason> carAlarmReason) {
    this.carAlarmReason = carAlarmReason;
  }

  public void setCarAlarmStatus(VehicleAttribute<DynamicVehicleData.CarAlarm> carAlarmStatus) {
    this.carAlarmStatus = carAlarmStatus;
  }

  public void setChargingErrorDetails(VehicleAttribute<DynamicVehicleData.ChargingError> chargingErrorDetails) {
    this.chargingErrorDetails = chargingErrorDetails;
  }

  public void setCollisionAlarmHappened(VehicleAttribute<Boolean> collisionAlarmHappened) {
    this.collisionAlarmHappened = collisionAlarmHappened;
  }

  public void setCollisionAlarmTimestamp(VehicleAttribute<Integer> collisionAlarmTimestamp) {
    this.collisionAlarmTimestamp = collisionAlarmTimestamp;
  }

  public void setCriticalStateOfDepartureTimeSoc(VehicleAttribute<Boolean> criticalStateOfDepartureTimeSoc) {
    this.criticalStateOfDepartureTimeSoc = criticalStateOfDepartureTimeSoc;
  }

  public void setCriticalStateOfSoc(VehicleAttribute<Boolean> criticalStateOfSoc) {
    this.criticalStateOfSoc = criticalStateOfSoc;
  }

  public void setDepartureProfile(VehicleAttribute<DynamicVehicleData.DepartureProfile> departureProfile) {
    this.departureProfile = departureProfile;
  }

  /**
   * Null is accepted. getDepartureProfileMMABE then falls back to an INVALID NO_DEPARTURE profile.
   */
  public void setDepartureProfileMMABE(VehicleAttribute<DynamicVehicleData.DepartureProfileMMABE> departureProfileMMABE) {
    this.departureProfileMMABE = departureProfileMMABE;
  }

  public void setDepartureTimeMode(VehicleAttribute<Integer> departureTimeMode) {
    this.departureTimeMode = departureTimeMode;
  }

  /**
   * Null is accepted, and getDepartureTimeSoc then returns INVALID 0.
   */
  public void setDepartureTimeSoc(VehicleAttribute<Integer> departureTimeSoc) {
    this.departureTimeSoc = departureTimeSoc;
  }

  public void setDepartureTimeStateMMABE(VehicleAttribute<DynamicVehicleData.DepartureTimeStateMMABE> departureTimeStateMMABE) {
    this.departureTimeStateMMABE = departureTimeStateMMABE;
  }

  /**
   * This deprecated setter is still honoured. The value it stores counts in equals, hashCode and
   * toString.
   */
  @Deprecated
  public void setDepartureTimeUtc(VehicleAttribute<String> departureTimeUtc) {
    this.departureTimeUtc = departureTimeUtc;
  }

  public void setDepartureTimeWeekday(VehicleAttribute<DynamicVehicleData.Weekday> departureTimeWeekday) {
    this.departureTimeWeekday = departureTimeWeekday;
  }

  /**
   * Stores the attribute reference as passed. A null attribute or list makes the getter return a
   * new INVALID empty-list placeholder.
   */
  public void setDepartureWeeklySet(VehicleAttribute<List<DepartureWeeklyValue>> departureWeeklySet) {
    this.departureWeeklySet = departureWeeklySet;
  }

  /**
   * A value of -1 here makes getPreconditionState treat the departure time as unset.
   */
  public void setDeparturetime(VehicleAttribute<Integer> departuretime) {
    this.departuretime = departuretime;
  }

  public void setDistanceElectricalReset(ValueWithDistance distanceElectricalReset) {
    this.distanceElectricalReset = distanceElectricalReset;
  }

  public void setDistanceElectricalStart(ValueWithDistance distanceElectricalStart) {
    this.distanceElectricalStart = distanceElectricalStart;
  }

  public void setDistancePlugInGasReset(ValueWithDistance distancePlugInGasReset) {
    this.distancePlugInGasReset = distancePlugInGasReset;
  }

  public void setDistancePlugInGasStart(ValueWithDistance distancePlugInGasStart) {
    this.distancePlugInGasStart = distancePlugInGasStart;
  }

  public void setDistancePlugInReset(ValueWithDistance distancePlugInReset) {
    this.distancePlugInReset = distancePlugInReset;
  }

  public void setDistancePlugInStart(ValueWithDistance distancePlugInStart) {
    this.distancePlugInStart = distancePlugInStart;
  }

  public void setDistanceReset(ValueWithDistance distanceReset) {
    this.distanceReset = distanceReset;
  }

  public void setDistanceStart(ValueWithDistance distanceStart) {
    this.distanceStart = distanceStart;
  }

  public void setDoorStateFrontLeft(VehicleAttribute<DynamicVehicleData.DoorState> doorStateFrontLeft) {
    this.doorStateFrontLeft = doorStateFrontLeft;
  }

  public void setDoorStateFrontRight(VehicleAttribute<DynamicVehicleData.DoorState> doorStateFrontRight) {
    this.doorStateFrontRight = doorStateFrontRight;
  }

  public void setDoorStateRearLeft(VehicleAttribute<DynamicVehicleData.DoorState> doorStateRearLeft) {
    this.doorStateRearLeft = doorStateRearLeft;
  }

  public void setDoorStateRearRight(VehicleAttribute<DynamicVehicleData.DoorState> doorStateRearRight) {
    this.doorStateRearRight = doorStateRearRight;
  }

  /**
   * This is the setter that updateDynamicVehicleData calls first. It replaces the aggregate door
   * reading, including with null.
   */
  public void setDoorsClosed(VehicleAttribute<Boolean> doorsClosed) {
    this.doorsClosed = doorsClosed;
  }

  public void setDrivenTimePlugInReset(VehicleAttribute<Integer> drivenTimePlugInReset) {
    this.drivenTimePlugInReset = drivenTimePlugInReset;
  }

  public void setDrivenTimePlugInStart(VehicleAttribute<Integer> drivenTimePlugInStart) {
    this.drivenTimePlugInStart = drivenTimePlugInStart;
  }

  public void setDrivenTimeReset(VehicleAttribute<Integer> drivenTimeReset) {
    this.drivenTimeReset = drivenTimeReset;
  }

  public void setDrivenTimeStart(VehicleAttribute<Integer> drivenTimeStart) {
    this.drivenTimeStart = drivenTimeStart;
  }

  /**
   * Null is accepted, and getElectricChargePercent then returns INVALID 0.
   * updateDynamicVehicleData never calls this setter.
   */
  public void setElectricChargePercent(VehicleAttribute<Integer> electricChargePercent) {
    this.electricChargePercent = electricChargePercent;
  }

  /**
   * Changing this flips which one, if any, of the five charging is-methods returns true.
   */
  public void setElectricChargingStatus(VehicleAttribute<DynamicVehicleData.ElectricChargingStatus> electricChargingStatus) {
    this.electricChargingStatus = electricChargingStatus;
  }

  public void setElectricConsumptionReset(ValueWithConsumptionEv electricConsumptionReset) {
    this.electricConsumptionReset = electricConsumptionReset;
  }

  public void setElectricConsumptionStart(ValueWithConsumptionEv electricConsumptionStart) {
    this.electricConsumptionStart = electricConsumptionStart;
  }

  /**
   * Setting a range whose status is not VALID, or null, makes isElectricVehicle false, and with it
   * the plug-in and hydrogen-electric hybrid checks.
   */
  public void setElectricRange(ValueWithDistance electricRange) {
    this.electricRange = electricRange;
  }

  /**
   * Null is allowed and is returned unchanged by getEngineHoodClosed.
   */
  public void setEngineHoodClosed(@Nullable VehicleAttribute<Boolean> engineHoodClosed) {
    this.engineHoodClosed = engineHoodClosed;
  }

  public void setEvRangeAssistDriveOnSoc(VehicleAttribute<Integer> evRangeAssistDriveOnSoc) {
    this.evRangeAssistDriveOnSoc = evRangeAssistDriveOnSoc;
  }

  public void setEvRangeAssistDriveOnTime(VehicleAttribute<Long> evRangeAssistDriveOnTime) {
    this.evRangeAssistDriveOnTime = evRangeAssistDriveOnTime;
  }

  public void setEvRangeAssistStatus(VehicleAttribute<DynamicVehicleData.EvRangeAssistStatus> evRangeAssistStatus) {
    this.evRangeAssistStatus = evRangeAssistStatus;
  }

  public void setFrontLeftTirePressure(VehicleAttribute<Float> frontLeftTirePressure) {
    this.frontLeftTirePressure = frontLeftTirePressure;
  }

  public void setFrontRightTirePressure(VehicleAttribute<Float> frontRightTirePressure) {
    this.frontRightTirePressure = frontRightTirePressure;
  }

  public void setFuelLevelPercent(VehicleAttribute<Integer> fuelLevelPercent) {
    this.fuelLevelPercent = fuelLevelPercent;
  }

  /**
   * The status of this value decides, together with electricRange, whether isPluginHybridVehicle
   * holds.
   */
  public void setFuelRange(ValueWithDistance fuelRange) {
    this.fuelRange = fuelRange;
  }

  public void setGasConsumptionReset(ValueWithConsumptionGas gasConsumptionReset) {
    this.gasConsumptionReset = gasConsumptionReset;
  }

  public void setGasConsumptionStart(ValueWithConsumptionGas gasConsumptionStart) {
    this.gasConsumptionStart = gasConsumptionStart;
  }

  public void setHydrogenElectricOverallLevelPercent(VehicleAttribute<Integer> hydrogenElectricOverallLevelPercent) {
    this.hydrogenElectricOverallLevelPercent = hydrogenElectricOverallLevelPercent;
  }

  public void setHydrogenElectricOverallRange(ValueWithDistance hydrogenElectricOverallRange) {
    this.hydrogenElectricOverallRange = hydrogenElectricOverallRange;
  }

  public void setHydrogenLevelPercent(VehicleAttribute<Integer> hydrogenLevelPercent) {
    this.hydrogenLevelPercent = hydrogenLevelPercent;
  }

  /**
   * The status set here decides isHydrogenVehicle.
   */
  public void setHydrogenRange(ValueWithDistance hydrogenRange) {
    this.hydrogenRange = hydrogenRange;
  }

  public void setIgnitionState(VehicleAttribute<DynamicVehicleData.IgnitionState> ignitionState) {
    this.ignitionState = ignitionState;
  }

  public void setInteriorProtectionSensorStatus(VehicleAttribute<DynamicVehicleData.CarAlarmSensorStatus> interiorProtectionSensorStatus) {
    this.interiorProtectionSensorStatus = interiorProtectionSensorStatus;
  }

  /**
   * Stores the given journey reference. The parameter is named journey, unlike the field.
   */
  public void setLastJourney(LastJourney journey) {
    this.lastJourney = journey;
  }

  public void setLastTirePressureTimestamp(VehicleAttribute<Long> lastTirePressureTimestamp) {
    this.lastTirePressureTimestamp = lastTirePressureTimestamp;
  }

  public void setLiquidConsumptionReset(ValueWithConsumptionCo liquidConsumptionReset) {
    this.liquidConsumptionReset = liquidConsumptionReset;
  }

  public void setLiquidConsumptionStart(ValueWithConsumptionCo liquidConsumptionStart) {
    this.liquidConsumptionStart = liquidConsumptionStart;
  }

  /**
   * Storing a non-VALID or null attribute makes isLiquidRangeCritical return FALSE.
   */
  public void setLiquidRangeCritical(VehicleAttribute<Boolean> liquidRangeCritical) {
    this.liquidRangeCritical = liquidRangeCritical;
  }

  /**
   * Storing a non-VALID or null attribute makes isLiquidRangeSkipIndication return FALSE.
   */
  public void setLiquidRangeSkipIndication(VehicleAttribute<Boolean> liquidRangeSkipIndication) {
    this.liquidRangeSkipIndication = liquidRangeSkipIndication;
  }

  public void setMaxRange(ValueWithDistance maxRange) {
    this.maxRange = maxRange;
  }

    public void setMaxSoc(VehicleAttribute<Integer> maxSoc) {
        this.maxSoc = maxSoc;
    }

    public void setMaxSocLowerLimit(VehicleAttribute<Integer> maxSocLowerLimit) {
        this.maxSocLowerLimit = maxSocLowerLimit;
    }

    public void setMaxTemperaturePointsValue(
            VehicleAttribute<Float> maxTemperaturePointsValue) {
        this.maxTemperaturePointsValue = maxTemperaturePointsValue;
    }

    public void setMinTemperaturePointsValue(
            VehicleAttribute<Float> minTemperaturePointsValue) {
        this.minTemperaturePointsValue = minTemperaturePointsValue;
    }

    public void setOdometerKm(ValueWithDistance odometerKm) {
        this.odometerKm = odometerKm;
    }

    public void setOverallRangeLiquidAndElectricKm(
            ValueWithDistance overallRangeLiquidAndElectricKm) {
        this.overallRangeLiquidAndElectricKm = overallRangeLiquidAndElectricKm;
    }

    public void setOverallRangeLiquidAndElectricPercent(
            VehicleAttribute<Integer> overallRangeLiquidAndElectricPercent) {
        this.overallRangeLiquidAndElectricPercent = overallRangeLiquidAndElectricPercent;
    }

    public void setParkingBrakeStatus(
            VehicleAttribute<Boolean> parkingBrakeStatus) {
        this.parkingBrakeStatus = parkingBrakeStatus;
    }

    /**
     * This is one of the three inputs to getPreconditionState. A null or false value rules out
     * SET.
     */
    public void setPrecondAtdeparture(
            VehicleAttribute<Boolean> precondAtdeparture) {
        this.precondAtdeparture = precondAtdeparture;
    }

    public void setPrecondDuration(
            VehicleAttribute<Integer> precondDuration) {
        this.precondDuration = precondDuration;
    }

    public void setPrecondNowError(
            VehicleAttribute<DynamicVehicleData.PrecondNowError> precondNowError) {
        this.precondNowError = precondNowError;
    }

    /**
     * This controls getPreconditionState. Null forces OFF, and a value reported true forces ON.
     */
    public void setPreconditionActive(
            VehicleAttribute<Boolean> preconditionActive) {
        this.preconditionActive = preconditionActive;
    }

    public void setPreconditionV2State(
            VehicleAttribute<DynamicVehicleData.PreconditionV2State> preconditionV2State) {
        this.preconditionV2State = preconditionV2State;
    }

    public void setRearLeftTirePressure(
            VehicleAttribute<Float> rearLeftTirePressure) {
        this.rearLeftTirePressure = rearLeftTirePressure;
    }

    public void setRearRightTirePressure(
            VehicleAttribute<Float> rearRightTirePressure) {
        this.rearRightTirePressure = rearRightTirePressure;
    }

    /**
     * Null is accepted. getRemoteEngineStatus then reports an INVALID UNKNOWN status.
     */
    public void setRemoteEngineStatus(
            VehicleAttribute<DynamicVehicleData.RemoteEngineStatus> remoteEngineStatus) {
        this.remoteEngineStatus = remoteEngineStatus;
    }

    public void setRemoteStartEndTime(
            VehicleAttribute<Long> remoteStartEndTime) {
        this.remoteStartEndTime = remoteStartEndTime;
    }

    public void setRemoteStartTemperature(
            VehicleAttribute<Float> remoteStartTemperature) {
        this.remoteStartTemperature = remoteStartTemperature;
    }

    public void setRooftopStatus(
            VehicleAttribute<DynamicVehicleData.RooftopStatus> rooftopStatus) {
        this.rooftopStatus = rooftopStatus;
    }

    public void setServiceIntervalDays(
            VehicleAttribute<Integer> serviceIntervalDays) {
        this.serviceIntervalDays = serviceIntervalDays;
    }

    public void setServiceIntervalDistance(
            ValueWithDistance serviceIntervalDistance) {
        this.serviceIntervalDistance = serviceIntervalDistance;
    }

    public void setShowChargingErrorAndDemand(
            VehicleAttribute<DynamicVehicleData.ShowChargingErrorAndDemand> showChargingErrorAndDemand) {
        this.showChargingErrorAndDemand = showChargingErrorAndDemand;
    }

    /**
     * This is the setter that updateDynamicVehicleData calls with DynamicVehicleData's electric
     * charge percent.
     */
    public void setStateOfChargePercent(
            VehicleAttribute<Integer> stateOfChargePercent) {
        this.stateOfChargePercent = stateOfChargePercent;
    }

    public void setSunroofEvent(
            VehicleAttribute<DynamicVehicleData.SunroofEvent> sunroofEvent) {
        this.sunroofEvent = sunroofEvent;
    }

    public void setSunroofStatus(
            VehicleAttribute<DynamicVehicleData.SunroofStatus> sunroofStatus) {
        this.sunroofStatus = sunroofStatus;
    }

    public void setTankReserveLamp(
            VehicleAttribute<Boolean> tankReserveLamp) {
        this.tankReserveLamp = tankReserveLamp;
    }

    public void setTemperaturePointsState(
            VehicleAttribute<DynamicVehicleData.TemperaturePointsState> temperaturePointsState) {
        this.temperaturePointsState = temperaturePointsState;
    }

    public void setTireMarkerFrontLeft(
            VehicleAttribute<Boolean> tireMarkerFrontLeft) {
        this.tireMarkerFrontLeft = tireMarkerFrontLeft;
    }

    public void setTireMarkerFrontRight(
            VehicleAttribute<Boolean> tireMarkerFrontRight) {
        this.tireMarkerFrontRight = tireMarkerFrontRight;
    }

    public void setTireMarkerRearLeft(
            VehicleAttribute<Boolean> tireMarkerRearLeft) {
        this.tireMarkerRearLeft = tireMarkerRearLeft;
    }

    public void setTireMarkerRearRight(
            VehicleAttribute<Boolean> tireMarkerRearRight) {
        this.tireMarkerRearRight = tireMarkerRearRight;
    }

    public void setTirePressureScope(
            VehicleAttribute<DynamicVehicleData.TirePressureScope> tirePressureScope) {
        this.tirePressureScope = tirePressureScope;
    }

    public void setTireWarningPrw(
            VehicleAttribute<Boolean> tireWarningPrw) {
        this.tireWarningPrw = tireWarningPrw;
    }

    public void setTireWarningRdk(
            VehicleAttribute<DynamicVehicleData.TirePressureWarningRDK> tireWarningRdk) {
        this.tireWarningRdk = tireWarningRdk;
    }

    public void setTireWarningsRollup(
            VehicleAttribute<Boolean> tireWarningsRollup) {
        this.tireWarningsRollup = tireWarningsRollup;
    }

    public void setTowProtectionSensorStatus(
            VehicleAttribute<DynamicVehicleData.CarAlarmSensorStatus> towProtectionSensorStatus) {
        this.towProtectionSensorStatus = towProtectionSensorStatus;
    }

    public void setTrunkClosed(
            VehicleAttribute<Boolean> trunkClosed) {
        this.trunkClosed = trunkClosed;
    }

    public void setTrunkStateRollup(
            VehicleAttribute<DynamicVehicleData.TrunkState> trunkStateRollup) {
        this.trunkStateRollup = trunkStateRollup;
    }

    public void setVTime(VehicleAttribute<Long> vTime) {
        this.vTime = vTime;
    }

    public void setVehicleLockStatus(
            VehicleAttribute<Boolean> vehicleLockStatus) {
        this.vehicleLockStatus = vehicleLockStatus;
    }

    public void setVehicleTrackingStateHU(
            VehicleAttribute<Boolean> vehicleTrackingStateHU) {
        this.vehicleTrackingStateHU = vehicleTrackingStateHU;
    }

    public void setVehicleWindowStateFrontLeft(
            VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateFrontLeft) {
        this.vehicleWindowStateFrontLeft = vehicleWindowStateFrontLeft;
    }

    public void setVehicleWindowStateFrontRight(
            VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateFrontRight) {
        this.vehicleWindowStateFrontRight = vehicleWindowStateFrontRight;
    }

    public void setVehicleWindowStateRearLeft(
            VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateRearLeft) {
        this.vehicleWindowStateRearLeft = vehicleWindowStateRearLeft;
    }

    public void setVehicleWindowStateRearRight(
            VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateRearRight) {
        this.vehicleWindowStateRearRight = vehicleWindowStateRearRight;
    }

    public void setVehicleWindowsClosed(
            VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowsClosed) {
        this.vehicleWindowsClosed = vehicleWindowsClosed;
    }

    /**
     * Changing the VIN changes equality and the hash. It also changes isOrderedVehicle, which
     * needs a non-null VIN.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWarningBrakeFluid(
            VehicleAttribute<Boolean> warningBrakeFluid) {
        this.warningBrakeFluid = warningBrakeFluid;
    }

    public void setWarningBrakeLineWear(
            VehicleAttribute<Boolean> warningBrakeLineWear) {
        this.warningBrakeLineWear = warningBrakeLineWear;
    }

    public void setWarningCoolantLevelLow(
            VehicleAttribute<Boolean> warningCoolantLevelLow) {
        this.warningCoolantLevelLow = warningCoolantLevelLow;
    }

    public void setWarningEngineLight(
            VehicleAttribute<Boolean> warningEngineLight) {
        this.warningEngineLight = warningEngineLight;
    }

    public void setWarningLowBattery(
            VehicleAttribute<Boolean> warningLowBattery) {
        this.warningLowBattery = warningLowBattery;
    }

    public void setWarningWashWater(
            VehicleAttribute<Boolean> warningWashWater) {
        this.warningWashWater = warningWashWater;
    }

    /**
     * updateDynamicVehicleData calls this with DynamicVehicleData.allWindowsClosed().
     */
    public void setWindowsClosed(
            VehicleAttribute<DynamicVehicleData.WindowStatus> windowsClosed) {
        this.windowsClosed = windowsClosed;
    }
    /**
     * Copies part of the readings from dynamicVehicleData through the setters. Each source result
     * is stored as returned, so a null from the source clears the previous reading. Fields not
     * listed, such as per-door states, tire data, ranges and warnings, keep their earlier values.
     * The argument must be non-null, because its getters are called right away.
     */
    public void updateDynamicVehicleData( DynamicVehicleData dynamicVehicleData )
    {
        // Only the aggregate door flag is refreshed; the four per-door states are left as they
        // were.
        setDoorsClosed(dynamicVehicleData.getDoorsClosed());
        // The source getter is named getAuxHeatStatus, but its result goes into the auxHeat field.
        setAuxHeat(dynamicVehicleData.getAuxHeatStatus());
        setAuxHeatRuntime(dynamicVehicleData.getAuxHeatRuntime());
        // The source getter is plural, getAuxHeatWarnings, and it fills the auxHeatWarning field.
        setAuxHeatWarning(dynamicVehicleData.getAuxHeatWarnings());
        setAuxHeatTime1(dynamicVehicleData.getAuxHeatTime1());
        setAuxHeatTime2(dynamicVehicleData.getAuxHeatTime2());
        setAuxHeatTime3(dynamicVehicleData.getAuxHeatTime3());
        setAuxHeatTimeSelection(dynamicVehicleData.getAuxHeatTimeSelection());
        setCarAlarmStatus(dynamicVehicleData.getCarAlarmStatus());
        setCarAlarmReason(dynamicVehicleData.getCarAlarmReason());
        // Charging error details are refreshed here alongside the alarm readings, and they keep no
        // link to the charging status field.
        setChargingErrorDetails(dynamicVehicleData.getChargingErrorDetails());
        setCarAlarmLastTime(dynamicVehicleData.getCarAlarmLastTime());
        setInteriorProtectionSensorStatus(dynamicVehicleData.getInteriorProtectionSensorStatus());
        setTowProtectionSensorStatus(dynamicVehicleData.getTowProtectionSensorStatus());
        // The remote engine status is refreshed. When the source returns null,
        // getRemoteEngineStatus falls back to INVALID UNKNOWN.
        setRemoteEngineStatus(dynamicVehicleData.getRemoteEngineStatus());
        // The lock reading comes from the source's getLockStatus.
        setVehicleLockStatus(dynamicVehicleData.getLockStatus());
        // This refresh changes the first input of getPreconditionState, so the legacy state can
        // change after each update.
        setPreconditionActive(dynamicVehicleData.getPrecondActive());
        // The source's starter battery status is stored in batteryStatus.
        setBatteryStatus(dynamicVehicleData.getStarterBatteryStatus());
        // The newer precondition state and its duration are refreshed together. Neither affects
        // getPreconditionState.
        setPreconditionV2State(dynamicVehicleData.getPreconditionV2State());
        setPrecondDuration(dynamicVehicleData.getPreconditionDuration());
        setBatteryChargingPower(dynamicVehicleData.getBatteryChargingPower());
        // DynamicVehicleData's electric charge percent goes into stateOfChargePercent, not into
        // this class's electricChargePercent field, which stays as it was.
        setStateOfChargePercent(dynamicVehicleData.getElectricChargePercent());
        setCriticalStateOfSoc(dynamicVehicleData.getCriticalStateOfSoc());
        setShowChargingErrorAndDemand(dynamicVehicleData.getShowChargingErrorAndDemand());
        setCriticalStateOfDepartureTimeSoc(dynamicVehicleData.getCriticalStateOfDepartureTimeSoc());
        setAggregatedEndOfChargeTime(dynamicVehicleData.getAggregatedEndOfChargeTime());
        setPrecondNowError(dynamicVehicleData.getPrecondNowError());
        // Only the minimum and maximum temperature point values are refreshed here.
        // temperaturePointsState keeps its earlier value.
        setMinTemperaturePointsValue(dynamicVehicleData.getMinTemperaturePointsValue());
        setMaxTemperaturePointsValue(dynamicVehicleData.getMaxTemperaturePointsValue());
        // The departure state and weekday are refreshed, but departureProfileMMABE is not, so its
        // getter may keep returning an older profile or the placeholder.
        setDepartureTimeStateMMABE(dynamicVehicleData.getDepartureTimeStateMMABE());
        setDepartureTimeWeekday(dynamicVehicleData.getDepartureTimeWeekday());
        // The state-of-charge limits, the departure mode and the weekly departure set are
        // refreshed as a group.
        setMaxSocLowerLimit(dynamicVehicleData.getMaxSocLowerLimit());
        setMaxSoc(dynamicVehicleData.getMaxSoc());
        setDepartureTimeMode(dynamicVehicleData.getDepartureTimeMode());
        setDepartureWeeklySet(dynamicVehicleData.getDepartureWeeklySet());
        // The window summary comes from the source's allWindowsClosed(), not from a getter named
        // after the field.
        setWindowsClosed(dynamicVehicleData.allWindowsClosed());
        setCarAlarmStatus(dynamicVehicleData.getCarAlarmStatus());
    }

    /**
     * Builds a readable dump of every field, including the VIN, by reading through the getters.
     * Readings with placeholder getters therefore print as INVALID placeholders instead of null.
     * Each nested value is rendered through its own toString.
     */
    @Override
public String toString() {
        // The field order follows the field declarations, and each label matches the field name.
        // The placeholder getters called here build new objects, but this only affects what is
        // printed.
        return "CompositeVehicle(vin=" + this.getVin() + ", doorsClosed=" + this.getDoorsClosed() + ", doorStateFrontLeft=" +
                this.getDoorStateFrontLeft() + ", doorStateFrontRight=" + this.getDoorStateFrontRight() + ", doorStateRearLeft=" +
                this.getDoorStateRearLeft() + ", doorStateRearRight=" + this.getDoorStateRearRight() + ", vehicleWindowsClosed=" +
                this.getVehicleWindowsClosed() + ", vehicleWindowStateFrontLeft=" + this.getVehicleWindowStateFrontLeft() + ", vehicleWindowStateFrontRight=" +
                this.getVehicleWindowStateFrontRight() + ", vehicleWindowStateRearLeft=" + this.getVehicleWindowStateRearLeft() + ", vehicleWindowStateRearRight=" +
                this.getVehicleWindowStateRearRight() + ", fuelLevelPercent=" + this.getFuelLevelPercent() + ", fuelRange=" +
                this.getFuelRange() + ", sunroofStatus=" + this.getSunroofStatus() + ", sunroofEvent=" +
                this.getSunroofEvent() + ", rooftopStatus=" + this.getRooftopStatus() + ", auxHeat=" +
                this.getAuxHeat() + ", auxHeatRuntime=" + this.getAuxHeatRuntime() + ", auxHeatWarning=" +
                this.getAuxHeatWarning() + ", auxHeatTime1=" + this.getAuxHeatTime1() + ", auxHeatTime2=" +
                this.getAuxHeatTime2() + ", auxHeatTime3=" + this.getAuxHeatTime3() + ", auxHeatTimeSelection=" +
                this.getAuxHeatTimeSelection() + ", carAlarmStatus=" + this.getCarAlarmStatus() + ", carAlarmReason=" +
                this.getCarAlarmReason() + ", carAlarmLastTime=" + this.getCarAlarmLastTime() + ", interiorProtectionSensorStatus=" +
                this.getInteriorProtectionSensorStatus() + ", towProtectionSensorStatus=" + this.getTowProtectionSensorStatus() + ", windowsClosed=" +
                this.getWindowsClosed() + ", remoteEngineStatus=" + this.getRemoteEngineStatus() + ", remoteStartEndTime=" +
                this.getRemoteStartEndTime() + ", remoteStartTemperature=" + this.getRemoteStartTemperature() + ", vehicleLockStatus=" +
                this.getVehicleLockStatus() + ", lastTirePressureTimestamp=" + this.getLastTirePressureTimestamp() + ", frontLeftTirePressure=" +
                this.getFrontLeftTirePressure() + ", frontRightTirePressure=" + this.getFrontRightTirePressure() + ", rearLeftTirePressure=" +
                this.getRearLeftTirePressure() + ", rearRightTirePressure=" + this.getRearRightTirePressure() + ", tireMarkerFrontLeft=" +
                this.getTireMarkerFrontLeft() + ", tireMarkerFrontRight=" + this.getTireMarkerFrontRight() + ", tireMarkerRearLeft=" +
                this.getTireMarkerRearLeft() + ", tireMarkerRearRight=" + this.getTireMarkerRearRight() + ", parkingBrakeStatus=" +
                this.getParkingBrakeStatus() + ", lastJourney=" + this.getLastJourney() + ", warningCoolantLevelLow=" +
                this.getWarningCoolantLevelLow() + ", warningLowBattery=" + this.getWarningLowBattery() + ", warningEngineLight=" +
                this.getWarningEngineLight() + ", warningBrakeFluid=" + this.getWarningBrakeFluid() + ", warningBrakeLineWear=" +
                this.getWarningBrakeLineWear() + ", warningWashWater=" + this.getWarningWashWater() + ", trunkClosed=" +
                this.getTrunkClosed() + ", trunkStateRollup=" + this.getTrunkStateRollup() + ", tankReserveLamp=" +
                this.getTankReserveLamp() + ", ignitionState=" + this.getIgnitionState() + ", electricRange=" +
                this.getElectricRange() + ", electricChargePercent=" + this.getElectricChargePercent() + ", electricChargingStatus=" +
                this.getElectricChargingStatus() + ", hydrogenRange=" + this.getHydrogenRange() + ", hydrogenLevelPercent=" +
                this.getHydrogenLevelPercent() + ", hydrogenElectricOverallRange=" + this.getHydrogenElectricOverallRange() + ", hydrogenElectricOverallLevelPercent=" +
                this.getHydrogenElectricOverallLevelPercent() + ", liquidConsumptionStart=" + this.getLiquidConsumptionStart() + ", liquidConsumptionReset=" +
                this.getLiquidConsumptionReset() + ", averageSpeedStart=" + this.getAverageSpeedStart() + ", averageSpeedReset=" +
                this.getAverageSpeedReset() + ", drivenTimeStart=" + this.getDrivenTimeStart() + ", drivenTimeReset=" +
                this.getDrivenTimeReset() + ", distanceStart=" + this.getDistanceStart() + ", distanceReset=" +
                this.getDistanceReset() + ", distancePlugInStart=" + this.getDistancePlugInStart() + ", distancePlugInReset=" +
                this.getDistancePlugInReset() + ", drivenTimePlugInStart=" + this.getDrivenTimePlugInStart() + ", drivenTimePlugInReset=" +
                this.getDrivenTimePlugInReset() + ", gasConsumptionStart=" + this.getGasConsumptionStart() + ", gasConsumptionReset=" +
                this.getGasConsumptionReset() + ", distancePlugInGasStart=" + this.getDistancePlugInGasStart() + ", distancePlugInGasReset=" +
                this.getDistancePlugInGasReset() + ", electricConsumptionStart=" + this.getElectricConsumptionStart() + ", electricConsumptionReset=" +
                this.getElectricConsumptionReset() + ", distanceElectricalStart=" + this.getDistanceElectricalStart() + ", distanceElectricalReset=" +
                this.getDistanceElectricalReset() + ", collisionAlarmHappened=" + this.getCollisionAlarmHappened() + ", collisionAlarmTimestamp=" +
                this.getCollisionAlarmTimestamp() + ", preconditionActive=" + this.getPreconditionActive() + ", departuretime=" +
                this.getDeparturetime() + ", departureTimeUtc=" + this.getDepartureTimeUtc() + ", departureTimeSoc=" +
                this.getDepartureTimeSoc() + ", maxRange=" + this.getMaxRange() + ", departureProfile=" +
                this.getDepartureProfile() + ", precondAtdeparture=" + this.getPrecondAtdeparture() + ", tirePressureScope=" +
                this.getTirePressureScope() + ", tireWarningPrw=" + this.getTireWarningPrw() + ", tireWarningRdk=" +
                this.getTireWarningRdk() + ", overallRangeLiquidAndElectricKm=" + this.getOverallRangeLiquidAndElectricKm() + ", overallRangeLiquidAndElectricPercent=" +
                this.getOverallRangeLiquidAndElectricPercent() + ", batteryStatus=" + this.getBatteryStatus() + ", tireWarningsRollup=" +
                this.getTireWarningsRollup() + ", serviceIntervalDays=" + this.getServiceIntervalDays() + ", serviceIntervalDistance=" +
                this.getServiceIntervalDistance() + ", odometerKm=" + this.getOdometerKm() + ", vehicleTrackingStateHU=" +
                this.getVehicleTrackingStateHU() + ", chargingErrorDetails=" + this.getChargingErrorDetails() + ", preconditionV2State=" +
                this.getPreconditionV2State() + ", precondDuration=" + this.getPrecondDuration() + ", batteryChargingPower=" +
                this.getBatteryChargingPower() + ", criticalStateOfSoc=" + this.getCriticalStateOfSoc() + ", criticalStateOfDepartureTimeSoc=" +
                this.getCriticalStateOfDepartureTimeSoc() + ", aggregatedEndOfChargeTime=" + this.getAggregatedEndOfChargeTime() + ", departureProfileMMABE=" +
                this.getDepartureProfileMMABE() + ", stateOfChargePercent=" + this.getStateOfChargePercent() + ", showChargingErrorAndDemand=" +
                this.getShowChargingErrorAndDemand() + ", precondNowError=" + this.getPrecondNowError() + ", temperaturePointsState=" +
                this.getTemperaturePointsState() + ", minTemperaturePointsValue=" + this.getMinTemperaturePointsValue() + ", maxTemperaturePointsValue=" +
                this.getMaxTemperaturePointsValue() + ", departureTimeStateMMABE=" + this.getDepartureTimeStateMMABE() + ", departureTimeWeekday=" +
                this.getDepartureTimeWeekday() + ", vTime=" + this.getVTime() + ", evRangeAssistDriveOnSoc=" +
                this.getEvRangeAssistDriveOnSoc() + ", evRangeAssistDriveOnTime=" + this.getEvRangeAssistDriveOnTime() + ", evRangeAssistStatus=" +
                this.getEvRangeAssistStatus() + ", maxSocLowerLimit=" + this.getMaxSocLowerLimit() + ", maxSoc=" +
                this.getMaxSoc() + ", departureTimeMode=" + this.getDepartureTimeMode() + ", departureWeeklySet=" +
                this.getDepartureWeeklySet() + ", engineHoodClosed=" + this.getEngineHoodClosed() + ", liquidRangeCritical=" +
                this.getLiquidRangeCritical() + ", liquidRangeSkipIndication=" + this.getLiquidRangeSkipIndication() + ")";
    }

    /**
     * Pairs a fixed numeric code with each named feature state. value stores the code, and
     * fromValue maps a code back to its constant.
     */
    public enum FeatureState {
        /**
         * The codes run 0 to 4 in declaration order: ACTIVATED 0, DEACTIVATED 1, ACTIVATING 2,
         * DEACTIVATING 3 and SET 4.
         */
        ACTIVATED(0),
        DEACTIVATED(1),
        ACTIVATING(2),
        DEACTIVATING(3),
        SET(4);

        /**
         * This holds the numeric code passed to the constructor. It is final, so it never changes
         * after the constant is created.
         */
        private final int value;

        FeatureState(int value) {
            this.value = value;
        }

        // Maps a numeric state code to its FeatureState; null for null or unknown codes.
        public static FeatureState fromValue( Integer value )
        {
            // This guard is needed because switching on a null Integer would unbox it and throw a
            // NullPointerException.
            if ( null == value )
            {
                return null;
            }

            // The switch maps each known code to its constant. For example, fromValue(3) gives
            // DEACTIVATING, and fromValue(5) or fromValue(-1) falls through to null.
            switch( value )
            {
                case 0:
                    return FeatureState.ACTIVATED;
                case 1:
                    return FeatureState.DEACTIVATED;
                case 2:
                    return FeatureState.ACTIVATING;
                case 3:
                    return FeatureState.DEACTIVATING;
                case 4:
                    return FeatureState.SET;
                // Any code outside 0 to 4 gives null instead of an exception, so callers must
                // handle null for both unknown and missing input.
                default:
                    return null;
            }
        }

        /**
         * Returns the numeric code. For every constant, fromValue(getValue()) returns that same
         * constant.
         */
        public int getValue() {
            return this.value;
        }

    }

    /**
     * These are the legacy result values of getPreconditionState, and every constant is
     * deprecated. ON means precondition is active, SET means a departure time with precondition at
     * departure, and OFF covers all remaining cases.
     */
    public enum PreconditionState {
        @Deprecated SET,
        @Deprecated ON,
        @Deprecated OFF;
    }
}
