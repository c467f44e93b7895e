/*
 * Holds a trip's iOS and Android link strings, read from the JSON keys "ios" and "android", with
 * any other keys ignored when Jackson deserializes it.
 */
package com.ixtatia.mm.android.location.moovel.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * moovel deeplinks object pojo
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
@AllArgsConstructor
public class Deeplinks implements Serializable {

    @JsonProperty("ios")
    private String ios;

    @JsonProperty("android")
    private String android;

}
