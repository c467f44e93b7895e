/*
 * Holds a tariffPrcingModelType string and a data list of TariffDetailDatum price entries read
 * from JSON, plus a currency field that Jackson neither reads nor writes.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TariffDetail {
    /**
     * Marked ignored on the field and on both accessors, so it never comes from or goes to JSON
     * and holds a value only after code calls setCurrency.
     */
    @JsonIgnore
    private String currency;
    @JsonProperty("data")
    private java.util.List<TariffDetailDatum> data = null;
    @JsonProperty("tariffPricingModelType")
    private String tariffPrcingModelType;

    @JsonIgnore
    public String getCurrency() {
        return this.currency;
    }

    @JsonProperty("data")
    public java.util.List<TariffDetailDatum> getData() {
        return this.data;
    }

    @JsonProperty("tariffPrcingModelType")
    public String getTariffPrcingModelType() {
        return this.tariffPrcingModelType;
    }

    @JsonIgnore
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JsonProperty("data")
    public void setData(java.util.List<TariffDetailDatum> data) {
        this.data = data;
    }

    @JsonProperty("tariffPrcingModelType")
    public void setTariffPrcingModelType(String tariffPrcingModelType) {
        this.tariffPrcingModelType = tariffPrcingModelType;
    }
}
