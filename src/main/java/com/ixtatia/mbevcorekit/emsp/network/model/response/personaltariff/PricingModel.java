/*
 * Groups tariff data under one priceTariffCategory string and holds the list of TariffData entries
 * for that category. The category is a raw string, not a PricingModelEnum constant, and the list
 * is null when its key is missing.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PricingModel {
    @JsonProperty("priceTariffCategory")
    private String priceTariffCategory;
    @JsonProperty("tariffDataList")
    private java.util.List<TariffData> tariffDataList;

    @JsonProperty("priceTariffCategory")
    public String getPriceTariffCategory() {
        return this.priceTariffCategory;
    }

    @JsonProperty("tariffDataList")
    public java.util.List<TariffData> getTariffDataList() {
        return this.tariffDataList;
    }

    @JsonProperty("priceTariffCategory")
    public void setPriceTariffCategory(String priceTariffCategory) {
        this.priceTariffCategory = priceTariffCategory;
    }

    @JsonProperty("tariffDataList")
    public void setTariffDataList(java.util.List<TariffData> tariffDataList) {
        this.tariffDataList = tariffDataList;
    }
}
