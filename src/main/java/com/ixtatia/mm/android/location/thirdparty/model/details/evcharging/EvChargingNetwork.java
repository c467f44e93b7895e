/*
 * Read-only id and name that only Jackson fills, from "id" and "name". Other keys are skipped, and
 * an absent key leaves null.
 */
package com.ixtatia.mm.android.location.thirdparty.model.details.evcharging;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The charging network a station belongs to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EvChargingNetwork {

    @JsonProperty("id")
    private String id;

    @JsonProperty("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
