/*
 * Jackson model for one outlet of a charging station. Every field, including availability and
 * power, is kept as the raw JSON string with no parsing or validation, so any numeric or boolean
 * meaning must be derived by the caller, and a missing key leaves the field null.
 */
package com.ixtatia.mm.android.location.thirdparty.model.details.evcharging;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EvChargingOutlets {

  @JsonProperty("available")
  private String available;
  @JsonProperty("connector")
  private String connector;
  @JsonProperty("description")
  private String description;
  @JsonProperty("id")
  private String id;
  /**
   * Raw text; no unit or number format is enforced here.
   */
  @JsonProperty("power")
  private String power;

  public String getAvailable() {
    return available;
  }

  public String getConnector() {
    return connector;
  }

  public String getDescription() {
    return description;
  }

  public String getId() {
    return id;
  }

  public String getPower() {
    return power;
  }

  public void setAvailable(String available) {
    this.available = available;
  }

  public void setConnector(String connector) {
    this.connector = connector;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPower(String power) {
    this.power = power;
  }
}
