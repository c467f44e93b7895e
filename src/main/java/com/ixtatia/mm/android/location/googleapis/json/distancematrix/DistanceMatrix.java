/*
 * Jackson-bound model of a distance matrix JSON response: a status string, origin and destination
 * address lists, and a list of Elements rows. Unknown JSON fields are ignored.
 */
package com.ixtatia.mm.android.location.googleapis.json.distancematrix;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DistanceMatrix {
  private static final String STATUS_SUCCESS = "OK";

  @JsonProperty("status")
  private String status;

  @JsonProperty("destination_addresses")
  private ArrayList<String> destinationAddresses;

  @JsonProperty("origin_addresses")
  private ArrayList<String> originAddresses;

  @JsonProperty("rows")
  private ArrayList<Elements> rows;

  public java.util.List<Elements> getRows() {
    // A missing rows list yields a new empty list, never null.
    return rows != null ? rows : new ArrayList<Elements>();
  }

  public boolean isSuccess() {
    // A null or absent status gives false instead of throwing.
    return STATUS_SUCCESS.equals(status);
  }
}
