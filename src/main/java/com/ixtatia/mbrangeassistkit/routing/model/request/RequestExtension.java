/*
 * Bundles a boolean ignoreExternalStopOver flag with one nested TacticalConvergence object, and
 * Jackson maps both by their annotated keys.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RequestExtension {
    /**
     * As a primitive, the flag reads false whenever the key is absent from incoming JSON, and
     * default Jackson settings always write it out as true or false.
     */
    @JsonProperty("ignoreExternalStopOver")
    private boolean ignoreExternalStopOver;
    @JsonProperty("tacticalConvergence")
    private TacticalConvergence tacticalConvergence;

    public TacticalConvergence getTacticalConvergence() {
        return tacticalConvergence;
    }

    public void setTacticalConvergence(TacticalConvergence tacticalConvergence) {
        this.tacticalConvergence = tacticalConvergence;
    }

    public boolean isIgnoreExternalStopOver() {
        return ignoreExternalStopOver;
    }

    public void setIgnoreExternalStopOver(boolean ignoreExternalStopOver) {
        this.ignoreExternalStopOver = ignoreExternalStopOver;
    }
}
