/*
 * Jackson bean for one connector of a charging point. It holds the format, type and power type,
 * the electrical ratings, and whether it matches the vehicle socket.
 */
package com.ixtatia.mbevcorekit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConnectorsItem {

  /**
   * Bound to the JSON key "amperage", while the Java field and its accessors use the name
   * amperange. It is boxed, so it stays null when the key is absent.
   */
  @JsonProperty("amperage")
  private Integer amperange;

  @JsonProperty("connectorFormat")
  private String connectorFormat;

  @JsonProperty("connectorType")
  private String connectorType;

  /**
   * A primitive boolean, so an absent key reads as false, and "no data" looks the same as "does
   * not match".
   */
  @JsonProperty("matchesVehicleSocket")
  private boolean matchesVehicleSocket;

  /**
   * Boxed Integers stay null when their key is missing. Using them in int arithmetic would then
   * throw NullPointerException.
   */
  @JsonProperty("maxConnectorPowerLevel")
  private Integer maxConnectorPowerLevel;

  @JsonProperty("powerType")
  private String powerType;

  @JsonProperty("voltage")
  private Integer voltage;

  public Integer getAmperange() {
    return amperange;
  }

  public String getConnectorFormat() {
    return connectorFormat;
  }

  public String getConnectorType() {
    return connectorType;
  }

  public Integer getMaxConnectorPowerLevel() {
    return maxConnectorPowerLevel;
  }

  public String getPowerType() {
    return powerType;
  }

  public Integer getVoltage() {
    return voltage;
  }

  public boolean isMatchesVehicleSocket() {
    return matchesVehicleSocket;
  }

  public void setAmperange(Integer amperange) {
    this.amperange = amperange;
  }

  public void setConnectorFormat(String connectorFormat) {
    this.connectorFormat = connectorFormat;
  }

  public void setConnectorType(String connectorType) {
    this.connectorType = connectorType;
  }

  public void setMatchesVehicleSocket(boolean matchesVehicleSocket) {
    this.matchesVehicleSocket = matchesVehicleSocket;
  }

  public void setMaxConnectorPowerLevel(Integer maxConnectorPowerLevel) {
    this.maxConnectorPowerLevel = maxConnectorPowerLevel;
  }

  public void setPowerType(String powerType) {
    this.powerType = powerType;
  }

  public void setVoltage(Integer voltage) {
    this.voltage = voltage;
  }
}
