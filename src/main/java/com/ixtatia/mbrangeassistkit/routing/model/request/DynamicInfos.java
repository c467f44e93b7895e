/*
 * Holds status values for a connector: charge mode, current and voltage ranges as text, a last
 * update time, a phase count and three connector counts. Jackson binds each to the key in its
 * annotation.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DynamicInfos {

    @JsonProperty("chargeMode")
    private String chargeMode;

    @JsonProperty("currentRange")
    private String currentRange;

    @JsonProperty("lastUpdateTS")
    private String lastUpdateTS;

    /**
     * These three keys start with a capital letter while the fields do not. The annotations carry
     * the exact key, and Jackson matches keys case-sensitively by default, so the payload spelling
     * must match them.
     */
    @JsonProperty("NoOfAvailable")
    private int noOfAvailable;

    /**
     * The counts are stored as received and an absent key gives 0. Nothing checks that available
     * plus in use stays within the total.
     */
    @JsonProperty("NoOfConnectors")
    private int noOfConnectors;

    @JsonProperty("NoOfInUse")
    private int noOfInUse;

    @JsonProperty("phases")
    private int phases;

    @JsonProperty("voltsRange")
    private String voltsRange;


    public String getChargeMode() {
        return chargeMode;
    }

    public String getCurrentRange() {
        return currentRange;
    }

    public String getLastUpdateTS() {
        return lastUpdateTS;
    }

    public int getNoOfAvailable() {
        return noOfAvailable;
    }

    public int getNoOfConnectors() {
        return noOfConnectors;
    }

    public int getNoOfInUse() {
        return noOfInUse;
    }

    public int getPhases() {
        return phases;
    }

    public String getVoltsRange() {
        return voltsRange;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public void setCurrentRange(String currentRange) {
        this.currentRange = currentRange;
    }

    public void setLastUpdateTS(String lastUpdateTS) {
        this.lastUpdateTS = lastUpdateTS;
    }

    public void setNoOfAvailable(int noOfAvailable) {
        this.noOfAvailable = noOfAvailable;
    }

    public void setNoOfConnectors(int noOfConnectors) {
        this.noOfConnectors = noOfConnectors;
    }

    public void setNoOfInUse(int noOfInUse) {
        this.noOfInUse = noOfInUse;
    }

    public void setPhases(int phases) {
        this.phases = phases;
    }

    public void setVoltsRange(String voltsRange) {
        this.voltsRange = voltsRange;
    }
}
