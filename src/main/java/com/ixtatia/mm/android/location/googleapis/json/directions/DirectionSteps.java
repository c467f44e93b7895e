/*
 * Jackson-mapped model of one step of a directions route. Lombok @Data generates its accessors,
 * equals and hashCode, and @JsonIgnoreProperties drops JSON keys not mapped here.
 */
package com.ixtatia.mm.android.location.googleapis.json.directions;

import com.ixtatia.mm.android.location.googleapis.json.distancematrix.Distance;
import com.ixtatia.mm.android.location.googleapis.json.distancematrix.Duration;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DirectionSteps {
    @JsonProperty("distance")
    private Distance distance;
    @JsonProperty("duration")
    private Duration duration;
    /**
     * The step's end position, read from the "end_location" object.
     */
    @JsonProperty("end_location")
    private LatLngAPIBounds endLocation;
    /**
     * Kept exactly as received, with any HTML markup left in place.
     */
    @JsonProperty("html_instructions")
    private String htmlInstructions;
    @JsonProperty("start_location")
    private LatLngAPIBounds startLocation;
    @JsonProperty("travel_mode")
    private String travelMode;
    @JsonProperty("polyline")
    private Polyline polyline;

    public DirectionSteps() {
    }

    /**
     * The order of the parameters differs from the JSON key names, so callers must pass the end
     * location before the instructions and the start location after them.
     */
    public DirectionSteps(Distance distance, Duration duration, LatLngAPIBounds endLocation, String htmlInstructions, LatLngAPIBounds startLocation, String travelMode, Polyline polyline) {
        this.distance = distance;
        this.duration = duration;
        this.endLocation = endLocation;
        this.htmlInstructions = htmlInstructions;
        this.startLocation = startLocation;
        this.travelMode = travelMode;
        this.polyline = polyline;
    }
}
