/*
 * Jackson target for the whole estimated cost reply, holding a list of per-station entries plus a
 * response code, message and status. Unknown JSON keys are ignored, so extra fields from the
 * server do not break deserialization.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EstimatedCostResponse{

  /**
   * Stays null when the reply has no "data" key, so callers can tell an absent list from an empty
   * one.
   */
  @JsonProperty("data")
  private List<Datum> data = null;
  /**
   * A boxed Integer, so a missing code reads as null rather than 0.
   */
  @JsonProperty("responseCode")
  private Integer responseCode;
  @JsonProperty("responseMessage")
  private String responseMessage;
  @JsonProperty("responseStatus")
  private String responseStatus;

  public List<Datum> getData() {
    return data;
  }

  public Integer getResponseCode() {
    return responseCode;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  public String getResponseStatus() {
    return responseStatus;
  }

  public void setData(List<Datum> data) {
    this.data = data;
  }

  public void setResponseCode(Integer responseCode) {
    this.responseCode = responseCode;
  }

  public void setResponseMessage(String responseMessage) {
    this.responseMessage = responseMessage;
  }

  public void setResponseStatus(String responseStatus) {
    this.responseStatus = responseStatus;
  }

}
