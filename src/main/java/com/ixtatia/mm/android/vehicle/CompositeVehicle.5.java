package com.ixtatia.mm.android.vehicle;

import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.Setter;

/**
 * Unknown JSON properties are dropped instead of failing deserialization, so a payload with extra
 * keys still binds to the fields declared here and leaves the rest null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompositeVehicle {
    /**
     * Every field wraps its value in VehicleAttribute, so even the Boolean ones get Lombok "get"
     * accessors (getDoorsClosed, not isDoorsClosed), and hashCode below calls them by those names.
     * Any field may be null when it was never set or absent from the JSON.
     */
    @Getter @Setter private VehicleAttribute<Boolean> doorsClosed;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.DoorState> doorStateFrontLeft;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.DoorState> doorStateFrontRight;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.DoorState> doorStateRearLeft;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.DoorState> doorStateRearRight;

    @Getter @Setter private VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowsClosed;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateFrontLeft;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateFrontRight;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateRearLeft;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.WindowStatus> vehicleWindowStateRearRight;

    /**
     * Only the attribute wrapper is typed as Integer here; nothing in this class checks that the
     * value stays within 0 to 100.
     */
    @Getter @Setter private VehicleAttribute<Integer> fuelLevelPercent;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.SunroofStatus> sunroofStatus;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.SunroofEvent> sunroofEvent;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.RooftopStatus> rooftopStatus;

    @Getter @Setter private VehicleAttribute<DynamicVehicleData.AuxHeat> auxHeat;
    @Getter @Setter private VehicleAttribute<Integer> auxHeatRuntime;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.AuxHeatWarnings> auxHeatWarning;
    @Getter @Setter private VehicleAttribute<Integer> auxHeatTime1;
    @Getter @Setter private VehicleAttribute<Integer> auxHeatTime2;
    @Getter @Setter private VehicleAttribute<Integer> auxHeatTime3;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.AuxHeatTimeSelection> auxHeatTimeSelection;

    @Getter @Setter private VehicleAttribute<DynamicVehicleData.CarAlarm> carAlarmStatus;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.CarAlarmReason> carAlarmReason;
    @Getter @Setter private VehicleAttribute<Integer> carAlarmLastTime;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.CarAlarmSensorStatus> interiorProtectionSensorStatus;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.CarAlarmSensorStatus> towProtectionSensorStatus;
    /**
     * This is separate from vehicleWindowsClosed even though both hold a WindowStatus. Each enters
     * hashCode as its own term, so two instances that differ only in one of them hash differently.
     */
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.WindowStatus> windowsClosed;

    @Getter @Setter private VehicleAttribute<DynamicVehicleData.RemoteEngineStatus> remoteEngineStatus;
    @Getter @Setter private VehicleAttribute<Long> remoteStartEndTime;
    @Getter @Setter private VehicleAttribute<Float> remoteStartTemperature;

    @Getter @Setter private VehicleAttribute<Boolean> vehicleLockStatus;
    @Getter @Setter private VehicleAttribute<Long> lastTirePressureTimestamp;

    /**
     * The tire pressures and the tire markers below are independent fields. Setting a pressure
     * does not update the marker for the same wheel.
     */
    @Getter @Setter private VehicleAttribute<Float> frontLeftTirePressure;
    @Getter @Setter private VehicleAttribute<Float> frontRightTirePressure;
    @Getter @Setter private VehicleAttribute<Float> rearLeftTirePressure;
    @Getter @Setter private VehicleAttribute<Float> rearRightTirePressure;
    @Getter @Setter private VehicleAttribute<Boolean> tireMarkerFrontLeft;
    @Getter @Setter private VehicleAttribute<Boolean> tireMarkerFrontRight;
    @Getter @Setter private VehicleAttribute<Boolean> tireMarkerRearLeft;
    @Getter @Setter private VehicleAttribute<Boolean> tireMarkerRearRight;

    @Getter @Setter private VehicleAttribute<Boolean> parkingBrakeStatus;
    @Getter @Setter private VehicleAttribute<Boolean> warningCoolantLevelLow;
    @Getter @Setter private VehicleAttribute<Boolean> warningLowBattery;
    @Getter @Setter private VehicleAttribute<Boolean> warningEngineLight;
    @Getter @Setter private VehicleAttribute<Boolean> warningBrakeFluid;
    @Getter @Setter private VehicleAttribute<Boolean> warningBrakeLineWear;
    @Getter @Setter private VehicleAttribute<Boolean> warningWashWater;

    @Getter @Setter private VehicleAttribute<Boolean> trunkClosed;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.TrunkState> trunkStateRollup;
    @Getter @Setter private VehicleAttribute<Boolean> tankReserveLamp;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.IgnitionState> ignitionState;

    @Getter @Setter private VehicleAttribute<Integer> electricChargePercent;
    @Getter @Setter private VehicleAttribute<DynamicVehicleData.ElectricChargingStatus> electricChargingStatus;

    @Getter @Setter private VehicleAttribute<Integer> hydrogenLevelPercent;

    @Getter @Setter private VehicleAttribute<Integer> hydrogenElectricOverallLevelPercent;

    @Getter @Setter private VehicleAttribute<Integer> drivenTimeStart;
    @Getter @Setter private VehicleAttribute<Integer> drivenTimeReset;
    @Getter @Setter private VehicleAttribute<Integer> drivenTimePlugInStart;
    @Getter @Setter private VehicleAttribute<Integer> drivenTimePlugInReset;

    @Getter @Setter private VehicleAttribute<Boolean> collisionAlarmHappened;
    @Getter @Setter private VehicleAttribute<Integer> collisionAlarmTimestamp;

    @Getter @Setter private VehicleAttribute<Boolean> preconditionActive;

    /**
     * This hash covers every attribute, each through its getter. Because the setters are public,
     * changing any attribute after the object is stored in a HashMap or HashSet changes its hash,
     * and the entry can no longer be found. Mutate only objects that are not used as hash keys.
     * When a field is added, it needs a term here, and whatever equality check is used must
     * compare the same fields, or equal objects could hash differently.
     */
    @Override
    public int hashCode() {
        // 59 is the multiplier applied before each new term, and 43 stands in for a null
        // attribute. With 43 instead of 0, a null attribute does not contribute the same as an
        // attribute whose own hash is 0.
        final int PRIME = 59;
        // The result depends on term order: each term is weighted by a different power of 59.
        // Swapping the FrontLeft and FrontRight door lines would change the hash of almost every
        // instance. Swapping the two door values also gives a different hash, even when the set of
        // values is the same.
        int result = 1;
        // The vin term is applied first, so it carries the highest power of 59. Worked example
        // with every attribute null: after vin, 1*59+43 = 102. After doorsClosed, 102*59+43 =
        // 6061. After the front-left door, 6061*59+43 = 357642.
        final Object vin = this.getVin();
        // The int arithmetic wraps silently instead of throwing. Continuing the all-null example,
        // the front-right door term gives 21100921 and the rear-left door term gives 1244954382.
        // The rear-right door term then passes Integer.MAX_VALUE and wraps. From there on, the
        // value is only meaningful as a hash.
        result = result * PRIME + (vin == null ? 43 : vin.hashCode());
        final Object doors = this.getDoorsClosed();
        result = result * PRIME + (doors == null ? 43 : doors.hashCode());
        final Object doorFL = this.getDoorStateFrontLeft();
        result = result * PRIME + (doorFL == null ? 43 : doorFL.hashCode());
        final Object doorFR = this.getDoorStateFrontRight();
        result = result * PRIME + (doorFR == null ? 43 : doorFR.hashCode());
        final Object doorRL = this.getDoorStateRearLeft();
        result = result * PRIME + (doorRL == null ? 43 : doorRL.hashCode());
        final Object doorRR = this.getDoorStateRearRight();
        result = result * PRIME + (doorRR == null ? 43 : doorRR.hashCode());

        // The window block mirrors the door block: a rollup first, then the four positions in the
        // same front-left, front-right, rear-left, rear-right order.
        final Object windows = this.getVehicleWindowsClosed();
        result = result * PRIME + (windows == null ? 43 : windows.hashCode());
        final Object windowFL = this.getVehicleWindowStateFrontLeft();
        result = result * PRIME + (windowFL == null ? 43 : windowFL.hashCode());
        final Object windowFR = this.getVehicleWindowStateFrontRight();
        result = result * PRIME + (windowFR == null ? 43 : windowFR.hashCode());
        final Object windowRL = this.getVehicleWindowStateRearLeft();
        result = result * PRIME + (windowRL == null ? 43 : windowRL.hashCode());
        final Object windowRR = this.getVehicleWindowStateRearRight();
        result = result * PRIME + (windowRR == null ? 43 : windowRR.hashCode());

        final Object fuelLevel = this.getFuelLevelPercent();
        result = result * PRIME + (fuelLevel == null ? 43 : fuelLevel.hashCode());
        // Not every term has a matching declared field: fuel range sits between fuel level and
        // sunroof status only through its getter. Its position in this sequence still fixes its
        // weight in the hash.
        final Object fuelRange = this.getFuelRange();
        result = result * PRIME + (fuelRange == null ? 43 : fuelRange.hashCode());
        final Object sunroof = this.getSunroofStatus();
        result = result * PRIME + (sunroof == null ? 43 : sunroof.hashCode());
        final Object sunroofevent = this.getSunroofEvent();
        result = result * PRIME + (sunroofevent == null ? 43 : sunroofevent.hashCode());
        final Object rooftop = this.getRooftopStatus();
        result = result * PRIME + (rooftop == null ? 43 : rooftop.hashCode());
        final Object auxHeat = this.getAuxHeat();
        result = result * PRIME + (auxHeat == null ? 43 : auxHeat.hashCode());
        final Object auxHeatRuntime = this.getAuxHeatRuntime();
        result = result * PRIME + (auxHeatRuntime == null ? 43 : auxHeatRuntime.hashCode());
        final Object auxHeatWarning = this.getAuxHeatWarning();
        result = result * PRIME + (auxHeatWarning == null ? 43 : auxHeatWarning.hashCode());
        final Object auxHeatTime1 = this.getAuxHeatTime1();
        result = result * PRIME + (auxHeatTime1 == null ? 43 : auxHeatTime1.hashCode());
        final Object auxHeatTime2 = this.getAuxHeatTime2();
        result = result * PRIME + (auxHeatTime2 == null ? 43 : auxHeatTime2.hashCode());
        final Object auxHeatTime3 = this.getAuxHeatTime3();
        result = result * PRIME + (auxHeatTime3 == null ? 43 : auxHeatTime3.hashCode());
        final Object auxHeatTimeSelection = this.getAuxHeatTimeSelection();
        result = result * PRIME + (auxHeatTimeSelection == null ? 43 : auxHeatTimeSelection.hashCode());
        // The local names here say "Alert", but the getters read the car alarm status, reason and
        // last-time attributes. The hash uses the getter values, not the names.
        final Object carAlretStatus = this.getCarAlarmStatus();
        result = result * PRIME + (carAlretStatus == null ? 43 : carAlretStatus.hashCode());
        final Object carAlertReason = this.getCarAlarmReason();
        result = result * PRIME + (carAlertReason == null ? 43 : carAlertReason.hashCode());
        final Object carAlertLastTime = this.getCarAlarmLastTime();
        result = result * PRIME + (carAlertLastTime == null ? 43 : carAlertLastTime.hashCode());
        final Object interiorProtection = this.getInteriorProtectionSensorStatus();
        result = result * PRIME + (interiorProtection == null ? 43 : interiorProtection.hashCode());
        final Object towProtection = this.getTowProtectionSensorStatus();
        result = result * PRIME + (towProtection == null ? 43 : towProtection.hashCode());
        // This term reads windowsClosed, which is separate from the getVehicleWindowsClosed term
        // in the window block above.
        final Object windowsClosed = this.getWindowsClosed();
        result = result * PRIME + (windowsClosed == null ? 43 : windowsClosed.hashCode());
        final Object remoteEngineStatus = this.getRemoteEngineStatus();
        result = result * PRIME + (remoteEngineStatus == null ? 43 : remoteEngineStatus.hashCode());
        final Object remoteStartEndTime = this.getRemoteStartEndTime();
        result = result * PRIME + (remoteStartEndTime == null ? 43 : remoteStartEndTime.hashCode());

        final Object remoteStartTemperature = this.getRemoteStartTemperature();
        result = result * PRIME + (remoteStartTemperature == null ? 43 : remoteStartTemperature.hashCode());
        final Object vehicleLockStatus = this.getVehicleLockStatus();
        result = result * PRIME + (vehicleLockStatus == null ? 43 : vehicleLockStatus.hashCode());
        final Object lastTirePressure = this.getLastTirePressureTimestamp();
        result = result * PRIME + (lastTirePressure == null ? 43 : lastTirePressure.hashCode());
        final Object frontLeftTirePressure = this.getFrontLeftTirePressure();
        result = result * PRIME + (frontLeftTirePressure == null ? 43 : frontLeftTirePressure.hashCode());
        final Object frontRightTirePressure = this.getFrontRightTirePressure();
        result = result * PRIME + (frontRightTirePressure == null ? 43 : frontRightTirePressure.hashCode());
        final Object rearLeftTirePressure = this.getRearLeftTirePressure();
        result = result * PRIME + (rearLeftTirePressure == null ? 43 : rearLeftTirePressure.hashCode());
        final Object rearRightTirePressure = this.getRearRightTirePressure();
        result = result * PRIME + (rearRightTirePressure == null ? 43 : rearRightTirePressure.hashCode());
        // The marker locals are named after tire pressure, but they read the Boolean tireMarker
        // attributes, one per wheel, in the same wheel order as the pressures.
        final Object frontLeftTirePressureMarker = this.getTireMarkerFrontLeft();
        result = result * PRIME + (frontLeftTirePressureMarker == null ? 43 : frontLeftTirePressureMarker.hashCode());
        final Object frontRightTirePressureMarker = this.getTireMarkerFrontRight();
        result = result * PRIME + (frontRightTirePressureMarker == null ? 43 : frontRightTirePressureMarker.hashCode());
        final Object rearLeftTirePressureMarker = this.getTireMarkerRearLeft();
        result = result * PRIME + (rearLeftTirePressureMarker == null ? 43 : rearLeftTirePressureMarker.hashCode());
        final Object rearRightTirePressureMarker = this.getTireMarkerRearRight();
        result = result * PRIME + (rearRightTirePressureMarker == null ? 43 : rearRightTirePressureMarker.hashCode());
        final Object parkingBrakeStatus = this.getParkingBrakeStatus();
        result = result * PRIME + (parkingBrakeStatus == null ? 43 : parkingBrakeStatus.hashCode());
        // Attributes without a declared field in this list, such as the last journey, are still
        // hashed through their getters. Leaving one out would let two instances that differ only
        // in that attribute collide every time.
        final Object lastJourney = this.getLastJourney();
        result = result * PRIME + (lastJourney == null ? 43 : lastJourney.hashCode());
        final Object warningCoolantLevelLow = this.getWarningCoolantLevelLow();
        result = result * PRIME + (warningCoolantLevelLow == null ? 43 : warningCoolantLevelLow.hashCode());
        final Object warningLowBattery = this.getWarningLowBattery();
        result = result * PRIME + (warningLowBattery == null ? 43 : warningLowBattery.hashCode());
        final Object warningEngineLight = this.getWarningEngineLight();
        result = result * PRIME + (warningEngineLight == null ? 43 : warningEngineLight.hashCode());
        final Object warningBrakeFluid = this.getWarningBrakeFluid();
        result = result * PRIME + (warningBrakeFluid == null ? 43 : warningBrakeFluid.hashCode());
        final Object warningBrakeLineWear = this.getWarningBrakeLineWear();
        result = result * PRIME + (warningBrakeLineWear == null ? 43 : warningBrakeLineWear.hashCode());
        final Object warningWashWater = this.getWarningWashWater();
        result = result * PRIME + (warningWashWater == null ? 43 : warningWashWater.hashCode());
        final Object trunkClosed = this.getTrunkClosed();
        result = result * PRIME + (trunkClosed == null ? 43 : trunkClosed.hashCode());
        final Object trunkState = this.getTrunkStateRollup();
        result = result * PRIME + (trunkState == null ? 43 : trunkState.hashCode());
        final Object tankReserveLamp = this.getTankReserveLamp();
        result = result * PRIME + (tankReserveLamp == null ? 43 : tankReserveLamp.hashCode());
        final Object ignitionState = this.getIgnitionState();
        result = result * PRIME + (ignitionState == null ? 43 : ignitionState.hashCode());
        final Object electricRange = this.getElectricRange();
        result = result * PRIME + (electricRange == null ? 43 : electricRange.hashCode());
        final Object electricChargePercent = this.getElectricChargePercent();
        result = result * PRIME + (electricChargePercent == null ? 43 : electricChargePercent.hashCode());
        final Object electricChargingStatus = this.getElectricChargingStatus();
        result = result * PRIME + (electricChargingStatus == null ? 43 : electricChargingStatus.hashCode());

        final Object hydrogenRange = this.getHydrogenRange();
        result = result * PRIME + (hydrogenRange == null ? 43 : hydrogenRange.hashCode());
        final Object hydrogenPercent = this.getHydrogenLevelPercent();
        result = result * PRIME + (hydrogenPercent == null ? 43 : hydrogenPercent.hashCode());

        final Object hybridHydrogenRange = this.getHydrogenElectricOverallRange();
        result = result * PRIME + (hybridHydrogenRange == null ? 43 : hybridHydrogenRange.hashCode());
        final Object hybridHydrogenPercent = this.getHydrogenElectricOverallLevelPercent();
        result = result * PRIME + (hybridHydrogenPercent == null ? 43 : hybridHydrogenPercent.hashCode());

        // The trip statistics come in Start/Reset pairs, and each pair is hashed start first. Keep
        // that pairing and order if entries are added, so existing hash values stay the same.
        final Object liquidConsumptionStart = this.getLiquidConsumptionStart();
        result = result * PRIME + (liquidConsumptionStart == null ? 43 : liquidConsumptionStart.hashCode());
        final Object liquidConsumptionReset = this.getLiquidConsumptionReset();
        result = result * PRIME + (liquidConsumptionReset == null ? 43 : liquidConsumptionReset.hashCode());
        final Object averageSpeedStart = this.getAverageSpeedStart();
        result = result * PRIME + (averageSpeedStart == null ? 43 : averageSpeedStart.hashCode());
        final Object averageSpeedReset = this.getAverageSpeedReset();
        result = result * PRIME + (averageSpeedReset == null ? 43 : averageSpeedReset.hashCode());
        final Object drivenTimeStart = this.getDrivenTimeStart();
        result = result * PRIME + (drivenTimeStart == null ? 43 : drivenTimeStart.hashCode());
        final Object drivenTimeReset = this.getDrivenTimeReset();
        result = result * PRIME + (drivenTimeReset == null ? 43 : drivenTimeReset.hashCode());
        final Object distanceStart = this.getDistanceStart();
        result = result * PRIME + (distanceStart == null ? 43 : distanceStart.hashCode());
        final Object distanceReset = this.getDistanceReset();
        result = result * PRIME + (distanceReset == null ? 43 : distanceReset.hashCode());
        final Object distancePlugInStart = this.getDistancePlugInStart();
        result = result * PRIME + (distancePlugInStart == null ? 43 : distancePlugInStart.hashCode());
        final Object distancePlugInReset = this.getDistancePlugInReset();
        result = result * PRIME + (distancePlugInReset == null ? 43 : distancePlugInReset.hashCode());
        final Object drivenTimePlugInStart = this.getDrivenTimePlugInStart();
        result = result * PRIME + (drivenTimePlugInStart == null ? 43 : drivenTimePlugInStart.hashCode());
        final Object drivenTimePlugInReset = this.getDrivenTimePlugInReset();
        result = result * PRIME + (drivenTimePlugInReset == null ? 43 : drivenTimePlugInReset.hashCode());
        final Object gasConsumptionStart = this.getGasConsumptionStart();
        result = result * PRIME + (gasConsumptionStart == null ? 43 : gasConsumptionStart.hashCode());
        final Object gasConsumptionReset = this.getGasConsumptionReset();
        result = result * PRIME + (gasConsumptionReset == null ? 43 : gasConsumptionReset.hashCode());
        final Object distancePlugInGasStart = this.getDistancePlugInGasStart();
        result = result * PRIME + (distancePlugInGasStart == null ? 43 : distancePlugInGasStart.hashCode());
        final Object distancePlugInGasReset = this.getDistancePlugInGasReset();
        result = result * PRIME + (distancePlugInGasReset == null ? 43 : distancePlugInGasReset.hashCode());
        final Object electricConsumptionStart = this.getElectricConsumptionStart();
        result = result * PRIME + (electricConsumptionStart == null ? 43 : electricConsumptionStart.hashCode());
        final Object electricConsumptionReset = this.getElectricConsumptionReset();
        result = result * PRIME + (electricConsumptionReset == null ? 43 : electricConsumptionReset.hashCode());
        final Object distanceElectricalStart = this.getDistanceElectricalStart();
        result = result * PRIME + (distanceElectricalStart == null ? 43 : distanceElectricalStart.hashCode());
        final Object distanceElectricalReset = this.getDistanceElectricalReset();
        result = result * PRIME + (distanceElectricalReset == null ? 43 : distanceElectricalReset.hashCode());
        final Object collisionAlarm = this.getCollisionAlarmHappened();
        result = result * PRIME + (collisionAlarm == null ? 43 : collisionAlarm.hashCode());
        final Object collisionAlarmTimestamp = this.getCollisionAlarmTimestamp();
        result = result * PRIME + (collisionAlarmTimestamp == null ? 43 : collisionAlarmTimestamp.hashCode());
        final Object preconditionActive = this.getPreconditionActive();
        result = result * PRIME + (preconditionActive == null ? 43 : preconditionActive.hashCode());
        final Object departuretime = this.getDeparturetime();
        result = result * PRIME + (departuretime == null ? 43 : departuretime.hashCode());
        final Object departureTimeUtc = this.getDepartureTimeUtc();
        result = result * PRIME + (departureTimeUtc == null ? 43 : departureTimeUtc.hashCode());
        final Object departureTimeSoc = this.getDepartureTimeSoc();
        result = result * PRIME + (departureTimeSoc == null ? 43 : departureTimeSoc.hashCode());
        final Object electricMaxRange = this.getMaxRange();
        result = result * PRIME + (electricMaxRange == null ? 43 : electricMaxRange.hashCode());
        final Object departureProfile = this.getDepartureProfile();
        result = result * PRIME + (departureProfile == null ? 43 : departureProfile.hashCode());
        final Object precondAtdeparture = this.getPrecondAtdeparture();
        result = result * PRIME + (precondAtdeparture == null ? 43 : precondAtdeparture.hashCode());
        final Object tirePressureScope = this.getTirePressureScope();
        result = result * PRIME + (tirePressureScope == null ? 43 : tirePressureScope.hashCode());
        final Object tireWarning = this.getTireWarningPrw();
        result = result * PRIME + (tireWarning == null ? 43 : tireWarning.hashCode());
        final Object tireWarningsRdk = this.getTireWarningRdk();
        result = result * PRIME + (tireWarningsRdk == null ? 43 : tireWarningsRdk.hashCode());
        // The local names say "electric", but these terms read the combined liquid-and-electric
        // overall range in km and in percent.
        final Object electricOverallRangeKm = this.getOverallRangeLiquidAndElectricKm();
        result = result * PRIME + (electricOverallRangeKm == null ? 43 : electricOverallRangeKm.hashCode());
        final Object electricOverallRangePercent = this.getOverallRangeLiquidAndElectricPercent();
        result = result * PRIME + (electricOverallRangePercent == null ? 43 : electricOverallRangePercent.hashCode());
        final Object batteryStatus = this.getBatteryStatus();
        result = result * PRIME + (batteryStatus == null ? 43 : batteryStatus.hashCode());
        final Object tirePressureWarningsRollup = this.getTireWarningsRollup();
        result = result * PRIME + (tirePressureWarningsRollup == null ? 43 : tirePressureWarningsRollup.hashCode());
        final Object serviceIntervalDays = this.getServiceIntervalDays();
        result = result * PRIME + (serviceIntervalDays == null ? 43 : serviceIntervalDays.hashCode());
        final Object serviceIntervalDistance = this.getServiceIntervalDistance();
        result = result * PRIME + (serviceIntervalDistance == null ? 43 : serviceIntervalDistance.hashCode());
        final Object odometerKm = this.getOdometerKm();
        result = result * PRIME + (odometerKm == null ? 43 : odometerKm.hashCode());
        final Object vehicleTrackingStateHU = this.getVehicleTrackingStateHU();
        result = result * PRIME + (vehicleTrackingStateHU == null ? 43 : vehicleTrackingStateHU.hashCode());
        final Object chargingErrorDetails = this.getChargingErrorDetails();
        result = result * PRIME + (chargingErrorDetails == null ? 43 : chargingErrorDetails.hashCode());
        final Object preconditionV2State = this.getPreconditionV2State();
        result = result * PRIME + (preconditionV2State == null ? 43 : preconditionV2State.hashCode());
        final Object precondDuration = this.getPrecondDuration();
        result = result * PRIME + (precondDuration == null ? 43 : precondDuration.hashCode());

        final Object batteryChargingPower = this.getBatteryChargingPower();
        result = result * PRIME + (batteryChargingPower == null ? 43 : batteryChargingPower.hashCode());
        final Object criticalStateOfSoc = this.getCriticalStateOfSoc();
        result = result * PRIME + (criticalStateOfSoc == null ? 43 : criticalStateOfSoc.hashCode());
        final Object criticalStateOfDepartureTimeSoc = this.getCriticalStateOfDepartureTimeSoc();
        result = result * PRIME + (criticalStateOfDepartureTimeSoc == null ? 43 : criticalStateOfDepartureTimeSoc.hashCode());
        final Object aggregatedEndOfChargeTime = this.getAggregatedEndOfChargeTime();
        result = result * PRIME + (aggregatedEndOfChargeTime == null ? 43 : aggregatedEndOfChargeTime.hashCode());

        final Object departureProfileMMABE = this.getDepartureProfileMMABE();
        result = result * PRIME + (departureProfileMMABE == null ? 43 : departureProfileMMABE.hashCode());
        final Object stateOfChargePercent = this.getStateOfChargePercent();
        result = result * PRIME + (stateOfChargePercent == null ? 43 : stateOfChargePercent.hashCode());
        final Object showChargingErrorAndDemand = this.getShowChargingErrorAndDemand();
        result = result * PRIME + (showChargingErrorAndDemand == null ? 43 : showChargingErrorAndDemand.hashCode());
        final Object precondNowError = this.getPrecondNowError();
        result = result * PRIME + (precondNowError == null ? 43 : precondNowError.hashCode());
        final Object temperaturePointsState = this.getTemperaturePointsState();
        result = result * PRIME + (temperaturePointsState == null ? 43 : temperaturePointsState.hashCode());
        final Object minTemperaturePointsValue = this.getMinTemperaturePointsValue();
        result = result * PRIME + (minTemperaturePointsValue == null ? 43 : minTemperaturePointsValue.hashCode());
        final Object maxTemperaturePointsValue = this.getMaxTemperaturePointsValue();
        result = result * PRIME + (maxTemperaturePointsValue == null ? 43 : maxTemperaturePointsValue.hashCode());
        final Object departureTimeStateMMABE = this.getDepartureTimeStateMMABE();
        result = result * PRIME + (departureTimeStateMMABE == null ? 43 : departureTimeStateMMABE.hashCode());
        final Object departureTimeWeekday = this.getDepartureTimeWeekday();
        result = result * PRIME + (departureTimeWeekday == null ? 43 : departureTimeWeekday.hashCode());
        final Object vTime = this.getVTime();
        result = result * PRIME + (vTime == null ? 43 : vTime.hashCode());
        final Object evRangeAssistDriveOnSoc = this.getEvRangeAssistDriveOnSoc();
        result = result * PRIME + (evRangeAssistDriveOnSoc == null ? 43 : evRangeAssistDriveOnSoc.hashCode());
        final Object evRangeAssistDriveOnTime = this.getEvRangeAssistDriveOnTime();
        result = result * PRIME + (evRangeAssistDriveOnTime == null ? 43 : evRangeAssistDriveOnTime.hashCode());
        final Object evRangeAssistStatus = this.getEvRangeAssistStatus();
        result = result * PRIME + (evRangeAssistStatus == null ? 43 : evRangeAssistStatus.hashCode());
        final Object maxSocLowerLimit = this.getMaxSocLowerLimit();
        result = result * PRIME + (maxSocLowerLimit == null ? 43 : maxSocLowerLimit.hashCode());
        final Object maxSoc = this.getMaxSoc();
        result = result * PRIME + (maxSoc == null ? 43 : maxSoc.hashCode());
        final Object departureTimeMode = this.getDepartureTimeMode();
        result = result * PRIME + (departureTimeMode == null ? 43 : departureTimeMode.hashCode());
        final Object departureWeeklySet = this.getDepartureWeeklySet();
        result = result * PRIME + (departureWeeklySet == null ? 43 : departureWeeklySet.hashCode());

        final Object engineHoodClosed = this.getEngineHoodClosed();
        result = result * PRIME + (engineHoodClosed == null ? 43 : engineHoodClosed.hashCode());
        final Object liquidRangeCritical = this.getLiquidRangeCritical();
        result = result * PRIME + (liquidRangeCritical == null ? 43 : liquidRangeCritical.hashCode());
        final Object liquidRangeSkipIndication = this.getLiquidRangeSkipIndication();
        result = result * PRIME + (liquidRangeSkipIndication == null ? 43 : liquidRangeSkipIndication.hashCode());

        // No final mixing step is applied: the value returned is exactly the accumulated
        // polynomial over all terms, wrapped to 32 bits.
        return result;
    }
}
