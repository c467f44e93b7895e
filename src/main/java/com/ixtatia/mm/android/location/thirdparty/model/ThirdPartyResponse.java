/*
 * Jackson model for a spots response; only the EV_CHARGING object is read, and any other top-level
 * keys are ignored instead of failing deserialization.
 */
package com.ixtatia.mm.android.location.thirdparty.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ThirdPartyResponse {

  @JsonProperty("EV_CHARGING")
  private ThirdPartyItem evChargingItems;

  public ThirdPartyItem getEvChargingItems() {
    return evChargingItems;
  }

  public void setEvChargingItems(ThirdPartyItem evChargingItems) {
    this.evChargingItems = evChargingItems;
  }
}
