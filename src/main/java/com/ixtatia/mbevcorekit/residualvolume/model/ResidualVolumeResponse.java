/*
 * Jackson fills this bean from a residual volume JSON reply and skips any property not declared
 * here. The "data" list holds the volume entries that the presenter formats, and the other three
 * fields carry the reply's code, message and status.
 */
package com.ixtatia.mbevcorekit.residualvolume.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResidualVolumeResponse {

    /**
     * This starts as null, so getData returns null when the reply has no "data" key. Callers must
     * check for null before iterating.
     */
    @JsonProperty("data")
    private List<ResidualVolumeData> data = null;
    @JsonProperty("responseCode")
    private Integer responseCode;
    @JsonProperty("responseMessage")
    private String responseMessage;
    @JsonProperty("responseStatus")
    private String responseStatus;

    public List<ResidualVolumeData> getData() {
        return data;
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

    public void setData(List<ResidualVolumeData> data) {
        this.data = data;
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
