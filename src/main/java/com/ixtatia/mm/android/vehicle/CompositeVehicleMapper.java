/*
 * Builds a CompositeVehicle from a VIN and the dynamic-data response root fetched for it.
 * mapVehicle is the entry point: a missing root yields a vehicle holding only the VIN. Otherwise
 * createVehicle copies every field, by position, into the all-arguments CompositeVehicle
 * constructor. Nearly all values come from the root's dynamic data; only the latest trip is taken
 * from its aggregated data. The mapper keeps no state, so one instance can serve any number of
 * calls, and the injectable constructor lets the generated dependency-injection factory create it
 * without arguments.
 */
package com.ixtatia.mm.android.vehicle;

import android.support.annotation.Nullable;

import com.ixtatia.mm.android.vehicle.json.AggregatedVehicleData;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleDataRoot;

import javax.inject.Inject;

public class CompositeVehicleMapper
{
  /**
   * Empty injectable constructor: the mapper has no dependencies, and the generated factory builds
   * a fresh instance on each get.
   */
  @Inject
  public CompositeVehicleMapper() {
  }

  /**
   * Fallback vehicle for when no dynamic data arrived: it uses the no-argument constructor and
   * sets only the VIN, which may itself be null because mapVehicle passes it through unchecked.
   */
  private CompositeVehicle createVehicleWithVin(String vin) {
    CompositeVehicle result = new CompositeVehicle();
    result.setVin(vin);
    return result;
  }

