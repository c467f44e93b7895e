/*
 * Holds the parts of an address as separate strings read from JSON. Lombok supplies the accessors,
 * equals, hashCode and toString, and unknown JSON keys are skipped rather than failing the read.
 */
package com.ixtatia.mm.android.location.evcharging.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class EvChargingFormattedAddress implements Serializable {

    @JsonProperty("street")
    private String street;
    @JsonProperty("streetNumber")
    private String streetNumber;
    @JsonProperty("postalCode")
    private String postalCode;
    @JsonProperty("city")
    private String city;
    @JsonProperty("country")
    private String country;

    /**
     * Jackson creates the object through this empty constructor and then sets the fields, because
     * the full constructor has no creator annotation.
     */
    public EvChargingFormattedAddress() {

    }

    public EvChargingFormattedAddress(String street, String streetNumber, String postalCode, String city, String country) {
        this.street = street;
        this.streetNumber = streetNumber;
        this.postalCode = postalCode;
        this.city = city;
        this.country = country;
    }
}
