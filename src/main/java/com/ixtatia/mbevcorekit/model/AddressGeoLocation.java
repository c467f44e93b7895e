/*
 * Serializable Jackson bean that pairs an address with a geo position. It also holds a list of
 * names and a location type string.
 */
package com.ixtatia.mbevcorekit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressGeoLocation implements Serializable {

  @JsonProperty("address")
  private Address address;

  @JsonProperty("geoLocation")
  private GeoLocation geoLocation;

  /**
   * Read from the JSON key "names", so the Java name and the wire name differ.
   */
  @JsonProperty("names")
  private List<LanguageItem> languageItemList;

  @JsonProperty("locationType")
  private String locationType;

  public Address getAddress() {
    return address;
  }

  public GeoLocation getGeoLocation() {
    return geoLocation;
  }

  public List<LanguageItem> getLanguageItemList() {
    return languageItemList;
  }

  public String getLocationType() {
    return locationType;
  }

  public void setAddress(Address address) {
    this.address = address;
  }

  public void setGeoLocation(GeoLocation geoLocation) {
    this.geoLocation = geoLocation;
  }

  public void setLanguageItemList(List<LanguageItem> languageItemList) {
    this.languageItemList = languageItemList;
  }

  public void setLocationType(String locationType) {
    this.locationType = locationType;
  }
}