  /**
   * Requires both data objects to be non-null: each is dereferenced directly, so a root with
   * missing dynamic or aggregated data throws NullPointerException here instead of falling back to
   * the VIN-only vehicle.
   */
  private CompositeVehicle createVehicle(String vin,
      DynamicVehicleData dynamicVehicleData,
      AggregatedVehicleData aggregatedVehicleData) {
    // Arguments are matched purely by position against the CompositeVehicle constructor, so
    // adding, removing or reordering a getter must be mirrored in that constructor's parameter
    // list. Where neighbouring parameters share a type, a mismatch still compiles and stores a
    // value in the wrong field. The groups run from doors, windows, fuel and sunroof through
    // heating, alarm, remote start, tires and the aggregated latest trip. They continue with
    // warnings, trunk, ranges, trip consumption start/reset pairs, departure, preconditioning,
    // service and charging data, and end with the hood and liquid range flags.
    return new CompositeVehicle(vin,

        dynamicVehicleData.getDoorsClosed(),

        dynamicVehicleData.getDoorStateFrontLeft(),
        dynamicVehicleData.getDoorStateFrontRight(),
        dynamicVehicleData.getDoorStateRearLeft(),
        dynamicVehicleData.getDoorStateRearRight(),

        dynamicVehicleData.getWindowsClosed(),

        dynamicVehicleData.getWindowStateFrontLeft(),
        dynamicVehicleData.getWindowStateFrontRight(),
        dynamicVehicleData.getWindowStateRearLeft(),
        dynamicVehicleData.getWindowStateRearRight(),

        dynamicVehicleData.getFuelLevelPercent(),
        dynamicVehicleData.getFuelRangeKm(),

        dynamicVehicleData.getSunroofStatus(),
        dynamicVehicleData.getSunroofEvent(),

        dynamicVehicleData.getRooftopStatus(),
        dynamicVehicleData.getAuxHeatStatus(),
        dynamicVehicleData.getAuxHeatRuntime(),
        dynamicVehicleData.getAuxHeatWarnings(),
        dynamicVehicleData.getAuxHeatTime1(),
        dynamicVehicleData.getAuxHeatTime2(),
        dynamicVehicleData.getAuxHeatTime3(),
        dynamicVehicleData.getAuxHeatTimeSelection(),
        dynamicVehicleData.getCarAlarmStatus(),
        dynamicVehicleData.getCarAlarmReason(),
        dynamicVehicleData.getCarAlarmLastTime(),
        dynamicVehicleData.getInteriorProtectionSensorStatus(),
        dynamicVehicleData.getTowProtectionSensorStatus(),

        dynamicVehicleData.getWindowsClosed(),

        dynamicVehicleData.getRemoteEngineStatus(),
        dynamicVehicleData.getRemoteStartEndTime(),

        dynamicVehicleData.getRemoteStartTemperature(),
        dynamicVehicleData.getLockStatus(),
        dynamicVehicleData.getLastTirePressureTimestamp(),
        dynamicVehicleData.getFrontLeftTirePressureKpa(),
        dynamicVehicleData.getFrontRightTirePressureKpa(),
        dynamicVehicleData.getRearLeftTirePressureKpa(),
        dynamicVehicleData.getRearRightTirePressureKpa(),
        dynamicVehicleData.getTireMarkerFrontLeft(),
        dynamicVehicleData.getTireMarkerFrontRight(),
        dynamicVehicleData.getTireMarkerRearLeft(),
        dynamicVehicleData.getTireMarkerRearRight(),

        dynamicVehicleData.getParkingBrakeStatus(),

        aggregatedVehicleData.getLatestTrip(),

        dynamicVehicleData.getWarningCoolantLevelLow(),
        dynamicVehicleData.getWarningLowBattery(),
        dynamicVehicleData.getWarningEngineLight(),
        dynamicVehicleData.getWarningBrakeFluid(),
        dynamicVehicleData.getWarningBrakeLineWear(),
        dynamicVehicleData.getWarningWashWater(),
        dynamicVehicleData.getTrunkClosed(),
        dynamicVehicleData.getTrunkStateRollup(),

        dynamicVehicleData.getTankReserveLamp(),
        dynamicVehicleData.getIgnitionState(),

        dynamicVehicleData.getElectricRangeKm(),
        dynamicVehicleData.getElectricChargePercent(),
        dynamicVehicleData.getElectricChargingStatus(),
        dynamicVehicleData.getHydrogenRangeKm(),
        dynamicVehicleData.getHydrogenLevelPercent(),
        dynamicVehicleData.getHydrogenElectricOverallRangeKm(),
        dynamicVehicleData.getHydrogenElectricOverallRangePercent(),

        dynamicVehicleData.getLiquidConsumptionStart(),
        dynamicVehicleData.getLiquidConsumptionReset(),
        dynamicVehicleData.getAverageSpeedStart(),
        dynamicVehicleData.getAverageSpeedReset(),
        dynamicVehicleData.getDrivenTimeStart(),
        dynamicVehicleData.getDrivenTimeReset(),
        dynamicVehicleData.getDistanceStart(),
        dynamicVehicleData.getDistanceReset(),
        dynamicVehicleData.getDistancePlugInStart(),
        dynamicVehicleData.getDistancePlugInReset(),
        dynamicVehicleData.getDrivenTimePlugInStart(),
        dynamicVehicleData.getDrivenTimePlugInReset(),
        dynamicVehicleData.getGasConsumptionStart(),
        dynamicVehicleData.getGasConsumptionReset(),
        dynamicVehicleData.getDistancePlugInGasStart(),
        dynamicVehicleData.getDistancePlugInGasReset(),
        dynamicVehicleData.getElectricConsumptionStart(),
        dynamicVehicleData.getElectricConsumptionReset(),
        dynamicVehicleData.getDistanceElectricalStart(),
        dynamicVehicleData.getDistanceElectricalReset(),

        dynamicVehicleData.getCollisionAlarmHappened(),
        dynamicVehicleData.getCollisionAlarmTimestamp(),

        dynamicVehicleData.getPrecondActive(),
        dynamicVehicleData.getDepartureTime(),
        dynamicVehicleData.getDepartureTimeUtc(),
        dynamicVehicleData.getDepartureTimeSoc(),
        dynamicVehicleData.getMaxRange(),
        dynamicVehicleData.getDepartureProfile(),
        dynamicVehicleData.getPrecondAtDeparture(),
        dynamicVehicleData.getTirePressureScope(),
        dynamicVehicleData.getTireWarningPrw(),
        dynamicVehicleData.getTireWarningRdk(),
        dynamicVehicleData.getOverallRangeLiquidAndElectricKm(),
        dynamicVehicleData.getOverallRangeLiquidAndElectricPercent(),
        dynamicVehicleData.getStarterBatteryStatus(),
        dynamicVehicleData.getTireWarningRollup(),

        dynamicVehicleData.getServiceIntervalDays(),
        dynamicVehicleData.getServiceIntervalDistance(),
        dynamicVehicleData.getOdometerKm(),
        dynamicVehicleData.getTrackingStateHU(),
        dynamicVehicleData.getChargingErrorDetails(),
        dynamicVehicleData.getPreconditionV2State(),
        dynamicVehicleData.getPreconditionDuration(),

        dynamicVehicleData.getBatteryChargingPower(),
        dynamicVehicleData.getCriticalStateOfSoc(),
        dynamicVehicleData.getCriticalStateOfDepartureTimeSoc(),
        dynamicVehicleData.getAggregatedEndOfChargeTime(),

        dynamicVehicleData.getDepartureProfileMMABE(),
        dynamicVehicleData.getElectricChargePercent(),
        dynamicVehicleData.getShowChargingErrorAndDemand(),

        dynamicVehicleData.getPrecondNowError(),

        dynamicVehicleData.getTemperaturePointsState(),
        dynamicVehicleData.getMinTemperaturePointsValue(),
        dynamicVehicleData.getMaxTemperaturePointsValue(),

        dynamicVehicleData.getDepartureTimeStateMMABE(),
        dynamicVehicleData.getDepartureTimeWeekday(),
        dynamicVehicleData.getVTime(),

        dynamicVehicleData.getEvRangeAssistDriveOnSoc(),
        dynamicVehicleData.getEvRangeAssistDriveOnTime(),
        dynamicVehicleData.getEvRangeAssistStatus(),

        dynamicVehicleData.getMaxSocLowerLimit(),
        dynamicVehicleData.getMaxSoc(),

        dynamicVehicleData.getDepartureTimeMode(),
        dynamicVehicleData.getDepartureWeeklySet(),

        dynamicVehicleData.getEngineHoodClosed(),

        dynamicVehicleData.getLiquidRangeCritical(),
        dynamicVehicleData.getLiquidRangeSkipIndication()
    );
  }

  /**
   * Both arguments are nullable: a null VIN is copied into the vehicle as it is, and a null root
   * never causes an exception at this level.
   */
  public CompositeVehicle mapVehicle(@Nullable String vin,
      @Nullable DynamicVehicleDataRoot dynamicDataRoot) {
    // Without a root there is nothing to map, so the result carries only the VIN; callers still
    // receive a non-null vehicle.
    if (dynamicDataRoot == null) {
      return createVehicleWithVin(vin);
    }

    // The root's two parts are unpacked here and passed separately; createVehicle requires both of
    // them to be present.
    return createVehicle(vin, dynamicDataRoot.getDynamicVehicleData(),
        dynamicDataRoot.getAggregatedVehicleData());
  }
}
