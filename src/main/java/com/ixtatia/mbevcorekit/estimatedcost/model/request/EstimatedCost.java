/*
 * Jackson-bound request body that carries an account id, location, provider, soc value and time
 * zone together with the stations to price. Each field reads from and writes to the JSON key named
 * in its annotation, and each setter simply replaces the stored value.
 */
package com.ixtatia.mbevcorekit.estimatedcost.model.request;

import com.ixtatia.mbevcorekit.model.StationsItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Keys with no matching field are skipped instead of raising an error during deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EstimatedCost {

  @JsonProperty("ciamId")
  private String ciamId;

  @JsonProperty("locationId")
  private String locationId;

  @JsonProperty("providerId")
  private String providerId;

  /**
   * Kept as text rather than a number, so any numeric check or conversion is left to whoever reads
   * it.
   */
  @JsonProperty("soc")
  private String soc;

  /**
   * The wire name is the singular "station" even though the field holds a list, so renaming the
   * Java field does not change the JSON.
   */
  @JsonProperty("station")
  private List<StationsItem> stationsItemList;

  @JsonProperty("timeZone")
  private String timeZone;

  public String getCiamId() {
    return ciamId;
  }

  public String getLocationId() {
    return locationId;
  }

  public String getProviderId() {
    return providerId;
  }

  public String getSoc() {
    return soc;
  }

  public List<StationsItem> getStationsItemList() {
    return stationsItemList;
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

  public void setSoc(String soc) {
    this.soc = soc;
  }

  public void setStationsItemList(List<StationsItem> stationsItemList) {
    this.stationsItemList = stationsItemList;
  }

  public void setTimeZone(String timeZone) {
    this.timeZone = timeZone;
  }
}
