package com.ixtatia.mm.android.vehicle;

import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped on deserialization instead of failing, so payloads with
 * fields this class lacks still map.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompositeVehicle
{
    /**
     * Copies the dynamic subset of vehicle state from dynamicVehicleData onto this object. Fields
     * not set here, such as tire pressures, fuel level, per-door states and the trip counters,
     * keep their previous values. The listed ones take whatever each getter returns, including
     * null.
     */
    public void updateDynamicVehicleData( DynamicVehicleData dynamicVehicleData )
    {
        // dynamicVehicleData must not be null. The first getter call throws NullPointerException
        // before any field has been changed, so a null argument leaves the object untouched.
        setDoorsClosed(dynamicVehicleData.getDoorsClosed());
        setAuxHeat(dynamicVehicleData.getAuxHeatStatus());
        setAuxHeatRuntime(dynamicVehicleData.getAuxHeatRuntime());
        setAuxHeatWarning(dynamicVehicleData.getAuxHeatWarnings());
        setAuxHeatTime1(dynamicVehicleData.getAuxHeatTime1());
        setAuxHeatTime2(dynamicVehicleData.getAuxHeatTime2());
        setAuxHeatTime3(dynamicVehicleData.getAuxHeatTime3());
        setAuxHeatTimeSelection(dynamicVehicleData.getAuxHeatTimeSelection());
        setCarAlarmStatus(dynamicVehicleData.getCarAlarmStatus());
        setCarAlarmReason(dynamicVehicleData.getCarAlarmReason());
        setChargingErrorDetails(dynamicVehicleData.getChargingErrorDetails());
        setCarAlarmLastTime(dynamicVehicleData.getCarAlarmLastTime());
        setInteriorProtectionSensorStatus(dynamicVehicleData.getInteriorProtectionSensorStatus());
        setTowProtectionSensorStatus(dynamicVehicleData.getTowProtectionSensorStatus());
        setRemoteEngineStatus(dynamicVehicleData.getRemoteEngineStatus());
        setVehicleLockStatus(dynamicVehicleData.getLockStatus());
        setPreconditionActive(dynamicVehicleData.getPrecondActive());
        // This is the starter battery status, not the traction battery's charge. Charge level goes
        // through setStateOfChargePercent.
        setBatteryStatus(dynamicVehicleData.getStarterBatteryStatus());
        setPreconditionV2State(dynamicVehicleData.getPreconditionV2State());
        setPrecondDuration(dynamicVehicleData.getPreconditionDuration());
        setBatteryChargingPower(dynamicVehicleData.getBatteryChargingPower());
        // The value comes from the electric charge percent getter but is stored as
        // stateOfChargePercent. The separate electricChargePercent field printed by toString is
        // not touched here.
        setStateOfChargePercent(dynamicVehicleData.getElectricChargePercent());
        setCriticalStateOfSoc(dynamicVehicleData.getCriticalStateOfSoc());
        setShowChargingErrorAndDemand(dynamicVehicleData.getShowChargingErrorAndDemand());
        setCriticalStateOfDepartureTimeSoc(dynamicVehicleData.getCriticalStateOfDepartureTimeSoc());
        setAggregatedEndOfChargeTime(dynamicVehicleData.getAggregatedEndOfChargeTime());
        setPrecondNowError(dynamicVehicleData.getPrecondNowError());
        setMinTemperaturePointsValue(dynamicVehicleData.getMinTemperaturePointsValue());
        setMaxTemperaturePointsValue(dynamicVehicleData.getMaxTemperaturePointsValue());
        setDepartureTimeStateMMABE(dynamicVehicleData.getDepartureTimeStateMMABE());
        setDepartureTimeWeekday(dynamicVehicleData.getDepartureTimeWeekday());
        setMaxSocLowerLimit(dynamicVehicleData.getMaxSocLowerLimit());
        setMaxSoc(dynamicVehicleData.getMaxSoc());
        setDepartureTimeMode(dynamicVehicleData.getDepartureTimeMode());
        setDepartureWeeklySet(dynamicVehicleData.getDepartureWeeklySet());
        // This uses the aggregated allWindowsClosed result rather than a raw per-window field.
        // Per-window states are not updated by this method.
        setWindowsClosed(dynamicVehicleData.allWindowsClosed());
        setCarAlarmStatus(dynamicVehicleData.getCarAlarmStatus());
    }

    @Override
public String toString() {
        // Every value is read through its getter and concatenated, so nulls print as "null" rather
        // than throwing. A field added to the class appears here only if it is also added to this
        // list.
        return "CompositeVehicle(vin=" + this.getVin() + ", doorsClosed=" + this.getDoorsClosed() + ", doorStateFrontLeft=" +
                this.getDoorStateFrontLeft() + ", doorStateFrontRight=" + this.getDoorStateFrontRight() + ", doorStateRearLeft=" +
                this.getDoorStateRearLeft() + ", doorStateRearRight=" + this.getDoorStateRearRight() + ", vehicleWindowsClosed=" +
                this.getVehicleWindowsClosed() + ", vehicleWindowStateFrontLeft=" + this.getVehicleWindowStateFrontLeft() + ", vehicleWindowStateFrontRight=" +
                this.getVehicleWindowStateFrontRight() + ", vehicleWindowStateRearLeft=" + this.getVehicleWindowStateRearLeft() + ", vehicleWindowStateRearRight=" +
                this.getVehicleWindowStateRearRight() + ", fuelLevelPercent=" + this.getFuelLevelPercent() + ", fuelRange=" +
                this.getFuelRange() + ", sunroofStatus=" + this.getSunroofStatus() + ", sunroofEvent=" +
                this.getSunroofEvent() + ", rooftopStatus=" + this.getRooftopStatus() + ", auxHeat=" +
                this.getAuxHeat() + ", auxHeatRuntime=" + this.getAuxHeatRuntime() + ", auxHeatWarning=" +
                this.getAuxHeatWarning() + ", auxHeatTime1=" + this.getAuxHeatTime1() + ", auxHeatTime2=" +
                this.getAuxHeatTime2() + ", auxHeatTime3=" + this.getAuxHeatTime3() + ", auxHeatTimeSelection=" +
                this.getAuxHeatTimeSelection() + ", carAlarmStatus=" + this.getCarAlarmStatus() + ", carAlarmReason=" +
                this.getCarAlarmReason() + ", carAlarmLastTime=" + this.getCarAlarmLastTime() + ", interiorProtectionSensorStatus=" +
                this.getInteriorProtectionSensorStatus() + ", towProtectionSensorStatus=" + this.getTowProtectionSensorStatus() + ", windowsClosed=" +
                this.getWindowsClosed() + ", remoteEngineStatus=" + this.getRemoteEngineStatus() + ", remoteStartEndTime=" +
                this.getRemoteStartEndTime() + ", remoteStartTemperature=" + this.getRemoteStartTemperature() + ", vehicleLockStatus=" +
                this.getVehicleLockStatus() + ", lastTirePressureTimestamp=" + this.getLastTirePressureTimestamp() + ", frontLeftTirePressure=" +
                this.getFrontLeftTirePressure() + ", frontRightTirePressure=" + this.getFrontRightTirePressure() + ", rearLeftTirePressure=" +
                this.getRearLeftTirePressure() + ", rearRightTirePressure=" + this.getRearRightTirePressure() + ", tireMarkerFrontLeft=" +
                this.getTireMarkerFrontLeft() + ", tireMarkerFrontRight=" + this.getTireMarkerFrontRight() + ", tireMarkerRearLeft=" +
                this.getTireMarkerRearLeft() + ", tireMarkerRearRight=" + this.getTireMarkerRearRight() + ", parkingBrakeStatus=" +
                this.getParkingBrakeStatus() + ", lastJourney=" + this.getLastJourney() + ", warningCoolantLevelLow=" +
                this.getWarningCoolantLevelLow() + ", warningLowBattery=" + this.getWarningLowBattery() + ", warningEngineLight=" +
                this.getWarningEngineLight() + ", warningBrakeFluid=" + this.getWarningBrakeFluid() + ", warningBrakeLineWear=" +
                this.getWarningBrakeLineWear() + ", warningWashWater=" + this.getWarningWashWater() + ", trunkClosed=" +
                this.getTrunkClosed() + ", trunkStateRollup=" + this.getTrunkStateRollup() + ", tankReserveLamp=" +
                this.getTankReserveLamp() + ", ignitionState=" + this.getIgnitionState() + ", electricRange=" +
                this.getElectricRange() + ", electricChargePercent=" + this.getElectricChargePercent() + ", electricChargingStatus=" +
                this.getElectricChargingStatus() + ", hydrogenRange=" + this.getHydrogenRange() + ", hydrogenLevelPercent=" +
                this.getHydrogenLevelPercent() + ", hydrogenElectricOverallRange=" + this.getHydrogenElectricOverallRange() + ", hydrogenElectricOverallLevelPercent=" +
                this.getHydrogenElectricOverallLevelPercent() + ", liquidConsumptionStart=" + this.getLiquidConsumptionStart() + ", liquidConsumptionReset=" +
                this.getLiquidConsumptionReset() + ", averageSpeedStart=" + this.getAverageSpeedStart() + ", averageSpeedReset=" +
                this.getAverageSpeedReset() + ", drivenTimeStart=" + this.getDrivenTimeStart() + ", drivenTimeReset=" +
                this.getDrivenTimeReset() + ", distanceStart=" + this.getDistanceStart() + ", distanceReset=" +
                this.getDistanceReset() + ", distancePlugInStart=" + this.getDistancePlugInStart() + ", distancePlugInReset=" +
                this.getDistancePlugInReset() + ", drivenTimePlugInStart=" + this.getDrivenTimePlugInStart() + ", drivenTimePlugInReset=" +
                this.getDrivenTimePlugInReset() + ", gasConsumptionStart=" + this.getGasConsumptionStart() + ", gasConsumptionReset=" +
                this.getGasConsumptionReset() + ", distancePlugInGasStart=" + this.getDistancePlugInGasStart() + ", distancePlugInGasReset=" +
                this.getDistancePlugInGasReset() + ", electricConsumptionStart=" + this.getElectricConsumptionStart() + ", electricConsumptionReset=" +
                this.getElectricConsumptionReset() + ", distanceElectricalStart=" + this.getDistanceElectricalStart() + ", distanceElectricalReset=" +
                this.getDistanceElectricalReset() + ", collisionAlarmHappened=" + this.getCollisionAlarmHappened() + ", collisionAlarmTimestamp=" +
                this.getCollisionAlarmTimestamp() + ", preconditionActive=" + this.getPreconditionActive() + ", departuretime=" +
                this.getDeparturetime() + ", departureTimeUtc=" + this.getDepartureTimeUtc() + ", departureTimeSoc=" +
                this.getDepartureTimeSoc() + ", maxRange=" + this.getMaxRange() + ", departureProfile=" +
                this.getDepartureProfile() + ", precondAtdeparture=" + this.getPrecondAtdeparture() + ", tirePressureScope=" +
                this.getTirePressureScope() + ", tireWarningPrw=" + this.getTireWarningPrw() + ", tireWarningRdk=" +
                this.getTireWarningRdk() + ", overallRangeLiquidAndElectricKm=" + this.getOverallRangeLiquidAndElectricKm() + ", overallRangeLiquidAndElectricPercent=" +
                this.getOverallRangeLiquidAndElectricPercent() + ", batteryStatus=" + this.getBatteryStatus() + ", tireWarningsRollup=" +
                this.getTireWarningsRollup() + ", serviceIntervalDays=" + this.getServiceIntervalDays() + ", serviceIntervalDistance=" +
                this.getServiceIntervalDistance() + ", odometerKm=" + this.getOdometerKm() + ", vehicleTrackingStateHU=" +
                this.getVehicleTrackingStateHU() + ", chargingErrorDetails=" + this.getChargingErrorDetails() + ", preconditionV2State=" +
                this.getPreconditionV2State() + ", precondDuration=" + this.getPrecondDuration() + ", batteryChargingPower=" +
                this.getBatteryChargingPower() + ", criticalStateOfSoc=" + this.getCriticalStateOfSoc() + ", criticalStateOfDepartureTimeSoc=" +
                this.getCriticalStateOfDepartureTimeSoc() + ", aggregatedEndOfChargeTime=" + this.getAggregatedEndOfChargeTime() + ", departureProfileMMABE=" +
                this.getDepartureProfileMMABE() + ", stateOfChargePercent=" + this.getStateOfChargePercent() + ", showChargingErrorAndDemand=" +
                this.getShowChargingErrorAndDemand() + ", precondNowError=" + this.getPrecondNowError() + ", temperaturePointsState=" +
                this.getTemperaturePointsState() + ", minTemperaturePointsValue=" + this.getMinTemperaturePointsValue() + ", maxTemperaturePointsValue=" +
                this.getMaxTemperaturePointsValue() + ", departureTimeStateMMABE=" + this.getDepartureTimeStateMMABE() + ", departureTimeWeekday=" +
                this.getDepartureTimeWeekday() + ", vTime=" + this.getVTime() + ", evRangeAssistDriveOnSoc=" +
                this.getEvRangeAssistDriveOnSoc() + ", evRangeAssistDriveOnTime=" + this.getEvRangeAssistDriveOnTime() + ", evRangeAssistStatus=" +
                this.getEvRangeAssistStatus() + ", maxSocLowerLimit=" + this.getMaxSocLowerLimit() + ", maxSoc=" +
                this.getMaxSoc() + ", departureTimeMode=" + this.getDepartureTimeMode() + ", departureWeeklySet=" +
                this.getDepartureWeeklySet() + ", engineHoodClosed=" + this.getEngineHoodClosed() + ", liquidRangeCritical=" +
                this.getLiquidRangeCritical() + ", liquidRangeSkipIndication=" + this.getLiquidRangeSkipIndication() + ")";
    }

    /**
     * Each constant carries a fixed numeric code that fromValue maps back. The codes are listed
     * here explicitly, so reordering the constants does not change them.
     */
    public enum FeatureState {
        ACTIVATED(0),
        DEACTIVATED(1),
        ACTIVATING(2),
        DEACTIVATING(3),
        /**
         * A new constant needs a matching case in fromValue. Otherwise its code maps to null while
         * getValue still returns it.
         */
        SET(4);

        private final int value;

        FeatureState(int value) {
            this.value = value;
        }

        // Maps a numeric state code to its FeatureState; null for null or unknown codes.
        public static FeatureState fromValue( Integer value )
        {
            // This check must stay ahead of the switch. Switching on a null Integer unboxes it and
            // throws NullPointerException instead of returning null.
            if ( null == value )
            {
                return null;
            }

            switch( value )
            {
                case 0:
                    return FeatureState.ACTIVATED;
                case 1:
                    return FeatureState.DEACTIVATED;
                case 2:
                    return FeatureState.ACTIVATING;
                case 3:
                    return FeatureState.DEACTIVATING;
                case 4:
                    return FeatureState.SET;
                // Any code outside 0..4, for example 5 or -1, yields null rather than an
                // exception. Callers must handle a null result for both null and unknown input.
                default:
                    return null;
            }
        }

        /**
         * This is the inverse of fromValue. For every constant x, fromValue(x.getValue()) returns
         * x, for example SET gives 4 and 4 gives SET.
         */
        public int getValue() {
            return this.value;
        }

    }

    public enum PreconditionState {
        @Deprecated SET,
        @Deprecated ON,
        @Deprecated OFF;
    }
}
