/*
 * Area as a country code plus points; with no accessors, Jackson reaches these fields only through
 * their annotations.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Area {

    @JsonProperty("countryCode")
    private String countryCode;

    @JsonProperty("points")
    private List<PointsItem> points;
}
