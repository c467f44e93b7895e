/*
 * Holds the same four boolean flags under the same JSON keys as Route, but as a separate type, so
 * the shape and route entries of OutputAttributes are set independently.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Shape {
    /**
     * Each flag is false until set, and because primitives cannot be null, an absent key and an
     * explicit false deserialize to the same state.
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

    public void setBaseDuration(boolean baseDuration) {
        this.baseDuration = baseDuration;
    }

    public boolean isConsumption() {
        return consumption;
    }

    public void setConsumption(boolean consumption) {
        this.consumption = consumption;
    }

    public boolean isLength() {
        return length;
    }

    public void setLength(boolean length) {
        this.length = length;
    }

    public boolean isRealDuration() {
        return realDuration;
    }

    public void setRealDuration(boolean realDuration) {
        this.realDuration = realDuration;
    }
}
