/*
 * Venue with its name and location, read by Jackson from the "venue" JSON object; Lombok supplies
 * accessors, equals and hashCode, and unlisted keys are dropped.
 */
package com.ixtatia.mm.android.foursquare.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class FoursquareVenueObject implements Serializable {

    /**
     * Stays null when the JSON has no location key, so check it before reading coordinates or
     * address.
     */
    @JsonProperty("location")
    private FoursquareLocationObject foursquareLocationObject;
    @JsonProperty("name")
    private String name;

    public FoursquareVenueObject() {
    }

    public FoursquareVenueObject(final FoursquareLocationObject foursquareLocationObject, final String name){
        this.foursquareLocationObject = foursquareLocationObject;
        this.name = name;
    }
}
