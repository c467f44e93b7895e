package com.ixtatia.mm.android.vehicle.json;

import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Unknown JSON keys are skipped instead of failing the whole parse. Extra keys in a response leave
 * every mapped field intact, and a key with no matching field is ignored without any error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicVehicleData {

    /**
     * Jackson matches these key strings exactly and case-sensitively, not the Java field names. A
     * field can be renamed freely while its annotation stays, but editing the string silently
     * leaves that field null for every response.
     */
    @JsonProperty("auxheatstatus")
    private VehicleAttribute<AuxHeat> auxHeatStatus;
    @JsonProperty("auxheatruntime")
    private VehicleAttribute<Integer> auxHeatRuntime;
    @JsonProperty("auxheatwarnings")
    private VehicleAttribute<AuxHeatWarnings> auxHeatWarnings;
    @JsonProperty("auxheattime1")
    private VehicleAttribute<Integer> auxHeatTime1;
    @JsonProperty("auxheattime2")
    private VehicleAttribute<Integer> auxHeatTime2;
    @JsonProperty("auxheattime3")
    private VehicleAttribute<Integer> auxHeatTime3;
    @JsonProperty("auxheattimeselection")
    private VehicleAttribute<Integer> auxHeatTimeSelection;
    /**
     * Several keys differ from their field names, for example "carAlarm" for carAlarmStatus,
     * "locked" for lockStatus, "odo" for odometerKm and "rangeliquid" for fuelRangeKm. Search by
     * key when tracing a value from the payload.
     */
    @JsonProperty("carAlarm")
    private VehicleAttribute<CarAlarm> carAlarmStatus;
    @JsonProperty("carAlarmReason")
    private VehicleAttribute<CarAlarmReason> carAlarmReason;
    /**
     * This time value is held as an Integer, while the remote-start end time and tire-pressure
     * timestamp are Longs. A number above 2147483647 cannot be held in this field, so check the
     * type before reusing one timestamp's handling for another.
     */
    @JsonProperty("carAlarmLastTime")
    private VehicleAttribute<Integer> carAlarmLastTime;
    @JsonProperty("interiorProtectionSensorStatus")
    private VehicleAttribute<CarAlarmSensorStatus> interiorProtectionSensorStatus;
    @JsonProperty("towProtectionSensorStatus")
    private VehicleAttribute<CarAlarmSensorStatus> towProtectionSensorStatus;
    @JsonProperty("remoteEngine")
    private VehicleAttribute<RemoteEngineStatus> remoteEngineStatus;
    /**
     * The key spells "Endtime" with a lowercase t even though the field uses "EndTime". The key
     * must keep that exact spelling to bind.
     */
    @JsonProperty("remoteStartEndtime")
    private VehicleAttribute<Long> remoteStartEndTime;
    @JsonProperty("remoteStartTemperature")
    private VehicleAttribute<Float> remoteStartTemperature;
    @JsonProperty("locked")
    private VehicleAttribute<Boolean> lockStatus;
    @JsonProperty("collisionAlarmHappened")
    private VehicleAttribute<Boolean> collisionAlarmHappened;
    @JsonProperty("collisionAlarmTimestamp")
    private VehicleAttribute<Integer> collisionAlarmTimestamp;
    @JsonProperty("preconditionActive")
    private VehicleAttribute<Boolean> preconditionStatus;
    @JsonProperty("tanklevelpercent")
    private VehicleAttribute<Integer> fuelLevelPercent;
    /**
     * The field names carry units such as Km and Kpa. No conversion happens anywhere in this
     * class, so each value is whatever number the payload holds.
     */
    @JsonProperty("rangeliquid")
    private VehicleAttribute<Integer> fuelRangeKm;
    @JsonProperty("sunroofstatus")
    private VehicleAttribute<SunroofStatus> sunroofStatus;
    @JsonProperty("sunroofEvent")
    private VehicleAttribute<SunroofEvent> sunroofEvent;
    @JsonProperty("rooftopstatus")
    private VehicleAttribute<RooftopStatus> rooftopStatus;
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
    @JsonProperty("lastTirepressureTimestamp")
    private VehicleAttribute<Long> lastTirePressureTimestamp;
    @JsonProperty("tirepressureFrontLeft")
    private VehicleAttribute<Float> frontLeftTirePressureKpa;
    @JsonProperty("tirepressureFrontRight")
    private VehicleAttribute<Float> frontRightTirePressureKpa;
    @JsonProperty("tirepressureRearLeft")
    private VehicleAttribute<Float> rearLeftTirePressureKpa;
    @JsonProperty("tirepressureRearRight")
    private VehicleAttribute<Float> rearRightTirePressureKpa;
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
    @JsonProperty("odo")
    private VehicleAttribute<Integer> odometerKm;
    /**
     * This key keeps its long suffix exactly as written. Shortening it to look like the
     * neighbouring "serviceintervaldistance" key would stop the field from binding.
     */
    @JsonProperty("serviceintervaldayscalculatedMMABE")
    private VehicleAttribute<Integer> serviceIntervalDays;
    @JsonProperty("serviceintervaldistance")
    private VehicleAttribute<Float> serviceIntervalDistance;

    /**
     * All arguments are positional. Many neighbouring parameters share a type, like the four tire
     * pressures, the four tire markers and the Start/Reset Float pairs, so swapping two of them
     * still compiles and silently mixes up values. Add new parameters in the same position at
     * every call site.
     */
    public DynamicVehicleData(VehicleAttribute<AuxHeat> auxHeatStatus,
                              VehicleAttribute<Integer> auxHeatRuntime,
                              VehicleAttribute<AuxHeatWarnings> auxHeatWarnings,
                              VehicleAttribute<Integer> auxHeatTime1,
                              VehicleAttribute<Integer> auxHeatTime2,
                              VehicleAttribute<Integer> auxHeatTime3,
                              VehicleAttribute<Integer> auxHeatTimeSelection,
                              VehicleAttribute<CarAlarm> carAlarmStatus,
                              VehicleAttribute<CarAlarmReason> carAlarmReason,
                              VehicleAttribute<Integer> carAlarmLastTime,
                              VehicleAttribute<CarAlarmSensorStatus> interiorProtectionSensorStatus,
                              VehicleAttribute<CarAlarmSensorStatus> towProtectionSensorStatus,
                              VehicleAttribute<RemoteEngineStatus> remoteEngineStatus,
                              VehicleAttribute<Long> remoteStartEndTime,
                              VehicleAttribute<Float> remoteStartTemperature,
                              VehicleAttribute<Boolean> lockStatus,
                              VehicleAttribute<Boolean> collisionAlarmHappened,
                              VehicleAttribute<Integer> collisionAlarmTimestamp,
                              VehicleAttribute<Boolean> preconditionStatus,
                              VehicleAttribute<Integer> fuelLevelPercent,
                              VehicleAttribute<Integer> fuelRangeKm,
                              VehicleAttribute<SunroofStatus> sunroofStatus,
                              VehicleAttribute<SunroofEvent> sunroofEvent,
                              VehicleAttribute<RooftopStatus> rooftopStatus,
                              VehicleAttribute<Boolean> doorsClosed,
                              VehicleAttribute<DoorState> doorStateFrontLeft,
                              VehicleAttribute<DoorState> doorStateFrontRight,
                              VehicleAttribute<DoorState> doorStateRearLeft,
                              VehicleAttribute<DoorState> doorStateRearRight,
                              VehicleAttribute<Long> lastTirePressureTimestamp,
                              VehicleAttribute<Float> frontLeftTirePressureKpa,
                              VehicleAttribute<Float> frontRightTirePressureKpa,
                              VehicleAttribute<Float> rearLeftTirePressureKpa,
                              VehicleAttribute<Float> rearRightTirePressureKpa,
                              VehicleAttribute<Boolean> tireMarkerFrontLeft,
                              VehicleAttribute<Boolean> tireMarkerFrontRight,
                              VehicleAttribute<Boolean> tireMarkerRearLeft,
                              VehicleAttribute<Boolean> tireMarkerRearRight,
                              VehicleAttribute<Boolean> tireWarningRollup,
                              VehicleAttribute<Integer> odometerKm,
                              VehicleAttribute<Integer> serviceIntervalDays,
                              VehicleAttribute<Float> serviceIntervalDistance,
                              VehicleAttribute<Boolean> parkingBrakeStatus,
                              VehicleAttribute<Boolean> warningCoolantLevelLow,
                              VehicleAttribute<Boolean> warningLowBattery,
                              VehicleAttribute<Boolean> warningEngineLight,
                              VehicleAttribute<Boolean> warningBrakeFluid,
                              VehicleAttribute<Boolean> warningBrakeLineWear,
                              VehicleAttribute<Boolean> warningWashWater,
                              VehicleAttribute<Boolean> trunkClosed,
                              VehicleAttribute<TrunkState> trunkStateRollup,
                              VehicleAttribute<WindowStatus> windowsClosed,
                              VehicleAttribute<WindowStatus> windowStateFrontLeft,
                              VehicleAttribute<WindowStatus> windowStateFrontRight,
                              VehicleAttribute<WindowStatus> windowStateRearLeft,
                              VehicleAttribute<WindowStatus> windowStateRearRight,
                              VehicleAttribute<Boolean> tankReserveLamp,
                              VehicleAttribute<IgnitionState> ignitionState,
                              VehicleAttribute<Float> electricRangeKm,
                              VehicleAttribute<Integer> hydrogenRangeKm,
                              VehicleAttribute<ElectricChargingStatus> electricChargingStatus,
                              VehicleAttribute<Boolean> trackingStateHU,
                              VehicleAttribute<Float> liquidConsumptionStart,
                              VehicleAttribute<Float> liquidConsumptionReset,
                              VehicleAttribute<Float> averageSpeedStart,
                              VehicleAttribute<Float> averageSpeedReset,
                              VehicleAttribute<Float> distanceStart,
                              VehicleAttribute<Float> distanceReset,
                              VehicleAttribute<Float> distancePlugInStart,
                              VehicleAttribute<Float> distancePlugInReset,
                              VehicleAttribute<Float> gasConsumptionStart,
                              VehicleAttribute<Float> gasConsumptionReset,
                              VehicleAttribute<Float> distancePlugInGasStart,
                              VehicleAttribute<Float> distancePlugInGasReset,
                              VehicleAttribute<Float> electricConsumptionStart,
                              VehicleAttribute<Float> electricConsumptionReset,
                              VehicleAttribute<Float> distanceElectricalStart,
                              VehicleAttribute<Float> distanceElectricalReset,
                              VehicleAttribute<Float> maxRange,
                              VehicleAttribute<Integer> drivenTimePlugInStart,
                              VehicleAttribute<Integer> drivenTimePlugInReset,
                              VehicleAttribute<Boolean> precondActive,
                              VehicleAttribute<Integer> departureTime,
                              VehicleAttribute<Integer> departureTimeSoc,
                              VehicleAttribute<Boolean> precondAtDeparture,
                              VehicleAttribute<TirePressureScope> tirePressureScope,
                              VehicleAttribute<Boolean> tireWarningPrw,
                              VehicleAttribute<TirePressureWarningRDK> tireWarningRdk,
                              VehicleAttribute<Integer> starterBatteryStatus,
                              VehicleAttribute<Integer> maxStateOfChargeElectricPercent,
                              VehicleAttribute<Integer> electricChargePercent,
                              VehicleAttribute<Boolean> criticalStateOfSoc,
                              VehicleAttribute<Boolean> criticalStateOfDepartureTimeSoc,
                              VehicleAttribute<Integer> aggregatedEndOfChargeTime,
                              VehicleAttribute<Integer> hydrogenLevelPercent,
                              VehicleAttribute<Integer> drivenTimeStart,
                              VehicleAttribute<Integer> drivenTimeReset,
                              VehicleAttribute<String> departureTimeUtc,
                              VehicleAttribute<DepartureProfile> departureProfile,
                              VehicleAttribute<Float> overallRangeLiquidAndElectricKm,
                              VehicleAttribute<Integer> hydrogenElectricOverallRangeKm,
                              VehicleAttribute<Integer> overallRangeLiquidAndElectricPercent,
                              VehicleAttribute<Integer> hydrogenElectricOverallRangePercent,
                              VehicleAttribute<ChargingError> chargingErrorDetails,
                              VehicleAttribute<ShowChargingErrorAndDemand> showChargingErrorAndDemand,
                              VehicleAttribute<Integer> preconditionDuration,
                              VehicleAttribute<PreconditionV2State> preconditionV2State,
                              VehicleAttribute<Float> batteryChargingPower,
                              VehicleAttribute<DepartureProfileMMABE> departureProfileMMABE,
                              VehicleAttribute<PrecondNowError> precondNowError,
                              VehicleAttribute<TemperaturePointsState> temperaturePointsState,
                              VehicleAttribute<Float> minTemperaturePointsValue,
                              VehicleAttribute<Float> maxTemperaturePointsValue,
                              VehicleAttribute<DepartureTimeStateMMABE> departureTimeStateMMABE,
                              VehicleAttribute<Weekday> departureTimeWeekday,
                              VehicleAttribute<Long> vTime,
                              VehicleAttribute<Long> evRangeAssistDriveOnTime,
                              VehicleAttribute<Integer> evRangeAssistDriveOnSoc,
                              VehicleAttribute<EvRangeAssistStatus> evRangeAssistStatus,
                              VehicleAttribute<Integer> maxSocLowerLimit,
                              VehicleAttribute<Integer> maxSoc,
                              VehicleAttribute<Integer> departureTimeMode,
                              VehicleAttribute<List<DepartureWeeklyValue>> departureWeeklySet,
                              VehicleAttribute<Boolean> engineHoodClosed,
                              VehicleAttribute<Boolean> liquidRangeCritical,
                              VehicleAttribute<Boolean> liquidRangeSkipIndication) {
        // Each argument is stored as given, with no null check and no defensive copy. A null
        // attribute stays null, and the caller and this object share the same VehicleAttribute
        // instances.
        this.auxHeatStatus = auxHeatStatus;
        this.auxHeatRuntime = auxHeatRuntime;
        this.auxHeatWarnings = auxHeatWarnings;
        this.auxHeatTime1 = auxHeatTime1;
        this.auxHeatTime2 = auxHeatTime2;
        this.auxHeatTime3 = auxHeatTime3;
        this.auxHeatTimeSelection = auxHeatTimeSelection;
        this.carAlarmStatus = carAlarmStatus;
        this.carAlarmReason = carAlarmReason;
        this.carAlarmLastTime = carAlarmLastTime;
        this.interiorProtectionSensorStatus = interiorProtectionSensorStatus;
        this.towProtectionSensorStatus = towProtectionSensorStatus;
        this.remoteEngineStatus = remoteEngineStatus;
        this.remoteStartEndTime = remoteStartEndTime;
        this.remoteStartTemperature = remoteStartTemperature;
        this.lockStatus = lockStatus;
        this.collisionAlarmHappened = collisionAlarmHappened;
        this.collisionAlarmTimestamp = collisionAlarmTimestamp;
        this.preconditionStatus = preconditionStatus;
        this.fuelLevelPercent = fuelLevelPercent;
        this.fuelRangeKm = fuelRangeKm;
        this.sunroofStatus = sunroofStatus;
        this.sunroofEvent = sunroofEvent;
        this.rooftopStatus = rooftopStatus;
        this.doorsClosed = doorsClosed;
        this.doorStateFrontLeft = doorStateFrontLeft;
        this.doorStateFrontRight = doorStateFrontRight;
        this.doorStateRearLeft = doorStateRearLeft;
        this.doorStateRearRight = doorStateRearRight;
        this.lastTirePressureTimestamp = lastTirePressureTimestamp;
        // The four pressures follow the order front left, front right, rear left, rear right, as
        // do the door, tire marker and window groups. Keep that order when adding a wheel-based or
        // door-based group.
        this.frontLeftTirePressureKpa = frontLeftTirePressureKpa;
        this.frontRightTirePressureKpa = frontRightTirePressureKpa;
        this.rearLeftTirePressureKpa = rearLeftTirePressureKpa;
        this.rearRightTirePressureKpa = rearRightTirePressureKpa;
        this.tireMarkerFrontLeft = tireMarkerFrontLeft;
        this.tireMarkerFrontRight = tireMarkerFrontRight;
        this.tireMarkerRearLeft = tireMarkerRearLeft;
        this.tireMarkerRearRight = tireMarkerRearRight;
        this.tireWarningRollup = tireWarningRollup;
        this.odometerKm = odometerKm;
        this.serviceIntervalDays = serviceIntervalDays;
        this.serviceIntervalDistance = serviceIntervalDistance;
        this.parkingBrakeStatus = parkingBrakeStatus;
        this.warningCoolantLevelLow = warningCoolantLevelLow;
        this.warningLowBattery = warningLowBattery;
        this.warningEngineLight = warningEngineLight;
        this.warningBrakeFluid = warningBrakeFluid;
        this.warningBrakeLineWear = warningBrakeLineWear;
        this.warningWashWater = warningWashWater;
        this.trunkClosed = trunkClosed;
        this.trunkStateRollup = trunkStateRollup;
        // Unlike doorsClosed and trunkClosed, which are Boolean, this "closed" attribute holds a
        // WindowStatus. Callers must inspect the status value rather than treat it as a yes/no
        // flag.
        this.windowsClosed = windowsClosed;
        this.windowStateFrontLeft = windowStateFrontLeft;
        this.windowStateFrontRight = windowStateFrontRight;
        this.windowStateRearLeft = windowStateRearLeft;
        this.windowStateRearRight = windowStateRearRight;
        this.tankReserveLamp = tankReserveLamp;
        this.ignitionState = ignitionState;
        this.electricRangeKm = electricRangeKm;
        this.hydrogenRangeKm = hydrogenRangeKm;
        this.electricChargingStatus = electricChargingStatus;
        this.trackingStateHU = trackingStateHU;
        this.liquidConsumptionStart = liquidConsumptionStart;
        this.liquidConsumptionReset = liquidConsumptionReset;
        this.averageSpeedStart = averageSpeedStart;
        this.averageSpeedReset = averageSpeedReset;
        this.distanceStart = distanceStart;
        this.distanceReset = distanceReset;
        this.distancePlugInStart = distancePlugInStart;
        this.distancePlugInReset = distancePlugInReset;
        this.gasConsumptionStart = gasConsumptionStart;
        this.gasConsumptionReset = gasConsumptionReset;
        this.distancePlugInGasStart = distancePlugInGasStart;
        this.distancePlugInGasReset = distancePlugInGasReset;
        this.electricConsumptionStart = electricConsumptionStart;
        this.electricConsumptionReset = electricConsumptionReset;
        this.distanceElectricalStart = distanceElectricalStart;
        this.distanceElectricalReset = distanceElectricalReset;
        this.maxRange = maxRange;
        this.drivenTimePlugInStart = drivenTimePlugInStart;
        this.drivenTimePlugInReset = drivenTimePlugInReset;
        this.precondActive = precondActive;
        this.departureTime = departureTime;
        this.departureTimeSoc = departureTimeSoc;
        this.precondAtDeparture = precondAtDeparture;
        this.tirePressureScope = tirePressureScope;
        this.tireWarningPrw = tireWarningPrw;
        this.tireWarningRdk = tireWarningRdk;
        this.starterBatteryStatus = starterBatteryStatus;
        this.maxStateOfChargeElectricPercent = maxStateOfChargeElectricPercent;
        this.electricChargePercent = electricChargePercent;
        this.criticalStateOfSoc = criticalStateOfSoc;
        this.criticalStateOfDepartureTimeSoc = criticalStateOfDepartureTimeSoc;
        this.aggregatedEndOfChargeTime = aggregatedEndOfChargeTime;
        this.hydrogenLevelPercent = hydrogenLevelPercent;
        this.drivenTimeStart = drivenTimeStart;
        this.drivenTimeReset = drivenTimeReset;
        this.departureTimeUtc = departureTimeUtc;
        this.departureProfile = departureProfile;
        this.overallRangeLiquidAndElectricKm = overallRangeLiquidAndElectricKm;
        this.hydrogenElectricOverallRangeKm = hydrogenElectricOverallRangeKm;
        this.overallRangeLiquidAndElectricPercent = overallRangeLiquidAndElectricPercent;
        this.hydrogenElectricOverallRangePercent = hydrogenElectricOverallRangePercent;
        this.chargingErrorDetails = chargingErrorDetails;
        this.showChargingErrorAndDemand = showChargingErrorAndDemand;
        this.preconditionDuration = preconditionDuration;
        this.preconditionV2State = preconditionV2State;
        this.batteryChargingPower = batteryChargingPower;
        this.departureProfileMMABE = departureProfileMMABE;
        this.precondNowError = precondNowError;
        this.temperaturePointsState = temperaturePointsState;
        this.minTemperaturePointsValue = minTemperaturePointsValue;
        this.maxTemperaturePointsValue = maxTemperaturePointsValue;
        this.departureTimeStateMMABE = departureTimeStateMMABE;
        this.departureTimeWeekday = departureTimeWeekday;
        this.vTime = vTime;
        this.evRangeAssistDriveOnTime = evRangeAssistDriveOnTime;
        this.evRangeAssistDriveOnSoc = evRangeAssistDriveOnSoc;
        this.evRangeAssistStatus = evRangeAssistStatus;
        this.maxSocLowerLimit = maxSocLowerLimit;
        this.maxSoc = maxSoc;
        this.departureTimeMode = departureTimeMode;
        // The attribute wraps a List, and the list reference is kept as passed. Changes the caller
        // makes to that list later are visible through this object.
        this.departureWeeklySet = departureWeeklySet;
        this.engineHoodClosed = engineHoodClosed;
        this.liquidRangeCritical = liquidRangeCritical;
        this.liquidRangeSkipIndication = liquidRangeSkipIndication;
    }

    /**
     * This returns the stored windowsClosed attribute itself, not a Boolean. The result is null
     * when no attribute was supplied, and callers read the WindowStatus inside it.
     */
    public VehicleAttribute<WindowStatus> allWindowsClosed() {
        return windowsClosed;
    }

    /**
     * The instanceof check is true for this class and any subclass, and false for null. A subclass
     * that adds its own state would override this to accept only its own type, so that equality
     * comparisons stay symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DynamicVehicleData;
    }
}
