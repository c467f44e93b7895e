/*
 * Holds two int values, destinationSOC and reserveSOC, and a boolean preConEnabled under matching
 * JSON keys.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserPrefVehicle {
    /**
     * These ints are not range-checked and default to 0, the same value an absent key yields;
     * preConEnabled likewise defaults to false.
     */
    @JsonProperty("destinationSOC")
    private int destinationSOC;
    @JsonProperty("reserveSOC")
    private int reserveSOC;
    @JsonProperty("preConEnabled")
    private boolean preConEnabled;

    public int getDestinationSOC() {
        return destinationSOC;
    }

    public void setDestinationSOC(int destinationSOC) {
        this.destinationSOC = destinationSOC;
    }

    public int getReserveSOC() {
        return reserveSOC;
    }

    public void setReserveSOC(int reserveSOC) {
        this.reserveSOC = reserveSOC;
    }

    public boolean isPreConEnabled() {
        return preConEnabled;
    }

    public void setPreConEnabled(boolean preConEnabled) {
        this.preConEnabled = preConEnabled;
    }
}
