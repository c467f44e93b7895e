/*
 * A serializable latitude/longitude pair that Jackson reads from "lat" and "lon", skipping other
 * keys; Lombok supplies accessors, equals, hashCode and both constructors.
 */
package com.ixtatia.mm.android.location.moovel.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * moovel trip origin / destination pojo
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
@AllArgsConstructor
public class Location implements Serializable {

    /**
     * Boxed, so a response without this key leaves null instead of 0.
     */
    @JsonProperty("lat")
    private Double lat;

    @JsonProperty("lon")
    private Double lon;
}
