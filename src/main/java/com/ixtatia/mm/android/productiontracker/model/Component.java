/*
 * Holds one content block read from JSON: a component type, a headline, text, and a URL with its
 * link title. Lombok generates the accessors, equals, hashCode and both constructors, and unknown
 * JSON fields are skipped.
 */
package com.ixtatia.mm.android.productiontracker.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
@AllArgsConstructor
public class Component implements Serializable {

  private static final long serialVersionUID = -489179037060034010L;

  @JsonProperty("componentType")
  private String componentType;

  @JsonProperty("headline")
  private String headline;

  @JsonProperty("text")
  private String text;

  @JsonProperty("url")
  private String url;

  @JsonProperty("linkTitle")
  private String linkTitle;
}
