/*
 * Carries the user id, the session id and a status string for a stop-charging request, with no
 * check on the status value.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.requests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON properties are skipped when this type is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StopCharging {

  @JsonProperty("ciamId")
  private String ciamId;

  @JsonProperty("sessionId")
  private String sessionId;

  @JsonProperty("status")
  private String status;

  public String getCiamId() {
    return ciamId;
  }

  public String getSessionId() {
    return sessionId;
  }

  public String getStatus() {
    return status;
  }

  public void setCiamId(String ciamId) {
    this.ciamId = ciamId;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
