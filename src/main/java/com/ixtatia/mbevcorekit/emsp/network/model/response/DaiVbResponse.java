/*
 * Carries a single maxEnergy value read from JSON; as a boxed Double it stays null when the key is
 * missing, where a primitive would give 0.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.Expose;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DaiVbResponse {
    @Expose
    @JsonProperty("maxEnergy")
    private Double maxEnergy;

    public Double getMaxEnergy() {
        return this.maxEnergy;
    }

    public void setMaxEnergy(Double maxEnergy) {
        this.maxEnergy = maxEnergy;
    }
}
