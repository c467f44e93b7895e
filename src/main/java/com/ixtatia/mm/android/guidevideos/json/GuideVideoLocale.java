/*
 * Jackson-mapped locale part of a guide video response, holding the language and marketId strings.
 * Unknown JSON keys are ignored, and Lombok supplies accessors, equality and the empty and full
 * constructors.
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
public class GuideVideoLocale implements Serializable {

    private static final long serialVersionUID = -6104429573874643647L;

    @JsonProperty("language")
    private String language;

    @JsonProperty("marketId")
    private String marketId;
}
