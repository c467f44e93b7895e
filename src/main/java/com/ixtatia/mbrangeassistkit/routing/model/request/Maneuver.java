/*
 * Four boolean flags with the same keys as Leg and Link, bound by Jackson and exposed through
 * is-prefixed getters and plain setters.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This class is for Maneuver
 */
public class Maneuver {

    /**
     * Each primitive flag starts false, so an absent key on reading and an unset flag on writing
     * both give false.
     */
    @JsonProperty("baseDuration")
    private boolean baseDuration;

    @JsonProperty("consumption")
    private boolean consumption;

    @JsonProperty("length")
    private boolean length;

    @JsonProperty("realDuration")
    private boolean realDuration;

    public boolean isBaseDuration() {
        return baseDuration;
    }

    public boolean isConsumption() {
        return consumption;
    }

    public boolean isLength() {
        return length;
    }

    public boolean isRealDuration() {
        return realDuration;
    }

    /**
     * Setters only store the value; the four flags are independent of each other.
     */
    public void setBaseDuration(boolean baseDuration) {
        this.baseDuration = baseDuration;
    }

    public void setConsumption(boolean consumption) {
        this.consumption = consumption;
    }

    public void setLength(boolean length) {
        this.length = length;
    }

    public void setRealDuration(boolean realDuration) {
        this.realDuration = realDuration;
    }
}
