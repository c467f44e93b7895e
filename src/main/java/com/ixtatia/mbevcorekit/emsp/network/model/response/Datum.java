/*
 * One entry of an estimated cost reply, bound by Jackson: a station id, a currency and a list of
 * typed price entries. Unknown JSON keys are skipped instead of failing the read.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Datum {

  @JsonProperty("currency")
  private String currency;
  @JsonProperty("stationId")
  private String stationId;
  /**
   * The key is all lower case, "stationdata", and the field stays null when the reply omits it.
   */
  @JsonProperty("stationdata")
  private List<Stationdatum> stationdata = null;

  public String getCurrency() {
    return currency;
  }

  public String getStationId() {
    return stationId;
  }

  public List<Stationdatum> getStationdata() {
    return stationdata;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setStationId(String stationId) {
    this.stationId = stationId;
  }

  public void setStationdata(List<Stationdatum> stationdata) {
    this.stationdata = stationdata;
  }

}
