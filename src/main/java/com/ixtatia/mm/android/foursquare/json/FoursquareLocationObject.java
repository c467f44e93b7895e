/*
 * Holds the location part of a venue reply, which Jackson fills from JSON and ignores unknown
 * keys; Lombok's @Data adds getters, setters, equals and hashCode.
 */
package com.ixtatia.mm.android.foursquare.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class FoursquareLocationObject implements Serializable {

    @JsonProperty("lat")
    private Double lat;
    /**
     * The JSON key lng is read into a field named lon, so its Lombok accessors are getLon and
     * setLon.
     */
    @JsonProperty("lng")
    private Double lon;
    @JsonProperty("formattedAddress")
    private List<String> formattedAddress;

    public FoursquareLocationObject() {
    }

    public FoursquareLocationObject(final Double lat, final Double lon, final List<String> formattedAddress){
        this.lat = lat;
        this.lon = lon;
        this.formattedAddress = formattedAddress;
    }
}
