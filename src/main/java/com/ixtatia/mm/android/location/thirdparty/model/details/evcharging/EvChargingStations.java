/*
 * Jackson model for one charging station at a location, holding its outlets and network plus
 * descriptive strings. Scalar fields keep the raw JSON text, so cost, availability and createdTime
 * are not parsed into numbers, flags or times here. Unknown keys are ignored and absent ones leave
 * fields null, including the outlets list, which callers must check before iterating.
 */
package com.ixtatia.mm.android.location.thirdparty.model.details.evcharging;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EvChargingStations {

  @JsonProperty("available")
  private String available;
  @JsonProperty("cost")
  private String cost;
  @JsonProperty("costDescription")
  private String costDescription;
  /**
   * Held as text; no date format is parsed or checked here.
   */
  @JsonProperty("createdTime")
  private String createdTime;
  @JsonProperty("icon")
  private String icon;
  @JsonProperty("manufacturer")
  private String manufacturer;
  /**
   * Nested JSON object bound to EvChargingNetwork rather than kept as text.
   */
  @JsonProperty("network")
  private EvChargingNetwork network;
  /**
   * Kept as a separate string beside the network object; this class does not tie the two together
   * or check that they match.
   */
  @JsonProperty("networkId")
  private String networkId;
  @JsonProperty("outlets")
  private List<EvChargingOutlets> outlets;
  @JsonProperty("stationId")
  private String stationId;

  public String getAvailable() {
    return available;
  }

  public String getCost() {
    return cost;
  }

  public String getCostDescription() {
    return costDescription;
  }

  public String getCreatedTime() {
    return createdTime;
  }

  public String getIcon() {
    return icon;
  }

  public String getManufacturer() {
    return manufacturer;
  }

  public EvChargingNetwork getNetwork() {
    return network;
  }

  public String getNetworkId() {
    return networkId;
  }

  public List<EvChargingOutlets> getOutlets() {
    return outlets;
  }

  public String getStationId() {
    return stationId;
  }

  public void setAvailable(String available) {
    this.available = available;
  }

  public void setCost(String cost) {
    this.cost = cost;
  }

  public void setCostDescription(String costDescription) {
    this.costDescription = costDescription;
  }

  public void setCreatedTime(String createdTime) {
    this.createdTime = createdTime;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setManufacturer(String manufacturer) {
    this.manufacturer = manufacturer;
  }

  public void setNetwork(EvChargingNetwork network) {
    this.network = network;
  }

  public void setNetworkId(String networkId) {
    this.networkId = networkId;
  }

  public void setOutlets(
      List<EvChargingOutlets> outlets) {
    this.outlets = outlets;
  }

  public void setStationId(String stationId) {
    this.stationId = stationId;
  }
}
