/*
 * Jackson response root that exposes the "locations" list. It has no setter, so Jackson fills the
 * private field directly through its annotation.
 */
package com.ixtatia.mbevcorekit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EvCoreChargingResponse {
  @JsonProperty("locations")
  private List<LocationsItem> locations;

  public List<LocationsItem> getLocations() {
    return locations;
  }
}
