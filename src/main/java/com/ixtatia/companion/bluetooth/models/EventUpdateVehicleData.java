/*
 * Immutable carrier for the eleven raw vehicle-data strings of one update. It is filled once
 * through the constructor and read through getters, with no setters and no parsing. Any value may
 * be null when the head unit did not send that type. Java serialization lets the whole record
 * travel inside broadcast extras.
 */
package com.ixtatia.companion.bluetooth.models;

import java.io.Serializable;

/**
 * The raw values of an event-update-vehicle-data message, one string (or null) per data type.
 * Serializable, as it travels in broadcast extras.
 */
public class EventUpdateVehicleData implements Serializable {

    /**
     * A fixed id, so a serialized instance stays readable while the field layout is unchanged.
     */
    private static final long serialVersionUID = 1L;

    private final String fuelTankInfo;
    private final String tirePressureInfo;
    private final String rangeInfo;
    private final String odometerInfo;
    private final String vinInfo;
    private final String maintenanceInfo;
    private final String tempSpeedInfo;
    private final String huLangInfo;
    private final String countryInfo;
    private final String hybridInfo;
    /**
     * VehicleStore keeps this value through its own setTripCompInfo, since its type mapping has no
     * case for trip data.
     */
    private final String tripCompInfo;

    /**
     * Every argument is a String, so swapping two still compiles but puts values behind the wrong
     * getters. The order must match the field order above.
     */
    public EventUpdateVehicleData(String fuelTankInfo, String tirePressureInfo, String rangeInfo,
                                  String odometerInfo, String vinInfo, String maintenanceInfo,
                                  String tempSpeedInfo, String huLangInfo, String countryInfo,
                                  String hybridInfo, String tripCompInfo) {
        this.fuelTankInfo = fuelTankInfo;
        this.tirePressureInfo = tirePressureInfo;
        this.rangeInfo = rangeInfo;
        this.odometerInfo = odometerInfo;
        this.vinInfo = vinInfo;
        this.maintenanceInfo = maintenanceInfo;
        this.tempSpeedInfo = tempSpeedInfo;
        this.huLangInfo = huLangInfo;
        this.countryInfo = countryInfo;
        this.hybridInfo = hybridInfo;
        this.tripCompInfo = tripCompInfo;
    }

    public String getFuelTankInfo() { return fuelTankInfo; }
    public String getTirePressureInfo() { return tirePressureInfo; }
    public String getRangeInfo() { return rangeInfo; }
    public String getOdometerInfo() { return odometerInfo; }
    public String getVinInfo() { return vinInfo; }
    public String getMaintenanceInfo() { return maintenanceInfo; }
    public String getTempSpeedInfo() { return tempSpeedInfo; }
    public String getHuLangInfo() { return huLangInfo; }
    public String getCountryInfo() { return countryInfo; }
    public String getHybridInfo() { return hybridInfo; }
    public String getTripCompInfo() { return tripCompInfo; }
}
