/*
 * Top-level shape of a charging status JSON reply as Jackson reads it: session identity fields, a
 * list of ActiveSession entries and a Data object from the unpaid-bills model package, all filled
 * straight from keys with no logic. Unknown keys are ignored. responseCode is an int, so a missing
 * key reads as 0, while the list and the data object stay null when their keys are absent.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixtatia.mbevcorekit.unpaidbills.model.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChargingStatus {
    /**
     * The list is stored and returned by reference, so a change made through the getter is seen by
     * every holder of this object.
     */
    @JsonProperty("activeSessions")
    private java.util.List<ActiveSession> activeSessions;
    @JsonProperty("countryCode")
    private String countryCode;
    /**
     * Typed as Data from the unpaid-bills model package, so this reply reuses that nested shape
     * instead of defining its own.
     */
    @JsonProperty("data")
    private Data data;
    @JsonProperty("evseId")
    private String evseId;
    /**
     * The JSON key responseMessage is read into this field, which the accessors expose as
     * getMessage and setMessage instead of by the key's name.
     */
    @JsonProperty("responseMessage")
    private String message;
    @JsonProperty("providerId")
    private String providerId;
    @JsonProperty("responseCode")
    private int responseCode;
    @JsonProperty("responseStatus")
    private String responseStatus;
    @JsonProperty("sessionId")
    private String sessionId;
    @JsonProperty("startTime")
    private String startTime;
    @JsonProperty("status")
    private String status;

    public java.util.List<ActiveSession> getActiveSession() {
        return this.activeSessions;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public Data getData() {
        return this.data;
    }

    public String getEvseId() {
        return this.evseId;
    }

    public String getMessage() {
        return this.message;
    }

    public String getProviderId() {
        return this.providerId;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public String getResponseStatus() {
        return this.responseStatus;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getStatus() {
        return this.status;
    }

    public void setActiveSession(java.util.List<ActiveSession> activeSessions) {
        this.activeSessions = activeSessions;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setEvseId(String evseId) {
        this.evseId = evseId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
