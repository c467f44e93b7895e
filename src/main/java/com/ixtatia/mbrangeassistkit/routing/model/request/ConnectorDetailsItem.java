/*
 * Describes one connector at a charging station, combining scalar values with nested objects for
 * dynamic info, energy provider, opening hours, payment, power feed type, reservation and
 * connector type. Jackson binds each field to the key in its annotation, and the plain accessors
 * read and replace the fields without any checks. Nested objects are null when their key is
 * missing from the JSON.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ConnectorDetailsItem {

    /**
     * Capacity and level arrive as text and are not parsed, so comparing them numerically needs
     * conversion by the caller.
     */
    @JsonProperty("chargeCapacity")
    private String chargeCapacity;

    @JsonProperty("chargeLevel")
    private String chargeLevel;

    @JsonProperty("connectorName")
    private String connectorName;

    /**
     * Holds counts such as available and in-use connectors, plus charge mode and ranges, for this
     * connector entry.
     */
    @JsonProperty("dynamicInfos")
    private DynamicInfos dynamicInfos;

    @JsonProperty("energyProvider")
    private EnergyProvider energyProvider;

    /**
     * A primitive, so an absent key reads as false, the same as an explicit false.
     */
    @JsonProperty("fixedCable")
    private boolean fixedCable;

    /**
     * A primitive int, so an absent key gives 0, which cannot be told apart from a reported
     * maximum of zero.
     */
    @JsonProperty("maxPower")
    private int maxPower;

    @JsonProperty("openingHours")
    private OpeningHours openingHours;

    @JsonProperty("payment")
    private Payment payment;

    @JsonProperty("powerFeedType")
    private PowerFeedType powerFeedType;

    @JsonProperty("reservation")
    private Reservation reservation;

    @JsonProperty("type")
    private Type type;

    public String getChargeCapacity() {
        return chargeCapacity;
    }

    public String getChargeLevel() {
        return chargeLevel;
    }

    public String getConnectorName() {
        return connectorName;
    }

    public DynamicInfos getDynamicInfos() {
        return dynamicInfos;
    }

    public EnergyProvider getEnergyProvider() {
        return energyProvider;
    }

    public int getMaxPower() {
        return maxPower;
    }

    public OpeningHours getOpeningHours() {
        return openingHours;
    }

    public Payment getPayment() {
        return payment;
    }

    public PowerFeedType getPowerFeedType() {
        return powerFeedType;
    }

    public Reservation getReservation() {
        return reservation;
    }

    public Type getType() {
        return type;
    }

    /**
     * The boolean accessor uses the is prefix, which Jackson also maps to fixedCable, the same key
     * as the annotated field.
     */
    public boolean isFixedCable() {
        return fixedCable;
    }

    public void setChargeCapacity(String chargeCapacity) {
        this.chargeCapacity = chargeCapacity;
    }

    public void setChargeLevel(String chargeLevel) {
        this.chargeLevel = chargeLevel;
    }

    public void setConnectorName(String connectorName) {
        this.connectorName = connectorName;
    }

    public void setDynamicInfos(DynamicInfos dynamicInfos) {
        this.dynamicInfos = dynamicInfos;
    }

    public void setEnergyProvider(EnergyProvider energyProvider) {
        this.energyProvider = energyProvider;
    }

    public void setFixedCable(boolean fixedCable) {
        this.fixedCable = fixedCable;
    }

    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
    }

    public void setOpeningHours(OpeningHours openingHours) {
        this.openingHours = openingHours;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public void setPowerFeedType(PowerFeedType powerFeedType) {
        this.powerFeedType = powerFeedType;
    }

    public void setReservation(Reservation reservation) {
        this.reservation = reservation;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
