/*
 * Four boolean flags bound by Jackson to their annotated keys, the same four keys used by Link and
 * Maneuver.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Binding class for leg parameter in Options of a request
 */
public class Leg {

    /**
     * Primitives default to false, so with Jackson's default inclusion each flag is written out
     * even if it was never set.
     */
    @JsonProperty("baseDuration")
    private boolean baseDuration;

    @JsonProperty("consumption")
    private boolean consumption;

    @JsonProperty("length")
    private boolean length;

    @JsonProperty("realDuration")
    private boolean realDuration;

    /**
     * The boolean accessors use the is prefix, which Jackson maps to the same property names as
     * the annotated fields.
     */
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
