/*
 * Holds vehicleType as text, length, width, height and maxSpeed as doubles, and weight and
 * passengers as ints, each under a same-named JSON key.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VehicleModelCustom {
    /**
     * vehicleType is a plain String here, separate from the VehicleType class used by
     * UserPreferences, so no value set is checked against that type.
     */
    @JsonProperty("vehicleType")
    private String vehicleType;
    @JsonProperty("length")
    private double length;
    @JsonProperty("width")
    private double width;
    @JsonProperty("height")
    private double height;
    /**
     * All numeric fields default to 0, and no setter rejects zero or negative values.
     */
    @JsonProperty("weight")
    private int weight;
    @JsonProperty("passengers")
    private int passengers;
    @JsonProperty("maxSpeed")
    private double maxSpeed;

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getPassengers() {
        return passengers;
    }

    public void setPassengers(int passengers) {
        this.passengers = passengers;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }
}
