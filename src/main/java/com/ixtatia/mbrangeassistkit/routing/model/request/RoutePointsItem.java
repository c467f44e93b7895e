/*
 * Holds an Address, a Point and the strings eta and type, each mapped to its annotated JSON key.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.ixtatia.mbrangeassistkit.routing.model.response.Address;
import com.fasterxml.jackson.annotation.JsonProperty;

public class RoutePointsItem {
    @JsonProperty("address")
    private Address address;

    /**
     * eta is kept as raw text, and nothing here parses it or checks its format.
     */
    @JsonProperty("eta")
    private String eta;

    @JsonProperty("point")
    private Point point;

    @JsonProperty("type")
    private String type;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getEta() {
        return eta;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
