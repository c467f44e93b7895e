/*
 * Jackson holder for the months answer: the two annotated keys fill their fields, and unknown keys
 * are skipped.
 */
package com.ixtatia.mbevcorekit.mytransaction.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The months that have charging transactions (each a date "yyyy-MM-dd"), and the provider that holds them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AvailableMonthsResponse {

    /**
     * The dates stay strings and are never parsed here. A missing key leaves the list null, not
     * empty. The setter stores the caller's list itself, so later changes to that list show
     * through the getter.
     */
    @JsonProperty("availableMonths")
    private List<String> availableMonths;

    @JsonProperty("providerId")
    private String providerId;

    public List<String> getAvailableMonths() {
        return availableMonths;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setAvailableMonths(List<String> availableMonths) {
        this.availableMonths = availableMonths;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }
}
