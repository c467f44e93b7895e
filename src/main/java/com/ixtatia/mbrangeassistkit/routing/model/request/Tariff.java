/*
 * Holds currency, from, model and to as strings plus an int unit, mapped to the same-named JSON
 * keys with no parsing or validation.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Tariff {
    @JsonProperty("currency")
    private String currency;

    /**
     * from and to are plain strings, so any format they carry passes through unchanged and
     * unchecked; unit is the only numeric field and defaults to 0.
     */
    @JsonProperty("from")
    private String from;

    @JsonProperty("model")
    private String model;

    @JsonProperty("to")
    private String to;

    @JsonProperty("unit")
    private int unit;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
