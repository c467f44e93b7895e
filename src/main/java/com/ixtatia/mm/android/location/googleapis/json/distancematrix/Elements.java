/*
 * One row of the distance matrix, wrapping a Jackson-parsed list of Element entries with unknown
 * fields ignored. get and size both read through getElements, so a missing list behaves as empty.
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
public class Elements {
  @JsonProperty("elements")
  private List<Element> elements;

  public List<Element> getElements() {
    return elements != null ? elements : new ArrayList<Element>();
  }

  public Element get(int i) {
    // Throws IndexOutOfBoundsException when i is outside 0 to size()-1.
    return getElements().get(i);
  }

  public int size() {
    return getElements().size();
  }
}
