/*
 * Holds one charging session entry as Jackson reads it from a JSON body, with one field per key of
 * the same name and plain getters and setters with no logic. Unknown keys are skipped instead of
 * failing the read. Start and end times and the status stay raw strings, so any parsing of them
 * happens in callers. The numeric fields are primitives, so a missing key leaves 0 or 0.0, and a
 * reader cannot tell an absent value from a real zero.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActiveSession {
    @JsonProperty("countryCode")
    private String countryCode;
    @JsonProperty("endTime")
    private String endTime;
    @JsonProperty("evseId")
    private String evseId;
    /**
     * Stored exactly as the JSON gives it, with no rounding or currency applied here; an absent
     * key reads as 0.0, as does totalEnergy below.
     */
    @JsonProperty("grossPrice")
    private double grossPrice;
    @JsonProperty("providerId")
    private String providerId;
    /**
     * This code, message and status trio and the stop pair further down are separate sets of keys
     * kept side by side; a code of 0 may only mean the key was missing.
     */
    @JsonProperty("responseCode")
    private int responseCode;
    @JsonProperty("responseMessage")
    private String responseMessage;
    @JsonProperty("responseStatus")
    private String responseStatus;
    @JsonProperty("sessionId")
    private String sessionId;
    @JsonProperty("startTime")
    private String startTime;
    @JsonProperty("status")
    private String status;
    /**
     * Kept apart from responseCode, so a body carrying both keeps each value as given instead of
     * one overwriting the other.
     */
    @JsonProperty("stopResponseCode")
    private int stopResponseCode;
    @JsonProperty("stopResponseMessage")
    private String stopResponseMessage;
    @JsonProperty("totalEnergy")
    private double totalEnergy;

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getEvseId() {
        return this.evseId;
    }

    public double getGrossPrice() {
        return this.grossPrice;
    }

    public String getProviderId() {
        return this.providerId;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public String getResponseMessage() {
        return this.responseMessage;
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

    public int getStopResponseCode() {
        return this.stopResponseCode;
    }

    public String getStopResponseMessage() {
        return this.stopResponseMessage;
    }

    public double getTotalEnergy() {
        return this.totalEnergy;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEvseId(String evseId) {
        this.evseId = evseId;
    }

    public void setGrossPrice(double grossPrice) {
        this.grossPrice = grossPrice;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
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

    public void setStopResponseCode(int stopResponseCode) {
        this.stopResponseCode = stopResponseCode;
    }

    public void setStopResponseMessage(String stopResponseMessage) {
        this.stopResponseMessage = stopResponseMessage;
    }

    public void setTotalEnergy(double totalEnergy) {
        this.totalEnergy = totalEnergy;
    }
}
