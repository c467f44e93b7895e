/*
 * Jackson-mapped latitude/longitude pair. Both fields are primitive doubles, so a missing key
 * leaves 0.0.
 */
package com.ixtatia.mm.android.location.googleapis.json.directions;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class LatLngAPIBounds {
    @JsonProperty("lat")
    private double lat;
    @JsonProperty("lng")
    private double lng;

    public LatLngAPIBounds() {
    }

    public LatLngAPIBounds(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;

    }
}
