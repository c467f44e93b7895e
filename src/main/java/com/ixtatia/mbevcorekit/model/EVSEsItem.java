/*
 * One charging point in the location response. It holds its availability, its connectors and two
 * ids read from "cpoEvseId" and "emspEvseId".
 */
package com.ixtatia.mbevcorekit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EVSEsItem {

  /**
   * Null when the JSON omits "availability". LastUpdateTimePresenter checks for null here before
   * it reads the stamp.
   */
  @JsonProperty("availability")
  private Availability availability;

  /**
   * Stays null when the key is absent, so code that walks the connectors must check for null
   * first.
   */
  @JsonProperty("connectors")
  private List<ConnectorsItem> connectors;

  @JsonProperty("cpoEvseId")
  private String cpoEvseId;

  @JsonProperty("emspEvseId")
  private String emspEvseId;

  public Availability getAvailability() {
    return availability;
  }

  public List<ConnectorsItem> getConnectors() {
    return connectors;
  }

  public String getCpoEvseId() {
    return cpoEvseId;
  }

  public String getEmspEvseId() {
    return emspEvseId;
  }

  public void setAvailability(Availability availability) {
    this.availability = availability;
  }

  public void setConnectors(List<ConnectorsItem> connectors) {
    this.connectors = connectors;
  }

  public void setCpoEvseId(String cpoEvseId) {
    this.cpoEvseId = cpoEvseId;
  }

  public void setEmspEvseId(String emspEvseId) {
    this.emspEvseId = emspEvseId;
  }
}
