package com.ixtatia.mbevcorekit.residualvolume.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One residual volume entry of a tariff: what is left (value) in a unit (currency, kWh, days or
 * minute), and the currency code when the unit is a currency.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResidualVolumeData {

    @JsonProperty("value")
    private Double value;

    @JsonProperty("unit")
    private String unit;

    @JsonProperty("currency")
    private String currency;

    public Double getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
