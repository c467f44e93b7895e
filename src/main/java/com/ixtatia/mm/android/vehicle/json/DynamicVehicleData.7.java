package com.ixtatia.mm.android.vehicle.json;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Unknown keys in the payload are skipped instead of failing the whole parse, so new server fields
 * do not break older clients. This does not cover unknown enum values, which the default enum
 * mapping still rejects.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicVehicleData {

    @JsonProperty("batteryChargingPower")
    private VehicleAttribute<Float> batteryChargingPower;

    @JsonProperty("averageSpeedStart")
    private VehicleAttribute<Float> averageSpeedStart;

    @JsonProperty("averageSpeedReset")
    private VehicleAttribute<Float> averageSpeedReset;

    /**
     * The JSON key is all lower case and differs from the field name. Changing the annotation
     * string, not the field, is what decides which payload key binds here.
     */
    @JsonProperty("departuretime")
    private VehicleAttribute<Integer> departureTime;

    @JsonProperty("criticalStateOfSoc")
    private VehicleAttribute<Boolean> criticalStateOfSoc;

    @JsonProperty("criticalStateOfDeparturetimesoc")
    private VehicleAttribute<Boolean> criticalStateOfDepartureTimeSoc;

    @JsonProperty("aggregatedEndOfChargeTime")
    private VehicleAttribute<Integer> aggregatedEndOfChargeTime;

    /**
     * This key is kept separate from departureProfile and uses its own enum, so both can arrive in
     * the same payload.
     */
    @JsonProperty("departureProfileMMABE")
    private VehicleAttribute<DepartureProfileMMABE> departureProfileMMABE;

    @JsonProperty("departureProfile")
    private VehicleAttribute<DepartureProfile> departureProfile;

    /**
     * The lower-case payload key maps to auxHeatStatus. Keep the annotation string in step with
     * the server key.
     */
    @JsonProperty("auxheatstatus")
    private VehicleAttribute<AuxHeat> auxHeatStatus;

    @JsonProperty("auxheatruntime")
    private VehicleAttribute<Integer> auxHeatRuntime;

    /**
     * The three heating times arrive under separate numbered keys, auxheattime1 to auxheattime3,
     * not as a list.
     */
    @JsonProperty("auxheattime1")
    private VehicleAttribute<Integer> auxHeatTime1;

    @JsonProperty("auxheattime2")
    private VehicleAttribute<Integer> auxHeatTime2;

    @JsonProperty("auxheattime3")
    private VehicleAttribute<Integer> auxHeatTime3;

    /**
     * The selection is a plain integer, not an enum, so any value in the payload is accepted as
     * sent.
     */
    @JsonProperty("auxheattimeselection")
    private VehicleAttribute<Integer> auxHeatTimeSelection;

    @JsonProperty("auxheatwarnings")
    private VehicleAttribute<AuxHeatWarnings> auxHeatWarnings;

    /**
     * The payload key "carAlarm" binds to carAlarmStatus. Renaming the field keeps binding intact,
     * but editing the annotation string does not.
     */
    @JsonProperty("carAlarm")
    private VehicleAttribute<CarAlarm> carAlarmStatus;

    /**
     * No explicit name is given, so the field name itself is the JSON key. Renaming this field
     * silently stops it from binding.
     */
    @JsonProperty
    private VehicleAttribute<CarAlarmReason> carAlarmReason;

    @JsonProperty
    private VehicleAttribute<Integer> carAlarmLastTime;

    @JsonProperty("collisionAlarmHappened")
    private VehicleAttribute<Boolean> collisionAlarmHappened;

    /**
     * An integer timestamp, stored exactly as received with no unit conversion here.
     */
    @JsonProperty("collisionAlarmTimestamp")
    private VehicleAttribute<Integer> collisionAlarmTimestamp;

    @JsonProperty
    private VehicleAttribute<ElectricChargingStatus> electricChargingStatus;

    /**
     * Values bind by constant name, so renaming or removing a constant changes which payload
     * strings parse. UNKNOWN is an ordinary constant and is only produced if the payload sends
     * that name.
     */
    public enum CarAlarm {
        NOT_ARMED,

        ARMED,

        ON,

        UNKNOWN;

        /**
         * True only for ON. ARMED and NOT_ARMED both return false, so this reports an alarm
         * actually sounding, not the alarm being set.
         */
        public boolean isOn() {
            return ON.equals(this);
        }
    }

    /**
     * Each constant name must match the payload string exactly. UNKNOWN is only chosen when sent
     * by name, never as a fallback.
     */
    public enum CarAlarmReason {
        NO_ALARM,

        ALARM_SENSOR,

        DOOR_FRONT_LEFT,

        DOOR_FRONT_RIGHT,

        DOOR_REAR_LEFT,

        DOOR_REAR_RIGHT,

        ENGINE_HOOD,

        DECKLID,

        GLOVE_BOX,

        CENTER_BOX,

        INTERIOR,

        TOW,

        SIRENE,

        UNKNOWN;
    }

    /**
     * There is no UNKNOWN constant here, so a status string outside this list fails to bind with
     * the default enum mapping.
     */
    public enum AuxHeat {
        INACTIVE,

        HEATING,

        VENTING,

        PREPARING,

        POST_RUN_VENTING,

        POST_RUN_HEATING;

        /**
         * Only the two active states count. PREPARING and both post-run states return false, and
         * each has its own check below.
         */
        public boolean isHeatingOrVenting() {
            return HEATING.equals(this) || VENTING.equals(this);
        }

        /**
         * True for PREPARING alone, which is kept separate from the active heating and venting
         * states.
         */
        public boolean isPreparing() {
            return PREPARING.equals(this);
        }

        /**
         * Both post-run variants count, whether the run ends with heating or with venting.
         * INACTIVE and the active states return false.
         */
        public boolean isPostRun() {
            return POST_RUN_HEATING.equals(this) || POST_RUN_VENTING.equals(this);
        }
    }

    /**
     * NO_WARNING is an explicit value. A null attribute therefore means the value was not
     * received, not that there is no warning.
     */
    public enum AuxHeatWarnings {
        NO_WARNING,

        FILL_UP_FUEL,

        LOW_BATTERY,

        ERROR_SEE_MANUAL
    }

    /**
     * NONE is an explicit value, distinct from the attribute being absent. The trailing comma
     * after WEEKLY is legal and adds no constant.
     */
    public enum DepartureProfile {
        NONE,

        SINGLE,

        WEEKLY,
    }

    /**
     * Same three cases as DepartureProfile, but with different constant names, so payloads for
     * this key must use these exact strings.
     */
    public enum DepartureProfileMMABE {
        NO_DEPARTURE,

        SINGLE_DEPARTURE,

        WEEKLY_DEPARTURE
    }

    /**
     * Enum for available charging error codes
     */
    public enum ChargingError {
        /**
         * The first constant carries a null code rather than a number, so anything reading the
         * code must allow for null. Codes 1 to 4 are the specific errors, and UNKNOWN takes its
         * own code outside that run.
         */
        NULL(null),
        CABLE_UNLOCKING_NOT_POSSIBLE(1),
        CHANGE_WAY_OF_CHARGING(2),
        STATION_ERROR(3),
        WAY_OF_CHARGING_TEMPORARILY_NOT_AVAILABLE(4),
        UNKNOWN(1337);

        /**
         * Boxed Integer so that the NULL constant can hold a null code.
         */
        private final Integer code;

        ChargingError(Integer code) {
            this.code = code;
        }
    }

    /**
     * Charging status details
     */
    public enum ElectricChargingStatus {
        /**
         * As with the other enums, constant names are the accepted payload strings, so renaming
         * one breaks parsing of that status.
         */
        VEHICLE_CHARGING,
        END_OF_CHARGE,
        CHARGE_BREAK,
        CHARGE_CABLE_UNPLUGGED,
        CHARGE_FAILURE;
    }

    /**
     * Despite the name, this returns the whole status attribute, not a boolean. The result is null
     * when no status was set or received, so callers must null-check it and compare the wrapped
     * value themselves.
     */
    public VehicleAttribute<ElectricChargingStatus> isElectricChargingUnPlugged() {
        return electricChargingStatus == null ? null : electricChargingStatus;
    }

    /**
     * Stores the given attribute as is; passing null clears the value.
     */
    public void setChargingErrorDetails(VehicleAttribute<ChargingError> chargingErrorDetails) {
        this.chargingErrorDetails = chargingErrorDetails;
    }

    public void setElectricChargingStatus(VehicleAttribute<ElectricChargingStatus> electricChargingStatus) {
        this.electricChargingStatus = electricChargingStatus;
    }

    /**
     * Declared after the setters but bound the same way as the fields above, with the field name
     * as the JSON key.
     */
    @JsonProperty
    private VehicleAttribute<ChargingError> chargingErrorDetails;

    /**
     * Stores the attribute unchanged, so the time keeps whatever encoding the payload used.
     */
    public void setAggregatedEndOfChargeTime(VehicleAttribute<Integer> timeForAggregatedEndOfCharge) {
        this.aggregatedEndOfChargeTime = timeForAggregatedEndOfCharge;
    }

    public void setAuxHeatRuntime(VehicleAttribute<Integer> heatOperatingTime) {
        this.auxHeatRuntime = heatOperatingTime;
    }

    public void setAuxHeatStatus(VehicleAttribute<AuxHeat> heatingInformation) {
        this.auxHeatStatus = heatingInformation;
    }

    public void setAuxHeatTime1(VehicleAttribute<Integer> sAPPredictiveDepartureFirstHeatingTime) {
        this.auxHeatTime1 = sAPPredictiveDepartureFirstHeatingTime;
    }

    public void setAuxHeatTime2(VehicleAttribute<Integer> sAPPredictiveDepartureSecondHeatingTime) {
        this.auxHeatTime2 = sAPPredictiveDepartureSecondHeatingTime;
    }

    public void setAuxHeatTime3(VehicleAttribute<Integer> sAPTemperatureDependentHeatingTime) {
        this.auxHeatTime3 = sAPTemperatureDependentHeatingTime;
    }

    public void setAuxHeatTimeSelection(VehicleAttribute<Integer> heatingTimeProgramSelection) {
        this.auxHeatTimeSelection = heatingTimeProgramSelection;
    }

    public void setAuxHeatWarnings(VehicleAttribute<AuxHeatWarnings> heatingWarnings) {
        this.auxHeatWarnings = heatingWarnings;
    }

    public void setAverageSpeedReset(VehicleAttribute<Float> averageSpeedReset) {
        this.averageSpeedReset = averageSpeedReset;
    }

    public void setAverageSpeedStart(VehicleAttribute<Float> averageSpeedStart) {
        this.averageSpeedStart = averageSpeedStart;
    }

    public void setBatteryChargingPower(VehicleAttribute<Float> batteryChargingPower) {
        this.batteryChargingPower = batteryChargingPower;
    }

    public void setCarAlarmLastTime(VehicleAttribute<Integer> lastCarAlarmTime) {
        this.carAlarmLastTime = lastCarAlarmTime;
    }

    public void setCarAlarmReason(VehicleAttribute<CarAlarmReason> carAlarmReason) {
        this.carAlarmReason = carAlarmReason;
    }

    /**
     * The parameter name differs, but the value lands in carAlarmStatus, the field bound to the
     * "carAlarm" key.
     */
    public void setCarAlarmStatus(VehicleAttribute<CarAlarm> theftAlarmActive) {
        this.carAlarmStatus = theftAlarmActive;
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

    public void setDepartureProfile(VehicleAttribute<DepartureProfile> departureProfile) {
        this.departureProfile = departureProfile;
    }

    public void setDepartureProfileMMABE(VehicleAttribute<DepartureProfileMMABE> departureProfileMMABE) {
        this.departureProfileMMABE = departureProfileMMABE;
    }

    public void setDepartureTime(VehicleAttribute<Integer> departureTime) {
        this.departureTime = departureTime;
    }

    public void setDepartureTimeMode(VehicleAttribute<Integer> departureTimeMode) {
        this.departureTimeMode = departureTimeMode;
    }

    public void setDepartureTimeSoc(VehicleAttribute<Integer> departureTimeSoc) {
        this.departureTimeSoc = departureTimeSoc;
    }

    public void setDepartureTimeStateMMABE(VehicleAttribute<DepartureTimeStateMMABE> departureTimeStateMMABE) {
        this.departureTimeStateMMABE = departureTimeStateMMABE;
    }

    public void setDepartureTimeUtc(VehicleAttribute<String> departureTimeUtc) {
        this.departureTimeUtc = departureTimeUtc;
    }

    public void setDepartureTimeWeekday(VehicleAttribute<Weekday> departureTimeWeekday) {
        this.departureTimeWeekday = departureTimeWeekday;
    }

    /**
     * Keeps the list exactly as passed; no copy is made here, so later changes to that list show
     * through.
     */
    public void setDepartureWeeklySet(VehicleAttribute<List<DepartureWeeklyValue>> departureWeeklySet) {
        this.departureWeeklySet = departureWeeklySet;
    }

    public void setDistanceElectricalReset(VehicleAttribute<Float> distanceElectricalElapsedAfterReset) {
        this.distanceElectricalReset = distanceElectricalElapsedAfterReset;
    }

    public void setDistanceElectricalStart(VehicleAttribute<Float> distanceElectricalDrivingOffset) {
        this.distanceElectricalStart = distanceElectricalDrivingOffset;
    }

    public void setDistancePlugInGasReset(VehicleAttribute<Float> distanceElapsedAfterReset) {
        this.distancePlugInGasReset = distanceElapsedAfterReset;
    }

    public void setDistancePlugInGasStart(VehicleAttribute<Float> distancePlugInGasStart) {
        this.distancePlugInGasStart = distancePlugInGasStart;
    }

    public void setDistancePlugInReset(VehicleAttribute<Float> distanceElapsedAfterReset) {
        this.distancePlugInReset = distanceElapsedAfterReset;
    }

    public void setDistancePlugInStart(VehicleAttribute<Float> distancePlugInStart) {
        this.distancePlugInStart = distancePlugInStart;
    }

    public void setDistanceReset(VehicleAttribute<Float> distanceElapsedAfterReset) {
        this.distanceReset = distanceElapsedAfterReset;
    }

    public void setDistanceStart(VehicleAttribute<Float> distanceDrivingOffset) {
        this.distanceStart = distanceDrivingOffset;
    }

    public void setDoorStateFrontLeft(VehicleAttribute<DoorState> doorStateFrontLeft) {
        this.doorStateFrontLeft = doorStateFrontLeft;
    }

    public void setDoorStateFrontRight(VehicleAttribute<DoorState> doorStateFrontRight) {
        this.doorStateFrontRight = doorStateFrontRight;
    }

    public void setDoorStateRearLeft(VehicleAttribute<DoorState> doorStateRearLeft) {
        this.doorStateRearLeft = doorStateRearLeft;
    }

    public void setDoorStateRearRight(VehicleAttribute<DoorState> doorStateRearRight) {
        this.doorStateRearRight = doorStateRearRight;
    }

    public void setDoorsClosed(VehicleAttribute<Boolean> doorsalldoorslocked) {
        this.doorsClosed = doorsalldoorslocked;
    }

    public void setDrivenTimePlugInReset(VehicleAttribute<Integer> elapsedTimeAfterReset) {
        this.drivenTimePlugInReset = elapsedTimeAfterReset;
    }

    public void setDrivenTimePlugInStart(VehicleAttribute<Integer> drivingOffsetAfterPlugIn) {
        this.drivenTimePlugInStart = drivingOffsetAfterPlugIn;
    }

    public void setDrivenTimeReset(VehicleAttribute<Integer> elapsedTimeAfterReset) {
        this.drivenTimeReset = elapsedTimeAfterReset;
    }

    public void setDrivenTimeStart(VehicleAttribute<Integer> drivingOffset) {
        this.drivenTimeStart = drivingOffset;
    }

    public void setElectricChargePercent(VehicleAttribute<Integer> electricchargelimitation) {
        this.electricChargePercent = electricchargelimitation;
    }

    public void setElectricConsumptionReset(VehicleAttribute<Float> elapsedTimeAfterReset) {
        this.electricConsumptionReset = elapsedTimeAfterReset;
    }

    public void setElectricConsumptionStart(VehicleAttribute<Float> electricConsumptionOffset) {
        this.electricConsumptionStart = electricConsumptionOffset;
    }

    public void setElectricRangeKm(VehicleAttribute<Float> electricRange) {
        this.electricRangeKm = electricRange;
    }

    public void setEngineHoodClosed(VehicleAttribute<Boolean> doorstateEnginehood) {
        this.engineHoodClosed = doorstateEnginehood;
    }

    public void setEvRangeAssistDriveOnSoc(VehicleAttribute<Integer> evRangeAssistDriveOnSoc) {
        this.evRangeAssistDriveOnSoc = evRangeAssistDriveOnSoc;
    }

    public void setEvRangeAssistDriveOnTime(VehicleAttribute<Long> evRangeAssistDriveOnTime) {
        this.evRangeAssistDriveOnTime = evRangeAssistDriveOnTime;
    }

    public void setEvRangeAssistStatus(VehicleAttribute<EvRangeAssistStatus> evRangeAssistStatus) {
        this.evRangeAssistStatus = evRangeAssistStatus;
    }

    public void setFrontLeftTirePressureKpa(VehicleAttribute<Float> frontLeftTirePressureKpa) {
        this.frontLeftTirePressureKpa = frontLeftTirePressureKpa;
    }

    public void setFrontRightTirePressureKpa(VehicleAttribute<Float> frontRightTirePressureKpa) {
        this.frontRightTirePressureKpa = frontRightTirePressureKpa;
    }

    public void setFuelLevelPercent(VehicleAttribute<Integer> fuelLevelPercent) {
        this.fuelLevelPercent = fuelLevelPercent;
    }

    public void setFuelRangeKm(VehicleAttribute<Integer> fuelRangeKm) {
        this.fuelRangeKm = fuelRangeKm;
    }

    public void setGasConsumptionReset(VehicleAttribute<Float> gasConsumptionReset) {
        this.gasConsumptionReset = gasConsumptionReset;
    }

    public void setGasConsumptionStart(VehicleAttribute<Float> gasConsumptionStart) {
        this.gasConsumptionStart = gasConsumptionStart;
    }

    public void setHydrogenElectricOverallRangeKm(VehicleAttribute<Integer> hybridRangeElectric) {
        this.hydrogenElectricOverallRangeKm = hybridRangeElectric;
    }

    public void setHydrogenElectricOverallRangePercent(VehicleAttribute<Integer> hybridRangePercentElectric) {
        this.hydrogenElectricOverallRangePercent = hybridRangePercentElectric;
    }

    public void setHydrogenLevelPercent(VehicleAttribute<Integer> hydrogenLevelPercent) {
        this.hydrogenLevelPercent = hydrogenLevelPercent;
    }

    public void setHydrogenRangeKm(VehicleAttribute<Integer> hydrogenRangeKm) {
        this.hydrogenRangeKm = hydrogenRangeKm;
    }

    public void setIgnitionState(VehicleAttribute<IgnitionState> ignitionstarted) {
        this.ignitionState = ignitionstarted;
    }

    public void setInteriorProtectionSensorStatus(VehicleAttribute<CarAlarmSensorStatus> atBSensorState) {
        this.interiorProtectionSensorStatus = atBSensorState;
    }

    public void setLastTirePressureTimestamp(VehicleAttribute<Long> lastTirePressureTimestamp) {
        this.lastTirePressureTimestamp = lastTirePressureTimestamp;
    }

    public void setLiquidConsumptionReset(VehicleAttribute<Float> Liquid_ConsReset) {
        this.liquidConsumptionReset = Liquid_ConsReset;
    }

    public void setLiquidConsumptionStart(VehicleAttribute<Float> Liquid_ConsStart) {
        this.liquidConsumptionStart = Liquid_ConsStart;
    }

    public void setLiquidRangeCritical(VehicleAttribute<Boolean> liquidRangeCritical) {
        this.liquidRangeCritical = liquidRangeCritical;
    }

    public void setLiquidRangeSkipIndication(VehicleAttribute<Boolean> liquidRangeSkipIndication) {
        this.liquidRangeSkipIndication = liquidRangeSkipIndication;
    }

    public void setLockStatus(VehicleAttribute<Boolean> lockstatus) {
        this.lockStatus = lockstatus;
    }

    public void setMaxRange(VehicleAttribute<Float> maxRange) {
        this.maxRange = maxRange;
    }

    public void setMaxSoc(VehicleAttribute<Integer> maxSoc) {
        this.maxSoc = maxSoc;
    }

    public void setMaxSocLowerLimit(VehicleAttribute<Integer> socThreshold) {
        this.maxSocLowerLimit = socThreshold;
    }

    public void setMaxStateOfChargeElectricPercent(VehicleAttribute<Integer> maxSocPercentElectric) {
        this.maxStateOfChargeElectricPercent = maxSocPercentElectric;
    }

    public void setMaxTemperaturePointsValue(VehicleAttribute<Float> maxTemperaturePoint) {
        this.maxTemperaturePointsValue = maxTemperaturePoint;
    }

    public void setMinTemperaturePointsValue(VehicleAttribute<Float> minTemperaturePoint) {
        this.minTemperaturePointsValue = minTemperaturePoint;
    }

    public void setOdometerKm(VehicleAttribute<Integer> odo) {
        this.odometerKm = odo;
    }

    public void setOverallRangeLiquidAndElectricKm(VehicleAttribute<Float> totalRange) {
        this.overallRangeLiquidAndElectricKm = totalRange;
    }

    public void setOverallRangeLiquidAndElectricPercent(VehicleAttribute<Integer> overallRangeLiquidAndElectricPercent) {
        this.overallRangeLiquidAndElectricPercent = overallRangeLiquidAndElectricPercent;
    }

    public void setParkingBrakeStatus(VehicleAttribute<Boolean> parkbrakestatus) {
        this.parkingBrakeStatus = parkbrakestatus;
    }

    public void setPrecondActive(VehicleAttribute<Boolean> precondActive) {
        this.precondActive = precondActive;
    }

    public void setPrecondAtDeparture(VehicleAttribute<Boolean> precondAtDeparture) {
        this.precondAtDeparture = precondAtDeparture;
    }

    public void setPrecondNowError(VehicleAttribute<PrecondNowError> precondNowError) {
        this.precondNowError = precondNowError;
    }

    public void setPreconditionDuration(VehicleAttribute<Integer> preconditionDuration) {
        this.preconditionDuration = preconditionDuration;
    }

    public void setPreconditionStatus(VehicleAttribute<Boolean> preconditionStatus) {
        this.preconditionStatus = preconditionStatus;
    }

    public void setPreconditionV2State(VehicleAttribute<PreconditionV2State> preconditionV2State) {
        this.preconditionV2State = preconditionV2State;
    }

    public void setRearLeftTirePressureKpa(VehicleAttribute<Float> rearLeftTirePressureKpa) {
        this.rearLeftTirePressureKpa = rearLeftTirePressureKpa;
    }

    public void setRearRightTirePressureKpa(VehicleAttribute<Float> rearRightTirePressureKpa) {
        this.rearRightTirePressureKpa = rearRightTirePressureKpa;
    }

    public void setRemoteEngineStatus(VehicleAttribute<RemoteEngineStatus> remoteEngineStatus) {
        this.remoteEngineStatus = remoteEngineStatus;
    }

}
