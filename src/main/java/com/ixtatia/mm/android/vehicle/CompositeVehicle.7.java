package com.ixtatia.mm.android.vehicle;

import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson skips JSON keys with no matching setter instead of failing, so new keys in the payload
 * do not break parsing. Keys that are missing leave their field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompositeVehicle {

    /**
     * The only field stored as a bare String rather than wrapped in VehicleAttribute.
     */
    private String vin;

    /**
     * This and windowsClosed have the same type but separate setters. Neither is derived from the
     * other or from the per-window fields, so each can differ from them.
     */
    private VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowsClosed;
    /**
     * The four per-window fields share one declaration, but each has its own setter and JSON key.
     */
    private VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateFrontLeft, vehicleWindowStateFrontRight,
        vehicleWindowStateRearLeft, vehicleWindowStateRearRight;

    private VehicleAttribute<DynamicVehicleData.SunroofStatus> sunroofStatus;
    private VehicleAttribute<DynamicVehicleData.SunroofEvent> sunroofEvent;

    private VehicleAttribute<DynamicVehicleData.RooftopStatus> rooftopStatus;

    private VehicleAttribute<DynamicVehicleData.CarAlarmSensorStatus> towProtectionSensorStatus;

    /**
     * Kept apart from vehicleWindowsClosed. Nothing here keeps the two in sync.
     */
    private VehicleAttribute<DynamicVehicleData.WindowStatus> windowsClosed;

    private VehicleAttribute<DynamicVehicleData.RemoteEngineStatus> remoteEngineStatus;

    /**
     * Stored as received, with no unit conversion applied here.
     */
    private VehicleAttribute<Long> remoteStartEndTime;
    private VehicleAttribute<Float> remoteStartTemperature;
    private VehicleAttribute<Boolean> vehicleLockStatus;
    /**
     * Only the rear tires have a pressure field, while markers exist for all four.
     */
    private VehicleAttribute<Float> rearLeftTirePressure;
    private VehicleAttribute<Float> rearRightTirePressure;
    private VehicleAttribute<Boolean> tireMarkerFrontLeft, tireMarkerFrontRight;
    private VehicleAttribute<Boolean> tireMarkerRearLeft, tireMarkerRearRight;
    private VehicleAttribute<Boolean> parkingBrakeStatus;
    private VehicleAttribute<Boolean> warningCoolantLevelLow;
    private VehicleAttribute<Boolean> warningLowBattery;
    private VehicleAttribute<Boolean> warningEngineLight;
    private VehicleAttribute<Boolean> warningBrakeFluid;
    private VehicleAttribute<Boolean> warningBrakeLineWear;
    private VehicleAttribute<Boolean> warningWashWater;
    private VehicleAttribute<Boolean> trunkClosed;
    private VehicleAttribute<DynamicVehicleData.TrunkState> trunkStateRollup;
    private VehicleAttribute<Boolean> tankReserveLamp;
    private VehicleAttribute<Boolean> preconditionActive;
    private VehicleAttribute<Boolean> precondAtdeparture;
    private VehicleAttribute<DynamicVehicleData.TirePressureScope> tirePressureScope;
    private VehicleAttribute<Boolean> tireWarningPrw;
    private VehicleAttribute<DynamicVehicleData.TirePressureWarningRDK> tireWarningRdk;
    /**
     * This, serviceIntervalDistance and odometerKm use ValueWithDistance rather than
     * VehicleAttribute, so readers handle them by a separate type.
     */
    private ValueWithDistance overallRangeLiquidAndElectricKm;
    private VehicleAttribute<Integer> overallRangeLiquidAndElectricPercent;
    private VehicleAttribute<Boolean> tireWarningsRollup;
    private VehicleAttribute<Integer> serviceIntervalDays;
    private ValueWithDistance serviceIntervalDistance;
    private ValueWithDistance odometerKm;
    private VehicleAttribute<Boolean> vehicleTrackingStateHU;
    private VehicleAttribute<DynamicVehicleData.PreconditionV2State> preconditionV2State;
    private VehicleAttribute<Integer> precondDuration;
    /**
     * Not range checked. Values outside 0 to 100 are kept as received.
     */
    private VehicleAttribute<Integer> stateOfChargePercent;
    private VehicleAttribute<DynamicVehicleData.ShowChargingErrorAndDemand> showChargingErrorAndDemand;
    private VehicleAttribute<DynamicVehicleData.PrecondNowError> precondNowError;
    private VehicleAttribute<DynamicVehicleData.TemperaturePointsState> temperaturePointsState;
    /**
     * Min and max are set on their own, so nothing ensures the minimum is at most the maximum.
     */
    private VehicleAttribute<Float> minTemperaturePointsValue;
    private VehicleAttribute<Float> maxTemperaturePointsValue;
    private VehicleAttribute<Long> vTime;
    /**
     * No check ties this to maxSoc. A lower limit above the maximum is stored as given.
     */
    private VehicleAttribute<Integer> maxSocLowerLimit;
    private VehicleAttribute<Integer> maxSoc;

    /**
     * Overwrites any earlier value. A JSON null clears the field.
     */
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

    /**
     * With Jackson's default naming, this setter binds to the key "vtime", not "vTime", because
     * leading capitals in a setter name are lowercased.
     */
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
     * No format or length check is made on the value.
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

    public void setWindowsClosed(
            VehicleAttribute<DynamicVehicleData.WindowStatus> windowsClosed) {
        this.windowsClosed = windowsClosed;
    }
}
