/*
 * Jackson-mapped vehicle class part of a guide video response, holding the code and code4 strings.
 * Unknown JSON keys are ignored, and Lombok supplies accessors, equality and both constructors.
 */
package com.ixtatia.mm.android.guidevideos.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class GuideVideoVehicleClass implements Serializable {

    private static final long serialVersionUID = 1359158220890367448L;

    @JsonProperty("code")
    private String code;

    @JsonProperty("code4")
    private String code4;
}
