/*
 * Jackson target for a residual volume reply. It carries the same envelope of code, message and
 * status as the estimated cost reply, but its data items are ResidualVolumeData. Keys the class
 * does not declare are ignored.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.response.residualvolume;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.ixtatia.mbevcorekit.residualvolume.model.ResidualVolumeData;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResidualVolumeResponse {

    /**
     * Stays null when the reply has no "data" key, so check it before iterating.
     */
    @JsonProperty("data")
    private List<ResidualVolumeData> data = null;
    /**
     * A boxed Integer, so an absent code is null instead of 0.
     */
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
