/*
 * One price entry inside a station's data, holding a type string with a net and a gross price,
 * bound by Jackson.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Stationdatum {

  /**
   * These are primitive doubles, so a missing price key reads as 0.0, not null.
   */
  @JsonProperty("grossPrice")
  private double grossPrice;
  @JsonProperty("price")
  private double price;

  /**
   * The type is bound as a plain string, and the nested enum below plays no part in reading it.
   */
  @JsonProperty("type")
  private String type;

  public double getGrossPrice() {
    return grossPrice;
  }

  public double getPrice() {
    return price;
  }

  public String getType() {
    return type;
  }

  public void setGrossPrice(double grossPrice) {
    this.grossPrice = grossPrice;
  }

  public void setPrice(double price) {
    this.price = price;
  }

  public void setType(String type) {
    this.type = type;
  }

  public static enum EnumChargingMode {
    AC,
    DC,
    AC1,
    AC3;
  }
}
