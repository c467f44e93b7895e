/*
 * Carries one text value, escalationIndex, and two ints, expectedNextDestSOC and rcmndSpeed, under
 * their annotated JSON keys with no range checks.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TacticalConvergence {

    /**
     * escalationIndex is a String, so it is written as JSON text even when its content looks
     * numeric, and it stays null when not set.
     */
    @JsonProperty("escalationIndex")
    private String escalationIndex;
    @JsonProperty("expectedNextDestSOC")
    private int expectedNextDestSOC;
    @JsonProperty("rcmndSpeed")
    private int rcmndSpeed;

    public String getEscalationIndex() {
        return escalationIndex;
    }

    public void setEscalationIndex(String escalationIndex) {
        this.escalationIndex = escalationIndex;
    }

    public int getExpectedNextDestSOC() {
        return expectedNextDestSOC;
    }

    public void setExpectedNextDestSOC(int expectedNextDestSOC) {
        this.expectedNextDestSOC = expectedNextDestSOC;
    }

    public int getRcmndSpeed() {
        return rcmndSpeed;
    }

    public void setRcmndSpeed(int rcmndSpeed) {
        this.rcmndSpeed = rcmndSpeed;
    }
}
