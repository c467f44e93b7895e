/*
 * Read-only view of a charging station picked along a route. The class has no setters, so Jackson
 * sets the private fields through their @JsonProperty annotations and callers can only read them.
 */
package com.ixtatia.mbrangeassistkit.routing.model.response.extension.rangeassist;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ChargingStation {

    @JsonProperty("locationId")
    private String locationId;

    /**
     * A primitive, so a missing reservable key leaves it false rather than null.
     */
    @JsonProperty("reservable")
    private boolean reservable;

    @JsonProperty("selectedEvseId")
    private String selectedEvseId;

    @JsonProperty("selectedStationId")
    private String selectedStationId;

    public String getLocationId(){
        return locationId;
    }

    public String getSelectedEvseId(){
        return selectedEvseId;
    }

    public String getSelectedStationId(){
        return selectedStationId;
    }

    public boolean isReservable(){
        return reservable;
    }


}
