/*
 * Carries a detail string and its type as parsed from JSON, with unknown keys skipped; type is
 * kept as a plain String, so any text in the type key is accepted, while InformationEnum
 * separately lists WEBSITE, EMAIL and PHONE.
 */
package com.ixtatia.mbevcorekit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Information implements Serializable {

    @JsonProperty("detail")
    private String detail;

    public String getDetail() {
        return detail;
    }

    public String getType() {
        return type;
    }

    @JsonProperty("type")
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }


    public enum InformationEnum {
        WEBSITE, EMAIL, PHONE
    }

}
