/*
 * Holds one point of interest as sent to and received from the POI endpoints. Jackson maps each
 * field to the JSON key named in its annotation and skips unknown keys, and Lombok supplies
 * accessors, equals, hashCode and both constructors.
 */
package com.ixtatia.mm.android.poi;

import com.ixtatia.mm.android.location.StreetAddress;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@JsonIgnoreProperties(
    ignoreUnknown = true
)
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PointOfInterest {

  @JsonProperty("address")
  private StreetAddress address;

  @JsonProperty("group")
  private Group group;

  @JsonProperty("id")
  private String id;

  @JsonProperty("longitude")
  private float longitude;

  @JsonProperty("latitude")
  private float latitude;

  @JsonProperty("name")
  private String name;

  @JsonProperty("type")
  private Type type;

  @JsonProperty("alias")
  private String alias;

  /**
   * PoiRepository uses this value to pick the home, work and saved-location entries.
   */
  public enum Type {
    WORK,
    HOME,
    SAVED_LOCATION,
    CAR2GO
  }

  public enum Group {
    PERSONAL,
    THIRD_PARTY
  }
}
