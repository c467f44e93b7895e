/*
 * Top-level wrapper for the venue reply: Jackson maps the JSON "response" object into it and drops
 * any other keys.
 */
package com.ixtatia.mm.android.foursquare.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class FoursquareResponse implements Serializable {

    /**
     * Callers reach the venue through getFoursquareResponseObject().getFoursquareVenueObject(),
     * the Lombok getters named after these fields.
     */
    @JsonProperty("response")
    private FoursquareResponseObject foursquareResponseObject;

    public FoursquareResponse() {
    }

    public FoursquareResponse(final FoursquareResponseObject foursquareResponseObject){
        this.foursquareResponseObject = foursquareResponseObject;
    }
}
