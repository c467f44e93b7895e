/*
 * Combines a DaiVBHeader, a list of Extensions and a RoutingRequest under the JSON keys
 * daiVBHeader, extensions and routingRequest; the class only stores and returns them.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class RouteRequest {
    @JsonProperty("daiVBHeader")
    private DaiVBHeader daiVBHeader;

    @JsonProperty("extensions")
    private List<Extensions> extensions;

    @JsonProperty("routingRequest")
    private RoutingRequest routingRequest;

    public DaiVBHeader getDaiVBHeader() {
        return daiVBHeader;
    }

    public void setDaiVBHeader(DaiVBHeader daiVBHeader) {
        this.daiVBHeader = daiVBHeader;
    }

    public List<Extensions> getExtensions() {
        return extensions;
    }

    /**
     * The extensions list is kept by reference, not copied, and stays null until set, so callers
     * must create the list before adding entries through the getter.
     */
    public void setExtensions(List<Extensions> extensions) {
        this.extensions = extensions;
    }

    public RoutingRequest getRoutingRequest() {
        return routingRequest;
    }

    public void setRoutingRequest(RoutingRequest routingRequest) {
        this.routingRequest = routingRequest;
    }
}
