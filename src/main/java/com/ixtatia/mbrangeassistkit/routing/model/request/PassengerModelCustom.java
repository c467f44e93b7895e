/*
 * Carries three whole-number values under the JSON keys length, time and traffic, which Jackson
 * maps through the field annotations.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PassengerModelCustom {
    /**
     * Primitive ints default to 0, so a key missing from incoming JSON and an explicit 0 cannot be
     * told apart.
     */
    @JsonProperty("length")
    private int length;
    @JsonProperty("time")
    private int time;
    @JsonProperty("traffic")
    private int traffic;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTraffic() {
        return traffic;
    }

    public void setTraffic(int traffic) {
        this.traffic = traffic;
    }
}
