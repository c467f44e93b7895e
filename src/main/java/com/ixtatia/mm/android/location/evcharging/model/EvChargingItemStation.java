/*
 * Represents one station within a charging location, with its id, an availability value held as
 * raw text and a list of outlet strings, all read from JSON with unknown keys ignored.
 */
package com.ixtatia.mm.android.location.evcharging.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class EvChargingItemStation implements Serializable {
    @JsonProperty("stationId")
    private String stationId;
    /**
     * The value is kept as received text, and nothing here converts it to a boolean.
     */
    @JsonProperty("available")
    private String available;
    @JsonProperty("outlets")
    private List<String> outlets;

    public EvChargingItemStation() {

    }

    public EvChargingItemStation(String stationId, String available, List<String> outlets) {
        this.stationId = stationId;
        this.available = available;
        this.outlets = outlets;
    }
}
