/*
 * Holds a charging point's status text and its last-update stamp. getStatus never returns null or
 * empty text.
 */
package com.ixtatia.mbevcorekit.model;

import com.ixtatia.mbevcorekit.util.StringsUtil;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Availability implements Serializable {

  public static final String EV_CHARGING_CONNECTOR_AVAILABLE = "AVAILABLE";

  public static final String EV_CHARGING_CONNECTOR_INVALID = "INVALID";

  /**
   * A higher priority ranks as a better state. EmspConnectorDetail keeps the highest one it sees.
   * UNKNOWN and STATIC both have 90, so they rank equal.
   */
  public enum AvailabilityEnum {
    AVAILABLE(100),
    UNKNOWN(90),
    CHARGING(80),
    INVALID(70),
    RESERVED(60),
    OUTOFORDER(50),
    BLOCKED(40),
    PLANNED(30),
    REMOVED(20),
    UNMAPPED(10),
    OFFLINE(5),
    STATIC(90);

    private int priority;

    AvailabilityEnum(int priority) {
      this.priority = priority;
    }

    public int getPriority() {
      return priority;
    }
  }

  @JsonProperty("lastUpdateTimeStamp")
  private String lastUpdateTimeStamp;

  @JsonProperty("status")
  private String status;

  public String getLastUpdateTimeStamp() {
    return lastUpdateTimeStamp;
  }

  public String getStatus() {
    // A null or empty status reads as "INVALID", the constant's name. The stored field itself is
    // left as it was.
    return !StringsUtil.isNullOrEmpty(status) ? status : AvailabilityEnum.INVALID.toString();
  }

  public void setLastUpdateTimeStamp(String lastUpdateTimeStamp) {
    this.lastUpdateTimeStamp = lastUpdateTimeStamp;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
