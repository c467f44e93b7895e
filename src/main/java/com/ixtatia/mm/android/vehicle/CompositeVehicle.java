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

/**
 * Jackson skips JSON properties that have no matching member here instead of failing, so a payload
 * with extra attributes still binds. Dropping this makes any unmapped key throw during
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompositeVehicle {

    /**
     * The identifier is stored as given, without a format check, and null is accepted.
     */
    private String vin;
    /**
     * The overall doorsClosed flag and the four per-door states arrive as separate arguments.
     * Nothing here derives one from the others, so they can disagree if the source sends
     * inconsistent values.
     */
    private VehicleAttribute<Boolean> doorsClosed;
    private VehicleAttribute<DynamicVehicleData.DoorState> doorStateFrontLeft;
    private VehicleAttribute<DynamicVehicleData.DoorState> doorStateFrontRight;
    private VehicleAttribute<DynamicVehicleData.DoorState> doorStateRearLeft;
    private VehicleAttribute<DynamicVehicleData.DoorState> doorStateRearRight;
    /**
     * vehicleWindowsClosed and windowsClosed share the WindowStatus type but are separate
     * arguments stored independently. Nothing here keeps them in step with each other or with the
     * four per-window states.
     */
    private VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowsClosed;
    private VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateFrontLeft;
    private VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateFrontRight;
    private VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateRearLeft;
    private VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateRearRight;
    /**
     * Percent attributes here are bare Integers with no bound check, so a value outside 0–100, or
     * null, is stored unchanged. The same holds for the electric, hydrogen and combined
     * percentages below.
     */
    private VehicleAttribute<Integer> fuelLevelPercent;
    /**
     * ValueWithDistance carries its own unit, unlike the percent attribute beside it. Compare or
     * combine ranges through that type rather than as raw numbers.
     */
    private ValueWithDistance fuelRange;
    private VehicleAttribute<DynamicVehicleData.SunroofStatus> sunroofStatus;
    private VehicleAttribute<DynamicVehicleData.SunroofEvent> sunroofEvent;
    private VehicleAttribute<DynamicVehicleData.RooftopStatus> rooftopStatus;
    private VehicleAttribute<DynamicVehicleData.AuxHeat> auxHeat;
    private VehicleAttribute<Integer> auxHeatRuntime;
    private VehicleAttribute<DynamicVehicleData.AuxHeatWarnings> auxHeatWarning;
    /**
     * The three time slots and auxHeatTimeSelection are stored independently. Nothing here checks
     * that the selection refers to a slot that holds a value.
     */
    private VehicleAttribute<Integer> auxHeatTime1;
    private VehicleAttribute<Integer> auxHeatTime2;
    private VehicleAttribute<Integer> auxHeatTime3;
    private VehicleAttribute<DynamicVehicleData.AuxHeatTimeSelection> auxHeatTimeSelection;
    private VehicleAttribute<DynamicVehicleData.CarAlarm> carAlarmStatus;
    private VehicleAttribute<DynamicVehicleData.CarAlarmReason> carAlarmReason;
    /**
     * This time is an Integer, while remoteStartEndTime and lastTirePressureTimestamp are Longs.
     * Comparing them needs a widening, and this one cannot hold values beyond the int range.
     */
    private VehicleAttribute<Integer> carAlarmLastTime;
    private VehicleAttribute<DynamicVehicleData.CarAlarmSensorStatus> interiorProtectionSensorStatus;
    private VehicleAttribute<DynamicVehicleData.CarAlarmSensorStatus> towProtectionSensorStatus;
    private VehicleAttribute<DynamicVehicleData.WindowStatus> windowsClosed;
    private VehicleAttribute<DynamicVehicleData.RemoteEngineStatus> remoteEngineStatus;
    private VehicleAttribute<Long> remoteStartEndTime;
    private VehicleAttribute<Float> remoteStartTemperature;
    private VehicleAttribute<Boolean> vehicleLockStatus;
    /**
     * The tire pressures below are separate Float attributes stored alongside this timestamp. The
     * constructor does not tie them to it or check that all four come from the same reading.
     */
    private VehicleAttribute<Long> lastTirePressureTimestamp;
    private VehicleAttribute<Float> frontLeftTirePressure;
    private VehicleAttribute<Float> frontRightTirePressure;
    private VehicleAttribute<Float> rearLeftTirePressure;
    private VehicleAttribute<Float> rearRightTirePressure;
    /**
     * One marker flag per wheel, each passed and stored on its own, in the same front-left,
     * front-right, rear-left, rear-right order as the pressures above.
     */
    private VehicleAttribute<Boolean> tireMarkerFrontLeft;
    private VehicleAttribute<Boolean> tireMarkerFrontRight;
    private VehicleAttribute<Boolean> tireMarkerRearLeft;
    private VehicleAttribute<Boolean> tireMarkerRearRight;
    private VehicleAttribute<Boolean> parkingBrakeStatus;
    /**
     * lastJourney is a plain LastJourney rather than a VehicleAttribute, so it is stored the same
     * way but read without the attribute wrapper.
     */
    private LastJourney lastJourney;
    private VehicleAttribute<Boolean> warningCoolantLevelLow;
    private VehicleAttribute<Boolean> warningLowBattery;
    private VehicleAttribute<Boolean> warningEngineLight;
    private VehicleAttribute<Boolean> warningBrakeFluid;
    private VehicleAttribute<Boolean> warningBrakeLineWear;
    private VehicleAttribute<Boolean> warningWashWater;
    private VehicleAttribute<Boolean> trunkClosed;
    private VehicleAttribute<DynamicVehicleData.TrunkState> trunkStateRollup;
    private VehicleAttribute<Boolean> tankReserveLamp;
    private VehicleAttribute<DynamicVehicleData.IgnitionState> ignitionState;

    /**
     * Electric, hydrogen and combined hydrogen-electric figures each come as a range plus a
     * percent. The types are the same across groups, so a range passed to the wrong group still
     * compiles.
     */
    private ValueWithDistance electricRange;
    private VehicleAttribute<Integer> electricChargePercent;
    private VehicleAttribute<DynamicVehicleData.ElectricChargingStatus> electricChargingStatus;

    private ValueWithDistance hydrogenRange;
    private VehicleAttribute<Integer> hydrogenLevelPercent;

    private ValueWithDistance hydrogenElectricOverallRange;
    private VehicleAttribute<Integer> hydrogenElectricOverallLevelPercent;

    /**
     * Each trip measure keeps two values, one with the Start suffix and one with the Reset suffix.
     * Every pair is taken as adjacent constructor arguments in that order, so swapping them goes
     * unnoticed.
     */
    private ValueWithConsumptionCo liquidConsumptionStart;
    private ValueWithConsumptionCo liquidConsumptionReset;
    private ValueWithSpeed averageSpeedStart;
    private ValueWithSpeed averageSpeedReset;

    /**
     * Every argument is positional, and many neighbours share a type, such as the runs of
     * VehicleAttribute<Boolean>, the ValueWithDistance ranges and the Start/Reset pairs. Swapping
     * two of the same type still compiles and quietly stores each value in the wrong field, so
     * keep call sites in exactly this order.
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

        // Each argument reference is stored as given, with no null check, no default and no copy.
        // A null argument leaves its field null, so readers must handle absent attributes
        // themselves.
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

        this.electricRange = electricRange;
        this.electricChargePercent = electricChargePercent;
        this.electricChargingStatus = electricChargingStatus;

        this.hydrogenRange = hydrogenRange;
        this.hydrogenLevelPercent = hydrogenLevelPercent;

        this.hydrogenElectricOverallRange = hydrogenElectricOverallRange;
        this.hydrogenElectricOverallLevelPercent = hydrogenElectricOverallLevelPercent;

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

        this.vTime = vTime;
        this.evRangeAssistDriveOnSoc = evRangeAssistDriveOnSoc;
        this.evRangeAssistDriveOnTime = evRangeAssistDriveOnTime;
        this.evRangeAssistStatus = evRangeAssistStatus;
        this.maxSocLowerLimit = maxSocLowerLimit;
        this.maxSoc = maxSoc;
        this.departureTimeMode = departureTimeMode;
        // The attribute wrapping the list is kept by reference, not copied. Changes the caller
        // later makes to that attribute or its list show through this object.
        this.departureWeeklySet = departureWeeklySet;
        // engineHoodClosed is the only parameter marked @Nullable, so null here is an expected
        // input. The annotation adds no check, and the other parameters are stored just as
        // directly.
        this.engineHoodClosed = engineHoodClosed;
        this.liquidRangeCritical = liquidRangeCritical;
        this.liquidRangeSkipIndication = liquidRangeSkipIndication;
    }

    /**
     * Any CompositeVehicle, subclasses included, passes this check, and a null argument fails it
     * because instanceof is false for null. If an equals method consults this, a subclass that
     * adds its own state must override it to require its own type, or equality stops being
     * symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CompositeVehicle;
    }

}
