/*
 * Describes a personal-tariff request body with a user id, location, provider, time zone and
 * stations, which reuse the StationsItem model that the station list also uses.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.requests;

import com.ixtatia.mbevcorekit.model.StationsItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Unknown properties are ignored on read, and each JsonProperty fixes the JSON key to match its
 * field name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalTariff {

  @JsonProperty("ciamId")
  private String ciamId;

  @JsonProperty("locationId")
  private String locationId;

  @JsonProperty("providerId")
  private String providerId;

  @JsonProperty("timeZone")
  private String timeZone;

  @JsonProperty("stations")
  private List<StationsItem> stations;

  public String getCiamId() {
    return ciamId;
  }

  public String getLocationId() {
    return locationId;
  }

  public String getProviderId() {
    return providerId;
  }

  public List<StationsItem> getStations() {
    return stations;
  }

  public String getTimeZone() {
    return timeZone;
  }

  public void setCiamId(String ciamId) {
    this.ciamId = ciamId;
  }

  public void setLocationId(String locationId) {
    this.locationId = locationId;
  }

  public void setProviderId(String providerId) {
    this.providerId = providerId;
  }

  /**
   * Stores the caller's list reference as is, so later changes to that list show up here.
   */
  public void setStations(List<StationsItem> stations) {
    this.stations = stations;
  }

  public void setTimeZone(String timeZone) {
    this.timeZone = timeZone;
  }
}
