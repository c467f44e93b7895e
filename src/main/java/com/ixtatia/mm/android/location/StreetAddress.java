/*
 * Holds a postal address as a mutable bean that Jackson fills from JSON, or that the constructors
 * build with only some fields set. Equality and hashing cover all ten fields by value, with two
 * nulls counting as equal, so an instance works as a map key or set member as long as it is not
 * changed while stored. equals, hashCode and toString read through the getters, so a subclass that
 * overrides a getter changes all three.
 */
package com.ixtatia.mm.android.location;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON keys are skipped instead of failing deserialization, so extra keys in the input do
 * not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StreetAddress {

    @JsonProperty("city")
    private String city;

    @JsonProperty("country")
    private String country;

    @JsonProperty("district")
    private String district;

    @JsonProperty("phone")
    private String phone;

    @JsonProperty("state")
    private String state;

    /**
     * The JSON key is "street", not the field name; renaming the field is harmless, but changing
     * this key changes what is read and written.
     */
    @JsonProperty("street")
    private String streetName;

    @JsonProperty("streetNumber")
    private String streetNumber;

    @JsonProperty("subdivision")
    private String subdivision;

    /**
     * Read from and written as "zipCode".
     */
    @JsonProperty("zipCode")
    private String postalCode;

    /**
     * Kept apart from country, and both take part in equality, so two addresses that differ only
     * here are not equal.
     */
    @JsonProperty("countryCode")
    private String countryCode;

    /**
     * Jackson needs this no-argument constructor to create the instance before setting fields;
     * every field starts as null.
     */
    public StreetAddress() {
    }

    /**
     * Any field not passed stays null, which equals treats as matching only another null.
     */
    public StreetAddress(String streetName, String streetNumber) {
        this.streetName = streetName;
        this.streetNumber = streetNumber;
    }

    public StreetAddress(String streetName, String streetNumber, String city, String postalCode) {
        this.streetName = streetName;
        this.streetNumber = streetNumber;
        this.city = city;
        this.postalCode = postalCode;
    }

    /**
     * Argument order here is street, number, city, country, postal code, then district; state,
     * phone, subdivision and countryCode stay null.
     */
    public StreetAddress(String streetName, String streetNumber, String city, String country, String postalCode, String district) {
        this.streetName = streetName;
        this.streetNumber = streetNumber;
        this.city = city;
        this.country = country;
        this.postalCode = postalCode;
        this.district = district;
    }

    /**
     * Unlike the shorter constructors, this one starts with city and puts streetName sixth, so a
     * caller moving between constructors must reorder its arguments.
     */
    public StreetAddress(String city, String country, String district, String phone, String state,
                         String streetName, String streetNumber, String subdivision,
                         String postalCode, String countryCode) {
        this.city = city;
        this.country = country;
        this.district = district;
        this.phone = phone;
        this.state = state;
        this.streetName = streetName;
        this.streetNumber = streetNumber;
        this.subdivision = subdivision;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
    }

    /**
     * Compares every field through its getter after an identity shortcut and a type check.
     * Example: two instances built with new StreetAddress("Main", "5") are equal, because the
     * other eight fields are null in both.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StreetAddress)) return false;
        final StreetAddress other = (StreetAddress) o;
        // Asking the other object's canEqual lets a subclass that narrows canEqual refuse equality
        // with a plain StreetAddress, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$city = this.getCity();
        final Object other$city = other.getCity();
        if (this$city == null ? other$city != null : !this$city.equals(other$city)) return false;
        final Object this$country = this.getCountry();
        final Object other$country = other.getCountry();
        if (this$country == null ? other$country != null : !this$country.equals(other$country))
            return false;
        final Object this$district = this.getDistrict();
        final Object other$district = other.getDistrict();
        if (this$district == null ? other$district != null : !this$district.equals(other$district))
            return false;
        final Object this$phone = this.getPhone();
        final Object other$phone = other.getPhone();
        if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) return false;
        final Object this$state = this.getState();
        final Object other$state = other.getState();
        if (this$state == null ? other$state != null : !this$state.equals(other$state)) return false;
        final Object this$streetName = this.getStreetName();
        final Object other$streetName = other.getStreetName();
        if (this$streetName == null ? other$streetName != null : !this$streetName.equals(other$streetName))
            return false;
        final Object this$streetNumber = this.getStreetNumber();
        final Object other$streetNumber = other.getStreetNumber();
        if (this$streetNumber == null ? other$streetNumber != null : !this$streetNumber.equals(other$streetNumber))
            return false;
        final Object this$subdivision = this.getSubdivision();
        final Object other$subdivision = other.getSubdivision();
        if (this$subdivision == null ? other$subdivision != null : !this$subdivision.equals(other$subdivision))
            return false;
        final Object this$postalCode = this.getPostalCode();
        final Object other$postalCode = other.getPostalCode();
        if (this$postalCode == null ? other$postalCode != null : !this$postalCode.equals(other$postalCode))
            return false;
        final Object this$countryCode = this.getCountryCode();
        final Object other$countryCode = other.getCountryCode();
        if (this$countryCode == null ? other$countryCode != null : !this$countryCode.equals(other$countryCode))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this together with equals and hashCode.
     */
    protected boolean canEqual(Object other) {
        return other instanceof StreetAddress;
    }

    /**
     * Uses 59 as the multiplier and 43 for a null field, walking the fields in the same order as
     * equals, so equal objects give equal hashes. Example: with city and country null, result goes
     * 1*59+43 = 102, then 102*59+43 = 6061; int overflow on later steps just wraps.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $city = this.getCity();
        result = result * PRIME + ($city == null ? 43 : $city.hashCode());
        final Object $country = this.getCountry();
        result = result * PRIME + ($country == null ? 43 : $country.hashCode());
        final Object $district = this.getDistrict();
        result = result * PRIME + ($district == null ? 43 : $district.hashCode());
        final Object $phone = this.getPhone();
        result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
        final Object $state = this.getState();
        result = result * PRIME + ($state == null ? 43 : $state.hashCode());
        final Object $streetName = this.getStreetName();
        result = result * PRIME + ($streetName == null ? 43 : $streetName.hashCode());
        final Object $streetNumber = this.getStreetNumber();
        result = result * PRIME + ($streetNumber == null ? 43 : $streetNumber.hashCode());
        final Object $subdivision = this.getSubdivision();
        result = result * PRIME + ($subdivision == null ? 43 : $subdivision.hashCode());
        final Object $postalCode = this.getPostalCode();
        result = result * PRIME + ($postalCode == null ? 43 : $postalCode.hashCode());
        final Object $countryCode = this.getCountryCode();
        result = result * PRIME + ($countryCode == null ? 43 : $countryCode.hashCode());
        return result;
    }

    public String getCity() {
        return this.city;
    }

    public String getCountry() {
        return this.country;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getState() {
        return this.state;
    }

    public String getStreetName() {
        return this.streetName;
    }

    public String getStreetNumber() {
        return this.streetNumber;
    }

    public String getSubdivision() {
        return this.subdivision;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setSubdivision(String subdivision) {
        this.subdivision = subdivision;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Prints every field, phone included, in declaration order.
     */
    public String toString() {
        return "StreetAddress(city=" + this.getCity() + ", country=" + this.getCountry() + ", district=" + this.getDistrict() + ", phone=" + this.getPhone() + ", state=" + this.getState() + ", streetName=" + this.getStreetName() + ", streetNumber=" + this.getStreetNumber() + ", subdivision=" + this.getSubdivision() + ", postalCode=" + this.getPostalCode() + ", countryCode=" + this.getCountryCode() + ")";
    }
}
