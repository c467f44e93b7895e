package com.ixtatia.mbevcorekit.model;

import java.io.Serializable;

/**
 * A charging station to send to the car: its name, coordinates and street address. The
 * coordinates are kept as text (the app parses them back with Double.parseDouble).
 */
public class EvCoreSendToCarLocationDetail implements Serializable {

  private final String name;
  private final String latitude;
  private final String longitude;
  private final EvCoreStreetAddress address;

  public EvCoreSendToCarLocationDetail(String name, Double latitude, Double longitude, EvCoreStreetAddress address) {
    this.name = name;
    this.latitude = String.valueOf(latitude);
    this.longitude = String.valueOf(longitude);
    this.address = address;
  }

  public String getName() {
    return name;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public EvCoreStreetAddress getAddress() {
    return address;
  }
}
