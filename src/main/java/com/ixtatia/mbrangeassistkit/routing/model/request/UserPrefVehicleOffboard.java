/*
 * Wraps one string, startSOC, under that JSON key; unlike the int fields of UserPrefVehicle it is
 * text, and it stays null until set.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserPrefVehicleOffboard {
    @JsonProperty("startSOC")
    private String startSOC;

    public String getStartSOC() {
        return startSOC;
    }

    public void setStartSOC(String startSOC) {
        this.startSOC = startSOC;
    }
}
