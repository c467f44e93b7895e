/*
 * Gathers four nested preference objects, UserPrefChargingStation, UserPrefVehicle, VehicleType
 * and UserPrefVehicleOffboard, under their annotated JSON keys, and only stores and returns them.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserPreferences {
    /**
     * All four fields are references that start as null, and nothing here creates them, so a
     * caller reading a nested value must first set or deserialize the parent or check for null.
     */
    @JsonProperty("userPrefChargingStation")
    private UserPrefChargingStation userPrefChargingStation;
    @JsonProperty("userPrefVehicle")
    private UserPrefVehicle userPrefVehicle;
    @JsonProperty("vehicleType")
    private VehicleType vehicleType;
    /**
     * The offboard object is independent of userPrefVehicle, and setting one does not fill or
     * alter the other.
     */
    @JsonProperty("userPrefVehicleOffboard")
    private UserPrefVehicleOffboard userPrefVehicleOffboard;

    public UserPrefChargingStation getUserPrefChargingStation() {
        return userPrefChargingStation;
    }

    public void setUserPrefChargingStation(UserPrefChargingStation userPrefChargingStation) {
        this.userPrefChargingStation = userPrefChargingStation;
    }

    public UserPrefVehicle getUserPrefVehicle() {
        return userPrefVehicle;
    }

    public void setUserPrefVehicle(UserPrefVehicle userPrefVehicle) {
        this.userPrefVehicle = userPrefVehicle;
    }

    public VehicleType getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(VehicleType vehicleType) {
        this.vehicleType = vehicleType;
    }

    public UserPrefVehicleOffboard getUserPrefVehicleOffboard() {
        return userPrefVehicleOffboard;
    }

    public void setUserPrefVehicleOffboard(UserPrefVehicleOffboard userPrefVehicleOffboard) {
        this.userPrefVehicleOffboard = userPrefVehicleOffboard;
    }
}
