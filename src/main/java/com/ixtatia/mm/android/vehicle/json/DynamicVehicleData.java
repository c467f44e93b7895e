/*
 * Holds one snapshot of dynamic vehicle state that Jackson reads from JSON. Each field is a
 * VehicleAttribute filled from the JSON key named in its annotation, and the nested enums list the
 * allowed values for the enum-typed attributes. Many getters return the stored attribute as is,
 * but several convert on the way out: distances, speeds and consumptions are rewrapped with a
 * fixed unit, the aux-heat time selection is turned from a raw integer into an enum, and four
 * hydrogen getters put a NOT_AVAILABLE zero value in place of a null field. equals, hashCode and
 * toString all go through those getters, so they see the converted forms rather than the raw
 * fields. The constructor and setters store the references they are given, with no copying and no
 * checks.
 */
package com.ixtatia.mm.android.vehicle.json;

import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import com.ixtatia.mm.android.common.data.units.ConsumptionEvUnit;
import com.ixtatia.mm.android.common.data.units.ConsumptionGasUnit;
import com.ixtatia.mm.android.common.data.units.DistanceUnit;
import com.ixtatia.mm.android.common.data.units.SpeedUnit;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionEv;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionGas;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithSpeed;
import com.ixtatia.mm.android.common.data.units.ConsumptionCoUnit;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionCo;

