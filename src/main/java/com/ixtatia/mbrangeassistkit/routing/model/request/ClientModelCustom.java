/*
 * Groups three model choices, for consumption, passengers and vehicle. Each has a name string and
 * a custom object, both bound by Jackson to the keys in their annotations. Nothing here makes the
 * name and the custom object exclusive, so both can be set, or neither, and any that are absent
 * stay null.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Binding class for ClientModelCustom parameters
 */
public class ClientModelCustom {

    @JsonProperty("consumptionModel")
    private String consumptionModel;

    /**
     * Carries the numeric consumption parameters defined in ConsumptionModelCustom, such as
     * acceleration, ascent and the speed list.
     */
    @JsonProperty("consumptionModelCustom")
    private ConsumptionModelCustom consumptionModelCustom;

    @JsonProperty("passengerModel")
    private String passengerModel;

    @JsonProperty("passengerModelCustom")
    private PassengerModelCustom passengerModelCustom;

    @JsonProperty("vehicleModel")
    private String vehicleModel;

    @JsonProperty("vehicleModelCustom")
    private VehicleModelCustom vehicleModelCustom;

    public String getConsumptionModel() {
        return consumptionModel;
    }

    public ConsumptionModelCustom getConsumptionModelCustom() {
        return consumptionModelCustom;
    }

    public String getPassengerModel() {
        return passengerModel;
    }

    public PassengerModelCustom getPassengerModelCustom() {
        return passengerModelCustom;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public VehicleModelCustom getVehicleModelCustom() {
        return vehicleModelCustom;
    }

    /**
     * Setters only store the reference; no model name is checked against a known set of values.
     */
    public void setConsumptionModel(String consumptionModel) {
        this.consumptionModel = consumptionModel;
    }

    public void setConsumptionModelCustom(ConsumptionModelCustom consumptionModelCustom) {
        this.consumptionModelCustom = consumptionModelCustom;
    }

    public void setPassengerModel(String passengerModel) {
        this.passengerModel = passengerModel;
    }

    public void setPassengerModelCustom(PassengerModelCustom passengerModelCustom) {
        this.passengerModelCustom = passengerModelCustom;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVehicleModelCustom(VehicleModelCustom vehicleModelCustom) {
        this.vehicleModelCustom = vehicleModelCustom;
    }
}
