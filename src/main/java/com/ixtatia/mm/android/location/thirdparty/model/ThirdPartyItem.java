package com.ixtatia.mm.android.location.thirdparty.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One category of the third-party POI response: its POIs (null when the key is missing).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ThirdPartyItem {

    @JsonProperty("pois")
    private List<ThirdPartyPois> pois;

    public List<ThirdPartyPois> getPois() {
        return pois;
    }

    public void setPois(List<ThirdPartyPois> pois) {
        this.pois = pois;
    }
}
