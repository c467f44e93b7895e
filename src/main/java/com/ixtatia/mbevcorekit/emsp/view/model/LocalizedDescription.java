/*
 * Holds one description text and its language code, filled from JSON by Jackson through the
 * annotated fields; the class has only getters, so its values come from deserialization.
 */
package com.ixtatia.mbevcorekit.emsp.view.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * JSON keys other than the two mapped ones are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocalizedDescription implements Serializable {

  private static final String TAG = "LocalizedDescription";
  @JsonProperty("description")
  private String description;
  @JsonProperty("languageCode")
  private String languageCode;

  /**
   * Gets description.
   *
   * @return the description
   */
  public String getDescription() {
    return description;
  }

  /**
   * Gets language code.
   *
   * @return the language code
   */
  public String getLanguageCode() {
    return languageCode;
  }

}
