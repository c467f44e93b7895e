/*
 * Holds the activation window of a request as start and end strings under "ActivationStartTime"
 * and "ActivationEndTime". SendToCarRequest nests it as "TimeDefinition".
 */
package com.ixtatia.mbrangeassistkit.sendtocar.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public class TimeDefinition {

    /**
     * Times are kept as plain strings, so their format is whatever the caller sets, and nothing
     * here checks that the start comes before the end.
     */
    @JsonProperty("ActivationStartTime")
    private String activationStartTime;

    @JsonProperty("ActivationEndTime")
    private String activationEndTime;

    public String getActivationEndTime() {
        return activationEndTime;
    }

    public String getActivationStartTime() {
        return activationStartTime;
    }

    public void setActivationEndTime(String activationEndTime) {
        this.activationEndTime = activationEndTime;
    }

    public void setActivationStartTime(String activationStartTime) {
        this.activationStartTime = activationStartTime;
    }

    @Override
    public String toString() {
        return
                "TimeDefinition{" +
                        "activationStartTime = '" + activationStartTime + '\'' +
                        ",activationEndTime = '" + activationEndTime + '\'' +
                        "}";
    }
}
