/*
 * Jackson model for the EV_CHARGING part of a details response: a message, a status code and a
 * list of POI details typed with EvChargingAdditionalAttributes. The two getFirst helpers read
 * only index 0 and return null instead of throwing when the list is null or empty.
 */
package com.ixtatia.mm.android.location.thirdparty.model.details.evcharging;

import com.ixtatia.mm.android.location.thirdparty.model.details.PoisDetails;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EvChargingPoiDetails {

  @JsonProperty("message")
  private String message;
  @JsonProperty("pois")
  private List<PoisDetails<EvChargingAdditionalAttributes>> pois;
  @JsonProperty("status")
  private Integer status;

  /**
   * Returns null for a null or empty list, a null first entry, or a first entry without
   * attributes; for example pois=[p] with p's attributes null gives null.
   */
  public EvChargingAdditionalAttributes getFirstAdditionalAttributes() {
    if (getPois() == null || getPois().isEmpty()) {
      return null;
    }
    if (getPois().get(0) != null && getPois().get(0).getAdditionalAttributes() != null) {
      return getPois().get(0).getAdditionalAttributes();
    }
    return null;
  }

  public PoisDetails<EvChargingAdditionalAttributes> getFirstPois() {
    if (getPois() == null || getPois().isEmpty()) {
      return null;
    }
    return getPois().get(0);
  }

  public String getMessage() {
    return message;
  }

  public List<PoisDetails<EvChargingAdditionalAttributes>> getPois() {
    return pois;
  }

  public Integer getStatus() {
    return status;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setPois(
      List<PoisDetails<EvChargingAdditionalAttributes>> pois) {
    this.pois = pois;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }
}
