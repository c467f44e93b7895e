/*
 * Jackson holder for one coordinate pair: the two annotated keys fill the two fields, and any
 * other key is skipped.
 */
package com.ixtatia.mbevcorekit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Coordinates of a charging station or location (WGS84 degrees).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GeoLocation implements Serializable {

  /**
   * Boxed Double, so a missing key stays null rather than 0.0, and callers must check before
   * unboxing.
   */
  @JsonProperty("latitude")
  private Double latitude;

  @JsonProperty("longitude")
  private Double longitude;

  public Double getLatitude() {
    return latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }
}
