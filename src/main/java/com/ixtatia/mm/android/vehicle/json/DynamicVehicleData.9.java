package com.ixtatia.mm.android.vehicle.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Fields in the JSON that this class does not declare are skipped instead of failing
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicVehicleData {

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
         * Must equal the case label in fromInt for the same day, so fromInt(d.value) returns d for
         * every real day. UNKNOWN's -1 falls to the default branch and maps back to UNKNOWN.
         */
        public final Integer value;

        Weekday(Integer value) {
            this.value = value;
        }

        // Maps a zero-based day index (Monday = 0) to its weekday; anything else is UNKNOWN
        public static Weekday fromInt(int value) {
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

    public enum DepartureTimeStateMMABE {
        SETTING,
        VALUE_WITH_DAY,
        VALUE_WITHOUT_DAY,
        UNKNOWN;
    }

    public enum TemperaturePointsState {
        SET,
        SINGLE,
        RANGE;
    }

    public enum DoorState {
        DOOR_OPEN_AND_DOOR_UNLOCKED,
        DOOR_OPEN_AND_DOOR_LOCKED,
        DOOR_CLOSED_AND_DOOR_LOCKED,
        DOOR_CLOSED_AND_DOOR_UNLOCKED,
        UNKNOWN_DOOR_STATUS_AND_DOOR_UNLOCKED,
        UNKNOWN_DOOR_STATUS_AND_DOOR_LOCKED,
        DOOR_OPEN_AND_UNKNOWN_DOOR_LOCK_STATUS,
        DOOR_CLOSED_AND_UNKNOWN_DOOR_LOCK_STATUS;
    }

    public enum TrunkState {
        OPEN_AND_LOCKED,
        OPEN_AND_UNLOCKED,
        OPEN_AND_UNKNOWN_TRUNK_LOCK_STATE,
        CLOSED_AND_LOCKED,
        CLOSED_AND_UNLOCKED,
        CLOSED_AND_UNKNOWN_TRUNK_LOCK_STATE,
        UNKNOWN_TRUNK_STATE_AND_LOCKED,
        UNKNOWN_TRUNK_STATE_AND_UNLOCKED;
    }

    public enum PrecondNowError {
        NULL(null),
        NONE(0),
        ERROR_HV_BATTERY_CHARGING(1),
        ERROR_AVAILABLE_AFTER_RESTART(2),
        ERROR_VEHICLE_CHARGING(3),
        ERROR_GENERAL_ERROR(4);

        /**
         * Boxed so NULL can carry a null code. With an int field, unboxing null here would throw
         * while the enum initializes.
         */
        private final Integer code;
        PrecondNowError(Integer code) {
            this.code = code; }
    }

    public enum PreconditionV2State {
        INACTIVE,
        ACTIVE,
        ACTIVE_SHOW_MINUTES,
        SET,
        PRECOND_ERROR,
        PRECOND_NOW_ERROR,
        NONE;
    }

    public enum ChargingError {
        NULL(null),
        CABLE_UNLOCKING_NOT_POSSIBLE(1),
        CHANGE_WAY_OF_CHARGING(2),
        STATION_ERROR(3),
        WAY_OF_CHARGING_TEMPORARILY_NOT_AVAILABLE(4),
        UNKNOWN(1337);

        /**
         * Boxed for the same reason: NULL passes a null code.
         */
        private final Integer code;
        ChargingError(Integer code) {
            this.code = code; }
    }

    public enum RemoteEngineStatus {
        UNKNOWN,
        OFF,
        RUNNING_FROM_REMOTESTART,
        RUNNING_FROM_KEY
        }

    public enum CarAlarmSensorStatus {
        ENABLED,
        DISABLED,
        ACTIVE,
        UNKNOWN
        }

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

    public enum CarAlarm {
        NOT_ARMED,
        ARMED,
        ON,
            UNKNOWN;

        /**
         * ARMED does not count; only ON returns true.
         */
        public boolean isOn() {
            return ON.equals(this);
        }
    }

    public enum DepartureProfileMMABE {
        NO_DEPARTURE,
            SINGLE_DEPARTURE,
            WEEKLY_DEPARTURE;
    }

    public enum DepartureProfile {
        NONE,
            SINGLE,
            WEEKLY;
    }

    public enum TirePressureWarningRDK {
            NO_WARNING,
            SOFT_WARNING,
            LOW_PRESSURE,
            DEFLATION;
    }

    public enum TirePressureScope {
            NONE,
            TIRE_BURST_WARNING,
            TIRE_PRESSURE_CONTROL;
    }

    public enum AuxHeatTimeSelection {
        NO_TIME_ACTIVE,
            TIME_1_ACTIVE,
            TIME_2_ACTIVE,
            TIME_3_ACTIVE,
            UNKNOWN;

        /**
         * Relies on declaration order: NO_TIME_ACTIVE gives 0, and TIME_1_ACTIVE through
         * TIME_3_ACTIVE give 1 to 3, so the timer number equals its index. Inserting or reordering
         * constants shifts every result. UNKNOWN is the only constant mapped to -1.
         */
        public int getActiveTimeIndex() {
            return this == UNKNOWN ? -1 : ordinal();
        }
    }

    public enum AuxHeatWarnings {
            NO_WARNING,
            FILL_UP_FUEL,
            LOW_BATTERY,
            ERROR_SEE_MANUAL;
    }

    public enum AuxHeat {
            INACTIVE,
            HEATING,
            VENTING,
            PREPARING,
            POST_RUN_VENTING,
            POST_RUN_HEATING,

            ;

        /**
         * Post-run heating and venting are excluded here; isPostRun covers them.
         */
        public boolean isHeatingOrVenting() {
            return HEATING.equals(this) || VENTING.equals(this);
        }

        public boolean isPreparing() {
            return PREPARING.equals(this);
        }

        public boolean isPostRun() {
            return POST_RUN_HEATING.equals(this) || POST_RUN_VENTING.equals(this);
        }
    }

    public enum ShowChargingErrorAndDemand {
        SHOW_ONLY_ERROR,
            SHOW_ONLY_DEMAND,
            SHOW_ERROR_AND_DEMAND;
    }

    public enum ElectricChargingStatus {
        VEHICLE_CHARGING,
            END_OF_CHARGE,
            CHARGE_BREAK,
            CHARGE_CABLE_UNPLUGGED,
            CHARGE_FAILURE;



    }

    public enum IgnitionState {
        LOCK,
        OFF,
        ACCESSORY,
        UNKNOWN,
        ON,
        START;
    }

    public enum WindowStatus {
        INTERMEDIATE_POSITION,
        OPENED,
        CLOSED,
        AIRING_POSITION,
        OTHER_AIRING_POSITION,
        RUNNING;

        /**
         * True for every state except CLOSED, including RUNNING and both airing positions.
         */
        public boolean isNotClosed() {
            return !CLOSED.equals(this);
        }

        public boolean isAiringPosition() {
            return AIRING_POSITION.equals(this);
        }
    }

    public enum RooftopStatus {
        UNLOCKED,
        OPEN_AND_LOCKED,
        CLOSED_AND_LOCKED;

        /**
         * OPEN_AND_LOCKED also returns true, because only CLOSED_AND_LOCKED returns false.
         */
        public boolean isNotClosedAndLocked() {
            return !CLOSED_AND_LOCKED.equals(this);
        }
    }

    public enum SunroofEvent {
            NOT_ACTIVE,
            LIFTED_DUE_TO_RAIN,
            AUTOMATICALLY_MOVED_TO_LIFTING_POSTION;

        public boolean isLiftedDueToRain() {
            return LIFTED_DUE_TO_RAIN.equals(this);
        }

        public boolean isAutomaticallyMovedToLiftingPosition() {
            return AUTOMATICALLY_MOVED_TO_LIFTING_POSTION.equals(this);
        }
    }

    public enum SunroofStatus {
        TILT_SLIDE_SUNROOF_CLOSED,
        TILT_SLIDE_SUNROOF_OPEN,
        LIFTING_SUNROOF_OPEN,
        TILT_SLIDE_SUNROOF_RUNNING,
        TILT_SLIDE_SUNROOF_ANTI_BOOMING_POSITION,
        SLIDING_SUNROOF_INTERMEDIATE_POSITION,
        LIFTING_SUNROOF_INTERMEDIATE_POSITION;

        /**
         * Also true for the lifting-sunroof states, since any state other than
         * TILT_SLIDE_SUNROOF_CLOSED counts.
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
}
