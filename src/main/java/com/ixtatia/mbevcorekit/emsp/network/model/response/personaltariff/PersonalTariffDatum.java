/*
 * One station's tariff entry inside PersonalTariffData: the stationId, the currency its prices are
 * in, and a list of PricingModel groups. All three come straight from same-named JSON keys.
 * pricingModel starts null and stays null if the key is absent.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalTariffDatum {
    /**
     * Read from JSON only at this level. The currency field on TariffDetail is ignored by Jackson
     * and holds a value only if code sets it.
     */
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("stationId")
    private String stationId;
    @JsonProperty("pricingModel")
    private java.util.List<PricingModel> pricingModel = null;

    @JsonProperty("currency")
    public String getCurrency() {
        return this.currency;
    }

    @JsonProperty("pricingModel")
    public java.util.List<PricingModel> getPricingModel() {
        return this.pricingModel;
    }

    @JsonProperty("stationId")
    public String getStationId() {
        return this.stationId;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JsonProperty("pricingModel")
    public void setPricingModel(java.util.List<PricingModel> pricingModel) {
        this.pricingModel = pricingModel;
    }

    @JsonProperty("stationId")
    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
