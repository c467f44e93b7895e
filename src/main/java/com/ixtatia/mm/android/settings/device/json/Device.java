/*
 * JSON model of a device record: push device id, locale and rooted flag. Lombok generates
 * accessors, equality and an all-fields constructor, and unknown JSON keys are skipped.
 */
package com.ixtatia.mm.android.settings.device.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Device  {

    @JsonProperty("pnsDeviceUuid")
    private String pnsDeviceUuid;

    @JsonProperty("locale")
    private String locale;

    @JsonProperty("rooted")
    private boolean isRooted;

}
