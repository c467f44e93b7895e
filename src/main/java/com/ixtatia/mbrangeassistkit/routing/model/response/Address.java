/*
 * Jackson holder used in both directions. On reading, the six annotated keys fill their fields and
 * other keys are skipped. On writing, each field goes out under its annotated key, null ones
 * included by Jackson's default.
 */
package com.ixtatia.mbrangeassistkit.routing.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A route point's postal address, as the routing service returns it and as the destination is
 * sent with the request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Address {

    @JsonProperty("street")
    private String street;

    @JsonProperty("houseNumber")
    private String houseNumber;

    /**
     * The key is postCode, unlike zipCode in the EV core Address, so renaming it would break the
     * mapping with the routing service.
     */
    @JsonProperty("postCode")
    private String postCode;

    @JsonProperty("city")
    private String city;

    /**
     * State and country are kept as free text; nothing here checks their form, and a missing key
     * leaves them null.
     */
    @JsonProperty("state")
    private String state;

    @JsonProperty("country")
    private String country;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
