/*
 * Jackson model for the extra attributes of one EV charging location: name, type, phone, link and
 * its list of stations, each bound from the JSON key of the same name. Unknown keys are skipped,
 * and any absent key leaves its field null.
 */
package com.ixtatia.mm.android.location.thirdparty.model.details.evcharging;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EvChargingAdditionalAttributes {

  /**
   * String values matching locationType; the setter and Jackson accept any string, so comparisons
   * must handle other values and null.
   */
  public static final String EV_LOCATION_TYPE_PUBLIC = "public";
  public static final String EV_LOCATION_TYPE_RESIDENTIAL = "residential";
  public static final String EV_LOCATION_TYPE_RESTRICTED = "restricted";

  /**
   * SOURCE retention drops this annotation at compile time, so it has no effect at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface EvChargingLocationTypes {

  }

  @JsonProperty("locationName")
  private String locationName;
  @JsonProperty("locationType")
  private String locationType;
  @JsonProperty("phone")
  private String phone;
  @JsonProperty("stations")
  private List<EvChargingStations> stations;
  @JsonProperty("url")
  private String url;

  public String getLocationName() {
    return locationName;
  }

  public String getLocationType() {
    return locationType;
  }

  public String getPhone() {
    return phone;
  }

  public List<EvChargingStations> getStations() {
    return stations;
  }

  public String getUrl() {
    return url;
  }

  public void setLocationName(String locationName) {
    this.locationName = locationName;
  }

  public void setLocationType(String locationType) {
    this.locationType = locationType;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setStations(
      List<EvChargingStations> stations) {
    this.stations = stations;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
