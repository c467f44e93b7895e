package com.ixtatia.mm.android.vehicle.json;

import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionCo;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionEv;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithConsumptionGas;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithSpeed;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Jackson binds JSON into this class. Because of ignoreUnknown, a key with no matching property is
 * skipped instead of failing the whole read, so extra attributes in the payload do not break
 * parsing. A key absent from the payload leaves its field null, and code reading these fields,
 * including the hash below, has to accept null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicVehicleData {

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
     * The key "carAlarm" binds to carAlarmStatus. When tracing a payload value, search by the key
     * string, not by the field name.
     */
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
    /**
     * The key has a lower-case "t" in "Endtime", while the field uses "EndTime". Only the key
     * spelling matters for binding.
     */
    @JsonProperty("remoteStartEndtime")
    private VehicleAttribute<Long> remoteStartEndTime;
    @JsonProperty("remoteStartTemperature")
    private VehicleAttribute<Float> remoteStartTemperature;
    /**
     * The key "locked" binds to lockStatus.
     */
    @JsonProperty("locked")
    private VehicleAttribute<Boolean> lockStatus;
    @JsonProperty("collisionAlarmHappened")
    private VehicleAttribute<Boolean> collisionAlarmHappened;
    @JsonProperty("collisionAlarmTimestamp")
    private VehicleAttribute<Integer> collisionAlarmTimestamp;
    /**
     * "preconditionActive" and "precondActive" below are separate keys. Each fills only its own
     * field, and the two are hashed independently.
     */
    @JsonProperty("preconditionActive")
    private VehicleAttribute<Boolean> preconditionStatus;

    /**
     * The key "tanklevelpercent" binds to fuelLevelPercent.
     */
    @JsonProperty("tanklevelpercent")
    private VehicleAttribute<Integer> fuelLevelPercent;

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
    /**
     * Pressure keys start with lower-case "tirepressure", while the marker keys below use
     * "tireMarker". Each must match the payload exactly.
     */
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
     * The full key, suffix included, binds to serviceIntervalDays. Jackson does not look for a key
     * named after the shorter field name.
     */
    @JsonProperty("serviceintervaldayscalculatedMMABE")
    private VehicleAttribute<Integer> serviceIntervalDays;
    @JsonProperty("parkbrakestatus")
    private VehicleAttribute<Boolean> parkingBrakeStatus;

    @JsonProperty("warningcoolantlevellow")
    private VehicleAttribute<Boolean> warningCoolantLevelLow;

    @JsonProperty("precondActive")
    private VehicleAttribute<Boolean> precondActive;

    /**
     * Folds every attribute into one int by multiplying by 59 at each step, with 43 taken for any
     * null value. The order of the steps is part of the result: moving, adding or dropping a step
     * changes the hash of every object. Objects that are equal must give the same value, so any
     * attribute that takes part in equality has to be folded in here too.
     */
    @Override
    public int hashCode() {
        // Values are read through the getters, not the fields, so the hash reflects whatever the
        // getters return.
        VehicleAttribute<AuxHeat> auxHeatStatus = getAuxHeatStatus();
        // This local keeps 43 for the whole method and is not a running total. It is used only at
        // the last step, as the value added when liquidRangeSkipIndication is null.
        int hash = 43;
        // This is the usual first step, 1 * 59 + h, with the starting 1 already multiplied out.
        // With auxHeatStatus null it gives 43 + 59 = 102, and a null auxHeatRuntime then gives 102
        // * 59 + 43 = 6061.
        int hash1 = (auxHeatStatus == null ? 43 : auxHeatStatus.hashCode()) + 59;
        VehicleAttribute<Integer> auxHeatRuntime = getAuxHeatRuntime();
        // Each step multiplies the running total by 59 and adds the next attribute's hash. After a
        // few steps the product overflows int and wraps as Java defines, which is expected for a
        // hash.
        int hash2 = hash1 * 59 + (auxHeatRuntime == null ? 43 : auxHeatRuntime.hashCode());
        VehicleAttribute<AuxHeatWarnings> auxHeatWarnings = getAuxHeatWarnings();
        int hash3 = hash2 * 59 + (auxHeatWarnings == null ? 43 : auxHeatWarnings.hashCode());
        VehicleAttribute<Integer> auxHeatTime1 = getAuxHeatTime1();
        int hash4 = hash3 * 59 + (auxHeatTime1 == null ? 43 : auxHeatTime1.hashCode());
        VehicleAttribute<Integer> auxHeatTime2 = getAuxHeatTime2();
        int hash5 = hash4 * 59 + (auxHeatTime2 == null ? 43 : auxHeatTime2.hashCode());
        VehicleAttribute<Integer> auxHeatTime3 = getAuxHeatTime3();
        int hash6 = hash5 * 59 + (auxHeatTime3 == null ? 43 : auxHeatTime3.hashCode());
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
        // Not every value folded in here is a VehicleAttribute. The value-with-unit types
        // contribute through their own hashCode.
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
        ValueWithDistance hydrogenRangeKm = getHydrogenRangeKm();
        int hash60 = hash59 * 59 + (hydrogenRangeKm == null ? 43 : hydrogenRangeKm.hashCode());
        VehicleAttribute<ElectricChargingStatus> electricChargingStatus = getElectricChargingStatus();
        int hash61 = hash60 * 59 + (electricChargingStatus == null ? 43 : electricChargingStatus.hashCode());
        VehicleAttribute<Boolean> trackingStateHU = getTrackingStateHU();
        int hash62 = hash61 * 59 + (trackingStateHU == null ? 43 : trackingStateHU.hashCode());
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
        ValueWithDistance hydrogenElectricOverallRangeKm = getHydrogenElectricOverallRangeKm();
        int hash101 = hash100 * 59 + (hydrogenElectricOverallRangeKm == null ? 43 : hydrogenElectricOverallRangeKm.hashCode());
        VehicleAttribute<Integer> overallRangeLiquidAndElectricPercent = getOverallRangeLiquidAndElectricPercent();
        int hash102 = hash101 * 59
                + (overallRangeLiquidAndElectricPercent == null ? 43 : overallRangeLiquidAndElectricPercent.hashCode());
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
        VehicleAttribute<List<DepartureWeeklyValue>> departureWeeklySet = getDepartureWeeklySet();
        int hash123 = hash122 * 59 + (departureWeeklySet == null ? 43 : departureWeeklySet.hashCode());
        VehicleAttribute<Boolean> engineHoodClosed = getEngineHoodClosed();
        int hash124 = hash123 * 59 + (engineHoodClosed == null ? 43 : engineHoodClosed.hashCode());
        VehicleAttribute<Boolean> liquidRangeCritical = getLiquidRangeCritical();
        int hash125 = hash124 * 59 + (liquidRangeCritical == null ? 43 : liquidRangeCritical.hashCode());
        VehicleAttribute<Boolean> liquidRangeSkipIndication = getLiquidRangeSkipIndication();
        // The condition is written the other way round from the steps above but gives the same
        // result. A null value adds 43 through hash, and anything else adds its own hash.
        return hash125 * 59 + (liquidRangeSkipIndication != null ? liquidRangeSkipIndication.hashCode() : hash);
    }
}
