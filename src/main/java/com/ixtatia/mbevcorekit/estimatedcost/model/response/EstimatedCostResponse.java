/*
 * Top-level result of a cost estimate. It holds a status block (code, message and status text), a
 * maxSoc value and a list of per-station Datum entries, each bound by Jackson to the key in its
 * annotation.
 */
package com.ixtatia.mbevcorekit.estimatedcost.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EstimatedCostResponse {

    /**
     * A primitive int, so an absent "maxSoc" key leaves it at 0, which cannot be told apart from a
     * real zero.
     */
    @JsonProperty("maxSoc")
    private int maxSoc;
    /**
     * Boxed, unlike maxSoc, so a missing code stays null, and unboxing it into an int would throw
     * NullPointerException.
     */
    @JsonProperty("responseCode")
    private Integer responseCode;
    @JsonProperty("responseMessage")
    private String responseMessage;
    @JsonProperty("responseStatus")
    private String responseStatus;

    /**
     * Stays null when the response carries no "data" key, so callers must check for null before
     * looping over the entries.
     */
    @JsonProperty("data")
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public int getMaxSoc() {
        return maxSoc;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setMaxSoc(int maxSoc) {
        this.maxSoc = maxSoc;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }
}
