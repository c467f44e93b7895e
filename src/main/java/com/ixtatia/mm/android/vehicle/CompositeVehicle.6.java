package com.ixtatia.mm.android.vehicle;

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
import java.util.List;

/**
 * Holds one vehicle's status as a flat set of attributes bound from JSON. Unknown JSON properties
 * are ignored rather than failing the whole parse, so extra fields in a payload leave the rest of
 * the object usable. Jackson fills the private fields through the public setters. The property
 * name comes from the setter name, so renaming a setter changes which JSON key it binds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompositeVehicle {
  /**
   * Every attribute stays null until its setter runs. Any field missing from the payload is
   * therefore null, not an empty attribute, and readers must check for null first.
   */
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

  private VehicleAttribute<Integer> departuretime;
  /**
   * Deprecated together with its setter. Jackson still binds it from the JSON, because the
   * annotation does not affect deserialization.
   */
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
   * The only field marked nullable, but the others can be null just the same when their key is
   * absent.
   */
  @Nullable
  private VehicleAttribute<Boolean> engineHoodClosed;
  /**
   * These two are read only through isLiquidRangeCritical and isLiquidRangeSkipIndication, which
   * turn null, invalid or empty into false.
   */
  private VehicleAttribute<Boolean> liquidRangeCritical;
  private VehicleAttribute<Boolean> liquidRangeSkipIndication;

  
  /**
   * Returns false when the charging status attribute is null or holds no value. The attribute's
   * status is not consulted, so a non-VALID attribute whose value is CHARGE_BREAK still returns
   * true. The other charging-state checks below follow the same rule.
   */
  public boolean isChargeBreak() {
    return electricChargingStatus != null &&
           electricChargingStatus.getValue() != null &&
           electricChargingStatus.getValue() == DynamicVehicleData.ElectricChargingStatus.CHARGE_BREAK;
  }

  public boolean isChargeCableUnplugged() {
    return electricChargingStatus != null && 
           electricChargingStatus.getValue() != null && 
           electricChargingStatus.getValue() == DynamicVehicleData.ElectricChargingStatus.CHARGE_CABLE_UNPLUGGED;
  }

  public boolean isChargeFailure() {
    return electricChargingStatus != null && 
           electricChargingStatus.getValue() != null && 
           electricChargingStatus.getValue() == DynamicVehicleData.ElectricChargingStatus.CHARGE_FAILURE;
  }

  /**
   * The vehicle type is inferred from data rather than read from a type field. Only an electric
   * range whose status is VALID counts, so a null range or any other status makes this false.
   */
  public boolean isElectricVehicle() {
    return electricRange != null && electricRange.getStatus() == VehicleAttribute.VehicleAttributeStatus.VALID;
  }

  public boolean isEndOfCharge() {
    return electricChargingStatus != null && 
           electricChargingStatus.getValue() != null && 
           electricChargingStatus.getValue() == DynamicVehicleData.ElectricChargingStatus.END_OF_CHARGE;
  }

  /**
   * A hydrogen-electric hybrid also answers true to isHydrogenVehicle and isElectricVehicle.
   * Callers that branch on vehicle type must test this one before either of those, or the hybrid
   * case is never reached.
   */
  public boolean isHydrogenElectricHybridVehicle() {
    return isHydrogenVehicle() && isElectricVehicle();
  }

  /**
   * Same rule as isElectricVehicle: only a hydrogen range with status VALID marks the vehicle as
   * hydrogen.
   */
  public boolean isHydrogenVehicle() {
    return hydrogenRange != null && hydrogenRange.getStatus() == VehicleAttribute.VehicleAttributeStatus.VALID;
  }

  /**
   * Returns a boxed Boolean but never null. The stored value is passed through only when the
   * attribute exists, is VALID and holds a value. Every other case yields FALSE, so an unknown
   * state reads as not critical.
   */
  public Boolean isLiquidRangeCritical() {
    if (this.liquidRangeCritical != null
        && this.liquidRangeCritical.getStatus() == VehicleAttribute.VehicleAttributeStatus.VALID
        && this.liquidRangeCritical.getValue() != null) {
      return this.liquidRangeCritical.getValue();
    }
    return Boolean.FALSE;
  }

  /**
   * Same fallback as isLiquidRangeCritical: a missing, non-VALID or empty attribute yields FALSE.
   */
  public Boolean isLiquidRangeSkipIndication() {
    if (this.liquidRangeSkipIndication != null
        && this.liquidRangeSkipIndication.getStatus() == VehicleAttribute.VehicleAttributeStatus.VALID
        && this.liquidRangeSkipIndication.getValue() != null) {
      return this.liquidRangeSkipIndication.getValue();
    }
    return Boolean.FALSE;
  }

  /**
   * This is a case-sensitive substring match anywhere in the VIN. For example,
   * "X-ORDEREDVEHICLE-1" matches, while "orderedvehicle" does not. If getVin() returns null, the
   * contains call throws a NullPointerException.
   */
  public boolean isOrderedVehicle() {
    return this.getVin().contains("ORDEREDVEHICLE");
  }

  /**
   * Requires the electric check to pass as well as a VALID fuel range. Any vehicle this accepts
   * also passes isElectricVehicle, so callers must test this first when telling plug-in hybrids
   * from pure electric vehicles.
   */
  public boolean isPluginHybridVehicle() {
    return isElectricVehicle() && fuelRange != null && fuelRange.getStatus() == VehicleAttribute.VehicleAttributeStatus.VALID;
  }

  /**
   * Like the other charging-state checks, this is false for a null attribute or a null value, and
   * it ignores the attribute's status.
   */
  public boolean isVehicleCharging() {
    return electricChargingStatus != null && 
           electricChargingStatus.getValue() != null && 
           electricChargingStatus.getValue() == DynamicVehicleData.ElectricChargingStatus.VEHICLE_CHARGING;
  }

  public void setAggregatedEndOfChargeTime(VehicleAttribute<Integer> aggregatedEndOfChargeTime) {
    this.aggregatedEndOfChargeTime = aggregatedEndOfChargeTime;
  }

  public void setAuxHeat(VehicleAttribute<DynamicVehicleData.AuxHeat> auxHeat) {
    this.auxHeat = auxHeat;
  }

  public void setAuxHeatRuntime(VehicleAttribute<Integer> auxHeatRuntime) {
    this.auxHeatRuntime = auxHeatRuntime;
  }

  public void setAuxHeatTime1(VehicleAttribute<Integer> auxHeatTime1) {
    this.auxHeatTime1 = auxHeatTime1;
  }

  public void setAuxHeatTime2(VehicleAttribute<Integer> auxHeatTime2) {
    this.auxHeatTime2 = auxHeatTime2;
  }

  public void setAuxHeatTime3(VehicleAttribute<Integer> auxHeatTime3) {
    this.auxHeatTime3 = auxHeatTime3;
  }

  public void setAuxHeatTimeSelection(VehicleAttribute<DynamicVehicleData.AuxHeatTimeSelection> auxHeatTimeSelection) {
    this.auxHeatTimeSelection = auxHeatTimeSelection;
  }

  public void setAuxHeatWarning(VehicleAttribute<DynamicVehicleData.AuxHeatWarnings> auxHeatWarning) {
    this.auxHeatWarning = auxHeatWarning;
  }

  public void setAverageSpeedReset(ValueWithSpeed averageSpeedReset) {
    this.averageSpeedReset = averageSpeedReset;
  }

  public void setAverageSpeedStart(ValueWithSpeed averageSpeedStart) {
    this.averageSpeedStart = averageSpeedStart;
  }

  public void setBatteryChargingPower(VehicleAttribute<Float> batteryChargingPower) {
    this.batteryChargingPower = batteryChargingPower;
  }

  public void setBatteryStatus(VehicleAttribute<Integer> batteryStatus) {
    this.batteryStatus = batteryStatus;
  }

  public void setCarAlarmLastTime(VehicleAttribute<Integer> carAlarmLastTime) {
    this.carAlarmLastTime = carAlarmLastTime;
  }

  public void setCarAlarmReason(VehicleAttribute<DynamicVehicleData.CarAlarmReason> carAlarmReason) {
    this.carAlarmReason = carAlarmReason;
  }

  public void setCarAlarmStatus(VehicleAttribute<DynamicVehicleData.CarAlarm> carAlarmStatus) {
    this.carAlarmStatus = carAlarmStatus;
  }

  public void setChargingErrorDetails(VehicleAttribute<DynamicVehicleData.ChargingError> chargingErrorDetails) {
    this.chargingErrorDetails = chargingErrorDetails;
  }

  public void setCollisionAlarmHappened(VehicleAttribute<Boolean> collisionAlarmHappened) {
    this.collisionAlarmHappened = collisionAlarmHappened;
  }

  public void setCollisionAlarmTimestamp(VehicleAttribute<Integer> collisionAlarmTimestamp) {
    this.collisionAlarmTimestamp = collisionAlarmTimestamp;
  }

  public void setCriticalStateOfDepartureTimeSoc(VehicleAttribute<Boolean> criticalStateOfDepartureTimeSoc) {
    this.criticalStateOfDepartureTimeSoc = criticalStateOfDepartureTimeSoc;
  }

  public void setCriticalStateOfSoc(VehicleAttribute<Boolean> criticalStateOfSoc) {
    this.criticalStateOfSoc = criticalStateOfSoc;
  }

  public void setDepartureProfile(VehicleAttribute<DynamicVehicleData.DepartureProfile> departureProfile) {
    this.departureProfile = departureProfile;
  }

  public void setDepartureProfileMMABE(VehicleAttribute<DynamicVehicleData.DepartureProfileMMABE> departureProfileMMABE) {
    this.departureProfileMMABE = departureProfileMMABE;
  }

  public void setDepartureTimeMode(VehicleAttribute<Integer> departureTimeMode) {
    this.departureTimeMode = departureTimeMode;
  }

  public void setDepartureTimeSoc(VehicleAttribute<Integer> departureTimeSoc) {
    this.departureTimeSoc = departureTimeSoc;
  }

  public void setDepartureTimeStateMMABE(VehicleAttribute<DynamicVehicleData.DepartureTimeStateMMABE> departureTimeStateMMABE) {
    this.departureTimeStateMMABE = departureTimeStateMMABE;
  }

  /**
   * Kept in step with the deprecated field; Jackson still calls it while binding.
   */
  @Deprecated
  public void setDepartureTimeUtc(VehicleAttribute<String> departureTimeUtc) {
    this.departureTimeUtc = departureTimeUtc;
  }

  public void setDepartureTimeWeekday(VehicleAttribute<DynamicVehicleData.Weekday> departureTimeWeekday) {
    this.departureTimeWeekday = departureTimeWeekday;
  }

  public void setDepartureWeeklySet(VehicleAttribute<List<DepartureWeeklyValue>> departureWeeklySet) {
    this.departureWeeklySet = departureWeeklySet;
  }

  /**
   * Because the name is lowercase after "departure", this binds the JSON key "departuretime", not
   * "departureTime". Renaming it to camel case would silently stop the field from being filled.
   */
  public void setDeparturetime(VehicleAttribute<Integer> departuretime) {
    this.departuretime = departuretime;
  }

  public void setDistanceElectricalReset(ValueWithDistance distanceElectricalReset) {
    this.distanceElectricalReset = distanceElectricalReset;
  }

  public void setDistanceElectricalStart(ValueWithDistance distanceElectricalStart) {
    this.distanceElectricalStart = distanceElectricalStart;
  }

  public void setDistancePlugInGasReset(ValueWithDistance distancePlugInGasReset) {
    this.distancePlugInGasReset = distancePlugInGasReset;
  }

  public void setDistancePlugInGasStart(ValueWithDistance distancePlugInGasStart) {
    this.distancePlugInGasStart = distancePlugInGasStart;
  }

  public void setDistancePlugInReset(ValueWithDistance distancePlugInReset) {
    this.distancePlugInReset = distancePlugInReset;
  }

  public void setDistancePlugInStart(ValueWithDistance distancePlugInStart) {
    this.distancePlugInStart = distancePlugInStart;
  }

  public void setDistanceReset(ValueWithDistance distanceReset) {
    this.distanceReset = distanceReset;
  }

  public void setDistanceStart(ValueWithDistance distanceStart) {
    this.distanceStart = distanceStart;
  }

  public void setDoorStateFrontLeft(VehicleAttribute<DynamicVehicleData.DoorState> doorStateFrontLeft) {
    this.doorStateFrontLeft = doorStateFrontLeft;
  }

  public void setDoorStateFrontRight(VehicleAttribute<DynamicVehicleData.DoorState> doorStateFrontRight) {
    this.doorStateFrontRight = doorStateFrontRight;
  }

  public void setDoorStateRearLeft(VehicleAttribute<DynamicVehicleData.DoorState> doorStateRearLeft) {
    this.doorStateRearLeft = doorStateRearLeft;
  }

  public void setDoorStateRearRight(VehicleAttribute<DynamicVehicleData.DoorState> doorStateRearRight) {
    this.doorStateRearRight = doorStateRearRight;
  }

  public void setDoorsClosed(VehicleAttribute<Boolean> doorsClosed) {
    this.doorsClosed = doorsClosed;
  }

  public void setDrivenTimePlugInReset(VehicleAttribute<Integer> drivenTimePlugInReset) {
    this.drivenTimePlugInReset = drivenTimePlugInReset;
  }

  public void setDrivenTimePlugInStart(VehicleAttribute<Integer> drivenTimePlugInStart) {
    this.drivenTimePlugInStart = drivenTimePlugInStart;
  }

  public void setDrivenTimeReset(VehicleAttribute<Integer> drivenTimeReset) {
    this.drivenTimeReset = drivenTimeReset;
  }

  public void setDrivenTimeStart(VehicleAttribute<Integer> drivenTimeStart) {
    this.drivenTimeStart = drivenTimeStart;
  }

  public void setElectricChargePercent(VehicleAttribute<Integer> electricChargePercent) {
    this.electricChargePercent = electricChargePercent;
  }

  public void setElectricChargingStatus(VehicleAttribute<DynamicVehicleData.ElectricChargingStatus> electricChargingStatus) {
    this.electricChargingStatus = electricChargingStatus;
  }

  public void setElectricConsumptionReset(ValueWithConsumptionEv electricConsumptionReset) {
    this.electricConsumptionReset = electricConsumptionReset;
  }

  public void setElectricConsumptionStart(ValueWithConsumptionEv electricConsumptionStart) {
    this.electricConsumptionStart = electricConsumptionStart;
  }

  public void setElectricRange(ValueWithDistance electricRange) {
    this.electricRange = electricRange;
  }

  /**
   * Accepts null, which leaves the hood state unknown; readers of the field must handle that case.
   */
  public void setEngineHoodClosed(@Nullable VehicleAttribute<Boolean> engineHoodClosed) {
    this.engineHoodClosed = engineHoodClosed;
  }

  public void setEvRangeAssistDriveOnSoc(VehicleAttribute<Integer> evRangeAssistDriveOnSoc) {
    this.evRangeAssistDriveOnSoc = evRangeAssistDriveOnSoc;
  }

  public void setEvRangeAssistDriveOnTime(VehicleAttribute<Long> evRangeAssistDriveOnTime) {
    this.evRangeAssistDriveOnTime = evRangeAssistDriveOnTime;
  }

  public void setEvRangeAssistStatus(VehicleAttribute<DynamicVehicleData.EvRangeAssistStatus> evRangeAssistStatus) {
    this.evRangeAssistStatus = evRangeAssistStatus;
  }

  public void setFrontLeftTirePressure(VehicleAttribute<Float> frontLeftTirePressure) {
    this.frontLeftTirePressure = frontLeftTirePressure;
  }

  public void setFrontRightTirePressure(VehicleAttribute<Float> frontRightTirePressure) {
    this.frontRightTirePressure = frontRightTirePressure;
  }

  public void setFuelLevelPercent(VehicleAttribute<Integer> fuelLevelPercent) {
    this.fuelLevelPercent = fuelLevelPercent;
  }

  public void setFuelRange(ValueWithDistance fuelRange) {
    this.fuelRange = fuelRange;
  }

  public void setGasConsumptionReset(ValueWithConsumptionGas gasConsumptionReset) {
    this.gasConsumptionReset = gasConsumptionReset;
  }

  public void setGasConsumptionStart(ValueWithConsumptionGas gasConsumptionStart) {
    this.gasConsumptionStart = gasConsumptionStart;
  }

  public void setHydrogenElectricOverallLevelPercent(VehicleAttribute<Integer> hydrogenElectricOverallLevelPercent) {
    this.hydrogenElectricOverallLevelPercent = hydrogenElectricOverallLevelPercent;
  }

  public void setHydrogenElectricOverallRange(ValueWithDistance hydrogenElectricOverallRange) {
    this.hydrogenElectricOverallRange = hydrogenElectricOverallRange;
  }

  public void setHydrogenLevelPercent(VehicleAttribute<Integer> hydrogenLevelPercent) {
    this.hydrogenLevelPercent = hydrogenLevelPercent;
  }

  public void setHydrogenRange(ValueWithDistance hydrogenRange) {
    this.hydrogenRange = hydrogenRange;
  }

  public void setIgnitionState(VehicleAttribute<DynamicVehicleData.IgnitionState> ignitionState) {
    this.ignitionState = ignitionState;
  }

  public void setInteriorProtectionSensorStatus(VehicleAttribute<DynamicVehicleData.CarAlarmSensorStatus> interiorProtectionSensorStatus) {
    this.interiorProtectionSensorStatus = interiorProtectionSensorStatus;
  }

  public void setLastJourney(LastJourney journey) {
    this.lastJourney = journey;
  }

  public void setLastTirePressureTimestamp(VehicleAttribute<Long> lastTirePressureTimestamp) {
    this.lastTirePressureTimestamp = lastTirePressureTimestamp;
  }

  public void setLiquidConsumptionReset(ValueWithConsumptionCo liquidConsumptionReset) {
    this.liquidConsumptionReset = liquidConsumptionReset;
  }

  public void setLiquidConsumptionStart(ValueWithConsumptionCo liquidConsumptionStart) {
    this.liquidConsumptionStart = liquidConsumptionStart;
  }

  public void setLiquidRangeCritical(VehicleAttribute<Boolean> liquidRangeCritical) {
    this.liquidRangeCritical = liquidRangeCritical;
  }

  public void setLiquidRangeSkipIndication(VehicleAttribute<Boolean> liquidRangeSkipIndication) {
    this.liquidRangeSkipIndication = liquidRangeSkipIndication;
  }

  public void setMaxRange(ValueWithDistance maxRange) {
    this.maxRange = maxRange;
  }
}
