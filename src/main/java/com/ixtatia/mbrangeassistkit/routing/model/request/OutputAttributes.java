/*
 * Groups five nested option objects under the JSON keys leg, link, maneuver, route and shape, each
 * read and written through a plain getter and setter pair with no checks or defaults.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OutputAttributes {
    /**
     * Every field here is a reference, so an object that is never set stays null, and Jackson's
     * default settings write it as JSON null rather than leaving it out.
     */
    @JsonProperty("leg")
    private Leg leg;

    @JsonProperty("link")
    private Link link;

    @JsonProperty("maneuver")
    private Maneuver maneuver;

    @JsonProperty("route")
    private Route route;

    @JsonProperty("shape")
    private Shape shape;

    public Leg getLeg() {
        return leg;
    }

    public void setLeg(Leg leg) {
        this.leg = leg;
    }

    public Link getLink() {
        return link;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public Maneuver getManeuver() {
        return maneuver;
    }

    public void setManeuver(Maneuver maneuver) {
        this.maneuver = maneuver;
    }

    public Route getRoute() {
        return route;
    }

    public void setRoute(Route route) {
        this.route = route;
    }

    public Shape getShape() {
        return shape;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }
}
