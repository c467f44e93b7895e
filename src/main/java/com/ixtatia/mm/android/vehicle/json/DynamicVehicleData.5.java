package com.ixtatia.mm.android.vehicle.json;

import com.ixtatia.mm.android.common.data.units.ConsumptionCoUnit;
import com.ixtatia.mm.android.common.data.units.DistanceUnit;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionCo;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Keys in the JSON that match no property are skipped instead of failing the parse. Properties the
 * JSON leaves out keep their null default, which is why most getters can return null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@SuppressWarnings( { "UnusedDeclaration" })
public class DynamicVehicleData {

    public enum RemoteEngineStatus {
        UNKNOWN,
        OFF,
        RUNNING_FROM_REMOTESTART,
        RUNNING_FROM_KEY
    }

    public enum CarAlarmSensorStatus {
        ENABLED, DISABLED, ACTIVE, UNKNOWN
    }

    public enum IgnitionState {
        LOCK, OFF, ACCESSORY, UNKNOWN, ON, START
    }

    public enum PreconditionV2State {
        INACTIVE, ACTIVE, ACTIVE_SHOW_MINUTES, SET, PRECOND_ERROR, PRECOND_NOW_ERROR, NONE
    }

    // Each constant carries an integer code, 0 to 4. NULL carries a null code rather than a
    // number.
    public enum PrecondNowError {
        // TODO Do we need something like "NULL" here?
        NULL(null),
        NONE(0),
        ERROR_HV_BATTERY_CHARGING(1),
        ERROR_AVAILABLE_AFTER_RESTART(2),
        ERROR_VEHICLE_CHARGING(3),
        ERROR_GENERAL_ERROR(4);

        private PrecondNowError(Integer code) {
            this.code = code;
        }

        private final Integer code;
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

    // Never returns null. A missing "overallRangeGasAndElectricPercent" comes back as
    // NOT_AVAILABLE with value 0, so callers must check the status before using the number.
    public VehicleAttribute<Integer> getHydrogenElectricOverallRangePercent() {
        return hydrogenElectricOverallRangePercent == null
               ? new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE, 0)
               : hydrogenElectricOverallRangePercent;
    }

    // Never returns null. A missing "fuelLevelGasTankPercent" comes back as NOT_AVAILABLE with
    // value 0, the same fallback as the overall range percent.
    public VehicleAttribute<Integer> getHydrogenLevelPercent() {
        return hydrogenLevelPercent == null
               ? new VehicleAttribute<>(VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE, 0)
               : hydrogenLevelPercent;
    }

    // Never returns null. A missing key gives 0 km marked NOT_AVAILABLE. The JSON carries only the
    // number, so the unit is always set to kilometers here, and each call builds a new wrapper.
    public ValueWithDistance getHydrogenRangeKm() {

        if (hydrogenRangeKm == null) {
            return new ValueWithDistance(0, VehicleAttribute.VehicleAttributeStatus.NOT_AVAILABLE,
                                         DistanceUnit.KILOMETERS);
        } else {
            return new ValueWithDistance(hydrogenRangeKm.getValue(), hydrogenRangeKm.getStatus(),
                                         DistanceUnit.KILOMETERS);
        }
    }

    // Unlike the hydrogen percent getters, this returns null when the key was absent.
    public VehicleAttribute<Integer> getOverallRangeLiquidAndElectricPercent() {
        return overallRangeLiquidAndElectricPercent == null ? null : overallRangeLiquidAndElectricPercent;
    }

    // Returns null when the key was absent. Otherwise the float value and its status are wrapped
    // with the unit fixed to kilometers.
    public ValueWithDistance getOverallRangeLiquidAndElectricKm() {
        return overallRangeLiquidAndElectricKm == null ? null
               : new ValueWithDistance(overallRangeLiquidAndElectricKm.getValue(), overallRangeLiquidAndElectricKm
                                               .getStatus(), DistanceUnit.KILOMETERS);
    }

    public VehicleAttribute<Long> getVTime() {
        return vTime;
    }

    public VehicleAttribute<Boolean> getPrecondActive() {
        return precondActive == null ? null : precondActive;
    }

    public VehicleAttribute<Boolean> getPrecondAtDeparture() {
        return precondAtDeparture == null ? null : precondAtDeparture;
    }

