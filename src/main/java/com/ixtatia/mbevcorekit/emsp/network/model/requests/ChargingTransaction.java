/*
 * Carries a user id, a provider id and start and end dates, all kept as plain strings, for a
 * charging-transaction request.
 */
package com.ixtatia.mbevcorekit.emsp.network.model.requests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped when reading, and with no JsonProperty the fields map
 * through the getter and setter names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChargingTransaction {

  private String ciamId;

  private String startDate;

  private String endDate;

  private String providerId;

  public String getCiamId() {
    return ciamId;
  }

  public String getEndDate() {
    return endDate;
  }

  public String getProviderId() {
    return providerId;
  }

  public String getStartDate() {
    return startDate;
  }

  public void setCiamId(String ciamId) {
    this.ciamId = ciamId;
  }

  public void setEndDate(String endDate) {
    this.endDate = endDate;
  }

  public void setProviderId(String providerId) {
    this.providerId = providerId;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }
}
