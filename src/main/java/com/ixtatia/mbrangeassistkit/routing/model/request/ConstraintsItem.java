/*
 * One constraint made of a type string, an integer value and an optional Area, each bound by
 * Jackson to its annotated key.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ConstraintsItem {

    /**
     * Area has no accessors, so its country code and points are reached only through Jackson.
     */
    @JsonProperty("area")
    private Area area;

    @JsonProperty("type")
    private String type;

    /**
     * A primitive, so an absent key leaves 0.
     */
    @JsonProperty("value")
    private int value;

    public Area getArea() {
        return area;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
