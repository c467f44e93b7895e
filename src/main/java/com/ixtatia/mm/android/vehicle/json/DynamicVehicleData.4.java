package com.ixtatia.mm.android.vehicle.json;

import com.ixtatia.mm.android.common.data.units.ConsumptionEvUnit;
import com.ixtatia.mm.android.common.data.units.ConsumptionGasUnit;
import com.ixtatia.mm.android.common.data.units.DistanceUnit;
import com.ixtatia.mm.android.common.data.units.SpeedUnit;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionEv;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionGas;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithSpeed;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Keys not mapped below are skipped during parsing, so extra fields from the server do not make
 * deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicVehicleData {

    /**
     * With Jackson's default enum handling, constants are matched by name. Renaming one breaks
     * parsing of that value.
     */
    public enum AuxHeat {
        INACTIVE,
        HEATING,
        VENTING,
        PREPARING,
        POST_RUN_VENTING,
        POST_RUN_HEATING;

        /**
         * The post-run and preparing states count as neither heating nor venting here.
         */
        public boolean isHeatingOrVenting() {
            return HEATING.equals(this) || VENTING.equals(this);
        }

        public boolean isPreparing() {
            return PREPARING.equals(this);
        }

        /**
         * Covers both post-run variants; the plain HEATING and VENTING states are excluded.
         */
        public boolean isPostRun() {
            return POST_RUN_HEATING.equals(this) || POST_RUN_VENTING.equals(this);
        }
    }

    public enum AuxHeatWarnings {
        NO_WARNING,
        FILL_UP_FUEL,
        LOW_BATTERY,
        ERROR_SEE_MANUAL
    }

    /**
     * The server sends this as an integer, not a name. It is stored as VehicleAttribute<Integer>
     * and converted to this enum only by getAuxHeatTimeSelection.
     */
    public enum AuxHeatTimeSelection {
        NO_TIME_ACTIVE,
        TIME_1_ACTIVE,
        TIME_2_ACTIVE,
        TIME_3_ACTIVE,
        UNKNOWN;

        /**
         * The index is the enum position, so NO_TIME_ACTIVE gives 0 and TIME_1_ACTIVE to
         * TIME_3_ACTIVE give 1 to 3. This matches the raw values mapped in
         * getAuxHeatTimeSelection. Reordering or inserting constants before UNKNOWN would shift
         * these indexes.
         */
        public int getActiveTimeIndex() {
            if (this == UNKNOWN) {
                return -1;
            }
            return ordinal();
        }
    }

    /**
     * UNKNOWN is one of the constants, so a plain UNKNOWN value is a valid state rather than a
     * missing one.
     */
    public enum CarAlarm {
        NOT_ARMED,
        ARMED,
        ON,
        UNKNOWN;

        /**
         * Only ON counts; ARMED and NOT_ARMED both return false.
         */
        public boolean isOn() {
            return ON.equals(this);
        }
    }

    /**
     * ALL JSON ATTRIBUTES
     */

    @JsonProperty("auxheatstatus")
    private VehicleAttribute<AuxHeat> auxHeatStatus;

    /**
     * The runtime is a raw Integer with no unit attached, unlike the distance and speed fields,
     * which are wrapped with units by their getters.
     */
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

    /**
     * The JSON key is all lower case and differs from the field name. Renaming the field is
     * harmless, but the key string must stay as it is.
     */
    @JsonProperty("auxheattimeselection")
    private VehicleAttribute<Integer> auxHeatTimeSelection;

    /**
     * The JSON key "carAlarm" maps to carAlarmStatus, so the key and the getter name do not match.
     */
    @JsonProperty("carAlarm")
    private VehicleAttribute<CarAlarm> carAlarmStatus;

    @JsonProperty("carAlarmReason")
    private VehicleAttribute<CarAlarmReason> carAlarmReason;

    @JsonProperty("carAlarmLastTime")
    private VehicleAttribute<Integer> carAlarmLastTime;

    @JsonProperty("collisionAlarmHappened")
    private VehicleAttribute<Boolean> collisionAlarmHappened;

    @JsonProperty("collisionAlarmTimestamp")
    private VehicleAttribute<Integer> collisionAlarmTimestamp;

    /**
     * The value is read as Float and wrapped in km/h only by getAverageSpeedStart.
     */
    @JsonProperty("averageSpeedStart")
    private VehicleAttribute<Float> averageSpeedStart;

    @JsonProperty("averageSpeedReset")
    private VehicleAttribute<Float> averageSpeedReset;

    @JsonProperty("departuretime")
    private VehicleAttribute<Integer> departureTime;

    @JsonProperty("criticalStateOfSoc")
    private VehicleAttribute<Boolean> criticalStateOfSoc;

    @JsonProperty("criticalStateOfDeparturetimesoc")
    private VehicleAttribute<Boolean> criticalStateOfDepartureTimeSoc;

    @JsonProperty("aggregatedEndOfChargeTime")
    private VehicleAttribute<Integer> aggregatedEndOfChargeTime;

    @JsonProperty("departureProfile")
    private VehicleAttribute<DepartureProfile> departureProfile;

    @JsonProperty("chargingErrorDetails")
    private VehicleAttribute<ChargingError> chargingErrorDetails;

    @JsonProperty("batteryChargingPower")
    private VehicleAttribute<Float> batteryChargingPower;

    @JsonProperty("departureProfileMMABE")
    private VehicleAttribute<DepartureProfileMMABE> departureProfileMMABE;

    @JsonProperty("departureTimeMode")
    private VehicleAttribute<Integer> departureTimeMode;

    /**
     * GETTER
     */

    public VehicleAttribute<Integer> getAggregatedEndOfChargeTime() {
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

    /**
     * Converts the raw integer selection into an enum, keeping the original status. Returns null
     * when the attribute or its value is missing, so callers must check for null before reading
     * it.
     */
    public VehicleAttribute<AuxHeatTimeSelection> getAuxHeatTimeSelection() {
        if (auxHeatTimeSelection == null || auxHeatTimeSelection.getValue() == null) {
            return null;
        }
        // Auto-unboxing of the Integer is safe here because the value was checked for null above.
        switch (auxHeatTimeSelection.getValue()) {
            case 0:
                return new VehicleAttribute<>(auxHeatTimeSelection.getStatus(), AuxHeatTimeSelection.NO_TIME_ACTIVE);
            case 1:
                return new VehicleAttribute<>(auxHeatTimeSelection.getStatus(), AuxHeatTimeSelection.TIME_1_ACTIVE);
            case 2:
                return new VehicleAttribute<>(auxHeatTimeSelection.getStatus(), AuxHeatTimeSelection.TIME_2_ACTIVE);
            case 3:
                return new VehicleAttribute<>(auxHeatTimeSelection.getStatus(), AuxHeatTimeSelection.TIME_3_ACTIVE);
            // Any other number, including negative ones, becomes UNKNOWN rather than failing. For
            // example, 4 or -1 maps to UNKNOWN with the same status.
            default:
                return new VehicleAttribute<>(auxHeatTimeSelection.getStatus(), AuxHeatTimeSelection.UNKNOWN);
        }
    }

    public VehicleAttribute<AuxHeatWarnings> getAuxHeatWarnings() {
        return auxHeatWarnings;
    }

    /**
     * The raw value is taken to be in km/h. Only a missing attribute returns null; a present
     * attribute with a null value is passed on as it is.
     */
    public ValueWithSpeed getAverageSpeedReset() {
        if (averageSpeedReset == null) {
            return null;
        }
        return new ValueWithSpeed(averageSpeedReset.getValue(), averageSpeedReset.getStatus(), SpeedUnit.KILOMETERS_PER_HOUR);
    }

    public ValueWithSpeed getAverageSpeedStart() {
        if(averageSpeedStart == null) {
            return null;
        }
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
        return departureTime != null ? departureTime : null;
    }

    public VehicleAttribute<Integer> getDepartureTimeMode() {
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
        return departureWeeklySet;
    }

    /**
     * Distances are taken to be in kilometres. Returns null only when the attribute itself is
     * absent, and the inner value is not checked.
     */
    public ValueWithDistance getDistanceElectricalReset() {
        if (distanceElectricalReset == null) {
            return null;
        }
        return new ValueWithDistance(distanceElectricalReset.getValue(), distanceElectricalReset.getStatus(), DistanceUnit.KILOMETERS);
    }

    public ValueWithDistance getDistanceElectricalStart() {
        if (distanceElectricalStart == null) {
            return null;
        }
        return new ValueWithDistance(distanceElectricalStart.getValue(), distanceElectricalStart.getStatus(), DistanceUnit.KILOMETERS);
    }

    public ValueWithDistance getDistancePlugInGasReset() {
        if (distancePlugInGasReset == null) {
            return null;
        }
        return new ValueWithDistance(distancePlugInGasReset.getValue(), distancePlugInGasReset.getStatus(), DistanceUnit.KILOMETERS);
    }

    public ValueWithDistance getDistancePlugInGasStart() {
        if (distancePlugInGasStart == null) {
            return null;
        }
        return new ValueWithDistance(distancePlugInGasStart.getValue(), distancePlugInGasStart.getStatus(), DistanceUnit.KILOMETERS);
    }

    public ValueWithDistance getDistancePlugInReset() {
        if (distancePlugInReset == null) {
            return null;
        }
        return new ValueWithDistance(distancePlugInReset.getValue(), distancePlugInReset.getStatus(), DistanceUnit.KILOMETERS);
    }

    public ValueWithDistance getDistancePlugInStart() {
        if (distancePlugInStart == null) {
            return null;
        }
        return new ValueWithDistance(distancePlugInStart.getValue(), distancePlugInStart.getStatus(), DistanceUnit.KILOMETERS);
    }

    public ValueWithDistance getDistanceReset() {
        if (distanceReset == null) {
            return null;
        }
        return new ValueWithDistance(distanceReset.getValue(), distanceReset.getStatus(), DistanceUnit.KILOMETERS);
    }

    public ValueWithDistance getDistanceStart() {
        if (distanceStart == null) {
            return null;
        }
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
        return electricChargePercent != null ? electricChargePercent : null;
    }

    public VehicleAttribute<ElectricChargingStatus> getElectricChargingStatus() {
        return electricChargingStatus;
    }

    /**
     * Electric consumption is taken to be in kWh per 100 km. Returns null when the attribute is
     * absent.
     */
    public ValueWithConsumptionEv getElectricConsumptionReset() {
        if (electricConsumptionReset == null) {
            return null;
        }
        return new ValueWithConsumptionEv(electricConsumptionReset.getValue(),
                electricConsumptionReset.getStatus(), ConsumptionEvUnit.KWH_PER_100KM);
    }

    public ValueWithConsumptionEv getElectricConsumptionStart() {
        if (electricConsumptionStart == null) {
            return null;
        }
        return new ValueWithConsumptionEv(electricConsumptionStart.getValue(),
                electricConsumptionStart.getStatus(), ConsumptionEvUnit.KWH_PER_100KM);
    }

    public ValueWithDistance getElectricRangeKm() {
        if (electricRangeKm == null) {
            return null;
        }
        return new ValueWithDistance(electricRangeKm.getValue(), electricRangeKm.getStatus(), DistanceUnit.KILOMETERS);
    }

    public VehicleAttribute<Boolean> getEngineHoodClosed() {
        return engineHoodClosed;
    }

    /**
     * Reads the same field as getEngineHoodClosed, so both getters always return the same object.
     */
    public VehicleAttribute<Boolean> getEngineHoodStatus() {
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
        return new ValueWithDistance(fuelRangeKm.getValue(), fuelRangeKm.getStatus(), DistanceUnit.KILOMETERS);
    }

    /**
     * Gas consumption is taken to be in kg per 100 km. Returns null when the attribute is absent.
     */
    public ValueWithConsumptionGas getGasConsumptionReset() {
        if (gasConsumptionReset == null) {
            return null;
        }
        return new ValueWithConsumptionGas(gasConsumptionReset.getValue(),
                gasConsumptionReset.getStatus(), ConsumptionGasUnit.KG_PER_100KM);
    }

    public ValueWithConsumptionGas getGasConsumptionStart() {
        if (gasConsumptionStart == null) {
            return null;
        }
        return new ValueWithConsumptionGas(gasConsumptionStart.getValue(),
                gasConsumptionStart.getStatus(), ConsumptionGasUnit.KG_PER_100KM);
    }

    /**
     * Unlike the other unit getters, this never returns null. A missing attribute yields 0 km with
     * status NOT_AVAILABLE, so callers must check the status before trusting the 0.
     */
    public ValueWithDistance getHydrogenElectricOverallRangeKm() {
        if (hydrogenElectricOverallRangeKm == null) {
            // The 0 is a placeholder for the missing value and must not be treated as a real
            // range.
            return new ValueWithDistance(0, VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE, DistanceUnit.KILOMETERS);
        }
        return new ValueWithDistance(hydrogenElectricOverallRangeKm.getValue(), hydrogenElectricOverallRangeKm.getStatus(), DistanceUnit.KILOMETERS);
    }

    /**
     * Enums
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
        UNKNOWN,
    }

    /**
     * Each constant carries a numeric code. The code is only set in the constructor shown here.
     */
    public enum ChargingError {
        /**
         * This constant's code is null, not a number, so any lookup by code must handle null.
         */
        NULL(null),
        CABLE_UNLOCKING_NOT_POSSIBLE(1),
        CHANGE_WAY_OF_CHARGING(2),
        STATION_ERROR(3),
        WAY_OF_CHARGING_TEMPORARILY_NOT_AVAILABLE(4),
        UNKNOWN(1337),
        ;

        /**
         * The Integer parameter can be null; the code is stored without checking it.
         */
        ChargingError(Integer code) {
            this.code = code;
        }

        private final Integer code;
    }

    /**
     * With Jackson's default enum handling, the constant names must match the strings sent for
     * departureProfile.
     */
    public enum DepartureProfile {
        NONE,
        SINGLE,
        WEEKLY,
    }

    /**
     * Kept separate from DepartureProfile because it is bound to the key "departureProfileMMABE"
     * with different constant names.
     */
    public enum DepartureProfileMMABE {
        NO_DEPARTURE,
        SINGLE_DEPARTURE,
        WEEKLY_DEPARTURE
    }
}
