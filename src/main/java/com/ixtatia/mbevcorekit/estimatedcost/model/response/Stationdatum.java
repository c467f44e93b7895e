/*
 * A single price entry for a station: net and gross amounts as doubles plus a type string.
 */
package com.ixtatia.mbevcorekit.estimatedcost.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Stationdatum {

    /**
     * Primitive doubles default to 0.0 when their key is absent, so a zero price may mean the
     * value was missing.
     */
    @JsonProperty("grossPrice")
    private double grossPrice;
    @JsonProperty("price")
    private double price;
    /**
     * Stored as raw text; no conversion to the nested enum happens in this class.
     */
    @JsonProperty("type")
    private String type;

    public double getGrossPrice() {
        return grossPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public void setGrossPrice(double grossPrice) {
        this.grossPrice = grossPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setType(String type) {
        this.type = type;
    }

    public enum EnumChargingMode {
        AC, DC, AC1, AC3
    }
}
