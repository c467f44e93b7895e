/*
 * Jackson holder for one coordinate. The fields are primitive doubles, so a missing key reads as
 * 0.0, not null.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A coordinate of a route point, in degrees (request and response alike).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Point {

    /**
     * The range is never checked; any double, even beyond ±90, is stored as given.
     */
    @JsonProperty("latitude")
    private double latitude;

    @JsonProperty("longitude")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
