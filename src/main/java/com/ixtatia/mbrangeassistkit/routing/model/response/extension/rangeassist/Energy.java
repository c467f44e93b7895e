/*
 * Holds the arrival and departure energy and SOC values for one route point as whole numbers.
 * Jackson writes them straight into the annotated fields.
 */
package com.ixtatia.mbrangeassistkit.routing.model.response.extension.rangeassist;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Energy {

    /**
     * All four are primitive ints, so a key absent from the JSON reads back as 0, just like a real
     * zero.
     */
    @JsonProperty("arrivalEnergy")
    private int arrivalEnergy;

    @JsonProperty("arrivalSOC")
    private int arrivalSOC;

    @JsonProperty("departureEnergy")
    private int departureEnergy;

    @JsonProperty("departureSOC")
    private int departureSOC;

    public int getArrivalEnergy(){
        return arrivalEnergy;
    }

    public int getArrivalSOC(){
        return arrivalSOC;
    }

    public int getDepartureEnergy(){
        return departureEnergy;
    }

    public int getDepartureSOC(){
        return departureSOC;
    }

}
