/*
 * Builds the EV_CHARGING list of a details request body, keeping each accepted category once in
 * insertion order.
 */
package com.ixtatia.mm.android.location.thirdparty.model;

import com.ixtatia.mm.android.util.Strings;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PoiDetailsBodyQuery implements Serializable {

  @JsonProperty("EV_CHARGING")
  private List<String> evChargingList;

  public void addEvChargingType(String publicCategory) {

    // Created before the input check, so after any call the list is non-null, even if empty.
    if (evChargingList == null) {
      evChargingList = new ArrayList<>();
    }
    if (Strings.isBlankOrNullLiteral(publicCategory)) {
      return;
    }
    if (evChargingList.contains(publicCategory)) {
      return;
    }
    evChargingList.add(publicCategory);
  }
}
