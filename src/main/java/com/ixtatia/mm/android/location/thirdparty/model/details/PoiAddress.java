/*
 * Read-only postal fields that only Jackson fills, from the keys of the same names, skipping other
 * keys. There are no setters, and a key absent from the response leaves its field null.
 */
package com.ixtatia.mm.android.location.thirdparty.model.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The postal address of a third-party POI.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PoiAddress {

    @JsonProperty("street")
    private String street;

    /**
     * Kept as text, so a number such as "12a" is read as it is.
     */
    @JsonProperty("streetNumber")
    private String streetNumber;

    @JsonProperty("zipCode")
    private String zipCode;

    @JsonProperty("city")
    private String city;

    @JsonProperty("country")
    private String country;

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }
}
