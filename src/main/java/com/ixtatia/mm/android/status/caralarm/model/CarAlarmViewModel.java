/*
 * Carries the alarm attributes that one presenter update hands to its listeners. Lombok generates
 * getters, value-based equals and hashCode, toString, and a constructor that takes every field in
 * declaration order.
 */
package com.ixtatia.mm.android.status.caralarm.model;

import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.vehicle.json.DynamicVehicleData;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class CarAlarmViewModel {
    private String baumuster;
    private boolean isVClass;
    private VehicleAttribute<DynamicVehicleData.CarAlarm> carAlarmStatus;
    private VehicleAttribute<DynamicVehicleData.CarAlarmReason> carAlarmReason;
    private VehicleAttribute<Integer> carAlarmLastTime;
    /**
     * The two sensor-status fields share a type, so swapping their order would silently swap the
     * constructor arguments callers pass.
     */
    private VehicleAttribute<DynamicVehicleData.CarAlarmSensorStatus> carAlarmInteriorSensorStatus;
    private VehicleAttribute<DynamicVehicleData.CarAlarmSensorStatus> carAlarmTowAwaySensorStatus;
}