    // Returns null when "odo" was absent. The integer reading is labelled as kilometers; no
    // conversion happens here.
    public ValueWithDistance getOdometerKm() {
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

    // Returns null when the key was absent. The number is labelled liters per 100 km; it is not
    // converted.
    public ValueWithConsumptionCo getLiquidConsumptionStart() {
        return liquidConsumptionStart == null ? null : new ValueWithConsumptionCo(liquidConsumptionStart.getValue(),
                                                                                  liquidConsumptionStart.getStatus(),
                                                                                  ConsumptionCoUnit.LITERS_PER_100KM
        );
    }

    // Same rule as the start value, read from "liquidconsumptionreset".
    public ValueWithConsumptionCo getLiquidConsumptionReset() {
        return liquidConsumptionReset == null ? null : new ValueWithConsumptionCo(liquidConsumptionReset.getValue(),
                                                                                  liquidConsumptionReset.getStatus(),
                                                                                  ConsumptionCoUnit.LITERS_PER_100KM
        );
    }

    // Returns null when "maxrange" was absent. The float value is labelled as kilometers.
    public ValueWithDistance getMaxRange() {
        return maxRange == null ? null
               : new ValueWithDistance(maxRange.getValue(), maxRange.getStatus(), DistanceUnit.KILOMETERS);
    }

    public VehicleAttribute<Boolean> getLockStatus() {
        return lockStatus == null ? null : lockStatus;
    }

    public VehicleAttribute<Boolean> getPreconditionStatus() {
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

    // Returns null when the key was absent. The distance is labelled as kilometers; the day count
    // comes from a separate getter.
    public ValueWithDistance getServiceIntervalDistance() {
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

    public enum TemperaturePointsState {
        SET, SINGLE, RANGE
    }

    // The JSON key here differs from the field name. Changing the annotation text changes which
    // key is read, while renaming the field does not.
    @JsonProperty("remoteEngine")
    private VehicleAttribute<RemoteEngineStatus> remoteEngineStatus;
    @JsonProperty("remoteStartTemperature")
    private VehicleAttribute<Float> remoteStartTemperature;
    // The key is spelled "remoteStartEndtime" with a lowercase t. It must match the JSON exactly,
    // since it is case-sensitive.
    @JsonProperty("remoteStartEndtime")
    private VehicleAttribute<Long> remoteStartEndTime;
    // The key "locked" is read into lockStatus.
    @JsonProperty("locked")
    private VehicleAttribute<Boolean> lockStatus;
    // "preconditionActive" and "precondActive" are two separate keys. They fill preconditionStatus
    // and precondActive, read by different getters.
    @JsonProperty("preconditionActive")
    private VehicleAttribute<Boolean> preconditionStatus;
    @JsonProperty("lastTirepressureTimestamp")
    private VehicleAttribute<Long> lastTirePressureTimestamp;
    // The value is stored as read. The Kpa in the field name is not enforced or converted here.
    @JsonProperty("tirepressureRearLeft")
    private VehicleAttribute<Float> rearLeftTirePressureKpa;
    @JsonProperty("tirepressureRearRight")
    private VehicleAttribute<Float> rearRightTirePressureKpa;
    @JsonProperty("odo")
    private VehicleAttribute<Integer> odometerKm;
    @JsonProperty("parkbrakestatus")
    private VehicleAttribute<Boolean> parkingBrakeStatus;
    @JsonProperty("ignitionstate")
    private VehicleAttribute<IgnitionState> ignitionState;
    // The "gas tank" keys are read into the hydrogen fields, both here and for
    // "fuelLevelGasTankPercent" and "overallRangeGasAndElectricPercent".
    @JsonProperty("rangeGasTankKm")
    private VehicleAttribute<Integer> hydrogenRangeKm;
    @JsonProperty("liquidconsumptionstart")
    private VehicleAttribute<Float> liquidConsumptionStart;
    @JsonProperty("liquidconsumptionreset")
    private VehicleAttribute<Float> liquidConsumptionReset;
    @JsonProperty("maxrange")
    private VehicleAttribute<Float> maxRange;
    @JsonProperty("precondActive")
    private VehicleAttribute<Boolean> precondActive;
    @JsonProperty("precondatdeparture")
    private VehicleAttribute<Boolean> precondAtDeparture;
    @JsonProperty("maxStateOfChargeElectricPercent")
    private VehicleAttribute<Integer> maxStateOfChargeElectricPercent;
    @JsonProperty("fuelLevelGasTankPercent")
    private VehicleAttribute<Integer> hydrogenLevelPercent;
    @JsonProperty("overallRangeLiquidAndElectricKm")
    private VehicleAttribute<Float> overallRangeLiquidAndElectricKm;
    @JsonProperty("overallRangeLiquidAndElectricPercent")
    private VehicleAttribute<Integer> overallRangeLiquidAndElectricPercent;
    @JsonProperty("overallRangeGasAndElectricPercent")
    private VehicleAttribute<Integer> hydrogenElectricOverallRangePercent;

    @JsonProperty("maxSocLowerLimit")
    private VehicleAttribute<Integer> maxSocLowerLimit;

    @JsonProperty("maxSoc")
    private VehicleAttribute<Integer> maxSoc;

    @JsonProperty("precondDuration")
    private VehicleAttribute<Integer> preconditionDuration;

    // The key "preconditionState" is read into the V2 state field.
    @JsonProperty("preconditionState")
    private VehicleAttribute<PreconditionV2State> preconditionV2State;

    @JsonProperty("precondNowError")
    private VehicleAttribute<PrecondNowError> precondNowError;

    @JsonProperty("minTemperaturePointsValue")
    private VehicleAttribute<Float> minTemperaturePointsValue;

    @JsonProperty("maxTemperaturePointsValue")
    private VehicleAttribute<Float> maxTemperaturePointsValue;

    @JsonProperty("interiorProtectionSensorStatus")
    private VehicleAttribute<CarAlarmSensorStatus> interiorProtectionSensorStatus;

    // This field and liquidRangeSkipIndication are returned without a fallback, so they may be
    // null.
    @JsonProperty("liquidRangeCritical")
    private VehicleAttribute<Boolean> liquidRangeCritical;

    @JsonProperty("liquidRangeSkipIndication")
    private VehicleAttribute<Boolean> liquidRangeSkipIndication;

    public VehicleAttribute<Boolean> getLiquidRangeCritical() {
        return liquidRangeCritical;
    }

    public VehicleAttribute<Boolean> getLiquidRangeSkipIndication() {
        return liquidRangeSkipIndication;
    }

}
