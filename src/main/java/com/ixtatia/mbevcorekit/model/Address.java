/*
 * Jackson reads each JSON key named in @JsonProperty into its field, and the getters hand the
 * values back unchanged. Keys not listed here are skipped rather than failing the parse. A key
 * that is absent, or sent as null, leaves its field null.
 */
package com.ixtatia.mbevcorekit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Postal address of a charging station or location, as the charging-station service sends it.
 * Serializable because AddressGeoLocation and AddressGeoLocationsItem are.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Address implements Serializable {

  /**
   * Street and house number arrive as separate keys and are kept apart; nothing here joins them
   * into one line.
   */
  @JsonProperty("street")
  private String street;

  @JsonProperty("houseNumber")
  private String houseNumber;

  @JsonProperty("zipCode")
  private String zipCode;

  @JsonProperty("city")
  private String city;

  /**
   * Stored exactly as sent; nothing here checks its length or case.
   */
  @JsonProperty("countryCode")
  private String countryCode;

  public String getStreet() {
    return street;
  }

  public String getHouseNumber() {
    return houseNumber;
  }

  public String getZipCode() {
    return zipCode;
  }

  public String getCity() {
    return city;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public void setStreet(String street) {
    this.street = street;
  }

  public void setHouseNumber(String houseNumber) {
    this.houseNumber = houseNumber;
  }

  public void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }
}