/**
 * Jackson skips any JSON key that no field claims, so a payload with extra attributes still
 * deserializes. A key that is absent leaves its field at null, because nothing but the no-argument
 * constructor runs before the fields are filled. That is why the plain getters below can return
 * null and the wrapping getters have to test for it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicVehicleData {
    /**
     * Each constant pairs a door position (open, closed or unknown) with a lock state (locked,
     * unlocked or unknown). Eight of the nine pairs have a constant; both halves unknown has none.
     * The numbers beside the constants follow declaration order, so they equal ordinal(), and
     * inserting or reordering constants shifts every later index.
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
     * Pairs position and lock state as DoorState does, but in a different order. Index 0 here is
     * OPEN_AND_LOCKED, while DoorState index 0 is DOOR_OPEN_AND_DOOR_UNLOCKED, so the two enums
     * cannot be mapped onto each other by ordinal. As with doors, the pair with both halves
     * unknown has no constant.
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
     * Enum type of the remoteEngineStatus attribute, read from the key "remoteEngine". UNKNOWN is
     * declared first, so ordinal 0 is UNKNOWN rather than OFF. Code that turns indexes into
     * constants has to keep this order.
     */
    public enum RemoteEngineStatus {
        UNKNOWN,
        OFF,
        RUNNING_FROM_REMOTESTART,
        RUNNING_FROM_KEY,
    }

    /**
     * Shared by two attributes, interiorProtectionSensorStatus and towProtectionSensorStatus, so
     * adding a constant here widens the value set of both at once.
     */
    public enum CarAlarmSensorStatus {
        ENABLED,
        DISABLED,
        ACTIVE,
        UNKNOWN
    }

    /**
     * Enum type of carAlarmReason. NO_ALARM and ALARM_SENSOR come first, then the door and lid
     * constants, with UNKNOWN last; no helper methods are defined, so callers compare against the
     * constants directly.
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
     * Enum type of carAlarmStatus, whose JSON key is "carAlarm" rather than the field name.
     */
    public enum CarAlarm {
        NOT_ARMED,
        ARMED,
        ON,
        UNKNOWN;

        /**
         * True only for ON. NOT_ARMED, ARMED and UNKNOWN all give false, so an armed alarm does
         * not count as on. equals on an enum constant is identity, so this is the same test as
         * this == ON.
         */
        public boolean isOn() {
            return ON.equals(this);
        }
    }

    /**
     * Values of the departureProfile attribute. DepartureProfileMMABE offers the same three
     * choices under other names for a separate attribute, and nothing in this class converts one
     * into the other.
     */
    public enum DepartureProfile {
        NONE, SINGLE, WEEKLY;
    }

    /**
     * Values of the auxHeatWarnings attribute; NO_WARNING is the only constant that stands for no
     * warning.
     */
    public enum AuxHeatWarnings {
        NO_WARNING,
        FILL_UP_FUEL,
        LOW_BATTERY,
        ERROR_SEE_MANUAL
    }

    /**
     * The three helpers below sort the six states into groups: heating or venting, preparing, and
     * post-run. INACTIVE belongs to none of them, so all three return false for it, and no state
     * answers true to more than one helper.
     */
    public enum AuxHeat {
        INACTIVE,
        HEATING,
        VENTING,
        PREPARING,
        POST_RUN_VENTING,
        POST_RUN_HEATING;

        /**
         * True for HEATING and VENTING only. POST_RUN_HEATING and POST_RUN_VENTING give false here
         * and are answered by isPostRun instead.
         */
        public boolean isHeatingOrVenting() {
            return HEATING.equals(this) || VENTING.equals(this);
        }

        /**
         * True only for PREPARING; the other five states all give false.
         */
        public boolean isPreparing() {
            return PREPARING.equals(this);
        }

        /**
         * True for both post-run states and for nothing else, for example
         * POST_RUN_VENTING.isPostRun() is true while VENTING.isPostRun() is false.
         */
        public boolean isPostRun() {
            return POST_RUN_HEATING.equals(this) || POST_RUN_VENTING.equals(this);
        }
    }

    /**
     * Enum type of ignitionState. UNKNOWN is declared between ACCESSORY and ON, so an ordinal test
     * such as state.ordinal() >= ON.ordinal() treats START as passing and UNKNOWN as failing;
     * compare against named constants rather than ordinals.
     */
    public enum IgnitionState {
        LOCK,
        OFF,
        ACCESSORY,
        UNKNOWN,
        ON,
        START
    }

    /**
     * Used both for the four per-window attributes and for the single windowsClosed attribute, so
     * a change here affects all five.
     */
    public enum WindowStatus {
        INTERMEDIATE_POSITION, OPENED, CLOSED, AIRING_POSITION, OTHER_AIRING_POSITION, RUNNING;

        /**
         * True for every state except CLOSED, including RUNNING and both airing positions. For
         * example AIRING_POSITION.isNotClosed() and INTERMEDIATE_POSITION.isNotClosed() are both
         * true.
         */
        public boolean isNotClosed() {
            return !CLOSED.equals(this);
        }
        /**
         * Matches AIRING_POSITION only. OTHER_AIRING_POSITION gives false, so a caller that wants
         * both airing constants must test the second one separately.
         */
        public boolean isAiringPosition() {
            return AIRING_POSITION.equals(this);
        }
    }

    /**
     * Values of the rooftopStatus attribute; the constants give three states and no unknown value.
     */
    public enum RooftopStatus {
        UNLOCKED, OPEN_AND_LOCKED, CLOSED_AND_LOCKED;

        /**
         * True for UNLOCKED and OPEN_AND_LOCKED; only CLOSED_AND_LOCKED gives false. A roof that
         * is locked but open therefore counts as not closed and locked.
         */
        public boolean isNotClosedAndLocked() {
            return !CLOSED_AND_LOCKED.equals(this);
        }
    }

    /**
     * Values of the sunroofEvent attribute; NOT_ACTIVE is the state with no event, and each of the
     * other two has its own test below.
     */
    public enum SunroofEvent {
        NOT_ACTIVE, LIFTED_DUE_TO_RAIN, AUTOMATICALLY_MOVED_TO_LIFTING_POSTION;

        /**
         * True only for LIFTED_DUE_TO_RAIN.
         */
        public boolean isLiftedDueToRain() {
            return LIFTED_DUE_TO_RAIN.equals(this);
        }

        /**
         * True only for the constant AUTOMATICALLY_MOVED_TO_LIFTING_POSTION, whose spelling is
         * part of its name and must be kept when referring to it.
         */
        public boolean isAutomaticallyMovedToLiftingPosition() {
            return AUTOMATICALLY_MOVED_TO_LIFTING_POSTION.equals(this);
        }
    }

    /**
     * Values of the sunroofStatus attribute. The seven constants cover the tilt-slide, lifting and
     * sliding kinds, and the helpers below each look at part of them.
     */
    public enum SunroofStatus {
        TILT_SLIDE_SUNROOF_CLOSED, TILT_SLIDE_SUNROOF_OPEN, LIFTING_SUNROOF_OPEN,
        TILT_SLIDE_SUNROOF_RUNNING, TILT_SLIDE_SUNROOF_ANTI_BOOMING_POSITION,
        SLIDING_SUNROOF_INTERMEDIATE_POSITION, LIFTING_SUNROOF_INTERMEDIATE_POSITION;

        /**
         * True for all six states other than TILT_SLIDE_SUNROOF_CLOSED, the lifting and sliding
         * states included. For every constant it gives the opposite of isTiltSlideClosed.
         */
        public boolean isNotTiltSlideClosed() {
            return !TILT_SLIDE_SUNROOF_CLOSED.equals(this);
        }

        /**
         * True for LIFTING_SUNROOF_OPEN and LIFTING_SUNROOF_INTERMEDIATE_POSITION.
         * SLIDING_SUNROOF_INTERMEDIATE_POSITION gives false even though it is also an intermediate
         * position.
         */
        public boolean isLiftingOpenOrIntermediate() {
            return LIFTING_SUNROOF_OPEN.equals(this) || LIFTING_SUNROOF_INTERMEDIATE_POSITION.equals(this);
        }

        /**
         * True only for TILT_SLIDE_SUNROOF_CLOSED.
         */
        public boolean isTiltSlideClosed() {
            return TILT_SLIDE_SUNROOF_CLOSED.equals(this);
        }
    }

    /**
     * getAuxHeatTimeSelection builds this from the raw integer field. The first four constants are
     * declared in the same order as the raw values 0 to 3 that map to them, and getActiveTimeIndex
     * depends on that order. The numbers in auxHeatTime1 to auxHeatTime3 match the TIME_n_ACTIVE
     * constants.
     */
    public enum AuxHeatTimeSelection {
        NO_TIME_ACTIVE,
        TIME_1_ACTIVE,
        TIME_2_ACTIVE,
        TIME_3_ACTIVE,
        UNKNOWN;

        /**
         * Returns the ordinal, which for the first four constants equals the raw integer they came
         * from. Raw 2 becomes TIME_2_ACTIVE and gives 2 back, and NO_TIME_ACTIVE gives 0. UNKNOWN
         * would have ordinal 4, so it is caught first and reported as -1. Reordering or inserting
         * constants would break this round trip.
         */
        public int getActiveTimeIndex() {
            if (this == UNKNOWN) {
                return -1;
            }
            return ordinal();
        }
    }

    /**
     * Each constant carries a numeric code in the private code field. NULL carries a null code
     * rather than a number, so code has to stay a boxed Integer.
     */
    public enum ChargingError {
        NULL(null),
        CABLE_UNLOCKING_NOT_POSSIBLE(1),
        CHANGE_WAY_OF_CHARGING(2),
        STATION_ERROR(3),
        WAY_OF_CHARGING_TEMPORARILY_NOT_AVAILABLE(4),
        UNKNOWN(1337),
        ;

        /**
         * Enum constructors run once per constant when the enum is first loaded; for NULL this
         * stores null.
         */
        ChargingError(Integer code) {
            this.code = code;
        }

        /**
         * Kept boxed so that NULL can hold null. With an int field, unboxing the null argument
         * would throw while NULL is being constructed, and the whole enum would fail to load.
         */
        private final Integer code;
    }

    /**
     * Values of the departureProfileMMABE attribute, which is stored and compared separately from
     * departureProfile.
     */
    public enum DepartureProfileMMABE {
        NO_DEPARTURE,
        SINGLE_DEPARTURE,
        WEEKLY_DEPARTURE
    }

    /**
     * Values of the preconditionV2State attribute, read from the key "preconditionState".
     * PRECOND_ERROR and PRECOND_NOW_ERROR are two separate error states, and precondNowError
     * carries the detail through its own enum.
     */
    public enum PreconditionV2State {
        INACTIVE, ACTIVE, ACTIVE_SHOW_MINUTES, SET, PRECOND_ERROR, PRECOND_NOW_ERROR, NONE
    }

    public enum PrecondNowError {
        // TODO Do we need something like "NULL" here?
        NULL(null),
        /**
         * NONE carries code 0 while NULL above carries null, so an absent code and a reported
         * no-error code stay two different constants.
         */
        NONE(0),
        ERROR_HV_BATTERY_CHARGING(1),
        ERROR_AVAILABLE_AFTER_RESTART(2),
        ERROR_VEHICLE_CHARGING(3),
        ERROR_GENERAL_ERROR(4);

        /**
         * Stores the code; for NULL the stored value is null, which is why the field is an
         * Integer.
         */
        private PrecondNowError(Integer code) {
            this.code = code;
        }

        /**
         * Boxed for the same reason as ChargingError.code: NULL passes null.
         */
        private final Integer code;
    }

    /**
     * Values of the temperaturePointsState attribute; minTemperaturePointsValue and
     * maxTemperaturePointsValue are the two numbers stored next to it.
     */
    public enum TemperaturePointsState {
        SET, SINGLE, RANGE
    }

    /**
     * Charging status details
     */
    public enum ElectricChargingStatus {
        /**
         * Values of electricChargingStatus. isElectricChargingUnPlugged returns the attribute
         * holding one of these, not a boolean, so a test for CHARGE_CABLE_UNPLUGGED has to compare
         * the value itself.
         */
        VEHICLE_CHARGING,
        END_OF_CHARGE,
        CHARGE_BREAK,
        CHARGE_CABLE_UNPLUGGED,
        CHARGE_FAILURE;
    }

    /**
     * Values of tireWarningRdk. It is a separate attribute from the Boolean tireWarningPrw and
     * from tirePressureScope, and none of the three is derived from another here.
     */
    public enum TirePressureWarningRDK {
        NO_WARNING,
        SOFT_WARNING,
        LOW_PRESSURE,
        DEFLATION
    }

    /**
     * Values of tirePressureScope; NONE is one of its three constants.
     */
    public enum TirePressureScope {
        NONE,
        TIRE_BURST_WARNING,
        TIRE_PRESSURE_CONTROL
    }

    /**
     * Values of showChargingErrorAndDemand; each constant names which of the two items to show,
     * and none of them shows neither.
     */
    public enum ShowChargingErrorAndDemand {
        SHOW_ONLY_ERROR,
        SHOW_ONLY_DEMAND,
        SHOW_ERROR_AND_DEMAND
    }

    /**
     * Values of evRangeAssistStatus, read from the key "evRangeAssistStatusMMABE"; it sits beside
     * evRangeAssistDriveOnTime and evRangeAssistDriveOnSoc.
     */
    public enum EvRangeAssistStatus {
        IGNORE,
        INSTANTCHARGING,
        DRIVE_ON_SOC_VALID,
        VALID
    }

    /**
     * Each constant carries an explicit day index in value, so the index does not depend on
     * declaration order. UNKNOWN carries -1 for values outside the week.
     */
    public enum Weekday {
        MONDAY(0),
        TUESDAY(1),
        WEDNESDAY(2),
        THURSDAY(3),
        FRIDAY(4),
        SATURDAY(5),
        SUNDAY(6),
        UNKNOWN(-1);

        /**
         * Public and boxed. For every constant c, fromInt(c.value) returns c again: SUNDAY.value
         * is 6 and maps back to SUNDAY, and UNKNOWN.value is -1, which falls to the default branch
         * and gives UNKNOWN.
         */
        public final Integer value;

        Weekday(Integer value) {
            this.value = value;
        }

        // Maps a zero-based day index (Monday = 0) to its weekday; anything else is UNKNOWN
        public static Weekday fromInt(int value) {
            // Example: fromInt(6) gives SUNDAY, while fromInt(7) and fromInt(-5) both give UNKNOWN
            // instead of throwing, so callers never get null from this method.
            switch (value) {
                case 0:
                    return MONDAY;
                case 1:
                    return TUESDAY;
                case 2:
                    return WEDNESDAY;
                case 3:
                    return THURSDAY;
                case 4:
                    return FRIDAY;
                case 5:
                    return SATURDAY;
                case 6:
                    return SUNDAY;
                default:
                    return UNKNOWN;
            }
        }
    }

    /**
     * Values of departureTimeStateMMABE. It is kept next to departureTimeWeekday, and nothing in
     * this class derives one from the other.
     */
    public enum DepartureTimeStateMMABE {
        SETTING,
        VALUE_WITH_DAY,
        VALUE_WITHOUT_DAY,
        UNKNOWN;
    }

    /**
     * From here on each field is filled from the JSON key in its annotation, and that key often
     * differs from the field name. Getter and setter names follow the field, so when adding a
     * property, write the wire name in the annotation and keep the field name for Java callers.
     */
    @JsonProperty("auxheatstatus")
    private VehicleAttribute<AuxHeat> auxHeatStatus;
    /**
     * Raw integer runtime; returned as stored by getAuxHeatRuntime, with no unit attached.
     */
    @JsonProperty("auxheatruntime")
    private VehicleAttribute<Integer> auxHeatRuntime;
    @JsonProperty("auxheatwarnings")
    private VehicleAttribute<AuxHeatWarnings> auxHeatWarnings;
    /**
     * The three aux-heat time attributes are raw integers returned unchanged; which one is active
     * is held separately in auxHeatTimeSelection.
     */
    @JsonProperty("auxheattime1")
    private VehicleAttribute<Integer> auxHeatTime1;
    @JsonProperty("auxheattime2")
    private VehicleAttribute<Integer> auxHeatTime2;
    @JsonProperty("auxheattime3")
    private VehicleAttribute<Integer> auxHeatTime3;
    /**
     * Held as the raw integer from JSON, unlike most enum-valued attributes here.
     * getAuxHeatTimeSelection converts it to an AuxHeatTimeSelection on every call, so the stored
     * type and the type the getter returns differ, and setAuxHeatTimeSelection takes the integer.
     */
    @JsonProperty("auxheattimeselection")
    private VehicleAttribute<Integer> auxHeatTimeSelection;
    /**
     * The JSON key is "carAlarm", not the field name; the type is the CarAlarm enum with its isOn
     * helper.
     */
    @JsonProperty("carAlarm")
    private VehicleAttribute<CarAlarm> carAlarmStatus;
    @JsonProperty("carAlarmReason")
    private VehicleAttribute<CarAlarmReason> carAlarmReason;
    /**
     * Integer, like collisionAlarmTimestamp, while remoteStartEndTime and
     * lastTirePressureTimestamp are Long; keep each property's type when changing this, because
     * equals compares the attributes as they are typed here.
     */
    @JsonProperty("carAlarmLastTime")
    private VehicleAttribute<Integer> carAlarmLastTime;
    /**
     * The interior and tow sensor attributes share the CarAlarmSensorStatus type but come from
     * separate keys and are compared separately.
     */
    @JsonProperty("interiorProtectionSensorStatus")
    private VehicleAttribute<CarAlarmSensorStatus> interiorProtectionSensorStatus;
    @JsonProperty("towProtectionSensorStatus")
    private VehicleAttribute<CarAlarmSensorStatus> towProtectionSensorStatus;
    @JsonProperty("remoteEngine")
    private VehicleAttribute<RemoteEngineStatus> remoteEngineStatus;
    /**
     * Stored as a Long, whereas the alarm times above are Integer.
     */
    @JsonProperty("remoteStartEndtime")
    private VehicleAttribute<Long> remoteStartEndTime;
    @JsonProperty("remoteStartTemperature")
    private VehicleAttribute<Float> remoteStartTemperature;
    /**
     * Read from the key "locked" and returned unchanged by getLockStatus.
     */
    @JsonProperty("locked")
    private VehicleAttribute<Boolean> lockStatus;
    @JsonProperty("collisionAlarmHappened")
    private VehicleAttribute<Boolean> collisionAlarmHappened;
    /**
     * Integer, kept apart from the Boolean collisionAlarmHappened; the class does not tie the two
     * together.
     */
    @JsonProperty("collisionAlarmTimestamp")
    private VehicleAttribute<Integer> collisionAlarmTimestamp;
    /**
     * Read from the key "preconditionActive". It is a different attribute from precondActive
     * below, which comes from "precondActive", and either can be set without the other.
     */
    @JsonProperty("preconditionActive")
    private VehicleAttribute<Boolean> preconditionStatus;
    /**
     * Read from "tanklevelpercent" and returned unchanged, unlike fuelRangeKm, which is wrapped.
     */
    @JsonProperty("tanklevelpercent")
    private VehicleAttribute<Integer> fuelLevelPercent;
    /**
     * Stored as an Integer from "rangeliquid". getFuelRangeKm wraps it into a ValueWithDistance in
     * kilometres, so the getter does not return this object.
     */
    @JsonProperty("rangeliquid")
    private VehicleAttribute<Integer> fuelRangeKm;
    /**
     * sunroofStatus, sunroofEvent and rooftopStatus are independent attributes, each with its own
     * enum and helpers.
     */
    @JsonProperty("sunroofstatus")
    private VehicleAttribute<SunroofStatus> sunroofStatus;
    @JsonProperty("sunroofEvent")
    private VehicleAttribute<SunroofEvent> sunroofEvent;
    @JsonProperty("rooftopstatus")
    private VehicleAttribute<RooftopStatus> rooftopStatus;
    /**
     * Boolean summary for the doors, kept apart from the four per-door DoorState attributes;
     * nothing here derives one from the other.
     */
    @JsonProperty("doorsClosed")
    private VehicleAttribute<Boolean> doorsClosed;
    /**
     * The four door attributes share the DoorState type, so they can be swapped by mistake in the
     * positional constructor.
     */
    @JsonProperty("doorStateFrontLeft")
    private VehicleAttribute<DoorState> doorStateFrontLeft;
    @JsonProperty("doorStateFrontRight")
    private VehicleAttribute<DoorState> doorStateFrontRight;
    @JsonProperty("doorStateRearLeft")
    private VehicleAttribute<DoorState> doorStateRearLeft;
    @JsonProperty("doorStateRearRight")
    private VehicleAttribute<DoorState> doorStateRearRight;
    /**
     * Long timestamp for the tire readings, kept as stored.
     */
    @JsonProperty("lastTirepressureTimestamp")
    private VehicleAttribute<Long> lastTirePressureTimestamp;
    /**
     * The four pressures are raw Floats, returned as stored with no unit wrapper, unlike the
     * distance attributes further down.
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
     * The four Boolean tire markers are kept separately from the pressures and from
     * tireWarningRollup.
     */
    @JsonProperty("tireMarkerFrontLeft")
    private VehicleAttribute<Boolean> tireMarkerFrontLeft;
    @JsonProperty("tireMarkerFrontRight")
    private VehicleAttribute<Boolean> tireMarkerFrontRight;
    @JsonProperty("tireMarkerRearLeft")
    private VehicleAttribute<Boolean> tireMarkerRearLeft;
    @JsonProperty("tireMarkerRearRight")
    private VehicleAttribute<Boolean> tireMarkerRearRight;
    /**
     * Boolean roll-up next to the per-tire markers; this class does not compute it from them.
     */
    @JsonProperty("tireWarningRollup")
    private VehicleAttribute<Boolean> tireWarningRollup;
    /**
     * Read from "odo" as an Integer; getOdometerKm wraps it into a ValueWithDistance in
     * kilometres.
     */
    @JsonProperty("odo")
    private VehicleAttribute<Integer> odometerKm;
    /**
     * Read from the key "serviceintervaldayscalculatedMMABE" and returned as stored.
     */
    @JsonProperty("serviceintervaldayscalculatedMMABE")
    private VehicleAttribute<Integer> serviceIntervalDays;
    /**
     * A Float, wrapped in kilometres by getServiceIntervalDistance, while the day count above
     * stays a plain attribute.
     */
    @JsonProperty("serviceintervaldistance")
    private VehicleAttribute<Float> serviceIntervalDistance;
    /**
     * Read from "parkbrakestatus"; the getter returns it unchanged.
     */
    @JsonProperty("parkbrakestatus")
    private VehicleAttribute<Boolean> parkingBrakeStatus;
    /**
     * The warning attributes below are independent Booleans, each returned as stored.
     */
    @JsonProperty("warningcoolantlevellow")
    private VehicleAttribute<Boolean> warningCoolantLevelLow;
    @JsonProperty("warninglowbattery")
    private VehicleAttribute<Boolean> warningLowBattery;
    @JsonProperty("warningenginelight")
    private VehicleAttribute<Boolean> warningEngineLight;
    @JsonProperty("warningbrakefluid")
    private VehicleAttribute<Boolean> warningBrakeFluid;
    /**
     * Read from the key "warningbrakeliningwear"; the field and accessor names use a different
     * word, and the annotation is what matches the payload.
     */
    @JsonProperty("warningbrakeliningwear")
    private VehicleAttribute<Boolean> warningBrakeLineWear;
    @JsonProperty("warningwashwater")
    private VehicleAttribute<Boolean> warningWashWater;
    /**
     * Boolean trunk flag beside the TrunkState roll-up below; the two are not kept in step here.
     */
    @JsonProperty("trunkClosed")
    private VehicleAttribute<Boolean> trunkClosed;
    @JsonProperty("trunkStateRollup")
    private VehicleAttribute<TrunkState> trunkStateRollup;
    /**
     * Typed WindowStatus, not Boolean, despite its name. Both getWindowsClosed and
     * allWindowsClosed return this same attribute.
     */
    @JsonProperty("windowsClosed")
    private VehicleAttribute<WindowStatus> windowsClosed;
    /**
     * The four per-window attributes come from lower-case keys and share WindowStatus with
     * windowsClosed.
     */
    @JsonProperty("windowstatusfrontleft")
    private VehicleAttribute<WindowStatus> windowStateFrontLeft;
    @JsonProperty("windowstatusfrontright")
    private VehicleAttribute<WindowStatus> windowStateFrontRight;
    @JsonProperty("windowstatusrearleft")
    private VehicleAttribute<WindowStatus> windowStateRearLeft;
    @JsonProperty("windowstatusrearright")
    private VehicleAttribute<WindowStatus> windowStateRearRight;
    /**
     * Boolean lamp flag, returned as stored.
     */
    @JsonProperty("tankReserveLamp")
    private VehicleAttribute<Boolean> tankReserveLamp;
    /**
     * Read from "ignitionstate"; see IgnitionState for the declaration order of its constants.
     */
    @JsonProperty("ignitionstate")
    private VehicleAttribute<IgnitionState> ignitionState;
    /**
     * A Float from "rangeelectric", wrapped in kilometres by getElectricRangeKm, which returns
     * null when this is null.
     */
    @JsonProperty("rangeelectric")
    private VehicleAttribute<Float> electricRangeKm;
    /**
     * An Integer from the key "rangeGasTankKm". getHydrogenRangeKm wraps it in kilometres and,
     * unlike the other range getters, returns a NOT_AVAILABLE zero value when this is null.
     */
    @JsonProperty("rangeGasTankKm")
    private VehicleAttribute<Integer> hydrogenRangeKm;
    /**
     * Read by both getElectricChargingStatus and isElectricChargingUnPlugged, which return the
     * same reference.
     */
    @JsonProperty("electricChargingStatus")
    private VehicleAttribute<ElectricChargingStatus> electricChargingStatus;
    /**
     * Boolean read from "trackingStateHU" and returned as stored.
     */
    @JsonProperty("trackingStateHU")
    private VehicleAttribute<Boolean> trackingStateHU;
    /**
     * Each measurement from here on comes as a Start and a Reset attribute read from separate
     * keys. The getters wrap both with the same unit: litres per 100 km for these two.
     */
    @JsonProperty("liquidconsumptionstart")
    private VehicleAttribute<Float> liquidConsumptionStart;
    @JsonProperty("liquidconsumptionreset")
    private VehicleAttribute<Float> liquidConsumptionReset;
    /**
     * Both speed attributes come back as ValueWithSpeed in kilometres per hour.
     */
    @JsonProperty("averageSpeedStart")
    private VehicleAttribute<Float> averageSpeedStart;
    @JsonProperty("averageSpeedReset")
    private VehicleAttribute<Float> averageSpeedReset;
    /**
     * The distance pairs (plain, plug-in, plug-in gas, electrical) all come back as
     * ValueWithDistance in kilometres.
     */
    @JsonProperty("distanceStart")
    private VehicleAttribute<Float> distanceStart;
    @JsonProperty("distanceReset")
    private VehicleAttribute<Float> distanceReset;
    @JsonProperty("distancePlugInStart")
    private VehicleAttribute<Float> distancePlugInStart;
    @JsonProperty("distancePlugInReset")
    private VehicleAttribute<Float> distancePlugInReset;
    /**
     * Both gas consumption attributes come back wrapped with KG_PER_100KM.
     */
    @JsonProperty("gasconsumptionstart")
    private VehicleAttribute<Float> gasConsumptionStart;
    @JsonProperty("gasconsumptionreset")
    private VehicleAttribute<Float> gasConsumptionReset;
    @JsonProperty("distancePlugInGasStart")
    private VehicleAttribute<Float> distancePlugInGasStart;
    @JsonProperty("distancePlugInGasReset")
    private VehicleAttribute<Float> distancePlugInGasReset;
    /**
     * Both electric consumption attributes come back wrapped with KWH_PER_100KM.
     */
    @JsonProperty("electricconsumptionstart")
    private VehicleAttribute<Float> electricConsumptionStart;
    @JsonProperty("electricconsumptionreset")
    private VehicleAttribute<Float> electricConsumptionReset;
    @JsonProperty("distanceElectricalStart")
    private VehicleAttribute<Float> distanceElectricalStart;
    @JsonProperty("distanceElectricalReset")
    private VehicleAttribute<Float> distanceElectricalReset;
    /**
     * A Float wrapped in kilometres by getMaxRange, which returns null for a null field.
     */
    @JsonProperty("maxrange")
    private VehicleAttribute<Float> maxRange;
    /**
     * Driven times are raw integers returned as stored, with no unit wrapper, unlike the distance
     * pairs.
     */
    @JsonProperty("drivenTimePlugInStart")
    private VehicleAttribute<Integer> drivenTimePlugInStart;
    @JsonProperty("drivenTimePlugInReset")
    private VehicleAttribute<Integer> drivenTimePlugInReset;
    /**
     * Read from "precondActive"; separate from preconditionStatus, which comes from
     * "preconditionActive".
     */
    @JsonProperty("precondActive")
    private VehicleAttribute<Boolean> precondActive;
    /**
     * Raw integer departure time. departureTimeUtc further down is a String from another key, and
     * neither is derived from the other here.
     */
    @JsonProperty("departuretime")
    private VehicleAttribute<Integer> departureTime;
    @JsonProperty("departuretimesoc")
    private VehicleAttribute<Integer> departureTimeSoc;
    /**
     * Boolean from "precondatdeparture", returned as stored.
     */
    @JsonProperty("precondatdeparture")
    private VehicleAttribute<Boolean> precondAtDeparture;
    /**
     * The three tire warning properties use three different types: an enum scope, a Boolean and an
     * enum level.
     */
    @JsonProperty("tirepressscope")
    private VehicleAttribute<TirePressureScope> tirePressureScope;
    @JsonProperty("tirewarningsprw")
    private VehicleAttribute<Boolean> tireWarningPrw;
    @JsonProperty("tirewarningsrdk")
    private VehicleAttribute<TirePressureWarningRDK> tireWarningRdk;
    /**
     * Read from the key "batteryState" as an Integer and returned unchanged.
     */
    @JsonProperty("batteryState")
    private VehicleAttribute<Integer> starterBatteryStatus;
    /**
     * The state-of-charge figures come from four separate keys: this one, "soc" below,
     * "maxSocLowerLimit" and "maxSoc". None is computed from another here.
     */
    @JsonProperty("maxStateOfChargeElectricPercent")
    private VehicleAttribute<Integer> maxStateOfChargeElectricPercent;
    /**
     * Read from the key "soc"; the getter returns it as stored, with no unit wrapper.
     */
    @JsonProperty("soc")
    private VehicleAttribute<Integer> electricChargePercent;
    /**
     * The two critical-state Booleans are separate attributes from separate keys.
     */
    @JsonProperty("criticalStateOfSoc")
    private VehicleAttribute<Boolean> criticalStateOfSoc;
    @JsonProperty("criticalStateOfDeparturetimesoc")
    private VehicleAttribute<Boolean> criticalStateOfDepartureTimeSoc;
    /**
     * Raw integer returned as stored; no time type or unit is attached.
     */
    @JsonProperty("aggregatedEndOfChargeTime")
    private VehicleAttribute<Integer> aggregatedEndOfChargeTime;
    /**
     * Read from "fuelLevelGasTankPercent". getHydrogenLevelPercent returns a NOT_AVAILABLE 0
     * attribute in place of a null field.
     */
    @JsonProperty("fuelLevelGasTankPercent")
    private VehicleAttribute<Integer> hydrogenLevelPercent;
    @JsonProperty("drivenTimeStart")
    private VehicleAttribute<Integer> drivenTimeStart;
    @JsonProperty("drivenTimeReset")
    private VehicleAttribute<Integer> drivenTimeReset;
    /**
     * Kept as the raw String from JSON; this class does not parse it.
     */
    @JsonProperty("departureTimeUtc")
    private VehicleAttribute<String> departureTimeUtc;
    @JsonProperty("departureProfile")
    private VehicleAttribute<DepartureProfile> departureProfile;
    /**
     * A Float wrapped in kilometres by getOverallRangeLiquidAndElectricKm, which returns null for
     * a null field.
     */
    @JsonProperty("overallRangeLiquidAndElectricKm")
    private VehicleAttribute<Float> overallRangeLiquidAndElectricKm;
    /**
     * An Integer from "overallRangeGasAndElectricKm". Its getter never returns null and gives 0 km
     * with NOT_AVAILABLE instead.
     */
    @JsonProperty("overallRangeGasAndElectricKm")
    private VehicleAttribute<Integer> hydrogenElectricOverallRangeKm;
    /**
     * Returned as stored, null included, while the hydrogen percentage below gets a NOT_AVAILABLE
     * 0 value in its place.
     */
    @JsonProperty("overallRangeLiquidAndElectricPercent")
    private VehicleAttribute<Integer> overallRangeLiquidAndElectricPercent;
    /**
     * An Integer from "overallRangeGasAndElectricPercent", given a NOT_AVAILABLE 0 value by its
     * getter when null.
     */
    @JsonProperty("overallRangeGasAndElectricPercent")
    private VehicleAttribute<Integer> hydrogenElectricOverallRangePercent;
    /**
     * Holds a ChargingError constant; its code stays inside the enum and is not exposed by this
     * class.
     */
    @JsonProperty("chargingErrorDetails")
    private VehicleAttribute<ChargingError> chargingErrorDetails;
    @JsonProperty("showChargingErrorAndDemand")
    private VehicleAttribute<ShowChargingErrorAndDemand> showChargingErrorAndDemand;
    /**
     * Read from "precondDuration" as a raw integer.
     */
    @JsonProperty("precondDuration")
    private VehicleAttribute<Integer> preconditionDuration;
    /**
     * Read from the key "preconditionState" and typed with PreconditionV2State.
     */
    @JsonProperty("preconditionState")
    private VehicleAttribute<PreconditionV2State> preconditionV2State;
    @JsonProperty("batteryChargingPower")
    private VehicleAttribute<Float> batteryChargingPower;
    @JsonProperty("departureProfileMMABE")
    private VehicleAttribute<DepartureProfileMMABE> departureProfileMMABE;
    /**
     * Holds a PrecondNowError, where NULL and NONE are different constants.
     */
    @JsonProperty("precondNowError")
    private VehicleAttribute<PrecondNowError> precondNowError;
    @JsonProperty("temperaturePointsState")
    private VehicleAttribute<TemperaturePointsState> temperaturePointsState;
    /**
     * The two temperature values sit beside temperaturePointsState and are returned as stored.
     */
    @JsonProperty("minTemperaturePointsValue")
    private VehicleAttribute<Float> minTemperaturePointsValue;
    @JsonProperty("maxTemperaturePointsValue")
    private VehicleAttribute<Float> maxTemperaturePointsValue;
    @JsonProperty("departureTimeStateMMABE")
    private VehicleAttribute<DepartureTimeStateMMABE> departureTimeStateMMABE;
    /**
     * Holds a Weekday enum directly, not a raw index, so Weekday.fromInt plays no part in reading
     * this field.
     */
    @JsonProperty("departureTimeWeekday")
    private VehicleAttribute<Weekday> departureTimeWeekday;
    /**
     * Read from "vtime"; the accessors are getVTime and setVTime.
     */
    @JsonProperty("vtime")
    private VehicleAttribute<Long> vTime;
    /**
     * Long time beside the Integer charge value from "evRangeAssistDriveOnSOC" below.
     */
    @JsonProperty("evRangeAssistDriveOnTime")
    private VehicleAttribute<Long> evRangeAssistDriveOnTime;
    @JsonProperty("evRangeAssistDriveOnSOC")
    private VehicleAttribute<Integer> evRangeAssistDriveOnSoc;
    @JsonProperty("evRangeAssistStatusMMABE")
    private VehicleAttribute<EvRangeAssistStatus> evRangeAssistStatus;
    /**
     * Lower limit and maxSoc come from separate keys and are not checked against each other here.
     */
    @JsonProperty("maxSocLowerLimit")
    private VehicleAttribute<Integer> maxSocLowerLimit;
    @JsonProperty("maxSoc")
    private VehicleAttribute<Integer> maxSoc;
    /**
     * Raw integer mode with no enum conversion.
     */
    @JsonProperty("departureTimeMode")
    private VehicleAttribute<Integer> departureTimeMode;
    /**
     * Read from the key "weeklySetHU". The list inside is shared by reference through the
     * constructor, setter and getter, so changes made to it by a caller show up in this object.
     */
    @JsonProperty("weeklySetHU")
    private VehicleAttribute<List<DepartureWeeklyValue>> departureWeeklySet;
    /**
     * Returned by both getEngineHoodClosed and getEngineHoodStatus.
     */
    @JsonProperty("engineHoodClosed")
    private VehicleAttribute<Boolean> engineHoodClosed;
    /**
     * The two liquid-range Booleans are the last properties, and the final step of hashCode
     * handles the very last one.
     */
    @JsonProperty("liquidRangeCritical")
    private VehicleAttribute<Boolean> liquidRangeCritical;
    @JsonProperty("liquidRangeSkipIndication")
    private VehicleAttribute<Boolean> liquidRangeSkipIndication;

    /**
     * Jackson creates instances through this constructor and then fills the fields; until then,
     * and for any key absent from the JSON, each attribute stays null.
     */
    public DynamicVehicleData() {}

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
        // Takes one argument per field, 126 in all, in field declaration order, and stores each
        // reference as given with no copying and no null checks. Many neighbouring parameters
        // share a type, such as the four VehicleAttribute<DoorState> or the long runs of
        // VehicleAttribute<Float>, so swapping two of them compiles and stores values under the
        // wrong property. Match positions against the field list when calling it.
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
        this.departureWeeklySet = departureWeeklySet;
        this.engineHoodClosed = engineHoodClosed;
        this.liquidRangeCritical = liquidRangeCritical;
        this.liquidRangeSkipIndication = liquidRangeSkipIndication;
    }

    /**
     * Returns the same WindowStatus attribute as getWindowsClosed, not a boolean; whether the
     * windows are closed has to be read from its value, for example with isNotClosed.
     */
    public VehicleAttribute<WindowStatus> allWindowsClosed() {
        return windowsClosed;
    }

    /**
     * equals calls this on the other object. A subclass that adds state can override it to reject
     * plain instances, so that a.equals(b) and b.equals(a) still agree.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DynamicVehicleData;
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference is always equal, which skips the long comparison below.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate
        // check.
        if (!(o instanceof DynamicVehicleData)) return false;
        final DynamicVehicleData other = (DynamicVehicleData) o;
        // Asks the other object, not this one, whether it accepts the comparison, so a subclass
        // that overrides canEqual can refuse equality from either side.
        if (!other.canEqual((Object) this)) return false;
        // Each block below reads one property through its getter on both sides and returns false
        // at the first difference. Two nulls count as equal, and one null does not. Because
        // getters are used, converted and wrapped forms are compared rather than the raw fields.
        final Object this$auxHeatStatus = this.getAuxHeatStatus();
        final Object other$auxHeatStatus = other.getAuxHeatStatus();
        if (this$auxHeatStatus == null ? other$auxHeatStatus != null : !this$auxHeatStatus.equals(other$auxHeatStatus))
            return false;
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
        // getAuxHeatTimeSelection converts both raw integers before this check, so raw values 4
        // and 9 both become UNKNOWN, and the attributes are compared in that converted form with
        // their statuses.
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
        final Object this$preconditionStatus = this.getPreconditionStatus();
        final Object other$preconditionStatus = other.getPreconditionStatus();
        if (this$preconditionStatus == null ? other$preconditionStatus != null : !this$preconditionStatus.equals(other$preconditionStatus))
            return false;
        final Object this$fuelLevelPercent = this.getFuelLevelPercent();
        final Object other$fuelLevelPercent = other.getFuelLevelPercent();
        if (this$fuelLevelPercent == null ? other$fuelLevelPercent != null : !this$fuelLevelPercent.equals(other$fuelLevelPercent))
            return false;
        // getFuelRangeKm builds a new ValueWithDistance on each call, so this comparison relies on
        // that class's equals rather than on reference identity, as do the other wrapped
        // distances, speeds and consumptions below.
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
        final Object this$lastTirePressureTimestamp = this.getLastTirePressureTimestamp();
        final Object other$lastTirePressureTimestamp = other.getLastTirePressureTimestamp();
        if (this$lastTirePressureTimestamp == null ? other$lastTirePressureTimestamp != null : !this$lastTirePressureTimestamp.equals(other$lastTirePressureTimestamp))
            return false;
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
        // Compares the wrapped kilometre values returned by getOdometerKm, not the stored Integer
        // attributes.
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
        // Both sides return the WindowStatus attribute from windowsClosed, the same one
        // allWindowsClosed returns.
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
        // For a null hydrogen range both sides get a fresh NOT_AVAILABLE zero-kilometre value, so
        // the check compares two substituted values rather than two nulls.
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
        // The getter puts a NOT_AVAILABLE attribute with value 0 in place of a null field, so a
        // null field on one side and an explicit attribute built the same way on the other reach
        // this check looking alike.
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
        // Compares substituted NOT_AVAILABLE 0 km values when the field is null, the same as the
        // hydrogen range check above.
        final Object this$hydrogenElectricOverallRangeKm = this.getHydrogenElectricOverallRangeKm();
        final Object other$hydrogenElectricOverallRangeKm = other.getHydrogenElectricOverallRangeKm();
        if (this$hydrogenElectricOverallRangeKm == null ? other$hydrogenElectricOverallRangeKm != null : !this$hydrogenElectricOverallRangeKm.equals(other$hydrogenElectricOverallRangeKm))
            return false;
        final Object this$overallRangeLiquidAndElectricPercent = this.getOverallRangeLiquidAndElectricPercent();
        final Object other$overallRangeLiquidAndElectricPercent = other.getOverallRangeLiquidAndElectricPercent();
        if (this$overallRangeLiquidAndElectricPercent == null ? other$overallRangeLiquidAndElectricPercent != null : !this$overallRangeLiquidAndElectricPercent.equals(other$overallRangeLiquidAndElectricPercent))
            return false;
        // Uses the same substitution for null as hydrogenLevelPercent.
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
        // Compares the attributes holding the weekly lists; a difference in any list element
        // counts only so far as the attribute's equals passes it on to the lists.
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
        // Reached only after all 126 properties matched.
        return true;
    }

    /**
     * GETTER
     */

    public VehicleAttribute<Integer> getAggregatedEndOfChargeTime() {
        // Getters that simply return a field give back the stored attribute reference itself, and
        // null when the JSON key was absent.
        return aggregatedEndOfChargeTime;
    }

    public VehicleAttribute<Integer> getAuxHeatRuntime() {
        return auxHeatRuntime;
    }

    public VehicleAttribute<AuxHeat> getAuxHeatStatus() {
        return auxHeatStatus;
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

    public VehicleAttribute<AuxHeatTimeSelection> getAuxHeatTimeSelection() {
        // Null when the field or its value is null. This test has to come first because switching
        // on a null Integer throws a NullPointerException when it is unboxed.
        if (auxHeatTimeSelection == null || auxHeatTimeSelection.getValue() == null) {
            return null;
        }
        // Raw values 0 to 3 select the matching constant, and any other value, negative ones
        // included, gives UNKNOWN, with the status copied across unchanged. Example: raw 3 gives
        // TIME_3_ACTIVE and raw 7 gives UNKNOWN. A new attribute is built on every call.
        switch (auxHeatTimeSelection.getValue()) {
            case 0:
                return new VehicleAttribute<>(auxHeatTimeSelection.getStatus(), AuxHeatTimeSelection.NO_TIME_ACTIVE);
            case 1:
                return new VehicleAttribute<>(auxHeatTimeSelection.getStatus(), AuxHeatTimeSelection.TIME_1_ACTIVE);
            case 2:
                return new VehicleAttribute<>(auxHeatTimeSelection.getStatus(), AuxHeatTimeSelection.TIME_2_ACTIVE);
            case 3:
                return new VehicleAttribute<>(auxHeatTimeSelection.getStatus(), AuxHeatTimeSelection.TIME_3_ACTIVE);
            default:
                return new VehicleAttribute<>(auxHeatTimeSelection.getStatus(), AuxHeatTimeSelection.UNKNOWN);
        }
    }

    public VehicleAttribute<AuxHeatWarnings> getAuxHeatWarnings() {
        return auxHeatWarnings;
    }

    public ValueWithSpeed getAverageSpeedReset() {
        if (averageSpeedReset == null) {
            return null;
        }
        // Rewraps value and status with a fixed km/h unit, and gives null for a null field rather
        // than a NOT_AVAILABLE value. ValueWithSpeed takes the value before the status, the
        // reverse of the VehicleAttribute constructor used in getAuxHeatTimeSelection.
        return new ValueWithSpeed(averageSpeedReset.getValue(), averageSpeedReset.getStatus(), SpeedUnit.KILOMETERS_PER_HOUR);
    }

    public ValueWithSpeed getAverageSpeedStart() {
        if(averageSpeedStart == null) {
            return null;
        }
        // Same km/h wrapping as the reset value; a new object on each call.
        return new ValueWithSpeed(averageSpeedStart.getValue(), averageSpeedStart.getStatus(), SpeedUnit.KILOMETERS_PER_HOUR);
    }

    public VehicleAttribute<Float> getBatteryChargingPower() {
        return batteryChargingPower;
    }

    public VehicleAttribute<Integer> getCarAlarmLastTime() {
        return carAlarmLastTime;
    }

    public VehicleAttribute<CarAlarmReason> getCarAlarmReason() {
        return carAlarmReason;
    }

    public VehicleAttribute<CarAlarm> getCarAlarmStatus() {
        return carAlarmStatus;
    }

    public VehicleAttribute<ChargingError> getChargingErrorDetails() {
        return chargingErrorDetails;
    }

    public VehicleAttribute<Boolean> getCollisionAlarmHappened() {
        // Both branches of the conditional return the field, so the result is the field itself,
        // null included.
        return collisionAlarmHappened != null ? collisionAlarmHappened : null;
    }

    public VehicleAttribute<Integer> getCollisionAlarmTimestamp() {
        return collisionAlarmTimestamp != null ? collisionAlarmTimestamp : null;
    }

    public VehicleAttribute<Boolean> getCriticalStateOfDepartureTimeSoc() {
        return criticalStateOfDepartureTimeSoc;
    }

    public VehicleAttribute<Boolean> getCriticalStateOfSoc() {
        return criticalStateOfSoc;
    }

    public VehicleAttribute<DepartureProfile> getDepartureProfile() {
        return departureProfile;
    }

    public VehicleAttribute<DepartureProfileMMABE> getDepartureProfileMMABE() {
        return departureProfileMMABE;
    }

    public VehicleAttribute<Integer> getDepartureTime() {
        // Both branches give the field, so a null departure time comes back as null.
        return departureTime != null ? departureTime : null;
    }

    public VehicleAttribute<Integer> getDepartureTimeMode() {
        // Raw integer mode, returned as stored.
        return departureTimeMode;
    }

    public VehicleAttribute<Integer> getDepartureTimeSoc() {
        return departureTimeSoc != null ? departureTimeSoc : null;
    }

    public VehicleAttribute<DepartureTimeStateMMABE> getDepartureTimeStateMMABE() {
        return departureTimeStateMMABE;
    }

    public VehicleAttribute<String> getDepartureTimeUtc() {
        return departureTimeUtc;
    }

    public VehicleAttribute<Weekday> getDepartureTimeWeekday() {
        return departureTimeWeekday;
    }

    public VehicleAttribute<List<DepartureWeeklyValue>> getDepartureWeeklySet() {
        // Returns the attribute that holds the weekly list by reference, so changes made through
        // it reach this object.
        return departureWeeklySet;
    }

    public ValueWithDistance getDistanceElectricalReset() {
        if (distanceElectricalReset == null) {
            return null;
        }
        // Passes the stored number with KILOMETERS as its unit and does no arithmetic on it; null
        // field gives null.
        return new ValueWithDistance(distanceElectricalReset.getValue(), distanceElectricalReset.getStatus(), DistanceUnit.KILOMETERS);
    }

    public ValueWithDistance getDistanceElectricalStart() {
        if (distanceElectricalStart == null) {
            return null;
        }
        // Same kilometre wrapping as its reset counterpart.
        return new ValueWithDistance(distanceElectricalStart.getValue(), distanceElectricalStart.getStatus(), DistanceUnit.KILOMETERS);
    }

    public ValueWithDistance getDistancePlugInGasReset() {
        if (distancePlugInGasReset == null) {
            return null;
        }
        // Kilometre wrapping for the plug-in gas distance; null field gives null.
        return new ValueWithDistance(distancePlugInGasReset.getValue(), distancePlugInGasReset.getStatus(), DistanceUnit.KILOMETERS);
    }

    public ValueWithDistance getDistancePlugInGasStart() {
        if (distancePlugInGasStart == null) {
            return null;
        }
        // Same wrapping as the plug-in gas reset value.
        return new ValueWithDistance(distancePlugInGasStart.getValue(), distancePlugInGasStart.getStatus(), DistanceUnit.KILOMETERS);
    }

    public ValueWithDistance getDistancePlugInReset() {
        if (distancePlugInReset == null) {
            return null;
        }
        // Kilometre wrapping for the plug-in distance; null field gives null.
        return new ValueWithDistance(distancePlugInReset.getValue(), distancePlugInReset.getStatus(), DistanceUnit.KILOMETERS);
    }

    public ValueWithDistance getDistancePlugInStart() {
        if (distancePlugInStart == null) {
            return null;
        }
        // Same wrapping as the plug-in reset value.
        return new ValueWithDistance(distancePlugInStart.getValue(), distancePlugInStart.getStatus(), DistanceUnit.KILOMETERS);
    }

    public ValueWithDistance getDistanceReset() {
        if (distanceReset == null) {
            return null;
        }
        // Kilometre wrapping for the plain distance since reset; null field gives null.
        return new ValueWithDistance(distanceReset.getValue(), distanceReset.getStatus(), DistanceUnit.KILOMETERS);
    }

    public ValueWithDistance getDistanceStart() {
        if (distanceStart == null) {
            return null;
        }
        // Same wrapping as distanceReset.
        return new ValueWithDistance(distanceStart.getValue(), distanceStart.getStatus(), DistanceUnit.KILOMETERS);
    }

    public VehicleAttribute<DoorState> getDoorStateFrontLeft() {
        return doorStateFrontLeft;
    }

    public VehicleAttribute<DoorState> getDoorStateFrontRight() {
        return doorStateFrontRight;
    }

    public VehicleAttribute<DoorState> getDoorStateRearLeft() {
        return doorStateRearLeft;
    }

    public VehicleAttribute<DoorState> getDoorStateRearRight() {
        return doorStateRearRight;
    }

    public VehicleAttribute<Boolean> getDoorsClosed() {
        // Returns the field in both branches, null included.
        return doorsClosed != null ? doorsClosed : null;
    }

    public VehicleAttribute<Integer> getDrivenTimePlugInReset() {
        return drivenTimePlugInReset != null ? drivenTimePlugInReset : null;
    }

    public VehicleAttribute<Integer> getDrivenTimePlugInStart() {
        return drivenTimePlugInStart != null ? drivenTimePlugInStart : null;
    }

    public VehicleAttribute<Integer> getDrivenTimeReset() {
        return drivenTimeReset != null ? drivenTimeReset : null;
    }

    public VehicleAttribute<Integer> getDrivenTimeStart() {
        return drivenTimeStart != null ? drivenTimeStart : null;
    }

    public VehicleAttribute<Integer> getElectricChargePercent() {
        // Returns the attribute read from the key "soc", unchanged, null included.
        return electricChargePercent != null ? electricChargePercent : null;
    }

    public VehicleAttribute<ElectricChargingStatus> getElectricChargingStatus() {
        // Same reference that isElectricChargingUnPlugged returns.
        return electricChargingStatus;
    }

    public ValueWithConsumptionEv getElectricConsumptionReset() {
        if (electricConsumptionReset == null) {
            return null;
        }
        // Wraps the stored value and status with KWH_PER_100KM; null field gives null.
        return new ValueWithConsumptionEv(electricConsumptionReset.getValue(),
                electricConsumptionReset.getStatus(), ConsumptionEvUnit.KWH_PER_100KM);
    }

    public ValueWithConsumptionEv getElectricConsumptionStart() {
        if (electricConsumptionStart == null) {
            return null;
        }
        // Same KWH_PER_100KM wrapping as the reset value.
        return new ValueWithConsumptionEv(electricConsumptionStart.getValue(),
                electricConsumptionStart.getStatus(), ConsumptionEvUnit.KWH_PER_100KM);
    }

    public ValueWithDistance getElectricRangeKm() {
        if (electricRangeKm == null) {
            return null;
        }
        // Kilometre wrapping of a Float; unlike getHydrogenRangeKm, a null field gives null here.
        return new ValueWithDistance(electricRangeKm.getValue(), electricRangeKm.getStatus(), DistanceUnit.KILOMETERS);
    }

    public VehicleAttribute<Boolean> getEngineHoodClosed() {
        // Returns the hood attribute directly; getEngineHoodStatus below gives the same reference.
        return engineHoodClosed;
    }

    public VehicleAttribute<Boolean> getEngineHoodStatus() {
        // Both branches give engineHoodClosed, so the result is identical to getEngineHoodClosed.
        return engineHoodClosed != null ? engineHoodClosed : null;
    }

    public VehicleAttribute<Integer> getEvRangeAssistDriveOnSoc() {
        return evRangeAssistDriveOnSoc;
    }

    public VehicleAttribute<Long> getEvRangeAssistDriveOnTime() {
        return evRangeAssistDriveOnTime;
    }

    public VehicleAttribute<EvRangeAssistStatus> getEvRangeAssistStatus() {
        return evRangeAssistStatus;
    }

    public VehicleAttribute<Float> getFrontLeftTirePressureKpa() {
        // Returns the stored pressure attribute unchanged, with no unit wrapper.
        return frontLeftTirePressureKpa != null ? frontLeftTirePressureKpa : null;
    }

    public VehicleAttribute<Float> getFrontRightTirePressureKpa() {
        return frontRightTirePressureKpa != null ? frontRightTirePressureKpa : null;
    }

    public VehicleAttribute<Integer> getFuelLevelPercent() {
        return fuelLevelPercent != null ? fuelLevelPercent : null;
    }

    public ValueWithDistance getFuelRangeKm() {
        if (fuelRangeKm == null) {
            return null;
        }
        // Passes the stored Integer into ValueWithDistance with kilometres, the same call shape
        // used for the Float distances.
        return new ValueWithDistance(fuelRangeKm.getValue(), fuelRangeKm.getStatus(), DistanceUnit.KILOMETERS);
    }

    public ValueWithConsumptionGas getGasConsumptionReset() {
        if (gasConsumptionReset == null) {
            return null;
        }
        // Wraps the stored value and status with KG_PER_100KM; null field gives null.
        return new ValueWithConsumptionGas(gasConsumptionReset.getValue(),
                gasConsumptionReset.getStatus(), ConsumptionGasUnit.KG_PER_100KM);
    }

    public ValueWithConsumptionGas getGasConsumptionStart() {
        if (gasConsumptionStart == null) {
            return null;
        }
        // Same KG_PER_100KM wrapping as the reset value.
        return new ValueWithConsumptionGas(gasConsumptionStart.getValue(),
                gasConsumptionStart.getStatus(), ConsumptionGasUnit.KG_PER_100KM);
    }

    public ValueWithDistance getHydrogenElectricOverallRangeKm() {
        if (hydrogenElectricOverallRangeKm == null) {
            // Never returns null. A null field gives value 0 with status NOT_AVAILABLE in
            // kilometres, unlike getOverallRangeLiquidAndElectricKm, which returns null, so
            // callers must read the status to tell a real 0 km from no data.
            return new ValueWithDistance(0, VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE, DistanceUnit.KILOMETERS);
        }
        // A present field is rewrapped in kilometres with its own status, on every call.
        return new ValueWithDistance(hydrogenElectricOverallRangeKm.getValue(), hydrogenElectricOverallRangeKm.getStatus(), DistanceUnit.KILOMETERS);
    }

    public VehicleAttribute<Float> getRemoteStartTemperature() {
        return remoteStartTemperature;
    }

    public VehicleAttribute<RemoteEngineStatus> getRemoteEngineStatus() {
        return remoteEngineStatus;
    }

    public VehicleAttribute<Long> getRemoteStartEndTime() {
        return remoteStartEndTime;
    }

    public VehicleAttribute<IgnitionState> getIgnitionState() {
        return ignitionState;
    }

    public VehicleAttribute<Integer> getMaxStateOfChargeElectricPercent() {
        return maxStateOfChargeElectricPercent;
    }

    public VehicleAttribute<Integer> getHydrogenElectricOverallRangePercent() {
        // A null field gives a new attribute with status NOT_AVAILABLE and value 0, so this never
        // returns null, while getOverallRangeLiquidAndElectricPercent does.
        return hydrogenElectricOverallRangePercent == null
               ? new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE, 0)
               : hydrogenElectricOverallRangePercent;
    }

    public VehicleAttribute<Integer> getHydrogenLevelPercent() {
        // Same NOT_AVAILABLE 0 value for a null field. A stored 0 with another status comes back
        // unchanged, so only the status tells the two apart.
        return hydrogenLevelPercent == null
               ? new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE, 0)
               : hydrogenLevelPercent;
    }

    public ValueWithDistance getHydrogenRangeKm() {

        // A null field gives 0 km with NOT_AVAILABLE; otherwise the stored Integer is wrapped in
        // kilometres with its own status.
        if (hydrogenRangeKm == null) {
            return new ValueWithDistance(0, VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE,
                                         DistanceUnit.KILOMETERS);
        } else {
            return new ValueWithDistance(hydrogenRangeKm.getValue(), hydrogenRangeKm.getStatus(),
                                         DistanceUnit.KILOMETERS);
        }
    }

    public VehicleAttribute<Integer> getOverallRangeLiquidAndElectricPercent() {
        // Both branches give the field, so a null percentage stays null, unlike the hydrogen
        // percentage getter.
        return overallRangeLiquidAndElectricPercent == null ? null : overallRangeLiquidAndElectricPercent;
    }

    public ValueWithDistance getOverallRangeLiquidAndElectricKm() {
        // Null for a null field; otherwise a new kilometre value on each call.
        return overallRangeLiquidAndElectricKm == null ? null
               : new ValueWithDistance(overallRangeLiquidAndElectricKm.getValue(), overallRangeLiquidAndElectricKm
                                               .getStatus(), DistanceUnit.KILOMETERS);
    }

    /**
     * Returns the attribute read from "vtime" unchanged.
     */
    public VehicleAttribute<Long> getVTime() {
        return vTime;
    }

    public VehicleAttribute<Boolean> getPrecondActive() {
        return precondActive == null ? null : precondActive;
    }

    public VehicleAttribute<Boolean> getPrecondAtDeparture() {
        return precondAtDeparture == null ? null : precondAtDeparture;
    }

    public ValueWithDistance getOdometerKm() {
        // Wraps the Integer read from "odo" in kilometres; null field gives null.
        return odometerKm == null ? null : new ValueWithDistance(odometerKm.getValue(), odometerKm.getStatus(),
                                                                 DistanceUnit.KILOMETERS
        );
    }

    public VehicleAttribute<Boolean> getParkingBrakeStatus() {
        return parkingBrakeStatus == null ? null : parkingBrakeStatus;
    }

    public VehicleAttribute<Boolean> getTankReserveLamp() {
        return tankReserveLamp == null ? null : tankReserveLamp;
    }

    public ValueWithConsumptionCo getLiquidConsumptionStart() {
        // Wraps with LITERS_PER_100KM; null field gives null.
        return liquidConsumptionStart == null ? null : new ValueWithConsumptionCo(liquidConsumptionStart.getValue(),
                                                                                  liquidConsumptionStart.getStatus(),
                                                                                  ConsumptionCoUnit.LITERS_PER_100KM
        );
    }

    public ValueWithConsumptionCo getLiquidConsumptionReset() {
        // Same LITERS_PER_100KM wrapping as the start value.
        return liquidConsumptionReset == null ? null : new ValueWithConsumptionCo(liquidConsumptionReset.getValue(),
                                                                                  liquidConsumptionReset.getStatus(),
                                                                                  ConsumptionCoUnit.LITERS_PER_100KM
        );
    }

    public ValueWithDistance getMaxRange() {
        // Kilometre wrapping of the Float maximum range; null field gives null.
        return maxRange == null ? null
               : new ValueWithDistance(maxRange.getValue(), maxRange.getStatus(), DistanceUnit.KILOMETERS);
    }

    public VehicleAttribute<Boolean> getLockStatus() {
        // Returns the attribute read from "locked", null included.
        return lockStatus == null ? null : lockStatus;
    }

    public VehicleAttribute<Boolean> getPreconditionStatus() {
        // Returns the attribute read from "preconditionActive", not the one behind
        // getPrecondActive.
        return preconditionStatus == null ? null : preconditionStatus;
    }

    public VehicleAttribute<Boolean> getTrackingStateHU() {
        return trackingStateHU == null ? null : trackingStateHU;
    }

    public VehicleAttribute<Long> getLastTirePressureTimestamp() {
        return lastTirePressureTimestamp;
    }

    public VehicleAttribute<Boolean> getTireMarkerFrontLeft() {
        return tireMarkerFrontLeft == null ? null : tireMarkerFrontLeft;
    }

    public VehicleAttribute<Boolean> getTireMarkerFrontRight() {
        return tireMarkerFrontRight == null ? null : tireMarkerFrontRight;
    }

    public VehicleAttribute<Boolean> getTireMarkerRearLeft() {
        return tireMarkerRearLeft == null ? null : tireMarkerRearLeft;
    }

    public VehicleAttribute<Boolean> getTireMarkerRearRight() {
        return tireMarkerRearRight == null ? null : tireMarkerRearRight;
    }

    public VehicleAttribute<Float> getRearLeftTirePressureKpa() {
        return rearLeftTirePressureKpa == null ? null : rearLeftTirePressureKpa;
    }

    public VehicleAttribute<Float> getRearRightTirePressureKpa() {
        return rearRightTirePressureKpa == null ? null : rearRightTirePressureKpa;
    }

    public VehicleAttribute<SunroofStatus> getSunroofStatus() {
        return sunroofStatus;
    }

    public VehicleAttribute<SunroofEvent> getSunroofEvent() {
        return sunroofEvent;
    }

    public VehicleAttribute<RooftopStatus> getRooftopStatus() {
        return rooftopStatus;
    }

    public VehicleAttribute<CarAlarmSensorStatus> getInteriorProtectionSensorStatus() {
        return interiorProtectionSensorStatus;
    }

    public VehicleAttribute<CarAlarmSensorStatus> getTowProtectionSensorStatus() {
        return towProtectionSensorStatus;
    }

    public VehicleAttribute<Integer> getMaxSocLowerLimit() {
        return maxSocLowerLimit;
    }

    public VehicleAttribute<Integer> getMaxSoc() {
        return maxSoc;
    }

    public VehicleAttribute<Integer> getPreconditionDuration() {
        return preconditionDuration;
    }

    public VehicleAttribute<WindowStatus> getWindowsClosed() {
        // The same attribute as allWindowsClosed returns.
        return windowsClosed;
    }

    public VehicleAttribute<WindowStatus> getWindowStateFrontLeft() {
        return windowStateFrontLeft;
    }

    public VehicleAttribute<WindowStatus> getWindowStateFrontRight() {
        return windowStateFrontRight;
    }

    public VehicleAttribute<WindowStatus> getWindowStateRearLeft() {
        return windowStateRearLeft;
    }

    public VehicleAttribute<WindowStatus> getWindowStateRearRight() {
        return windowStateRearRight;
    }

    public VehicleAttribute<TrunkState> getTrunkStateRollup() {
        return trunkStateRollup;
    }

    public VehicleAttribute<Boolean> getTrunkClosed() {
        return trunkClosed == null ? null : trunkClosed;
    }

    public VehicleAttribute<ShowChargingErrorAndDemand> getShowChargingErrorAndDemand() {
        return showChargingErrorAndDemand;
    }

    public VehicleAttribute<Integer> getStarterBatteryStatus() {
        return starterBatteryStatus;
    }

    public VehicleAttribute<Integer> getServiceIntervalDays() {
        return serviceIntervalDays;
    }

    public ValueWithDistance getServiceIntervalDistance() {
        // Kilometre wrapping for the service distance, while getServiceIntervalDays returns its
        // attribute unwrapped.
        return serviceIntervalDistance == null ? null
               : new ValueWithDistance(serviceIntervalDistance.getValue(), serviceIntervalDistance.getStatus(),
                                       DistanceUnit.KILOMETERS);
    }

    public VehicleAttribute<TirePressureScope> getTirePressureScope() {
        return tirePressureScope;
    }

    public VehicleAttribute<Boolean> getTireWarningPrw() {
        return tireWarningPrw == null ? null : tireWarningPrw;
    }

    public VehicleAttribute<TirePressureWarningRDK> getTireWarningRdk() {
        return tireWarningRdk;
    }

    public VehicleAttribute<Boolean> getTireWarningRollup() {
        return tireWarningRollup == null ? null : tireWarningRollup;
    }

    public VehicleAttribute<Boolean> getWarningBrakeFluid() {
        return warningBrakeFluid == null ? null : warningBrakeFluid;
    }

    public VehicleAttribute<Boolean> getWarningBrakeLineWear() {
        return warningBrakeLineWear == null ? null : warningBrakeLineWear;
    }

    public VehicleAttribute<Boolean> getWarningCoolantLevelLow() {
        return warningCoolantLevelLow == null ? null : warningCoolantLevelLow;
    }

    public VehicleAttribute<Boolean> getWarningEngineLight() {
        return warningEngineLight == null ? null : warningEngineLight;
    }

    public VehicleAttribute<Boolean> getWarningLowBattery() {
        return warningLowBattery == null ? null : warningLowBattery;
    }

    public VehicleAttribute<Boolean> getWarningWashWater() {
        return warningWashWater == null ? null : warningWashWater;
    }

    public VehicleAttribute<PreconditionV2State> getPreconditionV2State() {
        return preconditionV2State;
    }

    public VehicleAttribute<PrecondNowError> getPrecondNowError() {
        return precondNowError;
    }

    public VehicleAttribute<TemperaturePointsState> getTemperaturePointsState() {
        return temperaturePointsState;
    }

    public VehicleAttribute<Float> getMinTemperaturePointsValue() {
        return minTemperaturePointsValue;
    }

    public VehicleAttribute<Float> getMaxTemperaturePointsValue() {
        return maxTemperaturePointsValue;
    }

    public VehicleAttribute<Boolean> getLiquidRangeCritical() {
        return liquidRangeCritical;
    }

    public VehicleAttribute<Boolean> getLiquidRangeSkipIndication() {
        return liquidRangeSkipIndication;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: it reads the same properties through the same getters in the same order,
        // so objects that equals accepts hash alike as long as the wrapper classes hash in line
        // with their equals. The locals shadow the fields of the same names, so every name in this
        // method refers to a getter result, not a field.
        VehicleAttribute<AuxHeat> auxHeatStatus = getAuxHeatStatus();
        // 43 is the term used for a null property. The final step falls back to this variable for
        // a null liquidRangeSkipIndication, which keeps that last term the same as the null case
        // everywhere else.
        int hash = 43;
        // The first step equals 1 * 59 + term. With every property null: hash1 = 43 + 59 = 102,
        // hash2 = 102 * 59 + 43 = 6061, and so on. Int overflow wraps around silently, which only
        // scrambles the bits further.
        int hash1 = (auxHeatStatus == null ? 43 : auxHeatStatus.hashCode()) + 59;
        VehicleAttribute<Integer> auxHeatRuntime = getAuxHeatRuntime();
        int hash2 = hash1 * 59 + (auxHeatRuntime == null ? 43 : auxHeatRuntime.hashCode());
        VehicleAttribute<AuxHeatWarnings> auxHeatWarnings = getAuxHeatWarnings();
        int hash3 = hash2 * 59 + (auxHeatWarnings == null ? 43 : auxHeatWarnings.hashCode());
        VehicleAttribute<Integer> auxHeatTime1 = getAuxHeatTime1();
        int hash4 = hash3 * 59 + (auxHeatTime1 == null ? 43 : auxHeatTime1.hashCode());
        VehicleAttribute<Integer> auxHeatTime2 = getAuxHeatTime2();
        int hash5 = hash4 * 59 + (auxHeatTime2 == null ? 43 : auxHeatTime2.hashCode());
        VehicleAttribute<Integer> auxHeatTime3 = getAuxHeatTime3();
        int hash6 = hash5 * 59 + (auxHeatTime3 == null ? 43 : auxHeatTime3.hashCode());
        // Hashes the converted enum attribute, as equals compares it, so raw selections 4 and 9
        // give the same term when their statuses match.
        VehicleAttribute<AuxHeatTimeSelection> auxHeatTimeSelection = getAuxHeatTimeSelection();
        int hash7 = hash6 * 59 + (auxHeatTimeSelection == null ? 43 : auxHeatTimeSelection.hashCode());
        VehicleAttribute<CarAlarm> carAlarmStatus = getCarAlarmStatus();
        int hash8 = hash7 * 59 + (carAlarmStatus == null ? 43 : carAlarmStatus.hashCode());
        VehicleAttribute<CarAlarmReason> carAlarmReason = getCarAlarmReason();
        int hash9 = hash8 * 59 + (carAlarmReason == null ? 43 : carAlarmReason.hashCode());
        VehicleAttribute<Integer> carAlarmLastTime = getCarAlarmLastTime();
        int hash10 = hash9 * 59 + (carAlarmLastTime == null ? 43 : carAlarmLastTime.hashCode());
        VehicleAttribute<CarAlarmSensorStatus> interiorProtectionSensorStatus = getInteriorProtectionSensorStatus();
        int hash11 = hash10 * 59 + (interiorProtectionSensorStatus == null ? 43 : interiorProtectionSensorStatus.hashCode());
        VehicleAttribute<CarAlarmSensorStatus> towProtectionSensorStatus = getTowProtectionSensorStatus();
        int hash12 = hash11 * 59 + (towProtectionSensorStatus == null ? 43 : towProtectionSensorStatus.hashCode());
        VehicleAttribute<RemoteEngineStatus> remoteEngineStatus = getRemoteEngineStatus();
        int hash13 = hash12 * 59 + (remoteEngineStatus == null ? 43 : remoteEngineStatus.hashCode());
        VehicleAttribute<Long> remoteStartEndTime = getRemoteStartEndTime();
        int hash14 = hash13 * 59 + (remoteStartEndTime == null ? 43 : remoteStartEndTime.hashCode());
        VehicleAttribute<Float> remoteStartTemperature = getRemoteStartTemperature();
        int hash15 = hash14 * 59 + (remoteStartTemperature == null ? 43 : remoteStartTemperature.hashCode());
        VehicleAttribute<Boolean> lockStatus = getLockStatus();
        int hash16 = hash15 * 59 + (lockStatus == null ? 43 : lockStatus.hashCode());
        VehicleAttribute<Boolean> collisionAlarmHappened = getCollisionAlarmHappened();
        int hash17 = hash16 * 59 + (collisionAlarmHappened == null ? 43 : collisionAlarmHappened.hashCode());
        VehicleAttribute<Integer> collisionAlarmTimestamp = getCollisionAlarmTimestamp();
        int hash18 = hash17 * 59 + (collisionAlarmTimestamp == null ? 43 : collisionAlarmTimestamp.hashCode());
        VehicleAttribute<Boolean> preconditionStatus = getPreconditionStatus();
        int hash19 = hash18 * 59 + (preconditionStatus == null ? 43 : preconditionStatus.hashCode());
        VehicleAttribute<Integer> fuelLevelPercent = getFuelLevelPercent();
        int hash20 = hash19 * 59 + (fuelLevelPercent == null ? 43 : fuelLevelPercent.hashCode());
        // Hashes a freshly built wrapper, so this term comes from ValueWithDistance.hashCode
        // rather than from the stored attribute.
        ValueWithDistance fuelRangeKm = getFuelRangeKm();
        int hash21 = hash20 * 59 + (fuelRangeKm == null ? 43 : fuelRangeKm.hashCode());
        VehicleAttribute<SunroofStatus> sunroofStatus = getSunroofStatus();
        int hash22 = hash21 * 59 + (sunroofStatus == null ? 43 : sunroofStatus.hashCode());
        VehicleAttribute<SunroofEvent> sunroofEvent = getSunroofEvent();
        int hash23 = hash22 * 59 + (sunroofEvent == null ? 43 : sunroofEvent.hashCode());
        VehicleAttribute<RooftopStatus> rooftopStatus = getRooftopStatus();
        int hash24 = hash23 * 59 + (rooftopStatus == null ? 43 : rooftopStatus.hashCode());
        VehicleAttribute<Boolean> doorsClosed = getDoorsClosed();
        int hash25 = hash24 * 59 + (doorsClosed == null ? 43 : doorsClosed.hashCode());
        VehicleAttribute<DoorState> doorStateFrontLeft = getDoorStateFrontLeft();
        int hash26 = hash25 * 59 + (doorStateFrontLeft == null ? 43 : doorStateFrontLeft.hashCode());
        VehicleAttribute<DoorState> doorStateFrontRight = getDoorStateFrontRight();
        int hash27 = hash26 * 59 + (doorStateFrontRight == null ? 43 : doorStateFrontRight.hashCode());
        VehicleAttribute<DoorState> doorStateRearLeft = getDoorStateRearLeft();
        int hash28 = hash27 * 59 + (doorStateRearLeft == null ? 43 : doorStateRearLeft.hashCode());
        VehicleAttribute<DoorState> doorStateRearRight = getDoorStateRearRight();
        int hash29 = hash28 * 59 + (doorStateRearRight == null ? 43 : doorStateRearRight.hashCode());
        VehicleAttribute<Long> lastTirePressureTimestamp = getLastTirePressureTimestamp();
        int hash30 = hash29 * 59 + (lastTirePressureTimestamp == null ? 43 : lastTirePressureTimestamp.hashCode());
        VehicleAttribute<Float> frontLeftTirePressureKpa = getFrontLeftTirePressureKpa();
        int hash31 = hash30 * 59 + (frontLeftTirePressureKpa == null ? 43 : frontLeftTirePressureKpa.hashCode());
        VehicleAttribute<Float> frontRightTirePressureKpa = getFrontRightTirePressureKpa();
        int hash32 = hash31 * 59 + (frontRightTirePressureKpa == null ? 43 : frontRightTirePressureKpa.hashCode());
        VehicleAttribute<Float> rearLeftTirePressureKpa = getRearLeftTirePressureKpa();
        int hash33 = hash32 * 59 + (rearLeftTirePressureKpa == null ? 43 : rearLeftTirePressureKpa.hashCode());
        VehicleAttribute<Float> rearRightTirePressureKpa = getRearRightTirePressureKpa();
        int hash34 = hash33 * 59 + (rearRightTirePressureKpa == null ? 43 : rearRightTirePressureKpa.hashCode());
        VehicleAttribute<Boolean> tireMarkerFrontLeft = getTireMarkerFrontLeft();
        int hash35 = hash34 * 59 + (tireMarkerFrontLeft == null ? 43 : tireMarkerFrontLeft.hashCode());
        VehicleAttribute<Boolean> tireMarkerFrontRight = getTireMarkerFrontRight();
        int hash36 = hash35 * 59 + (tireMarkerFrontRight == null ? 43 : tireMarkerFrontRight.hashCode());
        VehicleAttribute<Boolean> tireMarkerRearLeft = getTireMarkerRearLeft();
        int hash37 = hash36 * 59 + (tireMarkerRearLeft == null ? 43 : tireMarkerRearLeft.hashCode());
        VehicleAttribute<Boolean> tireMarkerRearRight = getTireMarkerRearRight();
        int hash38 = hash37 * 59 + (tireMarkerRearRight == null ? 43 : tireMarkerRearRight.hashCode());
        VehicleAttribute<Boolean> tireWarningRollup = getTireWarningRollup();
        int hash39 = hash38 * 59 + (tireWarningRollup == null ? 43 : tireWarningRollup.hashCode());
        ValueWithDistance odometerKm = getOdometerKm();
        int hash40 = hash39 * 59 + (odometerKm == null ? 43 : odometerKm.hashCode());
        VehicleAttribute<Integer> serviceIntervalDays = getServiceIntervalDays();
        int hash41 = hash40 * 59 + (serviceIntervalDays == null ? 43 : serviceIntervalDays.hashCode());
        ValueWithDistance serviceIntervalDistance = getServiceIntervalDistance();
        int hash42 = hash41 * 59 + (serviceIntervalDistance == null ? 43 : serviceIntervalDistance.hashCode());
        VehicleAttribute<Boolean> parkingBrakeStatus = getParkingBrakeStatus();
        int hash43 = hash42 * 59 + (parkingBrakeStatus == null ? 43 : parkingBrakeStatus.hashCode());
        VehicleAttribute<Boolean> warningCoolantLevelLow = getWarningCoolantLevelLow();
        int hash44 = hash43 * 59 + (warningCoolantLevelLow == null ? 43 : warningCoolantLevelLow.hashCode());
        VehicleAttribute<Boolean> warningLowBattery = getWarningLowBattery();
        int hash45 = hash44 * 59 + (warningLowBattery == null ? 43 : warningLowBattery.hashCode());
        VehicleAttribute<Boolean> warningEngineLight = getWarningEngineLight();
        int hash46 = hash45 * 59 + (warningEngineLight == null ? 43 : warningEngineLight.hashCode());
        VehicleAttribute<Boolean> warningBrakeFluid = getWarningBrakeFluid();
        int hash47 = hash46 * 59 + (warningBrakeFluid == null ? 43 : warningBrakeFluid.hashCode());
        VehicleAttribute<Boolean> warningBrakeLineWear = getWarningBrakeLineWear();
        int hash48 = hash47 * 59 + (warningBrakeLineWear == null ? 43 : warningBrakeLineWear.hashCode());
        VehicleAttribute<Boolean> warningWashWater = getWarningWashWater();
        int hash49 = hash48 * 59 + (warningWashWater == null ? 43 : warningWashWater.hashCode());
        VehicleAttribute<Boolean> trunkClosed = getTrunkClosed();
        int hash50 = hash49 * 59 + (trunkClosed == null ? 43 : trunkClosed.hashCode());
        VehicleAttribute<TrunkState> trunkStateRollup = getTrunkStateRollup();
        int hash51 = hash50 * 59 + (trunkStateRollup == null ? 43 : trunkStateRollup.hashCode());
        // The WindowStatus attribute behind both getWindowsClosed and allWindowsClosed.
        VehicleAttribute<WindowStatus> windowsClosed = getWindowsClosed();
        int hash52 = hash51 * 59 + (windowsClosed == null ? 43 : windowsClosed.hashCode());
        VehicleAttribute<WindowStatus> windowStateFrontLeft = getWindowStateFrontLeft();
        int hash53 = hash52 * 59 + (windowStateFrontLeft == null ? 43 : windowStateFrontLeft.hashCode());
        VehicleAttribute<WindowStatus> windowStateFrontRight = getWindowStateFrontRight();
        int hash54 = hash53 * 59 + (windowStateFrontRight == null ? 43 : windowStateFrontRight.hashCode());
        VehicleAttribute<WindowStatus> windowStateRearLeft = getWindowStateRearLeft();
        int hash55 = hash54 * 59 + (windowStateRearLeft == null ? 43 : windowStateRearLeft.hashCode());
        VehicleAttribute<WindowStatus> windowStateRearRight = getWindowStateRearRight();
        int hash56 = hash55 * 59 + (windowStateRearRight == null ? 43 : windowStateRearRight.hashCode());
        VehicleAttribute<Boolean> tankReserveLamp = getTankReserveLamp();
        int hash57 = hash56 * 59 + (tankReserveLamp == null ? 43 : tankReserveLamp.hashCode());
        VehicleAttribute<IgnitionState> ignitionState = getIgnitionState();
        int hash58 = hash57 * 59 + (ignitionState == null ? 43 : ignitionState.hashCode());
        ValueWithDistance electricRangeKm = getElectricRangeKm();
        int hash59 = hash58 * 59 + (electricRangeKm == null ? 43 : electricRangeKm.hashCode());
        // getHydrogenRangeKm never returns null, so this term never takes the null branch, even
        // when the field is null.
        ValueWithDistance hydrogenRangeKm = getHydrogenRangeKm();
        int hash60 = hash59 * 59 + (hydrogenRangeKm == null ? 43 : hydrogenRangeKm.hashCode());
        VehicleAttribute<ElectricChargingStatus> electricChargingStatus = getElectricChargingStatus();
        int hash61 = hash60 * 59 + (electricChargingStatus == null ? 43 : electricChargingStatus.hashCode());
        VehicleAttribute<Boolean> trackingStateHU = getTrackingStateHU();
        int hash62 = hash61 * 59 + (trackingStateHU == null ? 43 : trackingStateHU.hashCode());
        // Liquid consumption terms come from the LITERS_PER_100KM wrappers built by their getters.
        ValueWithConsumptionCo liquidConsumptionStart = getLiquidConsumptionStart();
        int hash63 = hash62 * 59 + (liquidConsumptionStart == null ? 43 : liquidConsumptionStart.hashCode());
        ValueWithConsumptionCo liquidConsumptionReset = getLiquidConsumptionReset();
        int hash64 = hash63 * 59 + (liquidConsumptionReset == null ? 43 : liquidConsumptionReset.hashCode());
        ValueWithSpeed averageSpeedStart = getAverageSpeedStart();
        int hash65 = hash64 * 59 + (averageSpeedStart == null ? 43 : averageSpeedStart.hashCode());
        ValueWithSpeed averageSpeedReset = getAverageSpeedReset();
        int hash66 = hash65 * 59 + (averageSpeedReset == null ? 43 : averageSpeedReset.hashCode());
        ValueWithDistance distanceStart = getDistanceStart();
        int hash67 = hash66 * 59 + (distanceStart == null ? 43 : distanceStart.hashCode());
        ValueWithDistance distanceReset = getDistanceReset();
        int hash68 = hash67 * 59 + (distanceReset == null ? 43 : distanceReset.hashCode());
        ValueWithDistance distancePlugInStart = getDistancePlugInStart();
        int hash69 = hash68 * 59 + (distancePlugInStart == null ? 43 : distancePlugInStart.hashCode());
        ValueWithDistance distancePlugInReset = getDistancePlugInReset();
        int hash70 = hash69 * 59 + (distancePlugInReset == null ? 43 : distancePlugInReset.hashCode());
        ValueWithConsumptionGas gasConsumptionStart = getGasConsumptionStart();
        int hash71 = hash70 * 59 + (gasConsumptionStart == null ? 43 : gasConsumptionStart.hashCode());
        ValueWithConsumptionGas gasConsumptionReset = getGasConsumptionReset();
        int hash72 = hash71 * 59 + (gasConsumptionReset == null ? 43 : gasConsumptionReset.hashCode());
        ValueWithDistance distancePlugInGasStart = getDistancePlugInGasStart();
        int hash73 = hash72 * 59 + (distancePlugInGasStart == null ? 43 : distancePlugInGasStart.hashCode());
        ValueWithDistance distancePlugInGasReset = getDistancePlugInGasReset();
        int hash74 = hash73 * 59 + (distancePlugInGasReset == null ? 43 : distancePlugInGasReset.hashCode());
        ValueWithConsumptionEv electricConsumptionStart = getElectricConsumptionStart();
        int hash75 = hash74 * 59 + (electricConsumptionStart == null ? 43 : electricConsumptionStart.hashCode());
        ValueWithConsumptionEv electricConsumptionReset = getElectricConsumptionReset();
        int hash76 = hash75 * 59 + (electricConsumptionReset == null ? 43 : electricConsumptionReset.hashCode());
        ValueWithDistance distanceElectricalStart = getDistanceElectricalStart();
        int hash77 = hash76 * 59 + (distanceElectricalStart == null ? 43 : distanceElectricalStart.hashCode());
        ValueWithDistance distanceElectricalReset = getDistanceElectricalReset();
        int hash78 = hash77 * 59 + (distanceElectricalReset == null ? 43 : distanceElectricalReset.hashCode());
        ValueWithDistance maxRange = getMaxRange();
        int hash79 = hash78 * 59 + (maxRange == null ? 43 : maxRange.hashCode());
        VehicleAttribute<Integer> drivenTimePlugInStart = getDrivenTimePlugInStart();
        int hash80 = hash79 * 59 + (drivenTimePlugInStart == null ? 43 : drivenTimePlugInStart.hashCode());
        VehicleAttribute<Integer> drivenTimePlugInReset = getDrivenTimePlugInReset();
        int hash81 = hash80 * 59 + (drivenTimePlugInReset == null ? 43 : drivenTimePlugInReset.hashCode());
        VehicleAttribute<Boolean> precondActive = getPrecondActive();
        int hash82 = hash81 * 59 + (precondActive == null ? 43 : precondActive.hashCode());
        VehicleAttribute<Integer> departureTime = getDepartureTime();
        int hash83 = hash82 * 59 + (departureTime == null ? 43 : departureTime.hashCode());
        VehicleAttribute<Integer> departureTimeSoc = getDepartureTimeSoc();
        int hash84 = hash83 * 59 + (departureTimeSoc == null ? 43 : departureTimeSoc.hashCode());
        VehicleAttribute<Boolean> precondAtDeparture = getPrecondAtDeparture();
        int hash85 = hash84 * 59 + (precondAtDeparture == null ? 43 : precondAtDeparture.hashCode());
        VehicleAttribute<TirePressureScope> tirePressureScope = getTirePressureScope();
        int hash86 = hash85 * 59 + (tirePressureScope == null ? 43 : tirePressureScope.hashCode());
        VehicleAttribute<Boolean> tireWarningPrw = getTireWarningPrw();
        int hash87 = hash86 * 59 + (tireWarningPrw == null ? 43 : tireWarningPrw.hashCode());
        VehicleAttribute<TirePressureWarningRDK> tireWarningRdk = getTireWarningRdk();
        int hash88 = hash87 * 59 + (tireWarningRdk == null ? 43 : tireWarningRdk.hashCode());
        VehicleAttribute<Integer> starterBatteryStatus = getStarterBatteryStatus();
        int hash89 = hash88 * 59 + (starterBatteryStatus == null ? 43 : starterBatteryStatus.hashCode());
        VehicleAttribute<Integer> maxStateOfChargeElectricPercent = getMaxStateOfChargeElectricPercent();
        int hash90 = hash89 * 59 + (maxStateOfChargeElectricPercent == null ? 43 : maxStateOfChargeElectricPercent.hashCode());
        VehicleAttribute<Integer> electricChargePercent = getElectricChargePercent();
        int hash91 = hash90 * 59 + (electricChargePercent == null ? 43 : electricChargePercent.hashCode());
        VehicleAttribute<Boolean> criticalStateOfSoc = getCriticalStateOfSoc();
        int hash92 = hash91 * 59 + (criticalStateOfSoc == null ? 43 : criticalStateOfSoc.hashCode());
        VehicleAttribute<Boolean> criticalStateOfDepartureTimeSoc = getCriticalStateOfDepartureTimeSoc();
        int hash93 = hash92 * 59 + (criticalStateOfDepartureTimeSoc == null ? 43 : criticalStateOfDepartureTimeSoc.hashCode());
        VehicleAttribute<Integer> aggregatedEndOfChargeTime = getAggregatedEndOfChargeTime();
        int hash94 = hash93 * 59 + (aggregatedEndOfChargeTime == null ? 43 : aggregatedEndOfChargeTime.hashCode());
        // The NOT_AVAILABLE 0 substitute stands in for a null field, so this term never takes the
        // null branch.
        VehicleAttribute<Integer> hydrogenLevelPercent = getHydrogenLevelPercent();
        int hash95 = hash94 * 59 + (hydrogenLevelPercent == null ? 43 : hydrogenLevelPercent.hashCode());
        VehicleAttribute<Integer> drivenTimeStart = getDrivenTimeStart();
        int hash96 = hash95 * 59 + (drivenTimeStart == null ? 43 : drivenTimeStart.hashCode());
        VehicleAttribute<Integer> drivenTimeReset = getDrivenTimeReset();
        int hash97 = hash96 * 59 + (drivenTimeReset == null ? 43 : drivenTimeReset.hashCode());
        VehicleAttribute<String> departureTimeUtc = getDepartureTimeUtc();
        int hash98 = hash97 * 59 + (departureTimeUtc == null ? 43 : departureTimeUtc.hashCode());
        VehicleAttribute<DepartureProfile> departureProfile = getDepartureProfile();
        int hash99 = hash98 * 59 + (departureProfile == null ? 43 : departureProfile.hashCode());
        ValueWithDistance overallRangeLiquidAndElectricKm = getOverallRangeLiquidAndElectricKm();
        int hash100 = hash99 * 59
                + (overallRangeLiquidAndElectricKm == null ? 43 : overallRangeLiquidAndElectricKm.hashCode());
        // Another never-null getter, so the null branch is never taken here either.
        ValueWithDistance hydrogenElectricOverallRangeKm = getHydrogenElectricOverallRangeKm();
        int hash101 = hash100 * 59 + (hydrogenElectricOverallRangeKm == null ? 43 : hydrogenElectricOverallRangeKm.hashCode());
        VehicleAttribute<Integer> overallRangeLiquidAndElectricPercent = getOverallRangeLiquidAndElectricPercent();
        int hash102 = hash101 * 59
                + (overallRangeLiquidAndElectricPercent == null ? 43 : overallRangeLiquidAndElectricPercent.hashCode());
        // Same never-null substitution as the other hydrogen percentage.
        VehicleAttribute<Integer> hydrogenElectricOverallRangePercent = getHydrogenElectricOverallRangePercent();
        int hash103 = hash102 * 59
                + (hydrogenElectricOverallRangePercent == null ? 43 : hydrogenElectricOverallRangePercent.hashCode());
        VehicleAttribute<ChargingError> chargingErrorDetails = getChargingErrorDetails();
        int hash104 = hash103 * 59 + (chargingErrorDetails == null ? 43 : chargingErrorDetails.hashCode());
        VehicleAttribute<ShowChargingErrorAndDemand> showChargingErrorAndDemand = getShowChargingErrorAndDemand();
        int hash105 = hash104 * 59 + (showChargingErrorAndDemand == null ? 43 : showChargingErrorAndDemand.hashCode());
        VehicleAttribute<Integer> preconditionDuration = getPreconditionDuration();
        int hash106 = hash105 * 59 + (preconditionDuration == null ? 43 : preconditionDuration.hashCode());
        VehicleAttribute<PreconditionV2State> preconditionV2State = getPreconditionV2State();
        int hash107 = hash106 * 59 + (preconditionV2State == null ? 43 : preconditionV2State.hashCode());
        VehicleAttribute<Float> batteryChargingPower = getBatteryChargingPower();
        int hash108 = hash107 * 59 + (batteryChargingPower == null ? 43 : batteryChargingPower.hashCode());
        VehicleAttribute<DepartureProfileMMABE> departureProfileMMABE = getDepartureProfileMMABE();
        int hash109 = hash108 * 59 + (departureProfileMMABE == null ? 43 : departureProfileMMABE.hashCode());
        VehicleAttribute<PrecondNowError> precondNowError = getPrecondNowError();
        int hash110 = hash109 * 59 + (precondNowError == null ? 43 : precondNowError.hashCode());
        VehicleAttribute<TemperaturePointsState> temperaturePointsState = getTemperaturePointsState();
        int hash111 = hash110 * 59 + (temperaturePointsState == null ? 43 : temperaturePointsState.hashCode());
        VehicleAttribute<Float> minTemperaturePointsValue = getMinTemperaturePointsValue();
        int hash112 = hash111 * 59 + (minTemperaturePointsValue == null ? 43 : minTemperaturePointsValue.hashCode());
        VehicleAttribute<Float> maxTemperaturePointsValue = getMaxTemperaturePointsValue();
        int hash113 = hash112 * 59 + (maxTemperaturePointsValue == null ? 43 : maxTemperaturePointsValue.hashCode());
        VehicleAttribute<DepartureTimeStateMMABE> departureTimeStateMMABE = getDepartureTimeStateMMABE();
        int hash114 = hash113 * 59 + (departureTimeStateMMABE == null ? 43 : departureTimeStateMMABE.hashCode());
        VehicleAttribute<Weekday> departureTimeWeekday = getDepartureTimeWeekday();
        int hash115 = hash114 * 59 + (departureTimeWeekday == null ? 43 : departureTimeWeekday.hashCode());
        VehicleAttribute<Long> vTime = getVTime();
        int hash116 = hash115 * 59 + (vTime == null ? 43 : vTime.hashCode());
        VehicleAttribute<Long> evRangeAssistDriveOnTime = getEvRangeAssistDriveOnTime();
        int hash117 = hash116 * 59 + (evRangeAssistDriveOnTime == null ? 43 : evRangeAssistDriveOnTime.hashCode());
        VehicleAttribute<Integer> evRangeAssistDriveOnSoc = getEvRangeAssistDriveOnSoc();
        int hash118 = hash117 * 59 + (evRangeAssistDriveOnSoc == null ? 43 : evRangeAssistDriveOnSoc.hashCode());
        VehicleAttribute<EvRangeAssistStatus> evRangeAssistStatus = getEvRangeAssistStatus();
        int hash119 = hash118 * 59 + (evRangeAssistStatus == null ? 43 : evRangeAssistStatus.hashCode());
        VehicleAttribute<Integer> maxSocLowerLimit = getMaxSocLowerLimit();
        int hash120 = hash119 * 59 + (maxSocLowerLimit == null ? 43 : maxSocLowerLimit.hashCode());
        VehicleAttribute<Integer> maxSoc = getMaxSoc();
        int hash121 = hash120 * 59 + (maxSoc == null ? 43 : maxSoc.hashCode());
        VehicleAttribute<Integer> departureTimeMode = getDepartureTimeMode();
        int hash122 = hash121 * 59 + (departureTimeMode == null ? 43 : departureTimeMode.hashCode());
        // Hashes the attribute holding the weekly list; a change to the shared list can change
        // this term after the object has been hashed.
        VehicleAttribute<List<DepartureWeeklyValue>> departureWeeklySet = getDepartureWeeklySet();
        int hash123 = hash122 * 59 + (departureWeeklySet == null ? 43 : departureWeeklySet.hashCode());
        VehicleAttribute<Boolean> engineHoodClosed = getEngineHoodClosed();
        int hash124 = hash123 * 59 + (engineHoodClosed == null ? 43 : engineHoodClosed.hashCode());
        VehicleAttribute<Boolean> liquidRangeCritical = getLiquidRangeCritical();
        int hash125 = hash124 * 59 + (liquidRangeCritical == null ? 43 : liquidRangeCritical.hashCode());
        VehicleAttribute<Boolean> liquidRangeSkipIndication = getLiquidRangeSkipIndication();
        // Last step: a null value contributes hash, which is still 43, so the null rule matches
        // every step above.
        return hash125 * 59 + (liquidRangeSkipIndication != null ? liquidRangeSkipIndication.hashCode() : hash);
    }

    public VehicleAttribute<ElectricChargingStatus> isElectricChargingUnPlugged() {
        // Returns an attribute, not a boolean. It is the same reference as
        // getElectricChargingStatus, and null when the field is null; testing for an unplugged
        // cable means comparing its value with CHARGE_CABLE_UNPLUGGED.
        return electricChargingStatus == null ? null : electricChargingStatus;
    }

    public void setChargingErrorDetails(VehicleAttribute<ChargingError> chargingErrorDetails) {
        // Setters store the given reference unchanged, with no copy and no check, and may be
        // passed null to clear a property.
        this.chargingErrorDetails = chargingErrorDetails;
    }

    public void setElectricChargingStatus(VehicleAttribute<ElectricChargingStatus> electricChargingStatus) {
        // Also changes what isElectricChargingUnPlugged returns, since both read this field.
        this.electricChargingStatus = electricChargingStatus;
    }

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
        // Takes the raw integer, not the enum the getter returns. To select the second time pass
        // 2, which getAuxHeatTimeSelection then reports as TIME_2_ACTIVE; any value outside 0 to 3
        // reads back as UNKNOWN.
        this.auxHeatTimeSelection = heatingTimeProgramSelection;
    }

    public void setAuxHeatWarnings(VehicleAttribute<AuxHeatWarnings> heatingWarnings) {
        this.auxHeatWarnings = heatingWarnings;
    }

    public void setAverageSpeedReset(VehicleAttribute<Float> averageSpeedReset) {
        // Takes the raw Float attribute. getAverageSpeedReset returns a ValueWithSpeed built from
        // it, so what comes back is a different object from what went in.
        this.averageSpeedReset = averageSpeedReset;
    }

    public void setAverageSpeedStart(VehicleAttribute<Float> averageSpeedStart) {
        // Same raw-in, wrapped-out pattern as the reset setter.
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

    public void setCarAlarmStatus(VehicleAttribute<CarAlarm> theftAlarmActive) {
        // Stores the attribute read under "carAlarm" in the payload.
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

    public void setDepartureWeeklySet(VehicleAttribute<List<DepartureWeeklyValue>> departureWeeklySet) {
        // Keeps the attribute and its list by reference, so later changes to that list show
        // through this object.
        this.departureWeeklySet = departureWeeklySet;
    }

    public void setDistanceElectricalReset(VehicleAttribute<Float> distanceElectricalElapsedAfterReset) {
        // Raw Float in; getDistanceElectricalReset returns it wrapped in kilometres.
        this.distanceElectricalReset = distanceElectricalElapsedAfterReset;
    }

    public void setDistanceElectricalStart(VehicleAttribute<Float> distanceElectricalDrivingOffset) {
        // Raw Float in; read back as a kilometre ValueWithDistance.
        this.distanceElectricalStart = distanceElectricalDrivingOffset;
    }

    public void setDistancePlugInGasReset(VehicleAttribute<Float> distanceElapsedAfterReset) {
        // Raw Float in; read back in kilometres by getDistancePlugInGasReset.
        this.distancePlugInGasReset = distanceElapsedAfterReset;
    }

    public void setDistancePlugInGasStart(VehicleAttribute<Float> distancePlugInGasStart) {
        this.distancePlugInGasStart = distancePlugInGasStart;
    }

    public void setDistancePlugInReset(VehicleAttribute<Float> distanceElapsedAfterReset) {
        // Raw Float in; read back in kilometres by getDistancePlugInReset.
        this.distancePlugInReset = distanceElapsedAfterReset;
    }

    public void setDistancePlugInStart(VehicleAttribute<Float> distancePlugInStart) {
        this.distancePlugInStart = distancePlugInStart;
    }

    public void setDistanceReset(VehicleAttribute<Float> distanceElapsedAfterReset) {
        // Raw Float in; read back in kilometres by getDistanceReset.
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
        // Stores the Boolean summary only; the per-door DoorState attributes are not touched.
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
        // Sets the attribute behind the key "soc".
        this.electricChargePercent = electricchargelimitation;
    }

    public void setElectricConsumptionReset(VehicleAttribute<Float> elapsedTimeAfterReset) {
        // Raw Float in; read back with KWH_PER_100KM by getElectricConsumptionReset.
        this.electricConsumptionReset = elapsedTimeAfterReset;
    }

    public void setElectricConsumptionStart(VehicleAttribute<Float> electricConsumptionOffset) {
        this.electricConsumptionStart = electricConsumptionOffset;
    }

    public void setElectricRangeKm(VehicleAttribute<Float> electricRange) {
        // Raw Float in; getElectricRangeKm wraps it in kilometres.
        this.electricRangeKm = electricRange;
    }

    public void setEngineHoodClosed(VehicleAttribute<Boolean> doorstateEnginehood) {
        // Feeds both getEngineHoodClosed and getEngineHoodStatus.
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
        // Takes an Integer attribute, while getFuelRangeKm returns a ValueWithDistance in
        // kilometres built from it.
        this.fuelRangeKm = fuelRangeKm;
    }

    public void setGasConsumptionReset(VehicleAttribute<Float> gasConsumptionReset) {
        // Raw Float in; read back with KG_PER_100KM.
        this.gasConsumptionReset = gasConsumptionReset;
    }

    public void setGasConsumptionStart(VehicleAttribute<Float> gasConsumptionStart) {
        this.gasConsumptionStart = gasConsumptionStart;
    }

    public void setHydrogenElectricOverallRangeKm(VehicleAttribute<Integer> hybridRangeElectric) {
        // Setting null makes getHydrogenElectricOverallRangeKm report 0 km with NOT_AVAILABLE
        // instead of null.
        this.hydrogenElectricOverallRangeKm = hybridRangeElectric;
    }

    public void setHydrogenElectricOverallRangePercent(VehicleAttribute<Integer> hybridRangePercentElectric) {
        // Setting null makes the getter return a NOT_AVAILABLE 0 attribute.
        this.hydrogenElectricOverallRangePercent = hybridRangePercentElectric;
    }

    public void setHydrogenLevelPercent(VehicleAttribute<Integer> hydrogenLevelPercent) {
        // Setting null makes getHydrogenLevelPercent return a NOT_AVAILABLE 0 attribute.
        this.hydrogenLevelPercent = hydrogenLevelPercent;
    }

    public void setHydrogenRangeKm(VehicleAttribute<Integer> hydrogenRangeKm) {
        // Integer in; getHydrogenRangeKm returns a kilometre value, or 0 km with NOT_AVAILABLE
        // after null is set.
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
        // Raw Float in; read back with LITERS_PER_100KM.
        this.liquidConsumptionReset = Liquid_ConsReset;
    }

    public void setLiquidConsumptionStart(VehicleAttribute<Float> Liquid_ConsStart) {
        // Raw Float in; read back with LITERS_PER_100KM.
        this.liquidConsumptionStart = Liquid_ConsStart;
    }

    public void setLiquidRangeCritical(VehicleAttribute<Boolean> liquidRangeCritical) {
        this.liquidRangeCritical = liquidRangeCritical;
    }

    public void setLiquidRangeSkipIndication(VehicleAttribute<Boolean> liquidRangeSkipIndication) {
        this.liquidRangeSkipIndication = liquidRangeSkipIndication;
    }

    public void setLockStatus(VehicleAttribute<Boolean> lockstatus) {
        // Sets the attribute behind the key "locked".
        this.lockStatus = lockstatus;
    }

    public void setMaxRange(VehicleAttribute<Float> maxRange) {
        // Raw Float in; getMaxRange wraps it in kilometres.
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
        // Integer in; getOdometerKm returns it as a kilometre ValueWithDistance.
        this.odometerKm = odo;
    }

    public void setOverallRangeLiquidAndElectricKm(VehicleAttribute<Float> totalRange) {
        // Raw Float in; read back in kilometres, or as null after null is set.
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
        // Sets the attribute behind "preconditionActive", not the one behind precondActive.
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

    public void setSunroofStatus(final VehicleAttribute<SunroofStatus> sunroofStatus) {
        this.sunroofStatus = sunroofStatus;
    }

    public void setSunroofEvent(final VehicleAttribute<SunroofEvent> sunroofEvent) {
        this.sunroofEvent = sunroofEvent;
    }

    public void setRooftopStatus(final VehicleAttribute<RooftopStatus> rooftopStatus) {
        this.rooftopStatus = rooftopStatus;
    }

    public void setTireMarkerFrontLeft(VehicleAttribute<Boolean> tireMarkerFrontLeft) {
        this.tireMarkerFrontLeft = tireMarkerFrontLeft;
    }

    public void setTireMarkerFrontRight(VehicleAttribute<Boolean> tireMarkerFrontRight) {
        this.tireMarkerFrontRight = tireMarkerFrontRight;
    }

    public void setTireMarkerRearLeft(VehicleAttribute<Boolean> tireMarkerRearLeft) {
        this.tireMarkerRearLeft = tireMarkerRearLeft;
    }

    public void setTireMarkerRearRight(VehicleAttribute<Boolean> tireMarkerRearRight) {
        this.tireMarkerRearRight = tireMarkerRearRight;
    }

    public void setTireWarningRollup(VehicleAttribute<Boolean> tireWarningRollup) {
        this.tireWarningRollup = tireWarningRollup;
    }

    public void setServiceIntervalDays(VehicleAttribute<Integer> serviceIntervalDays) {
        this.serviceIntervalDays = serviceIntervalDays;
    }

    public void setServiceIntervalDistance(VehicleAttribute<Float> serviceIntervalDistance) {
        // Raw Float in; getServiceIntervalDistance wraps it in kilometres.
        this.serviceIntervalDistance = serviceIntervalDistance;
    }

    public void setTrunkClosed(VehicleAttribute<Boolean> trunkClosed) {
        this.trunkClosed = trunkClosed;
    }

    public void setTrunkStateRollup(VehicleAttribute<TrunkState> trunkStateRollup) {
        this.trunkStateRollup = trunkStateRollup;
    }

    public void setTankReserveLamp(VehicleAttribute<Boolean> tankReserveLamp) {
        this.tankReserveLamp = tankReserveLamp;
    }

    public void setTrackingStateHU(VehicleAttribute<Boolean> trackingStateHU) {
        this.trackingStateHU = trackingStateHU;
    }

    public void setTirePressureScope(VehicleAttribute<TirePressureScope> tirePressureScope) {
        this.tirePressureScope = tirePressureScope;
    }

    public void setTireWarningPrw(VehicleAttribute<Boolean> tireWarningPrw) {
        this.tireWarningPrw = tireWarningPrw;
    }

    public void setTireWarningRdk(VehicleAttribute<TirePressureWarningRDK> tireWarningRdk) {
        this.tireWarningRdk = tireWarningRdk;
    }

    public void setStarterBatteryStatus(VehicleAttribute<Integer> starterBatteryStatus) {
        this.starterBatteryStatus = starterBatteryStatus;
    }

    public void setShowChargingErrorAndDemand(VehicleAttribute<ShowChargingErrorAndDemand> showChargingErrorAndDemand) {
        this.showChargingErrorAndDemand = showChargingErrorAndDemand;
    }

    public void setRemoteStartEndTime(VehicleAttribute<Long> remoteStartEndTime) {
        this.remoteStartEndTime = remoteStartEndTime;
    }

    public void setRemoteStartTemperature(VehicleAttribute<Float> remoteStartTemperature) {
        this.remoteStartTemperature = remoteStartTemperature;
    }

    public void setTowProtectionSensorStatus(final VehicleAttribute<CarAlarmSensorStatus> towProtectionSensorStatus) {
        this.towProtectionSensorStatus = towProtectionSensorStatus;
    }

    public void setVTime(VehicleAttribute<Long> vTime) {
        // Sets the attribute behind the key "vtime".
        this.vTime = vTime;
    }

    public void setTemperaturePointsState(VehicleAttribute<TemperaturePointsState> temperaturePointsState) {
        this.temperaturePointsState = temperaturePointsState;
    }

    public void setWarningCoolantLevelLow(VehicleAttribute<Boolean> warningCoolantLevelLow) {
        this.warningCoolantLevelLow = warningCoolantLevelLow;
    }

    public void setWarningLowBattery(VehicleAttribute<Boolean> warningLowBattery) {
        this.warningLowBattery = warningLowBattery;
    }

    public void setWarningEngineLight(VehicleAttribute<Boolean> warningEngineLight) {
        this.warningEngineLight = warningEngineLight;
    }

    public void setWarningBrakeFluid(VehicleAttribute<Boolean> warningBrakeFluid) {
        this.warningBrakeFluid = warningBrakeFluid;
    }

    public void setWarningBrakeLineWear(VehicleAttribute<Boolean> warningBrakeLineWear) {
        this.warningBrakeLineWear = warningBrakeLineWear;
    }

    public void setWarningWashWater(VehicleAttribute<Boolean> warningWashWater) {
        this.warningWashWater = warningWashWater;
    }

    public void setWindowStateFrontLeft(VehicleAttribute<WindowStatus> windowStateFrontLeft) {
        this.windowStateFrontLeft = windowStateFrontLeft;
    }

    public void setWindowStateFrontRight(VehicleAttribute<WindowStatus> windowStateFrontRight) {
        this.windowStateFrontRight = windowStateFrontRight;
    }

    public void setWindowStateRearLeft(VehicleAttribute<WindowStatus> windowStateRearLeft) {
        this.windowStateRearLeft = windowStateRearLeft;
    }

    public void setWindowStateRearRight(VehicleAttribute<WindowStatus> windowStateRearRight) {
        this.windowStateRearRight = windowStateRearRight;
    }

    public void setWindowsClosed(VehicleAttribute<WindowStatus> windowsClosed) {
        // Also changes what allWindowsClosed returns, since both read this field.
        this.windowsClosed = windowsClosed;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so converted forms appear: the time selection
        // prints as its enum, distances, speeds and consumptions print as their wrapper objects,
        // and a null hydrogen field prints as the substituted NOT_AVAILABLE value rather than
        // null. Each call builds those wrappers again.
        return "DynamicVehicleData(auxHeatStatus=" + this.getAuxHeatStatus() + ", auxHeatRuntime=" + this.getAuxHeatRuntime() + ", auxHeatWarnings=" + this.getAuxHeatWarnings() + ", auxHeatTime1=" + this.getAuxHeatTime1() + ", auxHeatTime2=" + this.getAuxHeatTime2() + ", auxHeatTime3=" + this.getAuxHeatTime3() + ", auxHeatTimeSelection=" + this.getAuxHeatTimeSelection() + ", carAlarmStatus=" + this.getCarAlarmStatus() + ", carAlarmReason=" + this.getCarAlarmReason() + ", carAlarmLastTime=" + this.getCarAlarmLastTime() + ", interiorProtectionSensorStatus=" + this.getInteriorProtectionSensorStatus() + ", towProtectionSensorStatus=" + this.getTowProtectionSensorStatus() + ", remoteEngineStatus=" + this.getRemoteEngineStatus() + ", remoteStartEndTime=" + this.getRemoteStartEndTime() + ", remoteStartTemperature=" + this.getRemoteStartTemperature() + ", lockStatus=" + this.getLockStatus() + ", collisionAlarmHappened=" + this.getCollisionAlarmHappened() + ", collisionAlarmTimestamp=" + this.getCollisionAlarmTimestamp() + ", preconditionStatus=" + this.getPreconditionStatus() + ", fuelLevelPercent=" + this.getFuelLevelPercent() + ", fuelRangeKm=" + this.getFuelRangeKm() + ", sunroofStatus=" + this.getSunroofStatus() + ", sunroofEvent=" + this.getSunroofEvent() + ", rooftopStatus=" + this.getRooftopStatus() + ", doorsClosed=" + this.getDoorsClosed() + ", doorStateFrontLeft=" + this.getDoorStateFrontLeft() + ", doorStateFrontRight=" + this.getDoorStateFrontRight() + ", doorStateRearLeft=" + this.getDoorStateRearLeft() + ", doorStateRearRight=" + this.getDoorStateRearRight() + ", lastTirePressureTimestamp=" + this.getLastTirePressureTimestamp() + ", frontLeftTirePressureKpa=" + this.getFrontLeftTirePressureKpa() + ", frontRightTirePressureKpa=" + this.getFrontRightTirePressureKpa() + ", rearLeftTirePressureKpa=" + this.getRearLeftTirePressureKpa() + ", rearRightTirePressureKpa=" + this.getRearRightTirePressureKpa() + ", tireMarkerFrontLeft=" + this.getTireMarkerFrontLeft() + ", tireMarkerFrontRight=" + this.getTireMarkerFrontRight() + ", tireMarkerRearLeft=" + this.getTireMarkerRearLeft() + ", tireMarkerRearRight=" + this.getTireMarkerRearRight() + ", tireWarningRollup=" + this.getTireWarningRollup() + ", odometerKm=" + this.getOdometerKm() + ", serviceIntervalDays=" + this.getServiceIntervalDays() + ", serviceIntervalDistance=" + this.getServiceIntervalDistance() + ", parkingBrakeStatus=" + this.getParkingBrakeStatus() + ", warningCoolantLevelLow=" + this.getWarningCoolantLevelLow() + ", warningLowBattery=" + this.getWarningLowBattery() + ", warningEngineLight=" + this.getWarningEngineLight() + ", warningBrakeFluid=" + this.getWarningBrakeFluid() + ", warningBrakeLineWear=" + this.getWarningBrakeLineWear() + ", warningWashWater=" + this.getWarningWashWater() + ", trunkClosed=" + this.getTrunkClosed() + ", trunkStateRollup=" + this.getTrunkStateRollup() + ", windowsClosed=" + this.getWindowsClosed() + ", windowStateFrontLeft=" + this.getWindowStateFrontLeft() + ", windowStateFrontRight=" + this.getWindowStateFrontRight() + ", windowStateRearLeft=" + this.getWindowStateRearLeft() + ", windowStateRearRight=" + this.getWindowStateRearRight() + ", tankReserveLamp=" + this.getTankReserveLamp() + ", ignitionState=" + this.getIgnitionState() + ", electricRangeKm=" + this.getElectricRangeKm() + ", hydrogenRangeKm=" + this.getHydrogenRangeKm() + ", electricChargingStatus=" + this.getElectricChargingStatus() + ", trackingStateHU=" + this.getTrackingStateHU() + ", liquidConsumptionStart=" + this.getLiquidConsumptionStart() + ", liquidConsumptionReset=" + this.getLiquidConsumptionReset() + ", averageSpeedStart=" + this.getAverageSpeedStart() + ", averageSpeedReset=" + this.getAverageSpeedReset() + ", distanceStart=" + this.getDistanceStart() + ", distanceReset=" + this.getDistanceReset() + ", distancePlugInStart=" + this.getDistancePlugInStart() + ", distancePlugInReset=" + this.getDistancePlugInReset() + ", gasConsumptionStart=" + this.getGasConsumptionStart() + ", gasConsumptionReset=" + this.getGasConsumptionReset() + ", distancePlugInGasStart=" + this.getDistancePlugInGasStart() + ", distancePlugInGasReset=" + this.getDistancePlugInGasReset() + ", electricConsumptionStart=" + this.getElectricConsumptionStart() + ", electricConsumptionReset=" + this.getElectricConsumptionReset() + ", distanceElectricalStart=" + this.getDistanceElectricalStart() + ", distanceElectricalReset=" + this.getDistanceElectricalReset() + ", maxRange=" + this.getMaxRange() + ", drivenTimePlugInStart=" + this.getDrivenTimePlugInStart() + ", drivenTimePlugInReset=" + this.getDrivenTimePlugInReset() + ", precondActive=" + this.getPrecondActive() + ", departureTime=" + this.getDepartureTime() + ", departureTimeSoc=" + this.getDepartureTimeSoc() + ", precondAtDeparture=" + this.getPrecondAtDeparture() + ", tirePressureScope=" + this.getTirePressureScope() + ", tireWarningPrw=" + this.getTireWarningPrw() + ", tireWarningRdk=" + this.getTireWarningRdk() + ", starterBatteryStatus=" + this.getStarterBatteryStatus() + ", maxStateOfChargeElectricPercent=" + this.getMaxStateOfChargeElectricPercent() + ", electricChargePercent=" + this.getElectricChargePercent() + ", criticalStateOfSoc=" + this.getCriticalStateOfSoc() + ", criticalStateOfDepartureTimeSoc=" + this.getCriticalStateOfDepartureTimeSoc() + ", aggregatedEndOfChargeTime=" + this.getAggregatedEndOfChargeTime() + ", hydrogenLevelPercent=" + this.getHydrogenLevelPercent() + ", drivenTimeStart=" + this.getDrivenTimeStart() + ", drivenTimeReset=" + this.getDrivenTimeReset() + ", departureTimeUtc=" + this.getDepartureTimeUtc() + ", departureProfile=" + this.getDepartureProfile() + ", overallRangeLiquidAndElectricKm=" + this.getOverallRangeLiquidAndElectricKm() + ", hydrogenElectricOverallRangeKm=" + this.getHydrogenElectricOverallRangeKm() + ", overallRangeLiquidAndElectricPercent=" + this.getOverallRangeLiquidAndElectricPercent() + ", hydrogenElectricOverallRangePercent=" + this.getHydrogenElectricOverallRangePercent() + ", chargingErrorDetails=" + this.getChargingErrorDetails() + ", showChargingErrorAndDemand=" + this.getShowChargingErrorAndDemand() + ", preconditionDuration=" + this.getPreconditionDuration() + ", preconditionV2State=" + this.getPreconditionV2State() + ", batteryChargingPower=" + this.getBatteryChargingPower() + ", departureProfileMMABE=" + this.getDepartureProfileMMABE() + ", precondNowError=" + this.getPrecondNowError() + ", temperaturePointsState=" + this.getTemperaturePointsState() + ", minTemperaturePointsValue=" + this.getMinTemperaturePointsValue() + ", maxTemperaturePointsValue=" + this.getMaxTemperaturePointsValue() + ", departureTimeStateMMABE=" + this.getDepartureTimeStateMMABE() + ", departureTimeWeekday=" + this.getDepartureTimeWeekday() + ", vTime=" + this.getVTime() + ", evRangeAssistDriveOnTime=" + this.getEvRangeAssistDriveOnTime() + ", evRangeAssistDriveOnSoc=" + this.getEvRangeAssistDriveOnSoc() + ", evRangeAssistStatus=" + this.getEvRangeAssistStatus() + ", maxSocLowerLimit=" + this.getMaxSocLowerLimit() + ", maxSoc=" + this.getMaxSoc() + ", departureTimeMode=" + this.getDepartureTimeMode() + ", departureWeeklySet=" + this.getDepartureWeeklySet() + ", engineHoodClosed=" + this.getEngineHoodClosed() + ", liquidRangeCritical=" + this.getLiquidRangeCritical() + ", liquidRangeSkipIndication=" + this.getLiquidRangeSkipIndication() + ")";
    }
}
