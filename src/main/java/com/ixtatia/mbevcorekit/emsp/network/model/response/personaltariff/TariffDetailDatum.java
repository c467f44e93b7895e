/*
 * One priced component under a TariffDetail, with the same four fields as ChargingCostDatum:
 * price, grossPrice, unit and ComponentRestrictions. The prices are primitive doubles that read as
 * 0.0 when absent, while unit and the restrictions stay null.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TariffDetailDatum {
    @JsonProperty("componentRestrictions")
    private ComponentRestrictions componentRestrictions;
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

    /**
     * Unlike the other accessors, this getter and setter carry no annotation. grossPrice still
     * binds through the annotated field, because Jackson's default getter and setter naming gives
     * the same key.
     */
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
