/*
 * Jackson holder for one localized name: the two annotated keys fill the two fields, and any other
 * key is ignored.
 */
package com.ixtatia.mbevcorekit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One entry of a location's "names" list: the name in one language.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LanguageItem implements Serializable {

  /**
   * Kept as sent; nothing here checks or normalizes the code, and a missing key leaves it null.
   */
  @JsonProperty("languageCode")
  private String languageCode;

  @JsonProperty("name")
  private String name;

  public String getLanguageCode() {
    return languageCode;
  }

  public String getName() {
    return name;
  }

  public void setLanguageCode(String languageCode) {
    this.languageCode = languageCode;
  }

  public void setName(String name) {
    this.name = name;
  }
}
