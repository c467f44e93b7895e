/*
 * Same four boolean keys as Leg and Maneuver, but with no accessors, so only Jackson reads or
 * writes them through the annotated fields.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This class is for Links
 */
public class Link {

    @JsonProperty("baseDuration")
    private boolean baseDuration;

    @JsonProperty("consumption")
    private boolean consumption;

    @JsonProperty("length")
    private boolean length;

    @JsonProperty("realDuration")
    private boolean realDuration;
}
