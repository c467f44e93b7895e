/*
 * Top-level wrapper for a charging-location reply, whose results array becomes the list of items.
 */
package com.ixtatia.mm.android.location.evcharging.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class EvChargingResponse {

    /**
     * The JSON key is results, while Lombok names the accessors getEvChargingItems and
     * setEvChargingItems.
     */
    @JsonProperty("results")
    private List<EvChargingItem> evChargingItems;

    public EvChargingResponse() {

    }

    public EvChargingResponse(List<EvChargingItem> evChargingItems) {
        this.evChargingItems = evChargingItems;
    }

}
