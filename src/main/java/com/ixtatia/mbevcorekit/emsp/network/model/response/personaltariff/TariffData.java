/*
 * One block of tariff content inside a PricingModel. It holds the charge modes as strings, plus
 * two separate lists: chargingCostDetails of ChargingCostDetail and tariffDetails of TariffDetail,
 * each ending in price entries that carry ComponentRestrictions. Nothing here ties the lengths or
 * order of the three lists together. Each list starts null and stays null when its key is absent.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TariffData {
    @JsonProperty("chargeMode")
    private java.util.List<String> chargeMode = null;
    @JsonProperty("chargingCostDetails")
    private java.util.List<ChargingCostDetail> chargingCostDetails = null;
    @JsonProperty("tariffDetails")
    private java.util.List<TariffDetail> tariffDetails = null;

    @JsonProperty("chargeMode")
    public java.util.List<String> getChargeMode() {
        return this.chargeMode;
    }

    @JsonProperty("chargingCostDetails")
    public java.util.List<ChargingCostDetail> getChargingCostDetails() {
        return this.chargingCostDetails;
    }

    @JsonProperty("tariffDetails")
    public java.util.List<TariffDetail> getTariffDetails() {
        return this.tariffDetails;
    }

    @JsonProperty("chargeMode")
    public void setChargeMode(java.util.List<String> chargeMode) {
        this.chargeMode = chargeMode;
    }

    @JsonProperty("chargingCostDetails")
    public void setChargingCostDetails(java.util.List<ChargingCostDetail> chargingCostDetails) {
        this.chargingCostDetails = chargingCostDetails;
    }

    @JsonProperty("tariffDetails")
    public void setTariffDetails(java.util.List<TariffDetail> tariffDetails) {
        this.tariffDetails = tariffDetails;
    }
}
