/*
 * Wraps the chargingCostData list of ChargingCostDatum entries for one TariffData. The explicit
 * null start means a body without the key leaves the list null, not empty, so callers must check
 * it before iterating.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChargingCostDetail {
    @JsonProperty("chargingCostData")
    private java.util.List<ChargingCostDatum> chargingCostData = null;

    @JsonProperty("chargingCostData")
    public java.util.List<ChargingCostDatum> getChargingCostData() {
        return this.chargingCostData;
    }

    @JsonProperty("chargingCostData")
    public void setChargingCostData(java.util.List<ChargingCostDatum> chargingCostData) {
        this.chargingCostData = chargingCostData;
    }
}
