/*
 * Holds a device's locale, pnsUuid value and rooted flag as a JSON-mapped object. Lombok's @Data
 * supplies the accessors, equals, hashCode and toString, and unknown JSON keys are skipped when
 * reading.
 */
package com.ixtatia.mm.android.settings;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
@Deprecated
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceSettingLegacy {

    @JsonProperty("locale")
    private String locale;

    @JsonProperty("pnsUuid")
    private String pnsUuid;

    @JsonProperty("rooted")
    private boolean rooted;


    public DeviceSettingLegacy(String locale, String pnsUuid, boolean rooted) {
        this.locale = locale;
        this.pnsUuid = pnsUuid;
        this.rooted = rooted;
    }
}
