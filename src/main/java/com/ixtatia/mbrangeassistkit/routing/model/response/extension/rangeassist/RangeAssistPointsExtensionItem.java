/*
 * Describes one point of a range-assist route: its index, its charging time and whether it is
 * external. It also holds a nested ChargingStation and Energy, which Jackson builds from the
 * matching JSON objects.
 */
package com.ixtatia.mbrangeassistkit.routing.model.response.extension.rangeassist;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RangeAssistPointsExtensionItem {

    /**
     * Object fields stay null when their key is absent, while the int and boolean fields fall back
     * to 0 and false.
     */
    @JsonProperty("chargingStation")
    private ChargingStation chargingStation;

    @JsonProperty("chargingTime")
    private int chargingTime;

    @JsonProperty("energy")
    private Energy energy;

    @JsonProperty("isExternal")
    private boolean isExternal;

    @JsonProperty("pointIndex")
    private int pointIndex;

    public ChargingStation getChargingStation(){
        return chargingStation;
    }

    public int getChargingTime(){
        return chargingTime;
    }

    public Energy getEnergy(){
        return energy;
    }

    public int getPointIndex(){
        return pointIndex;
    }

    public boolean isIsExternal(){
        return isExternal;
    }

}
