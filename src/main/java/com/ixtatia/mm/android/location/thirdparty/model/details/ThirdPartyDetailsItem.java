/*
 * Jackson model for a details response; the EV_CHARGING object maps to EvChargingPoiDetails, other
 * keys are ignored, and the field stays null when that key is absent.
 */
package com.ixtatia.mm.android.location.thirdparty.model.details;

import com.ixtatia.mm.android.location.thirdparty.model.details.evcharging.EvChargingPoiDetails;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ThirdPartyDetailsItem {

  @JsonProperty("EV_CHARGING")
  private EvChargingPoiDetails evChargingPoiDetails;

  public EvChargingPoiDetails getEvChargingPoiDetails() {
    return evChargingPoiDetails;
  }

  public void setEvChargingPoiDetails(
      EvChargingPoiDetails evChargingPoiDetails) {
    this.evChargingPoiDetails = evChargingPoiDetails;
  }
}
