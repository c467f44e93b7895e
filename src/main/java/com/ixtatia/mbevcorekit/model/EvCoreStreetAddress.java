/*
 * Immutable holder: the constructor sets all four fields once and the getters only read them, so
 * an instance can be shared as it is. Any argument may be null, since nothing checks it.
 */
package com.ixtatia.mbevcorekit.model;

import java.io.Serializable;

/**
 * Street address of a charging station handed to the app for send-to-car.
 */
public class EvCoreStreetAddress implements Serializable {

  private final String streetName;
  private final String streetNumber;
  private final String city;
  private final String postalCode;

  /**
   * Arguments come as street name, number, city, postal code, with city before postal code.
   */
  public EvCoreStreetAddress(String streetName, String streetNumber, String city, String postalCode) {
    this.streetName = streetName;
    this.streetNumber = streetNumber;
    this.city = city;
    this.postalCode = postalCode;
  }

  public String getStreetName() {
    return streetName;
  }

  public String getStreetNumber() {
    return streetNumber;
  }

  public String getCity() {
    return city;
  }

  public String getPostalCode() {
    return postalCode;
  }
}
