/*
 * Holds a text info value and two boolean flags, privateAccess and reservable, under matching JSON
 * keys.
 */
package com.ixtatia.mbrangeassistkit.routing.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Reservation {
    @JsonProperty("info")
    private String info;
    /**
     * Both flags default to false, so leaving either key out when reading JSON has the same effect
     * as sending false, while an absent info stays null.
     */
    @JsonProperty("privateAccess")
    private boolean privateAccess;
    @JsonProperty("reservable")
    private boolean reservable;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isPrivateAccess() {
        return privateAccess;
    }

    public void setPrivateAccess(boolean privateAccess) {
        this.privateAccess = privateAccess;
    }

    public boolean isReservable() {
        return reservable;
    }

    public void setReservable(boolean reservable) {
        this.reservable = reservable;
    }
}
