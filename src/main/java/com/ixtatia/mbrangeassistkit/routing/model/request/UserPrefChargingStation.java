/*
 * Holds two lists of strings, cableTypeSupported and paymentMethods, mapped to the same JSON keys.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class UserPrefChargingStation {
    @JsonProperty("cableTypeSupported")
    private List<String> cableTypeSupported;
    @JsonProperty("paymentMethods")
    private List<String> paymentMethods;

    public List<String> getCableTypeSupported() {
        return cableTypeSupported;
    }

    /**
     * Each setter keeps the list it is passed rather than a copy, and each getter returns that
     * list directly, so both lists are null until set.
     */
    public void setCableTypeSupported(List<String> cableTypeSupported) {
        this.cableTypeSupported = cableTypeSupported;
    }

    public List<String> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(List<String> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }
}
