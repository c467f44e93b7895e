/*
 * Holds an array of EVSE identifiers read from the JSON key cpoEvseIds; the constructor and the
 * setter store the given array reference as is, without copying it.
 */
package com.ixtatia.mbevcorekit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EvCpoEvseIdDetails {

    @JsonProperty("cpoEvseIds")
    private String[] cpoEvseId;

    public String[] getCpoEvseId() {
        return cpoEvseId;
    }

    public void setCpoEvseId(String[] cpoEvseId) {
        this.cpoEvseId = cpoEvseId;
    }

    public EvCpoEvseIdDetails(String[] cpoId) {
        cpoEvseId = cpoId;
    }
}
