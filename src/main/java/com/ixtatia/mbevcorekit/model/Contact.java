/*
 * Contact record with a type, a name and a list of information items read from the "information"
 * key.
 */
package com.ixtatia.mbevcorekit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Contact implements Serializable {

  /**
   * Stays null when the JSON has no "information" key.
   */
  @JsonProperty("information")
  private List<Information> informationList;

  @JsonProperty("name")
  private String name;

  @JsonProperty("type")
  private String type;

  /**
   * The field, this getter and the setter all carry the same "name" key, so Jackson treats them as
   * one property.
   */
  @JsonProperty("name")
  public String getName() {
    return name;
  }

  public List<Information> getInformationList() {
    return informationList;
  }

  public String getType() {
    return type;
  }

  public void setInformationList(List<Information> informationList) {
    this.informationList = informationList;
  }

  @JsonProperty("name")
  public void setName(String name) {
    this.name = name;
  }

  public void setType(String type) {
    this.type = type;
  }
}
