/*
 * One per-station entry of the cost response. It holds a currency string, the station id and the
 * list of price entries read from the "stationdata" key.
 */
package com.ixtatia.mbevcorekit.estimatedcost.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Datum {

    @JsonProperty("currency")
    private String currency;
    @JsonProperty("stationId")
    private String stationId;
    /**
     * Starts as null and stays null when the JSON has no "stationdata" key, so callers must check
     * for null before iterating.
     */
    @JsonProperty("stationdata")
    private List<Stationdatum> stationdata = null;


    public String getCurrency() {
        return currency;
    }

    public String getStationId() {
        return stationId;
    }

    public List<Stationdatum> getStationdata() {
        return stationdata;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationdata(List<Stationdatum> stationdata) {
        this.stationdata = stationdata;
    }
}
