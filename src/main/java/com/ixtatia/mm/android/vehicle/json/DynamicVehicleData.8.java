package com.ixtatia.mm.android.vehicle.json;

import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Keys the server adds that have no matching property here are skipped instead of failing the
 * whole parse. A key that is absent leaves its field null, so every reader must expect a null
 * attribute, not an empty one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicVehicleData {
    /**
     * Each JSON key below is fixed by its annotation and matched case-sensitively. Renaming a Java
     * field keeps the wire key, but editing the quoted string changes which key is read.
     */
    @JsonProperty("towProtectionSensorStatus")
    private VehicleAttribute<CarAlarmSensorStatus> towProtectionSensorStatus;
    /**
     * The wire key ends in a lowercase "endtime" while the field uses "EndTime". Keep the key
     * exactly as written.
     */
    @JsonProperty("remoteStartEndtime")
    private VehicleAttribute<Long> remoteStartEndTime;
    @JsonProperty("remoteStartTemperature")
    private VehicleAttribute<Float> remoteStartTemperature;
    /**
     * The key is all lowercase ("sunroofstatus"), unlike the camel-case field name.
     */
    @JsonProperty("sunroofstatus")
    private VehicleAttribute<SunroofStatus> sunroofStatus;
    @JsonProperty("sunroofEvent")
    private VehicleAttribute<SunroofEvent> sunroofEvent;
    @JsonProperty("rooftopstatus")
    private VehicleAttribute<RooftopStatus> rooftopStatus;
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
     * The key carries a longer suffix than the field name. Only that exact string is read into
     * serviceIntervalDays.
     */
    @JsonProperty("serviceintervaldayscalculatedMMABE")
    private VehicleAttribute<Integer> serviceIntervalDays;
    @JsonProperty("serviceintervaldistance")
    private VehicleAttribute<Float> serviceIntervalDistance;
    @JsonProperty("trunkClosed")
    private VehicleAttribute<Boolean> trunkClosed;
    @JsonProperty("tankReserveLamp")
    private VehicleAttribute<Boolean> tankReserveLamp;
    @JsonProperty("trackingStateHU")
    private VehicleAttribute<Boolean> trackingStateHU;
    /**
     * These three keys are lowercase and abbreviated, so they share no spelling with their fields.
     */
    @JsonProperty("tirepressscope")
    private VehicleAttribute<TirePressureScope> tirePressureScope;
    @JsonProperty("tirewarningsprw")
    private VehicleAttribute<Boolean> tireWarningPrw;
    @JsonProperty("tirewarningsrdk")
    private VehicleAttribute<TirePressureWarningRDK> tireWarningRdk;
    /**
     * The wire key "batteryState" is read into starterBatteryStatus as a raw Integer, not an enum,
     * so no set of values is enforced here.
     */
    @JsonProperty("batteryState")
    private VehicleAttribute<Integer> starterBatteryStatus;
    @JsonProperty("showChargingErrorAndDemand")
    private VehicleAttribute<ShowChargingErrorAndDemand> showChargingErrorAndDemand;
    @JsonProperty("temperaturePointsState")
    private VehicleAttribute<TemperaturePointsState> temperaturePointsState;

    /**
     * By default, Jackson matches enum constants here by their exact names. Renaming or reordering
     * a constant changes which incoming strings are accepted, and an unmatched string fails the
     * parse unless the mapper is set to allow it.
     */
    public enum TemperaturePointsState {
        SET,
        SINGLE,
        RANGE
    }

    /**
     * The four constants are exactly the accepted values for towProtectionSensorStatus.
     */
    public enum CarAlarmSensorStatus {
        ENABLED,
        DISABLED,
        ACTIVE,
        UNKNOWN
    }

    public enum TirePressureWarningRDK {
        NO_WARNING,
        SOFT_WARNING,
        LOW_PRESSURE,
        DEFLATION
    }

    public enum TirePressureScope {
        NONE,
        TIRE_BURST_WARNING,
        TIRE_PRESSURE_CONTROL
    }

    public enum ShowChargingErrorAndDemand {
        SHOW_ONLY_ERROR,
        SHOW_ONLY_DEMAND,
        SHOW_ERROR_AND_DEMAND
    }

    /**
     * Only the seven names below are accepted for the "sunroofstatus" key.
     */
    public enum SunroofStatus {
        TILT_SLIDE_SUNROOF_CLOSED,
        TILT_SLIDE_SUNROOF_OPEN,
        LIFTING_SUNROOF_OPEN,
        TILT_SLIDE_SUNROOF_RUNNING,
        TILT_SLIDE_SUNROOF_ANTI_BOOMING_POSITION,
        SLIDING_SUNROOF_INTERMEDIATE_POSITION,
        LIFTING_SUNROOF_INTERMEDIATE_POSITION;

        /**
         * This is true for every constant except TILT_SLIDE_SUNROOF_CLOSED, including the running,
         * anti-booming and both lifting states. It is always the negation of isTiltSlideClosed.
         */
        public boolean isNotTiltSlideClosed() {
            return !TILT_SLIDE_SUNROOF_CLOSED.equals(this);
        }

        /**
         * Only the two LIFTING_ constants count here. SLIDING_SUNROOF_INTERMEDIATE_POSITION
         * returns false, even though it is also an intermediate position.
         */
        public boolean isLiftingOpenOrIntermediate() {
            return LIFTING_SUNROOF_OPEN.equals(this) || LIFTING_SUNROOF_INTERMEDIATE_POSITION.equals(this);
        }

        /**
         * This is true only for TILT_SLIDE_SUNROOF_CLOSED. A lifting roof that is open still
         * returns false.
         */
        public boolean isTiltSlideClosed() {
            return TILT_SLIDE_SUNROOF_CLOSED.equals(this);
        }
    }

    /**
     * Only the three names below are accepted for the "rooftopstatus" key.
     */
    public enum RooftopStatus {
        UNLOCKED,
        OPEN_AND_LOCKED,
        CLOSED_AND_LOCKED;

        /**
         * This is true for both UNLOCKED and OPEN_AND_LOCKED, so a locked but open roof still
         * counts as not closed and locked.
         */
        public boolean isNotClosedAndLocked() {
            return !CLOSED_AND_LOCKED.equals(this);
        }
    }

    /**
     * The third constant's spelling is the string that gets matched, so correcting it would stop
     * the incoming value from parsing.
     */
    public enum SunroofEvent {
        NOT_ACTIVE,
        LIFTED_DUE_TO_RAIN,
        AUTOMATICALLY_MOVED_TO_LIFTING_POSTION;

        /**
         * NOT_ACTIVE returns false from both checks in this enum.
         */
        public boolean isLiftedDueToRain() {
            return LIFTED_DUE_TO_RAIN.equals(this);
        }

        public boolean isAutomaticallyMovedToLiftingPosition() {
            return AUTOMATICALLY_MOVED_TO_LIFTING_POSTION.equals(this);
        }
    }

    /**
     * Setters store the whole VehicleAttribute wrapper as given, including null. No copy or check
     * is made.
     */
    public void setSunroofStatus(final VehicleAttribute<SunroofStatus> sunroofStatus) {
        this.sunroofStatus = sunroofStatus;
    }

    public void setSunroofEvent(final VehicleAttribute<SunroofEvent> sunroofEvent) {
        this.sunroofEvent = sunroofEvent;
    }

    public void setRooftopStatus(final VehicleAttribute<RooftopStatus> rooftopStatus) {
        this.rooftopStatus = rooftopStatus;
    }

    /**
     * The four tire markers and tireWarningRollup are separate attributes. Setting one never
     * changes the others.
     */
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

    /**
     * The argument is stored under starterBatteryStatus but comes from the "batteryState" key.
     */
    public void setStarterBatteryStatus(VehicleAttribute<Integer> starterBatteryStatus) {
        this.starterBatteryStatus = starterBatteryStatus;
    }

    public void setShowChargingErrorAndDemand(VehicleAttribute<ShowChargingErrorAndDemand> showChargingErrorAndDemand) {
        this.showChargingErrorAndDemand = showChargingErrorAndDemand;
    }

    /**
     * The argument is read from the key "remoteStartEndtime", but Jackson ties this setter and the
     * field to one property.
     */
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
        this.windowsClosed = windowsClosed;
    }

    /**
     * The property list is written out by hand in a fixed order. A newly added attribute is left
     * out of this text until it is added here. Every listed getter is called on each invocation.
     */
    @Override
    public String toString() {
        return "DynamicVehicleData(auxHeatStatus=" + this.getAuxHeatStatus() + ", auxHeatRuntime=" + this.getAuxHeatRuntime() + ", auxHeatWarnings=" + this.getAuxHeatWarnings() + ", auxHeatTime1=" + this.getAuxHeatTime1() + ", auxHeatTime2=" + this.getAuxHeatTime2() + ", auxHeatTime3=" + this.getAuxHeatTime3() + ", auxHeatTimeSelection=" + this.getAuxHeatTimeSelection() + ", carAlarmStatus=" + this.getCarAlarmStatus() + ", carAlarmReason=" + this.getCarAlarmReason() + ", carAlarmLastTime=" + this.getCarAlarmLastTime() + ", interiorProtectionSensorStatus=" + this.getInteriorProtectionSensorStatus() + ", towProtectionSensorStatus=" + this.getTowProtectionSensorStatus() + ", remoteEngineStatus=" + this.getRemoteEngineStatus() + ", remoteStartEndTime=" + this.getRemoteStartEndTime() + ", remoteStartTemperature=" + this.getRemoteStartTemperature() + ", lockStatus=" + this.getLockStatus() + ", collisionAlarmHappened=" + this.getCollisionAlarmHappened() + ", collisionAlarmTimestamp=" + this.getCollisionAlarmTimestamp() + ", preconditionStatus=" + this.getPreconditionStatus() + ", fuelLevelPercent=" + this.getFuelLevelPercent() + ", fuelRangeKm=" + this.getFuelRangeKm() + ", sunroofStatus=" + this.getSunroofStatus() + ", sunroofEvent=" + this.getSunroofEvent() + ", rooftopStatus=" + this.getRooftopStatus() + ", doorsClosed=" + this.getDoorsClosed() + ", doorStateFrontLeft=" + this.getDoorStateFrontLeft() + ", doorStateFrontRight=" + this.getDoorStateFrontRight() + ", doorStateRearLeft=" + this.getDoorStateRearLeft() + ", doorStateRearRight=" + this.getDoorStateRearRight() + ", lastTirePressureTimestamp=" + this.getLastTirePressureTimestamp() + ", frontLeftTirePressureKpa=" + this.getFrontLeftTirePressureKpa() + ", frontRightTirePressureKpa=" + this.getFrontRightTirePressureKpa() + ", rearLeftTirePressureKpa=" + this.getRearLeftTirePressureKpa() + ", rearRightTirePressureKpa=" + this.getRearRightTirePressureKpa() + ", tireMarkerFrontLeft=" + this.getTireMarkerFrontLeft() + ", tireMarkerFrontRight=" + this.getTireMarkerFrontRight() + ", tireMarkerRearLeft=" + this.getTireMarkerRearLeft() + ", tireMarkerRearRight=" + this.getTireMarkerRearRight() + ", tireWarningRollup=" + this.getTireWarningRollup() + ", odometerKm=" + this.getOdometerKm() + ", serviceIntervalDays=" + this.getServiceIntervalDays() + ", serviceIntervalDistance=" + this.getServiceIntervalDistance() + ", parkingBrakeStatus=" + this.getParkingBrakeStatus() + ", warningCoolantLevelLow=" + this.getWarningCoolantLevelLow() + ", warningLowBattery=" + this.getWarningLowBattery() + ", warningEngineLight=" + this.getWarningEngineLight() + ", warningBrakeFluid=" + this.getWarningBrakeFluid() + ", warningBrakeLineWear=" + this.getWarningBrakeLineWear() + ", warningWashWater=" + this.getWarningWashWater() + ", trunkClosed=" + this.getTrunkClosed() + ", trunkStateRollup=" + this.getTrunkStateRollup() + ", windowsClosed=" + this.getWindowsClosed() + ", windowStateFrontLeft=" + this.getWindowStateFrontLeft() + ", windowStateFrontRight=" + this.getWindowStateFrontRight() + ", windowStateRearLeft=" + this.getWindowStateRearLeft() + ", windowStateRearRight=" + this.getWindowStateRearRight() + ", tankReserveLamp=" + this.getTankReserveLamp() + ", ignitionState=" + this.getIgnitionState() + ", electricRangeKm=" + this.getElectricRangeKm() + ", hydrogenRangeKm=" + this.getHydrogenRangeKm() + ", electricChargingStatus=" + this.getElectricChargingStatus() + ", trackingStateHU=" + this.getTrackingStateHU() + ", liquidConsumptionStart=" + this.getLiquidConsumptionStart() + ", liquidConsumptionReset=" + this.getLiquidConsumptionReset() + ", averageSpeedStart=" + this.getAverageSpeedStart() + ", averageSpeedReset=" + this.getAverageSpeedReset() + ", distanceStart=" + this.getDistanceStart() + ", distanceReset=" + this.getDistanceReset() + ", distancePlugInStart=" + this.getDistancePlugInStart() + ", distancePlugInReset=" + this.getDistancePlugInReset() + ", gasConsumptionStart=" + this.getGasConsumptionStart() + ", gasConsumptionReset=" + this.getGasConsumptionReset() + ", distancePlugInGasStart=" + this.getDistancePlugInGasStart() + ", distancePlugInGasReset=" + this.getDistancePlugInGasReset() + ", electricConsumptionStart=" + this.getElectricConsumptionStart() + ", electricConsumptionReset=" + this.getElectricConsumptionReset() + ", distanceElectricalStart=" + this.getDistanceElectricalStart() + ", distanceElectricalReset=" + this.getDistanceElectricalReset() + ", maxRange=" + this.getMaxRange() + ", drivenTimePlugInStart=" + this.getDrivenTimePlugInStart() + ", drivenTimePlugInReset=" + this.getDrivenTimePlugInReset() + ", precondActive=" + this.getPrecondActive() + ", departureTime=" + this.getDepartureTime() + ", departureTimeSoc=" + this.getDepartureTimeSoc() + ", precondAtDeparture=" + this.getPrecondAtDeparture() + ", tirePressureScope=" + this.getTirePressureScope() + ", tireWarningPrw=" + this.getTireWarningPrw() + ", tireWarningRdk=" + this.getTireWarningRdk() + ", starterBatteryStatus=" + this.getStarterBatteryStatus() + ", maxStateOfChargeElectricPercent=" + this.getMaxStateOfChargeElectricPercent() + ", electricChargePercent=" + this.getElectricChargePercent() + ", criticalStateOfSoc=" + this.getCriticalStateOfSoc() + ", criticalStateOfDepartureTimeSoc=" + this.getCriticalStateOfDepartureTimeSoc() + ", aggregatedEndOfChargeTime=" + this.getAggregatedEndOfChargeTime() + ", hydrogenLevelPercent=" + this.getHydrogenLevelPercent() + ", drivenTimeStart=" + this.getDrivenTimeStart() + ", drivenTimeReset=" + this.getDrivenTimeReset() + ", departureTimeUtc=" + this.getDepartureTimeUtc() + ", departureProfile=" + this.getDepartureProfile() + ", overallRangeLiquidAndElectricKm=" + this.getOverallRangeLiquidAndElectricKm() + ", hydrogenElectricOverallRangeKm=" + this.getHydrogenElectricOverallRangeKm() + ", overallRangeLiquidAndElectricPercent=" + this.getOverallRangeLiquidAndElectricPercent() + ", hydrogenElectricOverallRangePercent=" + this.getHydrogenElectricOverallRangePercent() + ", chargingErrorDetails=" + this.getChargingErrorDetails() + ", showChargingErrorAndDemand=" + this.getShowChargingErrorAndDemand() + ", preconditionDuration=" + this.getPreconditionDuration() + ", preconditionV2State=" + this.getPreconditionV2State() + ", batteryChargingPower=" + this.getBatteryChargingPower() + ", departureProfileMMABE=" + this.getDepartureProfileMMABE() + ", precondNowError=" + this.getPrecondNowError() + ", temperaturePointsState=" + this.getTemperaturePointsState() + ", minTemperaturePointsValue=" + this.getMinTemperaturePointsValue() + ", maxTemperaturePointsValue=" + this.getMaxTemperaturePointsValue() + ", departureTimeStateMMABE=" + this.getDepartureTimeStateMMABE() + ", departureTimeWeekday=" + this.getDepartureTimeWeekday() + ", vTime=" + this.getVTime() + ", evRangeAssistDriveOnTime=" + this.getEvRangeAssistDriveOnTime() + ", evRangeAssistDriveOnSoc=" + this.getEvRangeAssistDriveOnSoc() + ", evRangeAssistStatus=" + this.getEvRangeAssistStatus() + ", maxSocLowerLimit=" + this.getMaxSocLowerLimit() + ", maxSoc=" + this.getMaxSoc() + ", departureTimeMode=" + this.getDepartureTimeMode() + ", departureWeeklySet=" + this.getDepartureWeeklySet() + ", engineHoodClosed=" + this.getEngineHoodClosed() + ", liquidRangeCritical=" + this.getLiquidRangeCritical() + ", liquidRangeSkipIndication=" + this.getLiquidRangeSkipIndication() + ")";
    }

    /**
     * The constant names are the accepted strings. INSTANTCHARGING has no underscore, unlike
     * DRIVE_ON_SOC_VALID, and must stay that way to match.
     */
    public enum EvRangeAssistStatus {
        IGNORE,
        INSTANTCHARGING,
        DRIVE_ON_SOC_VALID,
        VALID
    }
}
