package com.ixtatia.mm.android.vehicle;

import android.support.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unknown JSON properties are skipped instead of failing deserialization, so extra fields from the
 * backend do not break reading this class. Most getters below return their field as it is, null
 * included. Only the getters with an explicit fallback never return null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompositeVehicle {

    private VehicleAttribute<Boolean> doorsClosed;
    private VehicleAttribute<DynamicVehicleData.DoorState> doorStateFrontLeft;
    private VehicleAttribute<DynamicVehicleData.DoorState> doorStateFrontRight;
    private VehicleAttribute<DynamicVehicleData.DoorState> doorStateRearLeft;
    private VehicleAttribute<DynamicVehicleData.DoorState> doorStateRearRight;
    private VehicleAttribute<Integer> fuelLevelPercent;
    private ValueWithDistance fuelRange;
    private VehicleAttribute<DynamicVehicleData.AuxHeat> auxHeat;
    private VehicleAttribute<Integer> auxHeatRuntime;
    private VehicleAttribute<DynamicVehicleData.AuxHeatWarnings> auxHeatWarning;
    private VehicleAttribute<Integer> auxHeatTime1;
    private VehicleAttribute<Integer> auxHeatTime2;
    private VehicleAttribute<Integer> auxHeatTime3;
    private VehicleAttribute<DynamicVehicleData.AuxHeatTimeSelection> auxHeatTimeSelection;
    private VehicleAttribute<DynamicVehicleData.CarAlarm> carAlarmStatus;
    private VehicleAttribute<DynamicVehicleData.CarAlarmReason> carAlarmReason;
    private VehicleAttribute<Integer> carAlarmLastTime;
    private VehicleAttribute<DynamicVehicleData.CarAlarmSensorStatus> interiorProtectionSensorStatus;
    private VehicleAttribute<Float> frontLeftTirePressure;
    private VehicleAttribute<Float> frontRightTirePressure;
    private LastJourney lastJourney;
    private VehicleAttribute<DynamicVehicleData.IgnitionState> ignitionState;
    private ValueWithDistance electricRange;
    private VehicleAttribute<Integer> electricChargePercent;
    private VehicleAttribute<DynamicVehicleData.ElectricChargingStatus> electricChargingStatus;
    private ValueWithDistance hydrogenRange;
    private VehicleAttribute<Integer> hydrogenLevelPercent;
    private ValueWithDistance hydrogenElectricOverallRange;
    private VehicleAttribute<Integer> hydrogenElectricOverallLevelPercent;
    private ValueWithSpeed averageSpeedStart;
    private ValueWithSpeed averageSpeedReset;
    private VehicleAttribute<Integer> drivenTimeStart;
    private VehicleAttribute<Integer> drivenTimeReset;
    private ValueWithDistance distanceStart;
    private ValueWithDistance distanceReset;
    private ValueWithDistance distancePlugInStart;
    private ValueWithDistance distancePlugInReset;
    private VehicleAttribute<Integer> drivenTimePlugInStart;
    private VehicleAttribute<Integer> drivenTimePlugInReset;
    private ValueWithConsumptionGas gasConsumptionStart;
    private ValueWithConsumptionGas gasConsumptionReset;
    private ValueWithDistance distancePlugInGasStart;
    private ValueWithDistance distancePlugInGasReset;
    private ValueWithConsumptionEv electricConsumptionStart;
    private ValueWithConsumptionEv electricConsumptionReset;
    private ValueWithDistance distanceElectricalStart;
    private ValueWithDistance distanceElectricalReset;
    private VehicleAttribute<Boolean> collisionAlarmHappened;
    private VehicleAttribute<Integer> collisionAlarmTimestamp;
    /**
     * Lowercase name, kept as is. getPreconditionState reads it with -1 meaning no departure time,
     * so a -1 from the data disables the SET state.
     */
    private VehicleAttribute<Integer> departuretime;
    @Deprecated
    private VehicleAttribute<String> departureTimeUtc;
    private VehicleAttribute<Integer> departureTimeSoc;
    private ValueWithDistance maxRange;
    private VehicleAttribute<DynamicVehicleData.DepartureProfile> departureProfile;
    private VehicleAttribute<Integer> batteryStatus;
    private VehicleAttribute<DynamicVehicleData.ChargingError> chargingErrorDetails;
    private VehicleAttribute<Float> batteryChargingPower;
    private VehicleAttribute<Boolean> criticalStateOfSoc;
    private VehicleAttribute<Boolean> criticalStateOfDepartureTimeSoc;
    private VehicleAttribute<Integer> aggregatedEndOfChargeTime;
    private VehicleAttribute<DynamicVehicleData.DepartureProfileMMABE> departureProfileMMABE;
    private VehicleAttribute<DynamicVehicleData.DepartureTimeStateMMABE> departureTimeStateMMABE;
    private VehicleAttribute<DynamicVehicleData.Weekday> departureTimeWeekday;
    private VehicleAttribute<Integer> evRangeAssistDriveOnSoc;
    private VehicleAttribute<Long> evRangeAssistDriveOnTime;
    private VehicleAttribute<DynamicVehicleData.EvRangeAssistStatus> evRangeAssistStatus;
    private VehicleAttribute<Integer> departureTimeMode;
    private VehicleAttribute<List<DepartureWeeklyValue>> departureWeeklySet;
    /**
     * May stay null when the data does not carry it, and getEngineHoodClosed does not substitute a
     * value.
     */
    @Nullable
    private VehicleAttribute<Boolean> engineHoodClosed;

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
     * A null attribute or a null value is replaced by a new INVALID attribute holding 0.0f, so
     * callers can unbox without a null check. A real 0.0 reading and missing data can only be told
     * apart by the status. The replacement is built fresh on each call and never stored in the
     * field.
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

    public VehicleAttribute<DynamicVehicleData.DepartureProfileMMABE> getDepartureProfileMMABE() {
        // A missing profile reads as INVALID with NO_DEPARTURE, so callers can switch on the value
        // without a null case.
        if (departureProfileMMABE == null ||
                departureProfileMMABE.getValue() == null) {
            return new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, DynamicVehicleData.DepartureProfileMMABE.NO_DEPARTURE);
        }
        return departureProfileMMABE;
    }

    public VehicleAttribute<Integer> getDepartureTimeMode() {
        return departureTimeMode;
    }

    public VehicleAttribute<Integer> getDepartureTimeSoc() {
        // Missing data becomes INVALID with 0. Check the status before treating 0 as an actual
        // target charge level.
        if (departureTimeSoc == null ||
                departureTimeSoc.getValue() == null) {
            return new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, 0);
        }
        return departureTimeSoc;
    }

    public VehicleAttribute<DynamicVehicleData.DepartureTimeStateMMABE> getDepartureTimeStateMMABE() {
        return departureTimeStateMMABE;
    }

    @Deprecated
    public VehicleAttribute<String> getDepartureTimeUtc() {
        return departureTimeUtc;
    }

    public VehicleAttribute<DynamicVehicleData.Weekday> getDepartureTimeWeekday() {
        return departureTimeWeekday;
    }

    public VehicleAttribute<List<DepartureWeeklyValue>> getDepartureWeeklySet() {
        // A missing weekly set becomes INVALID with a new empty ArrayList, so callers can iterate
        // without a null check. Each call gets its own list, and anything added to it is lost on
        // the next call.
        if (departureWeeklySet == null ||
                departureWeeklySet.getValue() == null) {
            return new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, new ArrayList<>());
        }
        return departureWeeklySet;
    }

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

    public VehicleAttribute<Integer> getElectricChargePercent() {
        // Same fallback as the other percentage getters: INVALID with 0 when the attribute or its
        // value is null.
        if (electricChargePercent == null ||
                electricChargePercent.getValue() == null) {
            return new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, 0);
        }
        return electricChargePercent;
    }

    public VehicleAttribute<DynamicVehicleData.ElectricChargingStatus> getElectricChargingStatus() {
        return electricChargingStatus;
    }

    public ValueWithConsumptionEv getElectricConsumptionReset() {
        return electricConsumptionReset;
    }

    public ValueWithConsumptionEv getElectricConsumptionStart() {
        return electricConsumptionStart;
    }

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

    public VehicleAttribute<Boolean> getPreconditionActive() {
        return preconditionActive;
    }

    // Derives the legacy state from preconditionActive, precondAtdeparture and departuretime.
    @Deprecated
    public PreconditionState getPreconditionState() {
        // A missing preconditionActive attribute always yields OFF, before any other attribute is
        // looked at.
        if (preconditionActive != null) {
            // ON wins over everything else. It only needs preconditionActive to give true from
            // getValidOrDefault(false), whatever the departure settings say.
            if (preconditionActive.getValidOrDefault(false)) {
                return PreconditionState.ON;
            } else if (!preconditionActive.getValidOrDefault(false) &&
                    precondAtdeparture.getValidOrDefault(false) &&
                    departuretime.areValueAndStatusNotNull() &&
                    departuretime.getValidOrDefault(-1) != -1) {
                // SET needs three things: the at-departure flag gives true, the departure time has
                // both value and status, and that time is not -1. Because -1 is also the default
                // passed in, a stored -1 counts the same as no departure time.
                return PreconditionState.SET;
            } else if (!preconditionActive.isValidAndNotNull() &&
                    preconditionActive.isValid() ||
                    !precondAtdeparture.getValidOrDefault(false) ||
                    !departuretime.areValueAndStatusNotNull() ||
                    departuretime.getValidOrDefault(-1) == -1) {
                // When this branch is reached, the SET condition above has failed, and each way it
                // can fail also makes this condition true. So every state that is neither ON nor
                // SET ends as OFF.
                return PreconditionState.OFF;
            } else {
                return PreconditionState.SET;
            }
        } else {
            return PreconditionState.OFF;
        }
    }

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
     * The order is fixed: rollup first, then front left, front right, rear left, rear right.
     * Callers that index into the list rely on this. Arrays.asList gives a fixed-size list, so add
     * and remove throw UnsupportedOperationException. Elements can be null, because most of these
     * getters return their field unchecked.
     */
    public List<VehicleAttribute> getRelevantTirePressureAttributes() {
        return Arrays.asList(getTireWarningsRollup(),
                getFrontLeftTirePressure(),
                getFrontRightTirePressure(),
                getRearLeftTirePressure(),
                getRearRightTirePressure());
    }

    public VehicleAttribute<DynamicVehicleData.RemoteEngineStatus> getRemoteEngineStatus() {
        // A missing engine status reads as INVALID with UNKNOWN instead of null.
        if (remoteEngineStatus == null ||
                remoteEngineStatus.getValue() == null) {
            return new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, DynamicVehicleData.RemoteEngineStatus.UNKNOWN);
        }
        return remoteEngineStatus;
    }

    public VehicleAttribute<Long> getRemoteStartEndTime() {
        // A missing end time becomes INVALID with 0L. Read the status before using 0 as a time.
        if (remoteStartEndTime == null ||
                remoteStartEndTime.getValue() == null) {
            return new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.INVALID, 0L);
        }
        return remoteStartEndTime;
    }

    public VehicleAttribute<Float> getRemoteStartTemperature() {
        // A missing temperature becomes INVALID with 0.0f. Zero is a plausible temperature, so
        // only the status shows that the value is a fallback.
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
        // Missing data gives INVALID with 0. For example, a field absent from the JSON reads as 0
        // percent with status INVALID, not as an empty battery.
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
}
