/*
 * One price component inside a ChargingCostDetail list: a price, a grossPrice, the unit they apply
 * to and the ComponentRestrictions that limit when it applies. The field and its accessors carry
 * the same JSON name, so Jackson binds one property per key. The prices are primitives and read as
 * 0.0 when absent, while unit and componentRestrictions stay null.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChargingCostDatum {
    @JsonProperty("componentRestrictions")
    private ComponentRestrictions componentRestrictions;
    /**
     * No relation between price and grossPrice is computed here; each is stored exactly as the
     * JSON sends it.
     */
    @JsonProperty("grossPrice")
    private double grossPrice;
    @JsonProperty("price")
    private double price;
    @JsonProperty("unit")
    private String unit;

    @JsonProperty("componentRestrictions")
    public ComponentRestrictions getComponentRestrictions() {
        return this.componentRestrictions;
    }

    @JsonProperty("grossPrice")
    public double getGrossPrice() {
        return this.grossPrice;
    }

    @JsonProperty("price")
    public double getPrice() {
        return this.price;
    }

    @JsonProperty("unit")
    public String getUnit() {
        return this.unit;
    }

    @JsonProperty("componentRestrictions")
    public void setComponentRestrictions(ComponentRestrictions componentRestrictions) {
        this.componentRestrictions = componentRestrictions;
    }

    @JsonProperty("grossPrice")
    public void setGrossPrice(double grossPrice) {
        this.grossPrice = grossPrice;
    }

    @JsonProperty("price")
    public void setPrice(double price) {
        this.price = price;
    }

    @JsonProperty("unit")
    public void setUnit(String unit) {
        this.unit = unit;
    }
}
