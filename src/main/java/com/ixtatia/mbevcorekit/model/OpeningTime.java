/*
 * Groups opening hours into three lists read from JSON: regular openings, exceptional openings and
 * exceptional closings. The class and each element type implement Serializable, so the object can
 * be passed through Java serialization when the list implementations allow it. It holds data only
 * and does not merge or compare the three lists.
 */
package com.ixtatia.mbevcorekit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpeningTime implements Serializable{

  /**
   * The Java field names are singular while the JSON keys are plural. Renaming a field leaves the
   * JSON mapping intact, but editing an annotation changes it.
   */
  @JsonProperty("exceptionalClosings")
  private List<ExceptionalClosing> exceptionalClosing = null;
  @JsonProperty("exceptionalOpenings")
  private List<ExceptionalOpening> exceptionalOpening = null;
  /**
   * Each list stays null when its key is missing from the JSON.
   */
  @JsonProperty("regularOpenings")
  private List<RegularOpening> regularOpening = null;

  public List<ExceptionalClosing> getExceptionalClosing() {
    return exceptionalClosing;
  }

  public List<ExceptionalOpening> getExceptionalOpening() {
    return exceptionalOpening;
  }

  public List<RegularOpening> getRegularOpening() {
    return regularOpening;
  }

  public void setExceptionalClosing(List<ExceptionalClosing> exceptionalClosing) {
    this.exceptionalClosing = exceptionalClosing;
  }

  public void setExceptionalOpening(List<ExceptionalOpening> exceptionalOpening) {
    this.exceptionalOpening = exceptionalOpening;
  }

  public void setRegularOpening(List<RegularOpening> regularOpening) {
    this.regularOpening = regularOpening;
  }

}
