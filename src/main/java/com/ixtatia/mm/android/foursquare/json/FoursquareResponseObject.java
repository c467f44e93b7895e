/*
 * Middle layer of the reply, holding the venue that Jackson reads from the "venue" key inside
 * "response"; unknown keys are ignored.
 */
package com.ixtatia.mm.android.foursquare.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class FoursquareResponseObject implements Serializable {

    @JsonProperty("venue")
    private FoursquareVenueObject foursquareVenueObject;

    /**
     * Jackson needs this no-argument constructor to create the object before it fills the field.
     */
    public FoursquareResponseObject() {
    }

    public FoursquareResponseObject(final FoursquareVenueObject foursquareVenueObject){
        this.foursquareVenueObject = foursquareVenueObject;
    }
}
