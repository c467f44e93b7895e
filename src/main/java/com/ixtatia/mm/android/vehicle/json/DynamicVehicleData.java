package com.ixtatia.mm.android.vehicle.json;

import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Unknown JSON keys are skipped rather than failing the whole parse, so fields the server adds
 * later are harmless. This does not cover an unrecognised enum value inside a known key, which
 * Jackson rejects by default unless the mapper is configured otherwise.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicVehicleData {
    /**
     * The trailing numbers give each constant's ordinal. Jackson maps a numeric enum value by
     * ordinal by default, so inserting or reordering constants here changes how numbers in the
     * payload are read.
     */
    public enum DoorState {
        DOOR_OPEN_AND_DOOR_UNLOCKED,        // 0
        DOOR_OPEN_AND_DOOR_LOCKED,          // 1
        DOOR_CLOSED_AND_DOOR_LOCKED,        // 2
        DOOR_CLOSED_AND_DOOR_UNLOCKED,      // 3
        UNKNOWN_DOOR_STATUS_AND_DOOR_UNLOCKED,      // 4
        UNKNOWN_DOOR_STATUS_AND_DOOR_LOCKED,        // 5
        DOOR_OPEN_AND_UNKNOWN_DOOR_LOCK_STATUS,     // 6
        DOOR_CLOSED_AND_UNKNOWN_DOOR_LOCK_STATUS,   // 7
    }

    /**
     * The ordinal numbering differs from DoorState: open comes first and locked comes before
     * unlocked. Keep each enum in its own order and do not align them.
     */
    public enum TrunkState {
        OPEN_AND_LOCKED,                    // 0
        OPEN_AND_UNLOCKED,                  // 1
        OPEN_AND_UNKNOWN_TRUNK_LOCK_STATE,  // 2
        CLOSED_AND_LOCKED,                  // 3
        CLOSED_AND_UNLOCKED,                // 4
        CLOSED_AND_UNKNOWN_TRUNK_LOCK_STATE, // 5
        UNKNOWN_TRUNK_STATE_AND_LOCKED,     // 6
        UNKNOWN_TRUNK_STATE_AND_UNLOCKED,   // 7
    }

    /**
     * Jackson matches constant names in the payload text exactly and case-sensitively, so renaming
     * any constant in these enums breaks parsing of that value.
     */
    public enum RemoteEngineStatus {
        UNKNOWN,
        OFF,
        RUNNING_FROM_REMOTESTART,
        RUNNING_FROM_KEY,
    }

    public enum CarAlarmSensorStatus {
        ENABLED,
        DISABLED,
        ACTIVE,
        UNKNOWN
    }

    /**
     * UNKNOWN is last. Appending new reasons after it keeps the existing ordinals stable.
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
        UNKNOWN
    }

    /**
     * UNKNOWN is last here too, so adding a state before it shifts its ordinal.
     */
    public enum CarAlarm {
        NOT_ARMED,
        ARMED,
        ON,
        UNKNOWN;

        public boolean isOn() {
            return ON.equals(this);
        }
    }

    public enum DepartureProfile {
        NONE, SINGLE, WEEKLY;
    }

    public enum AuxHeatWarnings {
        NO_WARNING,
        FILL_UP_FUEL,
        LOW_BATTERY,
        ERROR_SEE_MANUAL
    }

    public enum AuxHeat {
        INACTIVE,
        HEATING,
        VENTING,
        PREPARING,
        POST_RUN_VENTING,
        POST_RUN_HEATING;

        /**
         * PREPARING and the two post-run states are excluded here; they are tested by the separate
         * methods below.
         */
        public boolean isHeatingOrVenting() {
            return HEATING.equals(this) || VENTING.equals(this);
        }

        public boolean isPreparing() {
            return PREPARING.equals(this);
        }

        /**
         * Both post-run variants count, in the same way that HEATING and VENTING both count above.
         */
        public boolean isPostRun() {
            return POST_RUN_HEATING.equals(this) || POST_RUN_VENTING.equals(this);
        }
    }

    public enum IgnitionState {
        LOCK,
        OFF,
        ACCESSORY,
        UNKNOWN,
        ON,
        START
    }

    /**
     * Besides the fully open and closed positions, this lists airing, intermediate and RUNNING (in
     * motion) states.
     */
    public enum WindowStatus {
        INTERMEDIATE_POSITION, OPENED, CLOSED, AIRING_POSITION, OTHER_AIRING_POSITION, RUNNING;

        /**
         * This is true for every value except CLOSED, including RUNNING and both airing positions.
         */
        public boolean isNotClosed() {
            return !CLOSED.equals(this);
        }
        /**
         * OTHER_AIRING_POSITION does not count here; only AIRING_POSITION matches.
         */
        public boolean isAiringPosition() {
            return AIRING_POSITION.equals(this);
        }
    }

    public enum RooftopStatus {
        UNLOCKED, OPEN_AND_LOCKED, CLOSED_AND_LOCKED;

        /**
         * This is true for both UNLOCKED and OPEN_AND_LOCKED.
         */
        public boolean isNotClosedAndLocked() {
            return !CLOSED_AND_LOCKED.equals(this);
        }
    }

    public enum SunroofEvent {
        /**
         * The constant name must keep this exact spelling, because it is matched against the
         * payload text.
         */
        NOT_ACTIVE, LIFTED_DUE_TO_RAIN, AUTOMATICALLY_MOVED_TO_LIFTING_POSTION;

        public boolean isLiftedDueToRain() {
            return LIFTED_DUE_TO_RAIN.equals(this);
        }

        public boolean isAutomaticallyMovedToLiftingPosition() {
            return AUTOMATICALLY_MOVED_TO_LIFTING_POSTION.equals(this);
        }
    }

    public enum SunroofStatus {
        TILT_SLIDE_SUNROOF_CLOSED, TILT_SLIDE_SUNROOF_OPEN, LIFTING_SUNROOF_OPEN,
        TILT_SLIDE_SUNROOF_RUNNING, TILT_SLIDE_SUNROOF_ANTI_BOOMING_POSITION,
        SLIDING_SUNROOF_INTERMEDIATE_POSITION, LIFTING_SUNROOF_INTERMEDIATE_POSITION;

        /**
         * This is also true for the lifting-sunroof and anti-booming states, not only for an open
         * tilt/slide roof.
         */
        public boolean isNotTiltSlideClosed() {
            return !TILT_SLIDE_SUNROOF_CLOSED.equals(this);
        }

        public boolean isLiftingOpenOrIntermediate() {
            return LIFTING_SUNROOF_OPEN.equals(this) || LIFTING_SUNROOF_INTERMEDIATE_POSITION.equals(this);
        }

        public boolean isTiltSlideClosed() {
            return TILT_SLIDE_SUNROOF_CLOSED.equals(this);
        }
    }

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
    @JsonProperty("carAlarm")
    private VehicleAttribute<CarAlarm> carAlarmStatus;
    @JsonProperty("carAlarmReason")
    private VehicleAttribute<CarAlarmReason> carAlarmReason;
    @JsonProperty("carAlarmLastTime")
    private VehicleAttribute<Integer> carAlarmLastTime;
    @JsonProperty("interiorProtectionSensorStatus")
    private VehicleAttribute<CarAlarmSensorStatus> interiorProtectionSensorStatus;
    @JsonProperty("towProtectionSensorStatus")
    private VehicleAttribute<CarAlarmSensorStatus> towProtectionSensorStatus;
    @JsonProperty("remoteEngine")
    private VehicleAttribute<RemoteEngineStatus> remoteEngineStatus;
    @JsonProperty("remoteStartEndtime")
    private VehicleAttribute<Long> remoteStartEndTime;
    @JsonProperty("remoteStartTemperature")
    private VehicleAttribute<Float> remoteStartTemperature;
    /**
     * The key is "locked" while the field is lockStatus. Search by the key when tracing payloads.
     */
    @JsonProperty("locked")
    private VehicleAttribute<Boolean> lockStatus;
    @JsonProperty("collisionAlarmHappened")
    private VehicleAttribute<Boolean> collisionAlarmHappened;
    @JsonProperty("collisionAlarmTimestamp")
    private VehicleAttribute<Integer> collisionAlarmTimestamp;
    @JsonProperty("preconditionActive")
    private VehicleAttribute<Boolean> preconditionStatus;
    /**
     * The payload keys below use "liquid" and "tank" for fuel, while the field names say fuel.
     */
    @JsonProperty("tanklevelpercent")
    private VehicleAttribute<Integer> fuelLevelPercent;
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
    /**
     * The tire pressure fields are named in kPa. The payload keys carry no unit.
     */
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
    /**
     * The key "odo" feeds odometerKm. The km unit appears only in the field name.
     */
    @JsonProperty("odo")
    private VehicleAttribute<Integer> odometerKm;
    @JsonProperty("serviceintervaldayscalculatedMMABE")
    private VehicleAttribute<Integer> serviceIntervalDays;
    @JsonProperty("serviceintervaldistance")
    private VehicleAttribute<Float> serviceIntervalDistance;
    @JsonProperty("parkbrakestatus")
    private VehicleAttribute<Boolean> parkingBrakeStatus;
    @JsonProperty("warningcoolantlevellow")
    private VehicleAttribute<Boolean> warningCoolantLevelLow;
    @JsonProperty("warninglowbattery")
    private VehicleAttribute<Boolean> warningLowBattery;
    @JsonProperty("warningenginelight")
    private VehicleAttribute<Boolean> warningEngineLight;
    @JsonProperty("warningbrakefluid")
    private VehicleAttribute<Boolean> warningBrakeFluid;
    @JsonProperty("warningbrakeliningwear")
    private VehicleAttribute<Boolean> warningBrakeLineWear;
    @JsonProperty("warningwashwater")
    private VehicleAttribute<Boolean> warningWashWater;
    @JsonProperty("trunkClosed")
    private VehicleAttribute<Boolean> trunkClosed;
    @JsonProperty("trunkStateRollup")
    private VehicleAttribute<TrunkState> trunkStateRollup;
    /**
     * This field is typed as WindowStatus rather than Boolean, despite the key's wording, so its
     * payload value is parsed as an enum name.
     */
    @JsonProperty("windowsClosed")
    private VehicleAttribute<WindowStatus> windowsClosed;
    @JsonProperty("windowstatusfrontleft")
    private VehicleAttribute<WindowStatus> windowStateFrontLeft;
    @JsonProperty("windowstatusfrontright")
    private VehicleAttribute<WindowStatus> windowStateFrontRight;
    @JsonProperty("windowstatusrearleft")
    private VehicleAttribute<WindowStatus> windowStateRearLeft;
    @JsonProperty("windowstatusrearright")
    private VehicleAttribute<WindowStatus> windowStateRearRight;
    @JsonProperty("tankReserveLamp")
    private VehicleAttribute<Boolean> tankReserveLamp;
    @JsonProperty("ignitionstate")
    private VehicleAttribute<IgnitionState> ignitionState;
    @JsonProperty("rangeelectric")
    private VehicleAttribute<Float> electricRangeKm;
    /**
     * Keys containing "GasTank" or "GasAndElectric" are stored in hydrogen-named fields. Keep that
     * pairing when adding related keys.
     */
    @JsonProperty("rangeGasTankKm")
    private VehicleAttribute<Integer> hydrogenRangeKm;
    @JsonProperty("electricChargingStatus")
    private VehicleAttribute<ElectricChargingStatus> electricChargingStatus;
    @JsonProperty("trackingStateHU")
    private VehicleAttribute<Boolean> trackingStateHU;
    @JsonProperty("liquidconsumptionstart")
    private VehicleAttribute<Float> liquidConsumptionStart;
    @JsonProperty("liquidconsumptionreset")
    private VehicleAttribute<Float> liquidConsumptionReset;
    @JsonProperty("averageSpeedStart")
    private VehicleAttribute<Float> averageSpeedStart;
    @JsonProperty("averageSpeedReset")
    private VehicleAttribute<Float> averageSpeedReset;
    @JsonProperty("distanceStart")
    private VehicleAttribute<Float> distanceStart;
    @JsonProperty("distanceReset")
    private VehicleAttribute<Float> distanceReset;
    @JsonProperty("distancePlugInStart")
    private VehicleAttribute<Float> distancePlugInStart;
    @JsonProperty("distancePlugInReset")
    private VehicleAttribute<Float> distancePlugInReset;
    @JsonProperty("gasconsumptionstart")
    private VehicleAttribute<Float> gasConsumptionStart;
    @JsonProperty("gasconsumptionreset")
    private VehicleAttribute<Float> gasConsumptionReset;
    @JsonProperty("distancePlugInGasStart")
    private VehicleAttribute<Float> distancePlugInGasStart;
    @JsonProperty("distancePlugInGasReset")
    private VehicleAttribute<Float> distancePlugInGasReset;
    @JsonProperty("electricconsumptionstart")
    private VehicleAttribute<Float> electricConsumptionStart;
    @JsonProperty("electricconsumptionreset")
    private VehicleAttribute<Float> electricConsumptionReset;
    @JsonProperty("distanceElectricalStart")
    private VehicleAttribute<Float> distanceElectricalStart;
    @JsonProperty("distanceElectricalReset")
    private VehicleAttribute<Float> distanceElectricalReset;
    @JsonProperty("maxrange")
    private VehicleAttribute<Float> maxRange;
    @JsonProperty("drivenTimePlugInStart")
    private VehicleAttribute<Integer> drivenTimePlugInStart;
    @JsonProperty("drivenTimePlugInReset")
    private VehicleAttribute<Integer> drivenTimePlugInReset;
    @JsonProperty("precondActive")
    private VehicleAttribute<Boolean> precondActive;
    @JsonProperty("departuretime")
    private VehicleAttribute<Integer> departureTime;
    @JsonProperty("departuretimesoc")
    private VehicleAttribute<Integer> departureTimeSoc;
    @JsonProperty("precondatdeparture")
    private VehicleAttribute<Boolean> precondAtDeparture;
    @JsonProperty("tirepressscope")
    private VehicleAttribute<TirePressureScope> tirePressureScope;
    @JsonProperty("tirewarningsprw")
    private VehicleAttribute<Boolean> tireWarningPrw;
    @JsonProperty("tirewarningsrdk")
    private VehicleAttribute<TirePressureWarningRDK> tireWarningRdk;
    /**
     * The key "batteryState" feeds starterBatteryStatus as a plain Integer, not an enum.
     */
    @JsonProperty("batteryState")
    private VehicleAttribute<Integer> starterBatteryStatus;
    @JsonProperty("maxStateOfChargeElectricPercent")
    private VehicleAttribute<Integer> maxStateOfChargeElectricPercent;
    /**
     * The key "soc" holds the electric charge percentage.
     */
    @JsonProperty("soc")
    private VehicleAttribute<Integer> electricChargePercent;
    @JsonProperty("criticalStateOfSoc")
    private VehicleAttribute<Boolean> criticalStateOfSoc;
    @JsonProperty("criticalStateOfDeparturetimesoc")
    private VehicleAttribute<Boolean> criticalStateOfDepartureTimeSoc;
    @JsonProperty("aggregatedEndOfChargeTime")
    private VehicleAttribute<Integer> aggregatedEndOfChargeTime;
    @JsonProperty("fuelLevelGasTankPercent")
    private VehicleAttribute<Integer> hydrogenLevelPercent;
    @JsonProperty("drivenTimeStart")
    private VehicleAttribute<Integer> drivenTimeStart;
    @JsonProperty("drivenTimeReset")
    private VehicleAttribute<Integer> drivenTimeReset;
    /**
     * This value is kept as the raw String from the payload and is not parsed into a time type
     * here.
     */
    @JsonProperty("departureTimeUtc")
    private VehicleAttribute<String> departureTimeUtc;
    @JsonProperty("departureProfile")
    private VehicleAttribute<DepartureProfile> departureProfile;
    @JsonProperty("overallRangeLiquidAndElectricKm")
    private VehicleAttribute<Float> overallRangeLiquidAndElectricKm;
    @JsonProperty("overallRangeGasAndElectricKm")
    private VehicleAttribute<Integer> hydrogenElectricOverallRangeKm;
    @JsonProperty("overallRangeLiquidAndElectricPercent")
    private VehicleAttribute<Integer> overallRangeLiquidAndElectricPercent;
    @JsonProperty("overallRangeGasAndElectricPercent")
    private VehicleAttribute<Integer> hydrogenElectricOverallRangePercent;
    @JsonProperty("chargingErrorDetails")
    private VehicleAttribute<ChargingError> chargingErrorDetails;
    @JsonProperty("showChargingErrorAndDemand")
    private VehicleAttribute<ShowChargingErrorAndDemand> showChargingErrorAndDemand;
    @JsonProperty("precondDuration")
    private VehicleAttribute<Integer> preconditionDuration;
    @JsonProperty("preconditionState")
    private VehicleAttribute<PreconditionV2State> preconditionV2State;
    @JsonProperty("batteryChargingPower")
    private VehicleAttribute<Float> batteryChargingPower;
    @JsonProperty("departureProfileMMABE")
    private VehicleAttribute<DepartureProfileMMABE> departureProfileMMABE;
    @JsonProperty("precondNowError")
    private VehicleAttribute<PrecondNowError> precondNowError;
    @JsonProperty("temperaturePointsState")
    private VehicleAttribute<TemperaturePointsState> temperaturePointsState;
    @JsonProperty("minTemperaturePointsValue")
    private VehicleAttribute<Float> minTemperaturePointsValue;
    @JsonProperty("maxTemperaturePointsValue")
    private VehicleAttribute<Float> maxTemperaturePointsValue;
    @JsonProperty("departureTimeStateMMABE")
    private VehicleAttribute<DepartureTimeStateMMABE> departureTimeStateMMABE;
    @JsonProperty("departureTimeWeekday")
    private VehicleAttribute<Weekday> departureTimeWeekday;
    /**
     * The key is "vtime" and the field is vTime. The capital T in the field does not affect
     * binding.
     */
    @JsonProperty("vtime")
    private VehicleAttribute<Long> vTime;
    @JsonProperty("evRangeAssistDriveOnTime")
    private VehicleAttribute<Long> evRangeAssistDriveOnTime;
    @JsonProperty("evRangeAssistDriveOnSOC")
    private VehicleAttribute<Integer> evRangeAssistDriveOnSoc;
    @JsonProperty("evRangeAssistStatusMMABE")
    private VehicleAttribute<EvRangeAssistStatus> evRangeAssistStatus;
    @JsonProperty("maxSocLowerLimit")
    private VehicleAttribute<Integer> maxSocLowerLimit;
    @JsonProperty("maxSoc")
    private VehicleAttribute<Integer> maxSoc;
    @JsonProperty("departureTimeMode")
    private VehicleAttribute<Integer> departureTimeMode;
    /**
     * The generic element type tells Jackson to build DepartureWeeklyValue objects for each entry
     * in the list.
     */
    @JsonProperty("weeklySetHU")
    private VehicleAttribute<List<DepartureWeeklyValue>> departureWeeklySet;
    @JsonProperty("engineHoodClosed")
    private VehicleAttribute<Boolean> engineHoodClosed;
    @JsonProperty("liquidRangeCritical")
    private VehicleAttribute<Boolean> liquidRangeCritical;
    @JsonProperty("liquidRangeSkipIndication")
    private VehicleAttribute<Boolean> liquidRangeSkipIndication;

    /**
     * Jackson needs this public no-argument constructor to create the object before it sets the
     * private annotated fields. Every attribute whose key is absent from the payload stays null.
     */
    public DynamicVehicleData() {}
}
