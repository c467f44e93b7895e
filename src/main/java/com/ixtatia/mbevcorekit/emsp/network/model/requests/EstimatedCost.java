/*
 * Request body for an estimated cost call, written by Jackson under the JSON keys named in the
 * annotations, with callers filling it through setters. Every value is a string, including soc.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.requests;

import com.ixtatia.mbevcorekit.model.StationsItem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class EstimatedCost {

    @JsonProperty("ciamId")
    private String ciamId;
    @JsonProperty("locationId")
    private String locationId;
    @JsonProperty("providerId")
    private String providerId;
    @JsonProperty("soc")
    private String soc;
    /**
     * The JSON key is "station" even though the Java field is stationsItemList. The field stays
     * null until setStationsItemList is called.
     */
    @JsonProperty("station")
    private List<StationsItem> stationsItemList = null;

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * The annotation on this field ties it to the "timeZone" key, whatever position its accessors
     * take in the class.
     */
    @JsonProperty("timeZone")
    private String timeZone;

    public String getCiamId() {
        return ciamId;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getSoc() {
        return soc;
    }

    public List<StationsItem> getStationsItemList() {
        return stationsItemList;
    }

    public void setCiamId(String ciamId) {
        this.ciamId = ciamId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public void setStationsItemList(List<StationsItem> stationsItemList) {
        this.stationsItemList = stationsItemList;
    }
}
